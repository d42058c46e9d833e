/*
 * Declares the monthly project statistics operations: insert, update by example, and a lookup that
 * accepts several months and several exhibit ids at once.
 */
package com.melritra.erp.statistics.booth.service;

import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectStatisticsExample;

import java.util.List;

public interface SmerpBoothMonthProjectStatisticsService {

    void insertSelective(SmerpBoothMonthProjectStatistics boothMonthProjectStatistics);

    int updateByExampleSelective(SmerpBoothMonthProjectStatistics record, SmerpBoothMonthProjectStatisticsExample example);

    /**
     * Both filters are lists, so one call can cover any combination of the given months and
     * exhibits.
     */
    List<SmerpBoothMonthProjectStatistics> findByMonthTimeAndExhibitId(List<String> monthTime, List<Integer> exhibitIds);
}
