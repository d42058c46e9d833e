/*
 * Holds one industry tag row: an id, the tag name and a sort value. Lombok generates accessors, a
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
 * smdm_industry
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmIndustry extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * 产业标签名称
     */
    private String name;

    /**
     * 排序
     */
    private Integer sort;
}
