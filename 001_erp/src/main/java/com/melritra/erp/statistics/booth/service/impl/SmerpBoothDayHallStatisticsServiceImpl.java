/*
 * Stores and queries day-by-hall statistics rows through the generated-style mapper. Inserts stamp
 * both the creation and last-update times before delegating, and updates pass straight through.
 * The lookup builds an example whose conditions are AND-ed: the day, optionally the halls, and
 * normal status, sorted by hall.
 */
package com.melritra.erp.statistics.booth.service.impl;

import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayHallStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayHallStatisticsExample;
import com.melritra.erp.statistics.booth.dao.SmerpBoothDayHallStatisticsMapper;
import com.melritra.erp.statistics.booth.service.SmerpBoothDayHallStatisticsService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpBoothDayHallStatisticsServiceImpl implements SmerpBoothDayHallStatisticsService {

    @Autowired
    private SmerpBoothDayHallStatisticsMapper boothDayHallStatisticsMapper;

    @Override
    public void insertSelective(SmerpBoothDayHallStatistics boothDayHallStatistics) {
        // Both timestamps are set on the caller's object, so the caller sees them after the call;
        // updates through this class do not touch the last-update time.
        boothDayHallStatistics.setCreateTime(new Date());
        boothDayHallStatistics.setLastUpdateTime(new Date());
        boothDayHallStatisticsMapper.insertSelective(boothDayHallStatistics);
    }

    @Override
    public int updateByExampleSelective(SmerpBoothDayHallStatistics record, SmerpBoothDayHallStatisticsExample example) {
        return boothDayHallStatisticsMapper.updateByExampleSelective(record, example);
    }

    @Override
    public List<SmerpBoothDayHallStatistics> findByDayTimeAndHall(String dayTime, List<String> halls) {
        SmerpBoothDayHallStatisticsExample example = new SmerpBoothDayHallStatisticsExample();
        SmerpBoothDayHallStatisticsExample.Criteria criteria = example.createCriteria();
        criteria.andDayTimeEqualTo(dayTime);
        // A null or empty hall list adds no condition, so every hall for the day is returned
        // rather than none.
        if (!CollectionUtils.isEmpty(halls)) {
            criteria.andHallIn(halls);
        }
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        example.setOrderByClause("hall asc");
        return boothDayHallStatisticsMapper.selectByExample(example);
    }
}
