/*
 * Spring service over the operate-statistics mapper. It stamps createTime on insert and
 * lastUpdateTime on update, then delegates to the mapper. It also looks up one month's rows,
 * optionally narrowed to a set of exhibits. The timestamps are set on the record object the caller
 * passed in, so the caller sees them afterwards.
 */
package com.melritra.erp.statistics.advert.service.impl;

import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectOperateStatistics;
import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectOperateStatisticsExample;
import com.melritra.erp.statistics.advert.dao.SmerpAdvertMonthProjectOperateStatisticsMapper;
import com.melritra.erp.statistics.advert.service.SmerpAdvertMonthProjectOperateStatisticsService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @class_name: SmerpAdvertMonthProjectOperateStatisticsServiceImpl
 * @Description: 广告月度销售经营报表项目统计Impl
 */
@Service
public class SmerpAdvertMonthProjectOperateStatisticsServiceImpl implements SmerpAdvertMonthProjectOperateStatisticsService {

    @Autowired
    private SmerpAdvertMonthProjectOperateStatisticsMapper mapper;

    /**
     * 添加
     *
     * @param boothMonthProjectOperateStatistics
     */
    @Override
    public void insertSelective(SmerpAdvertMonthProjectOperateStatistics boothMonthProjectOperateStatistics) {
        // This overwrites any createTime the caller set. Because the value is non-null, the
        // selective insert includes that column.
        boothMonthProjectOperateStatistics.setCreateTime(new Date());
        mapper.insertSelective(boothMonthProjectOperateStatistics);
    }

    /**
     * 更新
     *
     * @param record
     * @param example
     * @return
     */
    @Override
    public int updateByExampleSelective(SmerpAdvertMonthProjectOperateStatistics record, SmerpAdvertMonthProjectOperateStatisticsExample example) {
        // Setting lastUpdateTime means the selective update always writes that column, even when
        // the caller set no other field on record.
        record.setLastUpdateTime(new Date());
        return mapper.updateByExampleSelective(record, example);
    }

    /**
     * 根据月份查询
     *
     * @param monthTime
     * @param exhibitIds
     * @return
     */
    @Override
    public List<SmerpAdvertMonthProjectOperateStatistics> findByMonthTimeAndExhibitIds(String monthTime, List<Integer> exhibitIds) {
        SmerpAdvertMonthProjectOperateStatisticsExample example = new SmerpAdvertMonthProjectOperateStatisticsExample();
        // Conditions added to this one criteria object are combined with AND.
        SmerpAdvertMonthProjectOperateStatisticsExample.Criteria criteria = example.createCriteria();
        criteria.andMonthTimeEqualTo(monthTime);
        // A null or empty exhibitIds adds no filter, so every row for the month matches instead of
        // none.
        if (!CollectionUtils.isEmpty(exhibitIds)) {
            criteria.andExhibitIdIn(exhibitIds);
        }
        return mapper.selectByExample(example);
    }
}
