// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebRole;
import com.melritra.exhibitor.bean.basic.SmebRoleAuth;

import java.util.List;

/**
 * Exhibitor roles and the menus bound to them.
 */
public interface SmebRoleServiceExport {

    PageInfo<SmebRole> findItemByPage(SmebRole smebRole);

    List<SmebRole> roleAll(SmebRole smebRole);

    /** Roles named roleName; with an id, the role of that id is counted among them. */
    List<SmebRole> checkRoleName(String roleName, Integer id);

    boolean save(SmebRole smebRole);

    boolean update(SmebRole smebRole);

    boolean delete(Integer id);

    boolean deleteRoleAuthByRoleId(Integer roleId);

    boolean batchInsert(List<SmebRoleAuth> list);

    /** Ids of the menus bound to the role. */
    List<Integer> roleBindAuth(Integer roleId);
}
