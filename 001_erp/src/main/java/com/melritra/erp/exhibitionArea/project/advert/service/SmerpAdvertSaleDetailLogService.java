/*
 * Declares saving sale-detail log entries one at a time or as a list, and removing them by sale
 * id.
 */
package com.melritra.erp.exhibitionArea.project.advert.service;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSaleDetailLog;

import java.util.List;

public interface SmerpAdvertSaleDetailLogService {
    boolean save(SmerpAdvertSaleDetailLog log);

    boolean deleteBySaleId(Integer id);

    /**
     * 批量插入
     */
    void batchInsert(List<SmerpAdvertSaleDetailLog> advertSaleDetailLogs);
}
