/*
 * View of a payment detail log: the fields of SmerpPaymentDetailLog without its audit fields. It
 * adds the product name, paid and unpaid amounts, and the id, business name and type of the
 * related invoice base.
 */
package com.melritra.erp.financial.payment.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class PaymentDetailLogVO extends BaseVO {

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

    private Integer invoiceId;

    private Integer status;

    private String reason;

    private String productName;

    /**
     * paidAmount and unpaidAmount are separate fields; this class does not keep them consistent
     * with confirmMoney or with each other.
     */
    private Integer paidAmount;

    private Integer unpaidAmount;

    private String invoiceBaseBusinessName;

    private Integer invoiceBaseId;

    private Integer invoiceBaseType;
}
