/*
 * Holds one row of the city table: an id, a parent id and the city name. Lombok generates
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
 * smdm_city
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmCity extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * 父级id(省份id)
     */
    private Integer pid;

    /**
     * 城市名称
     */
    private String city;
}
