package com.melritra.erp.audit.agent.service;

import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditConfig;
import com.melritra.erp.audit.booth.vo.AuditConfigVO;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.common.UserSession;

import java.util.List;

/**
 * Audit level configuration, keyed by project, hall, sale type and audit level.
 */
public interface SmerpAgentSaleBookAuditConfigService {
	/**
	 * 根据model 查询出一批结果
	 * @Title: findConfigByModel
	 * @Description:
	 * @param agentAuditConfig
	 * @return : List<SmerpAgentSaleBookAuditConfig>
	 */
	List<SmerpAgentSaleBookAuditConfig> findConfigByModel(SmerpAgentSaleBookAuditConfig agentAuditConfig);
	/**
	 * 根据model确切的查询出来一个结果
	 * @Title: findConfigObject
	 * @Description:
	 * @param boothAuditConfig
	 * @return : SmerpAgentSaleBookAuditConfig
	 */
	SmerpAgentSaleBookAuditConfig findConfigObject(SmerpAgentSaleBookAuditConfig boothAuditConfig);
	/**
	 * 根据参数确切的查询一个结果
	 * @Title: findConfigObject
	 * @Description:
	 * @param projectId
	 * @param hall
	 * @param auditLevel
	 * @param saleType
	 * @return : SmerpAgentSaleBookAuditConfig
	 */
	SmerpAgentSaleBookAuditConfig findConfigObject(Integer projectId,
			String hall, Integer auditLevel,Integer saleType);
	/**
	 * 根据ID更新
	 * @Title: modify
	 * @Description:
	 * @param boothAuditConfig
	 * @return : void
	 */
	void modify(SmerpAgentSaleBookAuditConfig boothAuditConfig);
	/**
	 * 新增
	 * @Title: insert
	 * @Description:
	 * @param boothAuditConfig
	 * @return : void
	 */
	void insert(SmerpAgentSaleBookAuditConfig boothAuditConfig);
	/**
	 * 删除
	 * @Title: delete
	 * @Description:
	 * @param boothAuditConfig
	 * @return : void
	 */
	void delete(SmerpAgentSaleBookAuditConfig boothAuditConfig);
	/**
	 * 批量删除
	 * @Title: batchDeleteByIds
	 * @Description:
	 * @param ids
	 * @return : void
	 */
	void batchDeleteByIds(List<Integer> ids);
	/**
	 * 设置预约审核
	 * @Title: setConfig
	 * @Description:
	 * @param auditConfigVO
	 * @param user
	 * @return : boolean
	 */
	boolean setConfig(AuditConfigVO auditConfigVO, UserSession user);
	/**
	 * Matches sale type 0 as well as the given sale type, and returns the first row or null.
	 */
	SmerpAgentSaleBookAuditConfig findAuditConfigByModel(SmerpAgentSaleBookAuditConfig smerpBoothSaleAuditConfig);
	/**
	 * Returns the levels strictly below the given level, for the same project and hall, with sale
	 * type 0 or the given type.
	 */
	List<SmerpAgentSaleBookAuditConfig> findLessThanLevelConfigsByModel(SmerpAgentSaleBookAuditConfig agentAuditConfig);

	/**
	 * Returns the levels strictly above the given level, with the same project, hall and sale-type
	 * rule.
	 */
	List<SmerpAgentSaleBookAuditConfig> findMoreThanLevelConfigsByModel(SmerpAgentSaleBookAuditConfig agentAuditConfig);

	/**
	 * Looks up the level equal to the given level plus one. The result is null when no such level
	 * exists.
	 */
	SmerpAgentSaleBookAuditConfig findNextConfigByModel(SmerpAgentSaleBookAuditConfig agentAuditConfig);
	/**
	 * 基于配置查其审核人
	 * @Title: findUsersByConfigs
	 * @Description:
	 * @param configs
	 * @return : List<SmdmUser>
	 */
	List<SmdmUser> findUsersByConfigs(List<SmerpAgentSaleBookAuditConfig> configs);

	/**
	 * Returns null, not an empty list, when the sale is not found.
	 */
	List<SmerpAgentSaleBookAuditConfig> findALLConfigsBySaleId(Integer saleId, Integer saleType);
}
