/*
 * Records and processes multi-level audit entries for meeting quotations (type 1) and meeting
 * agreements (type 2), each entry keyed by source id, type, audit level and assigned user. Lookups
 * fill a model object and hand it to the extend mapper, most of them forcing the normal status
 * first. An audit call resolves the acting user from a session or a Weixin number, stores the
 * decision on the entry, then loads the linked sale and the project's audit config for that level.
 * A reject result (2) marks sale and document rejected, while an approval either finishes the
 * audit when no higher level is configured or submits the next level. Every outcome notifies the
 * creator, the users of lower levels, and the config's cc users not already notified.
 */
package com.melritra.erp.audit.meeting.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditConfig;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditDetail;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditDetailExample;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditDetailExtend;
import com.melritra.erp.audit.meeting.dao.SmerpMeetingAuditDetailExtendMapper;
import com.melritra.erp.audit.meeting.dao.SmerpMeetingAuditDetailMapper;
import com.melritra.erp.audit.meeting.service.SmerpMeetingAuditConfigService;
import com.melritra.erp.audit.meeting.service.SmerpMeetingAuditDetailService;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingAgreement;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingQuotation;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetail;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingAgreementService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingQuotationService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingRoomDetailService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingSaleService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.wechat.service.CompanyWechatService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean whose collaborators are all field-injected; writes go through the plain
 * mapper while filtered reads go through the extend mapper's selectByModel.
 */
@Service
public class SmerpMeetingAuditDetailServiceImpl implements SmerpMeetingAuditDetailService {

    /**
     * Handles inserts, primary-key and example-based updates, and example selects on the audit
     * entry table.
     */
    @Autowired
    private SmerpMeetingAuditDetailMapper meetingAuditDetailMapper;

    /**
     * Serves model-based reads returning the extended entry type, filtering on whichever fields
     * the model has set.
     */
    @Autowired
    private SmerpMeetingAuditDetailExtendMapper meetingAuditDetailExtendMapper;

    /**
     * Supplies the audit config for a project, level, audit type and discount type, plus the
     * configs below and above a level and the users assigned to them.
     */
    @Autowired
    private SmerpMeetingAuditConfigService meetingAuditConfigService;
    @Autowired
    private SmerpMeetingQuotationService meetingQuotationService;
    @Autowired
    private SmerpMeetingAgreementService meetingAgreementService;

    @Autowired
    private SmerpMeetingSaleService meetingSaleService;

    @Autowired
    private SmdmUserService userService;

    @Autowired
    private CompanyWechatService companyWechatService;

    /**
     * Used only when an agreement is rejected, to update the room details parsed from the sale
     * content.
     */
    @Autowired
    private SmerpMeetingRoomDetailService meetingDetailService;

    @Override
    public boolean createMeetingAuditDetail(SmerpMeetingAuditDetail meetingAuditDetail) {
        // A null entry is refused with false; otherwise the method returns true without checking
        // the insert count.
        if (ObjectUtils.isNull(meetingAuditDetail)) {
            return false;
        }
        // Status is forced to normal so rows created here are visible to findByModel, which
        // filters on that status.
        meetingAuditDetail.setStatus(ErpConstant.STATUS_NORMAL);
        // The selective insert writes only non-null fields, leaving the others to their column
        // defaults.
        meetingAuditDetailMapper.insertSelective(meetingAuditDetail);

        return true;
    }

    @Override
    public List<SmerpMeetingAuditDetailExtend> findQuotationDetailAuditBySaleId(Integer saleId) {
        // The quotation is resolved first because audit entries are keyed by quotation id, not
        // sale id.
        SmerpMeetingQuotation quotation = this.meetingQuotationService.findObjectBySaleId(saleId);
        // With no quotation an empty list is returned, whereas the agreement variant below returns
        // null for the same case.
        if (ObjectUtils.isNull(quotation)) {
            return new ArrayList<>();
        }
        // Type 1 selects quotation entries; all levels with normal status come back.
        List<SmerpMeetingAuditDetailExtend> details = findBySourceId(quotation.getId(), 1);
        return details;
    }

