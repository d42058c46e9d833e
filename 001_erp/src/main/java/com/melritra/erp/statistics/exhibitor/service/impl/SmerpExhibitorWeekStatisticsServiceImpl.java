/*
 * Implements weekly exhibition statistics on top of a MyBatis mapper. Inserts stamp both
 * timestamps, updates pass through, and two lookups query normal-status rows.
 * findByWeekTimeAndExhibition adds optional week and exhibition-name filters. At level ONE it also
 * limits rows to the names of exhibits resolved from the DTO's comma-separated ids, and returns an
 * empty list without a query when those ids are blank or resolve to nothing. findByWeekTime
 * returns every normal-status row of one week, with no exhibition or level scoping.
 */
package com.melritra.erp.statistics.exhibitor.service.impl;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.config.service.SmerpExhibitService;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekStatisticsExample;
import com.melritra.erp.statistics.exhibitor.dao.SmerpExhibitorWeekStatisticsMapper;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorStatisticsDTO;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorWeekStatisticsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmerpExhibitorWeekStatisticsServiceImpl implements SmerpExhibitorWeekStatisticsService {

	@Autowired
	private SmerpExhibitorWeekStatisticsMapper exhibitorWeekStatisticsMapper;

	@Autowired
	private SmerpExhibitService exhibitService;

	@Override
	public void insertSelective(SmerpExhibitorWeekStatistics exhibitorWeekStatistics) {
		// The two timestamps come from separate new Date() calls and are written onto the caller's
		// object.
		exhibitorWeekStatistics.setCreateTime(new Date());
		exhibitorWeekStatistics.setLastUpdateTime(new Date());
		exhibitorWeekStatisticsMapper.insertSelective(exhibitorWeekStatistics);
	}

	@Override
	public int updateByExampleSelective(SmerpExhibitorWeekStatistics record, SmerpExhibitorWeekStatisticsExample example) {
		// lastUpdateTime is not stamped here, so callers set it on record.
		return exhibitorWeekStatisticsMapper.updateByExampleSelective(record, example);
	}

	@Override
	public List<SmerpExhibitorWeekStatistics> findByWeekTimeAndExhibition(AddedExhibitorStatisticsDTO exhibitorStatistics) {
		List<SmerpExhibitorWeekStatistics> list = new ArrayList<>();
		SmerpExhibitorWeekStatisticsExample example = new SmerpExhibitorWeekStatisticsExample();
		SmerpExhibitorWeekStatisticsExample.Criteria criteria = example.createCriteria();
        // A null or empty week adds no week filter, so every week can match.
        if (!StringUtils.isEmpty(exhibitorStatistics.getWeekTime())) {
        	criteria.andWeekTimeEqualTo(exhibitorStatistics.getWeekTime());
        }
        if (!CollectionUtils.isEmpty(exhibitorStatistics.getExhibitionNames())) {
        	criteria.andExhibitNameIn(exhibitorStatistics.getExhibitionNames());
        }
		if (exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.ONE.getValue()) {
			String str = exhibitorStatistics.getExhibitIds();
			if (StringUtil.isBlank(str)) {
				return list;
			}
			// Example: " 4 , 9" splits and trims to [4, 9]. A non-numeric piece throws
			// NumberFormatException.
			List<Integer> exhibitIds = Arrays.asList(str.split(",")).stream()
					.map(s -> Integer.parseInt(s.trim()))
					.collect(Collectors.toList());
			List<String> exhibitNames = exhibitService.findNamesByIds(exhibitIds);
			if (CollectionUtils.isEmpty(exhibitNames)) {
				return list;
			}
			// This is combined with any exhibitionNames filter, so a name must be in both lists.
			criteria.andExhibitNameIn(exhibitNames);
		}
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		list = exhibitorWeekStatisticsMapper.selectByExample(example);
		return list;
	}

	@Override
	public List<SmerpExhibitorWeekStatistics> findByWeekTime(String weekTime) {
		SmerpExhibitorWeekStatisticsExample example = new SmerpExhibitorWeekStatisticsExample();
		SmerpExhibitorWeekStatisticsExample.Criteria criteria = example.createCriteria();
		// The week value is added as given, with no empty check.
		criteria.andWeekTimeEqualTo(weekTime);
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		return exhibitorWeekStatisticsMapper.selectByExample(example);
	}
}
