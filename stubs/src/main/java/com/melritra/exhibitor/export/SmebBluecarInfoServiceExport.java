// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;

import java.util.List;

/**
 * Blue-plate cars of exhibitors.
 */
public interface SmebBluecarInfoServiceExport {

    /**
     * Page (smebBluecarInfo's pageNum and pageSize) of the records matching smebBluecarInfo in
     * the shows that exhibitName, number and year pick; a non-empty exhibitorIds keeps only
     * those ERP exhibitors.
     */
    PageInfo<SmebBluecarInfo> findBluecarInfoPage(SmebBluecarInfo smebBluecarInfo, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);

    /** The same records as findBluecarInfoPage, unpaged. */
    List<SmebBluecarInfo> findBluecarInfo(SmebBluecarInfo smebBluecarInfo, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);
}
