/*
 * Records and processes multi-level audits of advertising quotations (type 1) and agency
 * agreements (type 2), one detail row per source document, audit level and assigned user. Read
 * methods build a model from source id, type and level, and most route through findByModel, which
 * forces the normal status. An audit first resolves the acting user from a session or a WeChat
 * number. It then updates that user's detail row and loads the audit config for the project, level
 * and discount type. Finally it either rejects, completes at the last level, or submits to the
 * next level, then notifies the creator, lower-level auditors and cc users.
 */
package com.melritra.erp.audit.advert.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditConfig;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetail;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetailExample;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetailExtend;
import com.melritra.erp.audit.advert.dao.SmerpAdvertAuditDetailExtendMapper;
import com.melritra.erp.audit.advert.dao.SmerpAdvertAuditDetailMapper;
import com.melritra.erp.audit.advert.service.SmerpAdvertAuditConfigService;
import com.melritra.erp.audit.advert.service.SmerpAdvertAuditDetailService;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertAgreement;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetailExtend;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertQuotation;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertAgreementService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertDetailService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertQuotationService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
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
 * Spring singleton whose fields are only injected collaborators, so no per-call state is kept on
 * the instance and concurrent audits share nothing here.
 */
@Service
public class SmerpAdvertAuditDetailServiceImpl implements SmerpAdvertAuditDetailService {
    /**
     * Generated mapper used for inserts, primary-key reads and updates, and example-based queries;
     * the extend mapper below serves the model-based reads that return the extended view.
     */
    @Autowired
    private SmerpAdvertAuditDetailMapper advertAuditDetailMapper;
    @Autowired
    private SmerpAdvertAuditDetailExtendMapper advertAuditDetailExtendMapper;
    /**
     * Supplies the per-project, per-level audit configs, the configs below or above a level, and
     * the users bound to a set of configs.
     */
    @Autowired
    private SmerpAdvertAuditConfigService advertAuditConfigService;
    @Autowired
    private SmerpAdvertQuotationService advertQuotationService;
    @Autowired
    private SmerpAdvertAgreementService advertAgreementService;
    @Autowired
    private SmerpAdvertSaleService advertSaleService;
    @Autowired
    private SmdmUserService userService;
    @Autowired
    private CompanyWechatService companyWechatService;
    /**
     * Used only on agreement rejection, to hand back the advert counts held by the sale's content.
     */
    @Autowired
    private SmerpAdvertDetailService advertDetailService;

    /**
     * A null argument returns false with no insert; otherwise the status is forced to normal so
     * the row is visible to findByModel, and insertSelective writes only the non-null fields.
     */
    @Override
    public boolean createAdvertAuditDetail(SmerpAdvertAuditDetail AdvertAuditDetail) {
        if (ObjectUtils.isNull(AdvertAuditDetail)) {
            return false;
        }
        AdvertAuditDetail.setStatus(ErpConstant.STATUS_NORMAL);
        advertAuditDetailMapper.insertSelective(AdvertAuditDetail);
        return true;
    }

    /**
     * Returns every type 1 detail of the sale's quotation at all levels, normal status only; null,
     * not an empty list, when the sale has no quotation.
     */
    @Override
    public List<SmerpAdvertAuditDetailExtend> findQuotationDetailAuditBySaleId(Integer saleId) {
        SmerpAdvertQuotation quotation = advertQuotationService.findObjectBySaleId(saleId);
        if (ObjectUtils.isNull(quotation)) {
            return null;
        }
        // 查询这个报价单审核的详细信息
        List<SmerpAdvertAuditDetailExtend> details = findBySourceId(quotation.getId(), 1);
        return details;
    }

