// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuild;

import java.util.List;

/**
 * Booth build declarations.
 */
public interface SmebExhibitionBuildServiceExport {

    /**
     * Page (smebExhibitionBuild's pageNum and pageSize) of the records matching
     * smebExhibitionBuild in the shows that exhibitName, number and year pick; a non-empty
     * exhibitorIds keeps only those ERP exhibitors.
     */
    PageInfo<SmebExhibitionBuild> findExhibitionBulidPage(SmebExhibitionBuild smebExhibitionBuild, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);

    /** The same records as findExhibitionBulidPage, unpaged. */
    List<SmebExhibitionBuild> findPassTicket(SmebExhibitionBuild smebExhibitionBuild, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);
}
