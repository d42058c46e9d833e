/*
 * Implements order operations over two mappers: example-based lookups and all order writes go
 * through SmerpOrderMapper, model-driven queries through SmerpOrderExtendsMapper. cancel
 * dispatches on product type to void the sale's agreement, quotation and sale, restores advert
 * counts or meeting room status, then marks the order with the exception status; batchCancel
 * repeats it per id. cancelAll instead voids the order, its payment logs and linked invoices, and
 * adds each log's confirmed money back to its payment detail. The transactional methods keep these
 * multi-table writes together.
 */
package com.melritra.erp.exhibitionArea.order.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.constant.ExhibitorBaseinfoConstant;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorExhibitionLogService;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrderExample;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrderExtends;
import com.melritra.erp.exhibitionArea.order.dao.SmerpOrderExtendsMapper;
import com.melritra.erp.exhibitionArea.order.dao.SmerpOrderMapper;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetailExtend;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertAgreementService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertDetailService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertQuotationService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothAgreementService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothQuotationService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetail;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingAgreementService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingQuotationService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingRoomDetailService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingSaleService;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceDetail;
import com.melritra.erp.financial.invoice.service.SmerpInvoiceDetailService;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetail;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLogExtend;
import com.melritra.erp.financial.payment.service.SmerpPaymentDetailLogService;
import com.melritra.erp.financial.payment.service.SmerpPaymentDetailService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmerpOrderServiceImpl implements SmerpOrderService {

	/**
	 * Used for example lookups and for every order insert and update in this class.
	 */
	@Autowired
	protected SmerpOrderMapper orderMapper;
	
	/**
	 * Serves model-based reads: findByModel, paging, queryInfoList, listByCondition and the amount
	 * query.
	 */
	@Autowired
	protected SmerpOrderExtendsMapper orderExtendsMapper;
	
	/**
	 * Sale, agreement and quotation services exist per product type; cancel uses the set matching
	 * the order's product type.
	 */
	@Autowired
	private SmerpBoothSaleService boothSaleService;
	@Autowired
	private SmerpAdvertSaleService advertSaleService;
	@Autowired
	private SmerpMeetingSaleService meetingSaleService;

	@Autowired
	private SmerpBoothAgreementService boothAgreementService;
	
	@Autowired
	private SmerpAdvertAgreementService advertAgreementService;
	
	@Autowired
	private SmerpMeetingAgreementService meetingAgreementService;

	@Autowired
	private SmerpProjectBoothService smerpProjectBoothService;
	
	@Autowired
	private SmerpBoothQuotationService boothQuotationService;
	@Autowired
	private SmerpAdvertQuotationService advertQuotationService;
	@Autowired
	private SmerpMeetingQuotationService meetingQuotationService;

	/**
	 * Payment logs, payment details and invoices that cancelAll voids or rolls back.
	 */
	@Autowired
	private SmerpPaymentDetailLogService paymentDetailLogService;
	
	@Autowired
	private SmerpPaymentDetailService paymentDetailService;
	
	@Autowired
	private SmerpInvoiceDetailService invoiceDetailService;
	
	/**
	 * Records the exhibitor's status for an exhibition when a booth order is cancelled.
	 */
	@Autowired
	private SmdmExhibitorExhibitionLogService smdmExhibitorExhibitionLogService;
	
	/**
	 * These two restore advert counts and meeting room status from a cancelled sale's saleContent
	 * JSON.
	 */
	@Autowired
	private SmerpAdvertDetailService smerpAdvertDetailService;
	
	@Autowired
	private SmerpMeetingRoomDetailService smerpMeetingRoomDetailService;
	@Override
	public void createOrder(SmerpOrder order) {
		// insertSelective leaves null fields out of the insert.
		orderMapper.insertSelective(order);		
	}

	@Override
	public SmerpOrderExtends findObjectByModel(SmerpOrderExtends order) {
		// findByModel sets status to normal on the passed object, so the caller's model is changed
		// too.
		List<SmerpOrderExtends> list = findByModel(order);
		if (CollectionUtils.isEmpty(list)) {
			return null;
		}
		// With several matches, the first one the mapper returns wins.
		return list.get(0);
	}

	@Override
	public SmerpOrder findObjectBySaleIdAndProductType(Integer saleId, Integer productType) {
		SmerpOrderExample example = new SmerpOrderExample();
		// Only normal-status orders match, so a cancelled order for the same sale yields null.
		example.or().andSaleIdEqualTo(saleId).andProductTypeEqualTo(productType).andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		List<SmerpOrder> list = orderMapper.selectByExample(example);
		if (CollectionUtils.isEmpty(list)) {
			return null;
		}
		return list.get(0);
	}

	@Override
	public List<SmerpOrderExtends> findByModel(SmerpOrderExtends order) {
		// Overwrites any status the caller set, limiting results to normal orders.
		order.setStatus(ErpConstant.STATUS_NORMAL);
		return orderExtendsMapper.selectByModel(order);
	}

	/**
	 * Runs in one transaction so sale-side voids and the order update commit or roll back together
	 * on a runtime exception. Example: productType 2 with saleId 7 voids advert agreement,
	 * quotation and sale 7, adds its advert slots back, then stores the order with the exception
	 * status and the reason as remark. Any other product type goes straight to the order update.
	 */
	@Override
	@Transactional
	public boolean cancel(SmerpOrder order,UserSession userSession,String reason){
		//售卖信息作废、报价、合同作废
		switch (order.getProductType()) {
		//展位作废
		case 1:
			// Each branch voids agreement, then quotation, then sale, all keyed by the order's
			// saleId.
			boothAgreementService.cancelBoothAgreement(order.getSaleId(),userSession,reason);
			boothQuotationService.cancelBoothQuotation(order.getSaleId(),userSession,reason);
			boothSaleService.cancelSale(order.getSaleId(),userSession,reason);
			// The sale is reread after cancelSale to reach its exhibitor and booth project.
			SmerpBoothSale smerpBoothSale = boothSaleService.findById(order.getSaleId());			
			SmerpProjectBooth smerpProjectBooth = smerpProjectBoothService.findById(smerpBoothSale.getProjectId());
			//添加展商相关数据
			smdmExhibitorExhibitionLogService.saveOrUpdate(smerpBoothSale.getExhibitorId(),smerpProjectBooth.getExhibitId(),
					smerpProjectBooth.getNumber(), smerpProjectBooth.getYear(),ExhibitorBaseinfoConstant.EXHIBITOR_STATUS_2, userSession);
			break;
		//广告作废
		case 2:
			advertAgreementService.cancelAdvertAgreement(order.getSaleId(),userSession,reason);
			advertQuotationService.cancelAdvertQuotation(order.getSaleId(),userSession,reason);
			advertSaleService.cancelSale(order.getSaleId(),userSession,reason);
			SmerpAdvertSale advertSale = advertSaleService.findById(order.getSaleId());
			// A missing sale skips the restore step, but the order is still marked cancelled
			// below.
			if(ObjectUtils.isNotNull(advertSale)){
				// saleContent is parsed as a JSON array of advert details, which addAdvertCount
				// then receives.
				List<SmerpAdvertDetailExtend> list = JSONArray.parseArray(advertSale.getSaleContent(), SmerpAdvertDetailExtend.class);
				//累加广告位
				smerpAdvertDetailService.addAdvertCount(list);
			}
			break;		
		//会议取消
		case 3:
			meetingAgreementService.cancelMeetingAgreement(order.getSaleId(),userSession,reason);
			meetingQuotationService.cancelMeetingQuotation(order.getSaleId(),userSession,reason);
			meetingSaleService.cancelSale(order.getSaleId(),userSession,reason);
			SmerpMeetingSale meetingSale = meetingSaleService.findById(order.getSaleId());
			if(ObjectUtils.isNotNull(meetingSale)) {
				// Here saleContent holds meeting room details, passed on to batchUpdateStatus.
				List<SmerpMeetingRoomDetail> list = JSONArray.parseArray(meetingSale.getSaleContent(), SmerpMeetingRoomDetail.class);
				//批量更新会议室状态
				smerpMeetingRoomDetailService.batchUpdateStatus(list);
			}
			break;
		default:
			break;
		}
		// The order status changes only after the product-specific steps have returned.
		order.setStatus(ErpConstant.STATUS_EXCEPTION);
		order.setRemark(reason);
		// Fills the last-update fields from the session before the selective update.
		SupplementBasicUtil.supplementLastUpdate(order, userSession);
		// modify skips the write when the order has no id.
		modify(order);
		return true;
	}
	
	@Override
	@Transactional
	public boolean batchCancel(Integer[] orderId,UserSession session,String readon) {
		// Each id is loaded and cancelled in turn inside this method's transaction, so a runtime
		// exception on one order rolls back the ones before it.
		for (int i = 0; i < orderId.length; i++) {
			SmerpOrder order = findById(orderId[i]);
			cancel(order,session,readon);
		}
		return true;
		
	}

	@Override
	public void modify(SmerpOrder smerpOrder) {
		// A null order or missing id is a silent no-op.
		if (smerpOrder == null || smerpOrder.getId() == null) {
			return;
		}

		// Only non-null fields are written, so unset fields keep their stored values.
		orderMapper.updateByPrimaryKeySelective(smerpOrder);
	}

	@Override
	public SmerpOrder findById(Integer id) {
		// A null id returns null without querying.
		if (id == null) {
			return null;
		}
		return orderMapper.selectByPrimaryKey(id);
	}

	@Override
	public PageInfo<SmerpOrderExtends> selectPageByPageParam(SmerpOrderExtends order) {
		// Pages the next query using the model's pageNum and pageSize; unlike findByModel, status
		// is not forced here.
		PageHelper.startPage(order.getPageNum(), order.getPageSize());
		List<SmerpOrderExtends> list = orderExtendsMapper.selectByModel(order);
		PageInfo<SmerpOrderExtends> page = new PageInfo<SmerpOrderExtends>(list);
		return page;
	}

	@Override
	public List<SmerpOrderExtends> queryInfoList(SmerpOrderExtends order) {
		
		// Same query as the paged list, but unpaged and with no status forced.
		return orderExtendsMapper.selectByModel(order);
	}
	
	@Override
	public List<SmerpOrder> findByIds(List<Integer> ids) {
		SmerpOrderExample example=new SmerpOrderExample();
		SmerpOrderExample.Criteria criteria=example.createCriteria();
		criteria.andIdIn(ids);
		List<SmerpOrder> orders = orderMapper.selectByExample(example);
		return orders;
	}

	@Override
	public void batchModify(List<SmerpOrder> list) {
		// updateByPrimaryKey writes every column, so null fields in each object are stored as
		// null; an empty list writes nothing.
		if(ArrayUtil.isNotEmpty(list)) {
			for (SmerpOrder smerpOrder : list) {
				orderMapper.updateByPrimaryKey(smerpOrder);
			}
		}
	}

	/**
	 * The order is voided first. Then each payment log found for it is voided, its confirmed money
	 * is added back to the payment detail's waiting amount, and its invoice is voided. Example: a
	 * log with confirmMoney 300 on a detail waiting 200 leaves the detail waiting 500.
	 */
	@Transactional
	@Override
	public void cancelAll(SmerpOrder order, String reason, UserSession session) {
		order.setStatus(ErpConstant.STATUS_EXCEPTION);
		order.setRemark(reason);
		SupplementBasicUtil.supplementLastUpdate(order, session);
		this.modify(order);
		
		//作废子订单
		SmerpPaymentDetailLogExtend log = new SmerpPaymentDetailLogExtend();		
		log.setOrderId(order.getId());
		log.setOrderNo(order.getOrderNo());
		// Logs are matched on both order id and order number.
		List<SmerpPaymentDetailLogExtend> logs = paymentDetailLogService.selectByModel(log);
		// With no logs only the order itself is voided.
		if(CollectionUtils.isEmpty(logs)) {
			return;
		}
		//作废
		for (SmerpPaymentDetailLogExtend detailLog : logs) {
			detailLog.setStatus(ErpConstant.STATUS_EXCEPTION);
			detailLog.setReason(reason);
			paymentDetailLogService.updateByPrimaryKeySelective(detailLog);
			
			//回滚待确认金额
			SmerpPaymentDetail paymentDetail = paymentDetailService.findById(detailLog.getDetailId());
			if(ObjectUtils.isNull(paymentDetail)) {
				// A log whose payment detail is missing is skipped entirely, including its
				// invoice.
				continue;
			}
			// Both amounts are reduced to int with intValue before adding.
			paymentDetail.setWaitConfirmMoney(detailLog.getConfirmMoney().intValue()+paymentDetail.getWaitConfirmMoney().intValue());
			// The note is operator name, then the current time to the minute, then the rollback
			// marker and the confirmed amount.
			SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String cancelReason=session.getName()+format.format(new Date())+"回滚"+detailLog.getConfirmMoney();
			//record logs
			paymentDetail.setReason(paymentDetail.getRemark()+";"+cancelReason);
			SupplementBasicUtil.supplementLastUpdate(paymentDetail, session);
			paymentDetailService.modify(paymentDetail);
			
			//作废关联订单开票信息
			SmerpInvoiceDetail invoiceDetail = invoiceDetailService.findById(detailLog.getInvoiceId());
			if(ObjectUtils.isNull(invoiceDetail)) {
				continue;
			}
			invoiceDetail.setStatus(ErpConstant.STATUS_EXCEPTION);
			invoiceDetail.setRemark(reason);
			SupplementBasicUtil.supplementLastUpdate(invoiceDetail, session);
			invoiceDetailService.modify(invoiceDetail);
		}
	}

	@Override
	public List<SmerpOrderExtends> listByCondition(SmerpOrderExtends smerpOrderExtends) {		
		// Plain pass-through to the extends mapper with no status filter.
		return orderExtendsMapper.listByCondition(smerpOrderExtends);
	}

	@Override
	public SmerpOrderExtends selectWhloleAmountByModel(SmerpOrderExtends smerpOrder) {
		
		// Plain pass-through; the returned model is whatever the mapper yields for these
		// conditions.
		return orderExtendsMapper.selectWhloleAmountByModel(smerpOrder);
	}

	@Override
	public List<SmerpOrder> findDayStatisticsByTaskIds(List<Integer> ids, Integer productType) {
		// Keeps normal-status orders whose task id is in ids and whose product type matches.
		SmerpOrderExample example=new SmerpOrderExample();
		SmerpOrderExample.Criteria criteria=example.createCriteria();
		criteria.andTaskIdIn(ids);
		criteria.andProductTypeEqualTo(productType);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		List<SmerpOrder> orders = orderMapper.selectByExample(example);
		return orders;
	}

	@Override
	public int unpaidAmount(Integer exhibitorBaseinfoId) {
		SmerpOrderExample example=new SmerpOrderExample();
		SmerpOrderExample.Criteria criteria=example.createCriteria();
		criteria.andExhibitorIdEqualTo(exhibitorBaseinfoId);
		List<SmerpOrder> orders = orderMapper.selectByExample(example);
		int sum = orders.stream().mapToInt(SmerpOrder::getUnpaidAmount).sum();
		return sum;
	}

	@Override
	public List<SmerpOrder> listBoothByExhibitorId(Integer exhibitorId) {
		SmerpOrderExample example=new SmerpOrderExample();
		SmerpOrderExample.Criteria criteria=example.createCriteria();
		criteria.andExhibitorIdEqualTo(exhibitorId);
		// Booth orders of any status, unlike findByExhibitorBaseinfoId, which keeps only normal
		// ones.
		criteria.andProductTypeEqualTo(1);//展位
		return orderMapper.selectByExample(example);

	}

	@Override
	public SmerpOrder findByExhibitorBaseinfoId(Integer exhibitorBaseinfoId) {
		SmerpOrderExample example = new SmerpOrderExample();
		// Normal-status booth orders only; the first match is returned, or null if none.
		example.or().andStatusEqualTo(ErpConstant.STATUS_NORMAL).andExhibitorIdEqualTo(exhibitorBaseinfoId)
				.andProductTypeEqualTo(1);
		List<SmerpOrder> smerpOrders = orderMapper.selectByExample(example);
		if (ArrayUtil.isNotEmpty(smerpOrders)) {
			return smerpOrders.get(0);
		}
		return null;
	}
}
