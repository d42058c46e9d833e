/*
 * Implements monthly exhibition statistics on top of a MyBatis mapper. Inserts stamp both
 * timestamps, updates pass through, and two lookups build example queries. The month lookup
 * filters by a single month and/or a month list. The year lookup filters by year and sorts by
 * creation time. Both lookups add optional exhibition names. At level ONE they also restrict rows
 * to the names of exhibits whose ids are listed comma-separated in the DTO, and return an empty
 * list without querying when those ids are blank or resolve to no names. Only normal-status rows
 * are returned.
 */
package com.melritra.erp.statistics.exhibitor.service.impl;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.config.service.SmerpExhibitService;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthStatisticsExample;
import com.melritra.erp.statistics.exhibitor.dao.SmerpExhibitorMonthStatisticsMapper;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorStatisticsDTO;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorMonthStatisticsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmerpExhibitorMonthStatisticsServiceImpl implements SmerpExhibitorMonthStatisticsService {

	@Autowired
	private SmerpExhibitorMonthStatisticsMapper exhibitorMonthStatisticsMapper;

	@Autowired
	private SmerpExhibitService exhibitService;

	@Override
	public void insertSelective(SmerpExhibitorMonthStatistics exhibitorMonthStatistics) {
		// The two timestamps come from separate new Date() calls, so they can differ slightly.
		// They are written onto the caller's object.
		exhibitorMonthStatistics.setCreateTime(new Date());
		exhibitorMonthStatistics.setLastUpdateTime(new Date());
		exhibitorMonthStatisticsMapper.insertSelective(exhibitorMonthStatistics);
	}

	@Override
	public int updateByExampleSelective(SmerpExhibitorMonthStatistics record, SmerpExhibitorMonthStatisticsExample example) {
		// lastUpdateTime is not stamped here, so callers set it on record themselves.
		return exhibitorMonthStatisticsMapper.updateByExampleSelective(record, example);
	}

	@Override
	public List<SmerpExhibitorMonthStatistics> findByMonthTimeAndExhibition(AddedExhibitorStatisticsDTO exhibitorStatistics) {
		List<SmerpExhibitorMonthStatistics> list = new ArrayList<>();
		SmerpExhibitorMonthStatisticsExample example = new SmerpExhibitorMonthStatisticsExample();
        SmerpExhibitorMonthStatisticsExample.Criteria criteria = example.createCriteria();
        // Skipped when the month is null or empty. The month list below, or nothing at all, then
        // decides which months match.
        if (!StringUtils.isEmpty(exhibitorStatistics.getMonthTime())) {
        	criteria.andMonthTimeEqualTo(exhibitorStatistics.getMonthTime());
		}
        if (!CollectionUtils.isEmpty(exhibitorStatistics.getExhibitionNames())) {
        	criteria.andExhibitNameIn(exhibitorStatistics.getExhibitionNames());
        }
        // If both monthTime and monthTimes are set, a row must equal the month and also be in the
        // list. A list that lacks that month returns nothing.
        if (!CollectionUtils.isEmpty(exhibitorStatistics.getMonthTimes())) {
        	criteria.andMonthTimeIn(exhibitorStatistics.getMonthTimes());
        }
    	if (exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.ONE.getValue()) {
			String str = exhibitorStatistics.getExhibitIds();
			if (StringUtil.isBlank(str)) {
				return list;
			}
			// Example: "12,5" parses to [12, 5]. A non-numeric piece such as "x" throws
			// NumberFormatException and ends the lookup.
			List<Integer> exhibitIds = Arrays.asList(str.split(",")).stream()
					.map(s -> Integer.parseInt(s.trim()))
					.collect(Collectors.toList());
			List<String> exhibitNames = exhibitService.findNamesByIds(exhibitIds);
			if (CollectionUtils.isEmpty(exhibitNames)) {
				return list;
			}
			// This is combined with any exhibitionNames filter, so a row's name must be in both
			// lists.
			criteria.andExhibitNameIn(exhibitNames);
		}
    	criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
    	list = exhibitorMonthStatisticsMapper.selectByExample(example);
		return list;
	}

	@Override
	public List<SmerpExhibitorMonthStatistics> findByYearTimeAndExhibition(AddedExhibitorStatisticsDTO exhibitorStatistics) {
		List<SmerpExhibitorMonthStatistics> list = new ArrayList<>();
		SmerpExhibitorMonthStatisticsExample example = new SmerpExhibitorMonthStatisticsExample();
        SmerpExhibitorMonthStatisticsExample.Criteria criteria = example.createCriteria();
        // A null or empty year adds no year filter, so the query covers every year.
        if (!StringUtils.isEmpty(exhibitorStatistics.getYearTime())) {
        	criteria.andYearTimeEqualTo(exhibitorStatistics.getYearTime());
		}
        if (!CollectionUtils.isEmpty(exhibitorStatistics.getExhibitionNames())) {
        	criteria.andExhibitNameIn(exhibitorStatistics.getExhibitionNames());
        }
    	if (exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.ONE.getValue()) {
			String str = exhibitorStatistics.getExhibitIds();
			if (StringUtil.isBlank(str)) {
				return list;
			}
			List<Integer> exhibitIds = Arrays.asList(str.split(",")).stream()
					.map(s -> Integer.parseInt(s.trim()))
					.collect(Collectors.toList());
			List<String> exhibitNames = exhibitService.findNamesByIds(exhibitIds);
			if (CollectionUtils.isEmpty(exhibitNames)) {
				return list;
			}
			criteria.andExhibitNameIn(exhibitNames);
		}
    	// Sorting by create_time ascending returns rows in insertion order, not ordered by month
    	// value.
    	example.setOrderByClause("create_time asc");
    	criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
    	list = exhibitorMonthStatisticsMapper.selectByExample(example);
		return list;
	}
}
