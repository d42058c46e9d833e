/*
 * Holds a booth task detail row, named for smerp_project_booth_task_detail, carrying only its own
 * id and a taskId, with Lombok accessors, builder and constructors.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * smerp_project_booth_task_detail
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpProjectBoothTaskDetail extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer taskId;
}
