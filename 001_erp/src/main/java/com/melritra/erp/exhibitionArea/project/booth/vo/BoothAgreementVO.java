/*
 * Carries a booth sale's agreement record. It holds the link to the sale, a numeric workflow
 * state, links to the contract, the returned contract and two payment notice letters, plus a
 * status and an agreement number. Every field is a nullable wrapper or string behind a plain
 * getter and setter, with no checks or derived values.
 */
package com.melritra.erp.exhibitionArea.project.booth.vo;

import com.melritra.common.vo.VO;

import io.swagger.annotations.ApiModelProperty;

public class BoothAgreementVO extends VO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "saleId")
    private Integer saleId;

    /**
     * The codes are sparse rather than a sequence, so compare against the listed values instead of
     * ranges. Code 20 marks a rejected discount approval, not a later step.
     */
    @ApiModelProperty(value = "1:合同审核,5:审批通过,6:发送合同，7:合同回传,9:发送回传合同,20:折扣审批拒绝")
    private Integer serviceStates;

    /**
     * Link to the contract as sent, kept apart from the returned copy held in backFileUrl.
     */
    private String fileUrl;

    private String backFileUrl;

    //付款通知函
    private String paymentNotifyUrl;

    @ApiModelProperty(value = "余款通知函")
    private String surplusPaymentNotifyUrl;

    /**
     * Held separately from serviceStates; this class does not define its values.
     */
    private Integer status;

    private String agreementNo;

    public String getSurplusPaymentNotifyUrl() {
        return surplusPaymentNotifyUrl;
    }

    public void setSurplusPaymentNotifyUrl(String surplusPaymentNotifyUrl) {
        this.surplusPaymentNotifyUrl = surplusPaymentNotifyUrl;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSaleId() {
        return saleId;
    }

    public void setSaleId(Integer saleId) {
        this.saleId = saleId;
    }

    public Integer getServiceStates() {
        return serviceStates;
    }

    public void setServiceStates(Integer serviceStates) {
        this.serviceStates = serviceStates;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getBackFileUrl() {
        return backFileUrl;
    }

    public void setBackFileUrl(String backFileUrl) {
        this.backFileUrl = backFileUrl;
    }

    public String getPaymentNotifyUrl() {
        return paymentNotifyUrl;
    }

    public void setPaymentNotifyUrl(String paymentNotifyUrl) {
        this.paymentNotifyUrl = paymentNotifyUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }
}
