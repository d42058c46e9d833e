/*
 * Contract for building a vehicle pass download from a list of vehicle records and recording the
 * outcome on the given download log.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.service;

import com.melritra.exhibitor.bean.car.SmebBlueCarDownloadLog;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;

import java.util.List;

public interface SmebBlueCarDownloadLogService {

    void download(List<SmebBluecarInfo> smebBluecarInfoList, SmebBlueCarDownloadLog smebBlueCarDownloadLog);
}