    /**
     * Same as the quotation lookup but for the sale's agreement with type 2; null when no
     * agreement exists for the sale.
     */
    @Override
    public List<SmerpAdvertAuditDetailExtend> findAgreementDetailBySaleId(Integer saleId) {
        SmerpAdvertAgreement agreement = advertAgreementService.findObjectBySaleId(saleId);

        if (ObjectUtils.isNull(agreement)) {
            return null;
        }

        List<SmerpAdvertAuditDetailExtend> details = findBySourceId(agreement.getId(), 2);

        return details;
    }

    /**
     * Unlike findBySourceId this calls the extend mapper directly, so no status is set and rows of
     * any status are returned.
     */
    @Override
    public List<SmerpAdvertAuditDetailExtend> findAllAgreementDetailBySourceId(Integer sourceId) {
        SmerpAdvertAuditDetailExtend detail = new SmerpAdvertAuditDetailExtend();
        detail.setSourceId(sourceId);
        detail.setType(2);
        List<SmerpAdvertAuditDetailExtend> details = advertAuditDetailExtendMapper.selectByModel(detail);
        return details;
    }


    /**
     * Type 1 twin of the method above; status is again left unset, so rows of every status come
     * back.
     */
    @Override
    public List<SmerpAdvertAuditDetailExtend> findAllQuotationDetailBySourceId(Integer sourceId) {
        SmerpAdvertAuditDetailExtend detail = new SmerpAdvertAuditDetailExtend();
        detail.setSourceId(sourceId);
        detail.setType(1);
        List<SmerpAdvertAuditDetailExtend> details = advertAuditDetailExtendMapper.selectByModel(detail);
        return details;
    }

    /**
     * Returns only the first-level detail of the sale's quotation; if several level 1 rows match,
     * findObjectByModel keeps the first one the mapper returns.
     */
    @Override
    public SmerpAdvertAuditDetailExtend findQuotationAuditBySaleId(Integer saleId) {
        SmerpAdvertQuotation quotation = advertQuotationService.findObjectBySaleId(saleId);
        if (ObjectUtils.isNull(quotation)) {
            return null;
        }

        SmerpAdvertAuditDetailExtend detail = new SmerpAdvertAuditDetailExtend();
        detail.setSourceId(quotation.getId());
        detail.setType(1);
        detail.setAuditLevel(1);
        detail = findObjectByModel(detail);
        return detail;
    }


    /**
     * Updates by the composite of source id, user id, type and audit level rather than by id,
     * writing only non-null fields. The count is zero when this user holds no row at that level,
     * so callers get false.
     */
    @Override
    public boolean modifyAdvertAuditDetail(SmerpAdvertAuditDetail detail) {
        SmerpAdvertAuditDetailExample example = new SmerpAdvertAuditDetailExample();
        SmerpAdvertAuditDetailExample.Criteria criteria = example.createCriteria();
        criteria.andSourceIdEqualTo(detail.getSourceId());
        criteria.andUserIdEqualTo(detail.getUserId());
        criteria.andTypeEqualTo(detail.getType());
        criteria.andAuditLevelEqualTo(detail.getAuditLevel());

        int count = advertAuditDetailMapper.updateByExampleSelective(detail, example);
        return count > 0;
    }

    /**
     * Goes through findByModel, so only normal-status rows are returned.
     */
    @Override
    public List<SmerpAdvertAuditDetailExtend> findBySourceId(Integer sourceId, Integer type) {
        SmerpAdvertAuditDetailExtend detail = new SmerpAdvertAuditDetailExtend();
        detail.setSourceId(sourceId);
        detail.setType(type);
        return findByModel(detail);
    }

