/*
 * Keeps invoice records and ties them to orders on two platforms: ERP orders, and exhibitor
 * service orders reached through a Dubbo reference. Opening an invoice inserts it, updates its
 * subject base row, then walks the selected payment-detail logs. For each log it raises the
 * order's cumulative invoiced amount under the contract and paid caps, builds an order-invoice
 * link row and sets the sale's invoice status, with all batch writes after the loop. Binding a
 * free invoice, resetting an invoice to free and creating courier shipments with waybill images
 * reuse the same link rows and payment-detail logs. Queries split invoices by normal or free
 * status.
 */
package com.melritra.erp.financial.invoice.service.impl;

import com.alibaba.dubbo.config.annotation.Reference;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.constant.OrderConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.config.bean.SmerpSponsorBusinessBaseinfo;
import com.melritra.erp.config.service.SmerpSponsorBusinessBaseinfoService;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingSaleService;
import com.melritra.erp.financial.express.bean.SmerpExpress;
import com.melritra.erp.financial.express.bean.SmerpExpressExtend;
import com.melritra.erp.financial.express.dto.ExpressResult;
import com.melritra.erp.financial.express.service.SmerpExpressService;
import com.melritra.erp.financial.express.service.SmerpOrderExpressService;
import com.melritra.erp.financial.invoice.bean.SmebOrderInvoice;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceBase;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceDetail;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceDetailExample;
import com.melritra.erp.financial.invoice.bean.SmerpOrderInvoice;
import com.melritra.erp.financial.invoice.dao.SmerpInvoiceDetailMapper;
import com.melritra.erp.financial.invoice.service.SmebOrderInvoiceService;
import com.melritra.erp.financial.invoice.service.SmerpInvoiceBaseService;
import com.melritra.erp.financial.invoice.service.SmerpInvoiceDetailService;
import com.melritra.erp.financial.invoice.service.SmerpOrderInvoiceService;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLog;
import com.melritra.erp.financial.payment.service.SmerpPaymentDetailLogService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.utils.express.ExpressUtil;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.export.SmebServiceOrderServiceExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Spring service whose write methods each run in one transaction, so a thrown exception undoes the
 * inserts and updates made before it.
 */
@Service
public class SmerpInvoiceDetailServiceImpl implements SmerpInvoiceDetailService {
    /**
     * Used only for one debug line in createExpress.
     */
    private Logger logger = LogManager.getLogger();
    @Autowired
    private SmerpInvoiceDetailMapper invoiceDetailMapper;
    @Autowired
    private SmerpOrderInvoiceService orderInvoiceService;
    @Autowired
    private SmebOrderInvoiceService smebOrderInvoiceService;
    @Autowired
    private SmerpOrderService orderService;
    /**
     * Injected by Dubbo rather than Spring, so exhibitor orders are read and written through a
     * remote service, not a local mapper.
     */
    @Reference
    private SmebServiceOrderServiceExport smebServiceOrderServiceExport;
    @Autowired
    private SmerpExpressService expressService;
    @Autowired
    private SmerpSponsorBusinessBaseinfoService sponsorBusinessBaseinfoService;
    @Autowired
    private SmerpOrderExpressService orderExpressService;
    @Autowired
    private SmerpPaymentDetailLogService paymentDetailLogService;
    @Autowired
    private SmerpInvoiceBaseService invoiceBaseService;
    @Autowired
    private SmerpBoothSaleService boothSaleService;
    @Autowired
    private SmerpAdvertSaleService advertSaleService;
    @Autowired
    private SmerpMeetingSaleService meetingSaleService;

    /**
     * 根据订单ids获取发票明细
     */
    @Override
    public List<SmerpInvoiceDetail> findByOrderIds(List<Integer> orderIds) {
        // Only ERP order links are consulted here; exhibitor links are reached through
        // findByOrderIdsAndPlatformType.
        List<SmerpOrderInvoice> orderInvoices = orderInvoiceService.selectByOrderIds(orderIds);
        if (CollectionUtils.isEmpty(orderInvoices)) {
            // Returns null, not an empty list, when no order has a link, so callers must test for
            // null.
            return null;
        }
        List<Integer> invoiceIds = orderInvoices.stream().map(v -> v.getInvoiceId()).collect(Collectors.toList());
        SmerpInvoiceDetailExample example = new SmerpInvoiceDetailExample();
        SmerpInvoiceDetailExample.Criteria criteria = example.createCriteria();
        criteria.andIdIn(invoiceIds);
        // Invoices reset to free are left out, even if a stale link still names them.
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);

