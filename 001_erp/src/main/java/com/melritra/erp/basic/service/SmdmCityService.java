/*
 * Declares city lookups: one by id, the full list, those under a parent id, or one by name.
 */
package com.melritra.erp.basic.service;

import com.melritra.erp.basic.bean.SmdmCity;

import java.util.List;

public interface SmdmCityService{

    SmdmCity queryObject(Integer id);

    List<SmdmCity> queryList();

    List<SmdmCity> findCityByPid(Integer pid);

    SmdmCity findByName(String city);
}
