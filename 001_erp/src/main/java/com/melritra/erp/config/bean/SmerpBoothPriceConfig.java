/*
 * Bean for one booth price row per project and hall, holding unit prices and management fees for
 * bare space and standard stalls, plus audit fields. The Swagger annotations only document the
 * fields, so nothing here checks that projectId or hall, marked required, are present.
 */
package com.melritra.erp.config.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 展位单价配置
 *
 *
 */

@ApiModel
public class SmerpBoothPriceConfig extends BaseBean {
    private Integer id;

    @ApiModelProperty("项目iD 必填")
    private Integer projectId;

    @ApiModelProperty("展馆号 必填")
    private String hall;

    /**
     * Prices and fees are nullable Integers, so a missing value stays null rather than 0 and
     * callers must null-check before doing arithmetic.
     */
    @ApiModelProperty("光地价格")
    private Integer lightLandUnitPrice;

    @ApiModelProperty("标摊价格")
    private Integer stallUnitPrice;


    @ApiModelProperty("光地管理费")
    private Integer lightLandManagementsFees;


    @ApiModelProperty("标摊管理费")
    private Integer stallUnitManagementsFees;

    /**
     * Audit fields hold the creator's name and id, the creation time, and the last updater and
     * time, all set through the overriding setters below.
     */
    private String createBy;
    private Integer createById;
    private Date createTime;

    private String lastUpdateBy;
    private Date lastUpdateTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public Integer getLightLandUnitPrice() {
        return lightLandUnitPrice;
    }

    public void setLightLandUnitPrice(Integer lightLandUnitPrice) {
        this.lightLandUnitPrice = lightLandUnitPrice;
    }

    public Integer getStallUnitPrice() {
        return stallUnitPrice;
    }

    public void setStallUnitPrice(Integer stallUnitPrice) {
        this.stallUnitPrice = stallUnitPrice;
    }

    public Integer getLightLandManagementsFees() {
        return lightLandManagementsFees;
    }

    public void setLightLandManagementsFees(Integer lightLandManagementsFees) {
        this.lightLandManagementsFees = lightLandManagementsFees;
    }

    public Integer getStallUnitManagementsFees() {
        return stallUnitManagementsFees;
    }

    public void setStallUnitManagementsFees(Integer stallUnitManagementsFees) {
        this.stallUnitManagementsFees = stallUnitManagementsFees;
    }

    public String getCreateBy() {
        return createBy;
    }

    /**
     * These audit setters override BaseBean's, so a caller holding a BaseBean reference still
     * writes into this class's own fields, which the getters here read.
     */
    @Override
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Integer getCreateById() {
        return createById;
    }

    @Override
    public void setCreateById(Integer createById) {
        this.createById = createById;
    }

    public Date getCreateTime() {
        return createTime;
    }

    @Override
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getLastUpdateBy() {
        return lastUpdateBy;
    }

    @Override
    public void setLastUpdateBy(String lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Like the other audit setters, this stores only into this class and does not call the
     * BaseBean version.
     */
    @Override
    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
