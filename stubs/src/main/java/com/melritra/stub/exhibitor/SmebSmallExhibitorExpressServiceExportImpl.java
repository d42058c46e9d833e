// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpress;
import com.melritra.exhibitor.export.SmebSmallExhibitorExpressServiceExport;

import java.util.List;

/**
 * Small exhibits that exhibitors send by courier, found by the record and the show.
 */
public class SmebSmallExhibitorExpressServiceExportImpl implements SmebSmallExhibitorExpressServiceExport {

    private final Store store;

    public SmebSmallExhibitorExpressServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebSmallExhibitorExpress> findSmallExhibitorExpressPage(SmebSmallExhibitorExpress smebSmallExhibitorExpress, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return Store.page(findSmallExhibitorExpress(smebSmallExhibitorExpress, exhibitName, number, year, exhibitorIds), smebSmallExhibitorExpress);
    }

    @Override
    public List<SmebSmallExhibitorExpress> findSmallExhibitorExpress(SmebSmallExhibitorExpress smebSmallExhibitorExpress, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return store.find(SmebSmallExhibitorExpress.class, smebSmallExhibitorExpress, exhibitName, number, year, exhibitorIds);
    }
}