    @Override
    public List<SmerpMeetingAuditDetailExtend> findAgreementDetailBySaleId(Integer saleId) {
        SmerpMeetingAgreement agreement = this.meetingAgreementService.findObjectBySaleId(saleId);
        if (ObjectUtils.isNull(agreement)) {
            return null;
        }
        // Type 2 selects agreement entries.
        List<SmerpMeetingAuditDetailExtend> details = findBySourceId(agreement.getId(), 2);
        return details;
    }

    @Override
    public List<SmerpMeetingAuditDetailExtend> findAllAgreementDetailBySourceId(Integer sourceId) {
        // Unlike findBySourceId, the model gets no status, so entries of every status for this
        // agreement are returned.
        SmerpMeetingAuditDetailExtend detail = new SmerpMeetingAuditDetailExtend();
        detail.setSourceId(sourceId);
        detail.setType(2);
        List<SmerpMeetingAuditDetailExtend> details = meetingAuditDetailExtendMapper.selectByModel(detail);
        return details;
    }

    @Override
    public List<SmerpMeetingAuditDetailExtend> findAllQuotationDetailBySourceId(Integer sourceId) {
        SmerpMeetingAuditDetailExtend detail = new SmerpMeetingAuditDetailExtend();
        detail.setSourceId(sourceId);
        // Same as the agreement variant but with type 1; no status filter is applied here either.
        detail.setType(1);
        List<SmerpMeetingAuditDetailExtend> details = meetingAuditDetailExtendMapper.selectByModel(detail);
        return details;
    }

    @Override
    public SmerpMeetingAuditDetail findQuotationAuditBySaleId(Integer saleId) {
        SmerpMeetingQuotation quotation = this.meetingQuotationService.findObjectBySaleId(saleId);
        if (ObjectUtils.isNull(quotation)) {
            return null;
        }

        SmerpMeetingAuditDetailExtend detail = new SmerpMeetingAuditDetailExtend();
        detail.setSourceId(quotation.getId());
        detail.setType(1);
        // Level 1 picks the first-level entry; if several rows match, findObjectByModel keeps the
        // first one the mapper returns.
        detail.setAuditLevel(1);
        detail = this.findObjectByModel(detail);
        return detail;
    }

    @Override
    public boolean modifyMeetingAuditDetail(SmerpMeetingAuditDetail detail) {
        // Every row matching source id, user id, type and level receives the non-null fields of
        // detail, so the caller must fill those four keys; commonAuditQuotation treats a false
        // result as a refused audit.
        SmerpMeetingAuditDetailExample example = new SmerpMeetingAuditDetailExample();
        SmerpMeetingAuditDetailExample.Criteria criteria = example.createCriteria();
        criteria.andSourceIdEqualTo(detail.getSourceId());
        criteria.andUserIdEqualTo(detail.getUserId());
        criteria.andTypeEqualTo(detail.getType());
        criteria.andAuditLevelEqualTo(detail.getAuditLevel());
        int count = meetingAuditDetailMapper.updateByExampleSelective(detail, example);
        // Several rows may match, so count can exceed one; any positive count counts as success.
        return count > 0 ? true : false;
    }

    @Override
    public List<SmerpMeetingAuditDetailExtend> findBySourceId(Integer sourceId, Integer type) {
        SmerpMeetingAuditDetailExtend detail = new SmerpMeetingAuditDetailExtend();
        detail.setSourceId(sourceId);
        detail.setType(type);
        // Delegates to findByModel, which adds the normal-status filter.
        return findByModel(detail);
    }

