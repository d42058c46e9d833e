/*
 * Holds one assessment row for a booth task: area, money and exhibit figures over a begin/end date
 * window, with the duty kept as both dutyId and dutyName, plus audit fields.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_project_booth_task_assessment
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpProjectBoothTaskAssessment extends BaseBean {

    /**
     * Fixed serialization version; Java will not compute one from the fields.
     */
    private static final long serialVersionUID = 1L;

    private Integer taskId;

    private Integer projectId;

    private Integer exhibitId;

    private Integer area;

    private Integer money;

    private Integer exhibit;

    /**
     * beginDate and endDate bound the window that the example's end_date >= and begin_date <=
     * conditions compare against.
     */
    private Date beginDate;

    private Date endDate;

    private Integer dutyId;

    private String dutyName;

    private Integer id;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
