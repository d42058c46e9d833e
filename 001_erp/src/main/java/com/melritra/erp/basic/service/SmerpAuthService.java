/*
 * Declares auth record operations: listing all, fetching by an id list through findMenuByIds or
 * findByIds, creating, modifying, disabling one or many, and exchanging the sort values given two
 * sort ids.
 */
package com.melritra.erp.basic.service;

import com.melritra.erp.basic.bean.SmerpAuth;

import java.util.List;

public interface SmerpAuthService {
    List<SmerpAuth> findAll();

    List<SmerpAuth> findMenuByIds(List<Integer> ids);

    List<SmerpAuth> findByIds(List<Integer> ids);

    Boolean createAuth(SmerpAuth smerpAuth);

    Boolean modifyAuth(SmerpAuth smerpAuth);

    Boolean disabledAuth(SmerpAuth smerpAuth);

    Boolean batchDisabledAuth(List<Integer> ids);

    Boolean exchangeSort(Integer sortId1, Integer sortId2);
}
