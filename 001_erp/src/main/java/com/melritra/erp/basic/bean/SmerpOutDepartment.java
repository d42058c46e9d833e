/*
 * Holds one row of the smerp_out_department table: only an id and a department name. Lombok
 * generates accessors, a builder and constructors.
 */
package com.melritra.erp.basic.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * smerp_out_department
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpOutDepartment extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * 部门名称
     */
    private String name;
}
