// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;
import com.melritra.exhibitor.export.SmebElectricboxImgServiceExport;

import java.util.List;

/**
 * Electric box drawings that exhibitors uploaded, found by the record and the show.
 */
public class SmebElectricboxImgServiceExportImpl implements SmebElectricboxImgServiceExport {

    private final Store store;

    public SmebElectricboxImgServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebElectricboxImg> findElectricboxImgPage(SmebElectricboxImg smebElectricboxImg, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return Store.page(findElectricboxImg(smebElectricboxImg, exhibitName, number, year, exhibitorIds), smebElectricboxImg);
    }

    @Override
    public List<SmebElectricboxImg> findElectricboxImg(SmebElectricboxImg smebElectricboxImg, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return store.find(SmebElectricboxImg.class, smebElectricboxImg, exhibitName, number, year, exhibitorIds);
    }
}
