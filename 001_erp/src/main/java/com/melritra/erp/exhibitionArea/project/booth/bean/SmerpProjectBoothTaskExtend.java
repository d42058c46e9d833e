/*
 * Extends the booth task bean with extra fields for filtering and display: task scope, user,
 * creation and last-update date ranges, expiry flag, an assessment list, exhibitor name and three
 * percentage values. Lombok @Data generates the accessors for all of them.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 项目任务分配的扩展类
 */
@ApiModel
@Data
public class SmerpProjectBoothTaskExtend extends SmerpProjectBoothTask {
    /**
     * 数据级别
     */
    private Integer dataLevel;
    @ApiModelProperty(value = "项目任务类型（1-我创建，2-我负责，3-全部）")
    private Integer projectTaskType;

    private Integer userId;
    /**
     * 考核列表
     */
    @ApiModelProperty(value = "考核列表")
    private List<SmerpProjectBoothTaskAssessment> assessmentsList = new ArrayList<>();
    /**
     * Last-update range bounds, with no Swagger description, unlike the creation range below.
     */
    private Date startLastUpdateTime;
    private Date endLastUpdateTime;
    @ApiModelProperty(value = "创建开始日期")
    private Date startCreateTime;
    @ApiModelProperty(value = "创建结束日期")
    private Date endCreateTime;
    @ApiModelProperty(value = "过期状态:1-过期 0-未过期")
    private Integer isExpired;
    /**项目参展商名称**/
    private String exhibitName;
    /**
     * These three values are held as strings, so any arithmetic on them needs parsing first.
     */
    private String moneyPercent;//下次应付款比例
    private String areaPercent;//下次应付款面积比例
    private String exhibitPercent;//剩余面积


}
