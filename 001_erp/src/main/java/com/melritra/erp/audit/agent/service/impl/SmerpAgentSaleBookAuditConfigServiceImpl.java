/*
 * Reads and writes audit-step config rows through the config mapper. Each row is identified by
 * project, hall, sale type and audit level. The level-based lookups add sale type 0 to the
 * requested type, so rows stored with type 0 match any sale type. setConfig replaces every row for
 * one project, hall and sale type inside a transaction. findUsersByConfigs turns rows into users
 * through the user service. findALLConfigsBySaleId first loads the booth sale to learn its project
 * and hall.
 */
package com.melritra.erp.audit.agent.service.impl;

import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditConfig;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditConfigExample;
import com.melritra.erp.audit.agent.dao.SmerpAgentSaleBookAuditConfigMapper;
import com.melritra.erp.audit.agent.service.SmerpAgentSaleBookAuditConfigService;
import com.melritra.erp.audit.booth.vo.AuditConfigVO;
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
public class SmerpAgentSaleBookAuditConfigServiceImpl implements SmerpAgentSaleBookAuditConfigService {

	/**
	 * Spring injects all three collaborators. The config mapper is the only store of config rows
	 * used here.
	 */
	@Autowired
	private SmerpAgentSaleBookAuditConfigMapper boothAuditConfigMapper;
	@Autowired
	private SmdmUserService userService;
	@Autowired
	private SmerpBoothSaleService boothSaleService;
	

	/**
	 * 根据model 查询出一批结果
	 * 
	 * @Title: findConfigByModel
	 * @Description:
	 * @param boothAuditConfig
	 * @return : List<SmerpAgentSaleBookAuditConfig>
	 */
	@Override
	public List<SmerpAgentSaleBookAuditConfig> findConfigByModel(SmerpAgentSaleBookAuditConfig boothAuditConfig) {
		// Returns whatever selectByModel matches. Unlike the Example-based lookups below, sale
		// type 0 is not added to this filter in Java.
		return boothAuditConfigMapper.selectByModel(boothAuditConfig);
	}

	/**
	 * 根据model确切的查询出来一个结果
	 * 
	 * @Title: findConfigObject
	 * @Description:
	 * @param boothAuditConfig
	 * @return : SmerpAgentSaleBookAuditConfig
	 */
	@Override
	public SmerpAgentSaleBookAuditConfig findConfigObject(SmerpAgentSaleBookAuditConfig boothAuditConfig) {
		List<SmerpAgentSaleBookAuditConfig> list = this.findConfigByModel(boothAuditConfig);
		// A null or empty result gives null. When several rows match, the first in the mapper's
		// order wins.
		if (CollectionUtils.isEmpty(list)) {
			return null;
		}
		return list.get(0);
	}

	/**
	 * 根据参数确切的查询一个结果
	 * 
	 * @Title: findConfigObject
	 * @Description:
	 * @param projectId
	 * @param hall
	 * @param auditLevel
	 * @param saleType
	 * @return : SmerpAgentSaleBookAuditConfig
	 */
	@Override
	public SmerpAgentSaleBookAuditConfig findConfigObject(Integer projectId, String hall, Integer auditLevel,Integer saleType) {
		// Only these four fields are set on the probe, and every other field stays null.
		SmerpAgentSaleBookAuditConfig boothAuditConfig = new SmerpAgentSaleBookAuditConfig();
		boothAuditConfig.setProjectId(projectId);
		boothAuditConfig.setHall(hall);
		boothAuditConfig.setSaleType(saleType);
		boothAuditConfig.setAuditLevel(auditLevel);
		return this.findConfigObject(boothAuditConfig);
	}

	/**
	 * 根据ID更新
	 * 
	 * @Title: modify
	 * @Description:
	 * @param boothAuditConfig
	 * @return : void
	 */
	@Override
	public void modify(SmerpAgentSaleBookAuditConfig boothAuditConfig) {
		// Writes the row whose id equals boothAuditConfig's id.
		boothAuditConfigMapper.updateByPrimaryKey(boothAuditConfig);
	}

	/**
	 * 新增
	 * 
	 * @Title: insert
	 * @Description:
	 * @param boothAuditConfig
	 * @return : void
	 */
	@Override
	public void insert(SmerpAgentSaleBookAuditConfig boothAuditConfig) {
		boothAuditConfigMapper.insert(boothAuditConfig);
	}

	/**
	 * 删除
	 * 
	 * @Title: delete
	 * @Description:
	 * @param boothAuditConfig
	 * @return : void
	 */
	@Override
	public void delete(SmerpAgentSaleBookAuditConfig boothAuditConfig) {
		// Deletes through an Example holding a single id condition, so at most the row with that
		// id is removed.
		SmerpAgentSaleBookAuditConfigExample example=new SmerpAgentSaleBookAuditConfigExample();
		SmerpAgentSaleBookAuditConfigExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdEqualTo(boothAuditConfig.getId());
		boothAuditConfigMapper.deleteByExample(example);
	}

