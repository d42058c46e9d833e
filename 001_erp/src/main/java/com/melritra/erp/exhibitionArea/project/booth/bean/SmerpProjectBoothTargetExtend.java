/*
 * Carries a booth-target record together with extra fields that other queries fill in alongside
 * it: project and parent-project names, exhibition name, id, year and session, audit-list data,
 * booth-fee prices and advance-payment settings. Every added field is a String or a wrapper
 * Integer, so any of them can stay null when the loading view does not supply it. Swagger
 * annotations describe each field for API documentation. Equality, hashing and the text form are
 * written out by hand over exactly the eighteen fields declared here. They use the canEqual
 * pattern so that comparisons with subclass instances give the same answer in both directions.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Registers the class as a documented API model; its fields are listed through the
 * ApiModelProperty annotations below.
 */
@ApiModel
public class SmerpProjectBoothTargetExtend extends SmerpProjectBoothTarget {

    /**
     * The fields down to number are described as redundant: they repeat values held by related
     * project and exhibition records. They are only as current as the query that filled them,
     * because nothing in this class refreshes them.
     */
    @ApiModelProperty(value = "项目名称 冗余 ")
    private String name;
    @ApiModelProperty(value = "父级项目名称 冗余")
    private String parentName;
    @ApiModelProperty(value = "展会名称 冗余")
    private String exhibitName;
    @ApiModelProperty(value = "展会ID 冗余")
    private Integer exhibitId;
    @ApiModelProperty(value = "年份 冗余")
    private String year;
    /**
     * Session number is held as a String, so equals compares it as text: "8" and "08" count as
     * different values.
     */
    @ApiModelProperty(value = "届数 冗余")
    private String number;
    /**
     * 审批人（用于审批列表）
     */
    @ApiModelProperty(value = "审批人（用于审批列表）")
    private String auditUser;
    /**
     * 父级项目id 冗余
     */
    @ApiModelProperty(value = "父级项目ID 冗余")
    private Integer parentId;
    /**
     * 审批类型（用于审批列表）
     */
    @ApiModelProperty(value = "审批类型（用于审批列表）")
    private Integer auditType;
    /**
     * 光地价格（用于配置展位费）
     */
    @ApiModelProperty(value = "光地价格（用于配置展位费）")
    private Integer lightLandManagementsFees;
    /**
     * 负责人id（用于配置展位费）
     */
    @ApiModelProperty(value = "负责人Id（用于配置展位费）")
    private Integer dutyId;
    /**
     * 负责人（用于配置展位费）
     */
    @ApiModelProperty(value = "负责人（用于配置展位费）")
    private String dutyName;
    /**
     * 标摊管理费单价（用于配置展位费）
     */
    @ApiModelProperty(value = "标摊管理费单价（用于配置展位费）")
    private Integer stallUnitManagementsFees;
    /**
     * 光地管理费价格（用于配置展位费）
     */
    @ApiModelProperty(value = "光地管理费价格（用于配置展位费）")
    private Integer lightLandUnitPrice;
    /**
     * 标摊单价（用于配置展位费）
     */
    @ApiModelProperty(value = "标摊单价（用于配置展位费）")
    private Integer stallUnitPrice;
    /**
     * The price and fee fields above are whole Integers with no unit recorded here, so they cannot
     * hold fractional amounts directly. priceConfigId and payRatioConfigId are ids of
     * configuration records. advanceRatio has no range check in this class.
     */
    @ApiModelProperty(value = "展位费Id（用于配置展位费,不为空时在编辑时作为展位费id传）")
    private Integer priceConfigId;
    /**
     * 预付款比例（用于配置预付款列表）
     */
    @ApiModelProperty(value = "预付款比例（用于配置预付款列表）")
    private Integer advanceRatio;
    /**
     * 预付款id（用于配置预付款）
     */
    @ApiModelProperty(value = "预付款Id（用于配置预付款）")
    private Integer payRatioConfigId;

