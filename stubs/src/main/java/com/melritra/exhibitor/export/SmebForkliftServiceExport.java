// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebForklift;

import java.util.List;

/**
 * Exhibit lifting requests.
 */
public interface SmebForkliftServiceExport {

    /**
     * Page (smebForklift's pageNum and pageSize) of the records matching smebForklift in the
     * shows that exhibitName, number and year pick; a non-empty exhibitorIds keeps only those
     * ERP exhibitors.
     */
    PageInfo<SmebForklift> findSmebForkliftPage(SmebForklift smebForklift, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);

    /** The same records as findSmebForkliftPage, unpaged. */
    List<SmebForklift> findSmebForklift(SmebForklift smebForklift, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);
}
