/*
 * Holds one day's booth contract statistics record for a project and exhibit: target figures,
 * counts and areas of contracts issued and signed back, and exhibitor counts and amounts by
 * payment state. Lombok generates accessors, equals, hashCode and toString, plus a builder and
 * both an empty and an all-field constructor, so instances can be built fluently or filled by
 * frameworks that need a no-argument constructor. Counts are Integer, areas Double and money Long,
 * all boxed, so an unset value is null rather than zero. The Swagger annotations only describe the
 * fields in generated API documentation, and the day is kept as a formatted string, not a Date.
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
 * 展位合同按天统计结果表
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpBoothDayProjectStatistics extends BaseBean {


    /**
     * This field has an empty API description, and like every field here it stays null when the
     * builder or the no-argument constructor leaves it unset.
     */
    @ApiModelProperty(value = "")
	private Integer id;

    /** 项目id(smerp_project_booth.id) */
    @ApiModelProperty(value = "项目id(smerp_project_booth.id)")
	private Integer projectId;

    /** 展会id */
    @ApiModelProperty(value = "展会id")
	private Integer exhibitId;

    /** 展会名称(smerp_exhibit.name) */
    @ApiModelProperty(value = "展会名称(smerp_exhibit.name)")
	private String exhibitName;

    /** 目标面积 */
    @ApiModelProperty(value = "目标面积")
	private Double targetArea;

    /** 目标金额 */
    @ApiModelProperty(value = "目标金额")
	private Long targetAmount;

    /** 合同发出数量 */
    @ApiModelProperty(value = "合同发出数量")
	private Integer issueCount;

    /** 合同发出展位面积(单位:平方米) */
    @ApiModelProperty(value = "合同发出展位面积(单位:平方米)")
	private Double issueBoothArea;

    /** 合同回签数量 */
    @ApiModelProperty(value = "合同回签数量")
	private Integer signCount;

    /** 合同回签展位面积(单位:平方米) */
    @ApiModelProperty(value = "合同回签展位面积(单位:平方米)")
	private Double signBoothArea;

    /** 合同回签金额 */
    @ApiModelProperty(value = "合同回签金额")
	private Long signBoothAmount;

    /** 已付定金展商数量 */
    @ApiModelProperty(value = "已付定金展商数量")
	private Integer downPaymentCount;

    /** 已付定金展位金额(单位:分) */
    @ApiModelProperty(value = "已付定金展位金额(单位:分)")
	private Long downPaymentAmount;

    /** 已付全款展商数量 */
    @ApiModelProperty(value = "已付全款展商数量")
	private Integer paymentAllCount;

    /** 已付全款展位金额(单位:分) */
    @ApiModelProperty(value = "已付全款展位金额(单位:分)")
	private Long paymentAllAmount;

    /** 未付款展商数量 */
    @ApiModelProperty(value = "未付款展商数量")
	private Integer unpaidCount;

    /** 未付定金展位金额(单位:分) */
    @ApiModelProperty(value = "未付定金展位金额(单位:分)")
	private Long unpaidAmount;

    /** 统计月份(yyyy-MM-dd) */
    @ApiModelProperty(value = "统计月份(yyyy-MM-dd)")
	private String dayTime;

    /** 状态(1:有效,-1:作废) */
    @ApiModelProperty(value = "状态(1:有效,-1:作废)")
	private Integer status;

    /** 创建时间 */
    @ApiModelProperty(value = "创建时间")
	private Date createTime;

    /** 最后更新时间 */
    @ApiModelProperty(value = "最后更新时间")
	private Date lastUpdateTime;



}
