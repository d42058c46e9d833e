/*
 * Serves city lookups through the injected SmdmCityMapper, either by primary key or with a
 * SmdmCityExample that carries one criterion on pid or on the city name; the class holds no state
 * beyond the mapper.
 */
package com.melritra.erp.basic.service.impl;

import com.melritra.erp.basic.bean.SmdmCity;
import com.melritra.erp.basic.bean.SmdmCityExample;
import com.melritra.erp.basic.dao.SmdmCityMapper;
import com.melritra.erp.basic.service.SmdmCityService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmdmCityServiceImpl implements SmdmCityService {

    @Autowired
    private SmdmCityMapper cityMapper;

    @Override
    public SmdmCity queryObject(Integer id) {
        return cityMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<SmdmCity> queryList() { return cityMapper.selectByExample(null);}


    @Override
    public List<SmdmCity> findCityByPid(Integer pid) {
        SmdmCityExample example = new SmdmCityExample();
        SmdmCityExample.Criteria createCriteria = example.createCriteria();
        // Only the pid criterion is set, so the result is the cities whose pid equals the
        // argument, or an empty list.
        createCriteria.andPidEqualTo(pid);
        return cityMapper.selectByExample(example);
    }


    @Override
    public SmdmCity findByName(String city) {
        SmdmCityExample example = new SmdmCityExample();
        SmdmCityExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andCityEqualTo(city);
        List<SmdmCity> list = cityMapper.selectByExample(example);
        // A null or empty result gives null; with duplicate city names the first row returned is
        // used, and no order is set on the example.
        if(CollectionUtils.isEmpty(list)){
            return null;
        }else {
            return list.get(0);
        }
    }
}
