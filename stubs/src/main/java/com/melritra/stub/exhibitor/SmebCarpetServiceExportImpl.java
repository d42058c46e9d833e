// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.bulid.SmebCarpet;
import com.melritra.exhibitor.export.SmebCarpetServiceExport;

/**
 * Carpet-laying times of the halls.
 */
public class SmebCarpetServiceExportImpl implements SmebCarpetServiceExport {

    private final Store store;

    public SmebCarpetServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebCarpet> findItemByPage(SmebCarpet smebCarpet) {
        return Store.page(store.match(SmebCarpet.class, smebCarpet), smebCarpet);
    }

    @Override
    public boolean save(SmebCarpet smebCarpet) {
        store.save(smebCarpet);
        return true;
    }

    @Override
    public boolean delete(Integer id) {
        return store.delete(SmebCarpet.class, id);
    }
}
