/*
 * REST endpoints for meeting sales: list and look up sales, create or update them with a locked
 * snapshot of the booked meeting rooms, push them into quotation or agreement approval, roll back
 * or cancel them, and serve or send the PDF notices tied to a sale. Write endpoints follow one
 * path: read the session user, have the room-detail service check and update the status of the
 * requested rooms, store the same room list as JSON in the sale's content, then let the sale
 * service save and optionally start an approval. Later updates parse that stored JSON back as the
 * old room list, so each save must keep it in step with the rooms that were checked. Read
 * endpoints turn beans into VOs and, for PDF file URLs, route them through the configured PDF
 * reader.
 */
package com.melritra.erp.exhibitionArea.project.meeting.controller;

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
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditConfig;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditDetailExtend;
import com.melritra.erp.audit.meeting.service.SmerpMeetingAuditConfigService;
import com.melritra.erp.audit.meeting.service.SmerpMeetingAuditDetailService;
import com.melritra.erp.audit.meeting.vo.MeetingAgreementAuditVO;
import com.melritra.erp.audit.meeting.vo.MeetingAuditDetailVO;
import com.melritra.erp.audit.meeting.vo.MeetingQuotationAuditVO;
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
import com.melritra.erp.exhibitionArea.project.booth.vo.BoothSaleEmailVO;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingAgreement;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingQuotation;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetail;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetailExtend;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSaleExtend;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingAgreementService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingPdfService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingQuotationService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingRoomDetailService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingSaleService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingService;
import com.melritra.erp.exhibitionArea.project.meeting.vo.MeetingAgreementVO;
import com.melritra.erp.exhibitionArea.project.meeting.vo.MeetingSaleVO;
import com.melritra.erp.template.email.bean.SmerpEmailTemplate;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProject;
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
 * Uses getSession, supplementBasic and supplementLastUpdate from BaseController to read the
 * current user and stamp audit fields on beans before they are saved.
 */
@RestController
@Api(tags = "会议销售管理")
public class SmerpMeetingSaleController extends BaseController {
	@Autowired
	private SmerpProjectMeetingService projectMeetingService;
	@Autowired
	private SmerpMeetingAgreementService meetingAgreementService;
	@Autowired
	private SmerpOrderService orderService;
	@Autowired
	private SmerpMeetingAuditConfigService auditConfigService;
	@Autowired
	private SmerpMeetingQuotationService meetingQuotationService;
	@Autowired
	private SmerpEmailTemplateWebpowerService emailTemplateWebpowerService;

	@Autowired
	private SmerpExhibitService exhibitService;
	@Autowired
	private SmerpMeetingAuditDetailService meetingAudiDetailService;
	@Autowired
	private SmerpMeetingSaleService meetingSaleService;
	/**
	 * Room-detail service: checks the rooms a sale books and updates their status, and works out
	 * the discount type from a room list; a false result from its checks stops every create or
	 * update endpoint before anything is saved.
	 */
	@Autowired
	private SmerpMeetingRoomDetailService meetingDetailService;
	@Autowired
	private SmerpMeetingPdfService smerpMeetingPdfService;
	@Autowired
	private SmerpEmailTemplateProjectService emailTemplateProjectService;
	
	@Autowired
	private SmerpEmailTemplateService emailService;
	@Autowired
	private SmdmExhibitorContactService contactService;


	/***
	 * 分页查询 会议销售列表
	 * @param meetingSale
	 * @return
	 */
	@PostMapping
	@ApiOperation(value = "会议销售列表-分页", httpMethod = "POST", notes = "会议销售列表-分页")
	public Resp<PageInfo> meetingSaleList(@ModelAttribute SmerpMeetingSaleExtend meetingSale) {
		// The service runs the paged query from the paging and filter fields bound from the
		// request; only the rows of the current page are turned into VOs below.
		PageInfo<SmerpMeetingSaleExtend> page = meetingSaleService.selectPageByPageParam(meetingSale);
		List<MeetingSaleVO> vos = new ArrayList<>();
		for (SmerpMeetingSaleExtend smerpMeetingSale : page.getList()) {
			MeetingSaleVO vo = new MeetingSaleVO();
			vo.conversion(smerpMeetingSale);
			// A sale with no agent id is reported as a self sale, any other as an agent sale; the
			// same rule is repeated in findMeetingSaleById.
			if (ObjectUtils.isNull(smerpMeetingSale.getAgentId())) {
				vo.setSaleType(ErpConstant.SALE_TYPE_SELF);
			} else {
				vo.setSaleType(ErpConstant.SALE_TYPE_AGENT);
			}
			// The three dates are formatted with DateUtil.toDateShort so the VO carries short date
			// strings rather than the raw values.
			vo.setAdvenceDate(DateUtil.toDateShort(smerpMeetingSale.getAdvenceDate()));
			vo.setSurplusDate(DateUtil.toDateShort(smerpMeetingSale.getSurplusDate()));
			vo.setFileLastSubmitDate(DateUtil.toDateShort(smerpMeetingSale.getFileLastSubmitDate()));
			vos.add(vo);
		}
		// The original page, a fresh PageInfo and the VO list go to PageInfoUtil.conversion to
		// build the returned page; the raw List cast lets the MeetingSaleVO list fit its parameter
		// type.
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
		return RespBulider.success(pageInfo);
	}

