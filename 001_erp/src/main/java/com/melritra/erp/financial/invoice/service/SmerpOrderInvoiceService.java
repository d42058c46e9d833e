/*
 * Declares the same operations as SmebOrderInvoiceService for a second order-to-invoice link
 * table: batch creation, single update, nullifying every link of an invoice, and lookups by
 * invoice, order, detail log, their combinations, or an invoice with a chosen status.
 */
package com.melritra.erp.financial.invoice.service;

import com.melritra.erp.financial.invoice.bean.SmerpOrderInvoice;

import java.util.List;

public interface SmerpOrderInvoiceService {

	void update(SmerpOrderInvoice orderInvoice);

	void batchCreateOrderInvoice(List<SmerpOrderInvoice> list);

	void nullifyByInvoiceId(Integer invoiceId);

	List<SmerpOrderInvoice> selectByInvoiceId(Integer id);

	List<SmerpOrderInvoice> selectByOrderIds(List<Integer> orderIds);

	List<SmerpOrderInvoice> selectByDetailLogIds(List<Integer> detailLogIds);

	List<SmerpOrderInvoice> selectByDetailLogId(Integer detailLogId);

	List<SmerpOrderInvoice> selectByOrderId(Integer orderId);

	List<SmerpOrderInvoice> selectByOrderIdAndLogId(Integer orderId,
			Integer detailLogId);

	List<SmerpOrderInvoice> selectByInvoiceIdAndStatus(Integer invoiceId,
			Integer status);
}
