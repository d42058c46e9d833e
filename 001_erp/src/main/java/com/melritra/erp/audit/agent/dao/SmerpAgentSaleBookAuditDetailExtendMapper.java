/*
 * Declares a single MyBatis lookup that takes a partly filled audit-detail object and returns the
 * matching rows as the extended detail type.
 */
package com.melritra.erp.audit.agent.dao;

import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditDetail;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditDetailExtend;

import java.util.List;

public interface SmerpAgentSaleBookAuditDetailExtendMapper {

	/**
	 * 1.基于model 查询
	 * @Title: selectByModel
	 * @Description:
	 * return : List<SmerpAgentSaleBookAuditDetailExtend>
	 */
	public List<SmerpAgentSaleBookAuditDetailExtend> selectByModel(SmerpAgentSaleBookAuditDetail boothAuditDetail);
}
