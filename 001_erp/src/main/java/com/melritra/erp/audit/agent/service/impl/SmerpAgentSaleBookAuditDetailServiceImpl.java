/*
 * Records and drives multi-level approval of agent booth-sale bookings. A booth sale enters the
 * chain through submitBoothAudit, which finds the approver configured for the sale's project, hall
 * and level, stores a pending detail row and messages the approver and CC users over enterprise
 * WeChat. audit and weixinAudit find the acting user from a session or a WeChat id and pass the
 * decision to commonAudit. commonAudit saves the decision, then marks the booth sale rejected or
 * approved, or, when a higher level is configured, re-enters submitBoothAuditWeixin with the next
 * level. Each booth-sale decision also notifies the applicant, lower-level approvers and CC users.
 */
package com.melritra.erp.audit.agent.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditConfig;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditDetail;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditDetailExtend;
import com.melritra.erp.audit.agent.dao.SmerpAgentSaleBookAuditDetailExtendMapper;
import com.melritra.erp.audit.agent.dao.SmerpAgentSaleBookAuditDetailMapper;
import com.melritra.erp.audit.agent.service.SmerpAgentSaleBookAuditConfigService;
import com.melritra.erp.audit.agent.service.SmerpAgentSaleBookAuditDetailService;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgingTypeService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.utils.ListUtil;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.wechat.service.CompanyWechatService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SmerpAgentSaleBookAuditDetailServiceImpl implements SmerpAgentSaleBookAuditDetailService {

    @Autowired
    private SmerpAgentSaleBookAuditDetailMapper detailMapper;
    /**
     * The extend mapper serves the list and page queries; the plain mapper handles inserts, key
     * lookups and updates.
     */
    @Autowired
    private SmerpAgentSaleBookAuditDetailExtendMapper detailExtendMapper;
    @Autowired
    private SmdmUserService userService;
    @Autowired
    private CompanyWechatService companyWechatService;
    @Autowired
    private SmerpAgentSaleBookAuditConfigService configService;
    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;
    @Autowired
    private SmdmExhibitorAgingTypeService agingTypeService;
    @Autowired
    private SmerpBoothSaleService boothSaleService;

    @Override
    public boolean createAuditDetail(SmerpAgentSaleBookAuditDetail detail) {
        if (ObjectUtils.isNull(detail)) {
            return false;
        }
        detail.setStatus(ErpConstant.STATUS_NORMAL);
        detailMapper.insertSelective(detail);
        return true;
    }

    @Override
    public List<SmerpAgentSaleBookAuditDetailExtend> findByModel(SmerpAgentSaleBookAuditDetailExtend detail) {
        if (ObjectUtils.isNull(detail)) {
            return null;
        }
        detail.setStatus(ErpConstant.STATUS_NORMAL);
        return detailExtendMapper.selectByModel(detail);
    }

    @Override
    public PageInfo<SmerpAgentSaleBookAuditDetailExtend> selectPageByPageParam(SmerpAgentSaleBookAuditDetailExtend detail) {
        // startPage must run directly before selectByModel, because PageHelper pages only the next
        // query on this thread. Unlike findByModel, the status filter is left as the caller set
        // it, and a null detail throws here.
        PageHelper.startPage(detail.getPageNum(),detail.getPageSize());
        List<SmerpAgentSaleBookAuditDetailExtend> list = detailExtendMapper.selectByModel(detail);
        PageInfo<SmerpAgentSaleBookAuditDetailExtend> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public SmerpAgentSaleBookAuditDetail findById(Integer id) {
        return detailMapper.selectByPrimaryKey(id);
    }

    @Override
    @Transactional
    public boolean audit(SmerpAgentSaleBookAuditDetail detail, UserSession session) throws ParseException {
        SmdmUser user = userService.findSmdmUserById(session.getUserId());
        if (user == null) {
            return false;
        }
        boolean result = commonAudit(detail, user);
        return result;
    }

    @Override
    @Transactional
    public boolean weixinAudit(SmerpAgentSaleBookAuditDetail detail, String wechatNo) throws ParseException {
        SmdmUser user= userService.queryWeixinObject(wechatNo);
        if (user == null) {
            return false;
        }
        boolean result = commonAudit(detail, user);
        return result;
    }

    @Override
    public boolean modify(SmerpAgentSaleBookAuditDetail detail) {
        if (ObjectUtils.isNull(detail)) {
            return false;
        }
        detail.setStatus(ErpConstant.STATUS_NORMAL);
        detailMapper.updateByPrimaryKey(detail);
        return true;
    }

    @Override
    public void submitBoothAudit(UserSession session, SmerpBoothSale sale, String uniqueId, Integer levelFlag) {
        // The config key is project, hall and level with sale type 1, the type that commonAudit's
        // switch maps to booth sales. If no approver is configured at this level, the method
        // returns without writing or messaging.
        SmerpAgentSaleBookAuditConfig config = new SmerpAgentSaleBookAuditConfig();
        SmerpAgentSaleBookAuditDetail detail = new SmerpAgentSaleBookAuditDetail();
        // The stored sale, not the incoming one, supplies the applicant (its creator), so
        // sale.getId() must match an existing row. The audit content is built from the incoming
        // sale.
        SmerpBoothSale oldBoothSale = boothSaleService.findById(sale.getId());
        config.setProjectId(sale.getProjectId());
        config.setHall(sale.getHall());
        config.setAuditLevel(levelFlag);
        config.setSaleType(1);
        SmerpAgentSaleBookAuditConfig auditConfig = configService.findAuditConfigByModel(config);
        if (ObjectUtils.isNull(auditConfig)) {
            return;
        }
        detail.setType(1);
        detail.setAuditLevel(levelFlag);
        detail.setSaleId(sale.getId());
        detail.setUserId(auditConfig.getUserId());
        detail.setUniqueId(uniqueId);
        detail.setUserName(auditConfig.getUserName());
        detail.setApplyUser(oldBoothSale.getCreateBy());
        detail.setApplyUserId(oldBoothSale.getCreateById());
        detail.setAuditContent(boothSaleService.installAuditContent(sale));
        // Fills the creator fields from the session before the insert.
        SupplementBasicUtil.supplementBasic(detail, session);
        createAuditDetail(detail);

        SmdmUser user = userService.findSmdmUserById(auditConfig.getUserId());
        // The configured approver gets a direct message; CC users follow as one batch.
        companyWechatService.bulidAndSendBoothSaleBook(user, sale, oldBoothSale.getCreateBy(), detail, "");

        // 发送抄送人
        String ccIds = auditConfig.getCcIds();
        List<SmdmUser> ccidUsers = new ArrayList<>();
        if (!StringUtils.isEmpty(ccIds)) {
            // For ccIds "3, 7,12", split and trim give [3, 7, 12]. A null or empty string skips
            // the CC step. A non-numeric entry throws NumberFormatException after the insert and
            // the approver message.
            List<Integer> ccidsList = Arrays.asList(ccIds.split(",")).stream().map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
            // Takes the approver's id out of the CC list so the approver is not messaged twice.
            ccidsList.remove(user.getId());
            ccidUsers = userService.findUserByUserIds(ccidsList);
            companyWechatService.batchBulidAndSendBoothSaleBook(ccidUsers, sale, oldBoothSale.getCreateBy(), detail, "");
        }
    }

    @Override
    public void submitBoothAuditWeixin(SmdmUser user, SmerpBoothSale sale, String uniqueId, Integer levelFlag) {
        // Builds a session holding only id and name, so the WeChat path can reuse
        // submitBoothAudit, which takes the creator fields from it.
        UserSession session = new UserSession();
        session.setUserId(user.getId());
        session.setName(user.getName());
        submitBoothAudit(session, sale, uniqueId, levelFlag);
    }

    /**
     * Runs within audit's or weixinAudit's transaction. detail.getType() must be non-null, since
     * both switches unbox it.
     */
    @Transactional
    private boolean commonAudit(SmerpAgentSaleBookAuditDetail detail, SmdmUser user) throws ParseException {

        if (ObjectUtils.isNull(detail)) {
            return false;
        }
        // The applicant is loaded first: they get the result message and are dropped from the CC
        // list.
        SmdmUser createUser = userService.findSmdmUserById(detail.getApplyUserId());
        SupplementBasicUtil.supplementLastUpdate(detail, user);
        modify(detail);

        SmerpAgentSaleBookAuditConfig config = new SmerpAgentSaleBookAuditConfig();
        config.setSaleType(detail.getType());
        // Only type 1 (booth sale) adds project and hall to the lookup; other types match on type
        // and level alone.
        switch (detail.getType()) {
            case 1:
                SmerpBoothSale boothSale = boothSaleService.findById(detail.getSaleId());
                if (ObjectUtils.isNull(boothSale)) {
                    return false;
                }
                config.setProjectId(boothSale.getProjectId());
                config.setHall(boothSale.getHall());
                break;
            default:
                break;
        }
        // The level comes from the detail, so the config found is the one for the approver
        // deciding now.
        config.setAuditLevel(detail.getAuditLevel());
        SmerpAgentSaleBookAuditConfig auditConfig = configService.findAuditConfigByModel(config);
        if (ObjectUtils.isNull(auditConfig)) {
            return false;
        }

        // 低级审核人员
        List<SmerpAgentSaleBookAuditConfig> auditConfigs = configService.findLessThanLevelConfigsByModel(auditConfig);
        List<SmdmUser> lessThanUserList = configService.findUsersByConfigs(auditConfigs);
        List<Integer> lessThanUserIdList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(lessThanUserList)) {
            lessThanUserIdList = lessThanUserList.stream().map(v -> v.getId()).collect(Collectors.toList());
        }

        // 抄送人
        String ccIds = auditConfig.getCcIds();
        List<SmdmUser> ccidUsers = new ArrayList<>();
        if (!StringUtils.isEmpty(ccIds)) {
            // Same parsing as in submitBoothAudit. The ids go through ListUtil.removeAll with the
            // lower-level ids, and the applicant's id is then removed, so those users receive only
            // the messages addressed to them directly.
            List<Integer> ccidsList = Arrays.asList(ccIds.split(",")).stream().map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(lessThanUserIdList)) {
                ccidsList = ListUtil.removeAll(ccidsList, lessThanUserIdList);
            }
            ccidsList.remove(createUser.getId());
            ccidUsers = userService.findUserByUserIds(ccidsList);

        }

        SupplementBasicUtil.supplementLastUpdate(detail, user);
        modify(detail);

        switch (detail.getType()) {
            case 1:
                SmerpBoothSale boothSale = boothSaleService.findById(detail.getSaleId());
                if (ObjectUtils.isNull(boothSale)) {
                    return false;
                }
                // An auditResult of 2 rejects at once, at any level. Any other value, including
                // null, counts as approval at this level.
                if (Objects.equals(detail.getAuditResult(), 2)) {
                    boothSale.setAgentBookAuditStatus(ErpApiEnum.AgentBookAuditStatus.AUDIT_REJECT.getValue());
                    SupplementBasicUtil.supplementLastUpdate(boothSale, user);
                    boothSaleService.modify(boothSale);
                    // 发送企业微信
                    companyWechatService.bulidAndSendBoothSaleBookAuditResult(createUser, boothSale, detail, null);
                    // 发送低级审核人员
                    companyWechatService.bulidAndSendBoothSaleBookAuditResultForUsers(lessThanUserList, boothSale, detail, null);
                    // 发送抄送人
                    companyWechatService.bulidAndSendBoothSaleBookAuditResultForUsers(ccidUsers, boothSale, detail, null);
                    return true;
                } else {
                    // Higher-level configs decide between final approval and escalation. For
                    // example, an approval at level 1 with a level-2 config calls
                    // submitBoothAuditWeixin with level 2 and the deciding user as creator,
                    // leaving the sale's audit status unchanged.
                    List<SmerpAgentSaleBookAuditConfig> moerThanConfigList = configService.findMoreThanLevelConfigsByModel(auditConfig);
                    if (CollectionUtils.isEmpty(moerThanConfigList)) {
                        // With no higher level, this approval is final and the sale is marked
                        // approved.
                        boothSale.setAgentBookAuditStatus(ErpApiEnum.AgentBookAuditStatus.AUDIT_SUCESS.getValue());
                        SupplementBasicUtil.supplementLastUpdate(boothSale, user);
                        boothSaleService.modify(boothSale);
                        // 发送企业微信
                        companyWechatService.bulidAndSendBoothSaleBookAuditResult(createUser, boothSale, detail, null);
                        // 发送低级审核人员
                        companyWechatService.bulidAndSendBoothSaleBookAuditResultForUsers(lessThanUserList, boothSale, detail, null);
                        // 发送抄送人
                        companyWechatService.bulidAndSendBoothSaleBookAuditResultForUsers(ccidUsers, boothSale, detail, null);
                        return true;
                    } else {
                        // 发送企业微信
                        companyWechatService.bulidAndSendBoothSaleBookAuditResult(createUser, boothSale, detail, null);
                        // 发送低级审核人员
                        companyWechatService.bulidAndSendBoothSaleBookAuditResultForUsers(lessThanUserList, boothSale, detail, null);
                        // 发送抄送人
                        companyWechatService.bulidAndSendBoothSaleBookAuditResultForUsers(ccidUsers, boothSale, detail, null);
                        // 发送下级审核人
                        submitBoothAuditWeixin(user, boothSale, detail.getUniqueId(), auditConfig.getAuditLevel() + 1);
                    }
                }
                // The escalation branch falls through to the final return true.
                break;
            default:
                break;
        }
        // Types other than 1 reach here after only saving the detail, with no status change and no
        // messages.
        return true;
    }
}
