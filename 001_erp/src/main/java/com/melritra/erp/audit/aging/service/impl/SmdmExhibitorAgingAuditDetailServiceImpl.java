/*
 * Records each step of an exhibitor's delay application and moves it through the approval levels
 * configured for its aging type. audit and weixinAudit differ only in how they find the acting
 * user, by session user id or by WeChat number, and both then call commonAudit. That method saves
 * the step and then either rejects the application, or grants it at the final level by moving the
 * exhibitor's follow-up effective date. Otherwise it opens the next level through
 * agingTypeService.applyDelay, sending company WeChat notices along the way.
 */
package com.melritra.erp.audit.aging.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditConfig;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditDetail;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditDetailExample;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditDetailExtend;
import com.melritra.erp.audit.aging.dao.SmdmExhibitorAgingAuditDetailExtendMapper;
import com.melritra.erp.audit.aging.dao.SmdmExhibitorAgingAuditDetailMapper;
import com.melritra.erp.audit.aging.service.SmdmExhibitorAgingAuditConfigService;
import com.melritra.erp.audit.aging.service.SmdmExhibitorAgingAuditDetailService;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.common.utils.DaysUtil;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgingType;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgingTypeService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.wechat.service.CompanyWechatService;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmdmExhibitorAgingAuditDetailServiceImpl implements SmdmExhibitorAgingAuditDetailService {

    @Autowired
    private SmdmExhibitorAgingAuditDetailMapper detailMapper;

    @Autowired
    private SmdmExhibitorAgingAuditDetailExtendMapper detailExtendMapper;

    @Autowired
    private SmdmUserService userService;

    @Autowired
    private CompanyWechatService companyWechatService;

    @Autowired
    private SmdmExhibitorAgingAuditConfigService configService;

    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;

    @Autowired
    private SmdmExhibitorAgingTypeService agingTypeService;

    @Override
    public boolean createAuditDetail(SmdmExhibitorAgingAuditDetail detail) {
        if (ObjectUtils.isNull(detail)) {
            return false;
        }
        // Status is forced to normal on the caller's object before the selective insert; a null
        // detail returns false without touching the database.
        detail.setStatus(ErpConstant.STATUS_NORMAL);
        detailMapper.insertSelective(detail);
        return true;
    }

    @Override
    public List<SmdmExhibitorAgingAuditDetailExtend> findByModel(SmdmExhibitorAgingAuditDetail detail) {
        if (ObjectUtils.isNull(detail)) {
            // A null model yields null, not an empty list; otherwise the caller's status is
            // overwritten with normal before the query.
            return null;
        }
        detail.setStatus(ErpConstant.STATUS_NORMAL);
        return detailExtendMapper.selectByModel(detail);
    }

    @Override
    public PageInfo<SmdmExhibitorAgingAuditDetailExtend> selectPageByPageParam(SmdmExhibitorAgingAuditDetailExtend detail) {
        // startPage must stay directly before the mapper call, because PageHelper applies to the
        // next query on the thread; unlike findByModel, status is not forced here.
        PageHelper.startPage(detail.getPageNum(), detail.getPageSize());
        List<SmdmExhibitorAgingAuditDetailExtend> list = detailExtendMapper.selectByModel(detail);
        PageInfo<SmdmExhibitorAgingAuditDetailExtend> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    @Override
    public SmdmExhibitorAgingAuditDetail findById(Integer id) {
        return detailMapper.selectByPrimaryKey(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean audit(SmdmExhibitorAgingAuditDetail detail, UserSession session) throws ParseException {
        // If no user has the session's id, false is returned before anything is saved.
        SmdmUser user = userService.findSmdmUserById(session.getUserId());
        if (user == null) {
            return false;
        }
        boolean result = commonAudit(detail, user);
        return result;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean weixinAudit(SmdmExhibitorAgingAuditDetail detail, String wechatNo) throws ParseException {
        // The WeChat number is resolved to a user; with no match, false is returned and nothing
        // changes.
        SmdmUser user = userService.queryWeixinObject(wechatNo);
        if (user == null) {
            return false;
        }
        boolean result = commonAudit(detail, user);
        return result;
    }

    @Override
    public List<SmdmExhibitorAgingAuditDetail> findByUniqueId(String uniqueId) {
        SmdmExhibitorAgingAuditDetailExample example = new SmdmExhibitorAgingAuditDetailExample();
        SmdmExhibitorAgingAuditDetailExample.Criteria criteria = example.createCriteria();
        criteria.andUniqueIdEqualTo(uniqueId);
        return detailMapper.selectByExample(example);
    }

    @Override
    public boolean modify(SmdmExhibitorAgingAuditDetail detail) {
        if (ObjectUtils.isNull(detail)) {
            return false;
        }
        // Status is reset to normal before the update, so a saved audit step ends in normal
        // status.
        detail.setStatus(ErpConstant.STATUS_NORMAL);
        detailMapper.updateByPrimaryKey(detail);
        return true;
    }

    //修改展商基础表状态
    //拿到目前审核等级
    //如果当前审核等级不是最大，则找到下个审核等级，并通知下个审核等级
    //若是最大，查询对应类型的周期

    @Transactional
    private boolean commonAudit(SmdmExhibitorAgingAuditDetail detail, SmdmUser user) throws ParseException {
        // The applicant is needed on every branch: the reject and final branches notify this user,
        // and the middle branch passes it to applyDelay.
        SmdmUser createUser = userService.findSmdmUserById(detail.getApplyUserId());
        if (ObjectUtils.isNull(detail)) {
            return false;
        }
        // The step, carrying the auditor's result, is saved first with the acting user as last
        // updater, before any exhibitor change.
        SupplementBasicUtil.supplementLastUpdate(detail, user);
        modify(detail);

        SmdmExhibitorAgingAuditConfig auditConfig = new SmdmExhibitorAgingAuditConfig();
        auditConfig.setAgingTypeId(detail.getAgingTypeId());
        auditConfig.setAuditLevel(detail.getAuditLevel());
        List<SmdmExhibitorAgingAuditConfig> auditConfigs = configService.findLessThanLevelConfigsByModel(auditConfig);
        // Approvers of the levels below this one. For level 3 with levels 1 to 3 configured, these
        // are the level 1 and 2 users, notified on final approval or when the next level opens.
        List<SmdmUser> lessThanUserList = configService.findUsersByConfigs(auditConfigs);

        //修改展商基础表
        SmdmExhibitorBaseinfo baseinfo = baseInfoService.findById(detail.getExhibitorId());
        if (Objects.isNull(baseinfo)) {
            return false;
        }

        //如果审核不同意
        if (Objects.equals(detail.getAuditResult(), 2)) {
            // Only auditResult 2 rejects; any other value, null included, takes the approval path.
            // A rejection stops here: no higher level is asked and only the applicant is notified.
            baseinfo.setDelayAuditStatus(ErpApiEnum.DelayAuditStatus.AUDIT_REJECT.getValue());
            SupplementBasicUtil.supplementLastUpdate(baseinfo, user);
            baseInfoService.update(baseinfo);

            //给创建人发微信
            companyWechatService.sendApplyDelayResultWx(createUser, baseinfo, detail, null);
            return true;
        }


        List<SmdmExhibitorAgingAuditConfig> moerThanConfigList = configService.findMoreThanLevelConfigsByModel(auditConfig);
        //如果没有更大的权限
        if (CollectionUtils.isEmpty(moerThanConfigList)) {
            SmdmExhibitorAgingType agingType = agingTypeService.findById(detail.getAgingTypeId());
            if (Objects.isNull(agingType)){
                return false;
            }
            baseinfo.setDelayAuditStatus(ErpApiEnum.DelayAuditStatus.AUDIT_SUCESS.getValue());
            //设置超期类型，直接是延期
            baseinfo.setFollowUpAgingType(2);
            Date oldDate = baseinfo.getFollowUpEffectiveDate();
            // The base date is the stored effective date, or now when none is stored;
            // DaysUtil.addDate combines it with the aging type's days to give the new effective
            // date.
            if (oldDate == null) {
                oldDate = new Date();
            }
            Integer days = agingType.getDays();
            Date newDate = DaysUtil.addDate(oldDate, days);

            baseinfo.setFollowUpEffectiveDate(newDate);
            SupplementBasicUtil.supplementLastUpdate(baseinfo, user);
            baseInfoService.update(baseinfo);

            //给创建人，和小于的所有审批人微信发通知
            companyWechatService.sendApplyDelayResultWx(createUser, baseinfo, detail, null);
            // Final approval notifies the applicant and every lower-level approver; the approver
            // of this level gets no notice here.
            companyWechatService.sendApplyDelayResultWxForUsers(lessThanUserList, baseinfo, detail, null);

            return true;
        } else { //有更大权限的人
            // The next level is auditLevel + 1, not read from moerThanConfigList, so with levels 1
            // and 3 configured an approval at level 1 passes 2. The exhibitor's delay audit status
            // is left unchanged here, and lower approvers, not the applicant, are told the new
            // level.
            agingTypeService.applyDelay(detail.getAgingTypeId(), detail.getExhibitorId(), detail.getAuditLevel() + 1, user, detail.getUniqueId(), createUser);

            //给小于的所有审批人微信发通知
            companyWechatService.sendApplyDelayResultWxForUsers(lessThanUserList, baseinfo, detail, detail.getAuditLevel() + 1);
            return true;
        }
    }
}
