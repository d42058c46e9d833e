/*
 * Declares the daily per-user statistics operations: insert, update by example, and a lookup by
 * day whose user filter depends on the level and fields of the BoothSalesStatistics query.
 */
package com.melritra.erp.statistics.booth.service;

import com.melritra.erp.statistics.booth.bean.SmerpBoothDayUserStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayUserStatisticsExample;
import com.melritra.erp.statistics.booth.dto.BoothSalesStatistics;

import java.util.List;

public interface SmerpBoothDayUserStatisticsService {

    void insertSelective(SmerpBoothDayUserStatistics boothDayUserStatistics);

    int updateByExampleSelective(SmerpBoothDayUserStatistics record, SmerpBoothDayUserStatisticsExample example);

    List<SmerpBoothDayUserStatistics> findByDayTime(BoothSalesStatistics boothSalesStatistics);
}
