/*
 * Creates advert agreements for a sale and starts their approval. createAgreementAndProcess loads
 * the sale and its project advert and renders a PDF under a timestamp, which also becomes the
 * agreement number. It then marks the sale's current agreement as exception status, inserts the
 * new agreement, moves the sale to the submitted-for-audit state and calls submitAudit. Lookups by
 * sale see only normal-status rows, so a cancelled agreement no longer turns up in
 * findObjectBySaleId or getAgNoBySaleId. submitAudit either marks the sale approved when no audit
 * config matches, or records an audit detail and sends it through the WeChat service to the
 * approver and any copied users.
 */
package com.melritra.erp.exhibitionArea.project.advert.service.impl;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditConfig;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetail;
import com.melritra.erp.audit.advert.service.SmerpAdvertAuditConfigService;
import com.melritra.erp.audit.advert.service.SmerpAdvertAuditDetailService;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertAgreement;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertAgreementExample;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpAdvertAgreementMapper;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertAgreementService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertDetailService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertPdfService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertService;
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
public class SmerpAdvertAgreementServiceImpl implements SmerpAdvertAgreementService {

	@Autowired
	private SmerpAdvertAgreementMapper agreementMapper;
	@Autowired
	private SmerpAdvertAuditConfigService advertAuditConfigService;
	@Autowired
	private SmerpAdvertAuditDetailService advertAuditDetailService;
	@Autowired
	private SmerpAdvertSaleService advertSaleService;
	@Autowired
	private CompanyWechatService companyWechatService;
	@Autowired
	private SmdmUserService userService;
	@Autowired
	private SmerpProjectAdvertService projectAdvertService;
	@Autowired
	private SmerpAdvertPdfService smerpAdvertPdfService;
	@Autowired
	private SmerpAdvertDetailService advertDetailService;

