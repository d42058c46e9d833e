/*
 * Stores and queries per-project meeting audit chains. Each row ties a project, audit type,
 * discount type and level to one approving user. Reads use either the extend mapper's model query
 * or example criteria built on the generated mapper. setConfig replaces a project's whole chain
 * for one audit type inside a transaction, deleting the old rows before inserting the new ones.
 * Callers walk a chain with the less-than, greater-than and next-level lookups, and
 * findALLConfigsBySaleId works out which discount chain applies to a sale from that sale's JSON
 * content.
 */
package com.melritra.erp.audit.meeting.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.melritra.erp.audit.booth.vo.AuditLevelVO;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditConfig;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditConfigExample;
import com.melritra.erp.audit.meeting.dao.SmerpMeetingAuditConfigExtendMapper;
import com.melritra.erp.audit.meeting.dao.SmerpMeetingAuditConfigMapper;
import com.melritra.erp.audit.meeting.service.SmerpMeetingAuditConfigService;
import com.melritra.erp.audit.meeting.vo.MeetingAuditConfigVO;
import com.melritra.erp.audit.meeting.vo.MeetingAuditDiscountVO;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetailExtend;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingRoomDetailService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingSaleService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Uses two mappers. The generated one handles example-based selects, updates and deletes, while
 * the extend one handles the model query and the batch insert.
 */
@Service
public class SmerpMeetingAuditConfigServiceImpl implements SmerpMeetingAuditConfigService {

    @Autowired
    private SmerpMeetingAuditConfigMapper meetingAuditConfigMapper;
    @Autowired
    private SmerpMeetingAuditConfigExtendMapper meetingAuditConfigExtendMapper;
    @Autowired
    private SmdmUserService userService;

    @Autowired
    private SmerpMeetingSaleService meetingSaleService;

    /**
     * Used only by findALLConfigsBySaleId, together with meetingSaleService, to get a sale's
     * discount type.
     */
    @Autowired
    private SmerpMeetingRoomDetailService meetingDetailService;

    @Override
    public List<SmerpMeetingAuditConfig> findConfigByModel(SmerpMeetingAuditConfig config) {
        return meetingAuditConfigExtendMapper.selectByModel(config);
    }

    /**
     * Returns the first matching row, or null when there are none. When several rows match, the
     * row returned is whichever the query lists first.
     */
    @Override
    public SmerpMeetingAuditConfig findConfigObject(SmerpMeetingAuditConfig config) {
        List<SmerpMeetingAuditConfig> list = findConfigByModel(config);
        if(CollectionUtils.isEmpty(list)){
            return null ;
        }
        return list.get(0);
    }

    /**
     * The probe sets project, level and audit type but leaves discount type unset.
     */
    @Override
    public SmerpMeetingAuditConfig findConfigObject(Integer projectId, Integer auditLevel, Integer auditType) {
        SmerpMeetingAuditConfig config = new SmerpMeetingAuditConfig();
        config.setProjectId(projectId);
        config.setAuditType(auditType);
        config.setAuditLevel(auditLevel);
        return findConfigObject(config);
    }

    /**
     * updateByPrimaryKey writes every column of the row matched by id, so a null field in config
     * overwrites the stored value.
     */
    @Override
    public void modify(SmerpMeetingAuditConfig config) {
        meetingAuditConfigMapper.updateByPrimaryKey(config);
    }

    @Override
    public void insert(SmerpMeetingAuditConfig config) {
        meetingAuditConfigMapper.insert(config);
    }

    /**
     * Only the id of config is used, and every other field is ignored.
     */
    @Override
    public void delete(SmerpMeetingAuditConfig config) {
        SmerpMeetingAuditConfigExample example = new SmerpMeetingAuditConfigExample();
        SmerpMeetingAuditConfigExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdEqualTo(config.getId());
        meetingAuditConfigMapper.deleteByExample(example);
    }

    /**
     * setConfig calls this only when it has at least one old id to remove.
     */
    @Override
    public void batchDeleteByIds(List<Integer> ids) {
        SmerpMeetingAuditConfigExample example = new SmerpMeetingAuditConfigExample();
        SmerpMeetingAuditConfigExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdIn(ids);
        meetingAuditConfigMapper.deleteByExample(example);
    }

