package com.melritra.erp.statistics.advert.service;

import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectOperateStatistics;
import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectOperateStatisticsExample;

import java.util.List;

/**
 * @class_name: SmerpAdvertMonthProjectOperateStatisticsService
 * @Description: 广告月度销售经营报表项目统计Service
 */
public interface SmerpAdvertMonthProjectOperateStatisticsService {

    /**
     * 添加
     *
     * @param boothMonthProjectOperateStatistics
     */
    void insertSelective(SmerpAdvertMonthProjectOperateStatistics boothMonthProjectOperateStatistics);

    /**
     * 更新
     *
     * @param record
     * @param example
     * @return
     */
    int updateByExampleSelective(SmerpAdvertMonthProjectOperateStatistics record, SmerpAdvertMonthProjectOperateStatisticsExample example);

    /**
     * 根据月份查询
     *
     * @param monthTime
     * @param exhibitIds
     * @return
     */
    List<SmerpAdvertMonthProjectOperateStatistics> findByMonthTimeAndExhibitIds(String monthTime, List<Integer> exhibitIds);
}
