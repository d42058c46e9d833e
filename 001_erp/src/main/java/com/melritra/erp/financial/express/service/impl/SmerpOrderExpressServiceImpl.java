/*
 * Implements the order-express service by handing each record to the mapper's selective insert.
 */
package com.melritra.erp.financial.express.service.impl;

import com.melritra.erp.financial.express.bean.SmerpOrderExpress;
import com.melritra.erp.financial.express.dao.SmerpOrderExpressMapper;
import com.melritra.erp.financial.express.service.SmerpOrderExpressService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpOrderExpressServiceImpl implements SmerpOrderExpressService {
    @Autowired
    private SmerpOrderExpressMapper expressMapper;

    @Override
    public void create(SmerpOrderExpress orderExpress) {
        // The affected row count is not returned to the caller.
        expressMapper.insertSelective(orderExpress);
    }

}
