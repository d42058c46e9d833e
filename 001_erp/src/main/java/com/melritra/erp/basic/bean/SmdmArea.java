/*
 * Holds one row of the area table: an id, a parent id and the district name. Lombok generates
 * accessors, a builder and constructors.
 */
package com.melritra.erp.basic.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * smdm_area
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmArea extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * 父级id(城市id)
     */
    private Integer pid;

    /**
     * 区县名称
     */
    private String area;
}
