/*
 * Creates meeting-sale quotations and sends each new one into approval. createQuotationAndProcess
 * loads the sale and its project and has the PDF service render the file. It then soft-cancels the
 * sale's previous quotation, inserts the new record, moves the sale to its quotation-audit state
 * and calls submitAudit for level 1. submitAudit finds the configured approver, stores an audit
 * detail and messages the approver and, optionally, the level's cc users. Lookups by sale or by
 * quotation number go through findByModel, which returns only rows in normal status.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service.impl;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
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
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingQuotation;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.dao.SmerpMeetingQuotationMapper;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingPdfService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingQuotationService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingSaleService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.pdf.PdfReplacer;
import com.melritra.erp.wechat.service.CompanyWechatService;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpMeetingQuotationServiceImpl implements SmerpMeetingQuotationService {

	@Autowired
	private SmerpMeetingQuotationMapper meetingQuotationMapper;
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

	/**
	 * Runs as one transaction, so the cancel, insert, sale update and audit-detail writes commit
	 * or roll back together. The sale must exist, because its project id is read right after the
	 * lookup.
	 */
	@Override
	@Transactional
	public void createQuotationAndProcess(SmerpMeetingQuotation MeetingQuotation, UserSession session) {

		SmerpMeetingSale sale = meetingSaleService.findById(MeetingQuotation.getSaleId());
		SmerpProjectMeeting projectMeeting = projectMeetingService.findById(sale.getProjectId());

		// 新建 pdf
		Date date = new Date();
		// The timestamp becomes the quotation number and is also passed to the PDF service, so
		// findObjectByQuotationNo can later find the record by it.
		String timeStamp = DateUtil.toTimeStamp(date);
		MeetingQuotation.setQuotationNo(timeStamp);
		String url = smerpMeetingPdfService.createMeetingSalePdf(sale, projectMeeting, timeStamp, 1, null);
		MeetingQuotation.setFileUrl(url);
		MeetingQuotation.setServiceStates(ErpApiEnum.QuotationStatus.AUDIT.getValue());
		SupplementBasicUtil.supplementBasic(MeetingQuotation, session);
		// 取消旧的报价单
		cancelMeetingQuotation(MeetingQuotation.getSaleId(), session, "旧版报价");
		// submitAudit reads this quotation's id as the audit detail's source, so the insert has to
		// come before it.
		createQuotation(MeetingQuotation);

		sale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_QUOTATION_AUDIT.getValue());
		meetingSaleService.modify(sale);
		// 不管流程审批， 都同一层级与所有抄送人
		submitAudit(MeetingQuotation, session, sale, 1, true);
	}

	/**
	 * Soft-cancels instead of deleting: STATUS_EXCEPTION takes the row out of findByModel results,
	 * and the reason is kept in the remark. Only the first normal quotation found for the sale is
	 * changed; if there is none, nothing happens.
	 */
	@Override
	public void cancelMeetingQuotation(Integer saleId, UserSession session, String reason) {
		SmerpMeetingQuotation MeetingQuotation = findObjectBySaleId(saleId);
		if (ObjectUtils.isNull(MeetingQuotation)) return;
		MeetingQuotation.setStatus(ErpConstant.STATUS_EXCEPTION);
		MeetingQuotation.setRemark(reason);
		SupplementBasicUtil.supplementLastUpdate(MeetingQuotation, session);
		meetingQuotationMapper.updateByPrimaryKey(MeetingQuotation);
	}

	/**
	 * 创建报价单并上传到OSS
	 * @param userId 用户ID
	 * @return 文件路径
	 */
	private String createQuotationPdf(Integer userId) {
		String url = null;
		try {
			// 替换模板pdf中的文字并生成新的文件上传到OSS
			PdfReplacer textReplacer = new PdfReplacer("http://quotation-files.example/PDF/2019.pdf");
			textReplacer.replaceText("王明", "李华", 10, BaseColor.WHITE);
			Date date = new Date();
			String timeStamp = DateUtil.toTimeStamp(date);
			StringBuilder sb = new StringBuilder("quotation/");
			sb.append(DateUtil.toDateYear(date));
			sb.append("/");
			sb.append(timeStamp);
			sb.append(userId);
			sb.append(".pdf");
			url = textReplacer.toPdfAndUpLoad(sb.toString(), YmlConfigUtil.getConfigByKey("bucketName"));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		return url;
	}

	/**
	 * Adds one approval step at the given level. The approver comes from a config built from the
	 * sale's project, the level, audit type 1 and the discount type that meetingSaleService
	 * derives from the sale's content.
	 */
	@Override
	public void submitAudit(SmerpMeetingQuotation MeetingQuotation, UserSession session, SmerpMeetingSale sale, Integer levelFlag, boolean sendToCc) {

		// 提交审批流程
		SmerpMeetingAuditConfig config = new SmerpMeetingAuditConfig();
		config.setProjectId(sale.getProjectId());
		config.setAuditLevel(levelFlag);
		config.setAuditType(1);
		config.setAuditDiscountType(meetingSaleService.getAuditDiscountTypeBySaleContent(sale));
		SmerpMeetingAuditConfig auditConfig = meetingAuditConfigService.findAuditConfigByModel(config);//当前层级审批人
		// If no approver is configured for this level, the flow ends quietly: no audit detail is
		// stored and no message is sent.
		if (ObjectUtils.isNull(auditConfig)) return;
		SmerpMeetingAuditDetail detail = new SmerpMeetingAuditDetail();
		detail.setSourceId(MeetingQuotation.getId());
		detail.setType(1);
		detail.setAuditLevel(levelFlag);
		detail.setSaleId(MeetingQuotation.getSaleId());
		detail.setUserId(auditConfig.getUserId());
		detail.setUserName(auditConfig.getUserName());
		detail.setApplyUser(MeetingQuotation.getCreateBy());
		detail.setApplyUserId(MeetingQuotation.getCreateById());
		detail.setAuditContent(meetingSaleService.installAuditContent(sale));
		SupplementBasicUtil.supplementBasic(detail, session);
		meetingAuditDetailService.createMeetingAuditDetail(detail);

		// The approver is messaged first; detail.getId() ties each message to the audit record
		// just created.
		SmdmUser user = userService.findSmdmUserById(auditConfig.getUserId());
		// 给审批人发送消息
		companyWechatService.bulidAndSendMeetingQuotaion(user, sale, MeetingQuotation, MeetingQuotation.getCreateBy(), detail.getId(), "");
		// 给相应节点下的抄送人发送消息
		if (sendToCc) {
			String ccIds = auditConfig.getCcIds();
			if (StringUtil.isNotBlank(ccIds)) {
				// ccIds is a comma-separated list of user ids, and each entry must parse with
				// Integer.valueOf, so a blank or space-padded entry throws NumberFormatException.
				String[] split = ccIds.split(",");
				for (int i = 0; i < split.length; i++) {
					Integer id = Integer.valueOf(split[i]);
					// A cc entry equal to the approver is skipped because the approver was already
					// messaged; e.g. ccIds "5,7,9" with approver 7 messages users 5 and 9.
					if (id.equals(user.getId())) {
						continue;
					}
					SmdmUser smdmUser = userService.findSmdmUserById(id);
					companyWechatService.bulidAndSendMeetingQuotaion(smdmUser, sale, MeetingQuotation, MeetingQuotation.getCreateBy(), detail.getId(), "");
				}
			}
		}
	}


	/**
	 * 插入数据
	 *
	 * @param MeetingQuotation 报价信息
	 */
	@Override
	public void createQuotation(SmerpMeetingQuotation MeetingQuotation) {
		meetingQuotationMapper.insertSelective(MeetingQuotation);
	}

	/**
	 * 更新信息
	 *
	 * @param MeetingQuotation
	 */
	@Override
	public void modify(SmerpMeetingQuotation MeetingQuotation) {
		// A null quotation, or one without an id, is ignored instead of issuing an update; only
		// non-null fields are written.
		if(MeetingQuotation == null || MeetingQuotation.getId() == null){
			return ;
		}
		meetingQuotationMapper.updateByPrimaryKeySelective(MeetingQuotation);
	}
	/**
	 * 获取单个信息
	 *
	 * @param MeetingQuotation
	 * @return
	 */
	@Override
	public SmerpMeetingQuotation findObjectByModel(SmerpMeetingQuotation MeetingQuotation) {
		// Zero matches gives null; with several matches, the first row the mapper returns wins.
		List<SmerpMeetingQuotation> list = findByModel(MeetingQuotation);
		if(CollectionUtils.isEmpty(list)){
			return null;
		}
		return list.get(0);
	}

	@Override
	public SmerpMeetingQuotation findObjectBySaleId(Integer saleId) {
		SmerpMeetingQuotation MeetingQuotation = new SmerpMeetingQuotation();
		MeetingQuotation.setSaleId(saleId);
		return findObjectByModel(MeetingQuotation);
	}

	@Override
	public SmerpMeetingQuotation findObjectByQuotationNo(String quotationNo) {
		SmerpMeetingQuotation MeetingQuotation = new SmerpMeetingQuotation();
		MeetingQuotation.setQuotationNo(quotationNo);
		return findObjectByModel(MeetingQuotation);
	}
	/**
	 * 获取所有信息
	 *
	 * @param MeetingQuotation
	 * @return
	 */
	@Override
	public List<SmerpMeetingQuotation> findByModel(SmerpMeetingQuotation MeetingQuotation) {
		// Overwrites any status the caller set on the model with normal status, so cancelled
		// quotations never come back from this method or from the by-sale and by-number helpers
		// built on it.
		MeetingQuotation.setStatus(ErpConstant.STATUS_NORMAL);
		return meetingQuotationMapper.selectByModel(MeetingQuotation);
	}

	/**
	 * 获取详情
	 * @param id 主键
	 * @return
	 */
	@Override
	public SmerpMeetingQuotation findById(Integer id) {
		// A null id returns null without querying; this lookup does not filter by status, so
		// cancelled quotations are returned too.
		if (id == null)
			return null;
		return meetingQuotationMapper.selectByPrimaryKey(id);
	}

	// 企业微信使用
	@Override
	public void submitAuditWeixin(SmerpMeetingQuotation quotation, SmdmUser user, SmerpMeetingSale sale, Integer levelFlag, boolean sendToCc) {
		// Submits on behalf of the given user with a session holding only their id and name; every
		// other session field stays unset when submitAudit uses it.
		UserSession session = new UserSession();
		session.setUserId(user.getId());
		session.setName(user.getName());
		submitAudit(quotation, session, sale, levelFlag, sendToCc);
	}
}
