/*
 * Declares area lookups: all areas, one by id, those under a parent id, or one by exact name.
 */
package com.melritra.erp.basic.service;

import com.melritra.erp.basic.bean.SmdmArea;

import java.util.List;

public interface SmdmAreaService{


    List<SmdmArea> areaAll();

    SmdmArea findAreaById(Integer id);

    List<SmdmArea> findAreaByPid(Integer pid);

    SmdmArea findByName(String name);
}
