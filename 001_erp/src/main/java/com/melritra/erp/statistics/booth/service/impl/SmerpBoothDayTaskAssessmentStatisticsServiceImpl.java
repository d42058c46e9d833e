/*
 * Stores and queries daily task-assessment statistics rows. Inserts stamp the creation time and
 * updates stamp the last-update time on the passed record before the mapper call. The lookup
 * always filters by day and normal status. It adds exhibit-id and duty-id conditions only when
 * those arguments are supplied, and returns rows in exhibit-id order.
 */
package com.melritra.erp.statistics.booth.service.impl;

import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayTaskAssessmentStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayTaskAssessmentStatisticsExample;
import com.melritra.erp.statistics.booth.dao.SmerpBoothDayTaskAssessmentStatisticsMapper;
import com.melritra.erp.statistics.booth.service.SmerpBoothDayTaskAssessmentStatisticsService;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpBoothDayTaskAssessmentStatisticsServiceImpl implements SmerpBoothDayTaskAssessmentStatisticsService {

    @Autowired
    private SmerpBoothDayTaskAssessmentStatisticsMapper statisticsMapper;

    @Override
    public void insertSelective(SmerpBoothDayTaskAssessmentStatistics taskAssessmentStatistics) {
        taskAssessmentStatistics.setCreateTime(new Date());
        statisticsMapper.insertSelective(taskAssessmentStatistics);
    }

    @Override
    public int updateByExampleSelective(SmerpBoothDayTaskAssessmentStatistics
                                                record, SmerpBoothDayTaskAssessmentStatisticsExample example) {
        // The timestamp is written into the caller's record, so it is already set when the record
        // reaches the mapper's update.
        record.setLastUpdateTime(new Date());
        return statisticsMapper.updateByExampleSelective(record, example);
    }

    @Override
    public List<SmerpBoothDayTaskAssessmentStatistics> findByDayTimeAndExhibitId(String dayTime
            , List<Integer> exhibitIds, Integer dutyId) {
        SmerpBoothDayTaskAssessmentStatisticsExample example = new SmerpBoothDayTaskAssessmentStatisticsExample();
        SmerpBoothDayTaskAssessmentStatisticsExample.Criteria criteria = example.createCriteria();
        criteria.andDayTimeEqualTo(dayTime);

        // Null or empty ids leave the exhibit unrestricted.
        if (!CollectionUtils.isEmpty(exhibitIds)) {
            criteria.andExhibitIdIn(exhibitIds);
        }
        // A null dutyId means all duties; e.g. dutyId 5 with ids [1, 2] matches rows for exhibit 1
        // or 2 whose duty is 5.
        if (!Objects.isNull(dutyId)) {
            criteria.andDutyIdEqualTo(dutyId);
        }
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        example.setOrderByClause("exhibit_id asc");
        return statisticsMapper.selectByExample(example);
    }

}