	/**
	 * 批量删除
	 * 
	 * @Title: batchDeleteByIds
	 * @Description:
	 * @param ids
	 * @return : void
	 */
	@Override
	public void batchDeleteByIds(List<Integer> ids) {
		// Deletes every row whose id appears in ids, in one statement.
		SmerpAgentSaleBookAuditConfigExample example=new SmerpAgentSaleBookAuditConfigExample();
		SmerpAgentSaleBookAuditConfigExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdIn(ids);
		boothAuditConfigMapper.deleteByExample(example);
	}

	/**
	 * 预约审核配置
	 * 
	 * @Title: setConfig
	 * @Description:
	 * @param auditConfigVO
	 * @param user
	 * @return : boolean
	 */
	@Override
	@Transactional
	public boolean setConfig(AuditConfigVO auditConfigVO, UserSession user) {
		// The probe has no auditLevel, so the lookup collects rows of every level for this
		// project, hall and sale type.
		SmerpAgentSaleBookAuditConfig config = new SmerpAgentSaleBookAuditConfig();
		config.setProjectId(auditConfigVO.getProjectId());
		config.setHall(auditConfigVO.getHall());
		config.setSaleType(auditConfigVO.getSaleType());
		List<SmerpAgentSaleBookAuditConfig> oldConfigs = findConfigByModel(config);
		// An empty or null level list returns false before anything is deleted, so the existing
		// rows stay as they were.
		if (CollectionUtils.isEmpty(auditConfigVO.getBookAuditLevelVOList())) {
			return false;
		}
		if (oldConfigs.size()>0) {
			// The old rows are removed before the new ones are inserted. Because the method is
			// @Transactional, an unchecked exception during the inserts also rolls back this
			// delete.
			List<Integer> ids = oldConfigs.stream().map(SmerpAgentSaleBookAuditConfig::getId).collect(Collectors.toList());
			this.batchDeleteByIds(ids);
		}
		// The project, hall, ccIds and saleType on each level entry are overwritten from the VO,
		// so any values the entries carry for these are ignored. The other fields keep what was
		// sent.
		for (SmerpAgentSaleBookAuditConfig newConfig : auditConfigVO.getBookAuditLevelVOList()) {
			newConfig.setHall(auditConfigVO.getHall());
			newConfig.setProjectId(auditConfigVO.getProjectId());
			newConfig.setCcIds(auditConfigVO.getCcIds());
			newConfig.setSaleType(auditConfigVO.getSaleType());
			SupplementBasicUtil.supplementBasic(newConfig, user);
			boothAuditConfigMapper.insertSelective(newConfig);
		}
		return true;
	}
	/**
	 * 根据model查指定的某个操作节点
	 * @Title: findAuditConfigByModel
	 * @Description:
	 * @param smerpBoothSaleAuditConfig
	 * @return : SmerpAgentSaleBookAuditConfig
	 */
	@Override
	public SmerpAgentSaleBookAuditConfig findAuditConfigByModel(
			SmerpAgentSaleBookAuditConfig smerpBoothSaleAuditConfig) {
		// Matches by project, hall and level, with sale type in (0, requested). For example,
		// saleType 2 and level 1 match rows of type 0 or 2 at level 1. If both exist, the one
		// returned depends on the row order from the database.
		SmerpAgentSaleBookAuditConfigExample example = new SmerpAgentSaleBookAuditConfigExample();
		SmerpAgentSaleBookAuditConfigExample.Criteria criteria = example.createCriteria();
		criteria.andProjectIdEqualTo(smerpBoothSaleAuditConfig.getProjectId());
		criteria.andHallEqualTo(smerpBoothSaleAuditConfig.getHall());
		List<Integer> saleTypes=new ArrayList<>();
		// Adding 0 here makes rows stored with sale type 0 apply to every sale type asked for.
		saleTypes.add(0);
		saleTypes.add(smerpBoothSaleAuditConfig.getSaleType());
		criteria.andSaleTypeIn(saleTypes);
		criteria.andAuditLevelEqualTo(smerpBoothSaleAuditConfig.getAuditLevel());
		List<SmerpAgentSaleBookAuditConfig> configList = boothAuditConfigMapper.selectByExample(example);
		if (CollectionUtils.isEmpty(configList)) {
			return null;
		}
		SmerpAgentSaleBookAuditConfig auditConfig = configList.get(0);
		return auditConfig;
	}
	/**
	 * 终审的时候要找出所有的小于的操作节点
	 * @Title: findLessThanLevelConfigsByModel
	 * @Description:
	 * @param auditConfig
	 * @return : List<SmerpAgentSaleBookAuditConfig>
	 */
	@Override
	public List<SmerpAgentSaleBookAuditConfig> findLessThanLevelConfigsByModel(
			SmerpAgentSaleBookAuditConfig auditConfig) {
		SmerpAgentSaleBookAuditConfigExample example = new SmerpAgentSaleBookAuditConfigExample();
		SmerpAgentSaleBookAuditConfigExample.Criteria criteria = example.createCriteria();
		criteria.andProjectIdEqualTo(auditConfig.getProjectId());
		criteria.andHallEqualTo(auditConfig.getHall());
		// The comparison is strict. For example, level 3 returns the rows at levels 1 and 2, never
		// level 3 itself.
		criteria.andAuditLevelLessThan(auditConfig.getAuditLevel());
		List<Integer> saleTypes=new ArrayList<>();
		saleTypes.add(0);
		saleTypes.add(auditConfig.getSaleType());
		criteria.andSaleTypeIn(saleTypes);
		return boothAuditConfigMapper.selectByExample(example);
	}

