/*
 * Answers a GET lookup of the quotation stored for an advert sale. It turns the quotation into an
 * AdvertQuotationVO whose file link is routed through the configured PDF reader address.
 */
package com.melritra.erp.exhibitionArea.project.advert.controller;

import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertQuotation;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertQuotationService;
import com.melritra.erp.exhibitionArea.project.advert.vo.AdvertQuotationVO;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 广告销售报价单管理
 */

@RestController
@Api(tags = "广告销售报价单管理")
public class SmerpAdvertQuotationController extends BaseController {
    /**
     * Injected by Spring; it is the only data source this controller uses.
     */
    @Autowired
    private SmerpAdvertQuotationService advertQuotationService;

    /**
     * 根据广告销售id查询报价单
     *
     * @param saleId 广告销售Id
     */
    @GetMapping
    @ApiOperation(value = "根据广告销售id查询报价单", httpMethod = "GET", notes = "根据广告销售id查询报价单")
    public Resp findQuotationBySaleId(@ApiParam(required = true, value = "广告销售id") Integer saleId) {
        // saleId goes to the service unchecked, so a request without it arrives there as null.
        SmerpAdvertQuotation SmerpAdertquotation = advertQuotationService.findObjectBySaleId(saleId);
        AdvertQuotationVO vo = new AdvertQuotationVO();
        // When no quotation exists the response is still a success, carrying an empty VO. Callers
        // have to look at its fields to tell the cases apart.
        if (SmerpAdertquotation == null) {
            return RespBulider.success(vo);
        }
        vo.conversion(SmerpAdertquotation);
        // Runs after conversion, so the reader link overrides any file value conversion copied.
        vo.setFileUrl(bulidFileUrl(SmerpAdertquotation.getFileUrl()));
        return RespBulider.success(vo);
    }

    /**
     * Concatenates the pdfReader setting, "?file=" and the stored path unchanged. For example,
     * setting R and path q.pdf give R?file=q.pdf, and a null path becomes the text "null".
     */
    private String bulidFileUrl(String fileUrl) {
        StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("pdfReader"));
        sb.append("?file=");
        sb.append(fileUrl);
        return sb.toString();
    }
}
