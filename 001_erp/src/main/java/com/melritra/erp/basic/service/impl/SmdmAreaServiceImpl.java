/*
 * Serves area lookups through the injected SmdmAreaMapper, either by primary key or with a
 * SmdmAreaExample whose single criterion filters on pid or area name; the class holds no state
 * beyond the mapper.
 */
package com.melritra.erp.basic.service.impl;

import com.melritra.erp.basic.bean.SmdmArea;
import com.melritra.erp.basic.bean.SmdmAreaExample;
import com.melritra.erp.basic.dao.SmdmAreaMapper;
import com.melritra.erp.basic.service.SmdmAreaService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmdmAreaServiceImpl implements SmdmAreaService {

    @Autowired
    private SmdmAreaMapper areaMapper;

    @Override
    public List<SmdmArea> areaAll() {
        // A null example means no criteria narrow this query.
        return areaMapper.selectByExample(null);
    }


    @Override
    public SmdmArea findAreaById(Integer id) {
        return areaMapper.selectByPrimaryKey(id);
    }


    @Override
    public List<SmdmArea> findAreaByPid(Integer pid) {
        SmdmAreaExample example = new SmdmAreaExample();
        SmdmAreaExample.Criteria createCriteria = example.createCriteria();
        // This is the only criterion, so the query matches areas whose pid equals the argument and
        // yields an empty list when none do.
        createCriteria.andPidEqualTo(pid);

        return areaMapper.selectByExample(example);
    }


    @Override
    public SmdmArea findByName(String name) {
        SmdmAreaExample example = new SmdmAreaExample();
        SmdmAreaExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andAreaEqualTo(name);
        List<SmdmArea> list = areaMapper.selectByExample(example);
        // Spring's isEmpty treats a null list like an empty one, so both give null; when several
        // areas share a name the first row returned wins, and the example sets no order.
        if(CollectionUtils.isEmpty(list)){
            return null;
        }else {
            return list.get(0);
        }

    }
}
