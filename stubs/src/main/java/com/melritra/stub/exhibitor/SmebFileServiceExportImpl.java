// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.file.SmebFile;
import com.melritra.exhibitor.bean.file.SmebFileFileClass;
import com.melritra.exhibitor.export.SmebFileServiceExport;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Files of the exhibitor download area and the classes they are put in; the list shows the
 * files on top first, then the newest.
 */
public class SmebFileServiceExportImpl implements SmebFileServiceExport {

    private final Store store;

    public SmebFileServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public boolean save(SmebFile smebFile, List<SmebFileFileClass> list) {
        store.save(smebFile);
        store.relink(SmebFileFileClass.class, "fileId", smebFile.getId(), list);
        return true;
    }

    @Override
    public boolean update(SmebFile smebFile, List<SmebFileFileClass> list) {
        if (!store.update(smebFile)) {
            return false;
        }
        store.relink(SmebFileFileClass.class, "fileId", smebFile.getId(), list);
        return true;
    }

    @Override
    public boolean delete(Integer id) {
        store.relink(SmebFileFileClass.class, "fileId", id, null);
        return store.delete(SmebFile.class, id);
    }

    @Override
    public boolean batchDelete(List<Integer> ids) {
        boolean all = true;
        for (Integer id : ids) {
            all &= delete(id);
        }
        return all;
    }

    @Override
    public boolean updateIstop(Integer id, Integer topStatus) {
        SmebFile file = store.get(SmebFile.class, id);
        if (file == null) {
            return false;
        }
        file.setIsTop(topStatus);
        return true;
    }

    /** Files matching the probe; with fileClassIds, those put in one of those classes. */
    @Override
    public PageInfo<SmebFile> fileList(SmebFile smebFile) {
        List<SmebFile> rows = store.match(SmebFile.class, smebFile);
        for (SmebFile file : rows) {
            file.setFileClassIds(store.links(SmebFileFileClass.class, "fileId", file.getId()).stream()
                    .map(SmebFileFileClass::getFileClassId).collect(Collectors.toList()));
        }
        List<Integer> classes = smebFile == null ? null : smebFile.getFileClassIds();
        if (classes != null && !classes.isEmpty()) {
            rows.removeIf(file -> Collections.disjoint(file.getFileClassIds(), classes));
        }
        rows.sort(Comparator.comparing((SmebFile f) -> f.getIsTop() == null ? 0 : f.getIsTop()).thenComparing(SmebFile::getId).reversed());
        return Store.page(rows, smebFile);
    }
}
