// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebRole;
import com.melritra.exhibitor.bean.basic.SmebRoleAuth;
import com.melritra.exhibitor.export.SmebRoleServiceExport;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Exhibitor roles and the menus bound to them.
 */
public class SmebRoleServiceExportImpl implements SmebRoleServiceExport {

    private final Store store;

    public SmebRoleServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebRole> findItemByPage(SmebRole smebRole) {
        return Store.page(store.match(SmebRole.class, smebRole), smebRole);
    }

    @Override
    public List<SmebRole> roleAll(SmebRole smebRole) {
        return store.match(SmebRole.class, smebRole);
    }

    @Override
    public List<SmebRole> checkRoleName(String roleName, Integer id) {
        return store.all(SmebRole.class).stream()
                .filter(r -> Objects.equals(r.getName(), roleName) || Objects.equals(r.getId(), id))
                .collect(Collectors.toList());
    }

    @Override
    public boolean save(SmebRole smebRole) {
        store.save(smebRole);
        return true;
    }

    @Override
    public boolean update(SmebRole smebRole) {
        return store.update(smebRole);
    }

    @Override
    public boolean delete(Integer id) {
        deleteRoleAuthByRoleId(id);
        return store.delete(SmebRole.class, id);
    }

    @Override
    public boolean deleteRoleAuthByRoleId(Integer roleId) {
        store.relink(SmebRoleAuth.class, "roleId", roleId, null);
        return true;
    }

    @Override
    public boolean batchInsert(List<SmebRoleAuth> list) {
        list.forEach(store::save);
        return !list.isEmpty();
    }

    @Override
    public List<Integer> roleBindAuth(Integer roleId) {
        return store.links(SmebRoleAuth.class, "roleId", roleId).stream().map(SmebRoleAuth::getAuthId).collect(Collectors.toList());
    }
}