	/**
	 * 根据id查询会议销售
	 * @param id
	 * @return
	 */
	@ExculdeSecurity
	@ApiOperation(value = "根据ID查询", httpMethod = "GET", notes = "根据ID查询")
	@GetMapping
	public Resp<MeetingSaleVO> findMeetingSaleById(@ApiParam(required = true, value = "id") Integer id) {
		// A missing id returns a bad-parameter response before any lookup.
		if (id == null) {
			return RespBulider.badParameter();
		}
		MeetingSaleVO vo = new MeetingSaleVO();
		// The result of findById is used right away to convert and to read the agent id and dates.
		SmerpMeetingSale smerpMeetingSale = meetingSaleService.findById(id);
		vo.conversion(smerpMeetingSale);
		if (ObjectUtils.isNull(smerpMeetingSale.getAgentId())) {
			vo.setSaleType(ErpConstant.SALE_TYPE_SELF);
		} else {
			vo.setSaleType(ErpConstant.SALE_TYPE_AGENT);
		}
		vo.setAdvenceDate(DateUtil.toDateShort(smerpMeetingSale.getAdvenceDate()));
		vo.setSurplusDate(DateUtil.toDateShort(smerpMeetingSale.getSurplusDate()));
		vo.setFileLastSubmitDate(DateUtil.toDateShort(smerpMeetingSale.getFileLastSubmitDate()));
		return RespBulider.success(vo);
	}

	/**
	 * 创建会议销售 (不提交报价单)
	 * @param smerpMeetingSale
	 * @return
	 */
	@ApiOperation(value = "创建会议销售", httpMethod = "POST", notes = "创建会议销售")
	@PostMapping
	public Resp createMeetingSale(@RequestBody SmerpMeetingSaleExtend smerpMeetingSale) {
		// Unlike the other create endpoints, this one also calls supplementBasic with the session
		// before saving, and sets the service state to CONFIRM.
		UserSession session = getSession();
		supplementBasic(smerpMeetingSale, session);
		smerpMeetingSale.setUserId(getSession().getUserId());
		// The unpaid amount starts equal to the actual amount given in the request.
		smerpMeetingSale.setUnpaidAmount(smerpMeetingSale.getActualAmount());
		smerpMeetingSale.setServiceStates(ErpApiEnum.SaleStatus.CONFIRM.getValue());
		List<SmerpMeetingRoomDetailExtend> details = smerpMeetingSale.getDetails();
		// The requested room details are checked and their status updated before the sale is
		// saved; when the check returns false the endpoint answers that the meeting is locked and
		// creates nothing.
		boolean b = meetingDetailService.batchCheckAndUpdateStatus(details);
		if (!b) {
			return RespBulider.failure("500", "会议已被锁定，创建失败");
		}
		// The room list that passed the check is stored as JSON in the sale content; update
		// endpoints later parse this string back as the old room list.
		smerpMeetingSale.setSaleContent(JSON.toJSONString(details));
		// Saved without submitting a quotation; submitQuotation or the combined endpoints start
		// the approval later.
		meetingSaleService.createMeetingSale(smerpMeetingSale);
		return RespBulider.success();
	}
	
	@ApiOperation(value = "创建会议销售并提交报价审批", httpMethod = "POST", notes = "创建会议销售并提交报价审批")
	@PostMapping
	public Resp createMeetingSaleAndSubmitQuotation(@RequestBody SmerpMeetingSaleExtend smerpMeetingSale) {
		// Same steps as createMeetingSale without supplementBasic or a service state, then the
		// session is passed to the service so it can save the sale and start the quotation
		// approval together.
		smerpMeetingSale.setUnpaidAmount(smerpMeetingSale.getActualAmount());
		smerpMeetingSale.setUserId(getSession().getUserId());
		List<SmerpMeetingRoomDetailExtend> details = smerpMeetingSale.getDetails();
		boolean b = meetingDetailService.batchCheckAndUpdateStatus(details);
		if (!b) {
			return RespBulider.failure("500", "会议已被锁定，创建失败");
		}
		smerpMeetingSale.setSaleContent(JSON.toJSONString(details));
		// Reached only after the room check passed, so the sale and its approval are created only
		// for rooms whose status was updated.
		meetingSaleService.createMeetingSaleAndSubmitQuotation(smerpMeetingSale,getSession());
		return RespBulider.success();
	}

