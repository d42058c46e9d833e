/*
 * Holds one permission row: a parent id, name, url, kind code, sort, status, enable flag and audit
 * fields. Lombok generates accessors, a builder and constructors. The kind code is a Byte, so
 * filters on it must pass Byte values, such as (byte) 1.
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
 * smerp_auth
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpAuth extends BaseBean {

    private static final long serialVersionUID = 1L;

    /**
     * This is boxed, so it stays null on a new instance until set.
     */
    private Integer id;

    /**
     * 父级id
     */
    private Integer pid;

    /**
     * 权限名称
     */
    private String name;

    /**
     * 访问地址
     */
    private String url;

    /**
     * 0:按钮,1:菜单,2:单页
     */
    private Byte isMenu;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 1:启用,-1:删除
     */
    private Integer enable;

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
