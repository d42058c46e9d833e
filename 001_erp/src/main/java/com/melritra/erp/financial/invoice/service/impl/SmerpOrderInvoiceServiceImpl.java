/*
 * Implements SmerpOrderInvoiceService with the same structure as SmebOrderInvoiceServiceImpl: one
 * Example-based mapper for selects and updates, and an extended mapper for batch insert. Lookups
 * by invoice, orders, detail logs, or order and log all require status ErpConstant.STATUS_NORMAL,
 * while selectByInvoiceIdAndStatus lets the caller choose. nullifyByInvoiceId moves an invoice's
 * links to STATUS_EXCEPTION, after which the normal-status lookups no longer return them.
 */
package com.melritra.erp.financial.invoice.service.impl;

import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.financial.invoice.bean.SmerpOrderInvoice;
import com.melritra.erp.financial.invoice.bean.SmerpOrderInvoiceExample;
import com.melritra.erp.financial.invoice.dao.SmerpOrderInvoiceExtendMapper;
import com.melritra.erp.financial.invoice.dao.SmerpOrderInvoiceMapper;
import com.melritra.erp.financial.invoice.service.SmerpOrderInvoiceService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 发票表--用户订单发票关联表 (smerp_order_invoice)表数据库访问层
 *
 */
@Service
public class SmerpOrderInvoiceServiceImpl implements SmerpOrderInvoiceService {

	/**
	 * Serves every select and both updates in this class.
	 */
	@Autowired
	private SmerpOrderInvoiceMapper orderInvoiceMapper;
	/**
	 * Only batchCreateOrderInvoice uses it.
	 */
	@Autowired
	private SmerpOrderInvoiceExtendMapper orderInvoiceExtendMapper;

	@Override
	public void update(SmerpOrderInvoice smerpOrderInvoice) {
		// Only non-null fields are written to the row with the argument's primary key; a null
		// field leaves that column as it is rather than clearing it.
		orderInvoiceMapper.updateByPrimaryKeySelective(smerpOrderInvoice);
	}

	@Override
	public void batchCreateOrderInvoice(List<SmerpOrderInvoice> list) {
		// CollectionUtils.isEmpty is true for null as well as for an empty list, so both return
		// early and no insert is issued.
		if (CollectionUtils.isEmpty(list)) {
			return;
		}
		orderInvoiceExtendMapper.batchInsert(list);
	}

	@Override
	public void nullifyByInvoiceId(Integer invoiceId) {
		SmerpOrderInvoice oi = new SmerpOrderInvoice();
		// Setting only status makes the selective update change that one column on every link of
		// the invoice; an invoice with no links updates zero rows and raises no error.
		oi.setStatus(ErpConstant.STATUS_EXCEPTION);
		SmerpOrderInvoiceExample example = new SmerpOrderInvoiceExample();
		SmerpOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andInvoiceIdEqualTo(invoiceId);
		orderInvoiceMapper.updateByExampleSelective(oi, example);
	}

	@Override
	public List<SmerpOrderInvoice> selectByInvoiceId(Integer invoiceId) {
		SmerpOrderInvoiceExample example = new SmerpOrderInvoiceExample();
		SmerpOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andInvoiceIdEqualTo(invoiceId);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		return orderInvoiceMapper.selectByExample(example);
	}

	@Override
	public List<SmerpOrderInvoice> selectByOrderIds(List<Integer> orderIds) {
		SmerpOrderInvoiceExample example = new SmerpOrderInvoiceExample();
		SmerpOrderInvoiceExample.Criteria criteria = example.createCriteria();
		// Matches rows whose order id is in the list and whose status is normal; for example,
		// orders 3 and 7 yield the normal links of both in one query.
		criteria.andOrderIdIn(orderIds);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		return orderInvoiceMapper.selectByExample(example);
	}

	@Override
	public List<SmerpOrderInvoice> selectByDetailLogIds(List<Integer> detailLogIds) {
		SmerpOrderInvoiceExample example = new SmerpOrderInvoiceExample();
		SmerpOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andDetailLogIdIn(detailLogIds);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		return orderInvoiceMapper.selectByExample(example);
	}

	@Override
	public List<SmerpOrderInvoice> selectByDetailLogId(Integer detailLogId) {
		// Single-id form of selectByDetailLogIds, with the same normal-status condition.
		SmerpOrderInvoiceExample example = new SmerpOrderInvoiceExample();
		SmerpOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andDetailLogIdEqualTo(detailLogId);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		return orderInvoiceMapper.selectByExample(example);
	}

	@Override
	public List<SmerpOrderInvoice> selectByOrderId(Integer orderId) {
		SmerpOrderInvoiceExample example = new SmerpOrderInvoiceExample();
		SmerpOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andOrderIdEqualTo(orderId);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		return orderInvoiceMapper.selectByExample(example);
	}

	@Override
	public List<SmerpOrderInvoice> selectByOrderIdAndLogId(Integer orderId, Integer detailLogId) {
		SmerpOrderInvoiceExample example = new SmerpOrderInvoiceExample();
		SmerpOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andOrderIdEqualTo(orderId);
		criteria.andDetailLogIdEqualTo(detailLogId);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		return orderInvoiceMapper.selectByExample(example);
	}

	@Override
	public List<SmerpOrderInvoice> selectByInvoiceIdAndStatus(Integer invoiceId, Integer status) {
		// Without the forced normal status, this is the only lookup here that can return nullified
		// links, for example when called with STATUS_EXCEPTION.
		SmerpOrderInvoiceExample example = new SmerpOrderInvoiceExample();
		SmerpOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andInvoiceIdEqualTo(invoiceId);
		criteria.andStatusEqualTo(status);
		return orderInvoiceMapper.selectByExample(example);
	}

}
