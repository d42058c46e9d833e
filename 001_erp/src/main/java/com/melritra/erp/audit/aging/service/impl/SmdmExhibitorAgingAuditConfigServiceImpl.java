/*
 * Keeps, for each aging type, an ordered set of approval levels, each naming an approving user.
 * Lookups take a config whose agingTypeId and auditLevel act as the key. With it the detail
 * service can fetch the exact level, all lower levels or all higher ones, and turn those configs
 * into users through SmdmUserService. setConfig rewrites a type's levels in one transaction by
 * deleting the old rows and batch inserting the new ones.
 */
package com.melritra.erp.audit.aging.service.impl;

import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditConfig;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditConfigExample;
import com.melritra.erp.audit.aging.dao.SmdmExhibitorAgingAuditConfigExtendMapper;
import com.melritra.erp.audit.aging.dao.SmdmExhibitorAgingAuditConfigMapper;
import com.melritra.erp.audit.aging.service.SmdmExhibitorAgingAuditConfigService;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorAgingTypeVO;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmdmExhibitorAgingAuditConfigServiceImpl implements SmdmExhibitorAgingAuditConfigService {

    @Autowired
    private SmdmExhibitorAgingAuditConfigMapper configMapper;

    @Autowired
    private SmdmUserService userService;

    @Autowired
    private SmdmExhibitorAgingAuditConfigExtendMapper configExtendMapper;

    @Override
    public void modify(SmdmExhibitorAgingAuditConfig config) {
        configMapper.updateByPrimaryKey(config);
    }

    @Override
    public void insert(SmdmExhibitorAgingAuditConfig config) {
        configMapper.insert(config);
    }

    @Override
    public void delete(SmdmExhibitorAgingAuditConfig config) {
        // Deletes by id alone, so every other field of config is ignored; config must not be null.
        SmdmExhibitorAgingAuditConfigExample example = new SmdmExhibitorAgingAuditConfigExample();
        SmdmExhibitorAgingAuditConfigExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdEqualTo(config.getId());
        configMapper.deleteByExample(example);
    }

    @Override
    public List<SmdmExhibitorAgingAuditConfig> findConfigByModel(SmdmExhibitorAgingAuditConfig config) {
        return configMapper.selectByModel(config);
    }

    @Override
    public SmdmExhibitorAgingAuditConfig findAuditConfigByModel(SmdmExhibitorAgingAuditConfig config) {
        // Matches on both aging type and exact level. If several rows share them, the first row
        // returned is used, and null means no approver is configured for that level.
        SmdmExhibitorAgingAuditConfigExample example = new SmdmExhibitorAgingAuditConfigExample();
        SmdmExhibitorAgingAuditConfigExample.Criteria criteria = example.createCriteria();
        criteria.andAgingTypeIdEqualTo(config.getAgingTypeId());
        criteria.andAuditLevelEqualTo(config.getAuditLevel());
        List<SmdmExhibitorAgingAuditConfig> list = configMapper.selectByExample(example);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        } else {
            return list.get(0);
        }
    }

    @Override
    public List<SmdmExhibitorAgingAuditConfig> findLessThanLevelConfigsByModel(SmdmExhibitorAgingAuditConfig auditConfig) {
        SmdmExhibitorAgingAuditConfigExample example = new SmdmExhibitorAgingAuditConfigExample();
        SmdmExhibitorAgingAuditConfigExample.Criteria criteria = example.createCriteria();
        criteria.andAgingTypeIdEqualTo(auditConfig.getAgingTypeId());
        // Strictly less than: for a type with levels 1, 2 and 3, auditLevel 2 returns only the
        // level 1 row, and auditLevel 1 returns an empty list.
        criteria.andAuditLevelLessThan(auditConfig.getAuditLevel());
        return configMapper.selectByExample(example);
    }

    @Override
    public List<SmdmExhibitorAgingAuditConfig> findMoreThanLevelConfigsByModel(SmdmExhibitorAgingAuditConfig auditConfig) {
        SmdmExhibitorAgingAuditConfigExample example = new SmdmExhibitorAgingAuditConfigExample();
        SmdmExhibitorAgingAuditConfigExample.Criteria criteria = example.createCriteria();
        criteria.andAgingTypeIdEqualTo(auditConfig.getAgingTypeId());
        // Strictly greater than: with levels 1 to 3, auditLevel 2 returns level 3 and auditLevel 3
        // returns an empty list, which the detail service reads as the final level.
        criteria.andAuditLevelGreaterThan(auditConfig.getAuditLevel());
        return configMapper.selectByExample(example);
    }

    @Override
    public List<SmdmUser> findUsersByConfigs(List<SmdmExhibitorAgingAuditConfig> configList) {
        // Collects each config's userId in order, keeping duplicates, and resolves them with one
        // user service call; configList must not be null.
        List<Integer> userIds =
                configList.stream().map(SmdmExhibitorAgingAuditConfig::getUserId).collect(Collectors.toList());
        List<SmdmUser> userList=userService.findUserByUserIds(userIds);
        return userList;
    }

    @Override
    @Transactional
    public boolean setConfig(ExhibitorAgingTypeVO exhibitorAgingTypeVO, UserSession userSession) {
        SmdmExhibitorAgingAuditConfig config = new SmdmExhibitorAgingAuditConfig();
        config.setAgingTypeId(exhibitorAgingTypeVO.getId());
        // Old configs are read before the empty check, but nothing is deleted when the new list is
        // empty, so the type keeps its previous levels and false is returned.
        List<SmdmExhibitorAgingAuditConfig> oldConfigs = findConfigByModel(config);
        if (CollectionUtils.isEmpty(exhibitorAgingTypeVO.getAuditLevelVOList())) {
            return false;
        }

        // Skips the delete when the type has no configs yet, so batchDeleteByIds never receives an
        // empty id list.
        if (oldConfigs.size() > 0) {
            List<Integer> ids = oldConfigs.stream().map(SmdmExhibitorAgingAuditConfig::getId).collect(Collectors.toList());
            batchDeleteByIds(ids);
        }

        // Each incoming level is stamped with the VO's aging type id and the same ccIds, so every
        // level of a type carries one shared cc list, plus the basic fields from the session.
        for (SmdmExhibitorAgingAuditConfig newConfig : exhibitorAgingTypeVO.getAuditLevelVOList()) {
            newConfig.setAgingTypeId(exhibitorAgingTypeVO.getId());
            newConfig.setCcIds(exhibitorAgingTypeVO.getCcIds());
            SupplementBasicUtil.supplementBasic(newConfig, userSession);
        }

        // Runs inside the @Transactional method, so a runtime exception here also undoes the
        // delete above.
        bacthInsert(exhibitorAgingTypeVO.getAuditLevelVOList());

        return true;
    }

    private void batchDeleteByIds(List<Integer> ids) {
        SmdmExhibitorAgingAuditConfigExample example = new SmdmExhibitorAgingAuditConfigExample();
        SmdmExhibitorAgingAuditConfigExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdIn(ids);
        configMapper.deleteByExample(example);
    }

    @Override
    public void bacthInsert(List<SmdmExhibitorAgingAuditConfig> list) {
        configExtendMapper.batchInsert(list);
    }

    @Override
    public SmdmExhibitorAgingAuditConfig findById(Integer id) {
        return configMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<SmdmExhibitorAgingAuditConfig> findByAgingTypeId(Integer agingTypeId) {
        SmdmExhibitorAgingAuditConfigExample example = new SmdmExhibitorAgingAuditConfigExample();
        SmdmExhibitorAgingAuditConfigExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andAgingTypeIdEqualTo(agingTypeId);
        return configMapper.selectByExample(example);
    }

}
