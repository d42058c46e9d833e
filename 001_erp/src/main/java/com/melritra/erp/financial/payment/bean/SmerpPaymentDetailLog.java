/*
 * Bean linking a payment detail, by detailId and serialNo, to one order with the amount confirmed.
 * It also holds the exhibit and payer names, product and platform types, year, open and urgent
 * invoice flags, invoice id, status, reason and audit fields.
 */
package com.melritra.erp.financial.payment.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_payment_detail_log
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpPaymentDetailLog extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer detailId;

    private Integer orderId;

    private String orderNo;

    private String serialNo;

    private String agreementExhibitName;

    private String payBusinessName;

    private Integer productType;

    private Integer platformType;

    private Integer year;

    private Integer confirmMoney;

    private Integer openInvoice;

    private Integer urgentInvoice;

    /**
     * Boxed Integer that stays null until set; SmerpPaymentDetailLogExample can select rows by it.
     */
    private Integer invoiceId;

    private Integer status;

    private String reason;

    private Integer createById;

    private String createBy;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
