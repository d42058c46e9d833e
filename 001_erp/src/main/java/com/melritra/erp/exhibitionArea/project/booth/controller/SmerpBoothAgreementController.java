/*
 * REST endpoints for booth sale agreements: create one and submit it for approval, look one up by
 * sale id, and send agreement-related emails. The create and send handlers check their inputs
 * before calling a service, passing along the current session. The lookup mirrors the one in the
 * sale controller and builds the file url through the configured PDF reader.
 */
package com.melritra.erp.exhibitionArea.project.booth.controller;

import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothAgreement;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothAgreementService;
import com.melritra.erp.exhibitionArea.project.booth.vo.BoothAgreementVO;
import com.melritra.erp.template.email.service.SmerpEmailTemplateWebpowerService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 展位销售合同管理
 * @file SmerpBoothAgreementController.java
 */
@RestController
@Api(tags = "展位销售合同管理")
public class SmerpBoothAgreementController extends BaseController {

    @Autowired
    private SmerpBoothAgreementService boothAgreementService;

    @Autowired
    private SmerpEmailTemplateWebpowerService emailTemplateWebpowerService;
    /**
     * 创建合同并提交审核
     * @param boothAgreement
     * @return
     */
    @PostMapping
    @ApiOperation(value = "创建合同并提交审核", httpMethod = "POST", notes = "创建合同并提交审核")
    public Resp createAgreement(@ModelAttribute SmerpBoothAgreement boothAgreement) {
        // Missing bean or sale id is rejected as a bad parameter before the service is called.
        if (ObjectUtils.isNull(boothAgreement) || ObjectUtils.isNull(boothAgreement.getSaleId())) {
            return RespBulider.badParameter();
        }

        // The current session is passed to the service together with the agreement.
        boothAgreementService.createAgreementAndProcess(boothAgreement, getSession());
        return RespBulider.success();
    }

    /**
     * 根据展位销售id查询合同
     * @param saleId
     * @return
     */
    @GetMapping
    @ApiOperation(value = "根据展位销售id查询合同", httpMethod = "GET", notes = "根据展位销售id查询合同")
    public Resp findAgreementBySaleId(@ApiParam(required = true, value = "展位销售id") Integer saleId) {
        SmerpBoothAgreement boothAgreement = boothAgreementService.findObjectBySaleId(saleId);
        BoothAgreementVO vo = new BoothAgreementVO();
        // No agreement for the sale still yields success, with an empty view object.
        if (boothAgreement == null) {
            return RespBulider.success(vo);
        }
        vo.conversion(boothAgreement);

        vo.setFileUrl(bulidFileUrl(boothAgreement.getFileUrl()));
        return RespBulider.success(vo);
    }


    /**
     * All four parameters are required; type selects the document kind, from 1 to 7, as listed in
     * its description.
     */
    @PostMapping
    @ApiOperation(value = "发送合同", httpMethod = "POST", notes = "发送合同")
    public Resp sendAgreementEmail(@ApiParam(required = true, value = "联系人id") Integer[] contactIds,
                                   @ApiParam(required = true, value = "发送类型 1-报价单 2-参展合同 3-付款通知函 4-余款通知函 5-参展确认函 6-回传合同 7-付款通知函和回传合同") Integer  type,
                                   @ApiParam(required = true, value = "邮件模版id") Integer templateId,
                                   @ApiParam(required = true, value = "销售id") Integer saleId) {
        // An empty contactIds array counts as missing, just like a null one.
        if (ArrayUtil.isEmpty(contactIds) || type == null || templateId == null || saleId == null) {
            return RespBulider.badParameter();
        }
        try {
			// The service's own response is returned directly. IOException and
			// IllegalAccessException are only printed and fall through to a generic failure, while
			// any other exception propagates.
			Resp resp = emailTemplateWebpowerService.sendEmailForBooth(contactIds, type, templateId, saleId,getSession());
			return resp; 
        } catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}  
        return RespBulider.failure();
    }


    /**
     * 构建文件url
     * @param fileUrl
     * @return
     */
    private String bulidFileUrl(String fileUrl) {

        // The link is the configured reader base, then "?file=", then the unencoded file url.
        StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("pdfReader"));
        sb.append("?file=");
        sb.append(fileUrl);
        return sb.toString();
    }
}
