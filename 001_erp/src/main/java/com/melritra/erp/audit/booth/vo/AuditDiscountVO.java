/*
 * Describes one discount band of an audit configuration: the band limits, whether an application
 * reason must be given, the booth type it covers and the approvers for that band.
 */
package com.melritra.erp.audit.booth.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel
public class AuditDiscountVO {

    /**
     * Both limits are nullable Integers, and nothing here checks that minDiscount does not exceed
     * maxDiscount.
     */
    @ApiModelProperty("最小折扣")
    private Integer minDiscount;
    @ApiModelProperty("最大折扣")
    private Integer maxDiscount;
    @ApiModelProperty("审批人集合")
    private List<AuditLevelVO> auditLevelVOList;
    /**
     * The accessors are named getWriteApplyReason and setWriteApplyReason, so bean introspection
     * sees the property as writeApplyReason. Because it is a Boolean it may be null, and unboxing
     * a null to boolean throws.
     */
    @ApiModelProperty("是否填写申请原因")
    private Boolean isWriteApplyReason;
    @ApiModelProperty("展位类型 1-标摊 2-光地 0-全部")
    private Integer boothType;

    public Integer getMinDiscount() {
        return minDiscount;
    }

    public void setMinDiscount(Integer minDiscount) {
        this.minDiscount = minDiscount;
    }

    public Integer getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(Integer maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public List<AuditLevelVO> getAuditLevelVOList() {
        return auditLevelVOList;
    }

    public void setAuditLevelVOList(List<AuditLevelVO> auditLevelVOList) {
        this.auditLevelVOList = auditLevelVOList;
    }

    public Boolean getWriteApplyReason() {
        return isWriteApplyReason;
    }

    public void setWriteApplyReason(Boolean writeApplyReason) {
        isWriteApplyReason = writeApplyReason;
    }

	public Integer getBoothType() {
		return boothType;
	}

	public void setBoothType(Integer boothType) {
		this.boothType = boothType;
	}
}
