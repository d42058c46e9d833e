/*
 * Bean for one invoice tied to an order and payment log, with its amount, document URL, and
 * recipient data. It also holds the express id and tracking number of its shipment, when it was
 * opened, a status, audit fields and a remark.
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
 * smerp_invoice_detail
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpInvoiceDetail extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String businessName;

    private Integer productType;

    private Integer platformType;

    private Integer orderId;

    private String orderNo;

    private Integer paymentLogId;

    private Integer invoiceAmount;

    private String invoiceInformationUrl;

    private String recipients;

    private String recipientsPhone;

    private String recipientsAddress;

    private Integer expressId;

    private String trackNo;

    private Integer status;

    /**
     * A Date here but a String in InvoiceDetailVO, so copying between the two needs an explicit
     * conversion.
     */
    private Date openInvoiceTime;

    private Integer createById;

    private String createBy;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;

    private String remark;
}
