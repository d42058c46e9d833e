/*
 * Declares the monthly project operation statistics operations: insert, update by example, and a
 * lookup for a single month restricted to a list of exhibit ids.
 */
package com.melritra.erp.statistics.booth.service;

import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectOperateStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectOperateStatisticsExample;

import java.util.List;

public interface SmerpBoothMonthProjectOperateStatisticsService {

    void insertSelective(SmerpBoothMonthProjectOperateStatistics boothMonthProjectOperateStatistics);

    int updateByExampleSelective(SmerpBoothMonthProjectOperateStatistics record, SmerpBoothMonthProjectOperateStatisticsExample example);

    /**
     * Takes one month as a string, while the non-operate project lookup takes a list of months.
     */
    List<SmerpBoothMonthProjectOperateStatistics> findByMonthTimeAndExhibitIds(String monthTime, List<Integer> exhibitIds);
}
