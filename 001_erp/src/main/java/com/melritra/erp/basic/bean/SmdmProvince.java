/*
 * Holds one province row: an id, a parent id and the province name. Lombok generates accessors, a
 * builder and constructors.
 */
package com.melritra.erp.basic.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * smdm_province
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmProvince extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * 父级id(国家id)
     */
    private Integer pid;

    /**
     * 省份名称
     */
    private String province;
}
