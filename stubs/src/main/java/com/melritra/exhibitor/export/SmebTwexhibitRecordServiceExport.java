// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecord;

import java.util.List;

/**
 * Customs records of exhibits.
 */
public interface SmebTwexhibitRecordServiceExport {

    /**
     * Page (smebTwexhibitRecord's pageNum and pageSize) of the records matching
     * smebTwexhibitRecord in the shows that exhibitName, number and year pick; a non-empty
     * exhibitorIds keeps only those ERP exhibitors.
     */
    PageInfo<SmebTwexhibitRecord> findTwexhibitRecordPage(SmebTwexhibitRecord smebTwexhibitRecord, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);

    /** The same records as findTwexhibitRecordPage, unpaged. */
    List<SmebTwexhibitRecord> findTwexhibitRecord(SmebTwexhibitRecord smebTwexhibitRecord, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);
}
