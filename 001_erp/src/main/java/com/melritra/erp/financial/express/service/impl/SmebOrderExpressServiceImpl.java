/*
 * Implements the order-express service by passing inserts straight to the mapper and building an
 * Example filtered on order id for lookups.
 */
package com.melritra.erp.financial.express.service.impl;

import com.melritra.erp.financial.express.bean.SmebOrderExpress;
import com.melritra.erp.financial.express.bean.SmebOrderExpressExample;
import com.melritra.erp.financial.express.dao.SmebOrderExpressMapper;
import com.melritra.erp.financial.express.service.SmebOrderExpressService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmebOrderExpressServiceImpl implements SmebOrderExpressService {
    @Autowired
    private SmebOrderExpressMapper smebOrderExpressMapper;

    @Override
    public void create(SmebOrderExpress smebOrderExpress) {
        // The insert's row count is discarded, so the caller learns of no outcome.
        smebOrderExpressMapper.insertSelective(smebOrderExpress);
    }

    @Override
    public List<SmebOrderExpress> selectByOrderId(Integer orderId) {
        SmebOrderExpressExample example = new SmebOrderExpressExample();
        SmebOrderExpressExample.Criteria criteria = example.createCriteria();
        // A single equality criterion, so the result is every row for the order, or an empty list
        // if none exist.
        criteria.andOrderIdEqualTo(orderId);
        return smebOrderExpressMapper.selectByExample(example);
    }
}
