/*
 * Handles booth-sale quotations over REST and delegates the work to two services. Creating a
 * quotation sends the bound bean and the caller's session from BaseController to the quotation
 * service, which both saves it and submits it for review. Lookup by sale id copies the stored
 * quotation into a view object and replaces its file path with a viewer link. Sending hands
 * contacts, document type, template and sale id to the email template service and returns that
 * service's own response.
 */
package com.melritra.erp.exhibitionArea.project.booth.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothQuotation;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothQuotationService;
import com.melritra.erp.exhibitionArea.project.booth.vo.BoothQuotationVO;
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
 * 展位销售报价单管理
 */
@RestController
@Api(tags = "展位销售报价单管理")
public class SmerpBoothQuotationController extends BaseController {

	@Autowired
	private SmerpBoothQuotationService boothQuotationService;
	@Autowired
	private SmerpEmailTemplateWebpowerService emailTemplateWebpowerService;

	@PostMapping
	@ApiOperation(value = "创建展位销售报价单并提交审核",httpMethod = "POST",notes = "创建展位销售报价单并提交审核")
	public Resp createQuotation(@ModelAttribute SmerpBoothQuotation boothQuotation) {
		// A request with no bound quotation or no sale id is rejected before the service runs, so
		// the service only ever sees a sale id.
		if (ObjectUtils.isNull(boothQuotation) || ObjectUtils.isNull(boothQuotation.getSaleId())) {
			return RespBulider.badParameter();
		}
		// Saving and submitting for review both happen inside this one service call; any exception
		// it throws propagates, since no failure response is built here.
		boothQuotationService.createQuotationAndProcess(boothQuotation,getSession());
		return RespBulider.success();
	}

	@GetMapping
	@ApiOperation(value = "根据展位销售id查询报价单",httpMethod = "GET" ,notes = "根据展位销售id查询报价单")
    public Resp findQuotationBySaleId(@ApiParam(required = true,value = "展位销售id") Integer saleId) {
	    SmerpBoothQuotation boothQuotation = boothQuotationService.findObjectBySaleId(saleId);
	    BoothQuotationVO vo = new BoothQuotationVO();
	    // A sale with no quotation still gets a success response, carrying an empty view object,
	    // so callers must treat blank fields as "no quotation yet".
	    if (boothQuotation == null) {
	    	return RespBulider.success(vo);
	    }
	    vo.conversion(boothQuotation);
	    // The copied file path is replaced with a viewer link from bulidFileUrl.
	    vo.setFileUrl(bulidFileUrl(boothQuotation.getFileUrl()));
	    return RespBulider.success(vo);
    }

	@PostMapping
	@ApiOperation(value = "发送报价单",httpMethod = "POST",notes = "发送报价单")
	@ExculdeSecurity
	public Resp sendQuotationEmail(@ApiParam(required = true,value = "联系人id") Integer[] contactIds,
								   @ApiParam(required = true,value = "发送类型 1-报价单 2-参展合同 3-付款通知函 4-余款通知函 5-参展确认函 6-回传合同 7-付款通知函和回传合同") Integer type,
								   @ApiParam(required = true,value = "邮件模版id") Integer templateId,
								   @ApiParam(required = true,value = "销售id") Integer saleId) {
		// All four inputs are required, and an empty contact array counts as missing.
		if (ArrayUtil.isEmpty(contactIds) || type == null || templateId == null || saleId == null) {
			return RespBulider.badParameter();
		}
		try {
		 	Resp resp = emailTemplateWebpowerService.sendEmailForBooth(contactIds,type,templateId,saleId,getSession());
			return resp;
		} catch (IOException e) {
			// Only IOException and IllegalAccessException are caught; they are printed and then
			// fall through to the generic failure below, while any other exception propagates.
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return RespBulider.failure();
	}


	/**
	 * Joins the configured "pdfReader" value, "?file=" and the raw path without encoding; for
	 * example "/viewer" and "a/b.pdf" give "/viewer?file=a/b.pdf". A null path is appended as the
	 * text "null".
	 */
	private String bulidFileUrl(String fileUrl) {
	    StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("pdfReader"));
		sb.append("?file=").append(fileUrl);
		return sb.toString();
	}

}
