/*
 * Serves country lookups through the injected SmdmCountryMapper: an unfiltered list, or a name
 * match built with a SmdmCountryExample of one criterion.
 */
package com.melritra.erp.basic.service.impl;

import com.melritra.erp.basic.bean.SmdmCountry;
import com.melritra.erp.basic.bean.SmdmCountryExample;
import com.melritra.erp.basic.dao.SmdmCountryMapper;
import com.melritra.erp.basic.service.SmdmCountryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmdmCountryServiceImpl implements SmdmCountryService {

    @Autowired
    private SmdmCountryMapper countryMapper;

    @Override
    public List<SmdmCountry> countryAll() {
        // No example is given, so the query carries no criteria.
        return countryMapper.selectByExample(null);
    }


    @Override
    public SmdmCountry findByName(String country) {
        SmdmCountryExample example = new SmdmCountryExample();
        SmdmCountryExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andCountryEqualTo(country);
        List<SmdmCountry> list = countryMapper.selectByExample(example);
        // Null and empty results both give null; if several countries share the name, the first
        // row returned is used.
        if(CollectionUtils.isEmpty(list)){
            return null;
        }else {
            return list.get(0);
        }
    }

}