	@ApiOperation(value = "更新会议销售并提交报价审批", httpMethod = "POST", notes = "更新会议销售并提交报价审批")
	@PostMapping
	public Resp modifyMeetingSaleAndSubmitQuotation(@RequestBody SmerpMeetingSaleExtend smerpMeetingSale) {
		// Updates need an existing sale id; a missing id is a bad parameter and an id with no
		// stored sale is a plain failure.
		if (smerpMeetingSale.getId() == null) {
			return RespBulider.badParameter();
		}
		SmerpMeetingSale oldSale = meetingSaleService.findById(smerpMeetingSale.getId());
		if (Objects.isNull(oldSale)) {
			return RespBulider.failure();
		}
		// The old room list comes from the JSON stored in the existing sale's content, not from
		// the request, so the check below compares what was saved against what is now asked for.
		List<SmerpMeetingRoomDetailExtend> oldDetails = JSONArray.parseArray(oldSale.getSaleContent(),
				SmerpMeetingRoomDetailExtend.class);
		smerpMeetingSale.setUnpaidAmount(smerpMeetingSale.getActualAmount());
		smerpMeetingSale.setUserId(getSession().getUserId());
		List<SmerpMeetingRoomDetailExtend> newDetails = smerpMeetingSale.getDetails();
		// The old and new room lists go to the room-detail service together so it can check and
		// update status across both; false means a room is locked and nothing is changed.
		boolean b = meetingDetailService.checkListAndUpdateStatus(oldDetails, newDetails);
		if (!b) {
			return RespBulider.failure("500", "会议已被锁定，更新失败");
		}
		// The new room list replaces the stored snapshot only after the check passed, keeping the
		// stored JSON in step for the next update.
		smerpMeetingSale.setSaleContent(JSON.toJSONString(newDetails));
		// Saves the changed sale and submits it for quotation approval with the session user.
		meetingSaleService.modifyMeetingSaleAndSubmitQuotation(smerpMeetingSale,getSession());
		return RespBulider.success();
	}

	@ApiOperation(value = "提交报价审批", httpMethod = "POST", notes = "提交报价审批")
	@PostMapping
	public Resp submitQuotation(@ApiParam(required = true, value = "saleId") Integer saleId) {
		// Only the sale id is set on a new quotation; the quotation service builds the rest and
		// starts its approval with the session.
		SmerpMeetingQuotation MeetingQuotation = new SmerpMeetingQuotation();
		MeetingQuotation.setSaleId(saleId);
		meetingQuotationService.createQuotationAndProcess(MeetingQuotation, getSession());
		return RespBulider.success();
	}

	@ApiOperation(value = "提交合同审批", httpMethod = "POST", notes = "提交合同审批")
	@PostMapping
	public Resp submitAgreement(@ApiParam(required = true, value = "saleId") Integer saleId) {
		// The sale is loaded and its content parsed before the agreement is created, but the
		// parsed list is not kept; a sale id with no stored sale leaves MeetingSale null.
		SmerpMeetingSale MeetingSale = meetingSaleService.findById(saleId);
		String saleContent = MeetingSale.getSaleContent();
		JSONArray.parseArray(saleContent, SmerpMeetingRoomDetail.class);

		// Only the sale id is set on a new agreement; the agreement service builds the rest and
		// starts its approval with the session.
		SmerpMeetingAgreement MeetingAgreement = new SmerpMeetingAgreement();
		MeetingAgreement.setSaleId(saleId);
		meetingAgreementService.createAgreementAndProcess(MeetingAgreement, getSession());
		return RespBulider.success();
	}

	@ApiOperation(value = "创建会议销售并提交合同审批", httpMethod = "POST", notes = "创建会议销售并提交合同审批")
	@PostMapping
	public Resp createMeetingSaleAndSubmitAgreement(@RequestBody SmerpMeetingSaleExtend smerpMeetingSale) {
		// Same room check and content snapshot as the other create endpoints, then the sale is
		// saved and submitted straight to agreement approval.
		smerpMeetingSale.setUnpaidAmount(smerpMeetingSale.getActualAmount());
		smerpMeetingSale.setUserId(getSession().getUserId());
		List<SmerpMeetingRoomDetailExtend> details = smerpMeetingSale.getDetails();
		boolean b = meetingDetailService.batchCheckAndUpdateStatus(details);
		if (!b) {
			return RespBulider.failure("500", "会议已被锁定，创建失败");
		}
		smerpMeetingSale.setSaleContent(JSON.toJSONString(details));
		meetingSaleService.createMeetingSaleAndSubmitAgreement(smerpMeetingSale,getSession());
		return RespBulider.success();
	}

	@ApiOperation(value = "更新会议销售并提交合同审批", httpMethod = "POST", notes = "更新会议销售并提交合同审批")
	@PostMapping
	public Resp modifyMeetingSaleAndSubmitAgreement(@RequestBody SmerpMeetingSaleExtend smerpMeetingSale) {
		// Agreement counterpart of modifyMeetingSaleAndSubmitQuotation: same id checks,
		// old-versus-new room check and snapshot, then agreement approval.
		if (smerpMeetingSale.getId() == null) {
			return RespBulider.badParameter();
		}
		SmerpMeetingSale oldSale = meetingSaleService.findById(smerpMeetingSale.getId());
		if (Objects.isNull(oldSale)) {
			return RespBulider.failure();
		}
		List<SmerpMeetingRoomDetailExtend> oldDetails = JSONArray.parseArray(oldSale.getSaleContent(),
				SmerpMeetingRoomDetailExtend.class);
		smerpMeetingSale.setUnpaidAmount(smerpMeetingSale.getActualAmount());
		smerpMeetingSale.setUserId(getSession().getUserId());
		List<SmerpMeetingRoomDetailExtend> newDetails = smerpMeetingSale.getDetails();
		boolean b = meetingDetailService.checkListAndUpdateStatus(oldDetails, newDetails);
		if (!b) {
			return RespBulider.failure("500", "会议已被锁定，更新失败");
		}
		smerpMeetingSale.setSaleContent(JSON.toJSONString(newDetails));
		meetingSaleService.modifyMeetingSaleAndSubmitAgreement(smerpMeetingSale,getSession());
		return RespBulider.success();
	}

