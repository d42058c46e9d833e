/*
 * Holds one invoice line (order, amount, issue time, file address, payment log) as a serializable
 * object with Lombok-generated accessors, equals and hashCode.
 */
package com.melritra.erp.dubbo.invoice.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 发票明细查询无分页（实体类）
 *
 */
@Data
public class InvoiceDetailDTO implements Serializable {

    /**
     * Like the other numeric fields, an Integer, so null marks a missing value.
     */
    private Integer id;

    /**
     * 产品类型
     */
    private Integer productType;

    /**
     * 所属平台
     */
    private Integer platformType;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 订单ID
     */
    private Integer orderId;

    /**
     * 开票时间
     */
    private String openInvoiceTime;

    /**
     * 开票金额
     */
    private Integer invoiceAmount;

    /**
     * 发票文件地址
     */
    private String invoiceInformationUrl;

    /**
     * 支付流水ID
     */
    private Integer paymentLogId;
}
