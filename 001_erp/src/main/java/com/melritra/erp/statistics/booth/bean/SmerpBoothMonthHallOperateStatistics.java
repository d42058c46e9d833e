/*
 * Holds one month's booth figures for a single exhibition hall as a Lombok data bean with a
 * builder and both constructors, described for Swagger, with area, receivable, received and unpaid
 * values split between agent-recruited and self-recruited booths.
 */
package com.melritra.erp.statistics.booth.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Builder and all-args constructor give fluent construction, while the no-args constructor lets
 * frameworks instantiate first and fill fields through setters.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpBoothMonthHallOperateStatistics extends BaseBean {
    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "展馆号")
    private String hall;

    @ApiModelProperty(value = "目标面积")
    private Double targetArea;

    @ApiModelProperty(value = "目标金额")
    private Long targetAmount;

    @ApiModelProperty(value = "代理招展面积(单位:平方米)")
    private Double agentBoothArea;

    @ApiModelProperty(value = "自招展面积(单位:平方米)")
    private Double selfBoothArea;

    @ApiModelProperty(value = "赠送面积(单位:平方米)")
    private Double boothGiveArea;

    /**
     * Money fields are Long counts of fen, per the annotations, so sums stay exact; areas are
     * Double square metres.
     */
    @ApiModelProperty(value = "代理应收金额(单位:分)")
    private Long agentPayableAmount;

    @ApiModelProperty(value = "自招应收金额(单位:分)")
    private Long selfPayableAmount;

    @ApiModelProperty(value = "代理实收金额(单位:分)")
    private Long agentActualAmount;

    @ApiModelProperty(value = "自招实收金额")
    private Long selfActualAmount;

    @ApiModelProperty(value = "代理未付金额(单位:分)")
    private Long agentUnpaidAmount;

    @ApiModelProperty(value = "自招未付金额(单位:分)")
    private Long selfUnpaidAmount;

    /**
     * A zero-padded yyyy-MM text sorts in chronological order when compared as strings.
     */
    @ApiModelProperty(value = "统计月份(yyyy-MM)")
    private String monthTime;

    @ApiModelProperty(value = "状态(1:有效,-1:作废)")
    private Integer status;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "最后更新时间")
    private Date lastUpdateTime;

}
