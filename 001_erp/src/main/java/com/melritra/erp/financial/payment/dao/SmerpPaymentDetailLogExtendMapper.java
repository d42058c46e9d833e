/*
 * Declares custom queries and bulk updates for payment detail log rows beyond the basic generated
 * mapper. The @Param names ids, status, openInvoice and invoiceId are the names the mapped
 * statements bind to.
 */
package com.melritra.erp.financial.payment.dao;

import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLogExtend;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpPaymentDetailLogExtendMapper {


    List<SmerpPaymentDetailLogExtend> selectByModel(SmerpPaymentDetailLogExtend paymentDetailLogExtend);

    /**
     * Returns the count of updated rows; the log service implementation discards it.
     */
    int batchModifyStatusByIds(@Param("ids") List<Integer> ids, @Param("status") Integer status);

    int batchModifyOpenInvoiceByIds(@Param("ids") List<Integer> ids, @Param("openInvoice") Integer openInvoice, @Param("invoiceId") Integer invoiceId);

    List<SmerpPaymentDetailLogExtend> listPageByName(SmerpPaymentDetailLogExtend smerpPaymentDetailLog);

    //分组查询*根据订单id
    List<SmerpPaymentDetailLogExtend> pageGroupByOrderId(SmerpPaymentDetailLogExtend paymentDetailLog);
}
