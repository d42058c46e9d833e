/*
 * Bean for the invoicing data kept for an exhibitor and order: business name, tax numbers,
 * address, phone, bank details, license and information URLs, and the recipient's contact data. It
 * also holds the amount, platform type, openId, year, lock and status codes, audit fields and a
 * remark. InvoiceBaseVO mirrors it without the audit fields and remark.
 */
package com.melritra.erp.financial.invoice.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_invoice_base
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpInvoiceBase extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer exhibitorId;

    private Integer detailLogId;

    private Integer orderId;

    private String businessName;

    private Integer invoiceType;

    private String taxNo;

    private String taxpayerNo;

    private Integer taxpayerType;

    private String address;

    private String phone;

    private String bank;

    private String bankCardNo;

    private String businessLicenseUrl;

    private String invoiceInformationUrl;

    private String recipients;

    private String recipientsPhone;

    private String recipientsAddress;

    private String recipientsEmail;

    private String sponsorName;

    private Integer invoiceAmount;

    private Integer platformType;

    private String openId;

    private Integer year;

    /**
     * lockStatus and status are separate Integer codes; this class fixes no meaning or range for
     * either.
     */
    private Integer lockStatus;

    private Integer status;

    private Integer createById;

    private String createBy;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;

    private String remark;
}
