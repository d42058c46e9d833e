/*
 * Inserts sale detail log rows one at a time and deletes them by sale id. save and deleteBySaleId
 * report whether any row was affected.
 */
package com.melritra.erp.exhibitionArea.project.advert.service.impl;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSaleDetailLog;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSaleDetailLogExample;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpAdvertSaleDetailLogMapper;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleDetailLogService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpAdvertSaleDetailLogServiceImpl implements SmerpAdvertSaleDetailLogService {

    @Autowired
    private SmerpAdvertSaleDetailLogMapper mapper;

    @Override
    public boolean save(SmerpAdvertSaleDetailLog smerpAdvertSaleDetailLog) {
        // Returns true when the insert reports at least one affected row.
        int i = mapper.insertSelective(smerpAdvertSaleDetailLog);
        return i>0;
    }

    /**
     * Removes every log row for the sale. Returns false when no row matched, which also covers an
     * unknown sale id.
     */
    @Override
    public boolean deleteBySaleId(Integer saleId) {
        SmerpAdvertSaleDetailLogExample example = new SmerpAdvertSaleDetailLogExample();
        example.or().andSaleIdEqualTo(saleId);
        int i = mapper.deleteByExample(example);
        return i > 0;
    }

    /**
     * Each entry is inserted with its own statement, and an empty list does nothing. This method
     * declares no transaction, so if an insert fails midway, the earlier rows stay unless a
     * caller's transaction covers the call.
     */
    @Override
    public void batchInsert(List<SmerpAdvertSaleDetailLog> list) {
        if(ArrayUtil.isNotEmpty(list)){
            for (SmerpAdvertSaleDetailLog log : list) {
                mapper.insertSelective(log);
            }
        }
    }
}
