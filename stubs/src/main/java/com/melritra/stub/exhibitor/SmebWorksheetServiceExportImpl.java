// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheet;
import com.melritra.exhibitor.bean.workContent.SmebWorksheet;
import com.melritra.exhibitor.export.SmebWorksheetServiceExport;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Entries of the pre-show work list: those on top first, then by sorting (a new entry goes last),
 * with the roles each is shown to.
 */
public class SmebWorksheetServiceExportImpl implements SmebWorksheetServiceExport {

    private final Store store;

    public SmebWorksheetServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebWorksheet> findItemByPage(SmebWorksheet smebWorksheet) {
        List<SmebWorksheet> entries = store.match(SmebWorksheet.class, smebWorksheet);
        entries.sort(Comparator.comparing((SmebWorksheet e) -> e.getIsTop() == null ? 0 : -e.getIsTop())
                .thenComparing(SmebWorksheet::getSorting, Comparator.nullsLast(Comparator.naturalOrder())));
        return Store.page(entries, smebWorksheet);
    }

    @Override
    public SmebWorksheet findById(Integer id) {
        SmebWorksheet entry = store.get(SmebWorksheet.class, id);
        if (entry != null) {
            entry.setRoleWorksheetList(store.links(SmebRoleWorksheet.class, "worksheetId", id));
            entry.setRoleIds(entry.getRoleWorksheetList().stream().map(SmebRoleWorksheet::getRoleId).collect(Collectors.toList()));
        }
        return entry;
    }

    @Override
    public synchronized boolean save(SmebWorksheet smebWorksheet, List<SmebRoleWorksheet> list) {
        if (smebWorksheet.getSorting() == null) {
            smebWorksheet.setSorting(store.all(SmebWorksheet.class).stream()
                    .mapToInt(e -> e.getSorting() == null ? 0 : e.getSorting()).max().orElse(0) + 1);
        }
        store.save(smebWorksheet);
        store.relink(SmebRoleWorksheet.class, "worksheetId", smebWorksheet.getId(), list);
        return true;
    }

    @Override
    public boolean update(SmebWorksheet smebWorksheet, List<SmebRoleWorksheet> list) {
        if (!store.update(smebWorksheet)) {
            return false;
        }
        store.relink(SmebRoleWorksheet.class, "worksheetId", smebWorksheet.getId(), list);
        return true;
    }

    @Override
    public boolean updateInfo(SmebWorksheet smebWorksheet) {
        return store.update(smebWorksheet);
    }

    @Override
    public boolean delete(Integer id) {
        store.relink(SmebRoleWorksheet.class, "worksheetId", id, null);
        return store.delete(SmebWorksheet.class, id);
    }
}
