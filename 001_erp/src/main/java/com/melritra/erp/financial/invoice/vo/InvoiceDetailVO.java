/*
 * View of one invoice detail: the fields of SmerpInvoiceDetail without audit fields and remark,
 * plus agreementExhibitName, which the bean lacks.
 */
package com.melritra.erp.financial.invoice.vo;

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
public class InvoiceDetailVO extends BaseVO {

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
     * Text form of the bean's Date openInvoiceTime; its format is decided wherever the conversion
     * happens, not here.
     */
    private String openInvoiceTime;

    private String agreementExhibitName;
}
