/*
 * Summarises the booth deal under audit for display: the exhibitor, the hall and booth, the booth
 * type and areas, the original and actual amounts, the discount, a special approval reason and the
 * audit content. It extends BaseVO and adds only plain fields with direct accessors. The two
 * booth-specific audit views extend it with a details list.
 */
package com.melritra.erp.audit.booth.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class AuditVO extends BaseVO{

	@ApiModelProperty("展商名称")
    private String exhibitorName;
	
	@ApiModelProperty("展馆")
    private String hall;
	
	@ApiModelProperty("展位号")
    private String booth;
	
	/**
	 * Only 1 and 2 are listed here; the 0 that means all booth types belongs to the configuration
	 * classes.
	 */
	@ApiModelProperty("展位类型(1:标摊,2:光地)") 
    private Integer boothType;
	
	/**
	 * Areas are Doubles in square metres, while amounts and discount are whole Integers, so a
	 * fractional amount has to be rounded before it is set.
	 */
	@ApiModelProperty("展位面积(单位:平方米)") 
    private Double boothArea;
	
	@ApiModelProperty("赠送面积(单位:平方米)") 
    private Double boothGiveArea;
	
	@ApiModelProperty("原价") 
    private Integer amount;
	
	@ApiModelProperty("实际金额") 
    private Integer actualAmount;
	
	@ApiModelProperty("折扣") 
    private Integer discount;
	
	/**
	 * The field and its accessors use the spelling speaciallyApplyReason, which also fixes the
	 * bean property name. BoothAuditDetailVO uses the same spelling.
	 */
	@ApiModelProperty("特批原因") 
    private String speaciallyApplyReason;
	
	@ApiModelProperty("审批内容") 
    private String auditContent;

	public String getExhibitorName() {
		return exhibitorName;
	}

	public void setExhibitorName(String exhibitorName) {
		this.exhibitorName = exhibitorName;
	}

	public String getHall() {
		return hall;
	}

	public void setHall(String hall) {
		this.hall = hall;
	}

	public String getBooth() {
		return booth;
	}

	public void setBooth(String booth) {
		this.booth = booth;
	}

	public Integer getBoothType() {
		return boothType;
	}

	public void setBoothType(Integer boothType) {
		this.boothType = boothType;
	}

	public Double getBoothArea() {
		return boothArea;
	}

	public void setBoothArea(Double boothArea) {
		this.boothArea = boothArea;
	}

	public Double getBoothGiveArea() {
		return boothGiveArea;
	}

	public void setBoothGiveArea(Double boothGiveArea) {
		this.boothGiveArea = boothGiveArea;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public Integer getActualAmount() {
		return actualAmount;
	}

	public void setActualAmount(Integer actualAmount) {
		this.actualAmount = actualAmount;
	}

	public Integer getDiscount() {
		return discount;
	}

	public void setDiscount(Integer discount) {
		this.discount = discount;
	}
	public String getSpeaciallyApplyReason() {
		return speaciallyApplyReason;
	}

	public void setSpeaciallyApplyReason(String speaciallyApplyReason) {
		this.speaciallyApplyReason = speaciallyApplyReason;
	}

	public String getAuditContent() {
		return auditContent;
	}

	public void setAuditContent(String auditContent) {
		this.auditContent = auditContent;
	}
}
