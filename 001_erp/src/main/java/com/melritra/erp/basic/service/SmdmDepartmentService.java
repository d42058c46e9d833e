/*
 * Declares department operations: lookup by id, save, update and remove, the ids of departments
 * under a parent id, a PageHelper-paged search built from a department bean, the full list and a
 * name-pattern search.
 */
package com.melritra.erp.basic.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.basic.bean.SmdmDepartment;

import java.util.List;

public interface SmdmDepartmentService {
    SmdmDepartment queryObject(Integer id);

    boolean save(SmdmDepartment smdmDepartment);

    boolean update(SmdmDepartment smdmDepartment);

    void remove(Integer id);

    List<Integer> queryDetpIdList(Integer id);

    PageInfo<SmdmDepartment> selectPageByPageParam(SmdmDepartment smdmDepartment);

    List<SmdmDepartment> queryList();

    List<SmdmDepartment> findDepartmentByLikeName(String name);
}