    /**
     * Flattens the VO into one row per pair of discount group and level. For example, 2 discount
     * groups with 3 levels each produce 6 rows. Project, audit type and ccIds come from the
     * top-level VO and are copied onto every row. The apply-reason flag and discount type come
     * from each group. The delete and insert run in one Spring transaction, so a runtime failure
     * in the insert rolls back the delete.
     */
    @Override
    @Transactional
    public boolean setConfig(MeetingAuditConfigVO meetingAuditConfigVO, UserSession session) {

        SmerpMeetingAuditConfig config = new SmerpMeetingAuditConfig();
        config.setProjectId(meetingAuditConfigVO.getProjectId());
        config.setAuditType(meetingAuditConfigVO.getAuditType());
        // Old rows are fetched by project and audit type only, so the replacement covers the
        // chains of all discount types, not just those present in the VO.
        List<SmerpMeetingAuditConfig> oldConfigList = meetingAuditConfigExtendMapper.selectByModel(config);

        List<SmerpMeetingAuditConfig> configList = new ArrayList<>();
        for (MeetingAuditDiscountVO auditDiscountVO : meetingAuditConfigVO.getDiscountVOList()) {
            for (AuditLevelVO auditLevelVO : auditDiscountVO.getAuditLevelVOList()) {
                SmerpMeetingAuditConfig auditConfig = new SmerpMeetingAuditConfig();
                auditConfig.setProjectId(meetingAuditConfigVO.getProjectId());
                auditConfig.setAuditType(meetingAuditConfigVO.getAuditType());
                auditConfig.setIsWriteApplyReason(auditDiscountVO.getIsWriteApplyReason());
                auditConfig.setAuditLevel(auditLevelVO.getAuditLevel());
                auditConfig.setUserId(auditLevelVO.getUserId());
                auditConfig.setUserName(auditLevelVO.getUserName());
                auditConfig.setAuditDiscountType(auditDiscountVO.getAuditDiscountType());
                auditConfig.setCcIds(meetingAuditConfigVO.getCcIds());
                // Fills each row's basic fields from the session before it is stored.
                SupplementBasicUtil.supplementBasic(auditConfig, session);
                configList.add(auditConfig);
            }
        }
        // This check comes before the delete, so an empty submission returns false and leaves the
        // existing chain untouched.
        if(CollectionUtils.isEmpty(configList)){
            return false;
        }
        if (oldConfigList.size() > 0) {
            List<Integer> ids = oldConfigList.stream()
                    .map(SmerpMeetingAuditConfig::getId)
                    .collect(Collectors.toList());
            batchDeleteByIds(ids);
        }
        // Runs after the delete, so the new rows never sit next to the old ones for the same
        // project and type.
        bacthInsert(configList);
        return true;
    }

    /**
     * Each non-null field of config adds an equality condition. If all four fields are null, no
     * condition is added and the first row of the whole table is returned.
     */
    @Override
    public SmerpMeetingAuditConfig findAuditConfigByModel(SmerpMeetingAuditConfig config) {
        SmerpMeetingAuditConfigExample example = new SmerpMeetingAuditConfigExample();
        SmerpMeetingAuditConfigExample.Criteria criteria = example.createCriteria();
        if(config.getAuditType() != null){
            criteria.andAuditTypeEqualTo(config.getAuditType());
        }
        if(config.getProjectId() != null){
            criteria.andProjectIdEqualTo(config.getProjectId());
        }
        if(config.getAuditLevel() != null){
            criteria.andAuditLevelEqualTo(config.getAuditLevel());
        }
        if(config.getAuditDiscountType() != null){
            criteria.andAuditDiscountTypeEqualTo(config.getAuditDiscountType());
        }
        List<SmerpMeetingAuditConfig> configList= meetingAuditConfigMapper.selectByExample(example);
        if(CollectionUtils.isEmpty(configList)) {
            return null;
        }
        SmerpMeetingAuditConfig auditConfig = configList.get(0);
        return auditConfig;
    }

    /**
     * Returns the rows of the same project, type and discount group whose level is strictly lower
     * than the given one. For example, level 3 gives levels 1 and 2 but not 3. All four fields are
     * used as filters.
     */
    @Override
    public List<SmerpMeetingAuditConfig> findLessThanLevelConfigsByModel(SmerpMeetingAuditConfig auditConfig) {
        SmerpMeetingAuditConfigExample example = new SmerpMeetingAuditConfigExample();
        SmerpMeetingAuditConfigExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo(auditConfig.getProjectId());
        criteria.andAuditTypeEqualTo(auditConfig.getAuditType());
        criteria.andAuditDiscountTypeEqualTo(auditConfig.getAuditDiscountType());
        criteria.andAuditLevelLessThan(auditConfig.getAuditLevel());
        return meetingAuditConfigMapper.selectByExample(example);
    }

