/*
 * Stores and queries per-project advert audit configuration rows, each tying a project, audit
 * type, audit discount type and audit level to an approving user. Single-row lookups return the
 * first match or null, list lookups return every match, and criteria are built either as a model
 * for selectByModel or as Example criteria for selectByExample. setConfig replaces a project's
 * rows for one audit type inside one transaction: it reads the old ids, deletes them, then inserts
 * the new rows. Next-level lookup adds one to the current level, so a chain is followed only while
 * levels are consecutive.
 */
package com.melritra.erp.audit.advert.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditConfig;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditConfigExample;
import com.melritra.erp.audit.advert.dao.SmerpAdvertAuditConfigMapper;
import com.melritra.erp.audit.advert.service.SmerpAdvertAuditConfigService;
import com.melritra.erp.audit.advert.vo.AdvertAuditConfigVO;
import com.melritra.erp.audit.advert.vo.AdvertAuditDiscountVO;
import com.melritra.erp.audit.booth.vo.AuditLevelVO;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetailExtend;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertDetailService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpAdvertAuditConfigServiceImpl implements SmerpAdvertAuditConfigService {

    /**
     * Backs every read and write of audit config rows in this class.
     */
    @Autowired
    private SmerpAdvertAuditConfigMapper AdvertAuditConfigMapper;

    /**
     * Used only to resolve the users named in config rows.
     */
    @Autowired
    private SmdmUserService userService;

    /**
     * Used only by findALLConfigsBySaleId to load the sale whose content picks the discount type.
     */
    @Autowired
    private SmerpAdvertSaleService AdvertSaleService;

    @Autowired
    private SmerpAdvertDetailService advertDetailService;

    /**
     * Hands the model straight to the mapper, so matching follows whatever fields the caller set
     * on it.
     */
    @Override
    public List<SmerpAdvertAuditConfig> findConfigByModel(SmerpAdvertAuditConfig config) {
        return AdvertAuditConfigMapper.selectByModel(config);
    }

    /**
     * Returns null on no match; with several matches the first in mapper order wins, so callers
     * should set enough fields to make the match unique.
     */
    @Override
    public SmerpAdvertAuditConfig findConfigObject(SmerpAdvertAuditConfig config) {
        List<SmerpAdvertAuditConfig> list = findConfigByModel(config);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Leaves the audit discount type unset, so it does not narrow the lookup.
     */
    @Override
    public SmerpAdvertAuditConfig findConfigObject(Integer projectId, Integer auditLevel, Integer auditType) {
        SmerpAdvertAuditConfig config = new SmerpAdvertAuditConfig();
        config.setProjectId(projectId);
        config.setAuditType(auditType);
        config.setAuditLevel(auditLevel);
        return this.findConfigObject(config);
    }

    /**
     * The row is found by its id, and updateByPrimaryKey writes every column, so fields left null
     * on the object are written as null.
     */
    @Override
    public void modify(SmerpAdvertAuditConfig config) {
        AdvertAuditConfigMapper.updateByPrimaryKey(config);
    }

    /**
     * Unlike bacthInsert, which uses insertSelective, this writes every column, including null
     * ones.
     */
    @Override
    public void insert(SmerpAdvertAuditConfig config) {
        AdvertAuditConfigMapper.insert(config);
    }

    /**
     * Only the id of the given object matters; its other fields are ignored.
     */
    @Override
    public void delete(SmerpAdvertAuditConfig config) {
        SmerpAdvertAuditConfigExample example = new SmerpAdvertAuditConfigExample();
        SmerpAdvertAuditConfigExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdEqualTo(config.getId());
        AdvertAuditConfigMapper.deleteByExample(example);
    }

    /**
     * setConfig calls this only when it has found at least one old row, so the id list it passes
     * is never empty.
     */
    @Override
    public void batchDeleteByIds(List<Integer> ids) {
        SmerpAdvertAuditConfigExample example = new SmerpAdvertAuditConfigExample();
        SmerpAdvertAuditConfigExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdIn(ids);
        AdvertAuditConfigMapper.deleteByExample(example);
    }

    /**
     * Builds one row per audit level of every discount group, e.g. two groups with 3 and 2 levels
     * give 5 rows, each carrying the project, audit type and cc ids. Returns false and keeps the
     * old rows when nothing is built; otherwise deletes the old rows and inserts the new ones, and
     * the transaction rolls both back together on a runtime failure.
     */
    @Override
    @Transactional
    public boolean setConfig(AdvertAuditConfigVO AdvertAuditConfigVO, UserSession session) {
        SmerpAdvertAuditConfig config = new SmerpAdvertAuditConfig();
        config.setProjectId(AdvertAuditConfigVO.getProjectId());
        config.setAuditType(AdvertAuditConfigVO.getAuditType());
        // Old rows are matched on project and audit type only, so rows of every discount type are
        // replaced, not just the discount types being submitted.
        List<SmerpAdvertAuditConfig> oldConfigList = AdvertAuditConfigMapper.selectByModel(config);
        List<SmerpAdvertAuditConfig> configList = new ArrayList<>();
        for (AdvertAuditDiscountVO auditDiscountVO : AdvertAuditConfigVO.getDiscountVOList()) {
            for (AuditLevelVO auditLevelVO : auditDiscountVO.getAuditLevelVOList()) {
                SmerpAdvertAuditConfig AdvertAuditConfig = new SmerpAdvertAuditConfig();
                AdvertAuditConfig.setProjectId(AdvertAuditConfigVO.getProjectId());
                AdvertAuditConfig.setAuditType(AdvertAuditConfigVO.getAuditType());
                AdvertAuditConfig.setIsWriteApplyReason(auditDiscountVO.getIsWriteApplyReason());
                AdvertAuditConfig.setAuditLevel(auditLevelVO.getAuditLevel());
                AdvertAuditConfig.setUserId(auditLevelVO.getUserId());
                AdvertAuditConfig.setUserName(auditLevelVO.getUserName());
                AdvertAuditConfig.setAuditDiscountType(auditDiscountVO.getAuditDiscountType());
                AdvertAuditConfig.setCcIds(AdvertAuditConfigVO.getCcIds());
                // Runs per row so each new row gets the basic fields the utility fills from the
                // session.
                SupplementBasicUtil.supplementBasic(AdvertAuditConfig, session);
                configList.add(AdvertAuditConfig);
            }
        }
        // Checked before any delete, so an empty submission cannot wipe an existing configuration.
        if (CollectionUtils.isEmpty(configList)) {
            return false;
        }
        // replace the existing configuration of this project and audit type
        if (oldConfigList.size() > 0) {
            // Ids are collected before the inserts so that only the old rows are deleted.
            List<Integer> ids = oldConfigList.stream().map(SmerpAdvertAuditConfig::getId).collect(Collectors.toList());
            this.batchDeleteByIds(ids);
        }
        // Inserting after the delete keeps each level from being stored twice.
        this.bacthInsert(configList);
        return true;
    }

    /**
     * Adds a criterion only for each non-null field; with all four null there is no condition, and
     * the first row of the whole table comes back.
     */
    @Override
    public SmerpAdvertAuditConfig findAuditConfigByModel(SmerpAdvertAuditConfig config) {
        SmerpAdvertAuditConfigExample example = new SmerpAdvertAuditConfigExample();
        SmerpAdvertAuditConfigExample.Criteria criteria = example.createCriteria();
        if (config.getAuditType() != null) {
            criteria.andAuditTypeEqualTo(config.getAuditType());
        }
        if (config.getProjectId() != null) {
            criteria.andProjectIdEqualTo(config.getProjectId());
        }
        if (config.getAuditLevel() != null) {
            criteria.andAuditLevelEqualTo(config.getAuditLevel());
        }
        if (config.getAuditDiscountType() != null) {
            criteria.andAuditDiscountTypeEqualTo(config.getAuditDiscountType());
        }
        List<SmerpAdvertAuditConfig> configList = AdvertAuditConfigMapper.selectByExample(example);
        if (CollectionUtils.isEmpty(configList)) {
            return null;
        }
        SmerpAdvertAuditConfig auditConfig = configList.get(0);
        return auditConfig;
    }

    /**
     * Strictly lower levels in the same project, audit type and discount type, e.g. level 3 yields
     * the rows below 3 but not 3 itself.
     */
    @Override
    public List<SmerpAdvertAuditConfig> findLessThanLevelConfigsByModel(SmerpAdvertAuditConfig auditConfig) {
        SmerpAdvertAuditConfigExample example = new SmerpAdvertAuditConfigExample();
        SmerpAdvertAuditConfigExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo(auditConfig.getProjectId());
        criteria.andAuditTypeEqualTo(auditConfig.getAuditType());
        criteria.andAuditDiscountTypeEqualTo(auditConfig.getAuditDiscountType());
        criteria.andAuditLevelLessThan(auditConfig.getAuditLevel());
        return AdvertAuditConfigMapper.selectByExample(example);
    }

    /**
     * Mirror of the lower-level query: strictly higher levels, so level 3 yields rows above 3.
     */
    @Override
    public List<SmerpAdvertAuditConfig> findMoreThanLevelConfigsByModel(SmerpAdvertAuditConfig auditConfig) {
        SmerpAdvertAuditConfigExample example = new SmerpAdvertAuditConfigExample();
        SmerpAdvertAuditConfigExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo(auditConfig.getProjectId());
        criteria.andAuditTypeEqualTo(auditConfig.getAuditType());
        criteria.andAuditDiscountTypeEqualTo(auditConfig.getAuditDiscountType());
        criteria.andAuditLevelGreaterThan(auditConfig.getAuditLevel());
        return AdvertAuditConfigMapper.selectByExample(example);
    }

    /**
     * The audit level must be non-null because adding one unboxes it. Level 2 looks up level 3,
     * and null comes back when no such level exists. A null discount type is skipped by
     * findAuditConfigByModel and does not narrow the match.
     */
    @Override
    public SmerpAdvertAuditConfig findNextConfigByModel(SmerpAdvertAuditConfig config) {
        SmerpAdvertAuditConfig auditConfig = new SmerpAdvertAuditConfig();
        auditConfig.setProjectId(config.getProjectId());
        auditConfig.setAuditType(config.getAuditType());
        auditConfig.setAuditLevel(config.getAuditLevel() + 1);
        auditConfig.setAuditDiscountType(config.getAuditDiscountType());
        return this.findAuditConfigByModel(auditConfig);
    }

    @Override
    public List<SmdmUser> findUsersByConfigs(List<SmerpAdvertAuditConfig> configs) {
        // Ids are taken in config order and can repeat when one user approves several levels.
        List<Integer> userIds = configs.stream().map(SmerpAdvertAuditConfig::getUserId).collect(Collectors.toList());
        List<SmdmUser> userList = userService.findUserByUserIds(userIds);
        return userList;
    }

    /**
     * Each null argument is left out of the criteria, so passing only a project id returns that
     * project's rows of every type.
     */
    @Override
    public List<SmerpAdvertAuditConfig> listByProjectIdAndAuditTypeAndDiscountType(Integer projectId, Integer auditType, Integer auditDiscountType) {
        SmerpAdvertAuditConfigExample example = new SmerpAdvertAuditConfigExample();
        SmerpAdvertAuditConfigExample.Criteria criteria = example.createCriteria();
        if (projectId != null) {
            criteria.andProjectIdEqualTo(projectId);
        }
        if (auditType != null) {
            criteria.andAuditTypeEqualTo(auditType);
        }
        if (auditDiscountType != null) {
            criteria.andAuditDiscountTypeEqualTo(auditDiscountType);
        }
        return AdvertAuditConfigMapper.selectByExample(example);
    }

    /**
     * Returns null when the sale does not exist, but an empty list when the sale exists and no
     * config matches, so callers must handle both.
     */
    @Override
    public List<SmerpAdvertAuditConfig> findALLConfigsBySaleId(Integer saleId, Integer auditType) {
        SmerpAdvertSale advertSale = AdvertSaleService.findById(saleId);
        if (ObjectUtils.isNull(advertSale)) {
            return null;
        }
        String saleContent = advertSale.getSaleContent();
        // The sale content is parsed as a JSON array of detail objects, which decides the discount
        // type that selects the matching config rows.
        List<SmerpAdvertDetailExtend> details = JSONArray.parseArray(saleContent, SmerpAdvertDetailExtend.class);
        Integer auditDiscountType = advertDetailService.getADTbySaleContent(details);
        SmerpAdvertAuditConfigExample example = new SmerpAdvertAuditConfigExample();
        SmerpAdvertAuditConfigExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo(advertSale.getProjectId());
        criteria.andAuditTypeEqualTo(auditType);
        criteria.andAuditDiscountTypeEqualTo(auditDiscountType);
        return AdvertAuditConfigMapper.selectByExample(example);
    }

    /**
     * Inserts one row at a time, so n rows cost n statements; insertSelective leaves out null
     * fields so that column defaults apply. Nothing happens for an empty list.
     */
    @Override
    public void bacthInsert(List<SmerpAdvertAuditConfig> list) {
        if (ArrayUtil.isNotEmpty(list)) {
            for (SmerpAdvertAuditConfig smerpAdvertAuditConfig : list) {
                AdvertAuditConfigMapper.insertSelective(smerpAdvertAuditConfig);
            }
        }
    }
}