    /**
     * Null when the list is null or empty; otherwise the first element, in whatever order the
     * mapper returns.
     */
    @Override
    public SmerpAdvertAuditDetailExtend findObjectByModel(SmerpAdvertAuditDetailExtend AdvertAuditDetail) {
        List<SmerpAdvertAuditDetailExtend> list = findByModel(AdvertAuditDetail);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Mutates the caller's model: any status it carried is overwritten with the normal status
     * before the query. A null model yields null, not an empty list.
     */
    @Override
    public List<SmerpAdvertAuditDetailExtend> findByModel(SmerpAdvertAuditDetailExtend AdvertAuditDetail) {
        if (ObjectUtils.isNull(AdvertAuditDetail)) {
            return null;
        }
        AdvertAuditDetail.setStatus(ErpConstant.STATUS_NORMAL);
        return advertAuditDetailExtendMapper.selectByModel(AdvertAuditDetail);
    }

    /**
     * Silently does nothing without an id; otherwise only the non-null fields are written to that
     * one row.
     */
    @Override
    public void modify(SmerpAdvertAuditDetail detail) {
        if (detail == null || detail.getId() == null) {
            return;
        }
        advertAuditDetailMapper.updateByPrimaryKeySelective(detail);
    }

    @Override
    public SmerpAdvertAuditDetail findById(Integer id) {
        if (id == null) {
            return null;
        }
        return advertAuditDetailMapper.selectByPrimaryKey(id);
    }

    /**
     * Transactional so the detail, agreement and sale updates made by the common method commit or
     * roll back together; an unknown session user returns false before any write.
     */
    @Override
    @Transactional
    public boolean auditAgreement(SmerpAdvertAuditDetail AdvertAuditDetail, UserSession session) {
        SmdmUser user = userService.findSmdmUserById(session.getUserId());
        if (user == null) {
            return false;
        }
        boolean result = commonAuditAgreement(AdvertAuditDetail, user);
        return result;
    }

    /**
     * WeChat entry point; the user is resolved from the WeChat number instead of a session and
     * then the same common audit runs.
     */
    @Override
    @Transactional
    public boolean weixinAuditAgreement(SmerpAdvertAuditDetail AdvertAuditDetail, String weixinNo) {
        SmdmUser user = userService.queryWeixinObject(weixinNo);
        if (user == null) {
            return false;
        }
        boolean result = commonAuditAgreement(AdvertAuditDetail, user);
        return result;
    }

    /**
     * 审核代理服务委托合同的公共方法
     *
     * @param advertAuditDetail
     * @param user
     * @return
     */
    private boolean commonAuditAgreement(SmerpAdvertAuditDetail advertAuditDetail, SmdmUser user) {
        // The detail's source id must be an agreement id; an unknown agreement returns false
        // before anything is written.
        SmerpAdvertAgreement advertAgreement = advertAgreementService.findById(advertAuditDetail.getSourceId());
        if (ObjectUtils.isNull(advertAgreement)) {
            return false;
        }

        //查询合同创建者
        SmdmUser createUser = userService.findSmdmUserById(advertAgreement.getCreateById());

        //查询代理服务委托合同对应的广告代理项目
        SmerpAdvertSale advertSale = advertSaleService.findById(advertAgreement.getSaleId());
        // The sale supplies the project id and the content that decide which audit config applies.
        if (ObjectUtils.isNull(advertSale)) {
            return false;
        }


        // The config is keyed by project, this detail's level, audit type 2 and a discount type
        // derived from the sale content, so the same level can have different auditors per
        // discount type.
        SmerpAdvertAuditConfig config = new SmerpAdvertAuditConfig();
        config.setProjectId(advertSale.getProjectId());
        config.setAuditLevel(advertAuditDetail.getAuditLevel());
        config.setAuditType(2);
        Integer auditDiscountType = advertSaleService.getAuditDiscountTypeBySaleContent(advertSale);
        config.setAuditDiscountType(auditDiscountType);
        //查询自己对应的审核配置
        SmerpAdvertAuditConfig auditConfig = advertAuditConfigService.findAuditConfigByModel(config);
        if (ObjectUtils.isNull(auditConfig)) {
            return false;
        }

        // The users of all lower levels are notified later, and their ids seed the list that keeps
        // cc recipients from being messaged twice.
        List<SmerpAdvertAuditConfig> auditConfigs = advertAuditConfigService.findLessThanLevelConfigsByModel(auditConfig);
        List<SmdmUser> lessThanUserList = advertAuditConfigService.findUsersByConfigs(auditConfigs);

        List<Integer> userIds = new ArrayList<>();
        if (ArrayUtil.isNotEmpty(lessThanUserList)) {
            userIds = lessThanUserList.stream().map(v -> v.getId()).collect(Collectors.toList());//自己以下所有的人id
        }

        // The stored row must belong to this user, this agreement, type 2 and the claimed level.
        // For example, a request for level 2 against a row stored at level 1 returns false before
        // any write.
        SmerpAdvertAuditDetail existDetail = this.findById(advertAuditDetail.getId());
        if (existDetail == null || !Objects.equals(existDetail.getUserId(), user.getId())
                || !Objects.equals(existDetail.getSourceId(), advertAuditDetail.getSourceId())
                || !Objects.equals(existDetail.getType(), 2)
                || !Objects.equals(existDetail.getAuditLevel(), advertAuditDetail.getAuditLevel())) {
            return false;
        }
        // The user id is overwritten with the acting user's id; since modify updates by primary
        // key, only the checked row changes.
        advertAuditDetail.setUserId(user.getId());
        //supplement LastUpdate
        SupplementBasicUtil.supplementLastUpdate(advertAuditDetail, user);
        modify(advertAuditDetail);

        // An audit result of 2 takes the rejection path; any other value continues toward
        // approval.
        if (advertAuditDetail.getAuditResult() == 2) {
            // 如果审核不通过，把对应的信息改为审核不通过，并且把该项目的报价追回
            String saleContent = advertSale.getSaleContent();
            // 广告代理项目的报价单退回
            List<SmerpAdvertDetailExtend> list = JSONArray.parseArray(saleContent, SmerpAdvertDetailExtend.class);
            advertDetailService.addAdvertCount(list);

            advertSale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_REJECT.getValue());
            advertAgreement.setServiceStates(ErpApiEnum.AgreementStatus.UDIT_REJECT.getValue());


            SupplementBasicUtil.supplementLastUpdate(advertAgreement, user);
            SupplementBasicUtil.supplementLastUpdate(advertSale, user);

            advertAgreementService.modify(advertAgreement);
            advertSaleService.modify(advertSale);
            // Terminal branches pass null as the last argument, where the next-level branch passes
            // the next level number.
            companyWechatService.bulidAndSendAdvertAgreementAuditResult(createUser, advertSale, advertAgreement, advertAuditDetail, null);
            companyWechatService.bulidAndSendAdvertAgreementAuditResultForUsers(lessThanUserList, advertSale, advertAgreement, advertAuditDetail, null);
            // The creator is added after being messaged so sendMsgToCc skips both the creator and
            // every lower-level user already notified.
            userIds.add(createUser.getId());
            sendMsgToCc(advertAuditDetail, advertAgreement, advertSale, auditConfig, userIds);
            return true;
        }

        // No config above this level means this auditor is the last one, so approval completes
        // both the sale and the agreement.
        List<SmerpAdvertAuditConfig> moerThanConfigList = advertAuditConfigService.findMoreThanLevelConfigsByModel(auditConfig);
        if (CollectionUtils.isEmpty(moerThanConfigList)) {
            advertSale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
            SupplementBasicUtil.supplementLastUpdate(advertSale, user);
            advertSaleService.modify(advertSale);
            advertAgreement.setServiceStates(ErpApiEnum.AgreementStatus.AUDIT_SUCESS.getValue());
            SupplementBasicUtil.supplementLastUpdate(advertAgreement, user);
            advertAgreementService.modify(advertAgreement);
            companyWechatService.bulidAndSendAdvertAgreementAuditResult(createUser, advertSale, advertAgreement, advertAuditDetail, null);
            companyWechatService.bulidAndSendAdvertAgreementAuditResultForUsers(lessThanUserList, advertSale, advertAgreement, advertAuditDetail, null);
            userIds.add(createUser.getId());
            sendMsgToCc(advertAuditDetail, advertAgreement, advertSale, auditConfig, userIds);
            return true;
        }
        // Otherwise the agreement is submitted to the next level, e.g. level 2 hands over to level
        // 3. The acting user is also added to the skip list for cc messages.
        advertAgreementService.submitAuditWeixin(advertAgreement, user, advertSale, auditConfig.getAuditLevel() + 1, false);
        companyWechatService.bulidAndSendAdvertAgreementAuditResult(createUser, advertSale, advertAgreement, advertAuditDetail, auditConfig.getAuditLevel() + 1);
        companyWechatService.bulidAndSendAdvertAgreementAuditResultForUsers(lessThanUserList, advertSale, advertAgreement, advertAuditDetail, auditConfig.getAuditLevel() + 1);
        userIds.add(createUser.getId());
        userIds.add(user.getId());
        sendMsgToCc(advertAuditDetail, advertAgreement, advertSale, auditConfig, userIds);
        return true;
    }

