/*
 * Query that returns detail rows as the Extend type; the detail service uses it for both list and
 * paged lookups.
 */
package com.melritra.erp.audit.aging.dao;

import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditDetail;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditDetailExtend;

import java.util.List;

public interface SmdmExhibitorAgingAuditDetailExtendMapper {
    List<SmdmExhibitorAgingAuditDetailExtend> selectByModel(SmdmExhibitorAgingAuditDetail detail);

}
