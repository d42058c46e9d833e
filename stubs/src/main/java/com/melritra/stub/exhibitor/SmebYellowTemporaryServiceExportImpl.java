// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebYellowTemporary;
import com.melritra.exhibitor.export.SmebYellowTemporaryServiceExport;

import java.util.List;

/**
 * Temporary permits of yellow-plate cars.
 */
public class SmebYellowTemporaryServiceExportImpl implements SmebYellowTemporaryServiceExport {

    private final Store store;

    public SmebYellowTemporaryServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebYellowTemporary> yellowTemporaryPage(SmebYellowTemporary smebYellowTemporary) {
        return Store.page(store.match(SmebYellowTemporary.class, smebYellowTemporary), smebYellowTemporary);
    }

    @Override
    public boolean batchInsert(List<SmebYellowTemporary> list) {
        list.forEach(store::save);
        return true;
    }
}
