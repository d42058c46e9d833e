/*
 * Exposes the HTTP endpoints for advert sales: paged listing and lookup, creating and updating a
 * sale (optionally sending it straight into quotation or agreement approval), rollback and
 * cancellation, agreement upload, notice-letter PDFs, approval-progress views, and email template
 * and contact lookups and sending. Each handler checks its required ids, fills session-derived
 * fields, delegates the work to the injected services and wraps the outcome with RespBulider. A
 * sale's advert line items travel as a fastjson array string in saleContent, which the create and
 * modify handlers write and submitAgreement parses back. Every handler that starts agreement
 * approval first calls deleteAdvertCount on those items and stops if it returns false. Stored PDF
 * paths are rewritten by bulidFileUrl into links to the configured PDF reader before they are
 * returned.
 */
package com.melritra.erp.exhibitionArea.project.advert.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditConfig;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetailExtend;
import com.melritra.erp.audit.advert.service.SmerpAdvertAuditConfigService;
import com.melritra.erp.audit.advert.service.SmerpAdvertAuditDetailService;
import com.melritra.erp.audit.advert.vo.AdvertAgreementAuditVO;
import com.melritra.erp.audit.advert.vo.AdvertAuditDetailVO;
import com.melritra.erp.audit.advert.vo.AdvertQuotationAuditVO;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.config.bean.SmerpExhibit;
import com.melritra.erp.config.service.SmerpExhibitService;
import com.melritra.erp.config.vo.ExhibitVO;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorContactVO;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.exhibitionArea.order.vo.OrderVO;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertAgreement;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetailExtend;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertQuotation;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSaleExtend;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertAgreementService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertDetailService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertPdfService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertQuotationService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertService;
import com.melritra.erp.exhibitionArea.project.advert.vo.AdvertAgreementVO;
import com.melritra.erp.exhibitionArea.project.advert.vo.AdvertSaleVO;
import com.melritra.erp.exhibitionArea.project.booth.vo.BoothSaleEmailVO;
import com.melritra.erp.template.email.bean.SmerpEmailTemplate;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectExtend;
import com.melritra.erp.template.email.service.SmerpEmailTemplateProjectService;
import com.melritra.erp.template.email.service.SmerpEmailTemplateService;
import com.melritra.erp.template.email.service.SmerpEmailTemplateWebpowerService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 广告销售管理
 */
@RestController
@Api(tags = "广告销售管理")
public class SmerpAdvertSaleController extends BaseController{
	/**
	 * Spring injects each collaborator; the handlers below hold no state of their own between
	 * requests beyond these service references.
	 */
	@Autowired
	private SmerpProjectAdvertService projectAdvertService;
	@Autowired
	private SmerpAdvertAgreementService advertAgreementService;
	@Autowired
	private SmerpOrderService orderService;
	@Autowired
	private SmerpAdvertAuditConfigService auditConfigService;
	@Autowired
	private SmerpAdvertQuotationService advertQuotationService;
	@Autowired
	private SmerpEmailTemplateWebpowerService emailTemplateWebpowerService;
	@Autowired
	private SmerpExhibitService exhibitService;
	@Autowired
	private SmerpAdvertAuditDetailService advertAudiDetailService;
	@Autowired
	private SmerpAdvertSaleService advertSaleService;
	@Autowired
	private SmerpAdvertDetailService advertDetailService;
	@Autowired
	private SmerpAdvertPdfService smerpAdvertPdfService;
	@Autowired
	private SmerpEmailTemplateProjectService emailTemplateProjectService;
	@Autowired
	private SmerpEmailTemplateService emailService;
	@Autowired
	private SmdmExhibitorContactService contactService;
	
