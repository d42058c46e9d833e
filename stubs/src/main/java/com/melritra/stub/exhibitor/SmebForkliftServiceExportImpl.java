// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebForklift;
import com.melritra.exhibitor.export.SmebForkliftServiceExport;

import java.util.List;

/**
 * Lifting requests of exhibitors, found by the record and the show.
 */
public class SmebForkliftServiceExportImpl implements SmebForkliftServiceExport {

    private final Store store;

    public SmebForkliftServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebForklift> findSmebForkliftPage(SmebForklift smebForklift, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return Store.page(findSmebForklift(smebForklift, exhibitName, number, year, exhibitorIds), smebForklift);
    }

    @Override
    public List<SmebForklift> findSmebForklift(SmebForklift smebForklift, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return store.find(SmebForklift.class, smebForklift, exhibitName, number, year, exhibitorIds);
    }
}
