// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.file.SmebFileClass;
import com.melritra.exhibitor.bean.file.SmebFileFileClass;
import com.melritra.exhibitor.export.SmebFileClassServiceExport;

import java.util.List;

/**
 * Classes of the exhibitor download area; a class that goes takes its file links with it.
 */
public class SmebFileClassServiceExportImpl implements SmebFileClassServiceExport {

    private final Store store;

    public SmebFileClassServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public boolean save(SmebFileClass smebFileClass) {
        store.save(smebFileClass);
        return true;
    }

    @Override
    public boolean update(SmebFileClass smebFileClass) {
        return store.update(smebFileClass);
    }

    @Override
    public boolean delete(Integer id) {
        store.relink(SmebFileFileClass.class, "fileClassId", id, null);
        return store.delete(SmebFileClass.class, id);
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
    public boolean updateEnable(Integer id, Integer enableStatus) {
        SmebFileClass fileClass = store.get(SmebFileClass.class, id);
        if (fileClass == null) {
            return false;
        }
        fileClass.setEnable(enableStatus);
        return true;
    }

    @Override
    public PageInfo<SmebFileClass> fileClassList(SmebFileClass smebFileClass) {
        return Store.page(store.match(SmebFileClass.class, smebFileClass), smebFileClass);
    }

    @Override
    public List<SmebFileClass> fileClassAll() {
        return store.all(SmebFileClass.class);
    }
}
