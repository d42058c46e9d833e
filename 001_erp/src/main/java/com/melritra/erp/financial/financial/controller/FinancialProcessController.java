/*
 * Backs the payment-claim screens. It pages through payment records and converts them to view
 * objects, lets an operator claim money from a payment against an order, and records an on-site
 * payment of a balance. It also voids, deletes and rolls back payments, and lists a payment's
 * claim log joined with each order's paid and unpaid amounts. Write actions hand the current
 * session to the payment service, and failures come back as failure responses rather than thrown
 * exceptions. Voiding only works in a fixed order: claims are rolled back first, then the payment
 * is voided.
 */
package com.melritra.erp.financial.financial.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exception.BizException;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetail;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailExtend;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLogExtend;
import com.melritra.erp.financial.payment.service.SmerpPaymentDetailLogService;
import com.melritra.erp.financial.payment.service.SmerpPaymentDetailService;
import com.melritra.erp.financial.payment.vo.PaymentDetailLogVO;
import com.melritra.erp.financial.payment.vo.PaymentDetailVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.export.SmebServiceOrderServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "款项处理")
public class FinancialProcessController extends BaseController {
    @Autowired
    private SmerpPaymentDetailService paymentDetailService;
    @Autowired
    private SmerpPaymentDetailLogService paymentDetailLogService;
    @Autowired
    private SmerpOrderService orderService;
    /**
     * A Dubbo remote reference, not a local Spring bean; it is only called when a log entry's
     * platform type marks its order as a SMEB service order.
     */
    @Reference
    private SmebServiceOrderServiceExport smebServiceOrderServiceExport;