	@ApiOperation(value = "更新会议销售", httpMethod = "POST", notes = "更新会议销售")
	@PostMapping
	public Resp modifyMeetingSale(@RequestBody SmerpMeetingSaleExtend smerpMeetingSale) {
		// Plain update with no approval step; it keeps the same id checks, room check and snapshot
		// order as the submitting updates.
		if (smerpMeetingSale.getId() == null) {
			return RespBulider.badParameter();
		}
		// The session is read once and reused for the user id below.
		UserSession session = getSession();
		SmerpMeetingSale oldSale = meetingSaleService.findById(smerpMeetingSale.getId());
		if (Objects.isNull(oldSale)) {
			return RespBulider.failure();
		}
		String saleContent = oldSale.getSaleContent();
		List<SmerpMeetingRoomDetailExtend> oldDetails = JSONArray.parseArray(saleContent,
				SmerpMeetingRoomDetailExtend.class);
		smerpMeetingSale.setUnpaidAmount(smerpMeetingSale.getActualAmount());
		smerpMeetingSale.setUserId(session.getUserId());
		List<SmerpMeetingRoomDetailExtend> newDetails = smerpMeetingSale.getDetails();
		// On a false result the stored sale and its content are left untouched.
		boolean b = meetingDetailService.checkListAndUpdateStatus(oldDetails, newDetails);
		if (!b) {
			return RespBulider.failure("500", "会议已被锁定，更新失败");
		}
		smerpMeetingSale.setSaleContent(JSON.toJSONString(newDetails));
		// The unpaid amount was overwritten with the actual amount above, so this save also resets
		// it.
		meetingSaleService.modify(smerpMeetingSale);
		return RespBulider.success();

	}

	@ApiOperation(value = "回滚", httpMethod = "POST", notes = "回滚")
	@PostMapping
	public Resp rollbackMeetingSale(@ApiParam(required = true, value = "saleId") Integer saleId,
			@ApiParam(required = true, value = "rollbackStatus") Integer rollbackStatus,
			@ApiParam(required = true, value = "回滚原因") String reason) {
		// Both the sale id and the target status are required; the reason may be null.
		if (saleId == null || rollbackStatus == null) {
			return RespBulider.badParameter();
		}
		UserSession session = getSession();
		// A false result from rollback is answered with a message asking that payments be rolled
		// back first.
		boolean result = meetingSaleService.rollback(saleId, rollbackStatus, session, reason);
		if (!result) {
			return RespBulider.failure("500", "操作失败！请先回滚领款");
		}
		return RespBulider.success();
	}

	/**
	 * 回传合同 生成订单
	 *
	 * @return
	 * @throws IOException
	 */
	@PostMapping
	@ApiOperation(value = "回传合同", httpMethod = "POST", notes = "回传合同")
	public Resp uploadMeetingAgreement(@RequestParam(value = "file") MultipartFile file,
			@ApiParam(required = true, value = "销售id") Integer saleId) throws IOException {
		// A null file is rejected before the service is called; saleId is passed on unchecked.
		if (file == null) {
			return RespBulider.failure("500", "文件不存在！");
		}
		// The service stores the returned agreement file and creates the order; a false result
		// becomes a generic failure.
		boolean result = meetingSaleService.uploadAgreementAndCreateOrder(file, saleId, getSession());
		if (!result) {
			return RespBulider.failure();
		}
		return RespBulider.success();
	}

	@GetMapping
	@ApiOperation(value = "根据会议销售id查询回传合同", httpMethod = "GET", notes = "根据会议销售id查询回传合同")
	public Resp findBackAgreementBySaleId(@ApiParam(required = true, value = "会议销售id") Integer saleId) {
		SmerpMeetingAgreement MeetingAgreement = meetingAgreementService.findObjectBySaleId(saleId);
		MeetingAgreementVO vo = new MeetingAgreementVO();
		// Uses the agreement found for the sale; the stored back-file URL is replaced with a
		// PDF-reader link when it names a PDF, as done in bulidFileUrl.
		vo.conversion(MeetingAgreement);
		// 添加pdf文件预览
		vo.setBackFileUrl(bulidFileUrl(MeetingAgreement.getBackFileUrl()));
		return RespBulider.success(vo);
	}

	/**
	 * 根据会议销售id 查询付款通知
	 * 
	 * @param saleId
	 * @return
	 */
	@GetMapping
	@ApiOperation(value = "根据会议销售id查询付款通知", httpMethod = "GET", notes = "根据会议销售id查询付款通知")
	public Resp findPaymentNotifyBySaleId(@ApiParam(required = true, value = "会议销售id") Integer saleId) {
		SmerpMeetingAgreement MeetingAgreement = meetingAgreementService.findObjectBySaleId(saleId);
		MeetingAgreementVO vo = new MeetingAgreementVO();
		// Same lookup as findBackAgreementBySaleId, but only the payment notice URL is rewritten
		// for preview.
		vo.conversion(MeetingAgreement);
		// 添加pdf文件预览
		vo.setPaymentNotifyUrl(bulidFileUrl(MeetingAgreement.getPaymentNotifyUrl()));
		return RespBulider.success(vo);
	}