    /**
     * Cc ids are a comma-separated list; Integer.valueOf throws NumberFormatException on any entry
     * that is not a plain integer, such as " 5" from "3, 5". With cc "4,9,12" and ids [9], users 4
     * and 12 get messages. Sent ids are not added to the list, so an id listed twice is messaged
     * twice.
     */
    private void sendMsgToCc(SmerpAdvertAuditDetail advertAuditDetail, SmerpAdvertAgreement advertAgreement, SmerpAdvertSale advertSale, SmerpAdvertAuditConfig auditConfig, List<Integer> userIds) {
        String ccIds = auditConfig.getCcIds();
        if (StringUtil.isNotBlank(ccIds)) {
            String[] split = ccIds.split(",");
            for (int i = 0; i < split.length; i++) {
                Integer id = Integer.valueOf(split[i]);
                if (!userIds.contains(id)) {
                    SmdmUser smdmUser = userService.findSmdmUserById(id);
                    companyWechatService.bulidAndSendAdvertAgreementAuditResult(smdmUser, advertSale, advertAgreement, advertAuditDetail, null);
                }
            }
        }
    }

    /**
     * WeChat entry point for quotations; transactional so the rollback-only mark set in the common
     * method undoes the detail update.
     */
    @Override
    @Transactional
    public boolean weixinAuditQuotation(SmerpAdvertAuditDetail AdvertAuditDetail, String weixinNo) {
        SmdmUser user = userService.queryWeixinObject(weixinNo);
        if (user == null) {
            return false;
        }

        boolean result = commonAuditQuotation(AdvertAuditDetail, user);
        return result;
    }