	/**
	 * 找出所有大于当前级别的操作节点
	 * @Title: findMoreThanLevelConfigsByModel
	 * @Description:
	 * @param auditConfig
	 * @return : List<SmerpAgentSaleBookAuditConfig>
	 */

	@Override
	public List<SmerpAgentSaleBookAuditConfig> findMoreThanLevelConfigsByModel(
			SmerpAgentSaleBookAuditConfig auditConfig) {
		SmerpAgentSaleBookAuditConfigExample example = new SmerpAgentSaleBookAuditConfigExample();
		SmerpAgentSaleBookAuditConfigExample.Criteria criteria = example.createCriteria();
		criteria.andProjectIdEqualTo(auditConfig.getProjectId());
		criteria.andHallEqualTo(auditConfig.getHall());
		// The comparison is strict. For example, level 1 returns the rows at level 2 and above,
		// never level 1.
		criteria.andAuditLevelGreaterThan(auditConfig.getAuditLevel());
		List<Integer> saleTypes=new ArrayList<>();
		saleTypes.add(0);
		saleTypes.add(auditConfig.getSaleType());
		criteria.andSaleTypeIn(saleTypes);
		return boothAuditConfigMapper.selectByExample(example);
	}
	/**
	 * 找到当前的下一步操作流程
	 * @Title: findNextConfigByModel
	 * @Description:
	 * @param config
	 * @return : SmerpAgentSaleBookAuditConfig
	 */
	@Override
	public SmerpAgentSaleBookAuditConfig findNextConfigByModel(SmerpAgentSaleBookAuditConfig config) {
		SmerpAgentSaleBookAuditConfig auditConfig = new SmerpAgentSaleBookAuditConfig();
		auditConfig.setProjectId(config.getProjectId());
		auditConfig.setHall(config.getHall());
		// getAuditLevel() must not be null, because unboxing it for the +1 throws
		// NullPointerException. Level 2 looks up level 3, and if no row exists there the result is
		// null.
		auditConfig.setAuditLevel(config.getAuditLevel() + 1);
		auditConfig.setSaleType(config.getSaleType());
		// This goes through findAuditConfigByModel, so type-0 rows are matched as well.
		return findAuditConfigByModel(auditConfig);
	}
	/**
	 * 基于配置查其审核人
	 * @Title: findUsersByConfigs
	 * @Description:
	 * @param configs
	 * @return : List<SmdmUser>
	 */
	@Override
	public List<SmdmUser> findUsersByConfigs(List<SmerpAgentSaleBookAuditConfig> configs) {
		// One id is taken per config, in list order, and duplicates are kept. The order and
		// de-duplication of the returned users depend on findUserByUserIds.
		List<Integer> userIds = configs.stream().map(SmerpAgentSaleBookAuditConfig::getUserId).collect(Collectors.toList());
		List<SmdmUser> userList = userService.findUserByUserIds(userIds);
		return userList;
	}

	@Override
	public List<SmerpAgentSaleBookAuditConfig> findALLConfigsBySaleId(Integer saleId, Integer saleType) {
		// An unknown saleId returns null rather than an empty list, so callers must check for
		// null.
		SmerpBoothSale boothSale = boothSaleService.findById(saleId);
		if(ObjectUtils.isNull(boothSale)) {
			return null;
		}
		SmerpAgentSaleBookAuditConfigExample example = new SmerpAgentSaleBookAuditConfigExample();
		SmerpAgentSaleBookAuditConfigExample.Criteria criteria = example.createCriteria();
		// Project and hall come from the stored sale, but the sale type is the saleType argument.
		// The result holds rows of every level for sale type 0 and for that argument.
		criteria.andProjectIdEqualTo(boothSale.getProjectId());
		criteria.andHallEqualTo(boothSale.getHall());
		List<Integer> saleTypes=new ArrayList<>();
		saleTypes.add(0);
		saleTypes.add(saleType);
		criteria.andSaleTypeIn(saleTypes);
		return boothAuditConfigMapper.selectByExample(example);
	}
}
