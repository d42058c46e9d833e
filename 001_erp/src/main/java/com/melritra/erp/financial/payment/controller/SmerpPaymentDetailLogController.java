/*
 * Serves HTTP endpoints over payment detail logs (领款记录): listing logs for given order ids, listing
 * logs per order and platform pair with their first linked invoice base, rolling a log back, and a
 * paged invoice list. The paged list reads a page of logs grouped by order from the log service
 * and splits the order ids by platform type. It loads local orders through the order service and
 * the other platform's orders through a Dubbo reference, adding invoice and express counts per
 * order. It then drops orders that fail the invoice, product-name and unpaid filters before
 * returning the page.
 */
package com.melritra.erp.financial.payment.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exception.BizException;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrderExtends;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.exhibitionArea.order.vo.OrderVO;
import com.melritra.erp.financial.express.bean.SmebOrderExpress;
import com.melritra.erp.financial.express.service.SmebOrderExpressService;
import com.melritra.erp.financial.invoice.bean.SmebOrderInvoice;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceBase;
import com.melritra.erp.financial.invoice.service.SmebOrderInvoiceService;
import com.melritra.erp.financial.invoice.service.SmerpInvoiceBaseService;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLog;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLogExtend;
import com.melritra.erp.financial.payment.service.SmerpPaymentDetailLogService;
import com.melritra.erp.financial.payment.vo.PaymentDetailLogVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.export.SmebServiceOrderServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 领款记录表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "领款记录")
public class SmerpPaymentDetailLogController extends BaseController{
	@Autowired
	private SmerpPaymentDetailLogService paymentDetailLogService;
	
	@Autowired
    private SmerpOrderService smerpOrderService;
	
	@Autowired
    private SmebOrderInvoiceService smebOrderInvoiceService;
    
    @Autowired
    private SmebOrderExpressService smebOrderExpressService;

    /**
     * Dubbo remote reference for the other platform's orders; the paged list makes one call with
     * all such ids at once.
     */
    @Reference
    private SmebServiceOrderServiceExport smebServiceOrderServiceExport;
    
    @Autowired
    private SmerpInvoiceBaseService smerpInvoiceBaseService;
	
