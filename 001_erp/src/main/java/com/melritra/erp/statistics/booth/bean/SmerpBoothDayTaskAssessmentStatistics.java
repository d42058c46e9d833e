/*
 * Holds one day's assessment record for a person in charge of a project task, setting targets for
 * money, area and exhibitor count over a period against what was completed. Lombok generates
 * accessors, a builder and both constructors, and Swagger annotations describe each field.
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

/*
** 考核每日统计
*/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpBoothDayTaskAssessmentStatistics extends BaseBean {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "项目id")
    private Integer projectId;

    @ApiModelProperty(value = "任务id")
    private Integer taskId;

    @ApiModelProperty(value = "负责人id")
    private Integer dutyId;

    @ApiModelProperty(value = "负责人姓名")
    private String dutyName;

    @ApiModelProperty(value = "考核金额")
    private Integer assessmentMoney;

    @ApiModelProperty(value = "考核面积")
    private Integer assessmentArea;

    @ApiModelProperty(value = "考核展商数量")
    private Integer assessmentExhibit;

    @ApiModelProperty(value = "考核开始日期")
    private Date assessmentBeginDate;

    @ApiModelProperty(value = "考核届数日期")
    private Date assessmentEndDate;

    /**
     * Completed money is a Long while the target is an Integer, so comparing them widens the
     * target.
     */
    @ApiModelProperty(value = "完成金额")
    private Long completeMoney;

    /**
     * Completed area is a Double against an Integer target, so only this side keeps fractions.
     */
    @ApiModelProperty(value = "完成面积")
    private Double completeArea;

    @ApiModelProperty(value = "完成展商数量")
    private Integer completeExhibit;

    /**
     * The day is a String, unlike the Date fields, so no date type checks its format.
     */
    @ApiModelProperty(value = "日期")
    private String dayTime;

    @ApiModelProperty(value = "状态 1-有效 -1-无效")
    private Integer status;

    @ApiModelProperty("创建日期")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date lastUpdateTime;

    @ApiModelProperty("展会id")
    private Integer exhibitId;

    @ApiModelProperty(value = "任务名称")
    private String taskName;


}