    /**
     * Session entry point for quotations; an unknown user returns false before any write.
     */
    @Override
    @Transactional
    public boolean auditQuotation(SmerpAdvertAuditDetail AdvertAuditDetail, UserSession session) {
        SmdmUser user = userService.findSmdmUserById(session.getUserId());
        if (user == null) {
            return false;
        }
        boolean result = commonAuditQuotation(AdvertAuditDetail, user);
        return result;
    }

    /**
     * 审核报价单的公共方法
     *
     * @param AdvertAuditDetail
     * @param user
     * @return
     */
    private boolean commonAuditQuotation(SmerpAdvertAuditDetail AdvertAuditDetail, SmdmUser user) {
        // Stamped before the update so modifyAdvertAuditDetail writes the last-update fields along
        // with the audit result.
        SupplementBasicUtil.supplementLastUpdate(AdvertAuditDetail, user);
        // The composite-key update also checks the assignment: if the user holds no row at this
        // source, type and level, nothing changes and false is returned.
        boolean result = modifyAdvertAuditDetail(AdvertAuditDetail);
        if (!result) {
            return result;
        }

        // The detail's source id is taken as a quotation id, and its sale id leads to the sale.
        SmerpAdvertQuotation quotation = advertQuotationService.findById(AdvertAuditDetail.getSourceId());
        //查询报价单创建者
        SmdmUser createUser = userService.findSmdmUserById(quotation.getCreateById());

        SmerpAdvertSale sale = advertSaleService.findById(quotation.getSaleId());
        // 查询出来对应的审核配置信息
        SmerpAdvertAuditConfig config = new SmerpAdvertAuditConfig();
        config.setProjectId(sale.getProjectId());
        config.setAuditLevel(AdvertAuditDetail.getAuditLevel());
        config.setAuditType(1);
        config.setAuditDiscountType(advertSaleService.getAuditDiscountTypeBySaleContent(sale));

        // 查询自己对应的审核配置
        SmerpAdvertAuditConfig auditConfig = advertAuditConfigService.findAuditConfigByModel(config);
        if (ObjectUtils.isNull(auditConfig)) {
            // The detail row was already updated, so the transaction is marked rollback-only to
            // undo it while still returning false rather than throwing.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return false;
        }

        List<SmerpAdvertAuditConfig> auditConfigs = advertAuditConfigService.findLessThanLevelConfigsByModel(auditConfig);

        // 查询自己以下的人员
        List<SmdmUser> lessThanUserList = advertAuditConfigService.findUsersByConfigs(auditConfigs);

        List<Integer> userIds = new ArrayList<>();
        if (ArrayUtil.isNotEmpty(lessThanUserList)) {
            userIds = lessThanUserList.stream().map(v -> v.getId()).collect(Collectors.toList());
        }


        // Rejection sets reject states on the sale and the quotation; unlike the agreement path,
        // no advert counts are handed back.
        if (AdvertAuditDetail.getAuditResult() == 2) {
            // 如果审核不通过，把对应的信息改为审核不通过，并且把该项目的报价和代理的人驳回
            sale.setServiceStates(ErpApiEnum.SaleStatus.QUOTATION_AUDIT_REJECT.getValue());
            quotation.setServiceStates(ErpApiEnum.QuotationStatus.AUDIT_REJECT.getValue());
            SupplementBasicUtil.supplementLastUpdate(quotation, user);
            advertQuotationService.modify(quotation);
            SupplementBasicUtil.supplementLastUpdate(sale, user);
            advertSaleService.modify(sale);
            companyWechatService.bulidAndSendAdvertQuotationAuditResult(createUser, sale, quotation, AdvertAuditDetail, null);
            companyWechatService.bulidAndSendAdvertQuotationAuditResultForUsers(lessThanUserList, sale, quotation, AdvertAuditDetail, null);
            userIds.add(createUser.getId());
            sendMsgToCC(AdvertAuditDetail, quotation, sale, auditConfig, userIds);
            return true;
        }
        // Configs above this level decide between completing the approval and submitting to the
        // next level.
        List<SmerpAdvertAuditConfig> moerThanConfigList = advertAuditConfigService.findMoreThanLevelConfigsByModel(auditConfig);

        if (CollectionUtils.isEmpty(moerThanConfigList)) {
            sale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_QUOTATION_AUDIT_SCUESS.getValue());
            SupplementBasicUtil.supplementLastUpdate(sale, user);
            advertSaleService.modify(sale);
            quotation.setServiceStates(ErpApiEnum.QuotationStatus.AUDIT_SUCESS.getValue());
            SupplementBasicUtil.supplementLastUpdate(quotation, user);
            advertQuotationService.modify(quotation);
            companyWechatService.bulidAndSendAdvertQuotationAuditResult(createUser, sale, quotation, AdvertAuditDetail, null);
            companyWechatService.bulidAndSendAdvertQuotationAuditResultForUsers(lessThanUserList, sale, quotation, AdvertAuditDetail, null);
            userIds.add(createUser.getId());
            sendMsgToCC(AdvertAuditDetail, quotation, sale, auditConfig, userIds);

            return true;
        }

