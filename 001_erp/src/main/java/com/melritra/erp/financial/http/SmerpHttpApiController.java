/*
 * Exposes HTTP POST handlers through which another platform reads and writes invoice and payment
 * data held by the ERP. All eleven handlers carry @ExculdeLogin and @PostMapping. Most take the
 * raw request body as a JSON string, pull named keys out with json-lib, call one or more injected
 * services, and return JSON text, a plain number or string, or null. listByAEName is the main read
 * path: it pages payment detail logs, then enriches each one with invoice-base data and, for
 * ERP-platform logs, with order, agreement-number and invoice-count data. The controller holds no
 * state of its own beyond the injected services, so the handlers can be called in any order.
 */
package com.melritra.erp.financial.http;

import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.web.annotation.PostMapping;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.constant.OrderConstant;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactService;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertAgreementService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothAgreementService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingAgreementService;
import com.melritra.erp.financial.invoice.bean.SmebOrderInvoice;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceBase;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceDetail;
import com.melritra.erp.financial.invoice.bean.SmerpOrderInvoice;
import com.melritra.erp.financial.invoice.service.SmebOrderInvoiceService;
import com.melritra.erp.financial.invoice.service.SmerpInvoiceBaseService;
import com.melritra.erp.financial.invoice.service.SmerpInvoiceDetailService;
import com.melritra.erp.financial.invoice.service.SmerpOrderInvoiceService;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailLogExtend;
import com.melritra.erp.financial.payment.service.SmerpPaymentDetailLogService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Each handler is independent and only delegates to the services below.
 */
@RestController
@Api(tags = "httpApi")
public class SmerpHttpApiController {

	@Autowired
	private SmerpPaymentDetailLogService paymentDetailLogService;
    @Autowired
    private SmerpOrderService smerpOrderService;
    @Autowired
    private SmerpBoothAgreementService boothAgreementService;
    @Autowired
    private SmerpAdvertAgreementService advertAgreementService;
    @Autowired
    private SmerpMeetingAgreementService meetingAgreementService;
    @Autowired
    private SmerpInvoiceBaseService smerpInvoiceBaseService;
    @Autowired
    private SmerpInvoiceDetailService invoiceDetailService;
    @Autowired
    private SmerpOrderInvoiceService smerpOrderInvoiceService;
    @Autowired
    private SmebOrderInvoiceService smebOrderInvoiceService;
    @Autowired
    private SmdmExhibitorBaseInfoService smdmExhibitorBaseInfoService;
    @Autowired
    private SmdmExhibitorContactService smdmExhibitorContactService;

	@ExculdeLogin
	@PostMapping
	@ApiOperation(value = "根据合同公司名查询待开票申请", httpMethod = "POST", notes = "根据合同公司名查询待开票申请")
	public String listByAEName(@RequestBody SmerpPaymentDetailLogExtend log) {
		// pageNum is one-based, so pageNum 3 with pageSize 10 gives startRow 20 and endRow 30,
		// meaning rows 21 to 30.
		log.setStartRow((log.getPageNum() - 1) * log.getPageSize());
        log.setEndRow(log.getPageNum() * log.getPageSize());
		List<SmerpPaymentDetailLogExtend> list = paymentDetailLogService.listPageByName(log);
        for (SmerpPaymentDetailLogExtend smerpPaymentDetailLog : list) {
            Integer platformType = smerpPaymentDetailLog.getPlatformType();
            Integer id = smerpPaymentDetailLog.getId();
            // This runs one invoice-base query per returned log, so the cost grows with the page
            // size.
            List<SmerpInvoiceBase> invoiceBaseList =
                smerpInvoiceBaseService.findInvoiceBaseByDetailLogId(id);
            // The count is set even when no bases exist, giving 0. The lock status below comes
            // from the first base only.
            smerpPaymentDetailLog.setInvoiceBaseCount(invoiceBaseList.size());
            if (ArrayUtil.isNotEmpty(invoiceBaseList)) {
                smerpPaymentDetailLog.setInvoiceBaseLockStatus(invoiceBaseList.get(0).getLockStatus());
            }

            // Objects.equals makes a null platformType count as non-ERP. Such logs keep only the
            // invoice-base fields set above.
            if (Objects.equals(ErpConstant.PLATFORM_TYPE_ERP, platformType)){
                Integer orderId = smerpPaymentDetailLog.getOrderId();
                SmerpOrder smerpOrder = smerpOrderService.findById(orderId);
                // The order's paid, exhibitor, invoice-apply and opened-invoice values are copied
                // onto the log, so the caller gets them in one response.
                smerpPaymentDetailLog.setPaidAmount(smerpOrder.getPaidAmount());
                smerpPaymentDetailLog.setExhibitorId(smerpOrder.getExhibitorId());
                smerpPaymentDetailLog.setInvoiceApply(smerpOrder.getInvoiceApply());
                smerpPaymentDetailLog.setOpenInvoiceAmount(smerpOrder.getOpenInvoiceAmount());
                Integer productType = smerpOrder.getProductType();
                String agreementNo = null;
                // Product types 1, 2 and 3 select the booth, advert and meeting agreement
                // services. Any other value leaves agreementNo null.
                if (1 == productType) {
                    agreementNo = boothAgreementService.getAgNoBySaleId(smerpOrder.getSaleId());
                } else if (2 == productType) {
                    agreementNo = advertAgreementService.getAgNoBySaleId(smerpOrder.getSaleId());
                } else if (3 == productType) {
                    agreementNo = meetingAgreementService.getAgNoBySaleId(smerpOrder.getSaleId());
                }
                smerpPaymentDetailLog.setAgreementNo(agreementNo);
                // The lookup uses both the order id and the log id, so it only counts invoices
                // tied to this particular payment.
                List<SmerpOrderInvoice> smerpOrderInvoices = smerpOrderInvoiceService.selectByOrderIdAndLogId(orderId, id);
                if (ArrayUtil.isNotEmpty(smerpOrderInvoices)) {
                    // When no order invoices are found, invoiceCount is left unset rather than set
                    // to 0, unlike invoiceBaseCount.
                    smerpPaymentDetailLog.setInvoiceCount(smerpOrderInvoices.size());
                }

            }
        }
		// The whole enriched page is serialised, so any field added to the log bean shows up in
		// the response.
		JSONArray json = JSONArray.fromObject(list);
		return json.toString();
	}

