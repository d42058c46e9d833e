/*
 * Implements SmebOrderInvoiceService with two MyBatis mappers: an Example-based mapper for selects
 * and updates, and an extended mapper used only for batch insert. Every lookup except
 * selectByInvoiceIdAndstatus adds a status equal to ErpConstant.STATUS_NORMAL. nullifyByInvoiceId
 * sets matching rows to ErpConstant.STATUS_EXCEPTION, so a nullified link stays in the table but
 * drops out of those lookups.
 */
package com.melritra.erp.financial.invoice.service.impl;

import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.financial.invoice.bean.SmebOrderInvoice;
import com.melritra.erp.financial.invoice.bean.SmebOrderInvoiceExample;
import com.melritra.erp.financial.invoice.dao.SmebOrderInvoiceExtendMapper;
import com.melritra.erp.financial.invoice.dao.SmebOrderInvoiceMapper;
import com.melritra.erp.financial.invoice.service.SmebOrderInvoiceService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 电商发票表--用户订单发票关联表 (smeb_order_invoice)表数据库访问层
 *
 */
@Service
public class SmebOrderInvoiceServiceImpl implements SmebOrderInvoiceService {

	/**
	 * Serves the primary-key update, the example-based update and every select in this class.
	 */
	@Autowired
	private SmebOrderInvoiceMapper orderInvoiceMapper;
	/**
	 * Used only by batchCreateOrderInvoice for its multi-row insert.
	 */
	@Autowired
	private SmebOrderInvoiceExtendMapper orderInvoiceExtendMapper;

	/**
	 * Selective update: only non-null fields of the argument are written, to the row matched by
	 * its primary key, so the key must be set.
	 */
	@Override
	public void update(SmebOrderInvoice smebOrderInvoice) {
		orderInvoiceMapper.updateByPrimaryKeySelective(smebOrderInvoice);
	}

	@Override
	public void batchCreateOrderInvoice(List<SmebOrderInvoice> list) {
		// A null or empty list returns without touching the database, so batchInsert never
		// receives an empty list.
		if (CollectionUtils.isEmpty(list)) {
			return;
		}
		orderInvoiceExtendMapper.batchInsert(list);
	}

	@Override
	public void nullifyByInvoiceId(Integer invoiceId) {
		// The record carries only the new status, and updateByExampleSelective writes just
		// non-null fields, so each link of the invoice changes status and keeps its other columns.
		SmebOrderInvoice oi = new SmebOrderInvoice();
		oi.setStatus(ErpConstant.STATUS_EXCEPTION);
		SmebOrderInvoiceExample example = new SmebOrderInvoiceExample();
		SmebOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andInvoiceIdEqualTo(invoiceId);
		orderInvoiceMapper.updateByExampleSelective(oi, example);
	}

	@Override
	public List<SmebOrderInvoice> selectByInvoiceId(Integer invoiceId) {
		SmebOrderInvoiceExample example = new SmebOrderInvoiceExample();
		SmebOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andInvoiceIdEqualTo(invoiceId);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		return orderInvoiceMapper.selectByExample(example);
	}

	/**
	 * The caller picks the status, so this can return links that nullifyByInvoiceId marked with
	 * STATUS_EXCEPTION, which selectByInvoiceId hides.
	 */
	@Override
	public List<SmebOrderInvoice> selectByInvoiceIdAndstatus(Integer invoiceId, Integer status) {
		SmebOrderInvoiceExample example = new SmebOrderInvoiceExample();
		SmebOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andInvoiceIdEqualTo(invoiceId);
		criteria.andStatusEqualTo(status);
		return orderInvoiceMapper.selectByExample(example);
	}

	/**
	 * Matches any of the given order ids, still limited to normal status; for example, ids 3 and 7
	 * return the normal links of both orders in one query.
	 */
	@Override
	public List<SmebOrderInvoice> selectByOrderIds(List<Integer> orderIds) {
		SmebOrderInvoiceExample example = new SmebOrderInvoiceExample();
		SmebOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andOrderIdIn(orderIds);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		return orderInvoiceMapper.selectByExample(example);
	}

	@Override
	public List<SmebOrderInvoice> selectByDetailLogIds(List<Integer> detailLogIds) {
		SmebOrderInvoiceExample example = new SmebOrderInvoiceExample();
		SmebOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andDetailLogIdIn(detailLogIds);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		return orderInvoiceMapper.selectByExample(example);
	}

	@Override
	public List<SmebOrderInvoice> selectByDetailLogId(Integer detailLogId) {
		SmebOrderInvoiceExample example = new SmebOrderInvoiceExample();
		SmebOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andDetailLogIdEqualTo(detailLogId);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		return orderInvoiceMapper.selectByExample(example);
	}

	@Override
	public List<SmebOrderInvoice> selectByOrderId(Integer orderId) {
		SmebOrderInvoiceExample example = new SmebOrderInvoiceExample();
		SmebOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andOrderIdEqualTo(orderId);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		return orderInvoiceMapper.selectByExample(example);
	}

	/**
	 * Same conditions as selectByOrderId plus an equal detail log id; all conditions on one
	 * Criteria are ANDed, so the order they are added in does not matter.
	 */
	@Override
	public List<SmebOrderInvoice> selectByOrderIdAndLogId(Integer orderId, Integer detailLogId) {
		SmebOrderInvoiceExample example = new SmebOrderInvoiceExample();
		SmebOrderInvoiceExample.Criteria criteria = example.createCriteria();
		criteria.andOrderIdEqualTo(orderId);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		criteria.andDetailLogIdEqualTo(detailLogId);
		return orderInvoiceMapper.selectByExample(example);
	}

}
