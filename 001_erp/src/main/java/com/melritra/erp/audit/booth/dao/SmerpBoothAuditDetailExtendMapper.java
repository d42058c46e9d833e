/*
 * Custom MyBatis select that returns extended booth audit detail rows matching a model object.
 */
package com.melritra.erp.audit.booth.dao;

import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetailExtend;

import java.util.List;

public interface SmerpBoothAuditDetailExtendMapper {

    public List<SmerpBoothAuditDetailExtend> selectByModel(SmerpBoothAuditDetailExtend detailExtend);
}
