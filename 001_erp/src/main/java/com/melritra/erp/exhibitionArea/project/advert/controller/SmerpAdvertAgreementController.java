/*
 * Answers a GET lookup of the agreement stored for an advert sale. It turns the agreement into an
 * AdvertAgreementVO whose file link is routed through the configured PDF reader address.
 */
package com.melritra.erp.exhibitionArea.project.advert.controller;

import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertAgreement;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertAgreementService;
import com.melritra.erp.exhibitionArea.project.advert.vo.AdvertAgreementVO;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 广告合同管理
 */

@RestController
@Api(tags = "广告销售合同管理")
public class SmerpAdvertAgreementController extends BaseController {

    /**
     * Injected by Spring; it is the only data source this controller uses.
     */
    @Autowired
    private SmerpAdvertAgreementService advertAgreementService;

    /**
     * 根据广告销售id查询合同
     *
     * @param saleId 广告销售Id
     */
    @GetMapping
    @ApiOperation(value = "根据广告销售id查询合同", httpMethod = "GET", notes = "根据广告销售id查询合同")
    public Resp findAgreementBySaleId(@ApiParam(required = true, value = "广告销售id") Integer saleId) {
        // saleId is passed through unchecked, so a request without it reaches the service as null.
        SmerpAdvertAgreement smerpAdvertAgreement = advertAgreementService.findObjectBySaleId(saleId);
        AdvertAgreementVO vo = new AdvertAgreementVO();
        // When no agreement exists the response is still a success, carrying an empty VO. Clients
        // have to inspect its fields rather than the response status.
        if (smerpAdvertAgreement == null) {
            return RespBulider.success(vo);
        }
        vo.conversion(smerpAdvertAgreement);
        // Set after conversion, so the reader link replaces whatever file value conversion copied.
        vo.setFileUrl(bulidFileUrl(smerpAdvertAgreement.getFileUrl()));
        return RespBulider.success(vo);
    }

    /**
     * Joins the pdfReader setting, "?file=" and the stored path unchanged. For example, setting R
     * and path a.pdf give R?file=a.pdf, and a null path appends the text "null".
     */
    private String bulidFileUrl(String fileUrl) {
        StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("pdfReader"));
        sb.append("?file=");
        sb.append(fileUrl);
        return sb.toString();
    }
}
