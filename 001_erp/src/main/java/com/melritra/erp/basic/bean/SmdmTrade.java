/*
 * Holds one trade tag row: an id, the tag name and a sort value, laid out like the industry row.
 * Lombok generates accessors, a builder and constructors.
 */
package com.melritra.erp.basic.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * smdm_trade
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmTrade extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * 行业标签名称
     */
    private String name;

    /**
     * 排序
     */
    private Integer sort;
}
