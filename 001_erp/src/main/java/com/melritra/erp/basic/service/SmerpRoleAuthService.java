/*
 * Declares role-to-auth link operations: reading auth ids for one role or several, binding a list
 * of SmerpRoleAuth links to a role id, and deleting links by one or many role ids.
 */
package com.melritra.erp.basic.service;

import com.melritra.erp.basic.bean.SmerpRoleAuth;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface SmerpRoleAuthService {

    List<Integer> findAuthIdByRoleIds(List<Integer> roleIds);

    List<Integer> findAuthIdByRoleId(Integer id);

    Boolean roleAuthBind(int roleId, List<SmerpRoleAuth> roleAuths);

    void deleteByroleId(Integer id);

    void deleteByroleIds(List<Integer> roleIds);
}
