// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.ExhibitorData;

import java.util.List;

/**
 * Counts of how far exhibitors have completed the pre-show work.
 */
public interface SmebDataCountServiceExport {

    /**
     * Per work entry, the exhibitors of the shows picked that completed it; a non-empty
     * exhibitorIds keeps only those ERP exhibitors.
     */
    List<ExhibitorData> projectDimension(List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);

    /** Page of the exhibitors named by the compressed uniqueIds. */
    PageInfo<SmebExhibitorInfo> pageInfoExhibitor(SmebExhibitorInfo smebExhibitorInfo, String uniqueIds);

    /**
     * Page of the exhibitors of the shows picked with their progress; a non-empty exhibitorIds
     * keeps only those ERP exhibitors.
     */
    PageInfo<SmebExhibitorInfo> exhibitorDimension(SmebExhibitorInfo smebExhibitorInfo, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);
}
