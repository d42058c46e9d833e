/*
 * Declares a single MyBatis query that takes an extended audit detail as its filter and returns
 * matching extended rows.
 */
package com.melritra.erp.audit.advert.dao;

import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetailExtend;

import java.util.List;

//对应广告审核JOIN mapper
public interface SmerpAdvertAuditDetailExtendMapper {
  
	public List<SmerpAdvertAuditDetailExtend> selectByModel(SmerpAdvertAuditDetailExtend model);
 
}
