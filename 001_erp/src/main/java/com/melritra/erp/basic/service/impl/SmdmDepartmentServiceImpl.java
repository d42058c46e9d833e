/*
 * Carries out department reads and writes by delegating to SmdmDepartmentMapper: key-based get,
 * insert, update and delete, example queries on parent id or name, and a paged search. The paged
 * search depends on PageHelper.startPage being called on the same thread just before the mapper
 * query it should limit. No exception is caught here, so mapper failures reach the caller instead
 * of turning into false.
 */
package com.melritra.erp.basic.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.basic.bean.SmdmDepartment;
import com.melritra.erp.basic.bean.SmdmDepartmentExample;
import com.melritra.erp.basic.dao.SmdmDepartmentMapper;
import com.melritra.erp.basic.service.SmdmDepartmentService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmdmDepartmentServiceImpl implements SmdmDepartmentService {

    @Autowired
    private SmdmDepartmentMapper departmentMapper;


    @Override
    public SmdmDepartment queryObject(Integer id) {
        return departmentMapper.selectByPrimaryKey(id);
    }

    @Override
    public boolean save(SmdmDepartment smdmDepartment) {
        int count = departmentMapper.insertSelective(smdmDepartment);
        // Success means at least one row was inserted; a count of 0 gives false.
        return count>0;
    }

    @Override
    public boolean update(SmdmDepartment smdmDepartment) {
        int count = departmentMapper.updateByPrimaryKeySelective(smdmDepartment);
        // Unlike save, only exactly one changed row counts as success, so a count of 0, as when no
        // row has that key, gives false.
        return count==1;
    }

    @Override
    public void remove(Integer id) {
        // The deleted row count is discarded, so removing a key that matches nothing returns
        // normally.
        departmentMapper.deleteByPrimaryKey(id);
    }

    @Override
    public List<Integer> queryDetpIdList(Integer id) {
        SmdmDepartmentExample example = new SmdmDepartmentExample();
        SmdmDepartmentExample.Criteria createCriteria = example.createCriteria();
        // Only direct children match, that is, departments whose pid equals id, not their own
        // children.
        createCriteria.andPidEqualTo(id);
        List<SmdmDepartment> list = departmentMapper.selectByExample(example);
        // Keeps just the ids in query order: children with ids 4 and 7 give [4, 7], and no
        // children give an empty list.
        List<Integer> ids = list.stream().map(v -> v.getId()).collect(Collectors.toList());
        return ids;
    }

    @Override
    public PageInfo<SmdmDepartment> selectPageByPageParam(SmdmDepartment smdmDepartment) {
        // startPage must come right before the query, since PageHelper pages the next statement
        // run on this thread; putting another mapper call between them would page that call
        // instead.
        PageHelper.startPage(smdmDepartment.getPageNum(),smdmDepartment.getPageSize());
        List<SmdmDepartment> list = departmentMapper.selectByModel(smdmDepartment);
        // PageInfo reads the page totals that PageHelper attached to the returned list.
        PageInfo<SmdmDepartment> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmdmDepartment> queryList() {
        return departmentMapper.selectByExample(null);
    }

    @Override
    public List<SmdmDepartment> findDepartmentByLikeName(String name) {
        SmdmDepartmentExample example = new SmdmDepartmentExample();
        SmdmDepartmentExample.Criteria createCriteria = example.createCriteria();
        // The name goes into the like condition as given, with no wildcards added here, so callers
        // must include % themselves for partial matches.
        createCriteria.andNameLike(name);
        return departmentMapper.selectByExample(example);
    }
}
