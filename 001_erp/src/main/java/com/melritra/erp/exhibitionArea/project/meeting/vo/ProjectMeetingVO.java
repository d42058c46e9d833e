/*
 * Holds one project with its exhibit and run date ranges, audit settings and nested data. The
 * nested data is the linked users, its log entries and child projects of the same type, so
 * parentId and subProjectMeetings form a tree.
 */
package com.melritra.erp.exhibitionArea.project.meeting.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class ProjectMeetingVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer advanceRatio;

    private Integer auditType;

    private String normalAuditUser;

    private String specialAuditUser;

    private List<ProjectMeetingUserVO> users;

    private List<ProjectMeetingLogVO> projectLog;

    /**
     * The generated toString, equals and hashCode walk this list recursively, so a project must
     * never appear among its own descendants.
     */
    private List<ProjectMeetingVO> subProjectMeetings;

    private String exhibitBeginDate;

    private String exhibitEndDate;

    private String beginDate;

    private String endDate;

    private Integer id;

    private Integer parentId;

    private String name;

    private String parentName;

    private Integer exhibitId;

    private String exhibitName;

    private Integer year;

    private Integer number;

    private String moneyPercent;
}
