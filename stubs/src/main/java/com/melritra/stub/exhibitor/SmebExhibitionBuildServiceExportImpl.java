// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuild;
import com.melritra.exhibitor.export.SmebExhibitionBuildServiceExport;

import java.util.List;

/**
 * Booth build declarations of exhibitors, found by the record and the show.
 */
public class SmebExhibitionBuildServiceExportImpl implements SmebExhibitionBuildServiceExport {

    private final Store store;

    public SmebExhibitionBuildServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebExhibitionBuild> findExhibitionBulidPage(SmebExhibitionBuild smebExhibitionBuild, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return Store.page(findPassTicket(smebExhibitionBuild, exhibitName, number, year, exhibitorIds), smebExhibitionBuild);
    }

    @Override
    public List<SmebExhibitionBuild> findPassTicket(SmebExhibitionBuild smebExhibitionBuild, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return store.find(SmebExhibitionBuild.class, smebExhibitionBuild, exhibitName, number, year, exhibitorIds);
    }
}
