/*
 * Records incoming payments as payment details and spreads them, as logged draws, over orders from
 * two sources: local ERP orders and SMEB service orders reached through remote Dubbo exports. Each
 * draw writes a log row tied to the detail, lowers the detail's waitConfirmMoney, raises the
 * order's paid amount and, for ERP booth, advert or meeting orders, the matching sale's paid
 * amount. Rollback walks those logs in reverse, refusing when an invoice references one of them,
 * and restores the order, sale and detail amounts. The remaining methods are thin mapper wrappers
 * and filtered, paged queries using PageHelper.
 */
package com.melritra.erp.financial.payment.service.impl;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.constant.OrderConstant;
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
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailExample;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailExtend;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLog;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLogExtend;
import com.melritra.erp.financial.payment.dao.SmerpPaymentDetailExtendMapper;
import com.melritra.erp.financial.payment.dao.SmerpPaymentDetailMapper;
import com.melritra.erp.financial.payment.service.SmerpPaymentDetailLogService;
import com.melritra.erp.financial.payment.service.SmerpPaymentDetailService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.export.SmebPassTicketTotalServiceExport;
import com.melritra.exhibitor.export.SmebServiceOrderServiceExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpPaymentDetailServiceImpl implements SmerpPaymentDetailService{
	
	@Autowired
	private SmerpPaymentDetailMapper paymentDetailMapper;
	
	/**
	 * Extended mapper used for the batch insert and the model-based queries that the generated
	 * mapper lacks.
	 */
	@Autowired
	private SmerpPaymentDetailExtendMapper paymentDetailExtendMapper;
	
	@Autowired
	private SmerpOrderService orderService;
	
	@Autowired
	private SmerpOrderInvoiceService orderInvoiceService;
	
	@Autowired
	private SmebOrderInvoiceService smebOrderInvoiceService;
	
	@Autowired
	private SmerpPaymentDetailLogService paymentDetailLogService;
	
	@Autowired
	private SmerpBoothSaleService boothSaleService;
	@Autowired
	private SmerpAdvertSaleService advertSaleService;
	@Autowired
	private SmerpMeetingSaleService meetingSaleService;
	
	
	/**
	 * Dubbo remote proxies for the SMEB side; reads and writes of SMEB orders and ticket status go
	 * over RPC rather than through this service's own mappers.
	 */
	@Reference
	private SmebServiceOrderServiceExport smebServiceOrderServiceExport;
	
	@Reference
	private SmebPassTicketTotalServiceExport smebPassTicketTotalServiceExport;

	@Override
	public int insertSelective(SmerpPaymentDetail record) {
		return paymentDetailMapper.insertSelective(record);
	}

	@Override
	public int modify(SmerpPaymentDetail record) {
		return paymentDetailMapper.updateByPrimaryKey(record);
	}

	@Override
	public void batchInsert(List<SmerpPaymentDetail> details) {
		// A null or empty list returns early, so the mapper is only called with at least one row.
		if(CollectionUtils.isEmpty(details)) {
			return;
		}
		paymentDetailExtendMapper.batchInsert(details);
	}

	@Override
	public void updateByPrimaryKeySelective(SmerpPaymentDetail record) {
		paymentDetailMapper.updateByPrimaryKeySelective(record);
		
	}

	@Override
	@Transactional
	public boolean nullifyPaymentByIds(List<Integer> ids, String reason) {
		SmerpPaymentDetail detail = new SmerpPaymentDetail();
		detail.setStatus(ErpConstant.STATUS_EXCEPTION);
		detail.setReason(reason);
		SmerpPaymentDetailExample example = new SmerpPaymentDetailExample();
		SmerpPaymentDetailExample.Criteria criteria = example.createCriteria();
		criteria.andIdIn(ids);
		paymentDetailMapper.updateByExampleSelective(detail, example);
		return true;
	}
	
	@Override
	public boolean removePaymentByIds(List<Integer> ids) {
		List<SmerpPaymentDetail> details = selectByIds(ids);
		for (SmerpPaymentDetail detail : details) {
			// A detail whose payMoney exceeds its waitConfirmMoney has already been partly drawn,
			// for example pay 1000 with 600 waiting, so the whole call returns false and nothing
			// is deleted.
			if(detail.getPayMoney() > detail.getWaitConfirmMoney()) {
				return false;
			}
		}
		
		SmerpPaymentDetailExample example = new SmerpPaymentDetailExample();
		SmerpPaymentDetailExample.Criteria criteria = example.createCriteria();
		criteria.andIdIn(ids);
		paymentDetailMapper.deleteByExample(example);
		return true;
	}
	
	@Override
	@Transactional
	public void rollbackPaymentByIds(List<Integer> ids,UserSession session) throws BizException {
		List<SmerpPaymentDetail> details = selectByIds(ids);
		if(CollectionUtils.isEmpty(details)) {
			return;
		}
		
		// Each detail is handled and written independently, so when a later detail throws, earlier
		// details in the same call have already been processed.
		for(int i=0;i<details.size();i++) {
			SmerpPaymentDetail detail = details.get(i);
			SmerpPaymentDetailLogExtend log = new SmerpPaymentDetailLogExtend();
			log.setDetailId(detail.getId());
			// Every log whose detailId matches this payment is loaded; these drive all reversals
			// below.
			List<SmerpPaymentDetailLogExtend> logs = paymentDetailLogService.selectByModel(log);
			List<Integer> smerpOrderIds = new ArrayList<>();
			List<Integer> smebOrderIds = new ArrayList<>();
			List<Integer> smerpLogIds = new ArrayList<>();
			List<Integer> smebLogIds = new ArrayList<>();
			// Logs are split by platform type into ERP and SMEB order and log id lists; a log with
			// any other platform type is ignored by every later step.
			for (SmerpPaymentDetailLogExtend smerpPaymentDetailLog : logs) {
				//erp
				if(Objects.equals(smerpPaymentDetailLog.getPlatformType(), ErpConstant.PLATFORM_TYPE_ERP)) {
					smerpOrderIds.add(smerpPaymentDetailLog.getOrderId());
					smerpLogIds.add(smerpPaymentDetailLog.getId());
				}
				//smeb
				else if(Objects.equals(smerpPaymentDetailLog.getPlatformType(), ErpConstant.PLATFORM_TYPE_SMEB)) {
					smebOrderIds.add(smerpPaymentDetailLog.getOrderId());
					smebLogIds.add(smerpPaymentDetailLog.getId());
				}
			}
			
			// The invoice checks run before any order, sale or log is written for this detail, so
			// an invoiced draw stops the rollback of this payment before its amounts change.
			if(ArrayUtil.isNotEmpty(smerpLogIds)) {
				List<SmerpOrderInvoice> orderInvoices = orderInvoiceService.selectByDetailLogIds(smerpLogIds);
				if(!CollectionUtils.isEmpty(orderInvoices)) {
					throw new BizException("领款记录存在开票信息,不能回滚或作废,请先退票.");
				}
			}
			if(ArrayUtil.isNotEmpty(smebLogIds)) {
				List<SmebOrderInvoice> smebOrderInvoices = smebOrderInvoiceService.selectByDetailLogIds(smebLogIds);
				if(!CollectionUtils.isEmpty(smebOrderInvoices)) {
					throw new BizException("领款记录存在开票信息,不能回滚或作废,请先退票.");
				}
			}

			//查询erp订单
			List<SmerpOrder> orders = smerpOrderIds.isEmpty() ? new ArrayList<>() : orderService.findByIds(smerpOrderIds);
			// Each log is matched to its order by id in the loaded list; a log with no loaded
			// order is skipped.
			for (int l=0;l<logs.size(); l++) {
				SmerpPaymentDetailLog internalLog = logs.get(l);
				Optional<SmerpOrder> optOrder = orders.stream().filter(f -> Objects.equals(f.getId(), internalLog.getOrderId())).findFirst();
				if(optOrder.isPresent()) {
					SmerpOrder order = optOrder.get();
					Integer paidAmount = order.getPaidAmount();
					//已付金额大于0才进行处理
					if(ObjectUtils.isNotNull(paidAmount) && paidAmount > 0) {
						//已缴款金额
						Integer confirmMoney = internalLog.getConfirmMoney();
						// Example: paid 1000 with a log of 400 leaves paid 600, unpaid raised by
						// 400, and service state 2; paid 300 with a log of 400 falls to the else
						// branch, resetting paid to 0, unpaid to the full agreement amount, and
						// service state 1.
						if(paidAmount - confirmMoney > 0) {
							//已缴款
							order.setPaidAmount(paidAmount - confirmMoney);
							//未缴款
							order.setUnpaidAmount(order.getUnpaidAmount() + confirmMoney);
							//订单状态:未付清
							order.setServiceStates(2);
						} else {
							//已缴款
							order.setPaidAmount(0);
							//未缴款
							order.setUnpaidAmount(order.getAgreementAmount());
							//订单状态:未缴款
							order.setServiceStates(1);
						}
						// The drawn amount goes back to the detail only when the order had a
						// positive paid amount; the clamp after the loops keeps the total from
						// exceeding payMoney.
						detail.setWaitConfirmMoney(detail.getWaitConfirmMoney() + confirmMoney);
					}
					//减产品已收金额
					if(ErpApiEnum.ProductType.BOOTH.getValue() == order.getProductType()) {
						// The sale reversal sits outside the paidAmount guard, so the sale is
						// decremented by the log's amount even when the order's paid amount was
						// null or zero.
						boothSaleService.modifyPaidAmount(order.getSaleId(), 0 - internalLog.getConfirmMoney());
					}else if(ErpApiEnum.ProductType.ADVERT.getValue() == order.getProductType()) {
						advertSaleService.modifyPaidAmount(order.getSaleId(), 0 - internalLog.getConfirmMoney());
					}else if(ErpApiEnum.ProductType.MEETING.getValue() == order.getProductType()) {
						meetingSaleService.modifyPaidAmount(order.getSaleId(), 0 - internalLog.getConfirmMoney());
					}
				}
			}
			
			//smeb订单
			List<SmebServiceOrder> smebOrders = smebServiceOrderServiceExport.findByIds(smebOrderIds);
			for (int l=0;l<logs.size(); l++) {
				SmerpPaymentDetailLog internalLog = logs.get(l);
				Optional<SmebServiceOrder> optOrder = smebOrders.stream().filter(f -> Objects.equals(f.getId(), internalLog.getOrderId())).findFirst();
				if(optOrder.isPresent()) {
					SmebServiceOrder order = optOrder.get();
					Integer paidAmount = order.getPaidAmount();
					//已付金额大于0才进行处理
					if(ObjectUtils.isNotNull(paidAmount) && paidAmount > 0) {
						//已缴款金额
						Integer confirmMoney = internalLog.getConfirmMoney();
						if(paidAmount - confirmMoney > 0) {
							//已缴款
							order.setPaidAmount(paidAmount - confirmMoney);
							//未缴款
							order.setUnpaidAmount(order.getUnpaidAmount() + confirmMoney);
							//订单状态:未付清
							order.setServiceStatus(2);
						} else {
							//已缴款
							order.setPaidAmount(0);
							//未缴款
							order.setUnpaidAmount(order.getTotalPrice());
							//订单状态:未缴款
							order.setServiceStatus(1);
						}
						// Only SMEB orders get their order status changed on rollback; ERP orders
						// keep the status they had.
						order.setOrderStatus(OrderConstant.ORDER_STATUS_2);
						detail.setWaitConfirmMoney(detail.getWaitConfirmMoney() + confirmMoney);
					}
				}
			}
			
			
			// Orders were changed in memory above and are written here in one batch per platform,
			// after both loops.
			if(ArrayUtil.isNotEmpty(orders)) {
				//更新订单表
				orderService.batchModify(orders);
			}
			
			if(ArrayUtil.isNotEmpty(smebOrders)) {
				//更新smeb订单
				smebServiceOrderServiceExport.batchUpdate(smebOrders);
			}
			
			// Both log groups are set to exception status rather than deleted, so they stay linked
			// to the detail.
			if(ArrayUtil.isNotEmpty(smerpLogIds)) {
				//作废erp领款记录
				paymentDetailLogService.batchModifyStatusByIds(smerpLogIds, ErpConstant.STATUS_EXCEPTION);
			}
			
			if(ArrayUtil.isNotEmpty(smebLogIds)) {
				//作废smeb领款记录
				paymentDetailLogService.batchModifyStatusByIds(smebLogIds, ErpConstant.STATUS_EXCEPTION);
			}
			
			//待确认金额大于缴款金额的情况下,设置为缴款金额
			if(detail.getWaitConfirmMoney() > detail.getPayMoney()) {
				detail.setWaitConfirmMoney(detail.getPayMoney());
			}
			//领款状态:待领款
			detail.setConfirm(1);
			SupplementBasicUtil.supplementLastUpdate(detail, session);
			paymentDetailMapper.updateByPrimaryKeySelective(detail);
		}
	}

	@Override
	@Transactional
	public boolean drawMoney(Integer orderId, Integer paymentId, Integer money, UserSession session,Integer platformType) {
		SmerpPaymentDetail detail = paymentDetailMapper.selectByPrimaryKey(paymentId);
		// Example: 300 waiting and a request for 500 returns false; 500 waiting and 500 requested
		// leaves 0 and marks the detail confirmed below.
		if(detail.getWaitConfirmMoney() < money) {
			return false;
		}
		
		if(Objects.equals(platformType, ErpConstant.PLATFORM_TYPE_ERP)) {
			//erp端领款
			SmerpOrder order = orderService.findById(orderId);
			// Refuses to overpay: money may not exceed the order's current unpaid amount.
			if(order.getUnpaidAmount() < money) {
				return false;
			}
			//领款日志
			SmerpPaymentDetailLog log = new SmerpPaymentDetailLog();
			log.setAgreementExhibitName(order.getAgreementExhibitName());
			log.setConfirmMoney(money);
			log.setOrderId(orderId);
			log.setOrderNo(order.getOrderNo());
			log.setDetailId(paymentId);
			// The log year is taken from the current date at draw time, not from the payment's own
			// year.
			log.setYear(Integer.parseInt(DateUtil.getCurrentNumberByFourDigits()));
			log.setSerialNo(detail.getSerialNo());
			log.setPayBusinessName(detail.getPayBusinessName());
			log.setProductType(order.getProductType());
			//状态:正常
			log.setStatus(ErpConstant.STATUS_NORMAL);
			log.setPlatformType(ErpConstant.PLATFORM_TYPE_ERP);
			SupplementBasicUtil.supplementBasic(log, session);
			// The log is written before the detail and order updates; all three run inside this
			// method's transaction.
			paymentDetailLogService.createLog(log);
			//待确认金额
			detail.setWaitConfirmMoney(detail.getWaitConfirmMoney() - money);
			// Confirm state 2 is set only when the waiting amount reaches exactly zero; any
			// remainder leaves the state as it was.
			if(Objects.equals(detail.getWaitConfirmMoney(), 0)) {
				//领款状态:已确认
				detail.setConfirm(2);
			}
			paymentDetailMapper.updateByPrimaryKeySelective(detail);
			
			//已付金额
			order.setPaidAmount(order.getPaidAmount() + money);
			//未付金额
			order.setUnpaidAmount(order.getUnpaidAmount() - money);
			// Integer equality against the agreement amount decides state 3 when fully paid,
			// otherwise 2; for example agreement 1000 with paid 600 plus 400 gives 1000 and state
			// 3.
			if(order.getAgreementAmount().equals(order.getPaidAmount())) {
				//订单状态:已付清
				order.setServiceStates(3);
			}else {
				//订单状态:未付清
				order.setServiceStates(2);
			}
			order.setOrderStatus(OrderConstant.ORDER_STATUS_3);
			SupplementBasicUtil.supplementLastUpdate(order, session);
			orderService.modify(order);
			//更新产品已收金额
			if(ErpApiEnum.ProductType.BOOTH.getValue() == order.getProductType()) {
				boothSaleService.modifyPaidAmount(order.getSaleId(), money);
			}else if(ErpApiEnum.ProductType.ADVERT.getValue() == order.getProductType()) {
				advertSaleService.modifyPaidAmount(order.getSaleId(), money);
			}else if (ErpApiEnum.ProductType.MEETING.getValue() == order.getProductType()) {
				meetingSaleService.modifyPaidAmount(order.getSaleId(), money);
			}
			
		}else if(Objects.equals(platformType, ErpConstant.PLATFORM_TYPE_SMEB)) {
			//smeb端领款
			SmebServiceOrder order = smebServiceOrderServiceExport.findById(orderId);
			// Same overpayment rule as the ERP branch, checked against the remote SMEB order.
			if(order.getUnpaidAmount() < money) {
				return false;
			}
			//领款日志
			SmerpPaymentDetailLog log = new SmerpPaymentDetailLog();
			log.setAgreementExhibitName(order.getAgreementExhibitName());
			log.setConfirmMoney(money);
			log.setOrderId(orderId);
			log.setOrderNo(order.getOrderNo());
			log.setDetailId(paymentId);
			log.setYear(Integer.parseInt(DateUtil.getCurrentNumberByFourDigits()));
			log.setSerialNo(detail.getSerialNo());
			log.setPayBusinessName(detail.getPayBusinessName());
			// SMEB logs always carry product type 4 rather than a type read from the order.
			log.setProductType(4);
			//状态:正常
			log.setStatus(ErpConstant.STATUS_NORMAL);
			log.setPlatformType(ErpConstant.PLATFORM_TYPE_SMEB);
			SupplementBasicUtil.supplementBasic(log, session);
			paymentDetailLogService.createLog(log);
			//待确认金额
			detail.setWaitConfirmMoney(detail.getWaitConfirmMoney() - money);
			if(Objects.equals(detail.getWaitConfirmMoney(), 0)) {
				//领款状态:已确认
				detail.setConfirm(2);
			}
			paymentDetailMapper.updateByPrimaryKeySelective(detail);
			
			//已付金额
			order.setPaidAmount(order.getPaidAmount() + money);
			//未付金额
			order.setUnpaidAmount(order.getUnpaidAmount() - money);
			// SMEB orders compare against totalPrice, as SMEB has no agreement amount here; no
			// sale total is touched on this branch.
			if(order.getTotalPrice().equals(order.getPaidAmount())) {
				//订单状态:已付清
				order.setServiceStatus(3);
			}else {
				//订单状态:未付清
				order.setServiceStatus(2);
			}
			order.setOrderStatus(OrderConstant.ORDER_STATUS_3);
			SupplementBasicUtil.supplementLastUpdate(order, session);
			//更新smeb订单
			smebServiceOrderServiceExport.update(order);
		}
		
		return true;
	}

	
	@Override
	@Transactional
	public boolean payUnPaidMoney(Integer exhibitorId, String uniqueId, String businessName,Integer money,
			UserSession session) {
		//erp未缴款
		int unpaidAmountErp = orderService.unpaidAmount(exhibitorId);
		//smeb未缴款
		int unpaidAmountSmeb = smebServiceOrderServiceExport.unpaidAmount(uniqueId);
		//未缴款总金额
		if((unpaidAmountErp + unpaidAmountSmeb) < money) {
			return false;
		}
		
		/**
		 * =========================处理Erp=====================
		 */
		//1.生成缴款记录
		SmerpPaymentDetail paymentDetail = createPaymentDetail(businessName, money, session);
		
		//2.处理订单
		List<SmerpOrder> list = orderService.listBoothByExhibitorId(exhibitorId);
		for (SmerpOrder order : list) {
			//获取未缴款金额
			Integer unpaidAmount = order.getUnpaidAmount();
			// The exhaustion check runs before each order is touched, so once the payment is fully
			// spread the loop stops and the remaining ERP orders are skipped.
			if(money <= 0) {
				//金额已分配完
				break;
			}
			//生成领款日志
			SmerpPaymentDetailLog log = new SmerpPaymentDetailLog();
			log.setAgreementExhibitName(order.getAgreementExhibitName());
			// Example: money 500 over orders with 300 and 400 unpaid takes 300 from the first,
			// leaving 200, then 200 from the second; money becomes 200 minus 400, that is -200,
			// which ends both loops and returns before SMEB.
			Integer confirmMoney = money > unpaidAmount ? unpaidAmount : money; 
			// money is reduced by the full unpaid amount, not by confirmMoney, so it only turns
			// zero or negative once the payment is used up; the break and the early return depend
			// on that sign.
			money -= unpaidAmount;
			log.setConfirmMoney(confirmMoney);
			log.setOrderId(order.getId());
			log.setOrderNo(order.getOrderNo());
			log.setDetailId(paymentDetail.getId());
			log.setYear(Integer.parseInt(DateUtil.getCurrentNumberByFourDigits()));
			log.setSerialNo(paymentDetail.getSerialNo());
			log.setPayBusinessName(paymentDetail.getPayBusinessName());
			log.setProductType(order.getProductType());
			//状态:正常
			log.setStatus(ErpConstant.STATUS_NORMAL);
			log.setPlatformType(ErpConstant.PLATFORM_TYPE_ERP);
			SupplementBasicUtil.supplementBasic(log, session);
			paymentDetailLogService.createLog(log);
			//待确认金额
			paymentDetail.setWaitConfirmMoney(paymentDetail.getWaitConfirmMoney() - confirmMoney);
			if(Objects.equals(paymentDetail.getWaitConfirmMoney(), 0)) {
				//领款状态:已确认
				paymentDetail.setConfirm(2);
			}
			// The detail is written after every order, so its waitConfirmMoney and confirm state
			// stay in step with the logs written so far.
			paymentDetailMapper.updateByPrimaryKeySelective(paymentDetail);
			
			//已付金额
			order.setPaidAmount(order.getPaidAmount() + confirmMoney);
			//未付金额
			order.setUnpaidAmount(order.getUnpaidAmount() - confirmMoney);
			if(order.getAgreementAmount().equals(order.getPaidAmount())) {
				//订单状态:已付清
				order.setServiceStates(3);
			}else {
				//订单状态:未付清
				order.setServiceStates(2);
			}
			order.setOrderStatus(OrderConstant.ORDER_STATUS_3);
			SupplementBasicUtil.supplementLastUpdate(order, session);
			orderService.modify(order);
			//更新已领款金额
			if(ErpApiEnum.ProductType.BOOTH.getValue() == order.getProductType()) {
				boothSaleService.modifyPaidAmount(order.getSaleId(), confirmMoney);
			}else if(ErpApiEnum.ProductType.ADVERT.getValue() == order.getProductType()) {
				advertSaleService.modifyPaidAmount(order.getSaleId(), confirmMoney);
			}else if (ErpApiEnum.ProductType.MEETING.getValue() == order.getProductType()) {
				meetingSaleService.modifyPaidAmount(order.getSaleId(), confirmMoney);
			}
		}
		// ERP unpaid is queried again after the loop; at zero or below, the ticket status is
		// updated with 1 in the second argument and null in the third.
		int unpaidErp = orderService.unpaidAmount(exhibitorId);
		//erp已缴款
		if(unpaidErp <= 0) {
			//通知门票更新状态
			smebPassTicketTotalServiceExport.updateStatus(uniqueId,1,null);
		}
		
		// Nothing is left for SMEB once money is zero or negative; in that case the SMEB ticket
		// status is not updated.
		if(money <= 0) {
			//结束
			return true;
		}
		
		/**
		 * =========================处理smeb=====================
		 */
		//根据uniqueId获取订单
		List<SmebServiceOrder> smebServiceOrders = smebServiceOrderServiceExport.listByUniqueId(uniqueId);
		for (SmebServiceOrder smebServiceOrder : smebServiceOrders) {
			
			// Each listed order is fetched again by id, and that copy is the one changed and sent
			// back.
			SmebServiceOrder order = smebServiceOrderServiceExport.findById(smebServiceOrder.getId());
			//获取未缴款金额
			Integer unpaidAmount = order.getUnpaidAmount();
			// Same exhaustion check as the ERP loop: it runs before each order is touched.
			if(money <= 0) {
				//金额已分配完
				break;
			}
			//生成领款日志
			SmerpPaymentDetailLog log = new SmerpPaymentDetailLog();
			log.setAgreementExhibitName(order.getAgreementExhibitName());
			// Same split as the ERP loop: at most the order's unpaid amount is confirmed, and
			// money drops by the full unpaid amount.
			Integer confirmMoney = money > unpaidAmount ? unpaidAmount : money; 
			money -= unpaidAmount;
			log.setConfirmMoney(confirmMoney);
			log.setOrderId(order.getId());
			log.setOrderNo(order.getOrderNo());
			log.setDetailId(paymentDetail.getId());
			log.setYear(Integer.parseInt(DateUtil.getCurrentNumberByFourDigits()));
			log.setSerialNo(paymentDetail.getSerialNo());
			log.setPayBusinessName(paymentDetail.getPayBusinessName());
			log.setProductType(4);
			//状态:正常
			log.setStatus(ErpConstant.STATUS_NORMAL);
			log.setPlatformType(ErpConstant.PLATFORM_TYPE_SMEB);
			SupplementBasicUtil.supplementBasic(log, session);
			paymentDetailLogService.createLog(log);
			//待确认金额
			paymentDetail.setWaitConfirmMoney(paymentDetail.getWaitConfirmMoney() - confirmMoney);
			if(Objects.equals(paymentDetail.getWaitConfirmMoney(), 0)) {
				//领款状态:已确认
				paymentDetail.setConfirm(2);
			}
			paymentDetailMapper.updateByPrimaryKeySelective(paymentDetail);
			
			//已付金额
			order.setPaidAmount(order.getPaidAmount() + confirmMoney);
			//未付金额
			order.setUnpaidAmount(order.getUnpaidAmount() - confirmMoney);
			if(order.getTotalPrice().equals(order.getPaidAmount())) {
				//订单状态:已付清
				order.setServiceStatus(3);
			}else {
				//订单状态:未付清
				order.setServiceStatus(2);
			}
			order.setOrderStatus(OrderConstant.ORDER_STATUS_3);
			SupplementBasicUtil.supplementLastUpdate(order, session);
			//更新smeb订单
			smebServiceOrderServiceExport.update(order);
		}
		
		//smeb已缴款
		int unpaidSmeb = smebServiceOrderServiceExport.unpaidAmount(uniqueId);
		// At zero or below, the SMEB unpaid amount moves the ticket status with 1 in the third
		// argument instead of the second.
		if(unpaidSmeb <= 0) {
			//通知门票更新状态
			smebPassTicketTotalServiceExport.updateStatus(uniqueId, null, 1);
		}
		return true;
	}

	/**
	 * Builds and inserts a detail whose waitConfirmMoney starts equal to payMoney. payUnPaidMoney
	 * reads getId() from the returned object for every log, which relies on the insert writing the
	 * generated key back.
	 */
	private SmerpPaymentDetail createPaymentDetail(String businessName, Integer money, UserSession session) {
		//新建缴款记录
		SmerpPaymentDetail smerpPaymentDetail = new SmerpPaymentDetail();
		smerpPaymentDetail.setYear(Integer.parseInt(DateUtil.getCurrentNumberByFourDigits()));
		smerpPaymentDetail.setPayBusinessName(businessName);
		smerpPaymentDetail.setPayTime(new Date());
		smerpPaymentDetail.setPayMoney(money);
		//待确认金额设置为缴款金额
		smerpPaymentDetail.setWaitConfirmMoney(money);
		SupplementBasicUtil.supplementBasic(smerpPaymentDetail, session);
		paymentDetailMapper.insertSelective(smerpPaymentDetail);
		return smerpPaymentDetail;
	}
	
	@Override
	public List<SmerpPaymentDetailExtend> selectByModel(SmerpPaymentDetailExtend detail) {
		// Overwrites the caller's status with normal, so only normal details are returned and the
		// passed model is changed.
		detail.setStatus(ErpConstant.STATUS_NORMAL);
		List<SmerpPaymentDetailExtend> details = paymentDetailExtendMapper.selectByModel(detail);
		return details;
	}
	
	@Override
	public PageInfo<SmerpPaymentDetail> selectPageByPageParam(SmerpPaymentDetailExtend detail) {
		// Each filter is added only when its field is non-null, and all added filters are ANDed;
		// with none set, every detail matches.
		SmerpPaymentDetailExample example =new SmerpPaymentDetailExample();
		SmerpPaymentDetailExample.Criteria criteria = example.createCriteria();
		if(ObjectUtils.isNotNull(detail.getConfirm())) {
			criteria.andConfirmEqualTo(detail.getConfirm());
		}
		if(ObjectUtils.isNotNull(detail.getPayBusinessName())) {
			// payBusinessName goes into LIKE as given, so the caller supplies any wildcards, while
			// searchKey below is wrapped in % on both sides. Both filters apply to the same column
			// when both are set.
			criteria.andPayBusinessNameLike(detail.getPayBusinessName());
		}
		if(ObjectUtils.isNotNull(detail.getSearchKey())) {
			criteria.andPayBusinessNameLike("%"+detail.getSearchKey()+"%");
		}
		if(ObjectUtils.isNotNull(detail.getYear())) {
			criteria.andYearEqualTo(detail.getYear());
		}
		if(ObjectUtils.isNotNull(detail.getPayStartTime())) {
			criteria.andPayTimeGreaterThanOrEqualTo(detail.getPayStartTime());
		}
		if(ObjectUtils.isNotNull(detail.getPayEndTime())) {
			criteria.andPayTimeLessThanOrEqualTo(detail.getPayEndTime());
		}
		if(ObjectUtils.isNotNull(detail.getUploadStartTime())) {
			criteria.andCreateTimeGreaterThanOrEqualTo(detail.getUploadStartTime());
		}
		if(ObjectUtils.isNotNull(detail.getUploadEndTime())) {
			criteria.andCreateTimeLessThanOrEqualTo(detail.getUploadEndTime());
		}
		if(ObjectUtils.isNotNull(detail.getCreateById())) {
			criteria.andCreateByIdEqualTo(detail.getCreateById());
		}
		if(ObjectUtils.isNotNull(detail.getStatus())) {
			criteria.andStatusEqualTo(detail.getStatus());
		}
		example.setOrderByClause("pay_time desc");
		// PageHelper pages the next query run on this thread, so startPage must stay directly
		// before selectByExample.
		PageHelper.startPage(detail.getPageNum(), detail.getPageSize());
		List<SmerpPaymentDetail>  details = paymentDetailMapper.selectByExample(example);
		
		PageInfo<SmerpPaymentDetail> page = new PageInfo<>(details);
		
		return page;
	}
	
	@Override
	public SmerpPaymentDetail findById(Integer id) {
		return paymentDetailMapper.selectByPrimaryKey(id);
	}
	
	public List<SmerpPaymentDetail> selectByIds(List<Integer> ids) {
		// Null or empty input returns null rather than an empty list, so callers must check before
		// iterating.
		if(CollectionUtils.isEmpty(ids)) {
			return null;
		}
		SmerpPaymentDetailExample example = new SmerpPaymentDetailExample();
		SmerpPaymentDetailExample.Criteria criteria = example.createCriteria();
		criteria.andIdIn(ids); 
		List<SmerpPaymentDetail> details = paymentDetailMapper.selectByExample(example);
		return details;
	}

	@Override
	public PageInfo<SmerpPaymentDetailExtend> selectWholeByModel(SmerpPaymentDetailExtend detail) {
		// Status is forced to normal before paging, as in selectByModel, and startPage again
		// precedes the query it limits.
		detail.setStatus(ErpConstant.STATUS_NORMAL);
		PageHelper.startPage(detail.getPageNum(), detail.getPageSize());
		List<SmerpPaymentDetailExtend> details = paymentDetailExtendMapper.selectWholeByModel(detail);
		PageInfo<SmerpPaymentDetailExtend> page = new PageInfo<>(details);
		return page;
	}
}