	/**
	 * Converts each log found for the given order ids into a view object, in the order the service
	 * returns them; the two nulls go to findByOrderIds as they are, and a null ids array fails in
	 * Arrays.asList.
	 */
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "根据订单id集合查询领款记录", httpMethod = "POST", notes = "根据订单id集合查询领款记录")
	public Resp paymentDetailLogList(@ApiParam(required = true, value = "订单id集合") Integer[] ids) {
        List<SmerpPaymentDetailLog> list = paymentDetailLogService.findByOrderIds(Arrays.asList(ids), null, null);
        List<PaymentDetailLogVO> vos=new ArrayList<>();
        for (SmerpPaymentDetailLog smerpPaymentDetailLog : list) {
        	PaymentDetailLogVO paymentDetailLogVO=new PaymentDetailLogVO();
        	paymentDetailLogVO.conversion(smerpPaymentDetailLog);
        	vos.add(paymentDetailLogVO);
		}
		return RespBulider.success(vos);
	}
	
	@ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "根据订单id集合查询待开票领款记录", httpMethod = "POST", notes = "根据订单id集合查询待开票领款记录")
    public Resp paymentDetailLogListByWaitOpenInvoice(@RequestBody String orderIdsAndType) {
        // The body must be a JSON array of objects with orderId and platformType, e.g.
        // [{"orderId":5,"platformType":1}]; values pass through toString and Integer.valueOf, so
        // numbers and numeric strings both work, while an absent or non-integer value fails the
        // request.
        JSONArray jsonArray = JSONArray.fromObject(orderIdsAndType);

        List<PaymentDetailLogVO> vos = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            // The cast assumes every array element is a JSON object.
            JSONObject o = (JSONObject) jsonArray.get(i);
            Integer orderId = Integer.valueOf(o.get("orderId").toString());
            Integer platformType = Integer.valueOf(o.get("platformType").toString());

            // Logs for one order on one platform; the results for all pairs are appended in the
            // order the pairs appear in the body.
            List<SmerpPaymentDetailLog> list = paymentDetailLogService.findByOrderIdAndPType(
                    orderId, platformType);
            for (SmerpPaymentDetailLog smerpPaymentDetailLog : list) {
                PaymentDetailLogVO paymentDetailLogVO = new PaymentDetailLogVO();
                paymentDetailLogVO.conversion(smerpPaymentDetailLog);
                
                Integer id = smerpPaymentDetailLog.getId();
                // Only the first invoice base linked to the log is shown; with none, the three
                // invoice base fields on the view stay unset.
                List<SmerpInvoiceBase> smerpInvoiceBases = smerpInvoiceBaseService.findInvoiceBaseByDetailLogId(id);
                if(ArrayUtil.isNotEmpty(smerpInvoiceBases)) {
                	SmerpInvoiceBase smerpInvoiceBase = smerpInvoiceBases.get(0);
                	paymentDetailLogVO.setInvoiceBaseBusinessName(smerpInvoiceBase.getBusinessName());
                	paymentDetailLogVO.setInvoiceBaseId(smerpInvoiceBase.getId());
                	paymentDetailLogVO.setInvoiceBaseType(smerpInvoiceBase.getInvoiceType());
                }
                
                
                vos.add(paymentDetailLogVO);
            }
        }
        return RespBulider.success(vos);
    }
	
	@PostMapping
	@ApiOperation(value = "根据id回滚领款日志", httpMethod = "POST", notes = "根据id回滚领款日志")
	public Resp rollbackByLogId(@ApiParam(required = true, value = "领款记录id") Integer id,Integer platformType) {
		// The session from getSession is passed to the service. Every BizException becomes code
		// 500 with the message that the log has invoice data and must be refunded first; other
		// exceptions are not caught here.
		try {
			paymentDetailLogService.rollbackPaymentDetailLogId(id,platformType,getSession());
		} catch (BizException e) {
			return RespBulider.failure("500", "领款记录存在开票信息,不能回滚,请先退票.");
		}
	    return RespBulider.success();
    }
	
	/**
	 * 分页查询开票信息
	 * @param smerpPaymentDetailLog
	 * @return
	 */
	@PostMapping
	@ApiOperation(value = "开票列表", httpMethod = "POST", notes = "开票列表")
	public Resp<PageInfo<OrderVO>> paymentLogList(@ModelAttribute SmerpPaymentDetailLogExtend smerpPaymentDetailLog) {
		// The filters on the orders below run after the groups are read, so with one of them set
		// every group is read and the page is cut from the orders that are left.
		int pageNum = smerpPaymentDetailLog.getPageNum(), pageSize = smerpPaymentDetailLog.getPageSize();
		// pageNum and pageSize are read before this point because they are overwritten below.
		// Example: pageNum 2, pageSize 10 and a product name set makes the service return page 1
		// with size Integer.MAX_VALUE, and PageInfoUtil.page later applies 2 and 10 to the
		// filtered orders.
		boolean orderFilter = smerpPaymentDetailLog.getInvoiceApply() != null || smerpPaymentDetailLog.getInvoiceStatus() != null
				|| StringUtil.isNotBlank(smerpPaymentDetailLog.getProductName()) || smerpPaymentDetailLog.getUnpaidAmountFlag() != null;
		if (orderFilter) {
			smerpPaymentDetailLog.setPageNum(1);
			smerpPaymentDetailLog.setPageSize(Integer.MAX_VALUE);
		}
		PageInfo<SmerpPaymentDetailLogExtend> page = paymentDetailLogService.pageGroupByOrderId(smerpPaymentDetailLog);
		
		// Order ids are split by platform type; a group whose type matches neither constant is
		// skipped, so its order never reaches the result.
		List<Integer> smerpOrderIds = new ArrayList<>();
		List<Integer> smebOrderIds = new ArrayList<>();
		List<OrderVO> vos = new ArrayList<>();
        for (SmerpPaymentDetailLogExtend log : page.getList()) {
            Integer orderId = log.getOrderId();
            Integer platformType = log.getPlatformType();
            if (Objects.equals(platformType, ErpConstant.PLATFORM_TYPE_ERP)) {
                smerpOrderIds.add(orderId);
                
                
            } else if (Objects.equals(platformType, ErpConstant.PLATFORM_TYPE_SMEB)) {
                smebOrderIds.add(orderId);
            }
        }

        //sm订单
        if (ArrayUtil.isNotEmpty(smerpOrderIds)) {
            // findByModel is queried with the collected ids and normal status, and with the count
            // and paid-amount flags set to 1.
            SmerpOrderExtends order = new SmerpOrderExtends();
            order.setCountFlag(1);
            order.setPaidAmountFlag(1);
            order.setStatus(ErpConstant.STATUS_NORMAL);
            order.setIds(smerpOrderIds);
            // Local orders are added in the order findByModel returns them, all before the remote
            // ones, not in the order of the group page.
            List<SmerpOrderExtends> smerpOrders = smerpOrderService.findByModel(order);
            for (com.melritra.erp.exhibitionArea.order.bean.SmerpOrderExtends smerpOrder : smerpOrders) {
                OrderVO vo = new OrderVO();
                vo.setPlatformType(ErpConstant.PLATFORM_TYPE_ERP);
                vo.conversion(smerpOrder);
                vos.add(vo);
            }
        }

        //sb订单
        if (ArrayUtil.isNotEmpty(smebOrderIds)) {
            // One remote call loads all remote orders; each order then costs two more local
            // queries, one for invoices and one for express records.
            List<SmebServiceOrder> smebServiceOrders = smebServiceOrderServiceExport.findByIds(smebOrderIds);
            for (SmebServiceOrder smebServiceOrder : smebServiceOrders) {
                //订单包含开票信息
                List<SmebOrderInvoice> smebOrderInvoices = smebOrderInvoiceService.selectByOrderId(smebServiceOrder.getId());
                //包含快递
                List<SmebOrderExpress> smebOrderExpresss = smebOrderExpressService.selectByOrderId(smebServiceOrder.getId());

                // The invoice time is the latest create time among the order's invoices; with no
                // invoices it stays unset.
                List<Date> collect = smebOrderInvoices.stream().map(SmebOrderInvoice::getCreateTime).collect(Collectors.toList());

                OrderVO vo = new OrderVO();
                vo.conversion(smebServiceOrder);
                // The agreement amount is taken from the total price, so the invoice and unpaid
                // checks below compare against it.
                vo.setAgreementAmount(smebServiceOrder.getTotalPrice());
                vo.setInvoiceCount(smebOrderInvoices.size());
                vo.setExpressCount(smebOrderExpresss.size());

                if (ArrayUtil.isNotEmpty(collect)) {
                    vo.setInvoiceTime(DateUtil.toDate(Collections.max(collect)));
                }

                vo.setPlatformType(ErpConstant.PLATFORM_TYPE_SMEB);
                vo.setExhibitorName(smebServiceOrder.getAgreementExhibitName());
                // Every remote order gets product type 4.
                vo.setProductType(4);
                vos.add(vo);
            }
        }

        // The iterator allows orders to be removed during the walk. An order is dropped at the
        // first filter it fails, and a filter left null keeps every order.
        Iterator<OrderVO> iterator = vos.iterator();
        while (iterator.hasNext()) {
            OrderVO orderVO = iterator.next();
            //查询开票申请是否申请状态查询
            if (smerpPaymentDetailLog.getInvoiceApply() != null && !Objects.equals(orderVO.getInvoiceApply(), smerpPaymentDetailLog.getInvoiceApply())) {
                iterator.remove();
                continue;
            } else {
                //判断开票次数是否匹配
                if (smerpPaymentDetailLog.getInvoiceStatus() != null) {
                    // Status 1 keeps orders with no invoices, 2 keeps orders with invoices whose
                    // opened amount differs from the agreement amount, 3 keeps orders whose opened
                    // amount equals it, and any other value keeps all. E.g. agreement 1000, opened
                    // 400, two invoices: kept by 2, dropped by 1 and 3.
                    if (smerpPaymentDetailLog.getInvoiceStatus() == 1 && orderVO.getInvoiceCount() != 0) {
                        iterator.remove();
                        continue;
                    }

                    if (smerpPaymentDetailLog.getInvoiceStatus() == 2) {
                        if (orderVO.getInvoiceCount() == 0 || orderVO.getOpenInvoiceAmount().equals(orderVO.getAgreementAmount())) {
                            iterator.remove();
                            continue;
                        }
                    }

                    if (smerpPaymentDetailLog.getInvoiceStatus() == 3 && !orderVO.getOpenInvoiceAmount().equals(orderVO.getAgreementAmount())) {
                        iterator.remove();
                        continue;
                    }
                }

            }



            if (StringUtil.isNotBlank(smerpPaymentDetailLog.getProductName())) {
                // A case-sensitive substring match: the order's product name must contain the
                // requested text.
                if (orderVO.getProductName().indexOf(smerpPaymentDetailLog.getProductName()) < 0) {
                    iterator.remove();
                    continue;
                }
            }

            //判断是否是未领款
            Integer unpaidAmountFlag = smerpPaymentDetailLog.getUnpaidAmountFlag();
            // Flag 1 keeps orders whose paid amount differs from the agreement amount, 0 keeps
            // only those where they are equal, and other values keep all. E.g. paid 1000 of 1000
            // is dropped by 1 and kept by 0.
            if (unpaidAmountFlag != null && unpaidAmountFlag == 1) {
                if (orderVO.getPaidAmount().equals(orderVO.getAgreementAmount())) {
                    iterator.remove();
                    continue;
                }
            } else if (unpaidAmountFlag != null && unpaidAmountFlag == 0) {
                if (!orderVO.getPaidAmount().equals(orderVO.getAgreementAmount())) {
                    iterator.remove();
                    continue;
                }
            }

        }

		// With a filter, the saved page number and size cut the filtered orders. Otherwise
		// PageInfoUtil.conversion gets the group page and the orders, so the paging from the
		// grouped query is kept.
		PageInfo pageInfo = orderFilter ? PageInfoUtil.page(vos, pageNum, pageSize) : PageInfoUtil.conversion(page, new PageInfo(), vos);
		return RespBulider.success(pageInfo);
	}

}
