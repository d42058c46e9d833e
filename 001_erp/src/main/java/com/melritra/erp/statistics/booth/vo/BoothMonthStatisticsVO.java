/*
 * Holds one month's booth sales figures for one exhibition and hall: target and sold area,
 * amounts, and counts of exhibitors by payment state. It is a plain data carrier extending BaseVO.
 * Lombok's @Data generates its accessors, equals, hashCode and toString, and Swagger annotations
 * describe each field in the API docs.
 */
package com.melritra.erp.statistics.booth.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Units follow the field descriptions: areas in square metres, actualAmount in fen, and monthTime
 * as a yyyy-MM string. targetAmount is a primitive long, so it reads 0 when unset, while the boxed
 * fields read null.
 */
@ApiModel("展位月度销售统计VO")
@Data
public class BoothMonthStatisticsVO extends BaseVO {

    /**
     * 展馆号
     */
    @ApiModelProperty("展馆号")
    private String hall;
    /**
     * 项目id
     */
    @ApiModelProperty("项目id")
    private Integer projectId;
    /**
     * 展会id
     */
    @ApiModelProperty("展会id")
    private Integer exhibitId;

    /**
     * 展会名称
     */
    @ApiModelProperty("展会名称")
    private String exhibitName;

    /**
     * 目标面积
     */
    @ApiModelProperty("目标面积")
    private Double targetArea;
    /**
     * 目标金额
     */
    @ApiModelProperty("目标金额")
    private long targetAmount;
    /**
     * 展位面积
     */
    @ApiModelProperty("展位面积(单位:平方米)")
    private Double boothArea;

    /**
     * 展位面积销售占比
     */
    @ApiModelProperty("展位面积销售占比")
    private Integer boothAreaPercentage;

    /**
     * 赠送面积
     */
    @ApiModelProperty("赠送面积(单位:平方米)")
    private Double boothGiveArea;

    /**
     * 应付金额
     */
    @ApiModelProperty("应付金额")
    private Long payableAmount;
    /**
     * 实收金额
     */
    @ApiModelProperty("实收金额(单位:分)")
    private Long actualAmount;

    /**
     * 展商数量
     */
    @ApiModelProperty("展商数量")
    private Integer exhibitorCount;
    /**
     * 已付定金展商数量
     */
    @ApiModelProperty("已付定金展商数量")
    private Integer downPaymentExhibitorCount;
    /**
     * 已付全款展商数量
     */
    @ApiModelProperty("已付全款展商数量")
    private Integer paymentAllExhibitorCount;
    /**
     * 未付款展商数量
     */
    @ApiModelProperty("未付款展商数量")
    private Integer unpaidExhibitorCount;

    /**
     * 未付款展商占比
     */
    @ApiModelProperty("未付款展商占比")
    private Integer unpaidExhibitorPercentage;
    /**
     * 统计月份
     */
    @ApiModelProperty("统计月份(yyyy-MM)")
    private String monthTime;
}
