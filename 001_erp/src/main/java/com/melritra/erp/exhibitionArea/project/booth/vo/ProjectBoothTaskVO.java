/*
 * Client-facing form of a booth task that nests its assessments as a list and adds the exhibit
 * name and three percentage figures held as preformatted text.
 */
package com.melritra.erp.exhibitionArea.project.booth.vo;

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
public class ProjectBoothTaskVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Null unless set; neither the builder nor the no-argument constructor gives a default list.
     */
    private List<ProjectBoothTaskAssessmentVO> assessmentsList;

    private String exhibitName;

    private String beginDate;

    private String endDate;

    private Integer id;

    private Integer projectId;

    private String name;

    private Integer exhibitId;

    private Integer year;

    private Integer number;

    private String moneyPercent;

    private String areaPercent;

    private String exhibitPercent;
}
