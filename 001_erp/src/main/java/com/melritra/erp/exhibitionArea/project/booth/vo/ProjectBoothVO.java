/*
 * Client-facing view of a booth project that gathers its users, targets, log entries and raw
 * target beans into one object, along with exhibit details, dates as text and two percentages.
 */
package com.melritra.erp.exhibitionArea.project.booth.vo;

import com.melritra.common.vo.BaseVO;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTarget;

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
public class ProjectBoothVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<SmerpProjectBoothTarget> configs;

    private Integer parentId;

    private Integer id;

    /**
     * Child projects of this same type, so a project and its subprojects form a tree; parentId and
     * parentName point back up.
     */
    private List<ProjectBoothVO> subProjectBooths;

    private List<ProjectBoothUserVO> users;

    private List<ProjectBoothTargetVO> projectTargets;

    private Integer wholeArea;

    /**
     * Long, unlike the Integer money in each target, so a total above 2,147,483,647 still fits.
     */
    private Long wholeMoney;

    private List<ProjectBoothLogVO> projectLog;

    private String beginDate;

    private String endDate;

    private String name;

    private String parentName;

    private Integer exhibitId;

    private String exhibitName;

    private Integer year;

    private Integer number;

    private String exhibitBeginDate;

    private String exhibitEndDate;

    private String moneyPercent;

    private String areaPercent;
}
