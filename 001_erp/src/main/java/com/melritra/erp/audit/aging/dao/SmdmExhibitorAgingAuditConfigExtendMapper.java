/*
 * Batch insert of aging audit config rows; the config service's bacthInsert and setConfig call it.
 */
package com.melritra.erp.audit.aging.dao;

import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditConfig;

import java.util.List;

public interface SmdmExhibitorAgingAuditConfigExtendMapper {
    /**
     * 批量插入
     * @param list
     */
    void batchInsert(List<SmdmExhibitorAgingAuditConfig> list);
}
