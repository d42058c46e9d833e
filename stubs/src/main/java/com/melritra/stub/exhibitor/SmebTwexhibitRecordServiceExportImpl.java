// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecord;
import com.melritra.exhibitor.export.SmebTwexhibitRecordServiceExport;

import java.util.List;

/**
 * Customs records of exhibits, found by the record and the show.
 */
public class SmebTwexhibitRecordServiceExportImpl implements SmebTwexhibitRecordServiceExport {

    private final Store store;

    public SmebTwexhibitRecordServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebTwexhibitRecord> findTwexhibitRecordPage(SmebTwexhibitRecord smebTwexhibitRecord, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return Store.page(findTwexhibitRecord(smebTwexhibitRecord, exhibitName, number, year, exhibitorIds), smebTwexhibitRecord);
    }

    @Override
    public List<SmebTwexhibitRecord> findTwexhibitRecord(SmebTwexhibitRecord smebTwexhibitRecord, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return store.find(SmebTwexhibitRecord.class, smebTwexhibitRecord, exhibitName, number, year, exhibitorIds);
    }
}
