/*
 * Spring service over the monthly per-exhibit project statistics table. It inserts rows with a
 * creation stamp and passes example-based updates straight to the mapper. It also looks up
 * normal-status rows for several months and optional exhibits, sorted by exhibit id.
 */
package com.melritra.erp.statistics.booth.service.impl;

import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectStatisticsExample;
import com.melritra.erp.statistics.booth.dao.SmerpBoothMonthProjectStatisticsMapper;
import com.melritra.erp.statistics.booth.service.SmerpBoothMonthProjectStatisticsService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpBoothMonthProjectStatisticsServiceImpl implements SmerpBoothMonthProjectStatisticsService {
    @Autowired
    private SmerpBoothMonthProjectStatisticsMapper boothMonthProjectStatisticsMapper;

    @Override
    public void insertSelective(SmerpBoothMonthProjectStatistics boothMonthProjectStatistics) {
        // Sets createTime on the caller's object before the insert, replacing any value already
        // there.
        boothMonthProjectStatistics.setCreateTime(new Date());
        boothMonthProjectStatisticsMapper.insertSelective(boothMonthProjectStatistics);
    }

    @Override
    public int updateByExampleSelective(SmerpBoothMonthProjectStatistics record, SmerpBoothMonthProjectStatisticsExample example) {
        // Unlike the insert path, no timestamp is set here; only fields already non-null on record
        // are written to the matching rows.
        return boothMonthProjectStatisticsMapper.updateByExampleSelective(record, example);
    }

    @Override
    public List<SmerpBoothMonthProjectStatistics> findByMonthTimeAndExhibitId(List<String> monthTimes, List<Integer> exhibitIds) {
        SmerpBoothMonthProjectStatisticsExample example = new SmerpBoothMonthProjectStatisticsExample();
        SmerpBoothMonthProjectStatisticsExample.Criteria criteria = example.createCriteria();
        criteria.andMonthTimeIn(monthTimes);
        // Exhibit filtering is optional: a null or empty list keeps all exhibits for the given
        // months.
        if (!CollectionUtils.isEmpty(exhibitIds)) {
            criteria.andExhibitIdIn(exhibitIds);
        }
        // Rows whose status is anything other than ErpConstant.STATUS_NORMAL are left out of the
        // result.
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        example.setOrderByClause("exhibit_id asc");
        return boothMonthProjectStatisticsMapper.selectByExample(example);
    }
}
