/*
 * Returns trade records by calling the injected SmdmTradeMapper with a null example, so the query
 * carries no criteria.
 */
package com.melritra.erp.basic.service.impl;

import com.melritra.erp.basic.bean.SmdmTrade;
import com.melritra.erp.basic.dao.SmdmTradeMapper;
import com.melritra.erp.basic.service.SmdmTradeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmdmTradeServiceImpl implements SmdmTradeService {

    @Autowired
    private SmdmTradeMapper tradeMapper;

    @Override
    public List<SmdmTrade> queryList() {
        return tradeMapper.selectByExample(null);
    }
}
