/*
 * Serves the exhibitor completion-progress screens through POST endpoints: a per-project summary,
 * a paged exhibitor list selected by unique ids, a paged per-exhibitor view, and an update of two
 * exhibitor flags. Requests arrive as a SmebExhibitorDataDto and are checked for their required
 * field before anything else. The project and exhibitor views then optionally narrow the query to
 * the exhibitors returned by listMyExhibitor for the current session. The query goes to a Dubbo
 * remote service, and each returned SmebExhibitorInfo is converted to an ExhibitorInfoVO. The
 * exhibitor view also enriches each row through local order, booth-sale and agent lookups. The
 * controller keeps no state of its own beyond the injected services.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgent;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitorService.bean.SmebExhibitorDataDto;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.ExhibitorInfoVO;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.ExhibitorData;
import com.melritra.exhibitor.export.SmebDataCountServiceExport;
import com.melritra.exhibitor.export.SmebExhibitorInfoServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 展商管理 - 展商完成进度
 */
@RestController
@Api(tags = "展商完成进度")
public class SmebExhibitorDataController extends BaseController {

    /**
     * Dubbo injects these two fields as remote service proxies; the progress queries and the
     * exhibitor read-then-update both go across that boundary.
     */
    @Reference
    private SmebDataCountServiceExport smebDataCountServiceExport;
    @Reference
    private SmebExhibitorInfoServiceExport smebExhibitorInfoServiceExport;
    /**
     * These local Spring services supply the session's own exhibitors and the order, booth-sale
     * and agent records used to enrich exhibitor rows.
     */
    @Autowired
    private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;
    @Autowired
    private SmdmExhibitorAgentService smdmExhibitorAgentService;
    @Autowired
    private SmerpOrderService smerpOrderService;
    @Autowired
    private SmerpBoothSaleService smerpBoothSaleService;

    /**
     * 项目维度
     */
    @PostMapping
    @ApiOperation(value = "项目维度",httpMethod = "POST", notes = "项目维度")
    public Resp projectDimension(@RequestBody SmebExhibitorDataDto smebExhibitorDataDto) {
        // The year is mandatory; a null year returns badParameter before any session or remote
        // call is made.
        if (smebExhibitorDataDto.getYear() == null) {
            return RespBulider.badParameter();
        }
        List<Integer> exhibitorIds = new ArrayList<>();
        // Only a flag equal to 1 restricts the query to the session's exhibitors; a null or any
        // other flag leaves exhibitorIds as an empty list. Here an empty id list is still passed
        // on, unlike exhibitorDimension, which returns an empty page early.
        if (smebExhibitorDataDto.getFlag() != null && smebExhibitorDataDto.getFlag() == 1) {
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
        }
        // The remote result list is returned as-is, with no conversion.
        List<ExhibitorData> exhibitorData = smebDataCountServiceExport.projectDimension(smebExhibitorDataDto.getExhibitName(), smebExhibitorDataDto.getNumber(), smebExhibitorDataDto.getYear(), exhibitorIds);
        return RespBulider.success(exhibitorData);
    }

