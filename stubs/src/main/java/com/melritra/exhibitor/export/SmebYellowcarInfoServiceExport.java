// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebYellowcarInfo;

import java.util.List;

/**
 * Yellow-plate cars of exhibitors.
 */
public interface SmebYellowcarInfoServiceExport {

    /**
     * Page (smebYellowcarInfo's pageNum and pageSize) of the records matching smebYellowcarInfo
     * in the shows that exhibitName, number and year pick; a non-empty exhibitorIds keeps only
     * those ERP exhibitors.
     */
    PageInfo<SmebYellowcarInfo> findYellowcarInfoPage(SmebYellowcarInfo smebYellowcarInfo, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);

    /** The same records as findYellowcarInfoPage, unpaged. */
    List<SmebYellowcarInfo> findYellowcarInfo(SmebYellowcarInfo smebYellowcarInfo, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);
}
