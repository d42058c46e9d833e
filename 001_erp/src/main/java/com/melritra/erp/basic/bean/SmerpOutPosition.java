/*
 * Holds one row of smerp_out_position: a position's id, name and Integer rank level. Lombok
 * generates the accessors, equals/hashCode, builder and both constructors.
 */
package com.melritra.erp.basic.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * smerp_out_position
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpOutPosition extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * 职位名称
     */
    private String name;

    /**
     * 职级
     */
    private Integer level;
}
