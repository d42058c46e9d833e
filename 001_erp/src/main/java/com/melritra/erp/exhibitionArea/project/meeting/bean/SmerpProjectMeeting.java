/*
 * Holds one meeting project row, named for smerp_project_meeting, with its own begin and end
 * dates, the exhibit's id, name, year, number and dates, a parentId and parentName for nesting,
 * and a status code, plus audit fields.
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
 * smerp_project_meeting
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpProjectMeeting extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Date beginDate;

    private Date endDate;

    private Integer id;

    private String name;

    private String exhibitName;

    private Integer year;

    private Integer number;

    private Date exhibitEndDate;

    private Integer exhibitId;

    private Integer parentId;

    private Date exhibitBeginDate;

    private String parentName;

    private Integer status;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
