/*
 * Serves a paged list of payment vouchers as view objects, narrowed by the caller's data level.
 * For a session whose level equals DATA_LEVEL_THREE, exhibitor ids are taken from the exhibitor
 * base-info service for that session and passed to the remote voucher service as a filter; for any
 * other level, including null, an empty id list is sent. Each returned voucher is converted into a
 * PaymentVoucherVO, and the result is rewrapped with PageInfoUtil.conversion before being returned
 * as a success response.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitorService.bean.SmebPaymentVoucherDto;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.PaymentVoucherVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucher;
import com.melritra.exhibitor.export.SmebPaymentVoucherServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "付款凭证")
public class SmebPaymentVoucherController extends BaseController {
    /**
     * Dubbo remote reference that runs the actual voucher query.
     */
    @Reference
    private SmebPaymentVoucherServiceExport smebPaymentVoucherServiceExport;
    @Autowired
    private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;
    @PostMapping
    @ApiOperation(value="分页集合", httpMethod = "POST", notes = "分页集合")
    public Resp<PageInfo> paymentVoucherList(@RequestBody SmebPaymentVoucherDto smebPaymentVoucherDto) {
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        // The null check comes first so a session without a level falls through with exhibitorIds
        // still empty.
        if (level != null && level.equals(ErpConstant.DATA_LEVEL_THREE) ) {
            //三级权限处理
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            // A level-three user with no exhibitors gets an empty page at once, so the voucher
            // service is never queried with an empty id list for this level.
            if (ArrayUtil.isEmpty(exhibitorIds)){
                PageInfo pageInfo = PageInfoUtil.conversion(new PageInfo(new ArrayList<>()), new PageInfo(), new ArrayList<>());
                return RespBulider.success(pageInfo);
            }
        }
        // Filters come from the DTO (the voucher example object, exhibition name, number and
        // year), plus the exhibitor ids built above.
        PageInfo<SmebPaymentVoucher> page = smebPaymentVoucherServiceExport.findPaymentVoucherPage(smebPaymentVoucherDto.getSmebPaymentVoucher(),smebPaymentVoucherDto.getExhibitName(),smebPaymentVoucherDto.getNumber(),smebPaymentVoucherDto.getYear(), exhibitorIds);
        List<PaymentVoucherVO> vos = new ArrayList<>();
        // Converts just the records of the returned page, keeping their order.
        for (SmebPaymentVoucher info : page.getList()) {
            PaymentVoucherVO vo = new PaymentVoucherVO();
            vo.conversion(info);
            vos.add(vo);
        }

        PageInfo pageInfo = PageInfoUtil.conversion(page,new PageInfo(),vos);
        return RespBulider.success(pageInfo);
    }


}
