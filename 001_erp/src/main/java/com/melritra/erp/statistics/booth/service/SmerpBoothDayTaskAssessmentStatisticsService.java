/*
 * Declares the daily task-assessment statistics operations: insert, update by example, and a
 * lookup by day that can also be narrowed by exhibit ids and by duty id when those are given.
 */
package com.melritra.erp.statistics.booth.service;

import com.melritra.erp.statistics.booth.bean.SmerpBoothDayTaskAssessmentStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayTaskAssessmentStatisticsExample;

import java.util.List;

public interface SmerpBoothDayTaskAssessmentStatisticsService {

    void insertSelective(SmerpBoothDayTaskAssessmentStatistics taskAssessmentStatistics);

    int updateByExampleSelective(SmerpBoothDayTaskAssessmentStatistics record, SmerpBoothDayTaskAssessmentStatisticsExample example);

    List<SmerpBoothDayTaskAssessmentStatistics> findByDayTimeAndExhibitId(String dayTime,List<Integer> exhibitIds,Integer dutyId);
}
