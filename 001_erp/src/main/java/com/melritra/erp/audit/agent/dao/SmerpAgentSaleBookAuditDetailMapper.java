/*
 * MyBatis mapper for audit-detail rows, with the same operations as the config mapper. Each count,
 * delete, select and update is keyed either by an Example criteria object or by the Integer
 * primary key, and insert takes a whole record.
 */
package com.melritra.erp.audit.agent.dao;

import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditDetail;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditDetailExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpAgentSaleBookAuditDetailMapper {
    int countByExample(SmerpAgentSaleBookAuditDetailExample example);

    int deleteByExample(SmerpAgentSaleBookAuditDetailExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpAgentSaleBookAuditDetail record);

    int insertSelective(SmerpAgentSaleBookAuditDetail record);

    List<SmerpAgentSaleBookAuditDetail> selectByExample(SmerpAgentSaleBookAuditDetailExample example);

    SmerpAgentSaleBookAuditDetail selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpAgentSaleBookAuditDetail record, @Param("example") SmerpAgentSaleBookAuditDetailExample example);

    int updateByExample(@Param("record") SmerpAgentSaleBookAuditDetail record, @Param("example") SmerpAgentSaleBookAuditDetailExample example);

    int updateByPrimaryKeySelective(SmerpAgentSaleBookAuditDetail record);

    int updateByPrimaryKey(SmerpAgentSaleBookAuditDetail record);
}
