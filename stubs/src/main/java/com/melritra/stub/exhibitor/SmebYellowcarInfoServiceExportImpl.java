// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebYellowcarInfo;
import com.melritra.exhibitor.export.SmebYellowcarInfoServiceExport;

import java.util.List;

/**
 * Yellow-plate cars that exhibitors registered, found by the record and the show.
 */
public class SmebYellowcarInfoServiceExportImpl implements SmebYellowcarInfoServiceExport {

    private final Store store;

    public SmebYellowcarInfoServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebYellowcarInfo> findYellowcarInfoPage(SmebYellowcarInfo smebYellowcarInfo, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return Store.page(findYellowcarInfo(smebYellowcarInfo, exhibitName, number, year, exhibitorIds), smebYellowcarInfo);
    }

    @Override
    public List<SmebYellowcarInfo> findYellowcarInfo(SmebYellowcarInfo smebYellowcarInfo, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return store.find(SmebYellowcarInfo.class, smebYellowcarInfo, exhibitName, number, year, exhibitorIds);
    }
}
