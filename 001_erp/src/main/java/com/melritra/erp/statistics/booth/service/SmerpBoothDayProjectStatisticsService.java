/*
 * Declares the day-by-project statistics operations: insert a record, update the records that
 * match an example, and list one day's records using the day, exhibit ids and level carried by a
 * BoothSalesStatistics query object.
 */
package com.melritra.erp.statistics.booth.service;

import com.melritra.erp.statistics.booth.bean.SmerpBoothDayProjectStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayProjectStatisticsExample;
import com.melritra.erp.statistics.booth.dto.BoothSalesStatistics;

import java.util.List;

public interface SmerpBoothDayProjectStatisticsService {

    void insertSelective(SmerpBoothDayProjectStatistics boothDayProjectStatistics);

    int updateByExampleSelective(SmerpBoothDayProjectStatistics record, SmerpBoothDayProjectStatisticsExample example);

    List<SmerpBoothDayProjectStatistics> findByDayTimeAndExhibitId(BoothSalesStatistics boothSalesStatistics);
}
