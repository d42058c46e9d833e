/*
 * Serves a paged query of advert sale records. When exhibition IDs are given, they are first
 * resolved, together with the request's number and year, into project advert IDs, which are
 * written into the request as the project filter. The status is then forced to normal and the
 * paged lookup runs. Each sale becomes a VO tagged as a self or agent sale, and the page is
 * rebuilt around the VO list.
 */
package com.melritra.erp.statistics.advert.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSaleExtend;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertService;
import com.melritra.erp.exhibitionArea.project.advert.vo.AdvertSaleVO;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "销售数据详情")
public class AdvertSalesStatisticsDetailController extends BaseController {

    @Autowired
    private SmerpAdvertSaleService advertSaleService;

    @Autowired
    private SmerpProjectAdvertService projectAdvertService;

    @PostMapping
    @ApiOperation(value = "销售数据详情-分页", httpMethod = "POST", notes = "销售数据详情-分页")
    public Resp<PageInfo> advertSaleList(@RequestBody SmerpAdvertSaleExtend advertSale) {
        // The sale lookup receives this same request object, so exhibition filtering has to be
        // turned into project IDs on it first; with no exhibition IDs, the caller's projectIds
        // stay as sent.
        if(!CollectionUtils.isEmpty(advertSale.getExhibitionIds())){
            List<SmerpProjectAdvert> booth = projectAdvertService.
                    findByExhibit(advertSale.getExhibitionIds(), advertSale.getNumber(), advertSale.getYear());
            // If the exhibitions match no project adverts, projectIds is not overwritten and the
            // search runs with whatever projectIds the caller supplied.
            if(!CollectionUtils.isEmpty(booth)){
                advertSale.setProjectIds(booth.stream().map(
                        v -> v.getId()).collect(Collectors.toList()));
            }
        }
        // Status is overwritten unconditionally, so this endpoint only ever queries normal-status
        // sales.
        advertSale.setStatus(ErpConstant.STATUS_NORMAL);
        PageInfo<SmerpAdvertSale> page = advertSaleService.findByModel(advertSale);

        //转化对象
        List<AdvertSaleVO> vos = new ArrayList<>();
        AdvertSaleVO vo;
        for (SmerpAdvertSale sadvertSale : page.getList()) {
            vo = new AdvertSaleVO();
            vo.conversion(sadvertSale);
            //根据是否绑定agentId来判断是否为代理商销售
            if (ObjectUtils.isNull(sadvertSale.getAgentId())){
                vo.setSaleType(ErpConstant.SALE_TYPE_SELF);
            }else {
                vo.setSaleType(ErpConstant.SALE_TYPE_AGENT);
            }
            vos.add(vo);
        }

        // PageInfoUtil builds the response page from the original page and the VO list, so the
        // client receives VOs rather than raw sale records.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);

        return RespBulider.success(pageInfo);
    }
}
