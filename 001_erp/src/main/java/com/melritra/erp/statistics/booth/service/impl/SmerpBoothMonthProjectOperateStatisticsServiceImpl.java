/*
 * Spring service that reads and writes monthly per-exhibit operation statistics rows through a
 * generated mapper. It stamps timestamps on the caller's record before each insert or update, and
 * builds month-plus-exhibit queries ordered by exhibit id.
 */
package com.melritra.erp.statistics.booth.service.impl;

import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectOperateStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectOperateStatisticsExample;
import com.melritra.erp.statistics.booth.dao.SmerpBoothMonthProjectOperateStatisticsMapper;
import com.melritra.erp.statistics.booth.service.SmerpBoothMonthProjectOperateStatisticsService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpBoothMonthProjectOperateStatisticsServiceImpl implements SmerpBoothMonthProjectOperateStatisticsService {
    /**
     * Injected by Spring; every method hands its database work to this mapper.
     */
    @Autowired
    private SmerpBoothMonthProjectOperateStatisticsMapper boothMonthProjectOperateStatisticsMapper;

    @Override
    public void insertSelective(SmerpBoothMonthProjectOperateStatistics boothMonthProjectOperateStatistics) {
        // Overwrites any createTime the caller set on the passed object, so the stored value is
        // always the server time of this call.
        boothMonthProjectOperateStatistics.setCreateTime(new Date());
        boothMonthProjectOperateStatisticsMapper.insertSelective(boothMonthProjectOperateStatistics);
    }

    @Override
    public int updateByExampleSelective(SmerpBoothMonthProjectOperateStatistics record, SmerpBoothMonthProjectOperateStatisticsExample example) {
        // Stamps lastUpdateTime so it is among the non-null fields written; the returned int is
        // the count of matched rows the mapper updated.
        record.setLastUpdateTime(new Date());
        return boothMonthProjectOperateStatisticsMapper.updateByExampleSelective(record, example);
    }

    @Override
    public List<SmerpBoothMonthProjectOperateStatistics> findByMonthTimeAndExhibitIds(String monthTime, List<Integer> exhibitIds) {
        SmerpBoothMonthProjectOperateStatisticsExample example = new SmerpBoothMonthProjectOperateStatisticsExample();
        SmerpBoothMonthProjectOperateStatisticsExample.Criteria criteria = example.createCriteria();
        criteria.andMonthTimeEqualTo(monthTime);
        // A null or empty exhibit list adds no filter, so the query returns every exhibit's row
        // for that month; a list of [3, 7] gives only those two exhibits.
        if (!CollectionUtils.isEmpty(exhibitIds)) {
            criteria.andExhibitIdIn(exhibitIds);
        }
        example.setOrderByClause("exhibit_id asc");
        return boothMonthProjectOperateStatisticsMapper.selectByExample(example);
    }
}