	/**
	 * Returns one page of sales as AdvertSaleVO objects, each carrying a derived sale type and
	 * date fields shortened by DateUtil.toDateShort.
	 */
	@PostMapping
	@ApiOperation(value = "广告销售列表-分页",httpMethod="POST",notes="广告销售列表-分页")
	public Resp<PageInfo> advertSaleList(@ModelAttribute SmerpAdvertSaleExtend advertSale){
		
		// Filter and paging parameters arrive as form fields bound onto the extended bean by
		// @ModelAttribute, not as a JSON body.
		PageInfo<SmerpAdvertSaleExtend> page = advertSaleService.selectPageByPageParam(advertSale);
		List<AdvertSaleVO> vos = new ArrayList<AdvertSaleVO>();
		AdvertSaleVO vo =null;
		
		for (SmerpAdvertSaleExtend smerpAdvertSale:page.getList()) {
			vo = new AdvertSaleVO();
			vo.conversion(smerpAdvertSale);
			// The sale type is derived only from whether an agent is set: a null agentId gives
			// SALE_TYPE_SELF, and any agentId such as 7 gives SALE_TYPE_AGENT.
			if (ObjectUtils.isNull(smerpAdvertSale.getAgentId())) {
				vo.setSaleType(ErpConstant.SALE_TYPE_SELF);
			}else {
				vo.setSaleType(ErpConstant.SALE_TYPE_AGENT);
			}
			// The three dates are overwritten after conversion so the view gets the short date
			// form rather than whatever conversion copied.
			vo.setAdvenceDate(DateUtil.toDateShort(smerpAdvertSale.getAdvenceDate()));
			vo.setSurplusDate(DateUtil.toDateShort(smerpAdvertSale.getSurplusDate()));
			vo.setFileLastSubmitDate(DateUtil.toDateShort(smerpAdvertSale.getFileLastSubmitDate()));
			vos.add(vo);
		}
		// The response page is built from the service's page and the converted list, so the client
		// receives view objects rather than the extended beans.
		PageInfo pageInfo = PageInfoUtil.conversion(page,new PageInfo(),vos);
		return RespBulider.success(pageInfo);
	}
	
	@ExculdeSecurity
	@ApiOperation(value = "根据ID查询",httpMethod="GET",notes="根据ID查询")
	@GetMapping
	public Resp<AdvertSaleVO> findAdvertSaleById(@ApiParam(required=true,value="id")Integer id) {
		// A missing id is rejected before any lookup, so the service is never called with null.
		if (id==null) {
			return RespBulider.badParameter();
		}
		AdvertSaleVO vo = new AdvertSaleVO();
		SmerpAdvertSale smerpAdvertSale = advertSaleService.findById(id);
		vo.conversion(smerpAdvertSale);
		if (ObjectUtils.isNull(smerpAdvertSale.getAgentId())) {
			vo.setSaleType(ErpConstant.SALE_TYPE_SELF);
		}else {
			vo.setSaleType(ErpConstant.SALE_TYPE_AGENT);
		}
		vo.setAdvenceDate(DateUtil.toDateShort(smerpAdvertSale.getAdvenceDate()));
		vo.setSurplusDate(DateUtil.toDateShort(smerpAdvertSale.getSurplusDate()));
		vo.setFileLastSubmitDate(DateUtil.toDateShort(smerpAdvertSale.getFileLastSubmitDate()));
		return RespBulider.success(vo);
	}

	/**
	 * Creates a sale without starting any approval; the service state is set to CONFIRM here
	 * rather than by the caller.
	 */
	@ApiOperation(value = "创建广告销售",httpMethod="POST",notes="创建广告销售")
	@PostMapping
	public Resp createAdvertSale(@RequestBody SmerpAdvertSaleExtend smerpAdvertSale){
		UserSession session = getSession();
		// Base fields inherited through BaseController are filled from the current session before
		// the sale-specific fields are set.
		supplementBasic(smerpAdvertSale,session);
		smerpAdvertSale.setUserId(getSession().getUserId());
		// The unpaid amount starts equal to the actual amount, so an actualAmount of 10000 is
		// stored with unpaidAmount 10000.
		smerpAdvertSale.setUnpaidAmount(smerpAdvertSale.getActualAmount());
		smerpAdvertSale.setServiceStates(ErpApiEnum.SaleStatus.CONFIRM.getValue());
		List<SmerpAdvertDetailExtend> details = smerpAdvertSale.getDetails();
		// The line items are stored as a JSON string; submitAgreement later parses this exact text
		// back into SmerpAdvertDetailExtend objects, so the two must stay compatible.
		smerpAdvertSale.setSaleContent(JSON.toJSONString(details));
		advertSaleService.createAdvertSale(smerpAdvertSale);
		return RespBulider.success();
	}
	
	/**
	 * Same preparation as createAdvertSale except that supplementBasic and the CONFIRM state are
	 * not applied here; the session is handed to the service, which creates the sale and submits
	 * the quotation.
	 */
	@ApiOperation(value = "创建广告销售并提交报价审批",httpMethod="POST",notes="创建广告销售并提交报价审批")
	@PostMapping
	public Resp createAdvertSaleAndSubmitQuotation(@RequestBody SmerpAdvertSaleExtend smerpAdvertSale) {
		smerpAdvertSale.setUnpaidAmount(smerpAdvertSale.getActualAmount());
		smerpAdvertSale.setUserId(getSession().getUserId());
		List<SmerpAdvertDetailExtend> details = smerpAdvertSale.getDetails();
		smerpAdvertSale.setSaleContent(JSON.toJSONString(details));
		advertSaleService.createAdvertSaleAndSubmitQuotation(smerpAdvertSale,getSession());
		return RespBulider.success();
	}
	
