/*
 * Implements monthly per-user statistics on top of a MyBatis mapper. Inserts stamp both
 * timestamps, and updates pass through. The month lookup filters by an optional month and an
 * optional month list. The year lookup filters by year and sorts rows by creation time. Both
 * lookups take an optional user-name list and then narrow by level: ONE to the names of the
 * department's users, TWO to the single name given. A missing department id, a department with no
 * users, or a blank name at level TWO yields an empty list with no query. Only normal-status rows
 * are returned.
 */
package com.melritra.erp.statistics.exhibitor.service.impl;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthUserStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthUserStatisticsExample;
import com.melritra.erp.statistics.exhibitor.dao.SmerpExhibitorMonthUserStatisticsMapper;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorStatisticsDTO;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorMonthUserStatisticsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpExhibitorMonthUserStatisticsServiceImpl implements SmerpExhibitorMonthUserStatisticsService {

	@Autowired
	private SmerpExhibitorMonthUserStatisticsMapper exhibitorMonthStatisticsMapper;

	@Autowired
	private SmdmUserService userService;

	@Override
	public void insertSelective(SmerpExhibitorMonthUserStatistics exhibitorMonthStatistics) {
		// The two timestamps come from separate new Date() calls and are set on the caller's
		// object before the insert.
		exhibitorMonthStatistics.setCreateTime(new Date());
		exhibitorMonthStatistics.setLastUpdateTime(new Date());
		exhibitorMonthStatisticsMapper.insertSelective(exhibitorMonthStatistics);
	}

	@Override
	public int updateByExampleSelective(SmerpExhibitorMonthUserStatistics record, SmerpExhibitorMonthUserStatisticsExample example) {
		// lastUpdateTime is not stamped here, so callers set it on record if it should change.
		return exhibitorMonthStatisticsMapper.updateByExampleSelective(record, example);
	}

	@Override
	public List<SmerpExhibitorMonthUserStatistics> findByMonthTimeAndUsers(AddedExhibitorStatisticsDTO exhibitorStatistics) {
		List<SmerpExhibitorMonthUserStatistics> list = new ArrayList<>();
		SmerpExhibitorMonthUserStatisticsExample example = new SmerpExhibitorMonthUserStatisticsExample();
        SmerpExhibitorMonthUserStatisticsExample.Criteria criteria = example.createCriteria();
        // The single month is added only when set, so a query by a month list is not narrowed
        // by an empty month.
        if (exhibitorStatistics.getMonthTime() != null && !"".equals(exhibitorStatistics.getMonthTime())) {
            criteria.andMonthTimeEqualTo(exhibitorStatistics.getMonthTime());
        }
		// A null or empty user list adds no user filter.
		if(!CollectionUtils.isEmpty(exhibitorStatistics.getUsers())){
			criteria.andUserNameIn(exhibitorStatistics.getUsers());
		}
        // This is combined with any single month, so month X together with the list [Y, Z] matches
        // no row.
        if (!CollectionUtils.isEmpty(exhibitorStatistics.getMonthTimes())) {
            criteria.andMonthTimeIn(exhibitorStatistics.getMonthTimes());
        }
		if(exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.ONE.getValue()) {
			// 部门统计可根据departmentId查询到所有用户
			if (exhibitorStatistics.getDepartmentId() == null) {
				return list;
			}
			// The department's users are mapped to their names, because rows are matched on user
			// name. The result is combined with any users list above.
			List<SmdmUser> users = userService.findByDepartmentId(exhibitorStatistics.getDepartmentId());
			List<String> userNames = users.stream()
					.map(SmdmUser::getName)
					.collect(Collectors.toList());
			if (CollectionUtils.isEmpty(userNames)) {
				return list;
			}
			criteria.andUserNameIn(userNames);
		}
		if(exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.TWO.getValue()) {
			if (StringUtil.isBlank(exhibitorStatistics.getName())) {
				return list;
			}
			// Equality on one name is combined with any users list, so a name outside that list
			// returns nothing.
			criteria.andUserNameEqualTo(exhibitorStatistics.getName());
		}
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
    	list = exhibitorMonthStatisticsMapper.selectByExample(example);
		return list;
	}

	@Override
	public List<SmerpExhibitorMonthUserStatistics> findByYearTimeAndUsers(AddedExhibitorStatisticsDTO exhibitorStatistics) {
		List<SmerpExhibitorMonthUserStatistics> list = new ArrayList<>();
		SmerpExhibitorMonthUserStatisticsExample example = new SmerpExhibitorMonthUserStatisticsExample();
        SmerpExhibitorMonthUserStatisticsExample.Criteria criteria = example.createCriteria();
        // The year is added without any check, unlike the month in the other lookup, which is
        // skipped when empty.
        criteria.andYearTimeEqualTo(exhibitorStatistics.getYearTime());
		if(!CollectionUtils.isEmpty(exhibitorStatistics.getUsers())){
			criteria.andUserNameIn(exhibitorStatistics.getUsers());
		}
		if(exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.ONE.getValue()) {
			// 部门统计可根据departmentId查询到所有用户
			if (exhibitorStatistics.getDepartmentId() == null) {
				return list;
			}
			List<SmdmUser> users = userService.findByDepartmentId(exhibitorStatistics.getDepartmentId());
			List<String> userNames = users.stream()
					.map(SmdmUser::getName)
					.collect(Collectors.toList());
			if (CollectionUtils.isEmpty(userNames)) {
				return list;
			}
			criteria.andUserNameIn(userNames);
		}
		if(exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.TWO.getValue()) {
			if (StringUtil.isBlank(exhibitorStatistics.getName())) {
				return list;
			}
			criteria.andUserNameEqualTo(exhibitorStatistics.getName());
		}
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        // The ordering belongs to the whole example, so it applies no matter when it is set before
        // selectByExample. Rows come back oldest-created first.
        example.setOrderByClause("create_time asc");
    	list = exhibitorMonthStatisticsMapper.selectByExample(example);
		return list;
	}
}
