/*
 * Declares the monthly hall operation statistics operations: insert, update by example, and a
 * lookup for one month that can be narrowed to a list of halls, with results ordered by hall.
 */
package com.melritra.erp.statistics.booth.service;

import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallOperateStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallOperateStatisticsExample;

import java.util.List;

public interface SmerpBoothMonthHallOperateStatisticsService {

    void insertSelective(SmerpBoothMonthHallOperateStatistics boothMonthHallOperateStatistics);

    int updateByExampleSelective(SmerpBoothMonthHallOperateStatistics record, SmerpBoothMonthHallOperateStatisticsExample example);

    List<SmerpBoothMonthHallOperateStatistics> findByMonthTimeAndHall(String monthTime, List<String> halls);
}
