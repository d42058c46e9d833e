/*
 * Holds one month's booth statistics for one exhibition project: targets, booked and gifted areas,
 * amounts and counts of exhibitors by payment state. Lombok generates the accessors, a builder and
 * both constructors, and the Swagger annotations describe each field in the API docs.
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
 * 展位项目维度按月统计表
 */
@ApiModel
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SmerpBoothMonthProjectStatistics extends BaseBean {

    @ApiModelProperty("")
    private Integer id;

    /**
     * Refers to the project row named in the annotation, so the figures belong to one project and
     * one month.
     */
    @ApiModelProperty("项目id(smerp_project_booth.id)")
    private Integer projectId;

    @ApiModelProperty("展会id")
    private Integer exhibitId;

    @ApiModelProperty("展会名称(smerp_exhibit.name)")
    private String exhibitName;

    @ApiModelProperty("目标面积")
    private Double targetArea;

    @ApiModelProperty("目标金额")
    private Long targetAmount;

    @ApiModelProperty("展位面积(单位:平方米)")
    private Double boothArea;

    @ApiModelProperty("赠送面积(单位:平方米)")
    private Double boothGiveArea;

    @ApiModelProperty("应付金额")
    private Long payableAmount;

    /**
     * Stored in fen as a Long, so a yuan amount is multiplied by 100 first.
     */
    @ApiModelProperty("实收金额(单位:分)")
    private Long actualAmount;

    @ApiModelProperty("展商数量")
    private Integer exhibitorCount;

    @ApiModelProperty("已付定金展商数量")
    private Integer downPaymentExhibitorCount;

    @ApiModelProperty("已付全款展商数量")
    private Integer paymentAllExhibitorCount;

    @ApiModelProperty("未付款展商数量")
    private Integer unpaidExhibitorCount;

    /**
     * Stored as yyyy-MM text, which sorts in month order.
     */
    @ApiModelProperty("统计月份(yyyy-MM)")
    private String monthTime;

    @ApiModelProperty("状态(1:有效,-1:作废)")
    private Integer status;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;

}
