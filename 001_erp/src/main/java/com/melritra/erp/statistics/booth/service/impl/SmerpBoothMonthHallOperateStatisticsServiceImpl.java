/*
 * Stores and queries monthly hall operation statistics rows. Inserts stamp the creation time and
 * updates stamp the last-update time on the passed record before delegating to the mapper. The
 * lookup matches one month and optionally a set of halls, sorted by hall.
 */
package com.melritra.erp.statistics.booth.service.impl;

import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallOperateStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallOperateStatisticsExample;
import com.melritra.erp.statistics.booth.dao.SmerpBoothMonthHallOperateStatisticsMapper;
import com.melritra.erp.statistics.booth.service.SmerpBoothMonthHallOperateStatisticsService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpBoothMonthHallOperateStatisticsServiceImpl implements SmerpBoothMonthHallOperateStatisticsService {

    @Autowired
    private SmerpBoothMonthHallOperateStatisticsMapper boothMonthHallOperateStatisticsMapper;

    @Override
    public void insertSelective(SmerpBoothMonthHallOperateStatistics boothMonthHallOperateStatistics) {
        boothMonthHallOperateStatistics.setCreateTime(new Date());
        boothMonthHallOperateStatisticsMapper.insertSelective(boothMonthHallOperateStatistics);
    }

    @Override
    public int updateByExampleSelective(SmerpBoothMonthHallOperateStatistics
                                                record, SmerpBoothMonthHallOperateStatisticsExample example) {
        // Set on the caller's record before the update, so the mapper receives it along with the
        // other fields.
        record.setLastUpdateTime(new Date());
        return boothMonthHallOperateStatisticsMapper.updateByExampleSelective(record, example);
    }

    @Override
    public List<SmerpBoothMonthHallOperateStatistics> findByMonthTimeAndHall(String monthTime, List<String> halls) {
        SmerpBoothMonthHallOperateStatisticsExample example = new SmerpBoothMonthHallOperateStatisticsExample();
        SmerpBoothMonthHallOperateStatisticsExample.Criteria criteria = example.createCriteria();
        // Unlike the other hall lookups here, no status condition is added, so rows are returned
        // whatever their status.
        criteria.andMonthTimeEqualTo(monthTime);
        // Null or empty halls mean every hall recorded for that month.
        if (!CollectionUtils.isEmpty(halls)) {
            criteria.andHallIn(halls);
        }
        example.setOrderByClause("hall asc");
        return boothMonthHallOperateStatisticsMapper.selectByExample(example);
    }
}
