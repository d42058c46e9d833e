/*
 * Implements SmerpInvoiceBaseService over one MyBatis mapper. Lookups by exhibitor or model go
 * through selectByModel, which forces the normal status. Lookups by detail log or business name
 * use example criteria with no status condition. rejectedInvoiceBase changes only the lock status
 * of the matching record.
 */
package com.melritra.erp.financial.invoice.service.impl;

import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceBase;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceBaseExample;
import com.melritra.erp.financial.invoice.dao.SmerpInvoiceBaseMapper;
import com.melritra.erp.financial.invoice.service.SmerpInvoiceBaseService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 客商发票基础信息表 (smerp_invoice_base)表数据库访问层
 *
 */
@Service
public class SmerpInvoiceBaseServiceImpl implements SmerpInvoiceBaseService {

	@Autowired
	private SmerpInvoiceBaseMapper invoiceBaseMapper;

	@Override
	public List<SmerpInvoiceBase> findByExhibitorId(Integer exhibitorId) {
		// Builds a probe with only the exhibitor id set and reuses selectByModel, so the
		// normal-status filter applies here too.
		SmerpInvoiceBase invoiceBase = new SmerpInvoiceBase();
		invoiceBase.setExhibitorId(exhibitorId);

		List<SmerpInvoiceBase> list = this.selectByModel(invoiceBase);
		return list;
	}

	@Override
	public List<SmerpInvoiceBase> selectByModel(SmerpInvoiceBase model) {
		// Overwrites the caller's model status with STATUS_NORMAL before querying, so the passed
		// object is changed and any status the caller set is ignored.
		model.setStatus(ErpConstant.STATUS_NORMAL);
		return invoiceBaseMapper.selectByModel(model);
	}

	@Override
	public void updateByPrimaryKeySelective(SmerpInvoiceBase model) {
		invoiceBaseMapper.updateByPrimaryKeySelective(model);
	}

	@Override
	public void save(SmerpInvoiceBase model) {
		invoiceBaseMapper.insertSelective(model);
	}

	@Override
	public List<SmerpInvoiceBase> findInvoiceBaseByDetailLogId(Integer detailLogId) {
		// No status condition, so rows of every status are returned, unlike findByExhibitorId.
		SmerpInvoiceBaseExample example = new SmerpInvoiceBaseExample();
		SmerpInvoiceBaseExample.Criteria criteria = example.createCriteria();
		criteria.andDetailLogIdEqualTo(detailLogId);
		return invoiceBaseMapper.selectByExample(example);
	}

	@Override
	public List<SmerpInvoiceBase> findInvoiceBaseByBusinessName(String businessName) {
		SmerpInvoiceBaseExample example = new SmerpInvoiceBaseExample();
		SmerpInvoiceBaseExample.Criteria criteria = example.createCriteria();
		criteria.andBusinessNameEqualTo(businessName);
		return invoiceBaseMapper.selectByExample(example);
	}

    /**
     * 根据抬头code -基础信息id驳回基础信息
     *
     * @param id
     * @param lockStatusReject
     * @return
     */
    @Override
    public boolean rejectedInvoiceBase(Integer id, Integer lockStatusReject) {
        // Only lockStatus is set, so the selective update leaves other columns alone; an id
        // matching no row updates 0 rows and returns false.
        SmerpInvoiceBase smerpInvoiceBase = new SmerpInvoiceBase();
        smerpInvoiceBase.setLockStatus(lockStatusReject);
        SmerpInvoiceBaseExample example = new SmerpInvoiceBaseExample();
        example.or().andIdEqualTo(id);
        int i = invoiceBaseMapper.updateByExampleSelective(smerpInvoiceBase,example);
        return  i > 0;
    }
}
