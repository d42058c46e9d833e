// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;

import java.util.List;

/**
 * Electric box position drawings.
 */
public interface SmebElectricboxImgServiceExport {

    /**
     * Page (smebElectricboxImg's pageNum and pageSize) of the records matching
     * smebElectricboxImg in the shows that exhibitName, number and year pick; a non-empty
     * exhibitorIds keeps only those ERP exhibitors.
     */
    PageInfo<SmebElectricboxImg> findElectricboxImgPage(SmebElectricboxImg smebElectricboxImg, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);

    /** The same records as findElectricboxImgPage, unpaged. */
    List<SmebElectricboxImg> findElectricboxImg(SmebElectricboxImg smebElectricboxImg, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);
}
