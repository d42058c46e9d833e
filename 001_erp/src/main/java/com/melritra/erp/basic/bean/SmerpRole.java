/*
 * Holds one row of smerp_role: the role's name and department, the exhibitions it covers as one
 * comma-separated id string, its data level and statistics level, its agent flags, its status and
 * its audit fields. Lombok generates the accessors, equals/hashCode, builder and both
 * constructors.
 */
package com.melritra.erp.basic.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

/**
 * smerp_role
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpRole extends BaseBean {

    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so a role built with the no-argument constructor has a null id.
     */
    private Integer id;

    /**
     * 角色名称
     */
    private String name;

    /**
     * 所属部门id
     */
    private Integer departmentId;

    /**
     * 所属部门名称
     */
    private String departmentName;

    /**
     * 所属展会id集合，“,”分割
     */
    private String exhibitionIds;

    /**
     * 1:全部数据,2:一级数据（总监）,3:二级数据（经理）
     */
    private Integer level;

    /**
     * 统计报表数据权限
     */
    private Integer statisticsLevel;

    /**
     * 是否代理角色
     */
    private Boolean agent;

    /**
     * 是否代理管理员
     */
    private Boolean agentAdmin;

    /**
     * 状态
     */
    private Integer status;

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