        // Submits the quotation to the next level, e.g. level 1 to level 2, and notifies with that
        // level number.
        advertQuotationService.submitAuditWeixin(quotation, user, sale, auditConfig.getAuditLevel() + 1, false);
        companyWechatService.bulidAndSendAdvertQuotationAuditResult(createUser, sale, quotation, AdvertAuditDetail, auditConfig.getAuditLevel() + 1);
        companyWechatService.bulidAndSendAdvertQuotationAuditResultForUsers(lessThanUserList, sale, quotation, AdvertAuditDetail, auditConfig.getAuditLevel() + 1);
        userIds.add(createUser.getId());
        userIds.add(user.getId());
        sendMsgToCC(AdvertAuditDetail, quotation, sale, auditConfig, userIds);

        return true;
    }

    /**
     * Quotation twin of sendMsgToCc with the same parsing rules; ids already messaged as creator,
     * lower-level user or acting auditor are skipped.
     */
    private void sendMsgToCC(SmerpAdvertAuditDetail AdvertAuditDetail, SmerpAdvertQuotation quotation, SmerpAdvertSale sale, SmerpAdvertAuditConfig auditConfig, List<Integer> ids) {
        String ccIds = auditConfig.getCcIds();
        if (StringUtil.isNotBlank(ccIds)) {
            String[] split = ccIds.split(",");
            if (ArrayUtil.isNotEmpty(split)) {
                for (int i = 0; i < split.length; i++) {
                    Integer id = Integer.valueOf(split[i]);
                    if (!ids.contains(id)) {//跳过已通知过的人
                        SmdmUser smdmUser = userService.findSmdmUserById(id);
                        companyWechatService.bulidAndSendAdvertQuotationAuditResult(smdmUser, sale, quotation, AdvertAuditDetail, null);
                    }
                }
            }
        }
    }

    @Override
    public SmerpAdvertAuditDetailExtend findAgreementAuditBySaleId(Integer saleId) {
        // Holds the sale's agreement despite its name; its id becomes the source id of the level
        // 1, type 2 lookup.
        SmerpAdvertAgreement quotation = advertAgreementService.findObjectBySaleId(saleId);
        if (ObjectUtils.isNull(quotation)) {
            return null;
        }
        SmerpAdvertAuditDetailExtend detail = new SmerpAdvertAuditDetailExtend();
        detail.setSourceId(quotation.getId());
        detail.setType(2);
        detail.setAuditLevel(1);
        detail = findObjectByModel(detail);
        return detail;
    }

    @Override
    public PageInfo<SmerpAdvertAuditDetailExtend> selectPageByPageParam(SmerpAdvertAuditDetailExtend detail) {
        // PageHelper paginates only the next query on this thread, so the mapper call must follow
        // directly; the status is not forced here, so the caller's filter is used as given.
        PageHelper.startPage(detail.getPageNum(), detail.getPageSize());

        List<SmerpAdvertAuditDetailExtend> list = advertAuditDetailExtendMapper.selectByModel(detail);

        // PageInfo wraps the page list together with its totals and page numbers.
        PageInfo<SmerpAdvertAuditDetailExtend> page = new PageInfo<>(list);

        return page;
    }

    @Override
    public List<SmerpAdvertAuditDetail> listBySourceIdAndId(Integer agreementId, Integer advertAuditId) {
        SmerpAdvertAuditDetailExample example = new SmerpAdvertAuditDetailExample();
        SmerpAdvertAuditDetailExample.Criteria criteria = example.createCriteria();
        criteria.andSourceIdEqualTo(agreementId);
        criteria.andIdEqualTo(advertAuditId);
        return advertAuditDetailMapper.selectByExample(example);
    }
}