	/**
	 * Updates an existing sale and resubmits its quotation; the id is required because the service
	 * modifies rather than inserts.
	 */
	@ApiOperation(value = "更新广告销售并提交报价审批",httpMethod="POST",notes="更新广告销售并提交报价审批")
	@PostMapping
	public Resp modifyAdvertSaleAndSubmitQuotation(@RequestBody SmerpAdvertSaleExtend smerpAdvertSale) {
		if(smerpAdvertSale.getId()==null) {
			return RespBulider.badParameter();
		}
		smerpAdvertSale.setUnpaidAmount(smerpAdvertSale.getActualAmount());
		smerpAdvertSale.setUserId(getSession().getUserId());
		List<SmerpAdvertDetailExtend> details = smerpAdvertSale.getDetails();
		smerpAdvertSale.setSaleContent(JSON.toJSONString(details));
		advertSaleService.modifyAdvertSaleAndSubmitQuotation(smerpAdvertSale,getSession());
		return RespBulider.success();
	}
	
	/**
	 * Builds a quotation carrying only the sale id and lets the quotation service create it and
	 * start its approval process with the current session.
	 */
	@ApiOperation(value = "提交报价审批",httpMethod="POST",notes="提交报价审批")
	@PostMapping
	public Resp submitQuotation(@ApiParam(required=true,value="saleId")Integer saleId) {
		SmerpAdvertQuotation AdvertQuotation = new SmerpAdvertQuotation();
		AdvertQuotation.setSaleId(saleId);
		advertQuotationService.createQuotationAndProcess(AdvertQuotation,getSession());
		return RespBulider.success();
	}
	
	/**
	 * Starts agreement approval for an already saved sale, using the line items stored in its
	 * saleContent rather than any request body.
	 */
	@ApiOperation(value = "提交合同审批",httpMethod="POST",notes="提交合同审批")
	@PostMapping
	public Resp submitAgreement(@ApiParam(required=true,value="saleId")Integer saleId) {
		SmerpAdvertSale advertSale = advertSaleService.findById(saleId);
		String saleContent = advertSale.getSaleContent();
		// fastjson turns the stored JSON array back into detail objects, mirroring the
		// serialization done by the create and modify handlers.
		List<SmerpAdvertDetailExtend> smerpAdvertDetails = JSONArray.parseArray(saleContent, SmerpAdvertDetailExtend.class);
		// When deleteAdvertCount returns false the handler answers with code 500 and a message
		// that the remaining advert quantity is insufficient, and no agreement is created.
		boolean b = advertDetailService.deleteAdvertCount(smerpAdvertDetails);
		if (!b) {
			return RespBulider.failure("500", "广告剩余数量不够，创建失败");
		}
		SmerpAdvertAgreement AdvertAgreement = new SmerpAdvertAgreement();
		AdvertAgreement.setSaleId(saleId);
		advertAgreementService.createAgreementAndProcess(AdvertAgreement,getSession());
		return RespBulider.success();
	}
	
	/**
	 * The quantity check runs on the request's details before saleContent is written and before
	 * the service is called, so a false result leaves nothing created by this handler.
	 */
	@ApiOperation(value = "创建广告销售并提交合同审批",httpMethod="POST",notes="创建广告销售并提交合同审批")
	@PostMapping
	public Resp createAdvertSaleAndSubmitAgreement(@RequestBody SmerpAdvertSaleExtend smerpAdvertSale) {
		smerpAdvertSale.setUnpaidAmount(smerpAdvertSale.getActualAmount());
		smerpAdvertSale.setUserId(getSession().getUserId());
		List<SmerpAdvertDetailExtend> details = smerpAdvertSale.getDetails();
		boolean b = advertDetailService.deleteAdvertCount(details);
		if (!b) {
			return RespBulider.failure("500", "广告剩余数量不够，创建失败");
		}
		smerpAdvertSale.setSaleContent(JSON.toJSONString(details));
		advertSaleService.createAdvertSaleAndSubmitAgreement(smerpAdvertSale,getSession());
		return RespBulider.success();
	}
	
