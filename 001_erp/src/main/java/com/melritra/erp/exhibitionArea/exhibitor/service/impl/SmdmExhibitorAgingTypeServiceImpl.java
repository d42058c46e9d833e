/*
 * Reads aging-type day limits and handles requests to extend an exhibitor's follow-up effective
 * date. applyDelay checks that the aging type and exhibitor exist, then looks up an audit config
 * for the type and audit level. With no config the date moves at once. With a config, an audit
 * detail row is stored, the configured auditor gets a company WeChat message, and the exhibitor is
 * marked as awaiting audit.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditConfig;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditDetail;
import com.melritra.erp.audit.aging.service.SmdmExhibitorAgingAuditConfigService;
import com.melritra.erp.audit.aging.service.SmdmExhibitorAgingAuditDetailService;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.common.utils.DaysUtil;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgingType;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgingTypeExample;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorAgingTypeMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgingTypeService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.wechat.service.CompanyWechatService;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmdmExhibitorAgingTypeServiceImpl implements SmdmExhibitorAgingTypeService {

    @Autowired
    private SmdmExhibitorAgingTypeMapper agingTypeMapper;

    @Autowired
    private SmdmExhibitorAgingAuditConfigService configService;
    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;
    @Autowired
    private SmdmExhibitorAgingAuditDetailService detailService;
    @Autowired
    private CompanyWechatService companyWechatService;
    @Autowired
    private SmdmUserService userService;

    /**
     * 查询账龄时间限制天数
     * @param type
     * @param agingType 账龄类型
     * @return
     */
    @Override
    public Integer findByTypes(Integer type, Integer agingType) {
        SmdmExhibitorAgingTypeExample example = new SmdmExhibitorAgingTypeExample();
        SmdmExhibitorAgingTypeExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andTypeEqualTo(type);
        createCriteria.andAgingTypeEqualTo(agingType);
        List<SmdmExhibitorAgingType> list = agingTypeMapper.selectByExample(example);
        // No matching row yields 0 days rather than null. With several matches, the first returned
        // row's days are used, and a null days value on that row comes back as null.
        if (CollectionUtils.isEmpty(list)) {
            return 0;
        }
        return list.get(0).getDays();
    }

    /**
     * Returns every aging type row of type 2 regardless of its aging type value, in no declared
     * order.
     */
    @Override
    public List<SmdmExhibitorAgingType> findDelayTypes() {
        SmdmExhibitorAgingTypeExample example = new SmdmExhibitorAgingTypeExample();
        SmdmExhibitorAgingTypeExample.Criteria createCriteria = example.createCriteria();
        // 跟进板块
        createCriteria.andTypeEqualTo(2);
        return agingTypeMapper.selectByExample(example);
    }

    @Override
    public SmdmExhibitorAgingType findById(Integer id) {
        return agingTypeMapper.selectByPrimaryKey(id);
    }

    /**
     * Returns false without writing anything when the aging type or exhibitor is missing, and true
     * on both other paths. user is stamped as creator or updater, while createBy is recorded as
     * the applicant and is read only on the audit path.
     */
    @Override
    public boolean applyDelay(Integer agingTypeId, Integer exhibitorId, Integer auditLevel, SmdmUser user,
                              String uniqueId, SmdmUser createBy) throws ParseException {
        // 判断账龄类型是否存在
        SmdmExhibitorAgingType agingType = findById(agingTypeId);
        if (Objects.isNull(agingType)) {
            return false;
        }
        // 判断展商基础信息是否存在
        SmdmExhibitorBaseinfo exhibitorBaseInfo = baseInfoService.findById(exhibitorId);
        if (Objects.isNull(exhibitorBaseInfo)) {
            return false;
        }
        // 判断账龄审核配置是否存在
        SmdmExhibitorAgingAuditConfig agingAuditConfig = new SmdmExhibitorAgingAuditConfig();
        agingAuditConfig.setAgingTypeId(agingTypeId);
        agingAuditConfig.setAuditLevel(auditLevel);
        // The audit config found for this aging type and level decides the path: when none exists,
        // the delay applies immediately.
        SmdmExhibitorAgingAuditConfig auditConfig = configService.findAuditConfigByModel(agingAuditConfig);

        // 延期：时间调整为配置值
        Integer days = agingType.getDays();
        // 展商的延期日期
        Date oldDate = exhibitorBaseInfo.getFollowUpEffectiveDate();
        if (oldDate == null) {
            // An exhibitor with no follow-up date is extended from the current time instead.
            oldDate = new Date();
        }

        if (Objects.isNull(auditConfig)) {
            // 立即生效, 并直接在原时间基础上进行日期修改
            Date newDate = DaysUtil.addDate(oldDate, days);
            exhibitorBaseInfo.setFollowUpEffectiveDate(newDate);
            // 添加修改修改人信息
            SupplementBasicUtil.supplementLastUpdate(exhibitorBaseInfo, user);
            baseInfoService.update(exhibitorBaseInfo);
            return true;
        }

        // 往审核明细表插入申请数据
        SmdmExhibitorAgingAuditDetail auditDetail = new SmdmExhibitorAgingAuditDetail();
        auditDetail.setAuditLevel(auditLevel);
        auditDetail.setApplyUser(createBy.getName());
        auditDetail.setApplyUserId(createBy.getId());
        auditDetail.setExhibitorId(exhibitorId);
        auditDetail.setUserId(auditConfig.getUserId());
        auditDetail.setUserName(auditConfig.getUserName());
        auditDetail.setUniqueId(uniqueId);
        auditDetail.setAgingTypeId(agingTypeId);
        // 添加创建人，修改人信息
        SupplementBasicUtil.supplementBasic(auditDetail, user);
        // 创建申请审核信息
        detailService.createAuditDetail(auditDetail);
        // 发送企业微信消息
        SmdmUser auditUser = userService.findSmdmUserById(auditConfig.getUserId());
        // The auditor is loaded by the config's user id and messaged only after the detail row is
        // created, so the message is sent with the stored detail.
        companyWechatService.sendApplyDelayWx(auditUser, exhibitorBaseInfo, auditDetail);

        // 展商基础数据审核状态已为待审核
        exhibitorBaseInfo.setDelayAuditStatus(ErpApiEnum.DelayAuditStatus.AUDIT.getValue());
        SupplementBasicUtil.supplementLastUpdate(exhibitorBaseInfo, user);
        // No @Transactional is declared on this method, so whether the detail insert and this
        // exhibitor update commit together depends on the caller.
        baseInfoService.update(exhibitorBaseInfo);

        return true;
    }
}
