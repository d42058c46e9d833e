/*
 * Serves province lookups through the injected SmdmProvinceMapper: the unfiltered list, one by
 * primary key, or a name match built with a SmdmProvinceExample holding one criterion.
 */
package com.melritra.erp.basic.service.impl;

import com.melritra.erp.basic.bean.SmdmProvince;
import com.melritra.erp.basic.bean.SmdmProvinceExample;
import com.melritra.erp.basic.dao.SmdmProvinceMapper;
import com.melritra.erp.basic.service.SmdmProvinceService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmdmProvinceServiceImpl implements SmdmProvinceService {

    @Autowired
    private SmdmProvinceMapper provinceMapper;


    @Override
    public List<SmdmProvince> provinceAll() {
        // A null example means no criteria narrow this query.
        return provinceMapper.selectByExample(null);
    }


    @Override
    public SmdmProvince selectByPrimaryKey(Integer id) {
        // Passes the key straight to the mapper with no check here, so the result is whatever the
        // mapper returns for that id.
        return provinceMapper.selectByPrimaryKey(id);
    }


    @Override
    public SmdmProvince findByName(String province) {
        SmdmProvinceExample example = new SmdmProvinceExample();
        SmdmProvinceExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andProvinceEqualTo(province);
        List<SmdmProvince> list = provinceMapper.selectByExample(example);
        // Spring's isEmpty covers both a null and an empty list, so either gives null; with
        // duplicate province names the first row returned is used, since the example sets no
        // order.
        if(CollectionUtils.isEmpty(list)){
            return null;
        }else {
            return list.get(0);
        }
    }
}
