/*
 * Bundles invoice data (buyer, tax, recipient, amount, platform) into a serializable object whose
 * accessors, equals, hashCode and toString come from Lombok's @Data; it holds single keys and list
 * keys (detailLogIds, orderNos) side by side, with no rule on which are filled.
 */
package com.melritra.erp.dubbo.invoice.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 发票基础信息表批量查询无分页（实体类）
 *
 */

@Data
public class InvoiceBaseDTO implements Serializable {

    /**
     * Every field is a wrapper or reference type, so an unset value stays null rather than zero.
     */
    private Integer id;

    /**
     * 展商表ID
     */
    private Integer exhibitorId;

    /**
     * 发票明细ID
     */
    private Integer detailLogId;

    /**
     * 订单表ID
     */
    private Integer orderId;

    /**
     * 发票抬头单位名称
     */
    private String businessName;

    /**
     * 发票类型
     */
    private Integer invoiceType;

    /**
     * 纳税人识别号
     */
    private String taxNo;

    /**
     * 纳税人税号
     */
    private String taxpayerNo;

    /**
     * 纳税人类型
     */
    private Integer taxpayerType;

    /**
     * 营业执照url
     */
    private String businessLicenseUrl;

    /**
     * 接收人邮箱
     */
    private String recipientsEmail;

    /**
     * 申请人名称
     */
    private String sponsorName;

    /**
     * 开票金额
     */
    private Integer invoiceAmount;
    /**
     * 所属平台
     */
    private Integer platformType;

    /**
     * Has no description and is passed through as-is; nothing in this class reads or checks it.
     */
    private String openId;

    /**
     * 展商发票明细Id集合
     */
    private List<Integer> detailLogIds;
    /**
     * 订单编号
     */
    private List<String> orderNos;

    /**
     * 开票年度
     */
    private Integer year;
}