	@GetMapping
	@ApiOperation(value = "根据会议销售id（生成）余款通知函", httpMethod = "GET", notes = "根据会议销售id生成余款通知函")
	public Resp findSurplusPaymentNotifyBySaleId(@ApiParam(required = true, value = "会议销售id") Integer saleId,
			@ApiParam(required = false, value = "余款日期") String newSurplusDate) {
		// Despite being a GET, this endpoint writes: it generates a new PDF and stores its URL on
		// both the order and the agreement.
		if (saleId == null) {
			return RespBulider.badParameter();
		}
		// The order is looked up by sale id with product type 3; without it the endpoint returns
		// failure code 5105 and generates nothing.
		SmerpOrder order = orderService.findObjectBySaleIdAndProductType(saleId, 3);
		if (order == null) {
			return RespBulider.failure("5105");
		}
		SmerpMeetingSale MeetingSale = meetingSaleService.findById(saleId);
		SmerpProjectMeeting projectMeeting = projectMeetingService.findById(MeetingSale.getProjectId());
		SmerpMeetingAgreement agreement = meetingAgreementService.findObjectBySaleId(saleId);
		// The PDF is built from the sale, its project meeting and the agreement number;
		// newSurplusDate is optional and passed through as given.
		String url = smerpMeetingPdfService.createMeetingSalePdf(MeetingSale, projectMeeting, agreement.getAgreementNo(),
				4, newSurplusDate);
		// The same URL is saved on the order and on the agreement, each stamped with the session
		// user's last-update fields before its modify call.
		order.setSurplusNotifyUrl(url);
		supplementLastUpdate(order, getSession());
		orderService.modify(order);
		agreement.setSurplusPaymentNotifyUrl(url);
		supplementLastUpdate(agreement, getSession());
		meetingAgreementService.modify(agreement);
		return RespBulider.success();
	}

	@GetMapping
	@ApiOperation(value = "根据会议销售id查看余款通知函", httpMethod = "GET", notes = "根据会议销售id查看余款通知函")
	public Resp lookSurplusPaymentNotifyBySaleId(@ApiParam(required = true, value = "会议销售id") Integer saleId) {
		if (saleId == null) {
			return RespBulider.badParameter();
		}
		// Reads the same order as findSurplusPaymentNotifyBySaleId, so it shows the URL that
		// endpoint last stored.
		SmerpOrder order = orderService.findObjectBySaleIdAndProductType(saleId, 3);
		if (order == null) {
			return RespBulider.failure("5105");
		}
		// The order VO keeps all converted fields; only the surplus notice URL is swapped for a
		// preview link.
		OrderVO vo = new OrderVO();
		vo.conversion(order);
		// 添加pdf文件预览
		vo.setSurplusNotifyUrl(bulidFileUrl(order.getSurplusNotifyUrl()));
		return RespBulider.success(vo);
	}
	
	

