/*
 * Holds one log entry for a meeting project: the acting user as id and name, the projectId, a type
 * code, a description and audit fields, as a Lombok bean with builder and constructors.
 */
package com.melritra.erp.exhibitionArea.project.meeting.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_project_meeting_log
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpProjectMeetingLog extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer userId;

    private String userName;

    private Integer type;

    private Integer projectId;

    private String description;

    private Integer id;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
