/*
 * Serves the list screens that cover all payments. One endpoint lists the summary rows from the
 * service's whole-payment query. The other lists the detail rows but only returns payments in
 * normal status. Both map entities to PaymentDetailVO, reformat the create and pay times through
 * DateUtil, and wrap the result with PageInfoUtil.
 */
package com.melritra.erp.financial.financial.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetail;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailExtend;
import com.melritra.erp.financial.payment.service.SmerpPaymentDetailService;
import com.melritra.erp.financial.payment.vo.PaymentDetailVO;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "全部款项认领")
public class FinancialWholeProcessController extends BaseController {
    @Autowired
    private SmerpPaymentDetailService paymentDetailService;

    @PostMapping
    @ApiOperation(value = "总款项认领列表", httpMethod = "POST", notes = "总款项认领列表")
    public Resp<PageInfo<PaymentDetailVO>> paymentList(@ModelAttribute SmerpPaymentDetailExtend detail) {
        // This query returns SmerpPaymentDetailExtend rows, unlike the detail list below, which
        // works with base SmerpPaymentDetail rows.
        PageInfo<SmerpPaymentDetailExtend> page = paymentDetailService.selectWholeByModel(detail);
        List<PaymentDetailVO> vos = new ArrayList<>();
        for (SmerpPaymentDetailExtend pd : page.getList()) {
            PaymentDetailVO vo = new PaymentDetailVO();
            vo.conversion(pd);
            // Converted times replace the values copied by vo.conversion, matching the mapping
            // used in the detail list.
            vo.setCreateTime(DateUtil.toDate(pd.getCreateTime()));
            vo.setPayTime(DateUtil.toDate(pd.getPayTime()));
            vos.add(vo);
        }
        // The converted VO list is combined with the paging data of the original page; raw types
        // allow the element type to differ.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "款项认领详情列表", httpMethod = "POST", notes = "款项认领详情列表")
    public Resp<PageInfo<PaymentDetailVO>> paymentDetailList(@ModelAttribute SmerpPaymentDetailExtend detail) {
        // The status filter is always overwritten with STATUS_NORMAL, so a status sent by the
        // client is ignored here. This is the only difference from the otherwise identical list in
        // FinancialProcessController.
        detail.setStatus(ErpConstant.STATUS_NORMAL);
        PageInfo<SmerpPaymentDetail> page = paymentDetailService.selectPageByPageParam(detail);
        List<PaymentDetailVO> vos = new ArrayList<>();
        for (SmerpPaymentDetail pd : page.getList()) {
            PaymentDetailVO vo = new PaymentDetailVO();
            vo.conversion(pd);
            vo.setCreateTime(DateUtil.toDate(pd.getCreateTime()));
            vo.setPayTime(DateUtil.toDate(pd.getPayTime()));
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }
}
