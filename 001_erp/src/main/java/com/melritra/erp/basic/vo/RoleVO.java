/*
 * Carries one role's data: identity, department, scoped exhibitions, data and report access
 * levels, a status and two agent flags, each behind a plain getter and setter with no checks or
 * defaults.
 */
package com.melritra.erp.basic.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class RoleVO extends BaseVO {

    private static final long serialVersionUID = 4361717712107515251L;
    private Integer id;
    private String name;
    private Integer departmentId;
    private String departmentName;
    /**
     * One comma-joined string, not a list, so callers split it on ',' to read the ids and join
     * them to set it.
     */
    @ApiModelProperty(value = "所属展会id集合，“,”分割")
    private String exhibitionIds;
    /**
     * Same values 1, 2 and 3 as ErpConstant.DATA_LEVEL_ONE, DATA_LEVEL_TWO and DATA_LEVEL_THREE;
     * any Integer, null included, is accepted.
     */
    @ApiModelProperty(value = "1:全部数据,2:一级数据（总监）,3:二级数据)（经理）")
    private Integer level;


    @ApiModelProperty(value = "报表权限 1-查看全部 2-查看部门 3-查看个人")
    private Integer statisticsLevel;

    /**
     * Nothing here checks the status; any Integer, or null, is stored as given.
     */
    private Integer status;

    /**
     * Boolean wrappers, so each agent flag may be null as well as true or false; unboxing a null
     * to boolean throws NullPointerException.
     */
    @ApiModelProperty(value = "是否代理商")
    private Boolean agent;
    @ApiModelProperty(value = "代理商管理员")
    private Boolean agentAdmin;

    public Boolean getAgent() {
        return agent;
    }

    public void setAgent(Boolean agent) {
        this.agent = agent;
    }

    public Boolean getAgentAdmin() {
        return agentAdmin;
    }

    public void setAgentAdmin(Boolean agentAdmin) {
        this.agentAdmin = agentAdmin;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getExhibitionIds() {
        return exhibitionIds;
    }

    public void setExhibitionIds(String exhibitionIds) {
        this.exhibitionIds = exhibitionIds;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getStatisticsLevel() {
        return statisticsLevel;
    }

    public void setStatisticsLevel(Integer statisticsLevel) {
        this.statisticsLevel = statisticsLevel;
    }


}
