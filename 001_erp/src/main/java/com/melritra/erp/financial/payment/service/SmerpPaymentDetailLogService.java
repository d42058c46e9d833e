/*
 * Defines the operations on payment detail log entries. They cover lookups by order, id, invoice
 * or filter model, bulk changes to status and invoice flags, and paged or grouped listings.
 * Rolling back a single entry is the one operation that also changes the order it belongs to.
 */
package com.melritra.erp.financial.payment.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exception.BizException;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLog;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLogExtend;

import java.util.List;

public interface SmerpPaymentDetailLogService {

    List<SmerpPaymentDetailLogExtend> selectByModel(SmerpPaymentDetailLogExtend paymentDetailLog);

    List<SmerpPaymentDetailLog> selectByModel(SmerpPaymentDetailLog log);

    void batchModifyStatusByIds(List<Integer> ids, Integer status);


    void createLog(SmerpPaymentDetailLog log);

    SmerpPaymentDetailLog findById(Integer id);

    /**
     * Reverses one entry against the order of the given platform type. It throws BizException when
     * the entry is already in exception status or has invoices linked to it.
     */
    void rollbackPaymentDetailLogId(Integer id,Integer platformType, UserSession userSession) throws BizException;


    List<SmerpPaymentDetailLog> findByOrderIds(List<Integer> orderIds, Integer openInvoice, Integer status);

    List<SmerpPaymentDetailLog> findByOrderIdAndPType(Integer orderId, Integer platFormType);

    List<SmerpPaymentDetailLog> findByIds(List<Integer> ids);

    void batchModifyOpenInvoiceByIds(List<Integer> ids, Integer openInvoice, Integer invoiceId);

    void updateByPrimaryKeySelective(SmerpPaymentDetailLog smerpPaymentDetailLog);

    List<SmerpPaymentDetailLogExtend> listPageByName(SmerpPaymentDetailLogExtend smerpPaymentDetailLog);


    /**
     * The page number and size come from the pageNum and pageSize fields of the model itself.
     */
    PageInfo<SmerpPaymentDetailLogExtend> pageGroupByOrderId(SmerpPaymentDetailLogExtend smerpPaymentDetailLog);

    List<SmerpPaymentDetailLog> listByInvoiceDetailId(Integer invoiceId);

    List<SmerpPaymentDetailLog> listByInvoiceOrderId(Integer orderId);
}