    /**
     * The mirror of findLessThanLevelConfigsByModel with a strict greater-than. For example, level
     * 2 in a chain of 4 gives levels 3 and 4.
     */
    @Override
    public List<SmerpMeetingAuditConfig> findMoreThanLevelConfigsByModel(SmerpMeetingAuditConfig auditConfig) {
        SmerpMeetingAuditConfigExample example = new SmerpMeetingAuditConfigExample();
        SmerpMeetingAuditConfigExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo(auditConfig.getProjectId());
        criteria.andAuditTypeEqualTo(auditConfig.getAuditType());
        criteria.andAuditDiscountTypeEqualTo(auditConfig.getAuditDiscountType());
        criteria.andAuditLevelGreaterThan(auditConfig.getAuditLevel());
        return meetingAuditConfigMapper.selectByExample(example);
    }

    /**
     * Looks up the row whose level is one above the given one, for example level 2 to level 3,
     * in the same discount group. Returns null at the top of the chain. A null level in the
     * argument throws on the +1.
     */
    @Override
    public SmerpMeetingAuditConfig findNextConfigByModel(SmerpMeetingAuditConfig config) {

        SmerpMeetingAuditConfig auditConfig = new SmerpMeetingAuditConfig();
        auditConfig.setProjectId(config.getProjectId());
        auditConfig.setAuditType(config.getAuditType());
        auditConfig.setAuditLevel(config.getAuditLevel()+1);
        auditConfig.setAuditDiscountType(config.getAuditDiscountType());
        // Goes through the extend mapper's model query rather than example criteria, and returns
        // its first result.
        return findConfigObject(auditConfig);
    }

    /**
     * Collects the user id of every config in list order, keeping any duplicates, and passes them
     * to the user service in one call. The returned users are not matched back to their configs
     * here.
     */
    @Override
    public List<SmdmUser> findUsersByConfigs(List<SmerpMeetingAuditConfig> configs){
        List<Integer> userIds = configs.stream().map(SmerpMeetingAuditConfig::getUserId).collect(Collectors.toList());
        List<SmdmUser> userList=userService.findUserByUserIds(userIds);
        return userList;
    }

    /**
     * Each null argument is simply left out of the filter. Passing all nulls lists every audit
     * config row.
     */
    @Override
    public List<SmerpMeetingAuditConfig> listByProjectIdAndAuditTypeAndDiscountType(Integer projectId, Integer auditType, Integer auditDiscountType) {

        SmerpMeetingAuditConfigExample example=new SmerpMeetingAuditConfigExample();
        SmerpMeetingAuditConfigExample.Criteria criteria=example.createCriteria();
        if(projectId!=null){
            criteria.andProjectIdEqualTo(projectId);
        }
        if(auditType!=null){
            criteria.andAuditTypeEqualTo(auditType);
        }
        if(auditDiscountType!=null){
            criteria.andAuditDiscountTypeEqualTo(auditDiscountType);
        }

        return meetingAuditConfigMapper.selectByExample(example);

    }

    /**
     * Returns null rather than an empty list when no sale has this id.
     */
    @Override
    public List<SmerpMeetingAuditConfig> findALLConfigsBySaleId(Integer saleId,Integer auditType) {
        SmerpMeetingSale meetingSale=meetingSaleService.findById(saleId);
        if(ObjectUtils.isNull(meetingSale)){
            return null;
        }
        // The sale content is parsed as a JSON array of room details. The discount type is derived
        // from those details, so the chosen chain follows what was sold. Project comes from the
        // sale, and audit type from the caller.
        String saleContent=meetingSale.getSaleContent();
        List<SmerpMeetingRoomDetailExtend> details=JSONArray.parseArray(saleContent,SmerpMeetingRoomDetailExtend.class);
        Integer auditDiscountType=meetingDetailService.getDiscountbySaleContent(details);
        SmerpMeetingAuditConfigExample example=new SmerpMeetingAuditConfigExample();
        SmerpMeetingAuditConfigExample.Criteria criteria=example.createCriteria();
        criteria.andProjectIdEqualTo(meetingSale.getProjectId());
        criteria.andAuditTypeEqualTo(auditType);
        criteria.andAuditDiscountTypeEqualTo(auditDiscountType);
        return meetingAuditConfigMapper.selectByExample(example);
    }

    /**
     * Named bacthInsert as it stands. Delegates the whole list to one batch insert on the extend
     * mapper.
     */
    @Override
    public void bacthInsert(List<SmerpMeetingAuditConfig> list) {
        meetingAuditConfigExtendMapper.batchInsert(list);
    }
}
