// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.car.SmebBlueCarDownloadLog;

import java.util.List;

/**
 * Logs of blue-plate permit download packages.
 */
public interface SmebBlueCarDownloadLogServiceExport {

    /** Saves the log and gives it back with its id. */
    SmebBlueCarDownloadLog save(SmebBlueCarDownloadLog smebBlueCarDownloadLog);

    boolean update(SmebBlueCarDownloadLog smebBlueCarDownloadLog);

    List<SmebBlueCarDownloadLog> listAll();
}
