/*
 * Holds one department row with a parent id, a name, and who created and last updated it and when.
 * Lombok generates accessors, a builder and constructors.
 */
package com.melritra.erp.basic.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smdm_department
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmDepartment extends BaseBean {

    private static final long serialVersionUID = 1L;

    /**
     * This is a boxed Integer, so a row built without an id, for example through the builder, has
     * a null id.
     */
    private Integer id;

    /**
     * 父级id
     */
    private Integer pid;

    /**
     * 部门名称
     */
    private String name;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 最后更新人
     */
    private String lastUpdateBy;

    /**
     * 最后更新时间
     */
    private Date lastUpdateTime;
}
