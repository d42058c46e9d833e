/*
 * Handles the agreements (contracts) for meeting sales. createAgreementAndProcess loads the sale
 * and its project meeting, builds a contract PDF and stamps the agreement with a timestamp number.
 * It then cancels any current agreement for the sale, inserts the new one and moves the sale into
 * agreement audit. Finally it calls submitAudit, which either marks the sale approved or records
 * an audit detail and notifies the auditor and cc users through companyWechatService. Lookups by
 * sale go through findByModel, which forces normal status, so cancelled agreements drop out of
 * every such query.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service.impl;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditConfig;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditDetail;
import com.melritra.erp.audit.meeting.service.SmerpMeetingAuditConfigService;
import com.melritra.erp.audit.meeting.service.SmerpMeetingAuditDetailService;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingAgreement;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingAgreementExample;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.dao.SmerpMeetingAgreementMapper;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingAgreementService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingPdfService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingRoomDetailService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingSaleService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.wechat.service.CompanyWechatService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpMeetingAgreementServiceImpl implements SmerpMeetingAgreementService {

	@Autowired
	private SmerpMeetingAgreementMapper	agreementMapper;
	@Autowired
	private SmerpMeetingAuditConfigService meetingAuditConfigService;
	@Autowired
	private SmerpMeetingAuditDetailService meetingAuditDetailService;
	@Autowired
	private SmerpMeetingSaleService meetingSaleService;
	@Autowired
	private CompanyWechatService companyWechatService;
	@Autowired
	private SmdmUserService userService;
	@Autowired
	private SmerpProjectMeetingService projectMeetingService;
	@Autowired
	private SmerpMeetingPdfService smerpMeetingPdfService;
	@Autowired
	private SmerpMeetingRoomDetailService MeetingDetailService;

	/**
	 * 合同申请
	 */
	@Override
	@Transactional
	public void createAgreementAndProcess(SmerpMeetingAgreement MeetingAgreement,UserSession session) {
		// The sale supplies the project id for the project meeting, and both feed the PDF
		// generator.
		SmerpMeetingSale sale = meetingSaleService.findById(MeetingAgreement.getSaleId());
		SmerpProjectMeeting projectMeeting = projectMeetingService.findById(sale.getProjectId());
		// 创建合同号(合同号为时间戳)
		Date date = new Date();
		// The same timestamp string is used as the PDF's number and as the agreement number, so
		// the file and the record match.
		String timeStamp = DateUtil.toTimeStamp(date);
		// 1创建pdf(合同PDF与销售PDF格式相同,类型为合同)
		String url = smerpMeetingPdfService.createMeetingSalePdf(sale, projectMeeting, timeStamp,
				2, null);
		// 2添加合同
		MeetingAgreement.setAgreementNo(timeStamp);
		MeetingAgreement.setFileUrl(url);
		MeetingAgreement.setServiceStates(ErpApiEnum.AgreementStatus.AUDIT.getValue());
		// The old agreement must be cancelled before the new one is inserted.
		// cancelMeetingAgreement takes the first normal-status agreement for the sale id, so
		// running it after the insert could cancel the new record.
		SupplementBasicUtil.supplementBasic(MeetingAgreement, session);
		// 取消合同(如果有)
		cancelMeetingAgreement(MeetingAgreement.getSaleId(), session,"旧版合同");
		// 添加
		createAgreement(MeetingAgreement);
		// This status can be overwritten by submitAudit with the audit-success status when no
		// audit config matches.
		sale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT.getValue());
		meetingSaleService.modify(sale);
		// 提交审核
		submitAudit(MeetingAgreement, session, sale, 1, true);
	}

	@Override
	public void createAgreement(SmerpMeetingAgreement MeetingAgreement) {
		// Inserts only the fields that are set on the object.
		agreementMapper.insertSelective(MeetingAgreement);
	}

	@Override
	public SmerpMeetingAgreement findObjectByModel(SmerpMeetingAgreement MeetingAgreement) {
		// Returns the first row the mapper gives, or null if there are none. If a sale has several
		// normal agreements, the mapper's order decides which one comes back.
		List<SmerpMeetingAgreement> list = findByModel(MeetingAgreement);
		if(CollectionUtils.isEmpty(list)) {
			return null;
		}
		return list.get(0);
	}

	@Override
	public SmerpMeetingAgreement findObjectBySaleId(Integer saleId) {
		SmerpMeetingAgreement MeetingAgreement = new SmerpMeetingAgreement();
		MeetingAgreement.setSaleId(saleId);
		return findObjectByModel(MeetingAgreement);
	}

	@Override
	public List<SmerpMeetingAgreement> findByModel(SmerpMeetingAgreement MeetingAgreement) {
		// This changes the caller's model in place, so callers can never query cancelled
		// (exception-status) rows through this method.
		MeetingAgreement.setStatus(ErpConstant.STATUS_NORMAL);
		return agreementMapper.selectByModel(MeetingAgreement);
	}

	/**
	 * 取消合同
	 */
	@Override
	public void cancelMeetingAgreement(Integer saleId, UserSession session,String reason) {
		SmerpMeetingAgreement MeetingAgreement = this.findObjectBySaleId(saleId);
		// A sale with no normal agreement makes this a no-op.
		if (ObjectUtils.isNull(MeetingAgreement)) {
			return;
		}
		// 标记为取消状态
		MeetingAgreement.setStatus(ErpConstant.STATUS_EXCEPTION);
		MeetingAgreement.setRemark(reason);
		SupplementBasicUtil.supplementLastUpdate(MeetingAgreement, session);
		// Writes every column of the loaded row, unlike modify, which updates only the non-null
		// fields.
		agreementMapper.updateByPrimaryKey(MeetingAgreement);
	}

	/**
	 * 生成付款Pdf
	 */
	@Override
	public String createPayPdf(SmerpMeetingSale MeetingSale,
							   SmerpProjectMeeting projectMeeting,
			String agreementNo) {
		// 暂时没用付款
		String url = null;
		// Always returns null.
		return url;
	}

	/**
	 * 生成合同审核
	 */
	@Override
	@Transactional
	public void submitAudit(SmerpMeetingAgreement agreement, UserSession session, SmerpMeetingSale sale,
			Integer levelFlag, boolean sendToCc) {
		// 获取审核所需信息
		SmerpMeetingAuditConfig config = new SmerpMeetingAuditConfig();
		config.setProjectId(sale.getProjectId());
		config.setAuditLevel(levelFlag);
		// The discount type derived from the sale's content is part of the key that selects the
		// audit config, along with project, level and type.
		Integer auditDiscountType = meetingSaleService.getAuditDiscountTypeBySaleContent(sale);
		config.setAuditDiscountType(auditDiscountType);
		// 审核类型:合同
		config.setAuditType(2);
		// 根据配置生成合同审核配置
		SmerpMeetingAuditConfig auditConfig = meetingAuditConfigService.findAuditConfigByModel(config);
		// If no config matches, the sale goes straight to audit success, and no audit detail or
		// message is created.
		if (ObjectUtils.isNull(auditConfig)) {
			sale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
			// 直接改变状态
			meetingSaleService.modify(sale);
			return;
		}
		// 添加审核
		SmerpMeetingAuditDetail detail = new SmerpMeetingAuditDetail();
		// Type 2 matches audit type 2 (contract) in the config lookup, and sourceId links the
		// audit back to this agreement.
		detail.setSourceId(agreement.getId());
		detail.setType(2);
		detail.setAuditLevel(levelFlag);
		detail.setSaleId(agreement.getSaleId());
		detail.setUserId(auditConfig.getUserId());
		detail.setUserName(auditConfig.getUserName());
		// The applicant is taken from the agreement's creator fields, not from the session.
		detail.setApplyUser(agreement.getCreateBy());
		detail.setApplyUserId(agreement.getCreateById());
		detail.setAuditContent(meetingSaleService.installAuditContent(sale));
		SupplementBasicUtil.supplementBasic(detail, session);
		meetingAuditDetailService.createMeetingAuditDetail(detail);
		// 发企业微信
		SmdmUser user = userService.findSmdmUserById(auditConfig.getUserId());
		// The new detail's id is passed so the message refers to this audit record.
		companyWechatService.bulidAndSendMeetingAgreement(user, sale, agreement, agreement.getCreateBy(), detail.getId(),
				"");

		// 抄送
		if (sendToCc) {
			String ccIds = auditConfig.getCcIds();
			if (StringUtil.isNotBlank(ccIds)) {
				// ccIds is a comma-separated list of user ids. Integer.valueOf throws on any entry
				// that is not a plain integer, such as one with a space. For example, with "12,15"
				// and auditor 12, only user 15 is messaged.
				String[] split = ccIds.split(",");
				for (int i = 0; i < split.length; i++) {
					Integer id = Integer.valueOf(split[i]);
					// 与审核人id一致无需抄送
					if (id.equals(user.getId())) {
						continue;
					}
					SmdmUser smdmUser = userService.findSmdmUserById(id);
					companyWechatService.bulidAndSendMeetingAgreement(smdmUser, sale, agreement,
							agreement.getCreateBy(), detail.getId(), "");
				}
			}
		}
	}

	@Override
	public void submitAuditWeixin(SmerpMeetingAgreement agreement, SmdmUser user, SmerpMeetingSale sale,
			Integer levelFlag, boolean sendToCc) {
		// Builds a session that holds only the user's id and name, so the audit can be submitted
		// without a web login.
		UserSession session = new UserSession();
		session.setUserId(user.getId());
		session.setName(user.getName());
		this.submitAudit(agreement, session, sale, levelFlag, sendToCc);
	}

	@Override
	public void modify(SmerpMeetingAgreement MeetingAgreement) {
		// Without an id there is no row to update, so the call does nothing.
		if (MeetingAgreement == null || MeetingAgreement.getId() == null) {
			return;
		}
		agreementMapper.updateByPrimaryKeySelective(MeetingAgreement);
	}

	@Override
	public SmerpMeetingAgreement findById(Integer id) {
		// A null id returns null without querying.
		if (id == null) {
			return null;
		}
		return agreementMapper.selectByPrimaryKey(id);
	}

	@Override
	public String getAgNoBySaleId(Integer saleId){
		SmerpMeetingAgreementExample example=new SmerpMeetingAgreementExample();
		SmerpMeetingAgreementExample.Criteria criteria = example.createCriteria();
		criteria.andSaleIdEqualTo(saleId);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		// Like findObjectBySaleId, this only matches normal-status agreements.
		List<SmerpMeetingAgreement> smerpMeetingAgreements = agreementMapper.selectByExample(example);
		// Gives the first match's agreement number, or null if the sale has no normal agreement.
		if(ArrayUtil.isNotEmpty(smerpMeetingAgreements)){
			SmerpMeetingAgreement smerpMeetingAgreement = smerpMeetingAgreements.get(0);
			return smerpMeetingAgreement.getAgreementNo();
		}
		return null;
	}
}
