/*
 * Reads and changes payment detail log entries, which record confirmed money drawn from a payment
 * detail onto an order. Simple lookups build example criteria for the basic mapper, while joined,
 * grouped and bulk operations go through the extend mapper. The rollback method changes the most
 * state. It reverses an entry's confirmed money on an ERP order and its sale, or on a remote SMEB
 * service order. It then marks the entry with exception status and gives the money back to the
 * payment detail as waiting to be confirmed. Invoicing uses the bulk open-invoice update and the
 * invoice-based lookups.
 */
package com.melritra.erp.financial.payment.service.impl;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exception.BizException;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingSaleService;
import com.melritra.erp.financial.invoice.bean.SmebOrderInvoice;
import com.melritra.erp.financial.invoice.bean.SmerpOrderInvoice;
import com.melritra.erp.financial.invoice.service.SmebOrderInvoiceService;
import com.melritra.erp.financial.invoice.service.SmerpOrderInvoiceService;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetail;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLog;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLogExample;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLogExtend;
import com.melritra.erp.financial.payment.dao.SmerpPaymentDetailLogExtendMapper;
import com.melritra.erp.financial.payment.dao.SmerpPaymentDetailLogMapper;
import com.melritra.erp.financial.payment.service.SmerpPaymentDetailLogService;
import com.melritra.erp.financial.payment.service.SmerpPaymentDetailService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.export.SmebServiceOrderServiceExport;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpPaymentDetailLogServiceImpl implements SmerpPaymentDetailLogService {

    @Autowired
    private SmerpPaymentDetailLogMapper paymentDetailLogMapper;

    @Autowired
    private SmerpPaymentDetailLogExtendMapper paymentDetailLogExtendMapper;

    @Autowired
    private SmerpBoothSaleService boothSaleService;

    @Autowired
    private SmerpPaymentDetailService paymentDetailService;

    @Autowired
    private SmerpOrderService orderService;


    @Reference
    private SmebServiceOrderServiceExport smebServiceOrderServiceExport;

    @Autowired
    private SmerpOrderInvoiceService orderInvoiceService;

    @Autowired
    private SmebOrderInvoiceService smebOrderInvoiceService;

    @Autowired
    private SmerpAdvertSaleService advertSaleService;

    @Autowired
    private SmerpMeetingSaleService meetingSaleService;


    /**
     * Matches any of the order ids, and adds the openInvoice and status filters only when each one
     * is non-null. A null or empty id list returns null, not an empty list, so callers must check
     * for null.
     */
    @Override
    public List<SmerpPaymentDetailLog> findByOrderIds(List<Integer> orderIds, Integer openInvoice, Integer status) {
        if (CollectionUtils.isEmpty(orderIds)) {
            return null;
        }
        SmerpPaymentDetailLogExample example = new SmerpPaymentDetailLogExample();
        SmerpPaymentDetailLogExample.Criteria criteria = example.createCriteria();
        criteria.andOrderIdIn(orderIds);
        if (ObjectUtils.isNotNull(openInvoice)) {
            criteria.andOpenInvoiceEqualTo(openInvoice);
        }
        if (ObjectUtils.isNotNull(status)) {
            criteria.andStatusEqualTo(status);
        }
        return paymentDetailLogMapper.selectByExample(example);
    }

    @Override
    public List<SmerpPaymentDetailLog> findByOrderIdAndPType(Integer orderId, Integer platFormType) {
        if (orderId == null) {
            return null;
        }
        SmerpPaymentDetailLogExample example = new SmerpPaymentDetailLogExample();
        SmerpPaymentDetailLogExample.Criteria criteria = example.createCriteria();
        criteria.andOrderIdEqualTo(orderId);
        criteria.andPlatformTypeEqualTo(platFormType);
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        return paymentDetailLogMapper.selectByExample(example);
    }

    @Override
    public List<SmerpPaymentDetailLog> findByIds(List<Integer> ids) {
        // A null or empty id list returns null rather than querying.
        if (CollectionUtils.isEmpty(ids)) {
            return null;
        }
        SmerpPaymentDetailLogExample example = new SmerpPaymentDetailLogExample();
        SmerpPaymentDetailLogExample.Criteria criteria = example.createCriteria();
        criteria.andIdIn(ids);
        return paymentDetailLogMapper.selectByExample(example);
    }

    @Override
    public SmerpPaymentDetailLog findById(Integer id) {
        return paymentDetailLogMapper.selectByPrimaryKey(id);
    }

    /**
     * A null model returns null without reaching the joined query in the extend mapper.
     */
    @Override
    public List<SmerpPaymentDetailLogExtend> selectByModel(SmerpPaymentDetailLogExtend paymentDetailLogExtend) {
        if (ObjectUtils.isNull(paymentDetailLogExtend)) {
            return null;
        }
        List<SmerpPaymentDetailLogExtend> list = paymentDetailLogExtendMapper.selectByModel(paymentDetailLogExtend);
        return list;
    }

    /**
     * Adds an equality filter for each non-null field among platformType, openInvoice, invoiceId
     * and orderId; other fields of the model, status included, are ignored. The model itself must
     * not be null.
     */
    @Override
    public List<SmerpPaymentDetailLog> selectByModel(SmerpPaymentDetailLog paymentDetailLogExtend) {
        SmerpPaymentDetailLogExample example = new SmerpPaymentDetailLogExample();
        SmerpPaymentDetailLogExample.Criteria criteria = example.createCriteria();
        if(paymentDetailLogExtend.getPlatformType() != null){
            criteria.andPlatformTypeEqualTo(paymentDetailLogExtend.getPlatformType());
        }
        if(paymentDetailLogExtend.getOpenInvoice() != null){
            criteria.andOpenInvoiceEqualTo(paymentDetailLogExtend.getOpenInvoice());
        }
        if(paymentDetailLogExtend.getInvoiceId() != null){
            criteria.andInvoiceIdEqualTo(paymentDetailLogExtend.getInvoiceId());
        }
        if(paymentDetailLogExtend.getOrderId() != null){
            criteria.andOrderIdEqualTo(paymentDetailLogExtend.getOrderId());
        }
        return paymentDetailLogMapper.selectByExample(example);
    }

    /**
     * Runs as one transaction so that the local order, sale, log and detail writes commit or roll
     * back together. Steps in order: refuse an entry already in exception status, load its payment
     * detail, reverse the money on the order for the platform, mark the entry, then restore and
     * save the detail. The entry and its detail are used without null checks.
     */
    @Override
    @Transactional
    public void rollbackPaymentDetailLogId(Integer id, Integer platformType,UserSession userSession) throws BizException {
        SmerpPaymentDetailLog paymentDetailLog = this.findById(id);
        // Exception status is exactly what this method writes at the end, so this check blocks a
        // second rollback of the same entry.
        if (Objects.equals(paymentDetailLog.getStatus(), ErpConstant.STATUS_EXCEPTION)) {
            throw new BizException("领款记录已回滚或作废,不能重复操作.");
        }
        // Loaded before the branches because both branches add the reversed money back to its
        // waitConfirmMoney.
        SmerpPaymentDetail paymentDetail = paymentDetailService.findById(paymentDetailLog.getDetailId());

        // For ERP orders, any ERP invoice linked to this log id stops the rollback before anything
        // changes.
        if(Objects.equals(platformType, ErpConstant.PLATFORM_TYPE_ERP)){
            //校验是否有开票
            List<SmerpOrderInvoice> orderInvoices = orderInvoiceService.selectByDetailLogId(id);
            if(!CollectionUtils.isEmpty(orderInvoices)){
                throw new BizException("领款记录存在开票信息,不能回滚或作废,请先退票.");
            }

            SmerpOrder order = orderService.findById(paymentDetailLog.getOrderId());
            Integer paidAmount = order.getPaidAmount();
            // Amounts are reversed only when the order has a positive paid amount; a null or zero
            // paid amount leaves the order amounts and waitConfirmMoney untouched.
            if (ObjectUtils.isNotNull(paidAmount) && paidAmount > 0) {
                Integer confirmMoney = paymentDetailLog.getConfirmMoney();

                // Example: paid 1000 and confirm 300 give paid 700, unpaid raised by 300, and
                // service state 2. A confirm of 1000 or more gives paid 0, unpaid reset to the
                // agreement amount, and state 1, so paid never goes negative.
                if (paidAmount - confirmMoney > 0) {
                    order.setPaidAmount(paidAmount - confirmMoney);
                    order.setUnpaidAmount(order.getUnpaidAmount() + confirmMoney);
                    order.setServiceStates(2);
                } else {
                    order.setPaidAmount(0);
                    order.setUnpaidAmount(order.getAgreementAmount());
                    order.setServiceStates(1);
                }
                // The reversed money becomes waiting to be confirmed again on the detail; it is
                // capped at payMoney after both branches.
                paymentDetail.setWaitConfirmMoney(paymentDetail.getWaitConfirmMoney() + confirmMoney);
            }
            // Lowers the matching sale's paid amount through a negative delta, even when the block
            // above was skipped; other product types change no sale.
            if (ErpApiEnum.ProductType.BOOTH.getValue() == order.getProductType()) {
                boothSaleService.modifyPaidAmount(order.getSaleId(), 0 - paymentDetailLog.getConfirmMoney());
            }else if (ErpApiEnum.ProductType.ADVERT.getValue() == order.getProductType()) {
                advertSaleService.modifyPaidAmount(order.getSaleId(), 0 - paymentDetailLog.getConfirmMoney());
            }else if (ErpApiEnum.ProductType.MEETING.getValue() == order.getProductType()) {
                meetingSaleService.modifyPaidAmount(order.getSaleId(), 0 - paymentDetailLog.getConfirmMoney());
            }
            // Saves the order only after the sale update; without this call the changes made in
            // memory above are not stored.
            orderService.modify(order);
        }else if(Objects.equals(platformType, ErpConstant.PLATFORM_TYPE_SMEB)){
            List<SmebOrderInvoice> orderInvoices = smebOrderInvoiceService.selectByDetailLogId(id);
            if(!CollectionUtils.isEmpty(orderInvoices)){
                throw new BizException("领款记录存在开票信息,不能回滚或作废,请先退票.");
            }
            SmebServiceOrder smebServiceOrder = smebServiceOrderServiceExport.findById(paymentDetailLog.getOrderId());
            Integer paidAmount = smebServiceOrder.getPaidAmount();
            if(ObjectUtils.isNotNull(paidAmount) && paidAmount>0){
                Integer confirmMoney = paymentDetailLog.getConfirmMoney();
                if(paidAmount-confirmMoney>0){
                    smebServiceOrder.setPaidAmount(paidAmount-confirmMoney);
                    smebServiceOrder.setUnpaidAmount(smebServiceOrder.getUnpaidAmount()+confirmMoney);
                    smebServiceOrder.setServiceStatus(2);

                }else{
                    smebServiceOrder.setPaidAmount(0);
                    smebServiceOrder.setUnpaidAmount(smebServiceOrder.getTotalPrice());
                    smebServiceOrder.setServiceStatus(1);
                }
                paymentDetail.setWaitConfirmMoney(paymentDetail.getWaitConfirmMoney()+confirmMoney);
            }

            // The service order is written back through the remote service even when no amounts
            // changed.
            smebServiceOrderServiceExport.update(smebServiceOrder);
        }
        // Any other platform type skips both branches and arrives here, so only the entry status
        // and the detail change.
        paymentDetailLog.setStatus(ErpConstant.STATUS_EXCEPTION);
        // The entry is saved first. The cap that follows keeps waitConfirmMoney at or below
        // payMoney: for example, payMoney 500 and wait 400 plus 300 gives 700, which is cut back
        // to 500.
        this.updateByPrimaryKeySelective(paymentDetailLog);
        //付款回滚
        if(paymentDetail.getWaitConfirmMoney()>paymentDetail.getPayMoney()){
            //回滚后如果出现多出部分时，将待确认金额设置为付款时的金额值
            paymentDetail.setWaitConfirmMoney(paymentDetail.getPayMoney());
        }
        // Every rollback sets the confirm flag to 1 and fills the last-update fields from the
        // session before the detail is saved.
        paymentDetail.setConfirm(1);
        SupplementBasicUtil.supplementLastUpdate(paymentDetail,userSession);
        paymentDetailService.updateByPrimaryKeySelective(paymentDetail);
    }


    /**
     * The id list is passed on unchecked, and the affected-row count is dropped.
     */
    @Override
    public void batchModifyStatusByIds(List<Integer> ids, Integer status) {
        paymentDetailLogExtendMapper.batchModifyStatusByIds(ids, status);
    }

    @Override
    public void updateByPrimaryKeySelective(SmerpPaymentDetailLog smerpPaymentDetailLog) {
        paymentDetailLogMapper.updateByPrimaryKeySelective(smerpPaymentDetailLog);
    }

    /**
     * Sets openInvoice and invoiceId together on every listed entry in one statement.
     */
    @Override
    public void batchModifyOpenInvoiceByIds(List<Integer> ids, Integer openInvoice, Integer invoiceId) {
        paymentDetailLogExtendMapper.batchModifyOpenInvoiceByIds(ids, openInvoice, invoiceId);
    }


    /**
     * insertSelective leaves null fields out of the insert.
     */
    @Override
    public void createLog(SmerpPaymentDetailLog paymentDetailLog) {
        paymentDetailLogMapper.insertSelective(paymentDetailLog);
    }

    @Override
    public List<SmerpPaymentDetailLogExtend> listPageByName(SmerpPaymentDetailLogExtend smerpPaymentDetailLog) {
        return paymentDetailLogExtendMapper.listPageByName(smerpPaymentDetailLog);
    }

    /**
     * startPage must come directly before the mapper call because PageHelper applies it to the
     * next query on the same thread. PageInfo then wraps the returned list with its paging totals.
     */
    @Override
    public PageInfo<SmerpPaymentDetailLogExtend> pageGroupByOrderId(SmerpPaymentDetailLogExtend paymentDetailLog) {
        PageHelper.startPage(paymentDetailLog.getPageNum(), paymentDetailLog.getPageSize());
        List<SmerpPaymentDetailLogExtend> list = paymentDetailLogExtendMapper.pageGroupByOrderId(paymentDetailLog);
        PageInfo<SmerpPaymentDetailLogExtend> page = new PageInfo<>(list);
        return page;
    }

    /**
     * Filters by invoiceId and keeps only normal-status entries.
     */
    @Override
    public List<SmerpPaymentDetailLog> listByInvoiceDetailId(Integer invoiceId) {
        SmerpPaymentDetailLogExample example = new SmerpPaymentDetailLogExample();
        SmerpPaymentDetailLogExample.Criteria criteria = example.createCriteria();
        criteria.andInvoiceIdEqualTo(invoiceId);
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        return paymentDetailLogMapper.selectByExample(example);
    }

    /**
     * Filters by orderId and normal status with no platform filter, unlike findByOrderIdAndPType.
     */
    @Override
    public List<SmerpPaymentDetailLog> listByInvoiceOrderId(Integer orderId) {
        SmerpPaymentDetailLogExample example = new SmerpPaymentDetailLogExample();
        SmerpPaymentDetailLogExample.Criteria criteria = example.createCriteria();
        criteria.andOrderIdEqualTo(orderId);
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        return paymentDetailLogMapper.selectByExample(example);
    }
}
