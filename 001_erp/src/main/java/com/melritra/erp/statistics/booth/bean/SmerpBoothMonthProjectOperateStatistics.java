/*
 * Holds one monthly booth-operation statistics row for a project's exhibition hall, pairing target
 * area and amount with booth area and money figures split into agent-recruited and self-recruited
 * parts. Lombok generates accessors, equals/hashCode, a builder and both constructors, while the
 * Swagger annotations describe each field for the API documentation.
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

@ApiModel
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SmerpBoothMonthProjectOperateStatistics extends BaseBean {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "项目id")
    private Integer projectId;

    @ApiModelProperty(value = "展会id")
    private Integer exhibitId;

    @ApiModelProperty(value = "展会名称")
    private String exhibitName;

    @ApiModelProperty(value = "展馆号")
    private String hall;

    @ApiModelProperty(value = "目标面积")
    private Double targetArea;

    @ApiModelProperty(value = "目标金额")
    private Long targetAmount;

    /**
     * Areas are Double square metres, so fractional booth sizes such as 9.5 fit.
     */
    @ApiModelProperty(value = "代理招展面积(单位:平方米)")
    private Double agentBoothArea;

    @ApiModelProperty(value = "自招展面积(单位:平方米)")
    private Double selfBoothArea;

    @ApiModelProperty(value = "赠送面积(单位:平方米)")
    private Double boothGiveArea;

    /**
     * Amounts are whole fen in a Long, so 12.50 yuan is stored as 1250.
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
     * The fixed, zero-padded yyyy-MM text sorts and compares correctly as a plain string.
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