	/***
	 * 上传文件 如果是pdf 添加pdf文件预览
	 * 
	 * @param fileUrl
	 * @return
	 */
	private String bulidFileUrl(String fileUrl) {
		// Only URLs with ".pdf" after the first character are wrapped; null, non-PDF URLs and a
		// URL starting with ".pdf" come back unchanged.
		if (fileUrl != null && fileUrl.indexOf(".pdf") > 0) {
			// The reader address comes from the pdfReader config key; for a file URL a/b.pdf the
			// result is that address followed by ?file=a/b.pdf, with the file URL appended
			// unencoded.
			StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("pdfReader"));
			sb.append("?file=");
			sb.append(fileUrl);
			return sb.toString();
		}
		return fileUrl;
	}

	@PostMapping
	@ApiOperation(value = "批量作废销售数据", httpMethod = "POST", notes = "批量作废销售数据")
	public Resp batchCancelSaleBySaleIds(@ApiParam(required = true, value = "会议销售id") Integer[] saleIds,
			@ApiParam(required = true, value = "作废理由") String reason) {
		// An empty or null id array is a bad parameter; the reason is passed on as given.
		if (ArrayUtil.isEmpty(saleIds)) {
			return RespBulider.badParameter();
		}
		// Cancels all given sales in one service call; a false result becomes a generic failure
		// without saying which sale failed.
		boolean result = meetingSaleService.batchCancelSale(saleIds, getSession(), reason);
		if (!result) {
			return RespBulider.failure();
		}
		return RespBulider.success();

	}

	@PostMapping
	@ApiOperation(value = "作废销售数据", httpMethod = "POST", notes = "作废销售数据")
	public Resp cancelSaleBySaleIds(@ApiParam(required = true, value = "会议销售id") Integer saleId,
			@ApiParam(required = true, value = "作废理由") String reason) {
		if (saleId == null) {
			return RespBulider.badParameter();
		}
		// A false result from cancel is answered with a message asking that payments be rolled
		// back first.
		boolean result = meetingSaleService.cancel(saleId, getSession(), reason);
		if (!result) {
			return RespBulider.failure("500", "操作失败!请先回滚款项");
		}
		return RespBulider.success();
	}
	
	
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "通过项目id获取展会、主办方公司", httpMethod = "POST", notes = "通过项目id获取展会、主办方公司")
	public Resp<ExhibitVO> findExihibitInfoByProjectId(@ApiParam(required = true, value = "项目ID") Integer projectId) {
		// Follows project to exhibit: a missing project gives code 5106, a project whose exhibit
		// is not found gives a 500 failure.
		if (projectId == null) {
			return RespBulider.badParameter();
		}
		// 根据项目id查询对应展会
		SmerpProjectMeeting projectMeeting = projectMeetingService.findById(projectId);
		if (ObjectUtils.isNull(projectMeeting)) {
			return RespBulider.failure("5106");
		}
		// The exhibit id is read from the project meeting, not from the request.
		SmerpExhibit exhibit = exhibitService.findById(projectMeeting.getExhibitId());
		if (ObjectUtils.isNull(exhibit)) {
			return RespBulider.failure("500", "该对应展会不存在");
		}
		ExhibitVO exhibitVO = new ExhibitVO();
		exhibitVO.conversion(exhibit);
		return RespBulider.success(exhibitVO);
	}
	
	@ExculdeSecurity
	@ApiOperation(value = "根据会议购买详情判断是否需要填写审批原因", httpMethod = "POST", notes = "根据会议购买详情判断是否需要填写审批原因")
	@PostMapping
	public Resp isWriteReasonBySaleContent(@RequestBody SmerpMeetingSaleExtend smerpMeetingSale) {
		// The request body is used only for its room details and project id; no sale is saved
		// here.
		List<SmerpMeetingRoomDetailExtend> details = smerpMeetingSale.getDetails();
		Integer projectId = smerpMeetingSale.getProjectId();
		// A missing project or an empty room list is a bad parameter.
		if(projectId ==null ||ArrayUtil.isEmpty(details)) {
			return  RespBulider.badParameter();
		}
		//根据购买详情计算折扣类型
		Integer auditDiscountType = meetingDetailService.getDiscountbySaleContent(details);
		// The query model combines the discount type computed from the room details with the
		// project id and audit type 2.
		SmerpMeetingAuditConfig MeetingAuditConfig = new SmerpMeetingAuditConfig();
		MeetingAuditConfig.setAuditDiscountType(auditDiscountType);
		MeetingAuditConfig.setProjectId(projectId);
		MeetingAuditConfig.setAuditType(2);//会议合同折扣审核
		// With no matching audit config the endpoint fails, so a project needs a rule for every
		// discount type its sales can reach.
		SmerpMeetingAuditConfig auditConfigByModel = auditConfigService.findAuditConfigByModel(MeetingAuditConfig);
		if(auditConfigByModel ==null) {
			return RespBulider.failure("500", "未设置审批规则！");
		}
		// The config's flag is returned as is and tells the client whether an apply reason must be
		// filled in.
		Boolean isWriteApplyReason = auditConfigByModel.getIsWriteApplyReason();
		return RespBulider.success(isWriteApplyReason);
	}
	
	
	
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "通过saleId查询是否展示报价单步骤", httpMethod = "POST", notes = "通过saleId查询是否展示报价单步骤")
	public Resp findQuotationBySaleId(@ApiParam(required = true, value = "saleId") Integer saleId) {
		if (saleId == null) {
			return RespBulider.badParameter();
		}
		// Answers true when a quotation exists for the sale and false otherwise, so the client can
		// decide whether to show the quotation step.
		SmerpMeetingQuotation MeetingQuotation = meetingQuotationService.findObjectBySaleId(saleId);
		if(ObjectUtils.isNull(MeetingQuotation)) {
			return RespBulider.success(false);
		}
		return RespBulider.success(true);
		
	}
	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "有效报价单审批详情", httpMethod = "GET", notes = "报价单审批详情")
	public Resp quotationAuditDetail(@ApiParam(required = true, value = "saleId") Integer saleId) {
		if (saleId == null) {
			return RespBulider.badParameter();
		}
		// Recorded quotation audit steps for the sale; when there are none the endpoint returns
		// success with no data.
		List<SmerpMeetingAuditDetailExtend> details = meetingAudiDetailService.findQuotationDetailAuditBySaleId(saleId);
		// 第一级审核不展示userId(手机号) 流程中心没有数据 使用审核流程规则数据填充
		if (CollectionUtils.isEmpty(details)) {
			return RespBulider.success();
		}
		// 添加第一级审核人数据
		List<MeetingAuditDetailVO> detailVos = new ArrayList<>();
		// The first entry is the applicant, taken from the first detail's apply user and create
		// time and given audit level 0, ahead of the recorded steps.
		SmerpMeetingAuditDetailExtend firstDetail = details.get(0);
		MeetingAuditDetailVO firstvo = new MeetingAuditDetailVO();
		firstvo.setApplyUserId(firstDetail.getApplyUserId());
		firstvo.setApplyUser(firstDetail.getApplyUser());
		firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
		firstvo.setAuditLevel(0);// 不填充手机(无流程中心) 第一级审核为0
		detailVos.add(firstvo);
		// Configured audit levels for the sale, fetched with type 1 here and 2 in
		// agreementAuditDetail; levels already in the details are removed so only pending ones
		// remain.
		List<SmerpMeetingAuditConfig> configList = auditConfigService.findALLConfigsBySaleId(saleId,
				1);
		// For each recorded step the first config with the same audit level is removed; the break
		// ends the inner loop right after the removal. Example: configs at levels 1, 2 and 3 with
		// steps at 1 and 2 leave only level 3.
		for (SmerpMeetingAuditDetailExtend detail : details) {
			for (SmerpMeetingAuditConfig auditConfig : configList) {
				if (Objects.equals(auditConfig.getAuditLevel(), detail.getAuditLevel())) {
					configList.remove(auditConfig);
					break;
				}
			}
			MeetingAuditDetailVO vo = new MeetingAuditDetailVO();
			vo.conversion(detail);
			detailVos.add(vo);
		}
		// Each remaining config becomes a pending step with only user name, user id and level,
		// appended after the recorded steps. With the example above the list is applicant (0),
		// step 1, step 2, pending 3.
		if (!CollectionUtils.isEmpty(configList)) {
			for (SmerpMeetingAuditConfig config : configList) {
				MeetingAuditDetailVO vo = new MeetingAuditDetailVO();
				vo.setUserName(config.getUserName());
				vo.setAuditLevel(config.getAuditLevel());
				vo.setUserId(config.getUserId());
				detailVos.add(vo);
			}
		}
		//查询报价单审批结果
		SmerpMeetingSale MeetingSale = meetingSaleService.findById(saleId);
		// The sale is converted into the audit VO so the approval result goes back with the
		// ordered step list.
		MeetingQuotationAuditVO vo = new MeetingQuotationAuditVO();
		vo.conversion(MeetingSale);
		vo.setDetails(detailVos);
		return RespBulider.success(vo);
	}
	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "有效合同审批详情", httpMethod = "GET", notes = "合同审批详情")
	public Resp agreementAuditDetail(@ApiParam(required = true, value = "saleId") Integer saleId) {
		if (saleId == null) {
			return RespBulider.badParameter();
		}
		// Same merge as quotationAuditDetail using agreement audit records and configs fetched
		// with type 2; empty details return success with no data.
		List<SmerpMeetingAuditDetailExtend> details = meetingAudiDetailService.findAgreementDetailBySaleId(saleId);
		if (CollectionUtils.isEmpty(details)) {
			return RespBulider.success();
		}
		List<MeetingAuditDetailVO> detailVos = new ArrayList<>();
		SmerpMeetingAuditDetailExtend firstDetail = details.get(0);
		MeetingAuditDetailVO firstvo = new MeetingAuditDetailVO();
		firstvo.setApplyUserId(firstDetail.getApplyUserId());
		firstvo.setApplyUser(firstDetail.getApplyUser());
		firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
		firstvo.setAuditLevel(0);
		detailVos.add(firstvo);
		List<SmerpMeetingAuditConfig> configList = auditConfigService.findALLConfigsBySaleId(saleId,
				2);
		// Here each step is converted and added before its matching config is removed; the output
		// order is the same as in the quotation version.
		for (SmerpMeetingAuditDetailExtend detail : details) {
			MeetingAuditDetailVO vo = new MeetingAuditDetailVO();
			vo.conversion(detail);
			detailVos.add(vo);
			for (SmerpMeetingAuditConfig auditConfig : configList) {
				if (Objects.equals(auditConfig.getAuditLevel(), detail.getAuditLevel())) {
					configList.remove(auditConfig);
					break;
				}
			}
		}
		// Config levels with no recorded step are appended as pending entries after the recorded
		// ones.
		if (!CollectionUtils.isEmpty(configList)) {
			for (SmerpMeetingAuditConfig config : configList) {
				MeetingAuditDetailVO vo = new MeetingAuditDetailVO();
				vo.setUserName(config.getUserName());
				vo.setUserId(config.getUserId());
				vo.setAuditLevel(config.getAuditLevel());
				detailVos.add(vo);
			}
		}

		// The sale is converted into the agreement audit VO, which carries the merged step list.
		SmerpMeetingSale MeetingSale = meetingSaleService.findById(saleId);
		MeetingAgreementAuditVO vo = new MeetingAgreementAuditVO();
		vo.conversion(MeetingSale);
		vo.setDetails(detailVos);
		return RespBulider.success(vo);
	}

	@PostMapping
	@ApiOperation(value = "修改会议销售的合同联系人", httpMethod = "POST", notes = "修改会议销售的合同联系人")
	public Resp updateSaleMeetingContact(@ApiParam(required = true, value = "saleId") Integer saleId,
			@ApiParam(required = true, value = "saleId") Integer contactId) {
		// Both ids are required; the contact is stored on the sale as its agreement contact.
		if (saleId == null || contactId == null) {
			return RespBulider.badParameter();
		}
		// Only the contact id changes; the rest of the loaded sale is saved back as it was.
		SmerpMeetingSale smerpMeetingSale = meetingSaleService.findById(saleId);
		smerpMeetingSale.setContactId(contactId);
		meetingSaleService.modify(smerpMeetingSale);
		return RespBulider.success();
	}

	@PostMapping
	@ApiOperation(value = "发送各类通知函", httpMethod = "POST", notes = "发送合同")
	public Resp sendFileEmailForSale(@ApiParam(required = true, value = "联系人id") Integer[] contactIds,
			@ApiParam(required = true, value = "发送类型 1-报价单 2-参展合同 3-付款通知函 4-余款通知函 5-参展确认函 6-回传合同 7-付款通知函和回传合同") Integer type,
			@ApiParam(required = true, value = "邮件模版id") Integer templateId,
			@ApiParam(required = true, value = "销售id") Integer saleId) {
		// Every argument is required; an empty contact array counts as missing.
		if (ArrayUtil.isEmpty(contactIds) || type == null || templateId == null || saleId == null) {
			return RespBulider.badParameter();
		}
		// The email service builds and sends the mail and its Resp is returned directly.
		try {
			Resp resp = emailTemplateWebpowerService.sendEmailForMeeting(contactIds, type, templateId, saleId,getSession());
			return resp;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// Reached only after an IOException or IllegalAccessException, which are printed and
		// answered with a generic failure.
		return RespBulider.failure();
	}
	
	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "根据销售id,type查询对应邮件模版联系人", httpMethod = "GET", notes = "根据销售id,type查询对应邮件模版联系人")
	public Resp findEmailInfoByParams(
			@ApiParam(required = true, value = "发送类型 1-报价单 2-参展合同 3-付款通知函 4-余款通知函 5-参展确认函 6-回传合同 7-付款通知函和回传合同") Integer type,
			@ApiParam(required = true, value = "销售id") Integer saleId) {
		// Gathers what the client needs to send a notice for a sale: the template chosen for the
		// project, sale language and notice type, and the exhibitor's contacts.
		BoothSaleEmailVO emailVO = new BoothSaleEmailVO();
		if (type == null || saleId == null) {
			return RespBulider.badParameter();
		}
		
		// 根据销售id获取销售vo
		SmerpMeetingSale sale = meetingSaleService.findById(saleId);
		// Each lookup stops the chain on a miss: missing sale gives code 5104, missing project
		// meeting 5106, missing template link or template a 500 failure.
		if (ObjectUtils.isNull(sale)) {
			return RespBulider.failure("5104");
		}
		SmerpProjectMeeting projectMeeting = projectMeetingService.findById(sale.getProjectId());
		if (ObjectUtils.isNull(projectMeeting)) {
			return RespBulider.failure("5106");
		}
		// 根据类型及meetingID获取邮件模版项目表相关数据
		SmerpEmailTemplateProjectExtend templateProject = new SmerpEmailTemplateProjectExtend();
		// The template link is looked up by the project meeting id, the notice type, project type
		// 3 and the sale's agreement type as the language.
		templateProject.setProjectId(projectMeeting.getId());
		templateProject.setTemplateType(type);
		templateProject.setProjectType(3);
		templateProject.setLanguageType(sale.getAgreementType());
		SmerpEmailTemplateProject emailTemplateProject = emailTemplateProjectService
				.selectObjByModel(templateProject);
		if (ObjectUtils.isNull(emailTemplateProject)) {
			return RespBulider.failure("500", "当前项目没有对应的邮件模版");
		}
		// The link only holds the template id, so the template itself is loaded for its id, name
		// and subject.
		SmerpEmailTemplate emailTemplate = emailService.queryObject(emailTemplateProject.getTemplateId());
		if (ObjectUtils.isNull(emailTemplate)) {
			return RespBulider.failure("500", "当前对应的邮件模版不存在");
		}
		// Contacts are those of the sale's exhibitor; an exhibitor with no contacts fails the
		// request.
		List<SmdmExhibitorContact> contactList = contactService.findListByExhibitorId(sale.getExhibitorId());
		if (CollectionUtils.isEmpty(contactList)) {
			return RespBulider.failure("500", "该展商没有对应联系人信息");
		}
		ArrayList<ExhibitorContactVO> contactVOS = new ArrayList<>();
		// Each contact becomes a VO, and the one whose id equals the sale's contact id is flagged
		// as the agreement contact so the client can preselect it; with no contact id on the sale
		// none is flagged.
		for (SmdmExhibitorContact contact : contactList) {
			ExhibitorContactVO vo = new ExhibitorContactVO();
			vo.conversion(contact);
			// 带入默认合同联系人
			if (sale.getContactId() != null && sale.getContactId().equals(contact.getId())) {
				vo.setAgreementContact(true);
			}
			contactVOS.add(vo);
		}
		emailVO.setSaleId(saleId);
		// The type is read back from the template link, which was looked up with the requested
		// type.
		emailVO.setType(emailTemplateProject.getTemplateType());
		emailVO.setTemplateId(emailTemplate.getId());
		emailVO.setTemplateName(emailTemplate.getName());
		emailVO.setTemplateSubject(emailTemplate.getSubject());
		emailVO.setContactVOList(contactVOS);
		return RespBulider.success(emailVO);
	}
}
