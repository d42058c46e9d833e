/*
 * Handles issuing and refunding invoices, binding free invoices to orders, creating express
 * waybills, and reading invoices and orders for display. Write endpoints check their inputs and
 * delegate to SmerpInvoiceDetailService, passing the current session where needed. They turn a
 * thrown exception into a failure response carrying its message. Invoice lookups by order pick one
 * of two order-invoice link services by platform type, load the matching details, and enrich each
 * from its first payment log. Entities become VOs through conversion on a new VO, with date fields
 * re-set via DateUtil.toDate.
 */
package com.melritra.erp.financial.invoice.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrderExtends;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.exhibitionArea.order.vo.OrderVO;
import com.melritra.erp.financial.express.bean.SmerpExpress;
import com.melritra.erp.financial.express.service.SmerpExpressService;
import com.melritra.erp.financial.express.vo.ExpressVO;
import com.melritra.erp.financial.invoice.bean.SmebOrderInvoice;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceDetail;
import com.melritra.erp.financial.invoice.bean.SmerpOrderInvoice;
import com.melritra.erp.financial.invoice.dto.InvoiceDatail;
import com.melritra.erp.financial.invoice.service.SmebOrderInvoiceService;
import com.melritra.erp.financial.invoice.service.SmerpInvoiceDetailService;
import com.melritra.erp.financial.invoice.service.SmerpOrderInvoiceService;
import com.melritra.erp.financial.invoice.vo.InvoiceDetailVO;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLog;
import com.melritra.erp.financial.payment.service.SmerpPaymentDetailLogService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.express.ExpressUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "发票信息")
public class SmerpInvoiceDetailController extends BaseController {

    @Autowired
    private SmerpInvoiceDetailService invoiceDetailService;

    @Autowired
    private SmerpOrderService orderService;

    /**
     * ERP and SMEB orders keep their invoice links behind these two separate services, which
     * findInvoiceByOrderIds chooses between by platform type.
     */
    @Autowired
    private SmerpOrderInvoiceService smerpOrderInvoiceService;

    @Autowired
    private SmebOrderInvoiceService smebOrderInvoiceService;

    @Autowired
    private SmerpPaymentDetailLogService smerpPaymentDetailLogService;

    @Autowired
    private SmerpExpressService expressService;

    /**
     * Issues an invoice for the given payment detail logs. The invoice and a non-empty log id list
     * are required, and the header from the request is passed on as received.
     */
    @PostMapping
    @ApiOperation(value = "开票", httpMethod = "POST",
            notes = "开票")
    public Resp openInvoice(@RequestBody InvoiceDatail invoiceDatail)  {
        try {
            SmerpInvoiceDetail invoice = invoiceDatail.getInvoice();
            if (ObjectUtils.isNull(invoice) || CollectionUtils.isEmpty(Arrays.asList(invoiceDatail.getDetailLogIds()))) {
                return RespBulider.badParameter();
            }
            // The session goes to the service with the invoice, header and log ids; any exception
            // it throws ends as a 500 failure with its message.
            invoiceDetailService.openInvoice(invoice, invoiceDatail.getInvoiceBase(), Arrays.asList(invoiceDatail.getDetailLogIds()), getSession());
            return RespBulider.success();
        } catch (Exception e) {
            return RespBulider.failure("500", e.getMessage());
        }
    }