    @PostMapping
    @ApiOperation(value = "分页集合",httpMethod = "POST", notes = "分页集合")
    @ExculdeSecurity
    public Resp<PageInfo> pageInfoExhibitor(@RequestBody SmebExhibitorDataDto smebExhibitorDataDto) {
        // A null or empty uniqueIds string is rejected before the remote page query.
        if (StringUtil.isEmpty(smebExhibitorDataDto.getUniqueIds())) {
            return RespBulider.badParameter();
        }
        // The DTO's nested SmebExhibitorInfo and the unique ids are forwarded together; paging
        // happens in the remote service.
        PageInfo<SmebExhibitorInfo> page = smebDataCountServiceExport.pageInfoExhibitor(smebExhibitorDataDto.getSmebExhibitorInfo(), smebExhibitorDataDto.getUniqueIds());
        List<ExhibitorInfoVO> vos = new ArrayList<>();
        for (SmebExhibitorInfo info : page.getList()) {
            ExhibitorInfoVO vo = new ExhibitorInfoVO();
            vo.conversion(info);
            vos.add(vo);
        }
        // The returned page is built from the remote page and the converted vos list, so rows keep
        // the remote order.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "展商维度",httpMethod = "POST", notes = "展商维度")
    public Resp exhibitorDimension(@RequestBody SmebExhibitorDataDto smebExhibitorDataDto) {
        if (smebExhibitorDataDto.getYear() == null) {
            return RespBulider.badParameter();
        }
        List<Integer> exhibitorIds = new ArrayList<>();
        if (smebExhibitorDataDto.getFlag() != null && smebExhibitorDataDto.getFlag() == 1) {
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            // When the flag asks for the user's own exhibitors and there are none, an empty page
            // is returned and the remote query is skipped.
            if (ArrayUtil.isEmpty(exhibitorIds)) {
                PageInfo pageInfo = PageInfoUtil.conversion(new PageInfo(new ArrayList()), new PageInfo(), new ArrayList<>());
                return RespBulider.success(pageInfo);
            }
        }
        PageInfo<SmebExhibitorInfo> page = smebDataCountServiceExport.exhibitorDimension(smebExhibitorDataDto.getSmebExhibitorInfo(),smebExhibitorDataDto.getExhibitName(), smebExhibitorDataDto.getNumber(), smebExhibitorDataDto.getYear(), exhibitorIds);
        List<ExhibitorInfoVO> vos = new ArrayList<>();
        for (SmebExhibitorInfo info : page.getList()) {
            ExhibitorInfoVO vo = new ExhibitorInfoVO();
            vo.conversion(info);
            // 根据order表拿到代理字段
            Integer exhibitorBaseinfoId = info.getExhibitorBaseinfoId();
            // Agent data is found through a chain of lookups: exhibitor base-info id, then order,
            // then booth sale by its saleId, then agent by agentId. Rows with no base-info id or
            // no order keep only the converted fields. Each row can cost up to three lookups, so a
            // 20-row page may make 60 service calls.
            if (exhibitorBaseinfoId != null) {
                SmerpOrder smerpOrder = smerpOrderService.findByExhibitorBaseinfoId(exhibitorBaseinfoId);
                if (smerpOrder != null) {
                    Integer saleId = smerpOrder.getSaleId();
                    SmerpBoothSale smerpBoothSale = smerpBoothSaleService.findById(saleId);
                    Integer agentId = smerpBoothSale.getAgentId();
                    if (agentId != null) {
                        SmdmExhibitorAgent smdmExhibitorAgent = smdmExhibitorAgentService.findById(agentId);
                        vo.setAgentBusinessName(smdmExhibitorAgent.getBusinessName());
                    }
                    // The booth type is set whenever an order exists, whether or not the sale has
                    // an agent.
                    vo.setBoothType(smerpBoothSale.getBoothType());
                }
            }
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 设置为知名品牌，人气企业
     */
    @PostMapping
    @ApiOperation(value = "设置为知名品牌,人气企业",httpMethod = "POST", notes = "设置为知名品牌,人气企业")
    public Resp updateIsBrand(Integer id, Integer isBrands, Integer isPopularBusiness) {
        // This is a read-modify-write: the record is fetched by id, only the non-null flags are
        // overwritten, and the whole record is saved. If both flags are null, update still runs
        // with the record unchanged.
        if (id == null) {
            return RespBulider.badParameter();
        }
        SmebExhibitorInfo smebExhibitorInfo = smebExhibitorInfoServiceExport.findById(id);
        if (isBrands != null) {
            smebExhibitorInfo.setIsBrands(isBrands);
        }
        if (isPopularBusiness != null) {
            smebExhibitorInfo.setIsPopularBusiness(isPopularBusiness);
        }
        // The service's boolean result decides between the success and failure responses.
        boolean b = smebExhibitorInfoServiceExport.update(smebExhibitorInfo);
        return b ? RespBulider.success() : RespBulider.failure();
    }

}
