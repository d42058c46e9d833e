/*
 * Returns industry records by calling the injected SmdmIndustryMapper with a null example, so the
 * query carries no criteria.
 */
package com.melritra.erp.basic.service.impl;

import com.melritra.erp.basic.bean.SmdmIndustry;
import com.melritra.erp.basic.dao.SmdmIndustryMapper;
import com.melritra.erp.basic.service.SmdmIndustryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmdmIndustryServiceImpl implements SmdmIndustryService {

    @Autowired
    private SmdmIndustryMapper industryMapper;

    @Override
    public List<SmdmIndustry> queryList() {
        return industryMapper.selectByExample(null);
    }
}
