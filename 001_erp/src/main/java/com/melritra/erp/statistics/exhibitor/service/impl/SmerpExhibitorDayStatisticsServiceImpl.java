/*
 * Implements per-day exhibition statistics on top of a MyBatis mapper. Inserts stamp both
 * timestamps, and updates pass straight through to the mapper. The lookup adds a day filter and an
 * exhibition-name filter when they are given. At level ONE it also resolves the DTO's
 * comma-separated exhibit ids to names through the exhibit service and limits rows to those names.
 * Level ONE with blank ids, or with ids that resolve to no names, returns an empty list without
 * querying. Only rows with normal status come back.
 */
package com.melritra.erp.statistics.exhibitor.service.impl;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.config.service.SmerpExhibitService;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayStatisticsExample;
import com.melritra.erp.statistics.exhibitor.dao.SmerpExhibitorDayStatisticsMapper;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorStatisticsDTO;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorDayStatisticsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmerpExhibitorDayStatisticsServiceImpl implements SmerpExhibitorDayStatisticsService {

	@Autowired
	private SmerpExhibitorDayStatisticsMapper exhibitorDayStatisticsMapper;

	@Autowired
	private SmerpExhibitService exhibitService;

	@Override
	public void insertSelective(SmerpExhibitorDayStatistics exhibitorDayStatistics) {
		// The two timestamps come from separate new Date() calls, so they can differ slightly.
		// They are written onto the caller's object before the insert.
		exhibitorDayStatistics.setCreateTime(new Date());
		exhibitorDayStatistics.setLastUpdateTime(new Date());
		exhibitorDayStatisticsMapper.insertSelective(exhibitorDayStatistics);
	}

	@Override
	public int updateByExampleSelective(SmerpExhibitorDayStatistics record, SmerpExhibitorDayStatisticsExample example) {
		// lastUpdateTime is not stamped here. A caller that wants it changed must set it on
		// record.
		return exhibitorDayStatisticsMapper.updateByExampleSelective(record, example);
	}

	@Override
	public List<SmerpExhibitorDayStatistics> findByDayTimeAndExhibition(AddedExhibitorStatisticsDTO exhibitorStatistics) {
		List<SmerpExhibitorDayStatistics> list = new ArrayList<>();
		SmerpExhibitorDayStatisticsExample example = new SmerpExhibitorDayStatisticsExample();
        SmerpExhibitorDayStatisticsExample.Criteria criteria = example.createCriteria();
        // A null or empty day adds no day filter, so the query covers every day.
        if (!StringUtils.isEmpty(exhibitorStatistics.getDayTime())) {
        	criteria.andDayTimeEqualTo(exhibitorStatistics.getDayTime());
		}
        if (!CollectionUtils.isEmpty(exhibitorStatistics.getExhibitionNames())) {
        	criteria.andExhibitNameIn(exhibitorStatistics.getExhibitionNames());
        }
		if (exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.ONE.getValue()) {
			String str = exhibitorStatistics.getExhibitIds();
			if (StringUtil.isBlank(str)) {
				return list;
			}
			// Example: "3, 7," splits to "3" and " 7", because split drops the trailing empty
			// piece. Trimming gives 3 and 7. An inner empty or non-numeric piece makes parseInt
			// throw NumberFormatException.
			List<Integer> exhibitIds = Arrays.asList(str.split(",")).stream()
					.map(s -> Integer.parseInt(s.trim()))
					.collect(Collectors.toList());
			List<String> exhibitNames = exhibitService.findNamesByIds(exhibitIds);
			if (CollectionUtils.isEmpty(exhibitNames)) {
				return list;
			}
			// This IN condition is added on top of any exhibitionNames filter, so a row must
			// appear in both lists.
			criteria.andExhibitNameIn(exhibitNames);
		}
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		list = exhibitorDayStatisticsMapper.selectByExample(example);
		return list;
	}
}
