/*
 * Holds one person's pass record under an exhibitor: exhibitor and booth identifiers, the holder's
 * name and contact details, a pre-registration number, and integer flags for source, charge, card
 * production and pickup. It extends BaseVO and exposes every field through a plain getter and
 * setter pair with no logic between them, so values pass through unchanged and any of them may be
 * null. Swagger annotations document some fields in generated API models.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;

/**
 * No constructor is declared, so the implicit one leaves every field null; each field is a boxed
 * Integer or a String.
 */
public class PassTicketVO extends BaseVO {

    /**
     * Boxed rather than int, so an unset record reports null instead of 0.
     */
    private Integer id;

    // 展商编号
    @ApiModelProperty(value = "展商编号")
    private String exhibitorUniqueNo;

    // 合同公司名
    @ApiModelProperty(value = "合同公司名")
    private String agreementName;

    private String businessName;

    private String boothNo;

    private String name;

    private String phone;

    private String email;

    private String position;

    private String department;

    /**
     * No range or sign is checked, and it stays null until a caller sets it.
     */
    private Integer number;

    // 预登记编号
    @ApiModelProperty(value = "预登记编号")
    private String uniqueNo;

    // 来源类型（1：预申领，2：现场申领）
    @ApiModelProperty(value = "来源类型（1：预申领，2：现场申领）")
    private Integer sourceType;

    // 0免费1收费
    @ApiModelProperty(value = "0免费1收费")
    private Integer isCharge;

    // 制证状态（0：否，1：是）
    @ApiModelProperty(value = "制证状态（0：否，1：是）")
    private Integer isAccredita;

    // 领取状态（0：否，1：是）
    @ApiModelProperty(value = "领取状态（0：否，1：是）")
    private Integer isReceive;

    /**
     * Unlike the flag fields above, no codes are documented for status, so its meaning is set only
     * by callers.
     */
    private Integer status;

    public Integer getSourceType() {
        return sourceType;
    }

    /**
     * Stores the value as given: codes other than 1 and 2, or null, are not rejected here.
     */
    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getIsAccredita() {
        return isAccredita;
    }

    /**
     * Accepts any Integer, not only 0 or 1; the flag's meaning is kept by callers alone.
     */
    public void setIsAccredita(Integer isAccredita) {
        this.isAccredita = isAccredita;
    }

    public Integer getIsReceive() {
        return isReceive;
    }

    /**
     * As with isAccredita, any Integer or null is stored unchanged.
     */
    public void setIsReceive(Integer isReceive) {
        this.isReceive = isReceive;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getExhibitorUniqueNo() {
        return exhibitorUniqueNo;
    }

    public void setExhibitorUniqueNo(String exhibitorUniqueNo) {
        this.exhibitorUniqueNo = exhibitorUniqueNo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public Integer getIsCharge() {
        return isCharge;
    }

    /**
     * Any Integer is stored, so a value such as 2 would pass through even though only 0 and 1 are
     * described.
     */
    public void setIsCharge(Integer isCharge) {
        this.isCharge = isCharge;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getBoothNo() {
        return boothNo;
    }

    public void setBoothNo(String boothNo) {
        this.boothNo = boothNo;
    }
}