    @Override
    public SmerpMeetingAuditDetailExtend findObjectByModel(SmerpMeetingAuditDetailExtend meetingAuditDetail) {
        // Returns the first match in mapper order, or null when nothing matches or the model
        // itself is null.
        List<SmerpMeetingAuditDetailExtend> list = findByModel(meetingAuditDetail);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public List<SmerpMeetingAuditDetailExtend> findByModel(SmerpMeetingAuditDetailExtend meetingAuditDetail) {
        if (ObjectUtils.isNull(meetingAuditDetail)) {
            return null;
        }
        // The status is set on the caller's object, so a model passed in is changed by this call.
        meetingAuditDetail.setStatus(ErpConstant.STATUS_NORMAL);
        return meetingAuditDetailExtendMapper.selectByModel(meetingAuditDetail);
    }

    @Override
    public void modify(SmerpMeetingAuditDetail detail) {
        // Without an id there is no row to target, so the call does nothing.
        if (detail == null || detail.getId() == null) {
            return;
        }
        // Only non-null fields are written; fields left null on detail keep their stored values.
        meetingAuditDetailMapper.updateByPrimaryKeySelective(detail);
    }

    @Override
    public SmerpMeetingAuditDetail findById(Integer id) {
        if (id == null) {
            return null;
        }
        return meetingAuditDetailMapper.selectByPrimaryKey(id);
    }

    @Override
    @Transactional
    public boolean auditAgreement(SmerpMeetingAuditDetail meetingAuditDetail, UserSession session) {
        // The session's user id must resolve to a user, otherwise false is returned before any
        // audit work.
        SmdmUser user = userService.findSmdmUserById(session.getUserId());
        if (user == null) {
            return false;
        }
        boolean result = commonAuditAgreement(meetingAuditDetail, user);
        return result;
    }

    @Override
    @Transactional
    public boolean weixinAuditAgreement(SmerpMeetingAuditDetail meetingAuditDetail, String weixinNo) {
        // Same flow as auditAgreement, but the acting user is found by Weixin number.
        SmdmUser user = userService.queryWeixinObject(weixinNo);
        if (user == null) {
            return false;
        }
        boolean result = commonAuditAgreement(meetingAuditDetail, user);
        return result;
    }


    /**
     * 签约审核
     *
     * @param meetingAuditDetail
     * @param user
     * @return
     */
    @Transactional
    private boolean commonAuditAgreement(SmerpMeetingAuditDetail meetingAuditDetail, SmdmUser user) {

        // The entry's source id is the agreement id; a missing agreement or sale ends with false
        // before anything is written.
        SmerpMeetingAgreement MeetingAgreement = meetingAgreementService.findById(meetingAuditDetail.getSourceId());
        if (ObjectUtils.isNull(MeetingAgreement)) {
            return false;
        }
        // The creator is loaded up front because every outcome notifies them.
        SmdmUser createUser = userService.findSmdmUserById(MeetingAgreement.getCreateById());

        SmerpMeetingSale MeetingSale = meetingSaleService.findById(MeetingAgreement.getSaleId());
        if (ObjectUtils.isNull(MeetingSale)) {
            return false;
        }

        // The config is chosen by the sale's project, the entry's level, audit type 2 and a
        // discount type derived from the sale content, so the same level can map to different
        // configs for different sales.
        SmerpMeetingAuditConfig config = new SmerpMeetingAuditConfig();
        config.setProjectId(MeetingSale.getProjectId());
        config.setAuditLevel(meetingAuditDetail.getAuditLevel());
        config.setAuditType(2);
        Integer auditDiscountType = meetingSaleService.getAuditDiscountTypeBySaleContent(MeetingSale);
        config.setAuditDiscountType(auditDiscountType);
        SmerpMeetingAuditConfig auditConfig = meetingAuditConfigService.findAuditConfigByModel(config);
        if (ObjectUtils.isNull(auditConfig)) {
            return false;
        }
        // Users of configs below the current level have already taken part, so they are told the
        // result and kept out of the cc list.
        List<SmerpMeetingAuditConfig> auditConfigs = meetingAuditConfigService.findLessThanLevelConfigsByModel(auditConfig);
        List<SmdmUser> lessThanUserList = meetingAuditConfigService.findUsersByConfigs(auditConfigs);

        // userIds collects everyone already notified, and sendMsgToCc skips these ids; it starts
        // as an empty list so the later add calls work when no lower level exists.
        List<Integer> userIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(lessThanUserList)) {
            userIds = lessThanUserList.stream().map(v -> v.getId()).collect(Collectors.toList());
        }
        // The stored entry must belong to the acting user and match the claimed agreement, type 2
        // and level; the check runs before the update, so a decision is only recorded on the
        // caller's own entry at that level.
        SmerpMeetingAuditDetail existDetail = this.findById(meetingAuditDetail.getId());
        if (existDetail == null || !Objects.equals(existDetail.getUserId(), user.getId())
                || !Objects.equals(existDetail.getSourceId(), meetingAuditDetail.getSourceId())
                || !Objects.equals(existDetail.getType(), 2)
                || !Objects.equals(existDetail.getAuditLevel(), meetingAuditDetail.getAuditLevel())) {
            return false;
        }
        // After the check this equals the stored owner, so the selective update by primary key
        // keeps it unchanged.
        meetingAuditDetail.setUserId(user.getId());
        //更新审核明细表
        SupplementBasicUtil.supplementLastUpdate(meetingAuditDetail, user);
        modify(meetingAuditDetail);

        // Result 2 is the reject branch; any other value is handled as an approval.
        if (meetingAuditDetail.getAuditResult() == 2) {
            //审核失败
            String saleContent = MeetingSale.getSaleContent();
            // The sale content holds room details as JSON; on rejection those rooms go to
            // batchUpdateStatus before the sale and agreement states change.
            List<SmerpMeetingRoomDetail> list = JSONArray.parseArray(saleContent, SmerpMeetingRoomDetail.class);
            this.meetingDetailService.batchUpdateStatus(list);
            MeetingSale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_REJECT.getValue());
            MeetingAgreement.setServiceStates(ErpApiEnum.AgreementStatus.UDIT_REJECT.getValue());

            SupplementBasicUtil.supplementLastUpdate(MeetingAgreement, user);
            SupplementBasicUtil.supplementLastUpdate(MeetingSale, user);
            meetingAgreementService.modify(MeetingAgreement);
            meetingSaleService.modify(MeetingSale);
            // Terminal outcomes pass null as the level argument, while the forwarding branch below
            // passes the next level number.
            companyWechatService.bulidAndSendMeetingAgreementAuditResult(createUser, MeetingSale, MeetingAgreement, meetingAuditDetail, null);
            companyWechatService.bulidAndSendMeetingAgreementAuditResultForUsers(lessThanUserList, MeetingSale, MeetingAgreement, meetingAuditDetail, null);
            // Creator and lower-level users are excluded from cc, but the acting auditor is not;
            // with lower users [5], creator 7 and ccIds "5,7,9", only user 9 gets a cc.
            userIds.add(createUser.getId());
            sendMsgToCc(meetingAuditDetail, MeetingAgreement, MeetingSale, auditConfig, userIds);
            return true;
        }
        // An empty list of higher-level configs means this level is the last, so approval
        // completes the audit.
        List<SmerpMeetingAuditConfig> moerThanConfigList = meetingAuditConfigService.findMoreThanLevelConfigsByModel(auditConfig);
        if (CollectionUtils.isEmpty(moerThanConfigList)) {
            // Sale and agreement both move to success states, each stamped with the acting user as
            // last updater before saving.
            MeetingSale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());

