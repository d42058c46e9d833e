/*
 * Declares one query that returns the trade records as a list.
 */
package com.melritra.erp.basic.service;

import com.melritra.erp.basic.bean.SmdmTrade;

import java.util.List;

public interface SmdmTradeService {
    List<SmdmTrade> queryList();
}