        return invoiceDetailMapper.selectByExample(example);
    }

    @Override
    public int modify(SmerpInvoiceDetail invoiceDetail) {
        // Selective update: null fields on the argument leave the stored columns unchanged.
        return invoiceDetailMapper.updateByPrimaryKeySelective(invoiceDetail);
    }

    @Override
    public SmerpInvoiceDetail findById(Integer id) {
        return invoiceDetailMapper.selectByPrimaryKey(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer openInvoice(SmerpInvoiceDetail invoice, SmerpInvoiceBase invoiceBase, List<Integer> detailLogIds, UserSession session) throws Exception {
        // The new invoice gets the full supplementBasic stamp, while invoiceBase only gets
        // supplementLastUpdate because it is an existing row that is updated, not inserted.
        SupplementBasicUtil.supplementBasic(invoice, session);
        SupplementBasicUtil.supplementLastUpdate(invoiceBase, session);

        /****************************************发票主信息,科目信息，开票情况****************************************************/
        // 1 发票主表保存
        invoiceDetailMapper.insertSelective(invoice);
        // 2 科目使用起始值更新
        invoiceBaseService.updateByPrimaryKeySelective(invoiceBase);
        // 3 查询开票情况明细
        List<SmerpPaymentDetailLog> detailLogs = paymentDetailLogService.findByIds(detailLogIds);

        /*****************************************订单信息，发票订单，回款信息***************************************************/
        List<SmerpOrderInvoice> smerpOrderInvoices = new ArrayList<>();
        // Link rows are only collected here and written in batch after every log has passed its
        // caps. Each one takes invoice.getId(), which is read after the insert above and so
        // depends on that insert running first.
        List<SmebOrderInvoice> smebOrderInvoices = new ArrayList<>();
        // erp订单id
        List<Integer> smerpOrderIds = new ArrayList<>();
        // exhibitor订单id
        List<Integer> smebOrderIds = new ArrayList<>();
        // Logs whose platform type is neither ERP nor exhibitor add no order id and are skipped in
        // the main loop. They are still in detailLogIds, so the final write-back marks them too.
        for (SmerpPaymentDetailLog log : detailLogs) {
            if (Objects.equals(ErpConstant.PLATFORM_TYPE_ERP, log.getPlatformType())) {
                smerpOrderIds.add(log.getOrderId());
            } else if (Objects.equals(ErpConstant.PLATFORM_TYPE_SMEB, log.getPlatformType())) {
                smebOrderIds.add(log.getOrderId());
            }
        }

        // Orders are fetched only for a non-empty id list; otherwise the list stays empty and the
        // map built from it is empty.
        List<SmerpOrder> smerpOrders = new ArrayList<>();
        if (ArrayUtil.isNotEmpty(smerpOrderIds)) {
            smerpOrders = orderService.findByIds(smerpOrderIds);
        }
        List<SmebServiceOrder> smebOrders = new ArrayList<>();
        if (ArrayUtil.isNotEmpty(smebOrderIds)) {
            smebOrders = smebServiceOrderServiceExport.findByIds(smebOrderIds);
        }
        // The merge function keeps the first order when ids repeat, so toMap does not throw on
        // duplicates. The map values are the same objects as in smerpOrders, so changes made
        // through the map are what batchModify later writes.
        Map<Integer, SmerpOrder> smerpOrderMap = smerpOrders.stream().collect(Collectors.toMap(SmerpOrder::getId, a -> a,
                (k1, k2) -> k1));
        // Same pattern for exhibitor orders: mutations through this map reach the list passed to
        // batchUpdate.
        Map<Integer, SmebServiceOrder> smebServiceOrderMap = smebOrders.stream().collect(Collectors.toMap(SmebServiceOrder::getId, a -> a,
                (k1, k2) -> k1));
        // When several logs share one order, the same order object is reused and its total keeps
        // growing. Example: open 100, contract 500, paid 300, logs of 150 and 100 give 250 and
        // then 350, which exceeds paid and throws, rolling everything back.
        for (int i = 0; i < detailLogs.size(); i++) {
            SmerpPaymentDetailLog detailLog = detailLogs.get(i);
            if (Objects.equals(ErpConstant.PLATFORM_TYPE_ERP, detailLog.getPlatformType())) {
                SmerpOrder order = smerpOrderMap.get(detailLog.getOrderId());
                // 4.2 订单累计开票金额更新
                Integer openInvoiceAmount = order.getOpenInvoiceAmount();
                // The running total includes every amount invoiced before this call, not just this
                // invoice.
                openInvoiceAmount += detailLog.getConfirmMoney();
                // Both caps apply to the running total: the contract amount and the paid amount.
                // Exception is checked, so the method declares rollbackFor to roll back on it.
                if (openInvoiceAmount > order.getAgreementAmount()) {
                    throw new Exception("合计开票金额超出合同金额.");
                }
                if (openInvoiceAmount > order.getPaidAmount()) {
                    throw new Exception("合计开票金额超出已付金额.");
                }
                order.setOpenInvoiceAmount(openInvoiceAmount);
                // Marks the order's invoice application as done once any part of it is invoiced.
                order.setInvoiceApply(OrderConstant.INVOICE_APPLE_DONE);
                //一个invoiceId可能有多个订单，保存时批量保存发票订单
                SmerpOrderInvoice orderInvoice = new SmerpOrderInvoice();
                orderInvoice.setInvoiceId(invoice.getId());
                orderInvoice.setOrderId(order.getId());
                orderInvoice.setOrderNo(order.getOrderNo());
                orderInvoice.setExhibitorId(order.getExhibitorId());
                // The link records only this log's confirmed amount, so one invoice spread over
                // several orders keeps a per-order share.
                orderInvoice.setInvoiceAmount(detailLog.getConfirmMoney());
                // 状态回写
                orderInvoice.setDetailLogId(detailLog.getId());
                orderInvoice.setStatus(ErpConstant.STATUS_NORMAL);
                SupplementBasicUtil.supplementBasic(orderInvoice, session);
                smerpOrderInvoices.add(orderInvoice);
                // 4.3 销售开票状态更新
                Integer invoiceStatus = Objects.equals(openInvoiceAmount, order.getAgreementAmount()) ? ErpApiEnum.InvoiceStatus.INVOICE_DONE.getValue() : ErpApiEnum.InvoiceStatus.INVOICE_PART.getValue();
                // Product types other than booth, advert and meeting get no sale status change. If
                // an order appears in several logs, the last write wins.
                if (ErpApiEnum.ProductType.BOOTH.getValue() == order.getProductType()) {
                    boothSaleService.modifyInvoiceStatus(order.getSaleId(), invoiceStatus);
                } else if (ErpApiEnum.ProductType.ADVERT.getValue() == order.getProductType()) {
                    advertSaleService.modifyInvoiceStatus(order.getSaleId(), invoiceStatus);
                } else if (ErpApiEnum.ProductType.MEETING.getValue() == order.getProductType()) {
                    meetingSaleService.modifyInvoiceStatus(order.getSaleId(), invoiceStatus);
                }
            } else if (Objects.equals(ErpConstant.PLATFORM_TYPE_SMEB, detailLog.getPlatformType())) {
                // Exhibitor branch: the cap is the order's total price instead of a contract
                // amount, and no sale status is updated.
                SmebServiceOrder order = smebServiceOrderMap.get(detailLog.getOrderId());
                // 4.2 订单累计开票金额更新
                Integer openInvoiceAmount = order.getOpenInvoiceAmount();
                openInvoiceAmount += detailLog.getConfirmMoney();
                if (openInvoiceAmount > order.getTotalPrice()) {
                    throw new Exception("合计开票金额超出合同金额.");
                }
                if (openInvoiceAmount > order.getPaidAmount()) {
                    throw new Exception("合计开票金额超出已付金额.");
                }
                order.setOpenInvoiceAmount(openInvoiceAmount);
                order.setInvoiceApply(OrderConstant.INVOICE_APPLE_DONE);
                // Unlike ERP orders, exhibitor orders also move to ORDER_STATUS_4 when invoiced.
                order.setOrderStatus(OrderConstant.ORDER_STATUS_4);

                //一个invoiceId可能有多个订单，保存时批量保存发票订单
                SmebOrderInvoice orderInvoice = new SmebOrderInvoice();
                orderInvoice.setInvoiceId(invoice.getId());
                orderInvoice.setOrderId(order.getId());
                orderInvoice.setOrderNo(order.getOrderNo());
                // Exhibitor link rows carry no exhibitor id, unlike the ERP link rows.
                orderInvoice.setInvoiceAmount(detailLog.getConfirmMoney());
                // 状态回写
                orderInvoice.setDetailLogId(detailLog.getId());
                orderInvoice.setStatus(ErpConstant.STATUS_NORMAL);
                SupplementBasicUtil.supplementBasic(orderInvoice, session);
                smebOrderInvoices.add(orderInvoice);
            }
        }
        // Both batch creates run even when a list is empty, such as when every log belongs to one
        // platform.
        orderInvoiceService.batchCreateOrderInvoice(smerpOrderInvoices);
        smebOrderInvoiceService.batchCreateOrderInvoice(smebOrderInvoices);
        // Writes the mutated order objects from the maps, including accumulated totals, status and
        // apply flags.
        orderService.batchModify(smerpOrders);
        smebServiceOrderServiceExport.batchUpdate(smebOrders);
        // 4.4 开票详细信息回写
        paymentDetailLogService.batchModifyOpenInvoiceByIds(detailLogIds, 2, invoice.getId());
        return invoice.getId();
    }

    /**
     * Both inner calls go through this, not the Spring proxy, so their own annotations add nothing
     * and they run inside this method's transaction. A courier or waybill failure therefore also
     * undoes the invoice opening.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<String> openInvoiceAndBatchCreateExpress(SmerpInvoiceDetail invoice, SmerpInvoiceBase invoiceBase,
                                                         List<Integer> detailLogIds, UserSession session) throws Exception {
        /****************************************开票****************************************************/
        Integer invoiceId = this.openInvoice(invoice, invoiceBase, detailLogIds, session);

        /****************************************创建快递****************************************************/
        List<Integer> invoiceIds = new ArrayList<>();
        invoiceIds.add(invoiceId);
        // Returns waybill images for the single new invoice; an empty list is possible if its
        // group reused an existing shipment.
        return this.createExpress(invoiceIds, session);
    }

    /**
     * Attaches a free invoice, whose link rows exist with DISABLED status, to one order. It adds
     * those rows' amounts to the order total and re-points the rows and the order's payment logs
     * at this invoice.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void orderBindFreeInvoice(Integer orderId, Integer invoiceId, Integer platformType, UserSession session) throws Exception {
        /****************************************发票基础信息****************************************************/
        // 1 发票状态更新为已使用
        SmerpInvoiceDetail invoiceDetail = invoiceDetailMapper.selectByPrimaryKey(invoiceId);
        // Switches the free invoice back to normal, so findFreeInvoice no longer returns it.
        invoiceDetail.setStatus(ErpConstant.STATUS_NORMAL);
        SupplementBasicUtil.supplementLastUpdate(invoiceDetail, session);
        invoiceDetailMapper.updateByPrimaryKeySelective(invoiceDetail);
        /***************************************订单相关***************************************************/
        if (Objects.equals(ErpConstant.PLATFORM_TYPE_ERP, platformType)) {
            // 2 订单发票关联
            List<SmerpOrderInvoice> smerpOrderInvoices = orderInvoiceService.selectByInvoiceIdAndStatus(invoiceId, ErpConstant.DISABLED);
            // Sums the disabled link amounts, e.g. 200 and 300 give 500. With no disabled links,
            // get() on the empty Optional throws NoSuchElementException.
            Integer invoiceAmount = smerpOrderInvoices.stream().map(v -> v.getInvoiceAmount()).reduce(Integer::sum).get();
            // 3 订单累计开票金额更新回写
            SmerpOrder order = orderService.findById(orderId);
            Integer openInvoiceAmount = order.getOpenInvoiceAmount();
            openInvoiceAmount += invoiceAmount;
            // Only the contract cap is checked here; the paid-amount cap used when opening an
            // invoice is not applied on this path.
            if (openInvoiceAmount > order.getAgreementAmount()) {
                throw new Exception("合计开票金额超出合同金额.");
            }
            order.setOpenInvoiceAmount(openInvoiceAmount);
            order.setInvoiceApply(OrderConstant.INVOICE_APPLE_DONE);
            orderService.modify(order);
            // 4 更新开票信息状态
            SmerpPaymentDetailLog log = new SmerpPaymentDetailLog();
            log.setOrderId(orderId);
            log.setPlatformType(platformType);
            log.setOpenInvoice(1);
            // Selects every ERP payment log of this order still at open-invoice value 1, then
            // moves each to 2 with this invoice id.
            List<SmerpPaymentDetailLog> smerpPaymentDetailLogs = paymentDetailLogService.selectByModel(log);
            for (SmerpPaymentDetailLog smerpPaymentDetailLog : smerpPaymentDetailLogs) {
                smerpPaymentDetailLog.setInvoiceId(invoiceId);
                smerpPaymentDetailLog.setOpenInvoice(2);
                SupplementBasicUtil.supplementLastUpdate(smerpPaymentDetailLog, session);
                paymentDetailLogService.updateByPrimaryKeySelective(smerpPaymentDetailLog);
            }
            for (SmerpOrderInvoice smerpOrderInvoice : smerpOrderInvoices) {
                smerpOrderInvoice.setOrderId(orderId);
                smerpOrderInvoice.setOrderNo(order.getOrderNo());
                // Every link row gets the first matching log's id; with no matching logs the link
                // keeps its previous log id.
                if (ArrayUtil.isNotEmpty(smerpPaymentDetailLogs)) {
                    smerpOrderInvoice.setDetailLogId(smerpPaymentDetailLogs.get(0).getId());
                }
                smerpOrderInvoice.setStatus(ErpConstant.STATUS_NORMAL);
                SupplementBasicUtil.supplementBasic(smerpOrderInvoice, session);
                orderInvoiceService.update(smerpOrderInvoice);
            }
            // 5 销售开票状态更新
            Integer invoiceStatus = Objects.equals(openInvoiceAmount, order.getAgreementAmount()) ? ErpApiEnum.InvoiceStatus.INVOICE_DONE.getValue() : ErpApiEnum.InvoiceStatus.INVOICE_PART.getValue();
            if (ErpApiEnum.ProductType.BOOTH.getValue() == order.getProductType()) {
                boothSaleService.modifyInvoiceStatus(order.getSaleId(), invoiceStatus);
            } else if (ErpApiEnum.ProductType.ADVERT.getValue() == order.getProductType()) {
                advertSaleService.modifyInvoiceStatus(order.getSaleId(), invoiceStatus);
            } else if (ErpApiEnum.ProductType.MEETING.getValue() == order.getProductType()) {
                meetingSaleService.modifyInvoiceStatus(order.getSaleId(), invoiceStatus);
            }
        } else if (Objects.equals(ErpConstant.PLATFORM_TYPE_SMEB, platformType)) {
            // 2 订单发票关联
            List<SmebOrderInvoice> smebOrderInvoices = smebOrderInvoiceService.selectByInvoiceIdAndstatus(invoiceId, ErpConstant.DISABLED);
            Integer invoiceAmount = smebOrderInvoices.stream().map(v -> v.getInvoiceAmount()).reduce(Integer::sum).get();
            // 3 订单累计开票金额更新回写
            SmebServiceOrder order = smebServiceOrderServiceExport.findById(orderId);
            Integer openInvoiceAmount = order.getOpenInvoiceAmount();
            openInvoiceAmount += invoiceAmount;
            if (openInvoiceAmount > order.getTotalPrice()) {
                throw new Exception("合计开票金额超出合同金额.");
            }
            order.setOpenInvoiceAmount(openInvoiceAmount);
            order.setInvoiceApply(OrderConstant.INVOICE_APPLE_DONE);
            order.setOrderStatus(OrderConstant.ORDER_STATUS_4);
            smebServiceOrderServiceExport.update(order);
            // 4 更新开票信息状态
            SmerpPaymentDetailLog log = new SmerpPaymentDetailLog();
            log.setOrderId(orderId);
            log.setPlatformType(platformType);
            log.setOpenInvoice(1);
            List<SmerpPaymentDetailLog> smerpPaymentDetailLogs = paymentDetailLogService.selectByModel(log);
            for (SmerpPaymentDetailLog smerpPaymentDetailLog : smerpPaymentDetailLogs) {
                smerpPaymentDetailLog.setInvoiceId(invoiceId);
                smerpPaymentDetailLog.setOpenInvoice(2);
                SupplementBasicUtil.supplementLastUpdate(smerpPaymentDetailLog, session);
                paymentDetailLogService.updateByPrimaryKeySelective(smerpPaymentDetailLog);
            }
            for (SmebOrderInvoice smebOrderInvoice : smebOrderInvoices) {
                // As in the ERP branch, all links point at the first matching log when one exists.
                if (ArrayUtil.isNotEmpty(smerpPaymentDetailLogs)) {
                    smebOrderInvoice.setDetailLogId(smerpPaymentDetailLogs.get(0).getId());
                }
                smebOrderInvoice.setOrderId(orderId);
                smebOrderInvoice.setOrderNo(order.getOrderNo());
                smebOrderInvoice.setStatus(ErpConstant.STATUS_NORMAL);
                SupplementBasicUtil.supplementBasic(smebOrderInvoice, session);
                smebOrderInvoiceService.update(smebOrderInvoice);
            }
        }
    }

    /**
     * Undoes an invoice on one platform: it lowers each linked order's total, nullifies the links,
     * returns the payment logs to value 1 and marks the invoice free. The plain annotation rolls
     * back on unchecked exceptions.
     */
    @Override
    @Transactional
    public void resetInvoice(Integer invoiceId, Integer platformType) {
        /*****************************================发票信息================**********************************************/
        SmerpInvoiceDetail invoiceDetail = invoiceDetailMapper.selectByPrimaryKey(invoiceId);
        /*****************************================订单发票================**********************************************/
        if (Objects.equals(ErpConstant.PLATFORM_TYPE_ERP, platformType)) {
            // The links are read into memory before nullifyByInvoiceId runs, so their order ids
            // and log ids stay available for the later steps.
            List<SmerpOrderInvoice> orderInvoices = orderInvoiceService.selectByInvoiceId(invoiceId);
            List<Integer> orderIds = orderInvoices.stream().map(v -> v.getOrderId()).collect(Collectors.toList());
            List<SmerpOrder> orders = orderService.findByIds(orderIds);
            Map<Integer, SmerpOrder> orderMap = orders.stream().collect(Collectors.toMap(SmerpOrder::getId, a -> a,
                    (k1, k2) -> k1));

            /*****************************================订单================************************************************/
            for (int i = 0; i < orderInvoices.size(); i++) {
                SmerpOrderInvoice oi = orderInvoices.get(i);
                SmerpOrder order = orderMap.get(oi.getOrderId());
                // 1 订单累计开票金额更新
                Integer openInvoiceAmount = order.getOpenInvoiceAmount();
                // Takes back only this invoice's share from the order total.
                openInvoiceAmount -= oi.getInvoiceAmount();
                // The total never goes below zero, and the sale returns to INVOICE_WAIT only when
                // it reaches zero. Example: open 500 minus a 200 link leaves 300 with the sale
                // status unchanged, while minus 500 gives 0 and waiting.
                if (openInvoiceAmount <= 0) {
                    openInvoiceAmount = 0;
                    // 2 销售开票状态更新为未开票
                    if (ErpApiEnum.ProductType.BOOTH.getValue() == order.getProductType()) {
                        boothSaleService.modifyInvoiceStatus(order.getSaleId(), ErpApiEnum.InvoiceStatus.INVOICE_WAIT.getValue());
                    } else if (ErpApiEnum.ProductType.ADVERT.getValue() == order.getProductType()) {
                        advertSaleService.modifyInvoiceStatus(order.getSaleId(), ErpApiEnum.InvoiceStatus.INVOICE_WAIT.getValue());
                    } else if (ErpApiEnum.ProductType.MEETING.getValue() == order.getProductType()) {
                        meetingSaleService.modifyInvoiceStatus(order.getSaleId(), ErpApiEnum.InvoiceStatus.INVOICE_WAIT.getValue());
                    }
                }
                order.setOpenInvoiceAmount(openInvoiceAmount);
                // The apply flag goes back to in-progress for every affected order, even when some
                // invoiced amount remains.
                order.setInvoiceApply(OrderConstant.INVOICE_APPLE_ING);
            }
            orderService.batchModify(orders);
            // 3 订单发票关联清空
            orderInvoiceService.nullifyByInvoiceId(invoiceId);
            // 4 回款明细开票状态回退
            List<Integer> detailLogIds = orderInvoices.stream().map(v -> v.getDetailLogId()).collect(Collectors.toList());
            // Adds the logs that point at this invoice to the link-derived ids, so both bound and
            // directly opened logs are reverted. The same id may appear twice.
            paymentDetailLogService.listByInvoiceDetailId(invoiceId).forEach(v -> detailLogIds.add(v.getId()));
            // Reverts the logs to open-invoice value 1 with no invoice id, the inverse of the
            // write-back in openInvoice.
            paymentDetailLogService.batchModifyOpenInvoiceByIds(detailLogIds, 1, null);

        } else if (Objects.equals(ErpConstant.PLATFORM_TYPE_SMEB, platformType)) {
            List<SmebOrderInvoice> orderInvoices = smebOrderInvoiceService.selectByInvoiceId(invoiceId);
            List<Integer> orderIds = orderInvoices.stream().map(v -> v.getOrderId()).collect(Collectors.toList());
            List<SmebServiceOrder> orders = smebServiceOrderServiceExport.findByIds(orderIds);
            Map<Integer, SmebServiceOrder> orderMap = orders.stream().collect(Collectors.toMap(SmebServiceOrder::getId, a -> a,
                    (k1, k2) -> k1));

            /*****************************================订单================************************************************/
            for (int i = 0; i < orderInvoices.size(); i++) {
                SmebOrderInvoice oi = orderInvoices.get(i);
                SmebServiceOrder order = orderMap.get(oi.getOrderId());
                // 1 订单累计开票金额更新
                Integer openInvoiceAmount = order.getOpenInvoiceAmount();
                openInvoiceAmount -= oi.getInvoiceAmount();
                // Exhibitor totals are floored at zero the same way, but no sale status is
                // touched.
                if (openInvoiceAmount <= 0) {
                    openInvoiceAmount = 0;
                }
                order.setOpenInvoiceAmount(openInvoiceAmount);
                order.setInvoiceApply(OrderConstant.INVOICE_APPLE_ING);
                // Exhibitor orders step back from ORDER_STATUS_4 to ORDER_STATUS_3.
                order.setOrderStatus(OrderConstant.ORDER_STATUS_3);
            }
            smebServiceOrderServiceExport.batchUpdate(orders);
            // 3 订单发票关联清空
            smebOrderInvoiceService.nullifyByInvoiceId(invoiceId);
            // 4 回款明细开票状态回退
            List<Integer> detailLogIds = orderInvoices.stream().map(v -> v.getDetailLogId()).collect(Collectors.toList());
            paymentDetailLogService.listByInvoiceDetailId(invoiceId).forEach(v -> detailLogIds.add(v.getId()));
            paymentDetailLogService.batchModifyOpenInvoiceByIds(detailLogIds, 1, null);
        }
        /*****************************================发票信息状态更新================**********************************************/
        // 5 更改发票为空闲状态
        invoiceDetail.setStatus(ErpConstant.STATUS_FREE);
        // Set directly instead of through supplementLastUpdate because no session is passed in.
        // With an unmatched platform type, only this invoice status change happens.
        invoiceDetail.setLastUpdateTime(new Date());
        invoiceDetailMapper.updateByPrimaryKeySelective(invoiceDetail);
    }

    /**
     * Creates one courier shipment per distinct recipient among the given invoices, links each
     * invoice to its shipment and returns the generated waybill images.
     */
    @Override
    @Transactional
    public List<String> createExpress(List<Integer> invoiceIds, UserSession session) throws Exception {
        List<String> imgs = new ArrayList<>();
        //1.查询发票明细
        SmerpInvoiceDetailExample example = new SmerpInvoiceDetailExample();
        SmerpInvoiceDetailExample.Criteria criteria = example.createCriteria();
        // Unlike the lookup methods, this selection has no status filter, so free invoices are
        // included too.
        criteria.andIdIn(invoiceIds);
        List<SmerpInvoiceDetail> details = invoiceDetailMapper.selectByExample(example);

        //2.查询主办方信息
        JSONObject json = JSON.parseObject(session.getRemark());
        // The session remark must be JSON with a company-name key; the sponsor found by that name
        // supplies the sender company and address.
        List<SmerpSponsorBusinessBaseinfo> list = sponsorBusinessBaseinfoService.selectByName(json.getString("公司名称"));
        if (CollectionUtils.isEmpty(list)) {
            throw new Exception("查询不到主办方信息，请检查个人资料中备注信息是否有误!");
        }

        //3.按照（收件人,电话,地址）为key将发票分组
        Map<String, List<SmerpInvoiceDetail>> recipientsMap = new HashMap<>();
        // Invoices with the same recipient, phone and address string share one shipment. A null
        // part appears as the text null in the key.
        for (SmerpInvoiceDetail detail : details) {
            String key = detail.getRecipients() + detail.getRecipientsPhone() + detail.getRecipientsAddress();
            List<SmerpInvoiceDetail> tempList = recipientsMap.get(key);
            if (tempList == null) {
                tempList = new ArrayList<>();
                tempList.add(detail);
                recipientsMap.put(key, tempList);
            } else {
                tempList.add(detail);
            }
        }

        logger.debug("1=========================================>" + details.toString());

        //创建快递订单
        List<SmerpExpressExtend> expressList = new ArrayList<>();
        // HashMap iteration order decides the order of the returned images, not the order of
        // invoiceIds.
        for (String key : recipientsMap.keySet()) {
            List<SmerpInvoiceDetail> tempList = recipientsMap.get(key);

            // 查询快递最新的开票信息
            List<SmerpPaymentDetailLog> paymentDetailLogList = paymentDetailLogService.listByInvoiceDetailId(tempList.get(0).getId());
            // Only the first invoice of each group supplies the latest payment log, the existing
            // shipment id and the sender and recipient data.
            SmerpExpressExtend express = new SmerpExpressExtend();

            // If the first invoice already has a shipment, its copy is reused without calling the
            // courier API or generating an image, and the other invoices in the group are not
            // relinked.
            if (ObjectUtils.isNotNull(tempList.get(0).getExpressId())) {
                SmerpExpress existingExpress = expressService.findById(tempList.get(0).getExpressId());
                BeanUtils.copyProperties(existingExpress, express);

                // 赋值给最新的抬头
                express.setAgreementExhibitName(paymentDetailLogList.get(0).getAgreementExhibitName());
                // Reused shipments are collected with the newly created ones but add nothing to
                // imgs.
                expressList.add(express);
                continue;
            }

            //将发票明细表构建成快递订单
            SmerpExpress newExpress = bulidSmerpExpress(tempList.get(0), list.get(0), session);
            // Stays empty until the waybill is generated after the shipment has been saved and
            // linked.
            String expressImgStr = "";

            BeanUtils.copyProperties(newExpress, express);

            //调用快递接口，获取到面单信息
            ExpressResult result = ExpressUtil.createOrder(express);

            //订单返回结果处理
            if (!"OK".equals(result.getHead())) {
                // Any head other than OK aborts, and the transaction rolls back the shipments and
                // links created for earlier groups.
                throw new Exception("快递接口返回结果为不成功!");
            }

            //快递接口数据回写到快递表
            express.setExpressNo(result.getMailno());
            // These routing and label fields from the API result are stored on the shipment row
            // and used when the waybill image is drawn.
            express.setDestcode(result.getDestcode());
            express.setDestRouteLabel(result.getDestRouteLabel());
            express.setAbFlag(result.getAbFlag());
            express.setXbFlag(result.getXbFlag());
            express.setDestTeamCode(result.getDestTeamCode());
            express.setTwoDimensionCode(result.getTwoDimensionCode());
            express.setPrintIcon(result.getPrintIcon());
            express.setSourceTransferCode(result.getSourceTransferCode());
            express.setProCode(result.getProCode());
            // Stamped after the API call so the saved row carries both the creation data and the
            // returned tracking number.
            SupplementBasicUtil.supplementBasic(express, session);

            //保存快递基本信息
            expressService.create(express);

            // 赋值给最新的抬头
            express.setAgreementExhibitName(paymentDetailLogList.get(0).getAgreementExhibitName());
            // The exhibit name from the first invoice's latest payment log is set after saving, so
            // it travels with the in-memory object only.
            expressList.add(express);

            //发票跟快递关联起来
            for (SmerpInvoiceDetail sid : tempList) {
                // Every invoice in the group shares one shipment id and tracking number.
                sid.setExpressId(express.getId());
                sid.setTrackNo(express.getExpressNo());
                invoiceDetailMapper.updateByPrimaryKeySelective(sid);
            }

            //生成面单
            expressImgStr = ExpressUtil.createExpressImg(express);

            // A blank image throws, rolling back the shipment row and invoice links just written.
            if (StringUtil.isBlank(expressImgStr)) {
                throw new Exception("面单生成失败!");
            }
            imgs.add(expressImgStr);
        }
        // One image per newly created shipment, none for reused ones.
        return imgs;
    }

    /**
     * 构建快递对象
     */
    private SmerpExpress bulidSmerpExpress(SmerpInvoiceDetail detail, SmerpSponsorBusinessBaseinfo sponsor, UserSession session) {
        // Sender data comes from the sponsor's name and address, the monthly account and name keys
        // of the session remark, and the session phone. Recipient data comes from the given
        // invoice.
        SmerpExpress express = new SmerpExpress();

        //寄件人信息
        express.setSendComName(sponsor.getName());
        JSONObject json = JSON.parseObject(session.getRemark());
        express.setPayNo(json.getString("月结账号"));
        express.setSendName(json.getString("名称"));
        express.setSendPhone(session.getPhone());
        express.setSendAddress(sponsor.getAddress());

        //收件人信息
        express.setRecipientsComName(detail.getBusinessName());
        express.setRecipients(detail.getRecipients());
        express.setRecipientsPhone(detail.getRecipientsPhone());
        express.setRecipientsAddress(detail.getRecipientsAddress());

        return express;
    }


    /**
     * 根据订单IDS获取发票
     */
    @Override
    public List<SmerpInvoiceDetail> findByOrderIdsAndPlatformType(List<Integer> orderIds, Integer platformType) {
        // Platform types other than ERP and exhibitor leave invoiceIds empty and still run the
        // query.
        List<Integer> invoiceIds = new ArrayList<>();
        if (Objects.equals(ErpConstant.PLATFORM_TYPE_ERP, platformType)) {
            List<SmerpOrderInvoice> orderInvoices = orderInvoiceService.selectByOrderIds(orderIds);
            if (CollectionUtils.isEmpty(orderInvoices)) {
                // As in findByOrderIds, no links yields null rather than an empty list.
                return null;
            }
            invoiceIds = orderInvoices.stream().map(v -> v.getInvoiceId()).collect(Collectors.toList());
        } else if (Objects.equals(ErpConstant.PLATFORM_TYPE_SMEB, platformType)) {
            List<SmebOrderInvoice> orderInvoices = smebOrderInvoiceService.selectByOrderIds(orderIds);
            if (CollectionUtils.isEmpty(orderInvoices)) {
                return null;
            }
            invoiceIds = orderInvoices.stream().map(v -> v.getInvoiceId()).collect(Collectors.toList());
        }

        SmerpInvoiceDetailExample example = new SmerpInvoiceDetailExample();
        SmerpInvoiceDetailExample.Criteria criteria = example.createCriteria();
        criteria.andIdIn(invoiceIds);
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        // Only invoices in normal status are returned, so reset invoices are left out.
        return invoiceDetailMapper.selectByExample(example);
    }

    @Override
    public List<SmerpInvoiceDetail> findByInvoiceIds(List<Integer> invoiceIds) {
        SmerpInvoiceDetailExample example = new SmerpInvoiceDetailExample();
        SmerpInvoiceDetailExample.Criteria criteria = example.createCriteria();
        // Ids whose invoices are free are dropped from the result.
        criteria.andIdIn(invoiceIds);
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        return invoiceDetailMapper.selectByExample(example);
    }

    @Override
    public List<SmerpInvoiceDetail> findFreeInvoice(String businessName) {
        SmerpInvoiceDetailExample example = new SmerpInvoiceDetailExample();
        SmerpInvoiceDetailExample.Criteria criteria = example.createCriteria();
        // Substring match on the business name; a null argument becomes the literal text null
        // inside the pattern.
        criteria.andBusinessNameLike("%" + businessName + "%");
        // Lists invoices that resetInvoice has freed and orderBindFreeInvoice can bind again.
        criteria.andStatusEqualTo(ErpConstant.STATUS_FREE);
        return invoiceDetailMapper.selectByExample(example);
    }

    @Override
    public List<SmerpInvoiceDetail> selectByModel(SmerpInvoiceDetail invoiceDetail) {
        // Passes straight to the mapper; what the model fields filter on is defined by the
        // mapper's query.
        return invoiceDetailMapper.selectByModel(invoiceDetail);
    }
}
