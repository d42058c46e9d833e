/*
 * Serves lookups over invoice header records and one lock-status change, and hands storage to
 * SmerpInvoiceBaseService. The company-name lookup widens its search step by step by mutating one
 * query model in place. If no header matches, it falls back to SmerpInvoiceDetailService. List
 * endpoints build each InvoiceBaseVO by calling conversion on a fresh VO, keeping the service's
 * order.
 */
package com.melritra.erp.financial.invoice.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceBase;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceDetail;
import com.melritra.erp.financial.invoice.service.SmerpInvoiceBaseService;
import com.melritra.erp.financial.invoice.service.SmerpInvoiceDetailService;
import com.melritra.erp.financial.invoice.vo.InvoiceBaseVO;
import com.melritra.erp.financial.invoice.vo.InvoiceDetailVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "开票基本资料")
public class SmerpInvoiceBaseController extends BaseController {

    @Autowired
    private SmerpInvoiceBaseService invoiceBaseService;

    @Autowired
    private SmerpInvoiceDetailService smerpInvoiceDetailService;

    /**
     * Returns every header the service finds for the exhibitor, one VO per entity, so an empty
     * service list gives success with an empty list.
     */
    @GetMapping
    @ApiOperation(value = "根据展商id查询开票资料", httpMethod = "GET",
            notes = "根据展商id查询开票资料")
    public Resp<List<InvoiceBaseVO>> findByExhibitorId(@ApiParam(required = true, value = "展商id") Integer exhibitorId) throws Exception {
        request.getLocale();
        List<SmerpInvoiceBase> list = invoiceBaseService.findByExhibitorId(exhibitorId);
        List<InvoiceBaseVO> vos = new ArrayList<>();
        for (SmerpInvoiceBase ib : list) {
            InvoiceBaseVO vo = new InvoiceBaseVO();
            vo.conversion(ib);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    /**
     * Returns one record, not a list. It gives an InvoiceBaseVO when any header query matches,
     * otherwise an InvoiceDetailVO from the first detail with the same company name, otherwise a
     * failure with code 500. Callers must handle both VO shapes.
     */
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "根据展商id和开票公司名称和付款日志id查询开票资料", httpMethod = "POST",
            notes = "根据展商id和开票公司名称和付款日志id查询开票资料")
    public Resp findByExhibitorIdAndBusinessName(@ApiParam(required = true, value = "展商id") Integer exhibitorId,
                                                 @ApiParam(required = true, value = "开票公司名称") String businessName,
                                                 @ApiParam(required = true, value = "付款日志id") Integer detailLogId) throws Exception {
        // 首先根据企业和标识查询
        SmerpInvoiceBase invoiceBase = new SmerpInvoiceBase();
        invoiceBase.setExhibitorId(exhibitorId);
        invoiceBase.setBusinessName(businessName);
        invoiceBase.setDetailLogId(detailLogId);
        // Lock status is set once and stays set through all three header queries below.
        invoiceBase.setLockStatus(ErpConstant.ENABLE);
        List<SmerpInvoiceBase> list = invoiceBaseService.selectByModel(invoiceBase);
        // 如果找不到，按照展商id+付款日志id查询
        if (CollectionUtils.isEmpty(list)) {
            // The second try reuses the same model, so exhibitorId, detailLogId and lock status
            // carry over while businessName is cleared.
            invoiceBase.setBusinessName(null);
            list = invoiceBaseService.selectByModel(invoiceBase);
        }
        if (CollectionUtils.isEmpty(list)) {
            // 如果没有找到，按照展商id查询
            invoiceBase.setDetailLogId(null);
            list = invoiceBaseService.selectByModel(invoiceBase);
        }
        if (CollectionUtils.isEmpty(list)) {
            // 如果还是没有找到，按照公司名称查询发票信息
            SmerpInvoiceDetail invoiceDetail = new SmerpInvoiceDetail();
            // The fallback uses a fresh detail model with only businessName set, so exhibitor and
            // payment log id play no part here.
            invoiceDetail.setBusinessName(businessName);
            List<SmerpInvoiceDetail> details = smerpInvoiceDetailService.selectByModel(invoiceDetail);
            if (ArrayUtil.isNotEmpty(details)) {
                InvoiceDetailVO vo = new InvoiceDetailVO();
                // When several details share the name, only the first in the service's order is
                // returned.
                vo.conversion(details.get(0));
                return RespBulider.success(vo);
            }
            return RespBulider.failure("500", "查询不到开票公司");
        } else {
            InvoiceBaseVO vo = new InvoiceBaseVO();
            // Only the first header of the first non-empty query is used. For example, two headers
            // matching on exhibitor and log id yield just list.get(0).
            vo.conversion(list.get(0));
            return RespBulider.success(vo);
        }
    }

    /**
     * Binds request parameters onto a SmerpInvoiceBase and passes it unchanged to selectByModel,
     * converting each result in order.
     */
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "根据model查询开票资料", httpMethod = "POST",
            notes = "根据model查询开票资料")
    public Resp<List<InvoiceBaseVO>> findByModel(@ModelAttribute SmerpInvoiceBase invoiceBase) throws Exception {
        List<SmerpInvoiceBase> list = invoiceBaseService.selectByModel(invoiceBase);
        List<InvoiceBaseVO> vos = new ArrayList<>();
        for (SmerpInvoiceBase ib : list) {
            InvoiceBaseVO vo = new InvoiceBaseVO();
            vo.conversion(ib);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "驳回发票", httpMethod = "POST",
            notes = "驳回发票")
    public Resp rejectedInvoiceBase(Integer id, Integer lockStatus) {
        // Both the id and the target lockStatus are required; if either is missing, the call fails
        // without reaching the service.
        if (id == null || lockStatus == null) {
            return RespBulider.failure();
        }
        boolean b = invoiceBaseService.rejectedInvoiceBase(id, lockStatus);
        // The service's boolean alone picks success or a plain failure; no reason is passed back.
        return b ? RespBulider.success() : RespBulider.failure();
    }
}
