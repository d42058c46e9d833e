/*
 * Answers a GET request for the quotation of a meeting sale. The service looks it up by sale id,
 * it is copied into the advert module's quotation view object, and the stored file path is
 * replaced by a PDF reader link. A missing quotation yields a success response with an empty view
 * object.
 */
package com.melritra.erp.exhibitionArea.project.meeting.controller;

import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.advert.vo.AdvertQuotationVO;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingQuotation;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingQuotationService;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 会议销售报价单
 * </p>
 *
 */
@RestController
@Api(tags = "会议销售报价单管理")
public class SmerpMeetingQuotationController extends BaseController {

    @Autowired
    private SmerpMeetingQuotationService meetingQuotationService;

    @GetMapping
    @ApiOperation(value = "根据会议销售id查询报价单", httpMethod = "GET", notes = "根据会议销售id查询报价单")
    public Resp findQuotationBySaleId(@ApiParam(required = true, value = "会议销售id") Integer saleId) {
        SmerpMeetingQuotation meetingQuotation = meetingQuotationService.findObjectBySaleId(saleId);
        // The view object is created before the null check, so the same empty instance serves as
        // the not-found answer.
        AdvertQuotationVO vo = new AdvertQuotationVO();
        if (meetingQuotation == null) {
            return RespBulider.success(vo);
        }
        vo.conversion(meetingQuotation);
        // A sale with no quotation has already been answered above with an empty view object.
        vo.setFileUrl(bulidFileUrl(meetingQuotation.getFileUrl()));
        return RespBulider.success(vo);
    }

    /**
     * Builds the same link form as the contract controller: the pdfReader config value, then
     * ?file=, then the unencoded path, for example R?file=p.
     */
    private String bulidFileUrl(String fileUrl) {
        StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("pdfReader"));
        sb.append("?file=");
        sb.append(fileUrl);
        return sb.toString();
    }

}
