/*
 * Declares one query that returns the position records as a list.
 */
package com.melritra.erp.basic.service;

import com.melritra.erp.basic.bean.SmdmPosition;

import java.util.List;

public interface SmdmPositionService {

    List<SmdmPosition> queryList();
}
