/*
 * Stores and queries day-by-project statistics rows. Inserts stamp the creation time and updates
 * stamp the last-update time on the passed record before delegating to the mapper. The lookup
 * starts from the day in the BoothSalesStatistics query and optionally narrows by exhibit ids. At
 * level ONE it also requires the exhibit name to be among the names that the exhibit service
 * resolves from a comma-separated id string. All conditions are AND-ed, and results are sorted by
 * exhibit id.
 */
package com.melritra.erp.statistics.booth.service.impl;

import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.config.service.SmerpExhibitService;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayProjectStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayProjectStatisticsExample;
import com.melritra.erp.statistics.booth.dao.SmerpBoothDayProjectStatisticsMapper;
import com.melritra.erp.statistics.booth.dto.BoothSalesStatistics;
import com.melritra.erp.statistics.booth.service.SmerpBoothDayProjectStatisticsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpBoothDayProjectStatisticsServiceImpl implements SmerpBoothDayProjectStatisticsService {

    @Autowired
    private SmerpBoothDayProjectStatisticsMapper boothDayProjectStatisticsMapper;
    @Autowired
    private SmerpExhibitService exhibitService;

    @Override
    public void insertSelective(SmerpBoothDayProjectStatistics boothDayProjectStatistics) {
        boothDayProjectStatistics.setCreateTime(new Date());
        boothDayProjectStatisticsMapper.insertSelective(boothDayProjectStatistics);
    }

    @Override
    public int updateByExampleSelective(SmerpBoothDayProjectStatistics
                                                record, SmerpBoothDayProjectStatisticsExample example) {
        record.setLastUpdateTime(new Date());
        return boothDayProjectStatisticsMapper.updateByExampleSelective(record, example);
    }

    @Override
    public List<SmerpBoothDayProjectStatistics> findByDayTimeAndExhibitId(BoothSalesStatistics boothSalesStatistics) {
        // Returned as-is on the early exits below, so callers get an empty mutable list instead of
        // a query run without the name filter.
        List<SmerpBoothDayProjectStatistics> list = new ArrayList<>();
        SmerpBoothDayProjectStatisticsExample example = new SmerpBoothDayProjectStatisticsExample();
        SmerpBoothDayProjectStatisticsExample.Criteria criteria = example.createCriteria();
        criteria.andDayTimeEqualTo(boothSalesStatistics.getDayTime());

        // A null or empty id list means no exhibit restriction for the day; when both this and the
        // level ONE name filter apply, a row must satisfy both.
        if (!CollectionUtils.isEmpty(boothSalesStatistics.getExhibitIds())) {
            criteria.andExhibitIdIn(boothSalesStatistics.getExhibitIds());
        }
        // 层级
        if (boothSalesStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.ONE.getValue()) {
            String str = boothSalesStatistics.getExhibitionIds();
            if (StringUtil.isBlank(str)) {
                return list;
            }
            // Each comma-separated piece is trimmed and parsed, e.g. "3, 7" gives [3, 7]; a
            // non-numeric or empty piece, as in "3,,7", makes Integer.parseInt throw
            // NumberFormatException.
            List<Integer> exhibitIds = Arrays.asList(str.split(",")).stream().map((s) -> {
                return Integer.parseInt(s.trim());
            }).collect(Collectors.toList());
            List<String> exhibitNames = exhibitService.findNamesByIds(exhibitIds);
            // If no names come back for the ids, the method returns the empty list without
            // querying.
            if (CollectionUtils.isEmpty(exhibitNames)) {
                return list;
            }
            criteria.andExhibitNameIn(exhibitNames);
        }
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        example.setOrderByClause("exhibit_id asc");
        return boothDayProjectStatisticsMapper.selectByExample(example);
    }

}
