/*
 * Declares the day-by-hall statistics operations: insert a record, update the records that match
 * an example, and list one day's records, optionally narrowed to a set of halls.
 */
package com.melritra.erp.statistics.booth.service;

import com.melritra.erp.statistics.booth.bean.SmerpBoothDayHallStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayHallStatisticsExample;

import java.util.List;

public interface SmerpBoothDayHallStatisticsService {

    void insertSelective(SmerpBoothDayHallStatistics boothDayHallStatistics);

    int updateByExampleSelective(SmerpBoothDayHallStatistics record, SmerpBoothDayHallStatisticsExample example);

    List<SmerpBoothDayHallStatistics> findByDayTimeAndHall(String dayTime, List<String> halls);
}
