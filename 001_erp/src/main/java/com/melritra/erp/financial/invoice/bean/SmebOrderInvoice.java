/*
 * Bean linking an invoice to an order, by id and number, and to an exhibitor and detail log, with
 * the amount invoiced, a status and audit fields.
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
 * smeb_order_invoice
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmebOrderInvoice extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer invoiceId;

    private Integer orderId;

    private String orderNo;

    private Integer exhibitorId;

    private Integer detailLogId;

    /**
     * Boxed Integer: null means unset rather than zero, so code summing these must handle null
     * before unboxing.
     */
    private Integer invoiceAmount;

    private Integer status;

    private Integer createById;

    private String createBy;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
