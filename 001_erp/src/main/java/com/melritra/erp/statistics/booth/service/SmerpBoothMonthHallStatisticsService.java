/*
 * Declares the monthly hall statistics operations; unlike the operate variant, the lookup takes a
 * list of months, so one query can span several months across the given halls.
 */
package com.melritra.erp.statistics.booth.service;

import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallStatisticsExample;

import java.util.List;

public interface SmerpBoothMonthHallStatisticsService {

    void insertSelective(SmerpBoothMonthHallStatistics boothMonthHallStatistics);

    int updateByExampleSelective(SmerpBoothMonthHallStatistics record, SmerpBoothMonthHallStatisticsExample example);

    List<SmerpBoothMonthHallStatistics> findByMonthTimeAndHall(List<String> monthTime, List<String> halls);
}
