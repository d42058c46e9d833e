/*
 * Declares one query that returns the industry records as a list.
 */
package com.melritra.erp.basic.service;

import com.melritra.erp.basic.bean.SmdmIndustry;

import java.util.List;

public interface SmdmIndustryService {
    List<SmdmIndustry> queryList();
}
