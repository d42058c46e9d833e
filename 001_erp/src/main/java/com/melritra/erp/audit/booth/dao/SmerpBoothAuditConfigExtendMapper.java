/*
 * Custom MyBatis queries on booth audit config rows beyond the generated mapper: a parameter
 * query, two model-based selects, and the batch insert that setConfig uses.
 */
package com.melritra.erp.audit.booth.dao;

import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfig;

import java.util.List;

public interface SmerpBoothAuditConfigExtendMapper {

    public List<SmerpBoothAuditConfig> selectByParams(SmerpBoothAuditConfig config);

    public void batchInsert(List<SmerpBoothAuditConfig> configList);

    public List<SmerpBoothAuditConfig> selectByModelForBoothType(SmerpBoothAuditConfig config);

    public List<SmerpBoothAuditConfig> selectByModel(SmerpBoothAuditConfig config);
}
