/*
 * Declares role operations: lookup, save, update, and delete singly or in batch. It also has a
 * create that returns an int, plus PageInfo-paged and plain searches built from a role bean. Two
 * calls take a list of SmerpRoleAuth links, one keyed by a role id and one paired with a role
 * bean.
 */
package com.melritra.erp.basic.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.basic.bean.SmerpRole;
import com.melritra.erp.basic.bean.SmerpRoleAuth;

import java.util.List;

public interface SmerpRoleService {

    SmerpRole queryObject(Integer id);

    void save(SmerpRole smerpRole);

    Boolean update(SmerpRole smerpRole);

    void delete(Integer id);

    int createRole(SmerpRole smerpRole);

    PageInfo<SmerpRole> selectPageByPageParam(SmerpRole smerpRole);

    void deleteBatch(List<Integer> ids);

    List<SmerpRole> selectByRole(SmerpRole smerpRole);

    void updateRoleAuth(Integer id, List<SmerpRoleAuth> roleAuths);

    void updateRoleAndAuth(SmerpRole smerpRole, List<SmerpRoleAuth> roleAuths);
}
