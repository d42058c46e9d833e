/*
 * Exposes POST endpoints that list, page, create, update and delete sponsor company records, and
 * turns each stored record into a SponsorBusinessVO before returning it. Each request binds its
 * form fields into a SmerpSponsorBusinessBaseinfo. Queries use that object as the filter, and
 * writes use it as the record. Before handing a record to the service, a write stamps it with data
 * from the current user session through BaseController helpers. Deletion asks the booth sale
 * service first and refuses while any booth sale still refers to the sponsor id.
 */
package com.melritra.erp.config.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.config.bean.SmerpSponsorBusinessBaseinfo;
import com.melritra.erp.config.service.SmerpSponsorBusinessBaseinfoService;
import com.melritra.erp.config.vo.SponsorBusinessVO;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExtend;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 主办方公司管理
 */

@RestController
@Api(tags = "主办方公司管理")
public class SmerpSponsorBusinessBaseinfoController extends BaseController {

    /**
     * Service that holds sponsor company persistence; every endpoint in this controller goes
     * through it.
     */
    @Autowired
    private SmerpSponsorBusinessBaseinfoService baseinfoService;
    /**
     * Used only by deletion, to look for booth sales that still reference a sponsor.
     */
    @Autowired
    private SmerpBoothSaleService saleService;

    /**
     * 主办公司全部集合
     */
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "主办公司集合", httpMethod = "POST", notes = "主办公司集合")
    public Resp<List<SponsorBusinessVO>> sponsorBusinessAll(@ModelAttribute SmerpSponsorBusinessBaseinfo baseInfo) {
        List<SmerpSponsorBusinessBaseinfo> baseinfosList = baseinfoService.findAll(baseInfo);
        List<SponsorBusinessVO> sponsorBusinessVOS = new ArrayList<>();
        // Each entity becomes its own VO through conversion, so the response keeps the service's
        // order, and no matches give an empty list rather than null.
        for (SmerpSponsorBusinessBaseinfo businessBaseinfo : baseinfosList) {
            SponsorBusinessVO vo = new SponsorBusinessVO();
            vo.conversion(businessBaseinfo);
            sponsorBusinessVOS.add(vo);
        }
        return RespBulider.success(sponsorBusinessVOS);
    }

    /**
     * 新增主办公司
     */
    @PostMapping
    @ApiOperation(value = "新增主办公司", httpMethod = "POST", notes = "新增主办公司")
    public Resp createSponsorBusiness(@ModelAttribute SmerpSponsorBusinessBaseinfo baseinfo) {
        // A new record needs only its name; a null object or null name returns badParameter before
        // any session lookup or write.
        if (baseinfo == null || baseinfo.getName() == null)
            return RespBulider.badParameter();

        UserSession session = getSession();
        // Session data is applied before save, so whatever supplementBasic sets is stored with the
        // new row.
        supplementBasic(baseinfo, session);
        baseinfoService.save(baseinfo);
        return RespBulider.success();
    }

    /**
     * 更新主办公司
     */
    @PostMapping
    @ApiOperation(value = "更新主办公司", httpMethod = "POST", notes = "更新主办公司")
    public Resp modifySponsorBusiness(@ModelAttribute SmerpSponsorBusinessBaseinfo baseinfo) {
        // An update needs the id to find the row; unlike creation, a null name is accepted here.
        if (baseinfo == null || baseinfo.getId() == null)
            return RespBulider.badParameter();

        UserSession session = getSession();
        // Stamps last-update data from the session before the write, so it is persisted in the
        // same update.
        supplementLastUpdate(baseinfo, session);
        baseinfoService.update(baseinfo);
        return RespBulider.success();
    }

    /**
     * 分页集合
     */
    @PostMapping
    @ApiOperation(value = "分页集合", httpMethod = "POST", notes = "分页集合")
    public Resp<PageInfo> sponsorBusinessList(@ModelAttribute SmerpSponsorBusinessBaseinfo baseinfo) {
        PageInfo<SmerpSponsorBusinessBaseinfo> page = baseinfoService.findItemByPage(baseinfo);
        List<SponsorBusinessVO> vos = new ArrayList<>();
        // Only the current page's records are converted, because page.getList() holds that slice,
        // not every matching row.
        for (SmerpSponsorBusinessBaseinfo businessBaseinfo : page.getList()) {
            SponsorBusinessVO vo = new SponsorBusinessVO();
            vo.conversion(businessBaseinfo);
            vos.add(vo);
        }
        // The raw List cast lets the VO list go into the new PageInfo, even though the VOs are not
        // the entity type that the query page holds.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 删除主办公司
     */
    @ApiOperation(value = "删除主办公司", httpMethod = "POST", notes = "删除主办公司")
    @PostMapping
    public Resp deleteSponsorBusiness(@RequestParam Integer id) {
        // A null id is rejected before any query is made.
        if (id == null)
            return RespBulider.badParameter();
        //主办公司与展位销售是否有关联
        SmerpBoothSaleExtend boothSale = new SmerpBoothSaleExtend();
        // The filter is built on sponsorId alone, to find booth sales tied to this sponsor.
        boothSale.setSponsorId(id);
        List<SmerpBoothSaleExtend> boothSales = saleService.findListByParams(boothSale);
        // Any linked sale blocks deletion: if id 7 has two matching sales, size is 2, so the
        // method returns failure code 500 and the row stays.
        if (boothSales.size() > 0)
            return RespBulider.failure("500", "此主办公司已与展位销售有关联，不能删除！");

        // Reached only when no booth sale refers to the id.
        baseinfoService.deleteById(id);
        return RespBulider.success();
    }


}
