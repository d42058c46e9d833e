/*
 * Extends a project meeting with fields for search and for building a project tree. It holds
 * participant ids and child projects of this same type, so a tree can nest to any depth. It also
 * holds filter codes for search type, data scope, expiry status and the parent flag. Lombok
 * generates the accessors.
 */
package com.melritra.erp.exhibitionArea.project.meeting.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel
public class SmerpProjectMeetingExtend extends SmerpProjectMeeting {
    @ApiModelProperty(value = "参与人ids")
    private List<Integer> userIds;
    /**
     * Each child can hold its own projectMeetings, which forms the nested tree.
     */
    @ApiModelProperty(value = "子项目存放")
    private List<SmerpProjectMeetingExtend> projectMeetings;
    @ApiModelProperty(value = "数据层级")
    private Integer dataLevel;
    @ApiModelProperty(value = "项目搜索类型(1:我创建的,2:我负责的,3:我参与的,4:与我相关)")
    private Integer projectType;
    @ApiModelProperty(value = "1 查看所有数据 2 查看部门所有项目 3 子项目")
    private Integer userLevel;
    @ApiModelProperty(value = "用户id")
    private Integer userId;
    @ApiModelProperty(value = "项目ID集合")
    private List<Integer> projectIds;
    @ApiModelProperty(value = "父级项目标识")
    private Integer isParentProject;
    @ApiModelProperty(value = "过期状态1:全部，2：已到期，3：未到期")
    private Integer expireStatus;
    /**
     * Kept as a String, so the percentage is carried as text rather than a number.
     */
    @ApiModelProperty(value = "销售进度")
    private String moneyPercent;
}