	@ExculdeLogin
	@PostMapping
	@ApiOperation(value = "根据OrderId查询合同编号", httpMethod = "POST", notes = "根据OrderId查询合同编号")
	public String getAgNoBySaleId(@RequestBody String orderIdStr) {
        // The body is expected to look like {"orderId": 12}. toString() accepts the id sent either
        // as a number or as a string.
        JSONObject jsonObject = JSONObject.fromObject(orderIdStr);
        String orderId = jsonObject.get("orderId").toString();
        SmerpOrder smerpOrder = smerpOrderService.findById(Integer.valueOf(orderId));
        Integer productType = smerpOrder.getProductType();
        // Unlike listByAEName, any type other than 2 or 3, including a null type, falls through to
        // the booth agreement lookup instead of yielding null.
        if (Objects.equals(2, productType)) {
            return advertAgreementService.getAgNoBySaleId(smerpOrder.getSaleId());
        } else if (Objects.equals(3, productType)) {
            return meetingAgreementService.getAgNoBySaleId(smerpOrder.getSaleId());
        }
        return boothAgreementService.getAgNoBySaleId(smerpOrder.getSaleId());
    }

    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "根据OrderId和领款日志id查询发票数量", httpMethod = "POST", notes = "根据OrderId查询发票数量")
    public String getInvoiceCountByOrderId(@RequestBody String orderIdStr) {
        JSONObject jsonObject = JSONObject.fromObject(orderIdStr);
        String orderId = jsonObject.get("orderId").toString();
        String detailLogId = jsonObject.get("detailLogId").toString();
        // This reads through SmebOrderInvoiceService, whereas listByAEName counts through
        // SmerpOrderInvoiceService.
        List<SmebOrderInvoice> smebOrderInvoices = smebOrderInvoiceService.selectByOrderIdAndLogId(Integer.valueOf(orderId), Integer.valueOf(detailLogId));
        // No matching invoices returns null, not "0", so callers must handle both a null and a
        // numeric string.
        if (ArrayUtil.isEmpty(smebOrderInvoices)) {
            return null;
        }
        int size = smebOrderInvoices.size();
        return String.valueOf(size);
    }

    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "申请开票", httpMethod = "POST", notes = "申请开票")
    public void saveOrUpdateInvoice(@RequestBody String smerpInvoiceBaseStr) {
        JSONObject jsonObject = JSONObject.fromObject(smerpInvoiceBaseStr);
        // json-lib maps the JSON keys onto SmerpInvoiceBase properties by name.
        SmerpInvoiceBase smerpInvoiceBase = (SmerpInvoiceBase) JSONObject.toBean(jsonObject, SmerpInvoiceBase.class);
        // An id that is null or 0 marks a new record, which is inserted. Any other id updates the
        // existing row keyed by that id.
        if (smerpInvoiceBase.getId() == null || smerpInvoiceBase.getId() == 0) {
            smerpInvoiceBaseService.save(smerpInvoiceBase);
        } else {
            smerpInvoiceBaseService.updateByPrimaryKeySelective(smerpInvoiceBase);
        }
    }

	@ExculdeLogin
	@PostMapping
	@ApiOperation(value = "更新订单开票状态为新申请", httpMethod = "POST", notes = "更新订单开票状态为新申请")
	public void updateOrderInvoice(@RequestBody String orderIdStr) {
		JSONObject jsonObject = JSONObject.fromObject(orderIdStr);
		String orderId = jsonObject.get("orderId").toString();
		SmerpOrder smerpOrder = smerpOrderService.findById(Integer.valueOf(orderId));
		// The order is marked with the INVOICE_APPLE_ING state. It is also stamped with the
		// current time and "smeb" as the updater before being saved.
		smerpOrder.setInvoiceApply(OrderConstant.INVOICE_APPLE_ING);
		smerpOrder.setLastUpdateTime(new Date());
		smerpOrder.setLastUpdateBy("smeb");
		smerpOrderService.modify(smerpOrder);
	}

    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "根据订单id集合查询发票列表", httpMethod = "GET", notes = "根据订单id集合查询发票列表")
    public String findInvoiceByOrderIds(@RequestBody String params) {
        JSONObject jsonObject = JSONObject.fromObject(params);
        // Although the name says order ids, only one orderId is read. It is wrapped in a
        // one-element list for the service call.
        Integer platformType = Integer.valueOf(jsonObject.get("platformType").toString());
        Integer orderId = Integer.valueOf(jsonObject.get("orderId").toString());
        List<Integer> orderIds = new ArrayList<>();
        orderIds.add(orderId);
        List<SmerpInvoiceDetail> list = invoiceDetailService.findByOrderIdsAndPlatformType(orderIds, platformType);
        // An empty result returns null rather than an empty JSON array.
        if (ArrayUtil.isNotEmpty(list)) {
            JSONArray json = JSONArray.fromObject(list);
            return json.toString();
        }
        return null;
    }

    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "查询填写开票资料", httpMethod = "GET", notes = "查询填写开票资料")
    public String findInvoiceBaseByDetailLogId(@RequestBody String params) {
        JSONObject jsonObject = JSONObject.fromObject(params);
        Integer detailLogId = Integer.valueOf(jsonObject.get("detailLogId").toString());
        List<SmerpInvoiceBase> list = smerpInvoiceBaseService.findInvoiceBaseByDetailLogId(detailLogId);
        if (ArrayUtil.isNotEmpty(list)) {
            // Only the first matching invoice base is returned, as a single JSON object rather
            // than an array.
            JSONObject json = JSONObject.fromObject(list.get(0));
            return json.toString();
        }
        return null;
    }

    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "查询填写开票资料", httpMethod = "GET", notes = "查询填写开票资料")
    public String findInvoiceBaseByBusinessName(@RequestBody String params) {
        JSONObject jsonObject = JSONObject.fromObject(params);
        // The name is matched through the service; as with the detail-log variant, only the first
        // match is returned.
        String businessName = jsonObject.get("businessName").toString();
        List<SmerpInvoiceBase> list = smerpInvoiceBaseService.findInvoiceBaseByBusinessName(businessName);
        if (ArrayUtil.isNotEmpty(list)) {
            JSONObject json = JSONObject.fromObject(list.get(0));
            return json.toString();
        }
        return null;
    }

    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "根据展商id判断款项是否缴清", httpMethod = "POST", notes = "根据展商id判断款项是否缴清")
    public String unpaidAmount(@RequestBody String params) {
        JSONObject jsonObject = JSONObject.fromObject(params);
        String exhibitorBaseinfoId = jsonObject.get("exhibitorBaseinfoId").toString();
        // The service's int result is returned as decimal text, for example "0" when nothing is
        // reported unpaid.
        int unpaidAmount = smerpOrderService.unpaidAmount(Integer.valueOf(exhibitorBaseinfoId));
        return String.valueOf(unpaidAmount);
    }

    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "根据展商ids查询主联系人手机", httpMethod = "POST", notes = "根据展商ids查询主联系人手机")
    public String listMobileByExhibitorBaseinfoIds(@RequestBody String params) {
        JSONObject jsonObject = JSONObject.fromObject(params);
        String exhibitorBaseinfoIds = jsonObject.get("exhibitorBaseinfoIds").toString();
        // A body value of "5,7,9" becomes ["5","7","9"]. The ids are passed on as strings without
        // trimming, so "5, 7" would keep the space before 7.
        String[] split = exhibitorBaseinfoIds.split(",");
        List<String> mobiles = smdmExhibitorBaseInfoService.listMasterMobileByIds(Arrays.asList(split));
        // The mobiles come back as one comma-joined string in the order the service returns them.
        // An empty list yields "".
        return String.join(",", mobiles);
    }

    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "根据展商id查询主联系人手机", httpMethod = "POST", notes = "根据展商id查询主联系人手机")
    public String listMobileByExhibitorBaseinfoId(@RequestBody String params) {
        JSONObject jsonObject = JSONObject.fromObject(params);
        String exhibitorBaseinfoId = jsonObject.get("exhibitorBaseinfoId").toString();
        // The id stays a string, and the service's result is returned as is.
        return smdmExhibitorContactService.listMobileById(exhibitorBaseinfoId);
    }

}
