// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebRoleServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebServiceKind;
import com.melritra.exhibitor.export.SmebServiceKindServiceExport;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Kinds of bookable services, in the order of their sort, with the roles each is open to.
 */
public class SmebServiceKindServiceExportImpl implements SmebServiceKindServiceExport {

    private final Store store;

    public SmebServiceKindServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebServiceKind> findItemByPage(SmebServiceKind smebServiceKind) {
        return Store.page(serviceKindAll(smebServiceKind), smebServiceKind);
    }

    @Override
    public List<SmebServiceKind> serviceKindAll(SmebServiceKind smebServiceKind) {
        List<SmebServiceKind> kinds = store.match(SmebServiceKind.class, smebServiceKind);
        kinds.forEach(this::withRoles);
        kinds.sort(Comparator.comparing(SmebServiceKind::getSort, Comparator.nullsLast(Comparator.naturalOrder())));
        return kinds;
    }

    private SmebServiceKind withRoles(SmebServiceKind kind) {
        if (kind != null) {
            kind.setRoleIds(store.links(SmebRoleServiceKind.class, "serviceKindId", kind.getId()).stream()
                    .map(SmebRoleServiceKind::getRoleId).collect(Collectors.toList()));
        }
        return kind;
    }

    @Override
    public SmebServiceKind findById(Integer id) {
        return withRoles(store.get(SmebServiceKind.class, id));
    }

    @Override
    public boolean save(SmebServiceKind smebServiceKind, List<SmebRoleServiceKind> list) {
        store.save(smebServiceKind);
        store.relink(SmebRoleServiceKind.class, "serviceKindId", smebServiceKind.getId(), list);
        return true;
    }

    @Override
    public boolean update(SmebServiceKind smebServiceKind, List<SmebRoleServiceKind> list) {
        if (!store.update(smebServiceKind)) {
            return false;
        }
        store.relink(SmebRoleServiceKind.class, "serviceKindId", smebServiceKind.getId(), list);
        return true;
    }

    @Override
    public boolean delete(Integer id) {
        store.relink(SmebRoleServiceKind.class, "serviceKindId", id, null);
        return store.delete(SmebServiceKind.class, id);
    }
}
