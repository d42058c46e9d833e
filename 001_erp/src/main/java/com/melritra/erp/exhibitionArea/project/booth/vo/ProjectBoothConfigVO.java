/*
 * Holds booth pricing settings: an advance payment ratio, unit prices for the two booth kinds, and
 * a management fee. They form a Swagger model with a getter and a setter for each Integer field.
 * Nothing here validates or combines the values.
 */
package com.melritra.erp.exhibitionArea.project.booth.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class ProjectBoothConfigVO {

    /**
     * An Integer, so the ratio cannot hold a fraction. The annotation marks it required, but this
     * class does not reject null.
     */
    @ApiModelProperty(value = "预付款比例 必填")
    private Integer advanceRatio;

    @ApiModelProperty(value = "光地价格")
    private Integer lightLandUnitPrice;

    @ApiModelProperty(value = "标摊价格")
    private Integer stallUnitPrice;

    @ApiModelProperty(value = "光地管理费")
    private Integer lightLandManagementsFees;

    public Integer getAdvanceRatio() {
        return advanceRatio;
    }

    public void setAdvanceRatio(Integer advanceRatio) {
        this.advanceRatio = advanceRatio;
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
}