	/**
	 * Every write here (cancel, insert, sale update and audit detail) runs in one transaction, so
	 * a runtime exception from any step, such as a failed message send, undoes all of them.
	 */
	@Override
    @Transactional
	public void createAgreementAndProcess(SmerpAdvertAgreement advertAgreement,
                                          UserSession session) {
		SmerpAdvertSale sale = advertSaleService.findById(advertAgreement.getSaleId());
		// The sale must exist, because a null sale fails here on getProjectId.
		SmerpProjectAdvert projectAdvert =
                projectAdvertService.findById(sale.getProjectId());
		Date date = new Date();
		// One timestamp feeds both the PDF and the agreement number, so the file and the record
		// carry the same key.
		String timeStamp = DateUtil.toTimeStamp(date);
		String url = smerpAdvertPdfService.createAdvertSalePdf(sale, projectAdvert, timeStamp, 2, null);

		advertAgreement.setAgreementNo(timeStamp);
		advertAgreement.setFileUrl(url);
		advertAgreement.setServiceStates(ErpApiEnum.AgreementStatus.AUDIT.getValue());
		SupplementBasicUtil.supplementBasic(advertAgreement, session);
		// The cancel has to run before the insert. findObjectBySaleId returns only the first
		// normal-status row, so cancelling after the insert could mark the new agreement instead
		// of the old one.
		cancelAdvertAgreement(advertAgreement.getSaleId(), session, "旧版合同");
		createAgreement(advertAgreement);
		// This state can be overwritten right away, because submitAudit sets the approved state
		// when no audit config applies.
		sale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT.getValue());
		advertSaleService.modify(sale);
		// 提交审核
		submitAudit(advertAgreement, session, sale, 1, true);
	}

	@Override
	public void createAgreement(SmerpAdvertAgreement advertAgreement) {
		this.agreementMapper.insertSelective(advertAgreement);
	}

	@Override
	public SmerpAdvertAgreement findObjectByModel(SmerpAdvertAgreement advertAgreement) {
		// When several rows match, the first row in mapper order wins, and null means no match.
		List<SmerpAdvertAgreement> list = this.findByModel(advertAgreement);
		if (CollectionUtils.isEmpty(list)) {
			return null;
		}
		return list.get(0);
	}

	@Override
	public SmerpAdvertAgreement findObjectBySaleId(Integer saleId) {
		SmerpAdvertAgreement advertAgreement = new SmerpAdvertAgreement();
		advertAgreement.setSaleId(saleId);
		return findObjectByModel(advertAgreement);
	}
	@Override
	public List<SmerpAdvertAgreement> findByModel(SmerpAdvertAgreement advertAgreement) {
		// The caller's model is changed in place, and any status it carried is replaced by normal,
		// so this lookup cannot reach cancelled rows.
		advertAgreement.setStatus(ErpConstant.STATUS_NORMAL);
		return agreementMapper.selectByModel(advertAgreement);
	}

	@Override
	public void cancelAdvertAgreement(Integer saleId, UserSession session, String reason) {
		// If the sale has no normal-status agreement, nothing happens. Otherwise only the first
		// one found is marked and given the reason text.
		SmerpAdvertAgreement advertAgreement = findObjectBySaleId(saleId);
		if (ObjectUtils.isNull(advertAgreement)) {
			return;
		}
		advertAgreement.setStatus(ErpConstant.STATUS_EXCEPTION);
		advertAgreement.setRemark(reason);
		SupplementBasicUtil.supplementLastUpdate(advertAgreement, session);
		agreementMapper.updateByPrimaryKey(advertAgreement);
	}

	@Override
	public String createPayPdf(SmerpAdvertSale advertSale, SmerpProjectAdvert projectAdvert, String agreementNo) {
		return null;
	}

	private String createAgreementPdf(SmerpAdvertSale advertSale, SmerpProjectAdvert projectAdvert, String agreementNo) {
		return null;
	}

	/**
	 * The config is matched on project, the level passed in, the discount type worked out from the
	 * sale's content, and audit type 2.
	 */
	@Override
	public void submitAudit(SmerpAdvertAgreement agreement, UserSession session, SmerpAdvertSale sale, Integer levelFlag,
                            boolean sendToCc) {
		// 直组第一个节点
		SmerpAdvertAuditConfig config = new SmerpAdvertAuditConfig();
		config.setProjectId(sale.getProjectId());
		config.setAuditLevel(levelFlag);
		Integer auditDiscountType = advertSaleService.getAuditDiscountTypeBySaleContent(sale);
		config.setAuditDiscountType(auditDiscountType);
		config.setAuditType(2);

		SmerpAdvertAuditConfig auditConfig = advertAuditConfigService.findAuditConfigByModel(config);
		// 没有设置审核，直接修改为审核通过，可销售
		if (ObjectUtils.isNull(auditConfig)) {
			// 修改状态
			sale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
			advertSaleService.modify(sale);
			return;
		}
		// 保存广告上刊审核信息
		SmerpAdvertAuditDetail detail = new SmerpAdvertAuditDetail();
		// The detail takes the agreement's id as its source, so it points at the row inserted just
		// before.
		detail.setSourceId(agreement.getId());
		detail.setType(2);
		detail.setAuditLevel(levelFlag);
		detail.setSaleId(agreement.getSaleId());
		detail.setUserId(auditConfig.getUserId());
		detail.setUserName(auditConfig.getUserName());
		detail.setApplyUser(agreement.getCreateBy());
		detail.setApplyUserId(agreement.getCreateById());
		detail.setAuditContent(advertSaleService.installAuditContent(sale));
		SupplementBasicUtil.supplementBasic(detail, session);
		advertAuditDetailService.createAdvertAuditDetail(detail);
		// 发送微信
		SmdmUser user = userService.findSmdmUserById(auditConfig.getUserId());

		// The id of the newly created detail is passed along with the approver, so the message
		// refers to this audit record.
		companyWechatService.bulidAndSendAdvertAgreement(user, sale, agreement, agreement.getCreateBy(), detail.getId(),
                "");
		if (sendToCc) {
			// 发送抄送人
			String ccIds = auditConfig.getCcIds();// 抄送人id
			if (StringUtil.isNotBlank(ccIds)) {
				// ccIds must be comma-separated integers with no spaces. With "3, 5", the entry "
				// 5" makes Integer.valueOf throw NumberFormatException.
				String[] split = ccIds.split(",");
				for (int i = 0; i < split.length; i++) {
					Integer id = Integer.valueOf(split[i]);
					// The approver is skipped because they already got a message. Duplicate ids
					// are not skipped, so with "4,7,4" and approver 7, user 4 gets two messages.
					if (id.equals(user.getId())) {
						continue;
					}
					SmdmUser smdmUser = userService.findSmdmUserById(id);
					companyWechatService.bulidAndSendAdvertAgreement(smdmUser, sale, agreement, agreement.getCreateBy(),
							detail.getId(), "");
				}
			}
		}
	}

	@Override
	public void submitAuditWeixin(SmerpAdvertAgreement agreement, SmdmUser user, SmerpAdvertSale sale, Integer levelFlag,
                                  boolean sendToCc) {
		// The session carries only the user's id and name, which lets the audit path run for a
		// WeChat user without a login session. Other session fields keep their defaults.
		UserSession session = new UserSession();
		session.setUserId(user.getId());
		session.setName(user.getName());
		submitAudit(agreement, session, sale, levelFlag, sendToCc);
	}

	@Override
	public void modify(SmerpAdvertAgreement advertAgreement) {
		// A null agreement or a missing id is a silent no-op. With the selective update, fields
		// left null are not written.
		if(advertAgreement==null||advertAgreement.getId()==null) {
			return;
		}
		agreementMapper.updateByPrimaryKeySelective(advertAgreement);
	}

	@Override
	public SmerpAdvertAgreement findById(Integer id) {
		if(id==null) {
			return null;
		}
		return agreementMapper.selectByPrimaryKey(id);
	}

	@Override
	public String getAgNoBySaleId(Integer saleId) {
		SmerpAdvertAgreementExample example = new SmerpAdvertAgreementExample();
		SmerpAdvertAgreementExample.Criteria criteria = example.createCriteria();
		criteria.andSaleIdEqualTo(saleId);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		// Like findObjectBySaleId, only normal-status agreements are returned.
		List<SmerpAdvertAgreement> smerpAdvertAgreements = agreementMapper.selectByExample(example);
		// If several normal agreements exist, the first one's number is returned. If there are
		// none, the result is null.
		if (ArrayUtil.isNotEmpty(smerpAdvertAgreements)) {
			SmerpAdvertAgreement smerpAdvertAgreement = smerpAdvertAgreements.get(0);
			return smerpAdvertAgreement.getAgreementNo();
		}
		return null;
	}

}
