package com.melritra.erp.statistics.advert.service;

import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectStatistics;
import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectStatisticsExample;

import java.util.List;

/**
 * @class_name: SmerpAdvertMonthProjectStatisticsService
 * @Description: 广告月度项目销售独立数据统计Service
 */
public interface SmerpAdvertMonthProjectStatisticsService {

    /**
     * 添加
     *
     * @param advertMonthProjectStatistics
     */
    void insertSelective(SmerpAdvertMonthProjectStatistics advertMonthProjectStatistics);

    /**
     * 更新
     *
     * @param record
     * @param example
     * @return
     */
    int updateByExampleSelective(SmerpAdvertMonthProjectStatistics record, SmerpAdvertMonthProjectStatisticsExample example);

    /**
     * 根据月份和类型查询
     *
     * @param monthTimes
     * @param type
     * @return
     */
    List<SmerpAdvertMonthProjectStatistics> findByMonthTimeAndType(List<String> monthTimes, Integer type);


}