	@ApiOperation(value = "更新广告销售并提交合同审批",httpMethod="POST",notes="更新广告销售并提交合同审批")
	@PostMapping
	public Resp modifyAdvertSaleAndSubmitAgreement(@RequestBody SmerpAdvertSaleExtend smerpAdvertSale) {
		if(smerpAdvertSale.getId()==null) {
			return RespBulider.badParameter();
		}
		smerpAdvertSale.setUnpaidAmount(smerpAdvertSale.getActualAmount());
		smerpAdvertSale.setUserId(getSession().getUserId());
		List<SmerpAdvertDetailExtend> details = smerpAdvertSale.getDetails();
		boolean b = advertDetailService.deleteAdvertCount(details);
		if (!b) {
			return RespBulider.failure("500", "广告剩余数量不够，创建失败");
		}
		smerpAdvertSale.setSaleContent(JSON.toJSONString(details));
		advertSaleService.modifyAdvertSaleAndSubmitAgreement(smerpAdvertSale,getSession());
		return RespBulider.success();
	}
	
	@ApiOperation(value = "更新广告销售",httpMethod="POST",notes="更新广告销售")
	@PostMapping
	public Resp modifyAdvertSale(@RequestBody SmerpAdvertSaleExtend smerpAdvertSale) {
		if(smerpAdvertSale.getId()==null) {
			return RespBulider.badParameter();
		}
		UserSession session = getSession();
		// Last-update fields come from the current session through the BaseController helper.
		supplementLastUpdate(smerpAdvertSale,session);
		
		List<SmerpAdvertDetailExtend> details = smerpAdvertSale.getDetails();
		// saleContent is rebuilt from the submitted details, so a request must send the full item
		// list to keep the stored items.
		smerpAdvertSale.setSaleContent(JSON.toJSONString(details));
		advertSaleService.modify(smerpAdvertSale);
		return RespBulider.success();
	}
	
	
	
	@ApiOperation(value = "回滚",httpMethod="POST",notes="回滚")
	@PostMapping
	public Resp rollbackAdvertSale(@ApiParam(required=true,value="saleId")Integer saleId,@ApiParam(required=true,value="rollbackStatus")Integer rollbackStatus,@ApiParam(required=true,value="回滚原因")String reason) {
		if (saleId==null || rollbackStatus==null) {
			return RespBulider.badParameter();
		}
		UserSession session = getSession();
		boolean result = advertSaleService.rollback(saleId,rollbackStatus,session, reason);
		if (!result) {
			return RespBulider.failure();
		}
		return RespBulider.success();
	}
	
	@PostMapping
	@ApiOperation(value = "回传合同",httpMethod="POST",notes="回传合同")
	public Resp uploadAdvertAgreement(@RequestParam("file")MultipartFile file,@ApiParam(required=true,value="销售id")Integer saleId) throws IOException {
		if (file==null) {
			return RespBulider.failure("500", "文件不存在！");
		}
		boolean result = advertSaleService.uploadAgreementAndCreateOrder(file,saleId,getSession());
		if (!result) {
			return RespBulider.failure();
		}
		return RespBulider.success();
	}

	
	@GetMapping
	@ApiOperation(value = "根据广告销售id查询回传合同",httpMethod="GET",notes="根据广告销售id查询回传合同")
	public Resp findBackAgreementBySaleId(@ApiParam(required=true,value="广告销售id")Integer saleId) {
		SmerpAdvertAgreement AdvertAgreement = advertAgreementService.findObjectBySaleId(saleId);
		AdvertAgreementVO vo = new AdvertAgreementVO();
		vo.conversion(AdvertAgreement);
		// Only backFileUrl is rewritten here; the other URLs copied by conversion are left as
		// stored.
		vo.setBackFileUrl(bulidFileUrl(AdvertAgreement.getBackFileUrl()));
		return RespBulider.success(vo);
	}
	
	
	@GetMapping
	@ApiOperation(value = "根据广告销售id查询付款通知",httpMethod="GET",notes="根据广告销售id查询付款通知")
	public Resp findPaymentNotifyBySaleId(@ApiParam(required=true,value="广告销售id")Integer saleId) {
		SmerpAdvertAgreement AdvertAgreement = advertAgreementService.findObjectBySaleId(saleId);
		AdvertAgreementVO vo = new AdvertAgreementVO();
		vo.conversion(AdvertAgreement);
		vo.setPaymentNotifyUrl(bulidFileUrl(AdvertAgreement.getPaymentNotifyUrl()));
		return RespBulider.success(vo);
	}
	
	
	@GetMapping
	@ApiOperation(value = "根据广告销售id（生成）余款通知函",httpMethod="GET",notes="根据广告销售id生成余款通知函")
	public Resp findSurplusPaymentNotifyBySaleId(@ApiParam(required=true,value="广告销售id")Integer saleId,@ApiParam(required=false,value="余款日期")String newSurplusDate) {
		if (saleId==null) {
			return RespBulider.badParameter();
		}
		
		// Only an order with product type 2 for this sale is used; without one the request fails
		// with code 5105 and no PDF is generated.
		SmerpOrder order = orderService.findObjectBySaleIdAndProductType(saleId, 2);
		if (order==null) {
			return RespBulider.failure("5105");
		}
		SmerpAdvertSale AdvertSale = advertSaleService.findById(saleId);
		SmerpProjectAdvert projectAdvert = projectAdvertService.findById(AdvertSale.getProjectId());
		SmerpAdvertAgreement agreement = advertAgreementService.findObjectBySaleId(saleId);
		// 4: 余款通知函
		String url = smerpAdvertPdfService.createAdvertSalePdf(AdvertSale,projectAdvert,agreement.getAgreementNo(),4,newSurplusDate);
		
		// The same generated URL is saved on the order and on the agreement, each with last-update
		// fields from the session, so both point to the latest letter.
		order.setSurplusNotifyUrl(url);
		supplementLastUpdate(order, getSession());
		orderService.modify(order);
		
		agreement.setSurplusPaymentNotifyUrl(url);
		supplementLastUpdate(agreement, getSession());
		advertAgreementService.modify(agreement);

		return RespBulider.success();
	}

