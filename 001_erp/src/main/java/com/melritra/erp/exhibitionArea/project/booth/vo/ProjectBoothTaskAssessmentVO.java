/*
 * Client-facing form of a task assessment with the same figures and duty fields as the assessment
 * bean, except that the date window is text rather than Date.
 */
package com.melritra.erp.exhibitionArea.project.booth.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class ProjectBoothTaskAssessmentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Text form of the bean's beginDate; its format is set by whichever code fills it.
     */
    private String beginDate;

    private String endDate;

    private Integer id;

    private Integer taskId;

    private Integer projectId;

    private Integer exhibitId;

    private Integer dutyId;

    private String dutyName;

    private Integer area;

    private Integer money;

    private Integer exhibit;
}
