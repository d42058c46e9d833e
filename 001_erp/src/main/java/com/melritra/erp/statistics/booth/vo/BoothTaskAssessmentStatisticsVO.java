/*
 * Holds one day's assessment statistics for a task, pairing its targets for money, area and
 * exhibitor count with the amounts completed, plus project, owner and date details. Lombok's @Data
 * generates the accessors, and the Swagger annotations describe the model in generated API docs.
 * Targets are Integer while completed money is Long and completed area is Double, so comparing
 * them needs a type conversion.
 */
package com.melritra.erp.statistics.booth.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>Booth任务考核日统计实体类</p>
 *
 */
@Data
@ApiModel("任务考核日统计")
public class BoothTaskAssessmentStatisticsVO extends BaseVO {
    /**
     * Record key for the daily row; its Swagger annotation gives no description.
     */
    @ApiModelProperty("")
    private Integer id;

    /** 项目id */
    @ApiModelProperty(value = "项目id")
    private Integer projectId;

    /** 任务id */
    @ApiModelProperty(value = "任务id")
    private Integer taskId;

    /** 负责人id */
    @ApiModelProperty(value = "负责人id")
    private Integer dutyId;

    /** 负责人姓名 */
    @ApiModelProperty(value = "负责人姓名")
    private String dutyName;

    /** 考核金额 */
    @ApiModelProperty(value = "考核金额")
    private Integer assessmentMoney;

    /** 考核面积 */
    @ApiModelProperty(value = "考核面积")
    private Integer assessmentArea;

    /** 考核展商数量 */
    @ApiModelProperty(value = "考核展商数量")
    private Integer assessmentExhibit;

    /** 考核开始日期 */
    @ApiModelProperty(value = "考核开始日期")
    private String assessmentBeginDate;

    /** 考核结束日期 */
    @ApiModelProperty(value = "考核结束日期")
    private String assessmentEndDate;

    /** 完成金额 */
    @ApiModelProperty(value = "完成金额")
    private Long completeMoney;

    /** 完成面积 */
    @ApiModelProperty(value = "完成面积")
    private Double completeArea;

    /** 完成展商数量 */
    @ApiModelProperty(value = "完成展商数量")
    private Integer completeExhibit;

    /** 日期 */
    @ApiModelProperty(value = "日期")
    private String dayTime;

    /** 状态 1-有效 -1-无效 */
    @ApiModelProperty(value = "状态 1-有效 -1-无效")
    private Integer status;

    /** 任务名称 */
    @ApiModelProperty(value = "任务名称")
    private String taskName;

    /** 展会id */
    @ApiModelProperty(value = "展会id")
    private Integer exhibitId;

    /**
     * Integer type, so any fractional percentage must be rounded or truncated before it is set
     * here.
     */
    private Integer moneyPercent;

    /**
     * Carries no Swagger description, unlike the fields above.
     */
    private Integer areaPercent;

    /**
     * Like the other two percent fields, nothing in this class derives it, so callers must set it.
     */
    private Integer exhibitPercent;

}
