/*
 * Transfer object for an advert project. Beyond the row's fields, it adds an audit type and two
 * audit user names, an advanceRatio, the linked users and log entries, and sub-projects of the
 * same class. It also holds moneyPercent as text. Every date here is a String, whereas
 * SmerpProjectAdvert holds Dates, and the row's status is not carried.
 */
package com.melritra.erp.exhibitionArea.project.advert.vo;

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
public class ProjectAdvertVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer auditType;

    private String normalAuditUser;

    private String specialAuditUser;

    private Integer advanceRatio;

    private List<ProjectAdvertUserVO> users;

    private List<ProjectAdvertLogVO> projectLog;

    private List<ProjectAdvertVO> subProjectAdverts;

    private Integer id;

    private Integer parentId;

    private String exhibitBeginDate;

    private String exhibitEndDate;

    private String beginDate;

    private String endDate;

    private String name;

    private String parentName;

    private Integer exhibitId;

    private String exhibitName;

    private Integer year;

    private Integer number;

    private Integer totalTarget;

    private String moneyPercent;
}
