/*
 * Carries one service item of a service kind for display and editing: bilingual name, spec, unit
 * and price remark, an image path, a settlement price, a deposit, an enable flag, a sort order,
 * the kind's name and a list of custom price segments. Every field is reached through a plain
 * getter and setter with no checks. The kind's id and name are held side by side, and nothing here
 * keeps them consistent.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * No constructor is declared, so a new instance has every field null, including priceList.
 */
public class ServiceListVO extends BaseVO{

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "服务种类（smeb_service_kind.id）")
    private Integer serviceKindId;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "英文名称")
    private String nameEn;

    @ApiModelProperty(value = "图片路径")
    private String imgUrl;

    @ApiModelProperty(value = "规格")
    private String specifica;

    @ApiModelProperty(value = "英文规格")
    private String specificaEn;

    @ApiModelProperty(value = "单位")
    private String unit;

    @ApiModelProperty(value = "英文单位")
    private String unitEn;

    /**
     * Float is binary, so 0.1f is stored as about 0.100000001490116; sums of prices can drift in
     * the last digits.
     */
    @ApiModelProperty(value = "展馆结算价")
    private Float innerPrice;

    @ApiModelProperty(value = "价格备注")
    private String priceRemark;

    @ApiModelProperty(value = "英文价格备注")
    private String priceRemarkEn;

    /**
     * Same Float rounding as innerPrice applies to the deposit.
     */
    @ApiModelProperty(value = "押金")
    private Float deposit;

    /**
     * Only 1 and 0 are described, but any Integer or null is accepted.
     */
    @ApiModelProperty(value = "启用(1:是,0:否)")
    private Integer enable;

    @ApiModelProperty(value = "排序")
    private Integer sort;

    @ApiModelProperty(value = "服务种类名")
    private String serviceKindName;

    /**
     * Each element is a ServiceListPriceVO; an empty list and null are both possible and mean
     * different things to callers.
     */
    @ApiModelProperty(value = "自定义价格段")
    private List<ServiceListPriceVO> priceList ;

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public List<ServiceListPriceVO> getPriceList() {
        return priceList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits by the caller show
     * through here.
     */
    public void setPriceList(List<ServiceListPriceVO> priceList) {
        this.priceList = priceList;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getServiceKindId() {
        return serviceKindId;
    }

    public void setServiceKindId(Integer serviceKindId) {
        this.serviceKindId = serviceKindId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSpecifica() {
        return specifica;
    }

    public void setSpecifica(String specifica) {
        this.specifica = specifica;
    }

    public String getSpecificaEn() {
        return specificaEn;
    }

    public void setSpecificaEn(String specificaEn) {
        this.specificaEn = specificaEn;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitEn() {
        return unitEn;
    }

    public void setUnitEn(String unitEn) {
        this.unitEn = unitEn;
    }

    public Float getInnerPrice() {
        return innerPrice;
    }

    public void setInnerPrice(Float innerPrice) {
        this.innerPrice = innerPrice;
    }

    public String getPriceRemark() {
        return priceRemark;
    }

    public void setPriceRemark(String priceRemark) {
        this.priceRemark = priceRemark;
    }

    public String getPriceRemarkEn() {
        return priceRemarkEn;
    }

    public void setPriceRemarkEn(String priceRemarkEn) {
        this.priceRemarkEn = priceRemarkEn;
    }

    public Float getDeposit() {
        return deposit;
    }

    public void setDeposit(Float deposit) {
        this.deposit = deposit;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getServiceKindName() {
        return serviceKindName;
    }

    /**
     * Setting the name does not touch serviceKindId; callers must set both to keep them matched.
     */
    public void setServiceKindName(String serviceKindName) {
        this.serviceKindName = serviceKindName;
    }
}
