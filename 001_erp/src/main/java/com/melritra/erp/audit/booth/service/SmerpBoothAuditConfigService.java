/*
 * Contract for reading and maintaining booth audit configuration, implemented by
 * SmerpBoothAuditConfigServiceImpl. Lookups select rows by project, hall, audit type, booth type,
 * discount band and audit level. The level-relative queries return the rows below, above or
 * directly after a given level, so a caller can walk an approval chain one level at a time.
 * setConfig replaces every row for a project, hall and audit type from a nested VO, and
 * findUsersByConfigs turns rows into user records.
 */
package com.melritra.erp.audit.booth.service;

import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfig;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfigExtend;
import com.melritra.erp.audit.booth.vo.AuditConfigVO;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.common.UserSession;

import java.util.List;

public interface SmerpBoothAuditConfigService {

    public List<SmerpBoothAuditConfig> findConfigByModel(SmerpBoothAuditConfigExtend extend);

    public SmerpBoothAuditConfig findConfigObject(SmerpBoothAuditConfigExtend extend);

    public SmerpBoothAuditConfig findConfigObject(Integer projectId, String hall, Integer auditLevel, Integer auditType);

    public void modify(SmerpBoothAuditConfig config);

    public void insert(SmerpBoothAuditConfig config);

    public void delete(SmerpBoothAuditConfig config);

    public void batchDeleteByIds(List<Integer> ids);

    public List<SmerpBoothAuditConfig> findDistinctConfigByParams(SmerpBoothAuditConfig extend);

    public boolean setConfig(AuditConfigVO auditConfigVO, UserSession userSession);

    public SmerpBoothAuditConfig findAuditConfigByModel(SmerpBoothAuditConfigExtend extend);

    public List<SmerpBoothAuditConfig> findLessThanLevelConfigsByModel(SmerpBoothAuditConfig auditConfig);

    public List<SmerpBoothAuditConfig> findMoreThanLevelConfigsByModel(SmerpBoothAuditConfig auditConfig);

    public SmerpBoothAuditConfig findNextConfigByModel(SmerpBoothAuditConfig auditConfig);

    public List<SmdmUser> findUsersByConfigs(List<SmerpBoothAuditConfig> configs);

    public List<SmerpBoothAuditConfig> findALLConfigsBySaleId(Integer saleId, Integer auditType);
}
