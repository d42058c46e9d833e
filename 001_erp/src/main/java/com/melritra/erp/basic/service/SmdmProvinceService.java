/*
 * Declares province lookups: the full list, one by primary key, or one by name.
 */
package com.melritra.erp.basic.service;

import com.melritra.erp.basic.bean.SmdmProvince;

import java.util.List;

public interface SmdmProvinceService {
    List<SmdmProvince> provinceAll();

    SmdmProvince selectByPrimaryKey(Integer id);

    SmdmProvince findByName(String province);
}
