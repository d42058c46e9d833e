/*
 * Declares user-role link operations: the role id or link for a user id, updating or creating a
 * link with the current UserSession passed along, and listing the links for a role id.
 */
package com.melritra.erp.basic.service;

import com.melritra.erp.basic.bean.SmerpUserRole;
import com.melritra.erp.common.UserSession;

import java.util.List;

public interface SmerpUserRoleService {
    Integer findRoleIdByUserId(Integer id);

    SmerpUserRole findByUserId(Integer userId);

    Integer updateByUserId(SmerpUserRole userRole, UserSession userSession);

    Integer createUserRole(SmerpUserRole userRole, UserSession userSession);

    List<SmerpUserRole> listByRoleId(Integer roleId);
}
