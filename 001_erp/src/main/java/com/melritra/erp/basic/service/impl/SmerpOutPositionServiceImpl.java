/*
 * Reads out-position rows. queryList passes a null model to the mapper's model query. findByName
 * matches one row by exact name.
 */
package com.melritra.erp.basic.service.impl;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.basic.bean.SmerpOutPosition;
import com.melritra.erp.basic.bean.SmerpOutPositionExample;
import com.melritra.erp.basic.dao.SmerpOutPositionMapper;
import com.melritra.erp.basic.service.SmerpOutPositionService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpOutPositionServiceImpl implements SmerpOutPositionService {

    @Autowired
    private SmerpOutPositionMapper mapper;

    @Override
    public List<SmerpOutPosition> queryList() {
        return mapper.selectByModel(null);
    }

    @Override
    public SmerpOutPosition findByName(String position) {
        SmerpOutPositionExample example = new SmerpOutPositionExample();
        // With only this one criteria group, the query is a plain name equality.
        example.or().andNameEqualTo(position);
        List<SmerpOutPosition> list = mapper.selectByExample(example);
        // Only the first of any rows sharing the name is returned; no match gives null.
        if (ArrayUtil.isNotEmpty(list)) {
            return list.get(0);
        } else {
            return null;
        }
    }
}
