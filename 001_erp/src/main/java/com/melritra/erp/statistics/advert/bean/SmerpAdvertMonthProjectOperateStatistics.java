/*
 * Lombok-generated data holder, with builder and constructors, for one exhibition's monthly amount
 * statistics. Amounts are split into agent and self-recruited parts, each as payable, actual and
 * unpaid.
 */
package com.melritra.erp.statistics.advert.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 月展会金额统计
 */
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmerpAdvertMonthProjectOperateStatistics extends BaseBean {

    @ApiModelProperty("")
    private Integer id;

    @ApiModelProperty("展会id")
    private Integer exhibitId;

    @ApiModelProperty("展会名称")
    private String exhibitName;

    @ApiModelProperty("目标金额")
    private Integer targetAmount;

    /**
     * Stored in fen, so 12345 means 123.45 yuan.
     */
    @ApiModelProperty("代理应收金额(单位:分)")
    private Integer agentPayableAmount;

    @ApiModelProperty("自招应收金额(单位:分)")
    private Integer selfPayableAmount;

    @ApiModelProperty("代理实收金额(单位:分)")
    private Integer agentActualAmount;

    @ApiModelProperty("自招实收金额")
    private Integer selfActualAmount;

    @ApiModelProperty("代理未付金额(单位:分)")
    private Integer agentUnpaidAmount;

    @ApiModelProperty("自招未付金额(单位:分)")
    private Integer selfUnpaidAmount;

    /**
     * Month kept as a "yyyy-MM" text, not a Date.
     */
    @ApiModelProperty("统计月份(yyyy-MM)")
    private String monthTime;

    /**
     * Only 1 (valid) and -1 (voided) are documented.
     */
    @ApiModelProperty("状态(1:有效,-1:作废)")
    private Integer status;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;

}
