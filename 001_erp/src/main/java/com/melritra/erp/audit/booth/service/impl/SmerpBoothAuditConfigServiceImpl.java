/*
 * Reads and rewrites booth audit configuration rows through two MyBatis mappers: the generated one
 * driven by Example criteria, and an extended one for custom selects and batch insert. The
 * Example-based lookups match equality on project, hall and audit type. They accept a booth type
 * of either the given value or 0, and, where a discount is supplied, require min discount <=
 * discount <= max discount. setConfig replaces the whole row set for one project, hall and audit
 * type inside one transaction. The sale-based lookup and user resolution delegate to the booth
 * sale and user services.
 */
package com.melritra.erp.audit.booth.service.impl;

import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfig;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfigExample;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfigExtend;
import com.melritra.erp.audit.booth.dao.SmerpBoothAuditConfigExtendMapper;
import com.melritra.erp.audit.booth.dao.SmerpBoothAuditConfigMapper;
import com.melritra.erp.audit.booth.service.SmerpBoothAuditConfigService;
import com.melritra.erp.audit.booth.vo.AuditConfigVO;
import com.melritra.erp.audit.booth.vo.AuditDiscountVO;
import com.melritra.erp.audit.booth.vo.AuditLevelVO;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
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
public class SmerpBoothAuditConfigServiceImpl implements SmerpBoothAuditConfigService {

    @Autowired
    private SmerpBoothAuditConfigMapper boothAuditConfigMapper;

    @Autowired
    private SmerpBoothAuditConfigExtendMapper boothAuditConfigExtendMapper;

    @Autowired
    private SmdmUserService userService;

    @Autowired
    private SmerpBoothSaleService boothSaleService;

    /**
     * Delegates entirely to the extended mapper's booth-type query; no filtering happens in Java,
     * so all matching rules live in that query.
     */
    @Override
    public List<SmerpBoothAuditConfig> findConfigByModel(SmerpBoothAuditConfigExtend extend) {
        return boothAuditConfigExtendMapper.selectByModelForBoothType(extend);
    }

    /**
     * Returns the first row from findConfigByModel, or null when nothing matches; if several rows
     * match, the query's ordering decides which one wins.
     */
    @Override
    public SmerpBoothAuditConfig findConfigObject(SmerpBoothAuditConfigExtend extend) {
        List<SmerpBoothAuditConfig> list = findConfigByModel(extend);
        if (CollectionUtils.isEmpty(list)) return null;
        return list.get(0);
    }

    /**
     * Packs the four values into an extend object, leaving discount and booth type unset, and uses
     * the object-based lookup.
     */
    @Override
    public SmerpBoothAuditConfig findConfigObject(Integer projectId, String hall, Integer auditLevel, Integer auditType) {
        SmerpBoothAuditConfigExtend extend = new SmerpBoothAuditConfigExtend();
        extend.setProjectId(projectId);
        extend.setHall(hall);
        extend.setAuditType(auditType);
        extend.setAuditLevel(auditLevel);
        return findConfigObject(extend);
    }

    /**
     * Uses the non-selective primary-key update, so every column of config is written, including
     * null fields.
     */
    @Override
    public void modify(SmerpBoothAuditConfig config) {
        boothAuditConfigMapper.updateByPrimaryKey(config);
    }

    @Override
    public void insert(SmerpBoothAuditConfig config) {
        boothAuditConfigMapper.insert(config);
    }

    /**
     * Only config.getId() is read; the delete goes through an id-equality Example rather than
     * deleteByPrimaryKey.
     */
    @Override
    public void delete(SmerpBoothAuditConfig config) {
        SmerpBoothAuditConfigExample example = new SmerpBoothAuditConfigExample();
        SmerpBoothAuditConfigExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdEqualTo(config.getId());
        boothAuditConfigMapper.deleteByExample(example);
    }

    /**
     * Removes all rows whose id is in the list in one statement; setConfig calls this only with a
     * non-empty list.
     */
    @Override
    public void batchDeleteByIds(List<Integer> ids) {
        SmerpBoothAuditConfigExample example = new SmerpBoothAuditConfigExample();
        SmerpBoothAuditConfigExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdIn(ids);
        boothAuditConfigMapper.deleteByExample(example);
    }

    /**
     * 按参数查询不重复的配置记录
     */
    @Override
    public List<SmerpBoothAuditConfig> findDistinctConfigByParams(SmerpBoothAuditConfig config) {
        // Hands the object straight to the extended mapper's selectByParams; any deduplication
        // happens in that query.
        return boothAuditConfigExtendMapper.selectByParams(config);
    }