	@GetMapping
	@ApiOperation(value = "根据广告销售id查看余款通知函",httpMethod="GET",notes="根据广告销售id查看余款通知函")
	public Resp lookSurplusPaymentNotifyBySaleId(@ApiParam(required=true,value="广告销售id")Integer saleId) {
		if (saleId==null) {
			return RespBulider.badParameter();
		}
		
		SmerpOrder order = orderService.findObjectBySaleIdAndProductType(saleId, 2);
		if (order==null) {
			return RespBulider.failure("5105");
		}
		
		OrderVO vo = new OrderVO();
		vo.conversion(order);
		vo.setSurplusNotifyUrl(bulidFileUrl(order.getSurplusNotifyUrl()));
		return RespBulider.success(vo);
	}

	/**
	 * Wraps PDF paths in the configured reader address, for example a stored "files/a.pdf" becomes
	 * the pdfReader value followed by "?file=files/a.pdf"; other values, including null, are
	 * returned unchanged.
	 */
	private String bulidFileUrl(String fileUrl) {
		// indexOf must be greater than zero, so ".pdf" anywhere after the first character
		// qualifies while a value that begins with ".pdf" is not wrapped.
		if (fileUrl!=null && fileUrl.indexOf(".pdf")>0) {
			StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("pdfReader"));
			sb.append("?file=").append(fileUrl);
			return sb.toString();
		}
		return fileUrl;
	}
	
	@PostMapping
	@ApiOperation(value = "批量作废销售数据",httpMethod="POST",notes="批量作废销售数据")
	public Resp batchCancelSaleBySaleIds(@ApiParam(required=true,value="广告销售id") Integer[] saleIds,@ApiParam(required=true,value="作废理由") String reason) {
		if (ArrayUtil.isEmpty(saleIds)) {
			return RespBulider.badParameter();
		}
		boolean result = advertSaleService.batchCancelSale(saleIds,getSession(), reason);
		if (!result) {
			return RespBulider.failure();
		}
		return RespBulider.success();
	}
	
	@PostMapping
	@ApiOperation(value = "作废销售数据",httpMethod="POST",notes="作废销售数据")
	public Resp cancelSaleBySaleIds(@ApiParam(required=true,value="广告销售id") Integer saleId,@ApiParam(required=true,value="作废理由") String reason) {
		if (saleId==null) {
			return RespBulider.badParameter();
		}
		
		boolean result = advertSaleService.cancel(saleId,getSession(),reason);
		if (!result) {
			return RespBulider.failure("500", "操作失败!请先回滚款项");
		}
		return RespBulider.success();
	}
	
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "通过项目id获取展会、主办方公司",httpMethod="POST",notes="通过项目id获取展会、主办方公司")
	public Resp<ExhibitVO> findExihibitInfoByProjectId(@ApiParam(required=true,value="项目ID")Integer projectId) {
		if (projectId==null) {
			return RespBulider.badParameter();
		}
		SmerpProjectAdvert projectAdvert = projectAdvertService.findById(projectId);
		if (ObjectUtils.isNull(projectAdvert)) {
			return RespBulider.failure("500","该对应项目不存在");
		}
		SmerpExhibit exhibit = exhibitService.findById(projectAdvert.getExhibitId());
		if (ObjectUtils.isNull(exhibit)) {
			return RespBulider.failure("500","该对应展会不存在");
		}
		ExhibitVO exhibitVO = new ExhibitVO();
		exhibitVO.conversion(exhibit);
		return RespBulider.success(exhibitVO);
	}
	
	
	@ExculdeSecurity
	@ApiOperation(value = "根据广告购买详情判断是否需要填写审批原因" ,httpMethod="POST",notes="根据广告购买详情判断是否需要填写审批原因")
	@PostMapping
	public Resp isWriteReasonBySaleContent(@RequestBody SmerpAdvertSaleExtend smerpAdvertSale) {
		List<SmerpAdvertDetailExtend> details = smerpAdvertSale.getDetails();
		Integer projectId = smerpAdvertSale.getProjectId();
		// Both a project id and a non-empty item list are needed, because the rule lookup is keyed
		// on the project and on a value computed from the items.
		if (projectId==null || ArrayUtil.isEmpty(details)) {
			return RespBulider.badParameter();
		}
		
		// The detail service computes the audit discount type from the items; it becomes part of
		// the lookup key for the audit rule.
		Integer auditDiscountType = advertDetailService.getADTbySaleContent(details);
		
		SmerpAdvertAuditConfig advertAuditConfig = new SmerpAdvertAuditConfig();
		advertAuditConfig.setAuditDiscountType(auditDiscountType);
		advertAuditConfig.setProjectId(projectId);
		// The lookup uses audit type 2 together with the project id and the computed discount
		// type.
		advertAuditConfig.setAuditType(2);
		
		SmerpAdvertAuditConfig auditConfigByModel = auditConfigService.findAuditConfigByModel(advertAuditConfig);
		// A missing rule is answered with code 500 stating that no approval rule is set, rather
		// than with a default of true or false.
		if (auditConfigByModel==null) {
			return RespBulider.failure("500", "未设置审批规则！");
		}
		Boolean isWriteApplyReason = auditConfigByModel.getIsWriteApplyReason();
		
		return RespBulider.success(isWriteApplyReason);
	}


	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "通过saleId查询是否展示报价单步骤" ,httpMethod="POST",notes="通过saleId查询是否展示报价单步骤")
	public Resp findQuotationBySaleId(@ApiParam(required=true,value="saleId") Integer saleId) {
		if (saleId==null) {
			return RespBulider.badParameter();
		}
		
		SmerpAdvertQuotation advertQuotation = advertQuotationService.findObjectBySaleId(saleId);
		if (ObjectUtils.isNull(advertQuotation)) {
			return RespBulider.success(false);
		}else {
			return RespBulider.success(true);
		}
	}
	
	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "有效报价单审批详情",httpMethod="GET",notes="报价单审批详情")
	public Resp quotationAuditDetail(@ApiParam(required=true,value="saleId")Integer saleId) {
		if (saleId==null) {
			return RespBulider.badParameter();
		}
		List<SmerpAdvertAuditDetailExtend> details = advertAudiDetailService.findQuotationDetailAuditBySaleId(saleId);
		// With no recorded steps the response is a success with no body, so no timeline or sale
		// data is returned.
		if (CollectionUtils.isEmpty(details)) {
			return RespBulider.success();
		}
		
		List<AdvertAuditDetailVO> detailVos = new ArrayList<AdvertAuditDetailVO>();
		// The applicant entry is taken from the first recorded step and is always given audit
		// level 0, ahead of the real levels.
		SmerpAdvertAuditDetailExtend firstDetail = details.get(0);
		AdvertAuditDetailVO firstvo = new AdvertAuditDetailVO();
		firstvo.setApplyUserId(firstDetail.getApplyUserId());
		firstvo.setApplyUser(firstDetail.getApplyUser());
		firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
		firstvo.setAuditLevel(0);
		detailVos.add(firstvo);
		
		AdvertAuditDetailVO vo = null;
		// 1: 报价单审批
		List<SmerpAdvertAuditConfig> configList = auditConfigService.findALLConfigsBySaleId(saleId,1);
		// Example: configured levels 1, 2 and 3 with recorded steps at levels 1 and 2 give entries
		// 0, 1, 2 and then a pending entry for level 3.
		for (SmerpAdvertAuditDetailExtend detail: details) {
			// 移除已审批的配置信息
			for (SmerpAdvertAuditConfig auditConfig : configList) {
				if (Objects.equals(auditConfig.getAuditLevel(), detail.getAuditLevel())) {
					// Only one configuration per level is removed, and the loop breaks at once
					// after remove so the for-each iterator never advances over the modified list.
					configList.remove(auditConfig);
					break;
				}
			}
			
			vo = new AdvertAuditDetailVO();
			vo.conversion(detail);
			detailVos.add(vo);
		}
		// Any configuration left here has no recorded step, so its entry carries only the approver
		// and level, without conversion from a step.
		if (!CollectionUtils.isEmpty(configList)) {
			for (SmerpAdvertAuditConfig config: configList) {
				vo = new AdvertAuditDetailVO();
				vo.setUserName(config.getUserName());
				vo.setAuditLevel(config.getAuditLevel());
				vo.setUserId(config.getUserId());
				detailVos.add(vo);
			}
		}
		
		// The sale itself is converted into the outer VO, and the timeline is attached as its
		// details.
		SmerpAdvertSale advertSale = advertSaleService.findById(saleId);
		AdvertQuotationAuditVO vo2 = new AdvertQuotationAuditVO();
		vo2.conversion(advertSale);
		vo2.setDetails(detailVos);
		return RespBulider.success(vo2);
	}
	
	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "有效合同审批详情",httpMethod="GET",notes="合同审批详情")
	public Resp agreementAuditDetail(@ApiParam(required=true,value="saleId")Integer saleId) {
		if (saleId==null) {
			return RespBulider.badParameter();
		}
		List<SmerpAdvertAuditDetailExtend> details = advertAudiDetailService.findAgreementDetailBySaleId(saleId);
		if (CollectionUtils.isEmpty(details)) {
			return RespBulider.success();
		}
		
		if (CollectionUtils.isEmpty(details)) {
			return RespBulider.failure("5102");
		}
		
		List<AdvertAuditDetailVO> detailVos = new ArrayList<AdvertAuditDetailVO>();
		SmerpAdvertAuditDetailExtend firstDetail = details.get(0);
		AdvertAuditDetailVO firstvo = new AdvertAuditDetailVO();
		firstvo.setApplyUserId(firstDetail.getApplyUserId());
		firstvo.setApplyUser(firstDetail.getApplyUser());
		firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
		firstvo.setAuditLevel(0);
		detailVos.add(firstvo);
		
		AdvertAuditDetailVO vo = null;
		// 2: 合同审批
		List<SmerpAdvertAuditConfig> configList = auditConfigService.findALLConfigsBySaleId(saleId,2);
		// Adding each step before pruning its configured level does not change the result compared
		// with the quotation version, since pending entries are appended only after the loop.
		for (SmerpAdvertAuditDetailExtend detail: details) {
			vo = new AdvertAuditDetailVO();
			vo.conversion(detail);
			detailVos.add(vo);
			// 移除已审批的配置信息
			for (SmerpAdvertAuditConfig auditConfig : configList) {
				if (Objects.equals(auditConfig.getAuditLevel(), detail.getAuditLevel())) {
					configList.remove(auditConfig);
					break;
				}
			}
		}
		if (!CollectionUtils.isEmpty(configList)) {
			for (SmerpAdvertAuditConfig config: configList) {
				vo = new AdvertAuditDetailVO();
				vo.setUserName(config.getUserName());
				vo.setUserId(config.getUserId());
				vo.setAuditLevel(config.getAuditLevel());
				detailVos.add(vo);
			}
		}
		SmerpAdvertSale advertSale = advertSaleService.findById(saleId);
		AdvertAgreementAuditVO vo2 = new AdvertAgreementAuditVO();
		vo2.conversion(advertSale);
		vo2.setDetails(detailVos);
		return RespBulider.success(vo2);
	}
	
	@PostMapping
	@ApiOperation(value = "修改广告销售的合同联系人",httpMethod="POST",notes="修改广告销售的合同联系人")
	public Resp updateSaleAdvertContact(@ApiParam(required=true,value="saleId") Integer saleId,@ApiParam(required=true,value="saleId")Integer contactId) {
		if (saleId==null || contactId==null) {
			return RespBulider.badParameter();
		}
		SmerpAdvertSale smerpAdvertSale = advertSaleService.findById(saleId);
		smerpAdvertSale.setContactId(contactId);
		advertSaleService.modify(smerpAdvertSale);
		return RespBulider.success();
	}
	
	
	@PostMapping
	@ApiOperation(value = "发送各类通知函",httpMethod="POST",notes="发送合同")
	public Resp sendFileEmailForSale(@ApiParam(required=true,value="联系人id") Integer[] contactIds,@ApiParam(required=true,value="发送类型 1-报价单 2-参展合同 3-付款通知函 4-余款通知函 5-参展确认函 6-回传合同 7-付款通知函和回传合同") Integer type,@ApiParam(required=true,value="邮件模版id") Integer templateId,@ApiParam(required=true,value="销售id") Integer saleId) {
		if (ArrayUtil.isEmpty(contactIds) || type==null || templateId==null || saleId==null) {
			return RespBulider.badParameter();
		}
		try {
			Resp resp = emailTemplateWebpowerService.sendEmailForAdvert(contactIds, type, templateId, saleId,getSession());
			return resp;
		} catch (IOException e) {
			// An IOException or IllegalAccessException is printed and then turned into a generic
			// failure response after the try block.
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return RespBulider.failure();
	}
	
	
	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "根据销售id,type查询对应邮件模版联系人",httpMethod="GET",notes="根据销售id,type查询对应邮件模版联系人")
	public Resp sendFileEmailForSale(@ApiParam(required=true,value="发送类型 1-报价单 2-参展合同 3-付款通知函 4-余款通知函 5-参展确认函 6-回传合同 7-付款通知函和回传合同") Integer type,@ApiParam(required=true,value="销售id") Integer saleId) {
		BoothSaleEmailVO emailVO = new BoothSaleEmailVO();
		// The sale and its advert project must both exist, giving failure codes 5104 and 5106 when
		// they do not.
		if (type==null || saleId==null) {
			return RespBulider.badParameter();
		}
		SmerpAdvertSale sale = advertSaleService.findById(saleId);
		if (ObjectUtils.isNull(sale)) {
			return RespBulider.failure("5104");
		}
		SmerpProjectAdvert projectAdvert = projectAdvertService.findById(sale.getProjectId());
		if (ObjectUtils.isNull(projectAdvert)) {
			return RespBulider.failure("5106");
		}
		
		SmerpEmailTemplateProjectExtend templateProject = new SmerpEmailTemplateProjectExtend();
		templateProject.setProjectId(projectAdvert.getId());
		templateProject.setTemplateType(type);
		// The template mapping is looked up by project, template type, project type 2 and a
		// language type taken from the sale's agreementType.
		templateProject.setProjectType(2); 
		templateProject.setLanguageType(sale.getAgreementType());
		SmerpEmailTemplateProjectExtend emailTemplateProject = emailTemplateProjectService.selectObjByModel(templateProject);
		if (ObjectUtils.isNull(emailTemplateProject)) {
			return RespBulider.failure("500", "当前项目没有对应的邮件模版");
		}
		SmerpEmailTemplate emailTemplate = emailService.queryObject(emailTemplateProject.getTemplateId());
		if (ObjectUtils.isNull(emailTemplate)) {
			return RespBulider.failure("500", "当前对应的邮件模版不存在");
		}
		// Candidate recipients are all contacts of the sale's exhibitor; an empty list ends the
		// request with code 500.
		List<SmdmExhibitorContact> contactList = contactService.findListByExhibitorId(sale.getExhibitorId());
		if (CollectionUtils.isEmpty(contactList)) {
			return RespBulider.failure("500", "该展商没有对应联系人信息");
		}
		ArrayList<ExhibitorContactVO> contactVOS = new ArrayList<ExhibitorContactVO>();
		ExhibitorContactVO vo = null;
		for (SmdmExhibitorContact contact : contactList) {
			vo = new ExhibitorContactVO();
			vo.conversion(contact);
			// 当前选中的合同联系人
			if (Objects.equals(sale.getContactId(), contact.getId())) {
				vo.setAgreementContact(true);
			}
			contactVOS.add(vo);
		}
		emailVO.setSaleId(saleId);
		// The returned type comes from the template mapping found, which was looked up with the
		// requested type.
		emailVO.setType(emailTemplateProject.getTemplateType());
		emailVO.setTemplateId(emailTemplate.getId());
		emailVO.setTemplateName(emailTemplate.getName());
		emailVO.setTemplateSubject(emailTemplate.getSubject());
		emailVO.setContactVOList(contactVOS);
		return RespBulider.success(emailVO);
	}

}
