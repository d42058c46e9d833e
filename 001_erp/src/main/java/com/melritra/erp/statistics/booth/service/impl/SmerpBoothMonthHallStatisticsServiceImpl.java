/*
 * Stores and queries monthly hall statistics rows. Inserts stamp the creation time and updates
 * stamp the last-update time before the mapper call. The lookup matches any of several months,
 * optionally a set of halls, and normal status only, sorted by hall.
 */
package com.melritra.erp.statistics.booth.service.impl;

import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallStatisticsExample;
import com.melritra.erp.statistics.booth.dao.SmerpBoothMonthHallStatisticsMapper;
import com.melritra.erp.statistics.booth.service.SmerpBoothMonthHallStatisticsService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpBoothMonthHallStatisticsServiceImpl implements SmerpBoothMonthHallStatisticsService {

    @Autowired
    private SmerpBoothMonthHallStatisticsMapper boothMonthHallStatisticsMapper;

    @Override
    public void insertSelective(SmerpBoothMonthHallStatistics boothMonthHallStatistics) {
        boothMonthHallStatistics.setCreateTime(new Date());
        boothMonthHallStatisticsMapper.insertSelective(boothMonthHallStatistics);
    }

    @Override
    public int updateByExampleSelective(SmerpBoothMonthHallStatistics
                                                record, SmerpBoothMonthHallStatisticsExample example) {
        record.setLastUpdateTime(new Date());
        return boothMonthHallStatisticsMapper.updateByExampleSelective(record, example);
    }

    @Override
    public List<SmerpBoothMonthHallStatistics> findByMonthTimeAndHall(List<String> monthTime, List<String> halls) {
        SmerpBoothMonthHallStatisticsExample example = new SmerpBoothMonthHallStatisticsExample();
        SmerpBoothMonthHallStatisticsExample.Criteria criteria = example.createCriteria();
        // Months are matched with IN, so passing two months returns rows of both, interleaved in
        // hall order rather than grouped by month.
        criteria.andMonthTimeIn(monthTime);
        // Halls stay optional: null or empty adds no condition.
        if (!CollectionUtils.isEmpty(halls)) {
            criteria.andHallIn(halls);
        }
        // Only normal-status rows are returned, the same as in the day hall lookup.
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        example.setOrderByClause("hall asc");
        return boothMonthHallStatisticsMapper.selectByExample(example);
    }
}