    @PostMapping
    @ApiOperation(value = "款项认领列表", httpMethod = "POST", notes = "款项认领列表")
    public Resp<PageInfo<PaymentDetailVO>> paymentDetailList(@ModelAttribute SmerpPaymentDetailExtend detail) {
        // The filter object carries both the search criteria and the paging parameters, and the
        // returned page holds entity rows that are then mapped one by one to VOs.
        PageInfo<SmerpPaymentDetail> page = paymentDetailService.selectPageByPageParam(detail);
        List<PaymentDetailVO> vos = new ArrayList<>();
        for (SmerpPaymentDetail pd : page.getList()) {
            PaymentDetailVO vo = new PaymentDetailVO();
            // The two dates are set after conversion, so the DateUtil.toDate results replace
            // whatever conversion put in those fields.
            vo.conversion(pd);
            vo.setCreateTime(DateUtil.toDate(pd.getCreateTime()));
            vo.setPayTime(DateUtil.toDate(pd.getPayTime()));
            vos.add(vo);
        }
        // Raw types let the VO list be passed with the entity page to PageInfoUtil.conversion,
        // whose result is what the client receives.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "领款", httpMethod = "POST", notes = "领款")
    public Resp drawMoney(@ApiParam(required = true, value = "订单id") Integer orderId,
                                     @ApiParam(required = true, value = "付款信息id") Integer paymentId,
                                     @ApiParam(required = true, value = "领款金额（单位:分）") Integer money,
                                     @ApiParam(required = true, value = "平台类型（1:展位广告会议,2:水电租赁）") Integer platformType) {
        // Amounts are in fen (cents), so money=1050 claims 10.50. All checking and the update
        // itself happen in the service, and a false result becomes a generic failure.
        boolean result = paymentDetailService.drawMoney(orderId, paymentId, money, getSession(), platformType);
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "现场缴纳余款", httpMethod = "POST", notes = "现场缴纳余款")
    public Resp payUnPaidMoney(@ApiParam(required = true, value = "展商id") Integer exhibitorId,
                               @ApiParam(required = true, value = "展商唯一id") String uniqueId,
                               @ApiParam(required = true, value = "展商公司名") String businessName,
                               @ApiParam(required = true, value = "缴纳金额（单位:分）") Integer money) {
        // Any missing id or amount, or a blank unique id or company name, is rejected here before
        // the service is called.
        if (exhibitorId == null || money == null || StringUtil.isBlank(uniqueId) || StringUtil.isBlank(businessName)) {
            return RespBulider.failure();
        }
        boolean result = paymentDetailService.payUnPaidMoney(exhibitorId, uniqueId, businessName, money, getSession());
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "作废付款信息", httpMethod = "POST", notes = "作废付款信息")
    public Resp nullifyPayment(@ApiParam(required = true, value = "id集合") Integer[] ids,
                              @ApiParam(required = true, value = "作废原因") String reason) {
        // Claims are rolled back before voiding. If a claim already has an invoice, the service
        // throws BizException, and the request stops with the invoice message before anything is
        // voided.
        try {
            paymentDetailService.rollbackPaymentByIds(Arrays.asList(ids), getSession());
        }catch (BizException e){
            return RespBulider.failure("500", "领款记录存在开票信息,不能作废,请先退票.");
        }
        // A false result from voiding returns a message asking the operator to roll back claim
        // records first.
        boolean result = paymentDetailService.nullifyPaymentByIds(Arrays.asList(ids), reason);
        if (!result) {
            return RespBulider.failure("500", "付款信息作废失败，请先回滚领款记录.");
        }
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "删除付款信息", httpMethod = "POST", notes = "删除付款信息")
    public Resp removeyPayment(@ApiParam(required = true, value = "id集合") Integer[] ids) {
        Resp resp = new Resp();
        // Deleting does not roll back claims first; if the service refuses, the failure text asks
        // for a rollback.
        boolean result = paymentDetailService.removePaymentByIds(Arrays.asList(ids));
        if (!result) {
            return resp.failure("付款信息删除失败，请先回滚领款记录.");
        }
        return resp.success();
    }

    @PostMapping
    @ApiOperation(value = "回滚付款信息", httpMethod = "POST", notes = "回滚付款信息")
    public Resp rollbackPayment(@ApiParam(required = true, value = "id集合") Integer[] ids) {
        Resp resp = new Resp();
        try {
            // The rollback is refused with BizException when a claim has invoice records, and that
            // refusal becomes the failure message.
            paymentDetailService.rollbackPaymentByIds(Arrays.asList(ids), getSession());
        }catch (BizException e){
           return resp.failure("领款记录存在开票信息,不能回滚,请先退票.");
        }
        return resp.success();
    }

    @GetMapping
    @ApiOperation(value = "明细查询", httpMethod = "GET", notes = "明细查询")
    public Resp<List<PaymentDetailLogVO>> paymentDetail(@ApiParam(required = true, value = "id") Integer id) {
        Resp<List<PaymentDetailLogVO>> resp = new Resp<>();
        SmerpPaymentDetailLogExtend log = new SmerpPaymentDetailLogExtend();
        log.setDetailId(id);
        List<SmerpPaymentDetailLogExtend> logs = paymentDetailLogService.selectByModel(log);
        // A payment with no log entries returns an empty success, not an error.
        if (CollectionUtils.isEmpty(logs)) {
            return resp.success();
        }
        List<PaymentDetailLogVO> vos = new ArrayList<>();
        for (SmerpPaymentDetailLogExtend dl : logs) {
            PaymentDetailLogVO vo = new PaymentDetailLogVO();
            vo.conversion(dl);
            Integer platformType = dl.getPlatformType();
            // Objects.equals tolerates a null platformType, which matches neither branch. ERP
            // orders come from the local order service and also supply a product name. SMEB orders
            // come from the remote service and only fill in the paid and unpaid amounts. Any other
            // type leaves these fields unset.
            if (Objects.equals(platformType, ErpConstant.PLATFORM_TYPE_ERP)) {
                SmerpOrder order = orderService.findById(dl.getOrderId());
                vo.setProductName(order.getProductName());
                vo.setPaidAmount(order.getPaidAmount());
                vo.setUnpaidAmount(order.getUnpaidAmount());
            }else if (Objects.equals(platformType, ErpConstant.PLATFORM_TYPE_SMEB)) {
                SmebServiceOrder smebServiceOrder = smebServiceOrderServiceExport.findById(dl.getOrderId());
                vo.setPaidAmount(smebServiceOrder.getPaidAmount());
                vo.setUnpaidAmount(smebServiceOrder.getUnpaidAmount());
            }
            vos.add(vo);
        }
        return resp.success(vos);
    }

}
