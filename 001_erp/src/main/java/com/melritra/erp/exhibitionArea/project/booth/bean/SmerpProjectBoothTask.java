/*
 * Holds one booth task row, named for the smerp_project_booth_task table, as a Lombok bean with
 * accessors, a builder and both constructors; the assessment, detail and log beans each carry a
 * taskId field.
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
 * smerp_project_booth_task
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpProjectBoothTask extends BaseBean {

    /**
     * Pins the serialization version so Java does not derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private Integer exhibitId;

    private Integer id;

    private Integer projectId;

    private String name;

    private Date beginDate;

    private Date endDate;

    private Integer year;

    private Integer number;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
