/*
 * Spring service over the project-statistics mapper. Inserts stamp createTime on the passed
 * record. Updates go straight to the mapper with no timestamp added. The lookup returns only rows
 * whose month is in the given list, whose type equals the given code and whose status is normal.
 */
package com.melritra.erp.statistics.advert.service.impl;

import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectStatistics;
import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectStatisticsExample;
import com.melritra.erp.statistics.advert.dao.SmerpAdvertMonthProjectStatisticsMapper;
import com.melritra.erp.statistics.advert.service.SmerpAdvertMonthProjectStatisticsService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @class_name: SmerpAdvertMonthProjectStatisticsServiceImpl
 * @Description: 广告月度项目销售独立数据统计Impl
 */
@Service
public class SmerpAdvertMonthProjectStatisticsServiceImpl implements SmerpAdvertMonthProjectStatisticsService {

    @Autowired
    private SmerpAdvertMonthProjectStatisticsMapper mapper;

    /**
     * 添加
     *
     * @param advertMonthProjectStatistics
     */
    @Override
    public void insertSelective(SmerpAdvertMonthProjectStatistics advertMonthProjectStatistics) {
        advertMonthProjectStatistics.setCreateTime(new Date());
        mapper.insertSelective(advertMonthProjectStatistics);
    }

    /**
     * 更新
     *
     * @param record
     * @param example
     * @return
     */
    @Override
    public int updateByExampleSelective(SmerpAdvertMonthProjectStatistics record, SmerpAdvertMonthProjectStatisticsExample example) {
        // No update time is set here, so only the fields the caller filled in on record are
        // written.
        return mapper.updateByExampleSelective(record, example);
    }

    /**
     * 根据月份和类型查询正常状态的记录
     *
     * @param monthTimes
     * @param type
     * @return
     */
    @Override
    public List<SmerpAdvertMonthProjectStatistics> findByMonthTimeAndType(List<String> monthTimes, Integer type) {
        SmerpAdvertMonthProjectStatisticsExample example = new SmerpAdvertMonthProjectStatisticsExample();
        // All three conditions below go into the same criteria and are ANDed, so a row must match
        // a listed month, the type and the status at once.
        SmerpAdvertMonthProjectStatisticsExample.Criteria criteria = example.createCriteria();
        criteria.andMonthTimeIn(monthTimes);
        criteria.andTypeEqualTo(type);
        // Rows with any status other than normal are never returned by this lookup.
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        return mapper.selectByExample(example);
    }
}
