/*
 * Holds one row of the country table: only an id and a name, with no parent id. Lombok generates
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
 * smdm_country
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmCountry extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * 国家名称
     */
    private String country;
}
