/*
 * Records and reads the approval steps for booth quotations and booth agreements, where each
 * detail row is keyed by a source id, a type (1 for a quotation, 2 for an agreement) and an audit
 * level. The lookup methods build a partial detail model and pass it to the extend mapper, usually
 * through findByModel, which first restricts the query to normal-status rows. The two approval
 * flows first resolve the acting user, either from the web session or from a WeChat number, and
 * then share one private routine per document type. That routine writes the approver's decision
 * and finds the matching audit configuration for the sale's project, hall, booth type and
 * discount. It then notifies the creator, the lower-level approvers and the cc users, and either
 * finishes the sale and document or submits them to the next level.
 */
package com.melritra.erp.audit.booth.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfig;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfigExtend;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetail;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetailExample;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetailExtend;
import com.melritra.erp.audit.booth.dao.SmerpBoothAuditDetailExtendMapper;
import com.melritra.erp.audit.booth.dao.SmerpBoothAuditDetailMapper;
import com.melritra.erp.audit.booth.service.SmerpBoothAuditConfigService;
import com.melritra.erp.audit.booth.service.SmerpBoothAuditDetailService;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.common.utils.DaysUtil;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgingTypeService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothAgreement;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothQuotation;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothAgreementService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothQuotationService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.utils.ListUtil;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.wechat.service.CompanyWechatService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SmerpBoothAuditDetailServiceImpl implements SmerpBoothAuditDetailService{
    @Autowired
    private SmerpBoothAuditDetailMapper boothAuditDetailMapper;
    @Autowired
    private SmerpBoothAuditDetailExtendMapper boothAuditDetailExtendMapper;
    @Autowired
    private SmerpBoothAuditConfigService boothAuditConfigService;
    @Autowired
    private SmerpBoothQuotationService boothQuotationService;
    @Autowired
    private SmerpBoothAgreementService boothAgreementService;
    @Autowired
    private SmerpBoothSaleService boothSaleService;
    @Autowired
    private SmdmUserService userService;
    @Autowired
    private CompanyWechatService companyWechatService;
    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;
    @Autowired
    private SmdmExhibitorAgingTypeService agingTypeService;

    /**
     * Always stamps the row with the normal status before a selective insert, so a status supplied
     * by the caller is overwritten; returns false only for a null argument.
     */
    @Override
    public boolean createBoothAuditDetail(SmerpBoothAuditDetail boothAuditDetail){

        if(ObjectUtils.isNull(boothAuditDetail)){
            return false;
        }
        boothAuditDetail.setStatus(ErpConstant.STATUS_NORMAL);
        boothAuditDetailMapper.insertSelective(boothAuditDetail);
        return true;
    }

    /**
     * Finds the quotation for the sale and returns all of its normal-status detail rows of type 1;
     * returns null rather than an empty list when the sale has no quotation.
     */
    @Override
    public List<SmerpBoothAuditDetailExtend> findQuotationDetailAuditBySaleId(Integer saleId) {

        SmerpBoothQuotation quotation = boothQuotationService.findObjectBySaleId(saleId);
        if(ObjectUtils.isNull(quotation)){
            return null;
        }
        List<SmerpBoothAuditDetailExtend> details = findBySourceId(quotation.getId(), 1);
        return details;
    }

    /**
     * Same lookup as the quotation variant, but through the sale's agreement and type 2; null when
     * no agreement exists.
     */
    @Override
    public List<SmerpBoothAuditDetailExtend> findAgreementDetailBySaleId(Integer saleId) {
        SmerpBoothAgreement  agreement = boothAgreementService.findObjectBySaleId(saleId);
        if(ObjectUtils.isNull(agreement)){
            return null;
        }

        List<SmerpBoothAuditDetailExtend> details = findBySourceId(agreement.getId(), 2);
        return details;
    }

    /**
     * Queries the mapper directly, so the normal-status filter that findByModel adds is not
     * applied here.
     */
    @Override
    public List<SmerpBoothAuditDetailExtend> findAllAgreementDetailBySourceId(Integer sourceId) {
        SmerpBoothAuditDetailExtend detail = new SmerpBoothAuditDetailExtend();
        detail.setSourceId(sourceId);
        detail.setType(2);
        List<SmerpBoothAuditDetailExtend> details = boothAuditDetailExtendMapper.selectByModel(detail);
        return details;
    }

    /**
     * Like the agreement version, this bypasses findByModel and therefore sends no status filter.
     */
    @Override
    public List<SmerpBoothAuditDetailExtend> findAllQuotationDetailBySourceId(Integer sourceId) {
        SmerpBoothAuditDetailExtend detail = new SmerpBoothAuditDetailExtend();
        detail.setSourceId(sourceId);
        detail.setType(1);
        List<SmerpBoothAuditDetailExtend> details = boothAuditDetailExtendMapper.selectByModel(detail);
        return details;
    }

    /**
     * Returns the first-level (level 1) audit row for the sale's quotation; if several rows match,
     * findObjectByModel keeps only the first.
     */
    @Override
    public  SmerpBoothAuditDetailExtend findQuotationAuditBySaleId(Integer saleId) {
        SmerpBoothQuotation quotation = boothQuotationService.findObjectBySaleId(saleId);
        if(ObjectUtils.isNull(quotation)){
            return null;
        }
        SmerpBoothAuditDetailExtend detail = new SmerpBoothAuditDetailExtend();
        detail.setSourceId(quotation.getId());
        detail.setType(1);
        detail.setAuditLevel(1);
        detail = this.findObjectByModel(detail);
        return detail;
    }

    /**
     * Writes the non-null fields of detail to every row that matches its source, user, type and
     * level, so only a row assigned to this user at this level is changed. The result is true when
     * at least one row was updated.
     */
    @Override
    public boolean modifyBoothAuditDetail(SmerpBoothAuditDetail detail) {
        SmerpBoothAuditDetailExample example = new SmerpBoothAuditDetailExample();
        SmerpBoothAuditDetailExample.Criteria criteria = example.createCriteria();
        criteria.andSourceIdEqualTo(detail.getSourceId());
        criteria.andUserIdEqualTo(detail.getUserId());
        criteria.andTypeEqualTo(detail.getType());
        criteria.andAuditLevelEqualTo(detail.getAuditLevel());
        int count = boothAuditDetailMapper.updateByExampleSelective(detail, example);return count>0;
    }

    @Override
    public List<SmerpBoothAuditDetailExtend> findBySourceId(Integer sourceId, Integer type) {
        SmerpBoothAuditDetailExtend detail = new SmerpBoothAuditDetailExtend();
        detail.setSourceId(sourceId);
        detail.setType(type);
        return findByModel(detail);
    }

    /**
     * Takes the first element of findByModel's result, so its order depends on the mapper's query;
     * null when nothing matches.
     */
    @Override
    public SmerpBoothAuditDetailExtend findObjectByModel(SmerpBoothAuditDetailExtend boothAuditDetail) {
        List<SmerpBoothAuditDetailExtend> list = findByModel(boothAuditDetail);
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        return list.get(0);
    }

    /**
     * The argument is changed in place: its status is forced to normal before it is used as the
     * query model.
     */
    @Override
    public List<SmerpBoothAuditDetailExtend> findByModel(SmerpBoothAuditDetailExtend boothAuditDetail) {

        if(ObjectUtils.isNull(boothAuditDetail)){
            return null;
        }
        boothAuditDetail.setStatus(ErpConstant.STATUS_NORMAL);

        return boothAuditDetailExtendMapper.selectByModel(boothAuditDetail);
    }

    /**
     * Skips the update silently when there is no id, because the primary-key update needs one.
     */
    @Override
    public void modify(SmerpBoothAuditDetail detail) {
        if(detail == null || detail.getId() == null){
            return;
        }
       boothAuditDetailMapper.updateByPrimaryKeySelective(detail);
    }

    @Override
    public SmerpBoothAuditDetail findById(Integer id) {
        if(id == null){
            return null;
        }
        return boothAuditDetailMapper.selectByPrimaryKey(id);
    }

    /**
     * The transaction opened here also covers commonAuditAgreement, because that private method is
     * called directly on this object.
     */
    @Transactional
    @Override
    public boolean auditAgreement(SmerpBoothAuditDetail boothAuditDetail, UserSession session) {
        SmdmUser user = userService.findSmdmUserById(session.getUserId());

        if (user == null) {
            return false;
        }

       boolean result =this.commonAuditAgreement(boothAuditDetail,user);

        return result;
    }

    /**
     * Same as auditAgreement, except that the approver is resolved from the WeChat number instead
     * of the session.
     */
    @Transactional
    @Override
    public boolean weixinAuditAgreement(SmerpBoothAuditDetail boothAuditDetail, String weixinNo) {

        SmdmUser user = userService.queryWeixinObject(weixinNo);

        if (user == null) {
            return false;
        }

        boolean result =this.commonAuditAgreement(boothAuditDetail,user);

        return result;
    }

    /**
     * Ordering matters: every lookup and the ownership check on the existing detail row happen
     * before any write. A false return therefore leaves nothing to roll back. Audit result 2
     * rejects the agreement. Any other result approves it, and the agreement becomes final only
     * when no configuration exists above the current level.
     */
    private boolean commonAuditAgreement(SmerpBoothAuditDetail boothAuditDetail,SmdmUser user) {
        //合同
        SmerpBoothAgreement  boothAgreement = boothAgreementService.findById(boothAuditDetail.getSourceId());
        if(ObjectUtils.isNull(boothAgreement)){
            return false;
        }

        // The creator receives every outcome notification and is removed from the cc list below.
        SmdmUser createUser = userService.findSmdmUserById(boothAgreement.getCreateById());

        SmerpBoothSale boothSale = boothSaleService.findById(boothAgreement.getSaleId());

        if(ObjectUtils.isNull(boothSale)){
            return false;
        }

        //获取审核配置记录
        SmerpBoothAuditConfigExtend config = new SmerpBoothAuditConfigExtend();
        // The configuration is matched on the sale's attributes plus the level being approved.
        // Audit type 2 selects agreement configurations.
        config.setProjectId(boothSale.getProjectId());
        config.setHall(boothSale.getHall());
        config.setBoothType(boothSale.getBoothType());
        config.setDiscount(boothSale.getDiscount());
        config.setAuditLevel(boothAuditDetail.getAuditLevel());
        config.setAuditType(2);
        SmerpBoothAuditConfig auditConfig =  boothAuditConfigService.findAuditConfigByModel(config);
         if(ObjectUtils.isNull(auditConfig)){
             return false;
         }

        //获取小于此审核等级的等级列表
        List<SmerpBoothAuditConfig> auditConfigs = boothAuditConfigService.findLessThanLevelConfigsByModel(auditConfig);

        //获取小于此审核等级的用户列表
        List<SmdmUser> lessThanUserList = boothAuditConfigService.findUsersByConfigs(auditConfigs);
        List<Integer> lessThanUserIdList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(lessThanUserList)){
             lessThanUserIdList = lessThanUserList.stream().map(v->v.getId()).collect(Collectors.toList());
         }

        //获取抄送人
        String ccIds = auditConfig.getCcIds();
        List<SmdmUser> ccidUsers = new ArrayList<>();
        if(!StringUtils.isEmpty(ccIds)){
            List<Integer> ccidsList = Arrays.asList(ccIds.split(",")).stream().map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
            //去除小于此审核的等级的用户 这样做消息就只需发送一次
            if(!CollectionUtils.isEmpty(lessThanUserIdList)){
                ccidsList = ListUtil.removeAll(ccidsList,lessThanUserIdList);
            }
           //去除创建者
            ccidsList.remove(createUser.getId());
            ccidUsers = userService.findUserByUserIds(ccidsList);
        }

        // Reloads the stored row by the submitted id and requires that it belong to this user,
        // this agreement, type 2 and the submitted level. Otherwise false is returned and nothing
        // is written.
        SmerpBoothAuditDetail existDetail = this.findById(boothAuditDetail.getId());
        if (existDetail == null || !Objects.equals(existDetail.getUserId(), user.getId())
                || !Objects.equals(existDetail.getSourceId(), boothAgreement.getId())
                || !Objects.equals(existDetail.getType(), 2)
                || !Objects.equals(existDetail.getAuditLevel(), boothAuditDetail.getAuditLevel())) {
            return false;
        }
        // Forces the acting user's id onto the update, so the selective primary-key update cannot
        // reassign the row.
        boothAuditDetail.setUserId(user.getId());

        //补全审核信息
        SupplementBasicUtil.supplementLastUpdate(boothAuditDetail, user);
        this.modify(boothAuditDetail);
        //审核失败
        if (Objects.equals(boothAuditDetail.getAuditResult(), 2)) {
            //修改状态
            boothSale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_REJECT.getValue());
            boothAgreement.setServiceStates(ErpApiEnum.AgreementStatus.UDIT_REJECT.getValue());

            SupplementBasicUtil.supplementLastUpdate(boothAgreement, user);
            SupplementBasicUtil.supplementLastUpdate(boothSale, user);
            boothAgreementService.modify(boothAgreement);
            boothSaleService.modify(boothSale);
            this.companyWechatService.bulidAndSendAgreementAuditResult(createUser, boothSale, boothAgreement, boothAuditDetail,null);
            this.companyWechatService.bulidAndSendAgreementAuditResultForUsers(lessThanUserList, boothSale, boothAgreement, boothAuditDetail,null);
            this.companyWechatService.bulidAndSendAgreementAuditResultForUsers(ccidUsers, boothSale, boothAgreement, boothAuditDetail,null);
            return true;
        }

        //审核通过
        List<SmerpBoothAuditConfig> moerThanConfigList = boothAuditConfigService.findMoreThanLevelConfigsByModel(auditConfig);
        if (CollectionUtils.isEmpty(moerThanConfigList)) {
            //修改状态
            boothSale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
            SupplementBasicUtil.supplementLastUpdate(boothSale, user);
            boothSaleService.modify(boothSale);

            boothAgreement.setServiceStates(ErpApiEnum.AgreementStatus.AUDIT_SUCESS.getValue());
            SupplementBasicUtil.supplementLastUpdate(boothAgreement, user);
            boothAgreementService.modify(boothAgreement);

            //更新展商基本信息跟进的有效日期
            SmdmExhibitorBaseinfo baseInfo = baseInfoService.findById(boothSale.getExhibitorId());
            // The exhibitor's follow-up effective date is pushed forward only when its follow-up
            // aging type is 2. The new date is today plus the configured number of days for signed
            // agreements.
            if (baseInfo != null && Objects.equals(baseInfo.getFollowUpAgingType(), 2)) {
                //获取已签订合同的跟进时效天数
                Integer days = agingTypeService.findByTypes(1, ErpApiEnum.AgingType.AGREEMENT.getValue());
                Date agingDate = null;
                try {
                    agingDate = DaysUtil.addDate(new Date(), days);
                    baseInfo.setFollowUpEffectiveDate(agingDate);
                    baseInfoService.update(baseInfo);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            this.companyWechatService.bulidAndSendAgreementAuditResult(createUser, boothSale, boothAgreement, boothAuditDetail,null);
            this.companyWechatService.bulidAndSendAgreementAuditResultForUsers(lessThanUserList, boothSale, boothAgreement, boothAuditDetail,null);
            this.companyWechatService.bulidAndSendAgreementAuditResultForUsers(ccidUsers, boothSale, boothAgreement, boothAuditDetail,null);
            return true;
        }

        //通知相关人员并提交下一级审核
        this.companyWechatService.bulidAndSendAgreementAuditResult(createUser, boothSale, boothAgreement, boothAuditDetail, auditConfig.getAuditLevel()+1);
        this.companyWechatService.bulidAndSendAgreementAuditResultForUsers(lessThanUserList, boothSale, boothAgreement, boothAuditDetail, auditConfig.getAuditLevel()+1);
        this.companyWechatService.bulidAndSendAgreementAuditResultForUsers(ccidUsers, boothSale, boothAgreement, boothAuditDetail, auditConfig.getAuditLevel()+1);

        boothAgreementService.submitAuditWeixin(boothAgreement, user, boothSale, auditConfig.getAuditLevel()+1);

        return true;
    }

    /**
     * Resolves the approver from the WeChat number and runs the shared quotation flow inside this
     * transaction.
     */
    @Transactional
    @Override
    public boolean weixinAuditQuotation(SmerpBoothAuditDetail boothAuditDetail, String weixinNo) {

        SmdmUser user = userService.queryWeixinObject(weixinNo);

        if (user == null) {
            return false;
        }

        boolean result = this.commonAuditQuotation(boothAuditDetail,user);

        return result;
    }

    /**
     * Resolves the approver from the session user id; a missing user returns false before any
     * write.
     */
    @Transactional
    @Override
    public boolean auditQuotation(SmerpBoothAuditDetail boothAuditDetail, UserSession session) {
        SmdmUser user = userService.findSmdmUserById(session.getUserId());

        if (user == null) {
            return false;
        }

        boolean result = this.commonAuditQuotation(boothAuditDetail,user);

        return result;
    }

    /**
     * Unlike the agreement flow, this writes the decision first. modifyBoothAuditDetail only
     * touches a row matching the submitted source, user, type and level, so a false result means
     * the row is not assigned to this user at this level. In that case nothing else runs.
     */
    private boolean commonAuditQuotation(SmerpBoothAuditDetail boothAuditDetail,SmdmUser user) {

        //补全审核信息
       SupplementBasicUtil.supplementLastUpdate(boothAuditDetail, user);

        boolean result = this.modifyBoothAuditDetail(boothAuditDetail);

        if(!result){
            return result;
        }

        // The quotation, creator and sale are loaded after the update has succeeded, and their
        // results are used without null checks.
        SmerpBoothQuotation quotation = boothQuotationService.findById(boothAuditDetail.getSourceId());
        SmdmUser createUser = userService.findSmdmUserById(quotation.getCreateById());
        SmerpBoothSale sale = boothSaleService.findById(quotation.getSaleId());

        SmerpBoothAuditConfigExtend config = new SmerpBoothAuditConfigExtend();
        config.setProjectId(sale.getProjectId());
        config.setHall(sale.getHall());
        config.setDiscount(sale.getDiscount());
        config.setBoothType(sale.getBoothType());
        config.setAuditLevel(boothAuditDetail.getAuditLevel());
        // Audit type 1 selects quotation configurations; the other criteria mirror the agreement
        // flow.
        config.setAuditType(1);

        SmerpBoothAuditConfig auditConfig =  boothAuditConfigService.findAuditConfigByModel(config);

        if(ObjectUtils.isNull(auditConfig)){
            // The detail row has already been updated, so the transaction is marked rollback-only
            // to undo it when no configuration matches. This needs the active transaction from the
            // public callers.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return false;
        }

        //获取小于此审核等级的等级列表
        List<SmerpBoothAuditConfig> auditConfigs = boothAuditConfigService.findLessThanLevelConfigsByModel(auditConfig);

        //获取小于此审核等级的用户列表
        List<SmdmUser> lessThanUserList = boothAuditConfigService.findUsersByConfigs(auditConfigs);
        List<Integer> lessThanUserIdList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(lessThanUserList)){
            lessThanUserIdList = lessThanUserList.stream().map(v->v.getId()).collect(Collectors.toList());
        }

        //获取抄送人
        String ccIds = auditConfig.getCcIds();
        List<SmdmUser> ccidUsers = new ArrayList<>();
        if(!StringUtils.isEmpty(ccIds)){
            List<Integer> ccidsList = Arrays.asList(ccIds.split(",")).stream().map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
            //去除小于此审核的等级的用户
            if(!CollectionUtils.isEmpty(lessThanUserIdList)){
                ccidsList = ListUtil.removeAll(ccidsList,lessThanUserIdList);
            }
            //去除创建者
            ccidsList.remove(createUser.getId());
            ccidUsers = userService.findUserByUserIds(ccidsList);
        }

        //审核驳回
        if(Objects.equals(boothAuditDetail.getAuditResult(), 2)){
            sale.setServiceStates(ErpApiEnum.SaleStatus.QUOTATION_AUDIT_REJECT.getValue());
            quotation.setServiceStates(ErpApiEnum.QuotationStatus.AUDIT_REJECT.getValue());
            SupplementBasicUtil.supplementLastUpdate(quotation, user);
            boothQuotationService.modify(quotation);
            SupplementBasicUtil.supplementLastUpdate(sale, user);
            boothSaleService.modify(sale);
            this.companyWechatService.bulidAndSendQuotationAuditResult(createUser,sale,quotation,boothAuditDetail,null);
            this.companyWechatService.bulidAndSendQuotationAuditResultForUsers(lessThanUserList,sale,quotation,boothAuditDetail,null);
            this.companyWechatService.bulidAndSendQuotationAuditResultForUsers(ccidUsers,sale,quotation,boothAuditDetail,null);
            return true;
        }

        //审核通过
        List<SmerpBoothAuditConfig> moerThanConfigList = boothAuditConfigService.findMoreThanLevelConfigsByModel(auditConfig);
        if(CollectionUtils.isEmpty(moerThanConfigList)){
            sale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_QUOTATION_AUDIT_SCUESS.getValue());
            SupplementBasicUtil.supplementLastUpdate(sale, user);
            boothSaleService.modify(sale);

            quotation.setServiceStates(ErpApiEnum.QuotationStatus.AUDIT_SUCESS.getValue());
            SupplementBasicUtil.supplementLastUpdate(quotation, user);
            boothQuotationService.modify(quotation);

            //更新展商基本信息跟进的有效日期
            SmdmExhibitorBaseinfo baseInfo  = baseInfoService.findById(sale.getExhibitorId());
            // Uses the quotation aging days instead of the agreement days, and applies only when
            // the follow-up aging type is 2.
            if(baseInfo != null && Objects.equals(baseInfo.getFollowUpAgingType(),2)){
                //获取已发送报价的跟进时效天数
                Integer days = agingTypeService.findByTypes(1, ErpApiEnum.AgingType.QUOTATION.getValue());
                Date agingDate = null;
                try {
                    agingDate = DaysUtil.addDate(new Date(),days);
                    baseInfo.setFollowUpEffectiveDate(agingDate);
                    baseInfoService.update(baseInfo);
                }catch (ParseException e){
                    e.printStackTrace();
                }
            }

            this.companyWechatService.bulidAndSendQuotationAuditResult(createUser,sale,quotation,boothAuditDetail,null);
            this.companyWechatService.bulidAndSendQuotationAuditResultForUsers(lessThanUserList,sale,quotation,boothAuditDetail,null);
            this.companyWechatService.bulidAndSendQuotationAuditResultForUsers(ccidUsers,sale,quotation,boothAuditDetail,null);
            return true;
        } else {
            // A higher level exists, so notifications carry the next level (current + 1), and the
            // quotation is resubmitted at that level through the quotation service.
            this.companyWechatService.bulidAndSendQuotationAuditResult(createUser,sale,quotation,boothAuditDetail,auditConfig.getAuditLevel()+1);
            this.companyWechatService.bulidAndSendQuotationAuditResultForUsers(lessThanUserList,sale,quotation,boothAuditDetail,auditConfig.getAuditLevel()+1);
            this.companyWechatService.bulidAndSendQuotationAuditResultForUsers(ccidUsers,sale,quotation,boothAuditDetail,auditConfig.getAuditLevel()+1);
            boothQuotationService.submitAuditWeixin(quotation, user, sale, auditConfig.getAuditLevel()+1);
            return true;
        }
    }

    /**
     * Returns the level-1 detail of type 2 for the sale's agreement, or null when the sale has no
     * agreement.
     */
    @Override
    public SmerpBoothAuditDetailExtend findAgreementAuditBySaleId(Integer saleId) {
        SmerpBoothAgreement quotation = boothAgreementService.findObjectBySaleId(saleId);
        if(ObjectUtils.isNull(quotation)){
            return null;
        }
        SmerpBoothAuditDetailExtend detail = new SmerpBoothAuditDetailExtend();
        detail.setSourceId(quotation.getId());
        detail.setType(2);
        detail.setAuditLevel(1);
        detail = this.findObjectByModel(detail);
        return detail;
    }

    @Override
    public PageInfo<SmerpBoothAuditDetailExtend> selectPageByPageParam(SmerpBoothAuditDetailExtend detail) {
        // PageHelper applies paging to the next query run on this thread, so startPage must come
        // immediately before selectByModel. No status filter is added here.
        PageHelper.startPage(detail.getPageNum(), detail.getPageSize());
        List<SmerpBoothAuditDetailExtend> list = boothAuditDetailExtendMapper.selectByModel(detail);
        PageInfo<SmerpBoothAuditDetailExtend> page = new PageInfo<SmerpBoothAuditDetailExtend>(list);
        return page;
    }
}