    @Override
    @Transactional
    public boolean setConfig(AuditConfigVO auditConfigVO, UserSession userSession) {
        // This probe carries only project, hall and audit type: the key under which all rows are
        // replaced as one set.
        SmerpBoothAuditConfig config = new SmerpBoothAuditConfig();
        config.setProjectId(auditConfigVO.getProjectId());
        config.setHall(auditConfigVO.getHall());
        config.setAuditType(auditConfigVO.getAuditType());
        //Step1.找到所有的旧配置记录
        List<SmerpBoothAuditConfig> oldConfigList = boothAuditConfigExtendMapper.selectByModel(config);
        //Step2.创建新的配置记录
        List<SmerpBoothAuditConfig> configList = new ArrayList<SmerpBoothAuditConfig>();
        // Flattens discount bands times levels. For example, 2 bands with 3 levels each yield 6
        // rows, and each row copies its band's range, booth type and reason flag plus its level's
        // number and user. ccIds come from the top-level VO, so every row gets the same value. The
        // discount list and each level list must be non-null.
        for (AuditDiscountVO auditDiscountVO : auditConfigVO.getDiscountVOList()) {
            for (AuditLevelVO auditLevelVO : auditDiscountVO.getAuditLevelVOList()) {
                SmerpBoothAuditConfig boothAuditConfig = new SmerpBoothAuditConfig();
                boothAuditConfig.setHall(auditConfigVO.getHall());
                boothAuditConfig.setProjectId(auditConfigVO.getProjectId());
                boothAuditConfig.setAuditType(auditConfigVO.getAuditType());
                boothAuditConfig.setCcIds(auditConfigVO.getCcIds());
                boothAuditConfig.setMaxDiscount(auditDiscountVO.getMaxDiscount());
                boothAuditConfig.setMinDiscount(auditDiscountVO.getMinDiscount());
                boothAuditConfig.setBoothType(auditDiscountVO.getBoothType());
                boothAuditConfig.setIsWriteApplyReason(auditDiscountVO.getWriteApplyReason());
                boothAuditConfig.setAuditLevel(auditLevelVO.getAuditLevel());
                boothAuditConfig.setUserId(auditLevelVO.getUserId());
                boothAuditConfig.setUserName(auditLevelVO.getUserName());
                SupplementBasicUtil.supplementBasic(boothAuditConfig, userSession);
                configList.add(boothAuditConfig);
            }

        }
        // Checked before any delete, so a submission that yields no rows returns false and leaves
        // the existing configuration untouched.
        if (CollectionUtils.isEmpty(configList)) return false;
        //Step3.先删除历史配置记录
        if (oldConfigList.size() > 0) {
            // The ids were read in step 1, before inserting, so only pre-existing rows are
            // removed, never the ones about to be inserted.
            List<Integer> ids = oldConfigList.stream().map(SmerpBoothAuditConfig::getId).collect(Collectors.toList());
            batchDeleteByIds(ids);
        }
        // The insert runs after the delete, so the project, hall and audit type end up holding
        // exactly the rows built above.
        boothAuditConfigExtendMapper.batchInsert(configList);
        return true;
    }

    /**
     * 通过报价折扣、项目id、展馆、审核类型、展位类型和层级查找审核配置
     */
    @Override
    public SmerpBoothAuditConfig findAuditConfigByModel(SmerpBoothAuditConfigExtend config) {
        // Returns at most one row for a single level, letting the caller find the approver for a
        // given discount at that step of the chain.
        SmerpBoothAuditConfigExample example = new SmerpBoothAuditConfigExample();
        SmerpBoothAuditConfigExample.Criteria criteria = example.createCriteria();
        // Bounds are inclusive: discount 85 matches a band of 80 to 90 and also one of 85 to 95.
        // When the discount is null, no range filter is applied, so a row from any band at that
        // level can match.
        if (config.getDiscount() != null) {
            criteria.andMaxDiscountGreaterThanOrEqualTo(config.getDiscount());
            criteria.andMinDiscountLessThanOrEqualTo(config.getDiscount());
        }

        criteria.andAuditTypeEqualTo(config.getAuditType());
        criteria.andProjectIdEqualTo(config.getProjectId());
        criteria.andHallEqualTo(config.getHall());

        // Searching with booth types (0, given) lets rows stored with type 0 match alongside rows
        // for the exact type; for example, booth type 2 searches (0, 2).
        List<Integer> boothTypes = new ArrayList<>();
        boothTypes.add(0);
        boothTypes.add(config.getBoothType());
        criteria.andBoothTypeIn(boothTypes);

        criteria.andAuditLevelEqualTo(config.getAuditLevel());
        List<SmerpBoothAuditConfig> configList = boothAuditConfigMapper.selectByExample(example);
        // Returns null when nothing matches. No ordering is set on the Example, so when several
        // rows match, the database decides which comes first.
        if (CollectionUtils.isEmpty(configList)) return null;
        SmerpBoothAuditConfig auditConfig = configList.get(0);
        return auditConfig;
    }

