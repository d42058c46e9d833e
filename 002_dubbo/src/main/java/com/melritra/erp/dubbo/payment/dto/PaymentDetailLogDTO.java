/*
 * Serializable carrier for one payment detail log record, grouping order, exhibitor, product,
 * amount and invoice-state values in plain fields. Callers fill it through the setters and read it
 * back through the getters. No method checks or converts anything, so every value, null included,
 * is stored and returned exactly as given. Lombok adds equality, hashing and a string form built
 * from the field values.
 */
package com.melritra.erp.dubbo.payment.dto;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

/**
 * Equality and hash codes are computed from the field values, so changing any field after the
 * object is used as a key in a hash-based set or map leaves it filed under a stale hash.
 */
@EqualsAndHashCode
@ToString
public class PaymentDetailLogDTO implements Serializable {
    /**
     * Every field is a boxed or String type, so an unset field reads back as null rather than
     * zero. A caller that unboxes a getter result such as getConfirmMoney() into an int gets a
     * NullPointerException when the field was never set.
     */
    private Integer id;
    private Integer detailId;
    private Integer exhibitorId;
    private String exhibitorUniqueId;
    private Integer orderId;
    private String orderNo;
    private String serialNo;
    private String agreementExhibitName;
    private String payBusinessName;
    private String sponsorBusinessName;
    private Integer productType;
    private Integer platformType;
    private Integer year;
    /**
     * Held as an Integer, so the amount has no fractional part and is limited to the int range. No
     * unit or scale is applied inside this class.
     */
    private Integer confirmMoney;
    /**
     * This and the urgent field below are plain integer codes. The class defines no allowed
     * values, so any integer is accepted.
     */
    private Integer openInvoice;
    private Integer urgentInvoice;
    /**
     * Time values are kept as strings and never parsed here, so their format is whatever the
     * producer writes.
     */
    private String createTime;
    private Integer invoiceBaseId;
    private String openInvoiceTime;
    private String invoiceInformationUrl;

    public Integer getId() {
        return id;
    }

    public Integer getDetailId() {
        return detailId;
    }

    public Integer getExhibitorId() {
        return exhibitorId;
    }

    public String getExhibitorUniqueId() {
        return exhibitorUniqueId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getAgreementExhibitName() {
        return agreementExhibitName;
    }

    public String getPayBusinessName() {
        return payBusinessName;
    }

    public String getSponsorBusinessName() {
        return sponsorBusinessName;
    }

    public Integer getProductType() {
        return productType;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getConfirmMoney() {
        return confirmMoney;
    }

    public Integer getOpenInvoice() {
        return openInvoice;
    }

    public Integer getUrgentInvoice() {
        return urgentInvoice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getInvoiceBaseId() {
        return invoiceBaseId;
    }

    public String getOpenInvoiceTime() {
        return openInvoiceTime;
    }

    public String getInvoiceInformationUrl() {
        return invoiceInformationUrl;
    }

    /**
     * Each setter overwrites its field unconditionally and returns void, so calls cannot be
     * chained.
     */
    public void setId(final Integer id) {
        this.id = id;
    }

    public void setDetailId(final Integer detailId) {
        this.detailId = detailId;
    }

    public void setExhibitorId(final Integer exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setExhibitorUniqueId(final String exhibitorUniqueId) {
        this.exhibitorUniqueId = exhibitorUniqueId;
    }

    public void setOrderId(final Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(final String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSerialNo(final String serialNo) {
        this.serialNo = serialNo;
    }

    public void setAgreementExhibitName(final String agreementExhibitName) {
        this.agreementExhibitName = agreementExhibitName;
    }

    public void setPayBusinessName(final String payBusinessName) {
        this.payBusinessName = payBusinessName;
    }

    public void setSponsorBusinessName(final String sponsorBusinessName) {
        this.sponsorBusinessName = sponsorBusinessName;
    }

    public void setProductType(final Integer productType) {
        this.productType = productType;
    }

    public void setPlatformType(final Integer platformType) {
        this.platformType = platformType;
    }

    public void setYear(final Integer year) {
        this.year = year;
    }

    public void setConfirmMoney(final Integer confirmMoney) {
        this.confirmMoney = confirmMoney;
    }

    public void setOpenInvoice(final Integer openInvoice) {
        this.openInvoice = openInvoice;
    }

    public void setUrgentInvoice(final Integer urgentInvoice) {
        this.urgentInvoice = urgentInvoice;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    public void setInvoiceBaseId(final Integer invoiceBaseId) {
        this.invoiceBaseId = invoiceBaseId;
    }

    public void setOpenInvoiceTime(final String openInvoiceTime) {
        this.openInvoiceTime = openInvoiceTime;
    }

    public void setInvoiceInformationUrl(final String invoiceInformationUrl) {
        this.invoiceInformationUrl = invoiceInformationUrl;
    }
}
