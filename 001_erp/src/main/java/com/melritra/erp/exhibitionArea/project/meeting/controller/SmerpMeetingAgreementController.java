/*
 * Serves a GET lookup of the sales contract for a meeting sale. The service finds the contract by
 * sale id, the result is copied into a view object, and its stored file path is replaced by a link
 * to the configured PDF reader. When no contract exists, the response is still a success and
 * carries an empty view object.
 */
package com.melritra.erp.exhibitionArea.project.meeting.controller;

import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingAgreement;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingAgreementService;
import com.melritra.erp.exhibitionArea.project.meeting.vo.MeetingAgreementVO;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 会议销售合同
 * </p>
 *
 */
@RestController
@Api(tags = "会议销售合同管理")
public class SmerpMeetingAgreementController extends BaseController {

    @Autowired
    private SmerpMeetingAgreementService meetingAgreementService;

    @GetMapping
    @ApiOperation(value = "根据会议销售id查询合同", httpMethod = "GET", notes = "根据会议销售id查询合同")
    public Resp findAgreementBySaleId(@ApiParam(required = true, value = "会议销售id") Integer saleId) {
        SmerpMeetingAgreement meetingAgreement = meetingAgreementService.findObjectBySaleId(saleId);
        if (meetingAgreement == null) {
            return RespBulider.success(new MeetingAgreementVO());
        }
        MeetingAgreementVO vo = new MeetingAgreementVO();
        vo.conversion(meetingAgreement);
        // A sale with no stored contract has already been answered with an empty result above.
        vo.setFileUrl(bulidFileUrl(meetingAgreement.getFileUrl()));
        return RespBulider.success(vo);
    }

    /**
     * Builds the reader link by placing the value of the pdfReader configuration key before ?file=
     * and the stored path after it. With key value R and path p, the result is R?file=p. The path
     * is appended as is, without URL encoding.
     */
    private String bulidFileUrl(String fileUrl) {
        StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("pdfReader"));
        sb.append("?file=");
        sb.append(fileUrl);
        return sb.toString();
    }

}
