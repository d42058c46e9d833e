// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpress;

import java.util.List;

/**
 * Small exhibits sent by courier.
 */
public interface SmebSmallExhibitorExpressServiceExport {

    /**
     * Page (smebSmallExhibitorExpress's pageNum and pageSize) of the records matching
     * smebSmallExhibitorExpress in the shows that exhibitName, number and year pick; a non-empty
     * exhibitorIds keeps only those ERP exhibitors.
     */
    PageInfo<SmebSmallExhibitorExpress> findSmallExhibitorExpressPage(SmebSmallExhibitorExpress smebSmallExhibitorExpress, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);

    /** The same records as findSmallExhibitorExpressPage, unpaged. */
    List<SmebSmallExhibitorExpress> findSmallExhibitorExpress(SmebSmallExhibitorExpress smebSmallExhibitorExpress, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);
}
