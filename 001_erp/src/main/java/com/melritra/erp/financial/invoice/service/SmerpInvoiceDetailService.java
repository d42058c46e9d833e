/*
 * Declares the invoice detail operations: issuing an invoice from a detail, a base record and a
 * list of ids, resetting one order's invoice, changing a detail, and lookups by id, orders,
 * invoices, platform type, model or business name. It also covers binding an order to a free
 * invoice and creating express records for orders.
 */
package com.melritra.erp.financial.invoice.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceBase;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceDetail;

import java.util.List;

public interface SmerpInvoiceDetailService {

	/**
	 * Each method that acts for a user takes its UserSession and declares a checked Exception, so
	 * callers must catch or propagate it.
	 */
	Integer openInvoice(SmerpInvoiceDetail smerpInvoiceDetail,
			SmerpInvoiceBase smerpInvoiceBase, List<Integer> idList,
			UserSession userSession) throws Exception;

	void resetInvoice(Integer invoiceId, Integer orderId);

	List<SmerpInvoiceDetail> findByOrderIds(List<Integer> orderIds);

	/**
	 * 修改抬头
	 * 
	 * @param detail
	 * @return
	 */
	int modify(SmerpInvoiceDetail detail);

	SmerpInvoiceDetail findById(Integer invoiceDetailId);

	List<SmerpInvoiceDetail> findByOrderIdsAndPlatformType(List<Integer> idList,
			Integer platformType);

	List<SmerpInvoiceDetail> selectByModel(SmerpInvoiceDetail model);

	List<SmerpInvoiceDetail> findByInvoiceIds(List<Integer> invoiceIds);


	List<SmerpInvoiceDetail> findFreeInvoice(String businessName);


	void orderBindFreeInvoice(Integer orderId, Integer invoiceId,
			Integer detailLogId, UserSession userSession) throws Exception;


	List<String> openInvoiceAndBatchCreateExpress(SmerpInvoiceDetail smerpInvoiceDetail,
                                                             SmerpInvoiceBase smerpInvoiceBase, List<Integer> idList,
                                                             UserSession userSession) throws Exception;

	List<String> createExpress(List<Integer> orderIdList, UserSession userSession) throws Exception;
}
