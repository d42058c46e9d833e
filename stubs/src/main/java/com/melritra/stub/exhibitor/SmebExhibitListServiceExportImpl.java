// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.melritra.exhibitor.bean.exhibitors.SmebExhibitList;
import com.melritra.exhibitor.export.SmebExhibitListServiceExport;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Exhibit categories, nested by pid.
 */
public class SmebExhibitListServiceExportImpl implements SmebExhibitListServiceExport {

    private final Store store;

    public SmebExhibitListServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public List<SmebExhibitList> findByPid(Integer pid) {
        return store.all(SmebExhibitList.class).stream().filter(c -> Objects.equals(c.getPid(), pid)).collect(Collectors.toList());
    }
}
