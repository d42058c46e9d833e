/*
 * Declares one query that returns SmerpOutDepartment records as a list.
 */
package com.melritra.erp.basic.service;

import com.melritra.erp.basic.bean.SmerpOutDepartment;

import java.util.List;

public interface SmerpOutDepartmentService {

    List<SmerpOutDepartment> queryList();
}