    /**
     * Getters return the stored reference unchanged and may return null, since no field is given a
     * default. equals, hashCode and toString read through these getters, so a subclass that
     * overrides one changes all three.
     */
    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }

    public String getExhibitName() {
        return exhibitName;
    }

    public Integer getExhibitId() {
        return exhibitId;
    }

    public String getYear() {
        return year;
    }

    public String getNumber() {
        return number;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public Integer getParentId() {
        return parentId;
    }

    public Integer getAuditType() {
        return auditType;
    }

    public Integer getLightLandManagementsFees() {
        return lightLandManagementsFees;
    }

    public Integer getDutyId() {
        return dutyId;
    }

    public String getDutyName() {
        return dutyName;
    }

    public Integer getStallUnitManagementsFees() {
        return stallUnitManagementsFees;
    }

    public Integer getLightLandUnitPrice() {
        return lightLandUnitPrice;
    }

    public Integer getStallUnitPrice() {
        return stallUnitPrice;
    }

    public Integer getPriceConfigId() {
        return priceConfigId;
    }

    public Integer getAdvanceRatio() {
        return advanceRatio;
    }

    public Integer getPayRatioConfigId() {
        return payRatioConfigId;
    }

    /**
     * Setters store the given value as is, null included; no validation of ids, prices or ratios
     * happens here.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setExhibitName(String exhibitName) {
        this.exhibitName = exhibitName;
    }

    public void setExhibitId(Integer exhibitId) {
        this.exhibitId = exhibitId;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }

    public void setLightLandManagementsFees(Integer lightLandManagementsFees) {
        this.lightLandManagementsFees = lightLandManagementsFees;
    }

    public void setDutyId(Integer dutyId) {
        this.dutyId = dutyId;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public void setStallUnitManagementsFees(Integer stallUnitManagementsFees) {
        this.stallUnitManagementsFees = stallUnitManagementsFees;
    }

    public void setLightLandUnitPrice(Integer lightLandUnitPrice) {
        this.lightLandUnitPrice = lightLandUnitPrice;
    }

    public void setStallUnitPrice(Integer stallUnitPrice) {
        this.stallUnitPrice = stallUnitPrice;
    }

    public void setPriceConfigId(Integer priceConfigId) {
        this.priceConfigId = priceConfigId;
    }

    public void setAdvanceRatio(Integer advanceRatio) {
        this.advanceRatio = advanceRatio;
    }

    public void setPayRatioConfigId(Integer payRatioConfigId) {
        this.payRatioConfigId = payRatioConfigId;
    }

    /**
     * Two objects are equal when they pass the type and canEqual checks and all eighteen fields
     * declared in this class match pairwise. Any two nulls count as a match.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself, so the field-by-field comparison is
        // skipped.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof SmerpProjectBoothTargetExtend)) return false;
        final SmerpProjectBoothTargetExtend other = (SmerpProjectBoothTargetExtend) o;
        // Asks the other object, not this one, whether it accepts the comparison. If a subclass
        // overrides canEqual to accept only its own type, then base.equals(sub) and
        // sub.equals(base) both return false, and the result stays symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        // Null-safe comparison used for every field. If this name is null, the objects match only
        // when the other name is also null. Otherwise String.equals decides, so "A" against null
        // gives false, not an exception.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$parentName = this.getParentName();
        final Object other$parentName = other.getParentName();
        if (this$parentName == null ? other$parentName != null : !this$parentName.equals(other$parentName))
            return false;
        final Object this$exhibitName = this.getExhibitName();
        final Object other$exhibitName = other.getExhibitName();
        if (this$exhibitName == null ? other$exhibitName != null : !this$exhibitName.equals(other$exhibitName))
            return false;
        final Object this$exhibitId = this.getExhibitId();
        final Object other$exhibitId = other.getExhibitId();
        // Integer fields compare by value through Integer.equals, so two distinct Integer objects
        // both holding 500 are equal even where == on the references would be false.
        if (this$exhibitId == null ? other$exhibitId != null : !this$exhibitId.equals(other$exhibitId)) return false;
        final Object this$year = this.getYear();
        final Object other$year = other.getYear();
        if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
        final Object this$number = this.getNumber();
        final Object other$number = other.getNumber();
        if (this$number == null ? other$number != null : !this$number.equals(other$number)) return false;
        final Object this$auditUser = this.getAuditUser();
        final Object other$auditUser = other.getAuditUser();
        if (this$auditUser == null ? other$auditUser != null : !this$auditUser.equals(other$auditUser)) return false;
        final Object this$parentId = this.getParentId();
        final Object other$parentId = other.getParentId();
        if (this$parentId == null ? other$parentId != null : !this$parentId.equals(other$parentId)) return false;
        final Object this$auditType = this.getAuditType();
        final Object other$auditType = other.getAuditType();
        if (this$auditType == null ? other$auditType != null : !this$auditType.equals(other$auditType)) return false;
        final Object this$lightLandManagementsFees = this.getLightLandManagementsFees();
        final Object other$lightLandManagementsFees = other.getLightLandManagementsFees();
        if (this$lightLandManagementsFees == null ? other$lightLandManagementsFees != null : !this$lightLandManagementsFees.equals(other$lightLandManagementsFees))
            return false;
        final Object this$dutyId = this.getDutyId();
        final Object other$dutyId = other.getDutyId();
        if (this$dutyId == null ? other$dutyId != null : !this$dutyId.equals(other$dutyId)) return false;
        final Object this$dutyName = this.getDutyName();
        final Object other$dutyName = other.getDutyName();
        if (this$dutyName == null ? other$dutyName != null : !this$dutyName.equals(other$dutyName)) return false;
        final Object this$stallUnitManagementsFees = this.getStallUnitManagementsFees();
        final Object other$stallUnitManagementsFees = other.getStallUnitManagementsFees();
        if (this$stallUnitManagementsFees == null ? other$stallUnitManagementsFees != null : !this$stallUnitManagementsFees.equals(other$stallUnitManagementsFees))
            return false;
        final Object this$lightLandUnitPrice = this.getLightLandUnitPrice();
        final Object other$lightLandUnitPrice = other.getLightLandUnitPrice();
        if (this$lightLandUnitPrice == null ? other$lightLandUnitPrice != null : !this$lightLandUnitPrice.equals(other$lightLandUnitPrice))
            return false;
        final Object this$stallUnitPrice = this.getStallUnitPrice();
        final Object other$stallUnitPrice = other.getStallUnitPrice();
        if (this$stallUnitPrice == null ? other$stallUnitPrice != null : !this$stallUnitPrice.equals(other$stallUnitPrice))
            return false;
        final Object this$priceConfigId = this.getPriceConfigId();
        final Object other$priceConfigId = other.getPriceConfigId();
        if (this$priceConfigId == null ? other$priceConfigId != null : !this$priceConfigId.equals(other$priceConfigId))
            return false;
        final Object this$advanceRatio = this.getAdvanceRatio();
        final Object other$advanceRatio = other.getAdvanceRatio();
        if (this$advanceRatio == null ? other$advanceRatio != null : !this$advanceRatio.equals(other$advanceRatio))
            return false;
        final Object this$payRatioConfigId = this.getPayRatioConfigId();
        final Object other$payRatioConfigId = other.getPayRatioConfigId();
        if (this$payRatioConfigId == null ? other$payRatioConfigId != null : !this$payRatioConfigId.equals(other$payRatioConfigId))
            return false;
        // Reached only when every field matched. Fields declared in SmerpProjectBoothTarget are
        // not compared, so two objects that differ only there are still equal.
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass that adds fields to its own equals
     * must override this again, or instances of this class would report themselves equal to it.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof SmerpProjectBoothTargetExtend;
    }

    /**
     * Combines the same eighteen fields, in the same order, as equals, so equal objects always get
     * equal hash codes. Superclass fields are left out here as well, matching equals.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, with 43 used
        // for a null field. Because the result depends on field order, swapping two values changes
        // the hash.
        final int PRIME = 59;
        int result = 1;
        final Object $name = this.getName();
        // Worked example: with name and parentName both null, the result goes from 1 to 1*59+43 =
        // 102, then to 102*59+43 = 6061. A non-null field adds its own hashCode instead of 43.
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $parentName = this.getParentName();
        result = result * PRIME + ($parentName == null ? 43 : $parentName.hashCode());
        final Object $exhibitName = this.getExhibitName();
        result = result * PRIME + ($exhibitName == null ? 43 : $exhibitName.hashCode());
        final Object $exhibitId = this.getExhibitId();
        result = result * PRIME + ($exhibitId == null ? 43 : $exhibitId.hashCode());
        final Object $year = this.getYear();
        result = result * PRIME + ($year == null ? 43 : $year.hashCode());
        final Object $number = this.getNumber();
        result = result * PRIME + ($number == null ? 43 : $number.hashCode());
        final Object $auditUser = this.getAuditUser();
        result = result * PRIME + ($auditUser == null ? 43 : $auditUser.hashCode());
        final Object $parentId = this.getParentId();
        result = result * PRIME + ($parentId == null ? 43 : $parentId.hashCode());
        final Object $auditType = this.getAuditType();
        result = result * PRIME + ($auditType == null ? 43 : $auditType.hashCode());
        final Object $lightLandManagementsFees = this.getLightLandManagementsFees();
        result = result * PRIME + ($lightLandManagementsFees == null ? 43 : $lightLandManagementsFees.hashCode());
        final Object $dutyId = this.getDutyId();
        result = result * PRIME + ($dutyId == null ? 43 : $dutyId.hashCode());
        final Object $dutyName = this.getDutyName();
        result = result * PRIME + ($dutyName == null ? 43 : $dutyName.hashCode());
        final Object $stallUnitManagementsFees = this.getStallUnitManagementsFees();
        result = result * PRIME + ($stallUnitManagementsFees == null ? 43 : $stallUnitManagementsFees.hashCode());
        final Object $lightLandUnitPrice = this.getLightLandUnitPrice();
        result = result * PRIME + ($lightLandUnitPrice == null ? 43 : $lightLandUnitPrice.hashCode());
        final Object $stallUnitPrice = this.getStallUnitPrice();
        result = result * PRIME + ($stallUnitPrice == null ? 43 : $stallUnitPrice.hashCode());
        final Object $priceConfigId = this.getPriceConfigId();
        result = result * PRIME + ($priceConfigId == null ? 43 : $priceConfigId.hashCode());
        final Object $advanceRatio = this.getAdvanceRatio();
        result = result * PRIME + ($advanceRatio == null ? 43 : $advanceRatio.hashCode());
        final Object $payRatioConfigId = this.getPayRatioConfigId();
        result = result * PRIME + ($payRatioConfigId == null ? 43 : $payRatioConfigId.hashCode());
        // Repeated multiplication overflows int after a few fields. Java wraps the value silently,
        // so negative hash codes are normal, and they stay consistent between calls as long as the
        // fields do not change.
        return result;
    }

    /**
     * Lists only this class's fields, in declaration order. String concatenation prints null
     * fields as the text "null". The superclass's toString output is not included.
     */
    @Override
    public String toString() {
        // Concatenation calls each getter once; with eighteen fields this builds a single long
        // line, which suits log output better than display.
        return "SmerpProjectBoothTargetExtend(name=" + this.getName() + ", parentName=" + this.getParentName() + ", exhibitName=" + this.getExhibitName() + ", exhibitId=" + this.getExhibitId() + ", year=" + this.getYear() + ", number=" + this.getNumber() + ", auditUser=" + this.getAuditUser() + ", parentId=" + this.getParentId() + ", auditType=" + this.getAuditType() + ", lightLandManagementsFees=" + this.getLightLandManagementsFees() + ", dutyId=" + this.getDutyId() + ", dutyName=" + this.getDutyName() + ", stallUnitManagementsFees=" + this.getStallUnitManagementsFees() + ", lightLandUnitPrice=" + this.getLightLandUnitPrice() + ", stallUnitPrice=" + this.getStallUnitPrice() + ", priceConfigId=" + this.getPriceConfigId() + ", advanceRatio=" + this.getAdvanceRatio() + ", payRatioConfigId=" + this.getPayRatioConfigId() + ")";
    }
}