    /**
     * Uses the same validation as openInvoice, but the service also creates express waybills and
     * returns a list of strings, which becomes the response data.
     */
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "开票并创建快递单", httpMethod = "POST",
            notes = "开票并创建快递单")
    public Resp openInvoiceAndBatchCreateExpress(@RequestBody InvoiceDatail invoiceDatail)  {
        try {
            SmerpInvoiceDetail invoice = invoiceDatail.getInvoice();
            if (ObjectUtils.isNull(invoice) || CollectionUtils.isEmpty(Arrays.asList(invoiceDatail.getDetailLogIds()))) {
                return RespBulider.badParameter();
            }
            // The response comes from calling success on a fresh Resp instance instead of the
            // static RespBulider.
            Resp resp = new Resp();
            List<String> imgs = invoiceDetailService.openInvoiceAndBatchCreateExpress(invoice, invoiceDatail.getInvoiceBase(),
                    Arrays.asList(invoiceDatail.getDetailLogIds()), getSession());
            return resp.success(imgs);
        } catch (Exception e) {
            return RespBulider.failure("500", e.getMessage());
        }
    }

    /**
     * Refunds an invoice. The invoice id and platform type must both be present, otherwise a plain
     * failure returns before any service call.
     */
    @GetMapping
    @ApiOperation(value = "退票", httpMethod = "GET",
            notes = "退票")
    public Resp resetInvoice(@ApiParam(required = true, value = "发票id") Integer invoiceId,
                             @ApiParam(required = true, value = "平台类型") Integer platformType) {
        try {
            if (invoiceId == null || platformType == null) {
                return RespBulider.failure();
            }
            invoiceDetailService.resetInvoice(invoiceId, platformType);
            return RespBulider.success();
        } catch (Exception e) {
            return RespBulider.failure("500", e.getMessage());
        }
    }

    /**
     * Lists the invoices the service returns as free for the company name; an empty result gives
     * success with no data rather than an empty list.
     */
    @PostMapping
    @ApiOperation(value = "查询游离发票", httpMethod = "POST",
            notes = "查询游离发票")
    @ExculdeSecurity
    public Resp findFreeInvoice(@ApiParam(required = true, value = "合同公司名") String businessName) {
        List<SmerpInvoiceDetail> freeInvoice = invoiceDetailService.findFreeInvoice(businessName);
        if (ArrayUtil.isEmpty(freeInvoice)) {
            return RespBulider.success();
        }
        List<InvoiceDetailVO> vos = new ArrayList<>();
        for (SmerpInvoiceDetail detail : freeInvoice) {
            InvoiceDetailVO vo = new InvoiceDetailVO();
            vo.conversion(detail);
            // Create time is re-set through DateUtil.toDate after conversion, replacing whatever
            // conversion copied.
            vo.setCreateTime(DateUtil.toDate(detail.getCreateTime()));
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "订单绑定游离发票", httpMethod = "POST",
            notes = "订单绑定游离发票")
    public Resp orderBindFreeInvoice(@ApiParam(required = true, value = "订单id") Integer orderId,
                                     @ApiParam(required = true, value = "发票id") Integer invoiceId,
                                     @ApiParam(required = true, value = "平台类型") Integer platformType) {
        // All three ids are checked before the try, so a missing one returns a plain failure
        // without any message.
        if (orderId == null || invoiceId == null || platformType == null) {
            return RespBulider.failure();
        }
        try {
            invoiceDetailService.orderBindFreeInvoice(orderId, invoiceId, platformType, getSession());
            return RespBulider.success();
        } catch (Exception e) {
            return RespBulider.failure("500", e.getMessage());
        }
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "根据订单id集合查询发票列表", httpMethod = "POST",
            notes = "根据订单id集合查询发票列表")
    public Resp<List<SmerpInvoiceDetail>> findInvoiceByOrderIds(@RequestBody String orderIdsAndType) {
        Resp resp = new Resp();
        try {
            // The body must be a JSON array of objects holding orderId and platformType. A missing
            // key or non-numeric value throws, and the catch below turns that into a failure with
            // the exception message.
            JSONArray jsonArray = JSONArray.fromObject(orderIdsAndType);
            List<Integer> invoiceIds = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject o = (JSONObject) jsonArray.get(i);
                Integer orderId = Integer.valueOf(o.get("orderId").toString());
                Integer platformType = Integer.valueOf(o.get("platformType").toString());
                // The platform type picks which link service supplies invoice ids; orders of any
                // other type add nothing.
                if (Objects.equals(ErpConstant.PLATFORM_TYPE_ERP, platformType)) {
                    List<SmerpOrderInvoice> smerpOrderInvoices = smerpOrderInvoiceService.selectByOrderId(orderId);
                    List<Integer> collect = smerpOrderInvoices.stream().map(v -> v.getInvoiceId()).collect(Collectors.toList());
                    // Ids are appended without de-duplication. If order 7 links invoices 1 and 2
                    // and order 9 links invoice 2, the list becomes [1, 2, 2] before
                    // findByInvoiceIds.
                    invoiceIds.addAll(collect);
                } else if (Objects.equals(ErpConstant.PLATFORM_TYPE_SMEB, platformType)) {
                    List<SmebOrderInvoice> smebOrderInvoices = smebOrderInvoiceService.selectByOrderId(orderId);
                    List<Integer> collect = smebOrderInvoices.stream().map(v -> v.getInvoiceId()).collect(Collectors.toList());
                    invoiceIds.addAll(collect);
                }
            }
            // With no linked invoices, success is returned with no data and the detail service is
            // never called.
            if (ArrayUtil.isEmpty(invoiceIds)) {
                return resp.success();
            }
            List<SmerpInvoiceDetail> list = invoiceDetailService.findByInvoiceIds(invoiceIds);
            List<InvoiceDetailVO> vos = new ArrayList<>();
            for (SmerpInvoiceDetail detail : list) {
                InvoiceDetailVO vo = new InvoiceDetailVO();
                vo.conversion(detail);
                vo.setCreateTime(DateUtil.toDate(detail.getCreateTime()));
                Integer id = detail.getId();
                // Only the first payment log of this detail supplies platform type and exhibit
                // name; with no logs, both stay as conversion left them.
                List<SmerpPaymentDetailLog> smerpPaymentDetailLogs = smerpPaymentDetailLogService.listByInvoiceDetailId(id);
                if (ArrayUtil.isNotEmpty(smerpPaymentDetailLogs)) {
                    SmerpPaymentDetailLog log = smerpPaymentDetailLogs.get(0);
                    vo.setPlatformType(log.getPlatformType());
                    vo.setAgreementExhibitName(log.getAgreementExhibitName());
                }
                vos.add(vo);
            }
            return resp.success(vos);
        } catch (Exception e) {
            return resp.failure(e.getMessage());
        }
    }

    /**
     * Sets countFlag and paidAmountFlag to 1 and status to STATUS_NORMAL before the paged query,
     * overriding any values bound from the request.
     */
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "订单列表", httpMethod = "POST",
            notes = "订单列表")
    public Resp<PageInfo<OrderVO>> orderList(@ModelAttribute SmerpOrderExtends order) {
        Resp resp = new Resp();
        try {
            order.setCountFlag(1);
            order.setPaidAmountFlag(1);
            order.setStatus(ErpConstant.STATUS_NORMAL);
            PageInfo<SmerpOrderExtends> page = orderService.selectPageByPageParam(order);
            List<OrderVO> vos = new ArrayList<>();
            for (SmerpOrderExtends smerpOrder : page.getList()) {
                OrderVO vo = new OrderVO();
                vo.conversion(smerpOrder);
                // Invoice time is re-set through DateUtil.toDate after conversion, as create time
                // is in the invoice endpoints.
                vo.setInvoiceTime(DateUtil.toDate(smerpOrder.getInvoiceTime()));
                vos.add(vo);
            }
            // The service page, a new PageInfo and the VO list go to PageInfoUtil.conversion, and
            // its result is what the client receives.
            PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
            return resp.success(pageInfo);
        } catch (Exception e) {
            return resp.failure(e.getMessage());
        }
    }

    /**
     * Passes the invoice ids and session to the service and returns its list of strings. Any
     * exception is printed and answered with resp.error rather than failure.
     */
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "批量创建快递单信息", httpMethod = "POST",
            notes = "批量创建快递单信息")
    public Resp<List<ExpressVO>> batchCreateExpress(@ApiParam(required = true, value = "发票id集合")
                                    Integer[] invoiceIds) {
        Resp resp = new Resp();
        try {
            List<String> imgs = invoiceDetailService.createExpress(Arrays.asList(invoiceIds), getSession());
            return resp.success(imgs);
        } catch (Exception e) {
            e.printStackTrace();
            return resp.error(e.getMessage());
        }
    }

    /**
     * Takes a single express id despite the batch name and returns one image URL string.
     */
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "批量生成快递单", httpMethod = "POST",
            notes = "批量生成快递单")
    public Resp<List<ExpressVO>> batchCreateExpressImg(@ApiParam(required = true, value = "快递id集合") Integer expressId) {
        Resp resp = new Resp();
        // The express record is loaded before the try, so only a failure inside
        // ExpressUtil.createExpressImg becomes an error response.
        SmerpExpress express = expressService.findById(expressId);
        try {
            String imgUrl = ExpressUtil.createExpressImg(express);
            return resp.success(imgUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return resp.error(e.getMessage());
        }
    }

    /**
     * An update needs the invoice id; without it nothing is modified. Exceptions from modify are
     * not caught here.
     */
    @PostMapping
    @ApiOperation(value = "修改发票信息", httpMethod = "post",
            notes = "修改发票信息")
    public Resp update(SmerpInvoiceDetail smerpInvoiceDetail) {
        Resp resp = new Resp();
        if (smerpInvoiceDetail.getId() == null) {
            return resp.failure();
        }
        invoiceDetailService.modify(smerpInvoiceDetail);
        return resp.success();
    }

}