            SupplementBasicUtil.supplementLastUpdate(MeetingSale, user);
            meetingSaleService.modify(MeetingSale);

            MeetingAgreement.setServiceStates(ErpApiEnum.AgreementStatus.AUDIT_SUCESS.getValue());

            SupplementBasicUtil.supplementLastUpdate(MeetingAgreement, user);
            meetingAgreementService.modify(MeetingAgreement);

            companyWechatService.bulidAndSendMeetingAgreementAuditResult(createUser, MeetingSale, MeetingAgreement, meetingAuditDetail, null);
            companyWechatService.bulidAndSendMeetingAgreementAuditResultForUsers(lessThanUserList, MeetingSale, MeetingAgreement, meetingAuditDetail, null);

            userIds.add(createUser.getId());
            sendMsgToCc(meetingAuditDetail, MeetingAgreement, MeetingSale, auditConfig, userIds);
            return true;
        } else {
            // With higher configs the next level is submitted, e.g. approving level 2 creates the
            // level 3 audit, and the creator and lower-level users are sent that next level
            // number.
            meetingAgreementService.submitAuditWeixin(MeetingAgreement, user, MeetingSale, (auditConfig.getAuditLevel() + 1), false);
            companyWechatService.bulidAndSendMeetingAgreementAuditResult(createUser, MeetingSale, MeetingAgreement, meetingAuditDetail, auditConfig.getAuditLevel() + 1);
            companyWechatService.bulidAndSendMeetingAgreementAuditResultForUsers(lessThanUserList, MeetingSale, MeetingAgreement, meetingAuditDetail, auditConfig.getAuditLevel() + 1);
            userIds.add(createUser.getId());
            // In this branch the acting auditor is also excluded from cc, unlike in the terminal
            // branches.
            userIds.add(user.getId());
            sendMsgToCc(meetingAuditDetail, MeetingAgreement, MeetingSale, auditConfig, userIds);
            return true;
        }


    }

    /**
     * 抄送
     *
     * @param meetingAuditDetail
     * @param MeetingAgreement
     * @param MeetingSale
     * @param auditConfig
     * @param userIds
     */
    private void sendMsgToCc(SmerpMeetingAuditDetail meetingAuditDetail, SmerpMeetingAgreement MeetingAgreement, SmerpMeetingSale MeetingSale, SmerpMeetingAuditConfig auditConfig, List<Integer> userIds) {
        // ccIds is a comma-separated list of user ids on the config, and blank means no cc; each
        // part goes through Integer.valueOf, so a non-numeric or space-padded part throws
        // NumberFormatException.
        String ccIds = auditConfig.getCcIds();
        if (StringUtil.isNotBlank(ccIds)) {
            String[] split = ccIds.split(",");
            for (int i = 0; i < split.length; i++) {
                Integer id = Integer.valueOf(split[i]);
                // userIds is not updated in the loop, so an id listed twice in ccIds is messaged
                // once per occurrence.
                if (!userIds.contains(id)) {
                    // The cc user gets the same agreement result message, with no next level.
                    SmdmUser smdmUser = userService.findSmdmUserById(id);
                    companyWechatService.bulidAndSendMeetingAgreementAuditResult(smdmUser, MeetingSale, MeetingAgreement, meetingAuditDetail, null);
                }
            }
        }
    }

    @Override
    @Transactional
    public boolean weixinAuditQuotation(SmerpMeetingAuditDetail meetingAuditDetail, String weixinNo) {
        SmdmUser user = userService.queryWeixinObject(weixinNo);
        if (user == null) {
            return false;
        }
        // Same flow as auditQuotation, but the acting user is found by Weixin number.
        boolean result = commonAuditQuotation(meetingAuditDetail, user);
        return result;
    }

    @Override
    @Transactional
    public boolean auditQuotation(SmerpMeetingAuditDetail meetingAuditDetail, UserSession session) {
        // The session's user id must resolve to a user, otherwise false is returned with nothing
        // written.
        SmdmUser user = userService.findSmdmUserById(session.getUserId());
        if (user == null) {
            return false;
        }
        boolean result = commonAuditQuotation(meetingAuditDetail, user);
        return result;
    }


    /**
     * 报价审核
     * @param meetingAuditDetail
     * @param user
     * @return
     */
    private boolean commonAuditQuotation(SmerpMeetingAuditDetail meetingAuditDetail, SmdmUser user) {
        //更新审核明细
        SupplementBasicUtil.supplementLastUpdate(meetingAuditDetail, user);
        // Unlike the agreement flow, the decision is written first and the update doubles as the
        // ownership check, matching on the user id already on meetingAuditDetail; false means no
        // such entry and stops here.
        boolean result = modifyMeetingAuditDetail(meetingAuditDetail);
        if (!result) {
            return result;
        }
        // The entry's source id is the quotation id, and the sale is reached through the
        // quotation.
        SmerpMeetingQuotation quotation = meetingQuotationService.findById(meetingAuditDetail.getSourceId());
        SmdmUser createUser = userService.findSmdmUserById(quotation.getCreateById());
        SmerpMeetingSale sale = meetingSaleService.findById(quotation.getSaleId());
        SmerpMeetingAuditConfig config = new SmerpMeetingAuditConfig();
        config.setProjectId(sale.getProjectId());
        config.setAuditLevel(meetingAuditDetail.getAuditLevel());
        // Audit type 1 selects quotation configs.
        config.setAuditType(1);
        config.setAuditDiscountType(meetingSaleService.getAuditDiscountTypeBySaleContent(sale));
        //获取审核配置
        SmerpMeetingAuditConfig auditConfig = meetingAuditConfigService.findAuditConfigByModel(config);
        if (ObjectUtils.isNull(auditConfig)) {
            // Because the entry was already updated, a missing config marks the current
            // transaction rollback-only so that update is undone; this needs an active
            // transaction, which the @Transactional public callers start.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return false;
        }
        // Lower-level users receive the result and are excluded from cc, as in the agreement flow.
        List<SmerpMeetingAuditConfig> auditConfigs = meetingAuditConfigService.findLessThanLevelConfigsByModel(auditConfig);
        List<SmdmUser> lessThanUserList = meetingAuditConfigService.findUsersByConfigs(auditConfigs);

        List<Integer> userIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(lessThanUserList)) {
            userIds = lessThanUserList.stream().map(v -> v.getId()).collect(Collectors.toList());
        }

        // Reject: quotation and sale get rejection states, then the creator, lower-level users and
        // remaining cc users are notified.
        if (meetingAuditDetail.getAuditResult() == 2) {//审核失败
            sale.setServiceStates(ErpApiEnum.SaleStatus.QUOTATION_AUDIT_REJECT.getValue());
            quotation.setServiceStates(ErpApiEnum.QuotationStatus.AUDIT_REJECT.getValue());
            SupplementBasicUtil.supplementLastUpdate(quotation, user);
            meetingQuotationService.modify(quotation);

            SupplementBasicUtil.supplementLastUpdate(sale, user);
            meetingSaleService.modify(sale);

            companyWechatService.bulidAndSendMeetingQuotationAuditResult(
                    createUser, sale, quotation, meetingAuditDetail, null);
            companyWechatService.bulidAndSendMeetingQuotationAuditResultForUsers(
                    lessThanUserList, sale, quotation, meetingAuditDetail, null);
            userIds.add(createUser.getId());
            sendMsgToCC(meetingAuditDetail, quotation, sale, auditConfig, userIds);
            return true;
        }
        List<SmerpMeetingAuditConfig> moerThanConfigList =
                meetingAuditConfigService.findMoreThanLevelConfigsByModel(auditConfig);
        // No higher level is configured, so approval is final and both records move to success
        // states.
        if (CollectionUtils.isEmpty(moerThanConfigList)) {//不存在更高级别审核配置
            sale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_QUOTATION_AUDIT_SCUESS.getValue());
            SupplementBasicUtil.supplementLastUpdate(sale, user);
            meetingSaleService.modify(sale);

            quotation.setServiceStates(ErpApiEnum.QuotationStatus.AUDIT_SUCESS.getValue());

            SupplementBasicUtil.supplementLastUpdate(quotation, user);
            meetingQuotationService.modify(quotation);
            companyWechatService.bulidAndSendMeetingQuotationAuditResult(
                    createUser, sale, quotation, meetingAuditDetail, null);
            companyWechatService.bulidAndSendMeetingQuotationAuditResultForUsers(
                    lessThanUserList, sale, quotation, meetingAuditDetail, null);
            userIds.add(createUser.getId());
            sendMsgToCC(meetingAuditDetail, quotation, sale, auditConfig, userIds);
            return true;
        } else {//创建下一级审核
            // Otherwise the level at current level + 1 is submitted, e.g. approving level 1 opens
            // level 2, and notifications carry that number.
            meetingQuotationService.submitAuditWeixin(
                    quotation, user, sale, (auditConfig.getAuditLevel() + 1), false);
            companyWechatService.bulidAndSendMeetingQuotationAuditResult(
                    createUser, sale, quotation, meetingAuditDetail, auditConfig.getAuditLevel() + 1);

            companyWechatService.bulidAndSendMeetingQuotationAuditResultForUsers(
                    lessThanUserList, sale, quotation, meetingAuditDetail, auditConfig.getAuditLevel() + 1);

            userIds.add(createUser.getId());
            // The acting auditor is excluded from cc only when the audit moves on.
            userIds.add(user.getId());
            sendMsgToCC(meetingAuditDetail, quotation, sale, auditConfig, userIds);
        }
        // Both the final-approval and forwarding paths end with true.
        return true;
    }


    /**
     * 发送抄送消息
     *
     * @param meetingAuditDetail
     * @param quotation
     * @param auditConfig
     * @param ids
     */
    private void sendMsgToCC(SmerpMeetingAuditDetail meetingAuditDetail, SmerpMeetingQuotation quotation, SmerpMeetingSale sale, SmerpMeetingAuditConfig auditConfig, List<Integer> ids) {
        // Same cc rule as sendMsgToCc but with quotation messages; blank ccIds returns at once.
        String ccIds = auditConfig.getCcIds();
        if (!StringUtil.isNotBlank(ccIds)) {
            return;
        }
        String[] split = ccIds.split(",");
        // A string made only of commas splits to an empty array, which this check skips.
        if (ArrayUtil.isNotEmpty(split)) {
            for (int i = 0; i < split.length; i++) {
                // A non-numeric or space-padded part throws NumberFormatException from
                // Integer.valueOf.
                Integer id = Integer.valueOf(split[i]);
                if (ids.contains(id)) {
                    continue;
                }
                // Each remaining cc user gets the quotation result with no next level.
                SmdmUser smdmUser = userService.findSmdmUserById(id);
                companyWechatService.bulidAndSendMeetingQuotationAuditResult(smdmUser, sale, quotation, meetingAuditDetail, null);


            }
        }


    }


    /**
     * 通过销售id获取签约审核结果
     *
     * @param saleId
     * @return
     */
    @Override
    public SmerpMeetingAuditDetailExtend findAgreementAuditBySaleId(Integer saleId) {
        // Loads the sale's agreement; its id is the source id of the type 2, level 1 entry
        // returned, or null when no agreement exists.
        SmerpMeetingAgreement quotation =
                this.meetingAgreementService.findObjectBySaleId(saleId);
        if (ObjectUtils.isNull(quotation)) {
            return null;
        }
        SmerpMeetingAuditDetailExtend detail = new SmerpMeetingAuditDetailExtend();
        detail.setSourceId(quotation.getId());
        detail.setType(2);
        detail.setAuditLevel(1);
        detail = this.findObjectByModel(detail);
        return detail;
    }

    @Override
    public PageInfo<SmerpMeetingAuditDetailExtend> selectPageByPageParam(SmerpMeetingAuditDetailExtend detail) {

        // PageHelper.startPage applies to the next query run on this thread, so it must stay
        // directly before selectByModel; PageInfo then reads the totals from the returned list.
        PageHelper.startPage(detail.getPageNum(), detail.getPageSize());
        // No status is forced here, so the caller's model decides which statuses are included.
        List<SmerpMeetingAuditDetailExtend> list = meetingAuditDetailExtendMapper.selectByModel(detail);
        PageInfo<SmerpMeetingAuditDetailExtend> page = new PageInfo<>(list);
        return page;

    }

    /**
     * 根据签约id以及审核id查询明细
     *
     * @param agreementId
     * @param meetingAuditId
     * @return
     */
    @Override
    public List<SmerpMeetingAuditDetail> listBySourceIdAndId(Integer agreementId, Integer meetingAuditId) {
        SmerpMeetingAuditDetailExample example = new SmerpMeetingAuditDetailExample();
        SmerpMeetingAuditDetailExample.Criteria criteria = example.createCriteria();
        criteria.andSourceIdEqualTo(agreementId);
        // Both conditions must hold; since id is the key findById uses, at most one row comes
        // back, and only when its source id equals agreementId.
        criteria.andIdEqualTo(meetingAuditId);
        return this.meetingAuditDetailMapper.selectByExample(example);
    }
}
