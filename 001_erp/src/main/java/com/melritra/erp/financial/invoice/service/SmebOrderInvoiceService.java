/*
 * Declares the data operations on order-to-invoice link records: creating them in batch, updating
 * one, nullifying every link of an invoice, and lookups by invoice, order, detail log or their
 * combinations.
 */
package com.melritra.erp.financial.invoice.service;

import com.melritra.erp.financial.invoice.bean.SmebOrderInvoice;

import java.util.List;

public interface SmebOrderInvoiceService {

	void update(SmebOrderInvoice orderInvoice);

	void batchCreateOrderInvoice(List<SmebOrderInvoice> list);

	void nullifyByInvoiceId(Integer invoiceId);

	List<SmebOrderInvoice> selectByInvoiceId(Integer id);

	List<SmebOrderInvoice> selectByOrderIds(List<Integer> orderIds);

	List<SmebOrderInvoice> selectByOrderId(Integer orderId);

	List<SmebOrderInvoice> selectByDetailLogIds(List<Integer> detailLogIds);

	List<SmebOrderInvoice> selectByDetailLogId(Integer detailLogId);

	List<SmebOrderInvoice> selectByOrderIdAndLogId(Integer orderId,
			Integer detailLogId);

	/**
	 * Unlike the other lookups, this one takes the status to match from the caller.
	 */
	List<SmebOrderInvoice> selectByInvoiceIdAndstatus(Integer invoiceId,
			Integer status);

}
