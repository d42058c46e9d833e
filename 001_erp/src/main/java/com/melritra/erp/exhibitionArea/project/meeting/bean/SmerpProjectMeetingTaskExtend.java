/*
 * Adds extra fields to the meeting task bean, such as paired start and end dates for last-update
 * and creation time, and Lombok generates their accessors.
 */
package com.melritra.erp.exhibitionArea.project.meeting.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is false, Lombok's generated equals and hashCode compare only the fields
 * declared here, so two instances that differ only in inherited fields count as equal.
 */
@ApiModel
@Data
@EqualsAndHashCode(callSuper = false)
public class SmerpProjectMeetingTaskExtend extends SmerpProjectMeetingTask {

    @ApiModelProperty(value = "数据层级")
    private Integer dataLevel;

    @ApiModelProperty(value = "项目任务类型（1-我创建，2-我负责，3-全部）")
    private Integer projectTaskType;

    @ApiModelProperty(value = "当前userId")
    private Integer userId;

    private Date startLastUpdateTime;

    private Date endLastUpdateTime;

    @ApiModelProperty(value = "创建开始日期")
    private Date startCreateTime;

    @ApiModelProperty(value = "创建结束日期")
    private Date endCreateTime;

    @ApiModelProperty(value = "过期状态:1-过期 0-未过期")
    private Integer isExpired;

    @ApiModelProperty(value = "销售进度")
    private String moneyPercent;
}
