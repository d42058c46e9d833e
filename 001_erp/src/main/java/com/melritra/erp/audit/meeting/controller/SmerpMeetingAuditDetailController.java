/*
 * Serves the meeting-sale approval endpoints for quotations and agreements, on both the PC and the
 * mobile side. The detail endpoints build a timeline from three sources. It starts with the
 * applicant, read from the first recorded audit row. Next come every recorded audit row, and then
 * every configured approver level that has no recorded row yet. The audit endpoints load one row
 * by id, set its result, description and time, and pass it to the service with either the session
 * or a WeChat number. The list endpoints page audit rows filtered by approver or applicant. The
 * reminder endpoint resends a quotation or agreement approval message.
 */
package com.melritra.erp.audit.meeting.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditConfig;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditDetail;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditDetailExtend;
import com.melritra.erp.audit.meeting.service.SmerpMeetingAuditConfigService;
import com.melritra.erp.audit.meeting.service.SmerpMeetingAuditDetailService;
import com.melritra.erp.audit.meeting.vo.MeetingAgreementAuditVO;
import com.melritra.erp.audit.meeting.vo.MeetingAuditDetailVO;
import com.melritra.erp.audit.meeting.vo.MeetingQuotationAuditVO;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.annotation.HasWechatUserIdUri;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingAgreement;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingQuotation;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingAgreementService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingQuotationService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingSaleService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.wechat.service.CompanyWechatService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every endpoint returns a Resp built by RespBulider: a bad-parameter response, a failure that may
 * carry a code string, or a success that may carry a VO or a PageInfo.
 */
@RestController
@Api(tags = "会议销售审批")
public class SmerpMeetingAuditDetailController extends BaseController {

	/**
	 * Reads the recorded audit rows of a quotation or agreement, reads single rows by id, pages
	 * rows for the list endpoints and applies audit decisions.
	 */
	@Autowired
	private SmerpMeetingAuditDetailService meetingAuditDetailService;

	/**
	 * The quotation and agreement lookups here serve mainly to reach the sale id, which keys both
	 * the configured approver chain and the sale record.
	 */
	@Autowired
	private SmerpMeetingQuotationService quotationService;

	@Autowired
	private SmerpMeetingAgreementService agreementService;

	/**
	 * Returns the configured approver levels for a sale. Quotation paths pass type 1 and agreement
	 * paths pass type 2, and the detail endpoints remove entries from the returned list in place.
	 */
	@Autowired
	private SmerpMeetingAuditConfigService configService;
	
	@Autowired
	private SmerpMeetingSaleService meetingSaleService;
	
	/**
	 * Maps user ids to WeChat numbers on the mobile views, resolves the caller from a WeChat
	 * number in the mobile list, and finds the recipient of a reminder.
	 */
	@Autowired
	private SmdmUserService userService;
	
	/**
	 * Used only by cuiQuotationAudit to build and send the reminder messages.
	 */
	@Autowired
	private CompanyWechatService companyWechatService;
	
