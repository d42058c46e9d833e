/*
 * Holds one day's booth-sales statistics for a single hall, stored as a string in yyyy-MM-dd form:
 * targets, contracts issued and signed back with their booth areas, and counts and amounts for
 * deposit-paid, fully paid and unpaid exhibitors. Lombok generates the accessors, the constructors
 * and a builder, and Swagger annotations describe each field for the API docs.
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
 * The all-args constructor takes its parameters in field declaration order, so reordering fields
 * changes its signature; the builder sets only this class's fields, not those inherited from
 * BaseBean.
 */
@ApiModel
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SmerpBoothDayHallStatistics extends BaseBean {

    /**
     * Every field uses a boxed type, so anything left unset stays null; a builder given only hall
     * leaves every count null rather than 0.
     */
    @ApiModelProperty("")
    private Integer id;

    /** 展馆号 */
    @ApiModelProperty("展馆号")
    private String hall;

    /** 目标面积 */
    @ApiModelProperty("目标面积")
    private Double targetArea;

    /** 目标金额 */
    @ApiModelProperty("目标金额")
    private Long targetAmount;

    /** 合同发出数量 */
    @ApiModelProperty("合同发出数量")
    private Integer issueCount;

    /** 合同发出展位面积(单位:平方米) */
    @ApiModelProperty("合同发出展位面积(单位:平方米)")
    private Double issueBoothArea;

    /** 合同回签数量 */
    @ApiModelProperty("合同回签数量")
    private Integer signCount;

    /** 合同回签展位面积(单位:平方米) */
    @ApiModelProperty("合同回签展位面积(单位:平方米)")
    private Double signBoothArea;

    /** 合同回签金额 */
    @ApiModelProperty("合同回签金额")
    private Long signBoothAmount;

    /** 已付定金展商数量 */
    @ApiModelProperty("已付定金展商数量")
    private Integer downPaymentCount;

    /** 已付定金展位金额(单位:分) */
    @ApiModelProperty("已付定金展位金额(单位:分)")
    private Long downPaymentAmount;

    /** 已付全款展商数量 */
    @ApiModelProperty("已付全款展商数量")
    private Integer paymentAllCount;

    /** 已付全款展位金额(单位:分) */
    @ApiModelProperty("已付全款展位金额(单位:分)")
    private Long paymentAllAmount;

    /** 未付款展商数量 */
    @ApiModelProperty("未付款展商数量")
    private Integer unpaidCount;

    /** 未付定金展位金额(单位:分) */
    @ApiModelProperty("未付定金展位金额(单位:分)")
    private Long unpaidAmount;

    /** 统计月份(yyyy-MM-dd) */
    @ApiModelProperty("统计月份(yyyy-MM-dd)")
    private String dayTime;

    /** 状态(1:有效,-1:作废) */
    @ApiModelProperty("状态(1:有效,-1:作废)")
    private Integer status;

    /** 创建时间 */
    @ApiModelProperty("创建时间")
    private Date createTime;

    /** 最后更新时间 */
    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;
}