    /**
     * 找低于指定层级的配置对象
     */
    @Override
    public List<SmerpBoothAuditConfig> findLessThanLevelConfigsByModel(SmerpBoothAuditConfig auditConfig) {
        // Restricts results to the same band by exact min and max discount equality rather than by
        // containment.
        SmerpBoothAuditConfigExample example = new SmerpBoothAuditConfigExample();
        SmerpBoothAuditConfigExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo(auditConfig.getProjectId());
        criteria.andAuditTypeEqualTo(auditConfig.getAuditType());
        criteria.andHallEqualTo(auditConfig.getHall());
        criteria.andBoothTypeEqualTo(auditConfig.getBoothType());
        criteria.andMinDiscountEqualTo(auditConfig.getMinDiscount());
        criteria.andMaxDiscountEqualTo(auditConfig.getMaxDiscount());
        // Strictly lower levels: for level 3 this returns the level 1 and 2 rows of the same band.
        criteria.andAuditLevelLessThan(auditConfig.getAuditLevel());

        List<Integer> boothTypes = new ArrayList<>();
        boothTypes.add(0);
        boothTypes.add(auditConfig.getBoothType());
        criteria.andBoothTypeIn(boothTypes);

        return boothAuditConfigMapper.selectByExample(example);
    }

    /**
     * 返回高于指定层级的所有配置记录
     */
    @Override
    public List<SmerpBoothAuditConfig> findMoreThanLevelConfigsByModel(SmerpBoothAuditConfig auditConfig) {
        // The band is again matched by exact min and max equality, and booth type by the (0,
        // given) list.
        SmerpBoothAuditConfigExample example = new SmerpBoothAuditConfigExample();
        SmerpBoothAuditConfigExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo(auditConfig.getProjectId());
        criteria.andHallEqualTo(auditConfig.getHall());
        criteria.andAuditTypeEqualTo(auditConfig.getAuditType());
        criteria.andMinDiscountEqualTo(auditConfig.getMinDiscount());
        criteria.andMaxDiscountEqualTo(auditConfig.getMaxDiscount());

        // Strictly higher levels: for level 2 this returns levels 3, 4 and up, with no limit.
        criteria.andAuditLevelGreaterThan(auditConfig.getAuditLevel());
        List<Integer> boothTypes = new ArrayList<>();
        boothTypes.add(0);
        boothTypes.add(auditConfig.getBoothType());
        criteria.andBoothTypeIn(boothTypes);

        return boothAuditConfigMapper.selectByExample(example);
    }

    /**
     * Asks for exactly level + 1 through findConfigObject. Levels must therefore be consecutive:
     * with levels 1 and 3 only, the lookup from level 1 returns null. A null audit level throws
     * NullPointerException when it is unboxed.
     */
    @Override
    public SmerpBoothAuditConfig findNextConfigByModel(SmerpBoothAuditConfig config) {
        SmerpBoothAuditConfigExtend auditConfig = new SmerpBoothAuditConfigExtend();
        auditConfig.setProjectId(config.getProjectId());
        auditConfig.setAuditType(config.getAuditType());
        auditConfig.setHall(config.getHall());
        auditConfig.setMinDiscount(config.getMinDiscount());
        auditConfig.setMaxDiscount(config.getMaxDiscount());
        auditConfig.setAuditLevel(config.getAuditLevel() + 1);
        auditConfig.setBoothType(config.getBoothType());
        return findConfigObject(auditConfig);
    }

    /**
     * Collects the user id of every row in list order, duplicates included, and leaves
     * deduplication and result order to the user service.
     */
    @Override
    public List<SmdmUser> findUsersByConfigs(List<SmerpBoothAuditConfig> configs) {
        List<Integer> userIds = configs.stream().map(SmerpBoothAuditConfig::getUserId).collect(Collectors.toList());
        List<SmdmUser> userList = userService.findUserByUserIds(userIds);
        return userList;
    }

    /**
     * 通过销售记录id确定对应审核配置
     */
    @Override
    public List<SmerpBoothAuditConfig> findALLConfigsBySaleId(Integer saleId, Integer auditType) {
        // Returns null rather than an empty list when the sale does not exist, so callers must
        // check for null.
        SmerpBoothSale boothSale = boothSaleService.findById(saleId);
        if (ObjectUtils.isNull(boothSale)) {
            return null;
        }
        SmerpBoothAuditConfigExample example = new SmerpBoothAuditConfigExample();
        SmerpBoothAuditConfigExample.Criteria criteria = example.createCriteria();

        // The discount comes from the sale record and is matched inclusively against each band. No
        // audit level filter is applied, so every level of each matching band is returned.
        criteria.andMaxDiscountGreaterThanOrEqualTo(boothSale.getDiscount());
        criteria.andMinDiscountLessThanOrEqualTo(boothSale.getDiscount());

        criteria.andProjectIdEqualTo(boothSale.getProjectId());
        criteria.andHallEqualTo(boothSale.getHall());
        criteria.andAuditTypeEqualTo(auditType);

        List<Integer> boothTypes = new ArrayList<>();
        boothTypes.add(0);
        boothTypes.add(boothSale.getBoothType());
        criteria.andBoothTypeIn(boothTypes);

        return boothAuditConfigMapper.selectByExample(example);
    }
}
