/*
 * Lists every out-department row by calling the mapper's model query with a null model, so no
 * model fields are supplied as filters.
 */
package com.melritra.erp.basic.service.impl;

import com.melritra.erp.basic.bean.SmerpOutDepartment;
import com.melritra.erp.basic.dao.SmerpOutDepartmentMapper;
import com.melritra.erp.basic.service.SmerpOutDepartmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpOutDepartmentServiceImpl implements SmerpOutDepartmentService {

    @Autowired
    private SmerpOutDepartmentMapper mapper;

    @Override
    public List<SmerpOutDepartment> queryList() {
        return mapper.selectByModel(null);
    }

}
