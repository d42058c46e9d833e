/*
 * REST endpoints for booth sales: a paged sale list and an agreement lookup by sale id. The list
 * handler narrows the incoming query with the session's exhibition ids and status defaults, then
 * asks the sale service for a page. It converts each row into a view object tagged as a self or
 * agent sale, and builds the response page around those view objects. The lookup returns an empty
 * view object when no agreement exists. Otherwise it converts the agreement and routes its file
 * url through the configured PDF reader.
 */
package com.melritra.erp.exhibitionArea.project.booth.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothAgreement;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExtend;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothAgreementService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.booth.vo.BoothAgreementVO;
import com.melritra.erp.exhibitionArea.project.booth.vo.BoothSaleVO;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * 展区展位项目下展位销售的conntroller：
 * @file SmerpAreaBoothSaleController.java
 */
@RestController
@Api(tags = "展区展位销售管理")
public class SmerpAreaBoothSaleController extends BaseController {

    @Autowired
    private SmerpBoothSaleService boothSaleService;

    @Autowired
    private SmerpBoothAgreementService boothAgreementService;

    /**
     * 展位销售列表-分页
     * @param boothSale
     * @return
     */
    @PostMapping
    @ApiOperation(value = "展位销售列表-分页", httpMethod = "POST", notes = "展位销售列表-分页")
    public Resp<PageInfo> boothSaleList(@ModelAttribute SmerpBoothSaleExtend boothSale) {
        // The session holds exhibition ids as a comma-separated string, so "3,5" becomes [3, 5].
        // Every part must parse as an integer or Integer.valueOf throws. A blank string leaves the
        // exhibition filter unset.
        String exhibitionIds = getSession().getExhibitionIds();
        if(StringUtil.isNotBlank(exhibitionIds)) {
            String[] split = exhibitionIds.split(",");
            List<Integer> ids = new ArrayList<>();
            for (String str : split) {
                ids.add(Integer.valueOf(str));
            }
            boothSale.setExhibitionIds(ids);
        }
        // A missing status defaults to 0 before the query runs.
        if (boothSale.getStatus()==null) {
            boothSale.setStatus(0);
        }

        // When the supply agreement status is MOVE_NEXT, the status filter is forced to the frozen
        // value, overriding what the caller sent or the default of 0 set above.
        if (boothSale.getSupplyAgreementStatus() != null && boothSale.getSupplyAgreementStatus().intValue() ==
        		ErpApiEnum.SupplyAgreementStatus.MOVE_NEXT.getValue()) {
           boothSale.setStatus(ErpConstant.STATUS_FREEZE);
           boothSale.setSupplyAgreementStatus(ErpApiEnum.SupplyAgreementStatus.MOVE_NEXT.getValue());
        }

        // The service returns the page of extended sale beans together with its paging data.
        PageInfo<SmerpBoothSaleExtend> page = boothSaleService.selectPageByPageParam(boothSale);
        List<BoothSaleVO> vos = new ArrayList<>();
        for (SmerpBoothSaleExtend sboothSale : page.getList()) {
            BoothSaleVO vo = new BoothSaleVO();
            vo.conversion(sboothSale);
            // The sale type is derived only from agentId: a null agent means a self sale, and any
            // agent id means an agent sale.
            if (ObjectUtils.isNull(sboothSale.getAgentId())) {
                //自己销售
                vo.setSaleType(ErpConstant.SALE_TYPE_SELF);
            } else {
                //代理销售
                vo.setSaleType(ErpConstant.SALE_TYPE_AGENT);
            }
            vos.add(vo);
        }

        // The response page is built from the service page and the converted list, so the client
        // receives view objects rather than beans.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }


    /**
     * 根据展位销售id查询合同
     * @param saleId
     * @return
     */
    @GetMapping
    @ApiOperation(value = "根据展位销售id查询合同", httpMethod = "GET", notes = "根据展位销售id查询合同")
    public Resp findAgreementBySaleId(@ApiParam(required = true, value = "展位销售id") Integer saleId) {
        // A sale with no agreement still gets a success response, carrying an empty view object.
        SmerpBoothAgreement boothAgreement = boothAgreementService.findObjectBySaleId(saleId);
        BoothAgreementVO vo = new BoothAgreementVO();
        if (boothAgreement == null) {
            return RespBulider.success(vo);
        }
        vo.conversion(boothAgreement);

        // The stored file url is replaced by a reader link, e.g. reader base "R" and file "a.pdf"
        // give "R?file=a.pdf".
        vo.setFileUrl(bulidFileUrl(boothAgreement.getFileUrl()));
        return RespBulider.success(vo);
    }

    /**
     * 构建文件url
     * @param fileUrl
     * @return
     */
    private String bulidFileUrl(String fileUrl) {

        // The file url is appended as is, without encoding; a null fileUrl appends the text
        // "null".
        StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("pdfReader"));
        sb.append("?file=");
        sb.append(fileUrl);
        return sb.toString();
    }
}
