/*
 * Declares the operations on invoice base records: lookups by exhibitor, by a filled-in model, by
 * detail log or by business name, plus insert, selective update and setting a lock status on one
 * record.
 */
package com.melritra.erp.financial.invoice.service;

import com.melritra.erp.financial.invoice.bean.SmerpInvoiceBase;

import java.util.List;

public interface SmerpInvoiceBaseService {

	List<SmerpInvoiceBase> findByExhibitorId(Integer id);

	List<SmerpInvoiceBase> selectByModel(SmerpInvoiceBase smerpInvoiceBase);

	void updateByPrimaryKeySelective(SmerpInvoiceBase smerpInvoiceBase);

	void save(SmerpInvoiceBase smerpInvoiceBase);

	List<SmerpInvoiceBase> findInvoiceBaseByDetailLogId(Integer invoiceDetailLogId);

	List<SmerpInvoiceBase> findInvoiceBaseByBusinessName(String businessName);

	/**
	 * 根据抬头code -基础信息id驳回基础信息
	 *
	 * @param id
	 * @param lockStatusReject
	 * @return
	 */
	boolean rejectedInvoiceBase(Integer id, Integer lockStatusReject);
}
