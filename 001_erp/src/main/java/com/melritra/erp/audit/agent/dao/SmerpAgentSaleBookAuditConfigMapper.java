/*
 * MyBatis mapper for audit-config rows. Each count, delete, select and update call is keyed either
 * by an Example criteria object or by the Integer primary key. Insert takes a whole record. One
 * extra lookup, selectByModel, takes a partly filled config object as its filter.
 */
package com.melritra.erp.audit.agent.dao;

import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditConfig;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditConfigExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpAgentSaleBookAuditConfigMapper {
    int countByExample(SmerpAgentSaleBookAuditConfigExample example);

    int deleteByExample(SmerpAgentSaleBookAuditConfigExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpAgentSaleBookAuditConfig record);

    int insertSelective(SmerpAgentSaleBookAuditConfig record);

    List<SmerpAgentSaleBookAuditConfig> selectByExample(SmerpAgentSaleBookAuditConfigExample example);

    SmerpAgentSaleBookAuditConfig selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpAgentSaleBookAuditConfig record, @Param("example") SmerpAgentSaleBookAuditConfigExample example);

    int updateByExample(@Param("record") SmerpAgentSaleBookAuditConfig record, @Param("example") SmerpAgentSaleBookAuditConfigExample example);

    int updateByPrimaryKeySelective(SmerpAgentSaleBookAuditConfig record);

    int updateByPrimaryKey(SmerpAgentSaleBookAuditConfig record);
    /**
     * The service layer's findConfigByModel, and through it setConfig, pass a config with only
     * projectId, hall, saleType and sometimes auditLevel set.
     */
    List<SmerpAgentSaleBookAuditConfig> selectByModel(SmerpAgentSaleBookAuditConfig auditConfig);
}
