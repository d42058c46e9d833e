// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.melritra.exhibitor.bean.car.SmebBlueCarDownloadLog;
import com.melritra.exhibitor.export.SmebBlueCarDownloadLogServiceExport;

import java.util.Collections;
import java.util.List;

/**
 * Logs of the blue-plate permit packages, newest first.
 */
public class SmebBlueCarDownloadLogServiceExportImpl implements SmebBlueCarDownloadLogServiceExport {

    private final Store store;

    public SmebBlueCarDownloadLogServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public SmebBlueCarDownloadLog save(SmebBlueCarDownloadLog smebBlueCarDownloadLog) {
        return store.save(smebBlueCarDownloadLog);
    }

    @Override
    public boolean update(SmebBlueCarDownloadLog smebBlueCarDownloadLog) {
        return store.update(smebBlueCarDownloadLog);
    }

    @Override
    public List<SmebBlueCarDownloadLog> listAll() {
        List<SmebBlueCarDownloadLog> logs = store.all(SmebBlueCarDownloadLog.class);
        Collections.reverse(logs);
        return logs;
    }
}
