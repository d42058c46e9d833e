// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;
import com.melritra.exhibitor.export.SmebBluecarInfoServiceExport;

import java.util.List;

/**
 * Blue-plate cars that exhibitors registered, found by the record and the show.
 */
public class SmebBluecarInfoServiceExportImpl implements SmebBluecarInfoServiceExport {

    private final Store store;

    public SmebBluecarInfoServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebBluecarInfo> findBluecarInfoPage(SmebBluecarInfo smebBluecarInfo, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return Store.page(findBluecarInfo(smebBluecarInfo, exhibitName, number, year, exhibitorIds), smebBluecarInfo);
    }

    @Override
    public List<SmebBluecarInfo> findBluecarInfo(SmebBluecarInfo smebBluecarInfo, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return store.find(SmebBluecarInfo.class, smebBluecarInfo, exhibitName, number, year, exhibitorIds);
    }
}
