/*
 * Declares a list query for SmerpOutPosition records and a lookup of one record by its name.
 */
package com.melritra.erp.basic.service;

import com.melritra.erp.basic.bean.SmerpOutPosition;

import java.util.List;

public interface SmerpOutPositionService {
    List<SmerpOutPosition> queryList();

    SmerpOutPosition findByName(String jobPosition);
}
