/*
 * Returns position records by calling SmdmPositionMapper's selectByModel with a null model, so the
 * rows and their order are whatever that mapper query yields when it is given no model.
 */
package com.melritra.erp.basic.service.impl;

import com.melritra.erp.basic.bean.SmdmPosition;
import com.melritra.erp.basic.dao.SmdmPositionMapper;
import com.melritra.erp.basic.service.SmdmPositionService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmdmPositionServiceImpl implements SmdmPositionService {

    @Autowired
    private SmdmPositionMapper mapper;

    @Override
    public List<SmdmPosition> queryList() {
        return mapper.selectByModel(null);
    }
}