	/**
	 * 报价单审批详情
	 * 
	 * @param sourceId
	 * @param meetingAuditId
	 * @return
	 */
	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "报价单审批详情", httpMethod = "GET", notes = "报价单审批详情")
	public Resp quotationAuditDetail(@ApiParam(required = true, value = "sourceId") Integer sourceId,
			@ApiParam(required = true, value = "审批id") Integer meetingAuditId) {
		// sourceId is the quotation id. meetingAuditId names the single row whose audit content is
		// echoed back, separately from the timeline.
		if (sourceId == null || meetingAuditId == null) {
			return RespBulider.badParameter();
		}
		SmerpMeetingQuotation quotation = quotationService.findById(sourceId);
		// A missing quotation stops here with its own failure code, before any audit row is read.
		if (ObjectUtils.isNull(quotation)) {
			return RespBulider.failure("5101");
		}
		// 查询审批流程
		List<SmerpMeetingAuditDetailExtend> details = meetingAuditDetailService
				.findAllQuotationDetailBySourceId(sourceId);
		// A quotation with no recorded audit rows is a failure on this PC view, whereas the mobile
		// view returns an empty success.
		if (CollectionUtils.isEmpty(details)) {
			return RespBulider.failure("5103");
		}
		// 装载数据
		List<MeetingAuditDetailVO> detailVos = new ArrayList<>();
		// Only the first row's applicant fields are read, so the head of the timeline shows
		// whoever is recorded on that row.
		SmerpMeetingAuditDetailExtend firstDetail = details.get(0);
		// 提交审批人信息
		MeetingAuditDetailVO firstvo = new MeetingAuditDetailVO();
		firstvo.setApplyUserId(firstDetail.getApplyUserId());
		firstvo.setApplyUser(firstDetail.getApplyUser());
		firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
		// The applicant entry gets audit level 0 instead of a level taken from the config, which
		// sets it apart from the approver entries.
		firstvo.setAuditLevel(0);
		detailVos.add(firstvo);
		// 查询配置的审批流程信息
		List<SmerpMeetingAuditConfig> configList = configService.findALLConfigsBySaleId(quotation.getSaleId(),
				1);
		// 首先装载审批详情信息
		for (SmerpMeetingAuditDetailExtend detail : details) {
			// Removes the first configured entry whose level equals this row's level. The break is
			// required, because continuing a for-each after a remove throws
			// ConcurrentModificationException. Example: config levels 1, 2 and 3 with recorded
			// rows at levels 1 and 2 leave only level 3 in configList.
			for (SmerpMeetingAuditConfig auditConfig : configList) {
				if (Objects.equals(auditConfig.getAuditLevel(), detail.getAuditLevel())) {
					// 除去已存在审批详情之中指定的审批角色
					configList.remove(auditConfig);
					break;
				}
			}
			MeetingAuditDetailVO vo = new MeetingAuditDetailVO();
			vo.conversion(detail);
			vo.setAuditTime(DateUtil.toDate(detail.getAuditTime()));
			detailVos.add(vo);
		}

		// 装载默认审批角色
		if (!CollectionUtils.isEmpty(configList)) {
			for (SmerpMeetingAuditConfig config : configList) {
				MeetingAuditDetailVO vo = new MeetingAuditDetailVO();
				vo.setUserName(config.getUserName());
				vo.setAuditLevel(config.getAuditLevel());
				vo.setUserId(config.getUserId());
				detailVos.add(vo);
			}
		}
		MeetingQuotationAuditVO vo = new MeetingQuotationAuditVO();
		// The sale summary is copied into the response through conversion, and the audit content
		// comes from the row named by meetingAuditId.
		SmerpMeetingSale MeetingSale = meetingSaleService.findById(quotation.getSaleId());
		SmerpMeetingAuditDetail MeetingAuditDetail = meetingAuditDetailService.findById(meetingAuditId);
		vo.conversion(MeetingSale);
		vo.setAuditContent(MeetingAuditDetail.getAuditContent());
		vo.setDetails(detailVos);
		return RespBulider.success(vo);
	}

	/**
	 * 报价单审批详情-手机
	 * 
	 * @param quotationId
	 * @param meetingAuditId
	 * @return
	 */
	@HasWechatUserIdUri
	@ExculdeLogin
	@GetMapping
	@ApiOperation(value = "报价单详情-手机", httpMethod = "GET", notes = "报价单详情-手机")
	public Resp weixinQuotationTobeAudit(@ApiParam(required = true, value = "报价单id") Integer quotationId,
			@ApiParam(required = true, value = "审批id") Integer meetingAuditId) {
		// Both ids are required. quotationId keys both the quotation and its recorded audit rows.
		if (quotationId == null || meetingAuditId == null) {
			return RespBulider.badParameter();
		}
			//查询报价单信息
		SmerpMeetingQuotation boothQuotation = quotationService.findById(quotationId);
		//查询会议销售信息
		SmerpMeetingSale sale = meetingSaleService.findById(boothQuotation.getSaleId());

		// The sale reached through the quotation's sale id must exist, otherwise a failure code is
		// returned.
		if (ObjectUtils.isNull(sale)) {
			return RespBulider.failure("5104");
		}
		// 查询审批流程
		List<SmerpMeetingAuditDetailExtend> details = meetingAuditDetailService
				.findAllQuotationDetailBySourceId(quotationId);
		// Unlike the PC view, having no recorded rows gives a success with no body instead of a
		// failure.
		if (CollectionUtils.isEmpty(details)) {
			return RespBulider.success();
		}
		// 装载数据
		List<MeetingAuditDetailVO> detailVos = new ArrayList<>();

		SmerpMeetingAuditDetailExtend firstDetail = details.get(0);
		// 首先装载提交审批人信息
		MeetingAuditDetailVO firstvo = new MeetingAuditDetailVO();
		firstvo.setApplyUserId(firstDetail.getApplyUserId());
		firstvo.setApplyUser(firstDetail.getApplyUser());
		firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
		firstvo.setAuditLevel(0);
		// The applicant's WeChat number is attached only when the user record is found, and
		// otherwise the field stays unset.
		SmdmUser smdmUser = userService.findSmdmUserById(firstDetail.getApplyUserId());
		if (ObjectUtils.isNotNull(smdmUser)) {
			firstvo.setWechatNo(smdmUser.getWeixinNo());
		}
		detailVos.add(firstvo);

		// 查询配置的审批流程信息
		List<SmerpMeetingAuditConfig> configList = configService.findALLConfigsBySaleId(boothQuotation.getSaleId(),
				1);
		// 首先装载审批详情信息
		for (SmerpMeetingAuditDetailExtend detail : details) {
			MeetingAuditDetailVO vo = new MeetingAuditDetailVO();
			// Each recorded row costs one user lookup to attach the approver's WeChat number, so n
			// rows mean n extra queries.
			SmdmUser user = userService.findSmdmUserById(detail.getUserId());
			if (ObjectUtils.isNotNull(user)) {
				vo.setWechatNo(user.getWeixinNo());
			}
			vo.conversion(detail);
			vo.setAuditTime(DateUtil.toDate(detail.getAuditTime()));
			detailVos.add(vo);
			// This is the same level matching as the PC view, done here after the row is added.
			// The order does not change which config entries survive, and the break is still
			// needed after the remove.
			for (SmerpMeetingAuditConfig auditConfig : configList) {
				if (Objects.equals(detail.getAuditLevel(), auditConfig.getAuditLevel())) {
					configList.remove(auditConfig);
					break;
				}
			}
		}

		// 装载默认审批角色
		if (!CollectionUtils.isEmpty(configList)) {
			for (SmerpMeetingAuditConfig config : configList) {
				MeetingAuditDetailVO vo = new MeetingAuditDetailVO();
				vo.setAuditLevel(config.getAuditLevel());
				vo.setUserId(config.getUserId());
				vo.setUserName(config.getUserName());
				detailVos.add(vo);
			}
		}

		// No sale summary is copied into this mobile response. It carries only the audit content
		// of the meetingAuditId row and the timeline.
		MeetingQuotationAuditVO vo = new MeetingQuotationAuditVO();
		SmerpMeetingAuditDetail MeetingAuditDetail = meetingAuditDetailService.findById(meetingAuditId);
		vo.setAuditContent(MeetingAuditDetail.getAuditContent());
		vo.setDetails(detailVos);
		return RespBulider.success(vo);
	}

	/**
	 * 报价单审批-手机
	 * 
	 * @param id          审批详情Id
	 * @param auditResult 审批结果
	 * @param wechatNo    微信No
	 * @param auditDesc   审批描述
	 * @return
	 */
	@HasWechatUserIdUri
	@ExculdeLogin
	@GetMapping
	@ApiOperation(value = "报价单审批-手机", httpMethod = "GET", notes = "报价单审批-手机")
	public Resp weixinQuotationAudit(@ApiParam(required = true, value = "展位销售审核Id") Integer id,
			@ApiParam(required = true, value = "审批结果") Integer auditResult,
			@ApiParam(required = true, value = "微信No") String wechatNo,
			@ApiParam(required = true, value = "审批描述") String auditDesc) {
		// id, result and WeChat number are required, while auditDesc may be empty or null.
		if (id == null || auditResult == null || StringUtil.isEmpty(wechatNo)) {
			return RespBulider.badParameter();
		}
		boolean result = false;
		// 获取审批详情
		SmerpMeetingAuditDetail auditDetail = meetingAuditDetailService.findById(id);
		auditDetail.setAuditDesc(auditDesc);
		auditDetail.setAuditResult(auditResult);
		auditDetail.setAuditTime(new Date());

		result = meetingAuditDetailService.weixinAuditQuotation(auditDetail, wechatNo);
		if (result) {
			return RespBulider.success();
		} else {
			return RespBulider.failure();
		}
	}

	/**
	 * 合同详情-手机
	 * 
	 * @param agreementId
	 * @param meetingAuditId
	 * @return
	 */
	@HasWechatUserIdUri
	@ExculdeLogin
	@GetMapping
	@ApiOperation(value = "合同详情-手机", httpMethod = "GET", notes = "合同详情-手机")
	public Resp weixinAgreementTobeAudit(@ApiParam(required = true, value = "合同id") Integer agreementId,
			@ApiParam(required = true, value = "审批id") Integer meetingAuditId) {
		// The agreement is read first because its sale id keys the configured chain, which is
		// looked up with type 2 where the quotation paths pass 1.
		SmerpMeetingAgreement boothAgreement = agreementService.findById(agreementId);
		// 查询审批流程
		List<SmerpMeetingAuditDetailExtend> details = meetingAuditDetailService
				.findAllAgreementDetailBySourceId(agreementId);

		// No recorded rows gives an empty success, as in the mobile quotation view.
		if (CollectionUtils.isEmpty(details)) {
			return RespBulider.success();
		}

		List<SmerpMeetingAuditConfig> configList = configService.findALLConfigsBySaleId(boothAgreement.getSaleId(),
				2);
		// 装载数据
		List<MeetingAuditDetailVO> detailVos = new ArrayList<>();
		// The rows are declared as the extended type but read here through the base type. Only
		// base-type getters are needed for the applicant entry and the loop.
		SmerpMeetingAuditDetail firstDetail = details.get(0);
		// 首先装载提交审批信息
		MeetingAuditDetailVO firstvo = new MeetingAuditDetailVO();
		firstvo.setApplyUserId(firstDetail.getApplyUserId());
		firstvo.setApplyUser(firstDetail.getApplyUser());
		firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
		firstvo.setAuditLevel(0);
		SmdmUser smdmUser = userService.findSmdmUserById(firstDetail.getApplyUserId());
		if (ObjectUtils.isNotNull(smdmUser)) {
			firstvo.setWechatNo(smdmUser.getWeixinNo());
		}
		detailVos.add(firstvo);
		// 首先装载审批详情信息
		for (SmerpMeetingAuditDetail detail : details) {
			MeetingAuditDetailVO vo = new MeetingAuditDetailVO();
			vo.conversion(detail);
			vo.setAuditTime(DateUtil.toDate(detail.getAuditTime()));
			SmdmUser user = userService.findSmdmUserById(detail.getUserId());
			if (ObjectUtils.isNotNull(user)) {
				vo.setWechatNo(user.getWeixinNo());
			}
			detailVos.add(vo);
			for (SmerpMeetingAuditConfig auditConfig : configList) {
				if (Objects.equals(detail.getAuditLevel(), auditConfig.getAuditLevel())) {
					configList.remove(auditConfig);
					break;
				}
			}
		}

		// 装载默认审批角色
		if (!CollectionUtils.isEmpty(configList)) {
			for (SmerpMeetingAuditConfig config : configList) {
				MeetingAuditDetailVO vo = new MeetingAuditDetailVO();
				vo.setUserId(config.getUserId());
				vo.setAuditLevel(config.getAuditLevel());
				vo.setUserName(config.getUserName());
				detailVos.add(vo);
			}
		}

		// As in the mobile quotation view, only the audit content and the timeline are returned.
		MeetingAgreementAuditVO vo = new MeetingAgreementAuditVO();
		SmerpMeetingAuditDetail MeetingAuditDetail = meetingAuditDetailService.findById(meetingAuditId);
		vo.setAuditContent(MeetingAuditDetail.getAuditContent());
		vo.setDetails(detailVos);
		return RespBulider.success(vo);
	}

	/**
	 * 合同审批--手机
	 * 
	 * @param id
	 * @param auditResult
	 * @param auditDesc
	 * @param wechatNo
	 * @return
	 */
	@HasWechatUserIdUri
	@ExculdeLogin
	@PostMapping
	@ApiOperation(value = "合同审批--手机", httpMethod = "POST", notes = "合同审批--手机")
	public Resp weixinAgreementAudit(@ApiParam(required = true, value = "展位销售审核Id") Integer id,
			@ApiParam(required = true, value = "审批结果") Integer auditResult,
			@ApiParam(required = true, value = "审批描述") String auditDesc,
			@ApiParam(required = true, value = "微信No") String wechatNo) {
		// The same required fields apply as for the mobile quotation audit, though the WeChat
		// number comes last in the parameter order here.
		if (id == null || auditResult == null || StringUtil.isEmpty(wechatNo)) {
			return RespBulider.badParameter();
		}
		boolean result = false;
		// 获取审批详情
		SmerpMeetingAuditDetail detail = meetingAuditDetailService.findById(id);
		detail.setAuditDesc(auditDesc);
		detail.setAuditResult(auditResult);
		detail.setAuditTime(new Date());

		// A false result from the service maps to a plain failure with no code.
		result = meetingAuditDetailService.weixinAuditAgreement(detail, wechatNo);
		if (!result) {
			return RespBulider.failure();
		}
		return RespBulider.success();

	}

	/**
	 * 我的审核列表 -- 展位销售-手机分页
	 * 
	 * @param detail      分页参数
	 * @param wechatNo    微信No
	 * @return
	 */
	@HasWechatUserIdUri
	@ExculdeLogin
	@PostMapping
	@ApiOperation(value = "我的审核列表 -- 展位销售-手机分页", httpMethod = "POST", notes = "我的审核列表 -- 展位销售-手机分页")
	public Resp<PageInfo> weixinMyAuditList(@ModelAttribute SmerpMeetingAuditDetailExtend detail,
			@ApiParam(required = true, value = "微信No") String wechatNo) {

		// The caller is resolved from the WeChat number, and an unknown number returns a failure
		// code before any paging.
		SmdmUser user = userService.queryWeixinObject(wechatNo);
		if (user == null) {
			return RespBulider.failure("5100");
		}
		// The resolved user id overwrites any userId bound from the request, so the filter uses
		// that user instead of a client-supplied id.
		detail.setUserId(user.getId());
		PageInfo<SmerpMeetingAuditDetailExtend> page = meetingAuditDetailService.selectPageByPageParam(detail);
		List<MeetingAuditDetailVO> vos = new ArrayList<>();
		// Rows are only converted here, with no sale lookup, so product and exhibitor names are
		// not added as they are in myAuditList.
		for (SmerpMeetingAuditDetailExtend boothAuditDetail : page.getList()) {
			MeetingAuditDetailVO vo = new MeetingAuditDetailVO();
			vo.conversion(boothAuditDetail);
			vos.add(vo);
		}

		// The original page and the VO list are both handed to PageInfoUtil to build the page that
		// is returned.
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
		return RespBulider.success(pageInfo);
	}
	
	/**
	 * 合同审批详情
	 * 
	 * @param sourceId
	 * @param meetingAuditId
	 * @return
	 */
	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "合同审批详情", httpMethod = "GET", notes = "合同审批详情")
	public Resp agreementAuditDetail(@ApiParam(required = true, value = "sourceId") Integer sourceId,
			@ApiParam(required = true, value = "审批id") Integer meetingAuditId) {
		// sourceId is the agreement id, and meetingAuditId names the row whose audit content is
		// returned.
		if (sourceId == null || meetingAuditId == null) {
			return RespBulider.badParameter();
		}
		SmerpMeetingAgreement agreement = agreementService.findById(sourceId);
		// A missing agreement returns its own failure code, which differs from the quotation one.
		if (ObjectUtils.isNull(agreement)) {
			return RespBulider.failure("5102");
		}
		// 查询审批流程
		List<SmerpMeetingAuditDetailExtend> details = meetingAuditDetailService
				.findAllAgreementDetailBySourceId(sourceId);
		// As on the quotation PC view, having no recorded rows is a failure here.
		if (CollectionUtils.isEmpty(details)) {
			return RespBulider.failure("5103");
		}
		// 装载数据
		List<MeetingAuditDetailVO> detailVos = new ArrayList<>();
		SmerpMeetingAuditDetailExtend firstDetail = details.get(0);
		// 首先装载提交审批人信息
		MeetingAuditDetailVO firstvo = new MeetingAuditDetailVO();
		firstvo.setApplyUserId(firstDetail.getApplyUserId());
		firstvo.setApplyUser(firstDetail.getApplyUser());
		firstvo.setCreateTime(DateUtil.toDate(firstDetail.getCreateTime()));
		firstvo.setAuditLevel(0);
		detailVos.add(firstvo);
		// 查询配置的审批流程信息
		List<SmerpMeetingAuditConfig> configList = configService.findALLConfigsBySaleId(agreement.getSaleId(),
				2);
		// 首先装载审批详情信息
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
		// 装载默认审批角色
		if (!CollectionUtils.isEmpty(configList)) {
			for (SmerpMeetingAuditConfig config : configList) {
				MeetingAuditDetailVO vo = new MeetingAuditDetailVO();
				vo.setUserName(config.getUserName());
				vo.setUserId(config.getUserId());
				vo.setAuditLevel(config.getAuditLevel());
				detailVos.add(vo);
			}
		}
		MeetingAgreementAuditVO vo = new MeetingAgreementAuditVO();
		SmerpMeetingAuditDetail MeetingAuditDetail = meetingAuditDetailService.findById(meetingAuditId);
		// The sale is found through the agreement's sale id and copied into the response alongside
		// the audit content.
		SmerpMeetingSale MeetingSale = meetingSaleService.findById(agreement.getSaleId());
		vo.conversion(MeetingSale);
		vo.setAuditContent(MeetingAuditDetail.getAuditContent());
		vo.setDetails(detailVos);
		return RespBulider.success(vo);
	}
	

	/**
	 * 报价单审批状态更新--PC
	 * 
	 * @param id          审批详情Id
	 * @param auditResult 审批结果
	 * @param auditDesc   审批描述
	 * @return
	 */
	@PostMapping
	@ApiOperation(value = "报价单审批状态更新--PC", httpMethod = "POST", notes = "报价单审批状态更新 --PC")
	public Resp quotationAudit(@ApiParam(required = true, value = "展位销售审核Id") Integer id,
			@ApiParam(required = true, value = "审批结果") Integer auditResult,
			@ApiParam(required = true, value = "审批描述") String auditDesc) {
		// Only id and result are checked, so auditDesc may be null.
		if (id == null || auditResult == null) {
			return RespBulider.badParameter();
		}
		boolean result = false;
		// 获取审批详情
		SmerpMeetingAuditDetail detail = meetingAuditDetailService.findById(id);
		detail.setAuditDesc(auditDesc);
		// 设置审批结果
		detail.setAuditResult(auditResult);
		// 设置审批时间
		detail.setAuditTime(new Date());
		// Unlike the mobile path, the current session is passed to the service instead of a WeChat
		// number.
		result = meetingAuditDetailService.auditQuotation(detail, getSession());
		if (!result) {
			return RespBulider.failure();
		}
		return RespBulider.success();
	}
	
	/**
	 * 合同审批--PC
	 * 
	 * @param id          审批详情Id
	 * @param auditResult 审批结果
	 * @param auditDesc   审批描述
	 * @return
	 */
	@PostMapping
	@ApiOperation(value = "合同审批--PC", httpMethod = "POST", notes = "合同审批 --PC")
	public Resp agreementAudit(@ApiParam(required = true, value = "会议销售审核Id") Integer id,
			@ApiParam(required = true, value = "审批结果") Integer auditResult,
			@ApiParam(required = true, value = "审批描述") String auditDesc) {
		// This has the same required fields and the same in-memory changes as quotationAudit.
		if (id == null || auditResult == null) {
			return RespBulider.badParameter();
		}
		boolean result = false;
		// 获取审批详情
		SmerpMeetingAuditDetail detail = meetingAuditDetailService.findById(id);
		detail.setAuditDesc(auditDesc);
		detail.setAuditResult(auditResult);
		detail.setAuditTime(new Date());

		// The session again identifies the acting user, and the service's boolean decides the
		// response.
		result = meetingAuditDetailService.auditAgreement(detail, getSession());
		if (!result) {
			return RespBulider.failure();
		}
		return RespBulider.success();
	}
	
	/**
	 * 我的审核列表 -- 会议销售-分页
	 * 
	 * @param detail      分页参数
	 * @return
	 */
	@PostMapping
	@ApiOperation(value = "我的审核列表 -- 会议销售-分页", httpMethod = "POST", notes = "我的审核列表 -- 展位销售-分页")
	public Resp<PageInfo> myAuditList(@ModelAttribute SmerpMeetingAuditDetailExtend detail) {
		// The session user id overwrites any request userId, which limits the page to the
		// logged-in approver.
		detail.setUserId(getSession().getUserId());
		PageInfo<SmerpMeetingAuditDetailExtend> page = meetingAuditDetailService.selectPageByPageParam(detail);
		List<MeetingAuditDetailVO> vos = new ArrayList<>();
		for (SmerpMeetingAuditDetailExtend boothAuditDetail : page.getList()) {
			// Each row costs one sale lookup to fill in the product and exhibitor names, which
			// only this list adds.
			Integer saleId = boothAuditDetail.getSaleId();
			SmerpMeetingSale MeetingSale = meetingSaleService.findById(saleId);
			MeetingAuditDetailVO vo = new MeetingAuditDetailVO();
			vo.conversion(boothAuditDetail);
			vo.setProductName(MeetingSale.getProductName());
			vo.setExhibitorName(MeetingSale.getExhibitorName());
			vos.add(vo);
		}
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
		return RespBulider.success(pageInfo);
	}
	
	/**
	 * 我发起的审核列表 -- 展位销售-分页
	 * 
	 * @param detail      分页参数
	 * @return
	 */
	@PostMapping
	@ApiOperation(value = "我发起的审核列表 -- 展位销售-分页", httpMethod = "POST", notes = "我发起的审核列表 -- 展位销售-分页")
	public Resp<PageInfo> myApplyAuditList(@ModelAttribute SmerpMeetingAuditDetailExtend detail) {
		// This filters by applicant instead of approver and sets the isMyApply flag to
		// ErpConstant.STATUS_NORMAL before paging.
		detail.setApplyUserId(getSession().getUserId());
		detail.setIsMyApply(ErpConstant.STATUS_NORMAL);
		PageInfo<SmerpMeetingAuditDetailExtend> page = meetingAuditDetailService.selectPageByPageParam(detail);
		List<MeetingAuditDetailVO> vos = new ArrayList<>();
		for (SmerpMeetingAuditDetailExtend boothAuditDetail : page.getList()) {
			MeetingAuditDetailVO vo = new MeetingAuditDetailVO();
			vo.conversion(boothAuditDetail);
			vos.add(vo);
		}
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
		return RespBulider.success(pageInfo);
	}
	
	/**
	 * 催一下审批
	 * @param sourceId
	 * @param type
	 * @param userId
	 * @param meetingAuditId
	 * @return
	 */
	@ExculdeLogin
	@PostMapping
	@ApiOperation(value = "催一下审批", httpMethod = "POST", notes = "催一下报价单审批")
	public Resp cuiQuotationAudit(@ApiParam(required = true, value = "合同/报价单Id") Integer sourceId,
			@ApiParam(required = true, value = "合同/报价单类型") Integer type,
			@ApiParam(required = true, value = "审核人Id") Integer userId,
			@ApiParam(required = true, value = "审核Id") Integer meetingAuditId) {
		// sourceId, type and userId are required. meetingAuditId is not checked and is passed
		// straight into the message.
		if (sourceId == null || userId == null || type == null) {
			return RespBulider.badParameter();
		}
		// 发送企业微信消息
		SmdmUser user = userService.findSmdmUserById(userId);
		// The empty sale object is replaced in either branch by the sale found through the
		// source's sale id.
		SmerpMeetingSale sale = new SmerpMeetingSale();
		// Type 1 sends a quotation message and returns early. Any other type value falls through
		// to the agreement branch.
		if (type == 1) {
			// 报价单
			SmerpMeetingQuotation quotation = quotationService.findById(sourceId);
			sale = meetingSaleService.findById(quotation.getSaleId());
			// 发送报价单审批信息
			companyWechatService.bulidAndSendMeetingQuotaion(user, sale, quotation,
					quotation.getCreateBy(), meetingAuditId, "（催一下）");
			return RespBulider.success();
		}
		// The agreement branch mirrors the quotation one, passing the creator, audit id and the
		// same label suffix to the agreement message builder.
		SmerpMeetingAgreement agreement = agreementService.findById(sourceId);
		sale = meetingSaleService.findById(agreement.getSaleId());
		// 发送合同审批信息
		companyWechatService.bulidAndSendMeetingAgreement(user, sale, agreement,
				agreement.getCreateBy(), meetingAuditId, "（催一下）");
		return RespBulider.success();

	}
	
}
