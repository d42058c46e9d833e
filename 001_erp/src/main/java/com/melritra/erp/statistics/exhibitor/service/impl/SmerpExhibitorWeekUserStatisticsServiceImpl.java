/*
 * Implements weekly per-user statistics on top of a MyBatis mapper. Inserts stamp both timestamps,
 * and updates pass straight through. The lookup always filters by week and normal status,
 * optionally by a user-name list, and then narrows by level. Level ONE keeps the names of the
 * department's users, and level TWO keeps the single name in the DTO. A missing department id, a
 * department with no users, or a blank name at level TWO returns an empty list without querying.
 */
package com.melritra.erp.statistics.exhibitor.service.impl;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekUserStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekUserStatisticsExample;
import com.melritra.erp.statistics.exhibitor.dao.SmerpExhibitorWeekUserStatisticsMapper;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorStatisticsDTO;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorWeekUserStatisticsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpExhibitorWeekUserStatisticsServiceImpl implements SmerpExhibitorWeekUserStatisticsService {

	@Autowired
	private SmerpExhibitorWeekUserStatisticsMapper exhibitorWeekStatisticsMapper;

	@Autowired
	private SmdmUserService userService;

	@Override
	public void insertSelective(SmerpExhibitorWeekUserStatistics exhibitorWeekStatistics) {
		// The two timestamps come from separate new Date() calls and are set on the caller's
		// object before the insert.
		exhibitorWeekStatistics.setCreateTime(new Date());
		exhibitorWeekStatistics.setLastUpdateTime(new Date());
		exhibitorWeekStatisticsMapper.insertSelective(exhibitorWeekStatistics);
	}

	@Override
	public int updateByExampleSelective(SmerpExhibitorWeekUserStatistics record, SmerpExhibitorWeekUserStatisticsExample example) {
		// lastUpdateTime is left to the caller to set on record.
		return exhibitorWeekStatisticsMapper.updateByExampleSelective(record, example);
	}

	@Override
	public List<SmerpExhibitorWeekUserStatistics> findByWeekTimeAndUsers(AddedExhibitorStatisticsDTO exhibitorStatistics) {
		List<SmerpExhibitorWeekUserStatistics> list = new ArrayList<>();
		SmerpExhibitorWeekUserStatisticsExample example = new SmerpExhibitorWeekUserStatisticsExample();
		SmerpExhibitorWeekUserStatisticsExample.Criteria criteria = example.createCriteria();
        // The week condition is added without any check on what getWeekTime returns.
        criteria.andWeekTimeEqualTo(exhibitorStatistics.getWeekTime());
		if(!CollectionUtils.isEmpty(exhibitorStatistics.getUsers())){
			criteria.andUserNameIn(exhibitorStatistics.getUsers());
		}
		if(exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.ONE.getValue()) {
			// 部门统计可根据departmentId查询到所有用户
			if (exhibitorStatistics.getDepartmentId() == null) {
				return list;
			}
			// The department's users are turned into names, because rows are matched on user name
			// rather than id.
			List<SmdmUser> users = userService.findByDepartmentId(exhibitorStatistics.getDepartmentId());
			List<String> userNames = users.stream()
					.map(SmdmUser::getName)
					.collect(Collectors.toList());
			if (CollectionUtils.isEmpty(userNames)) {
				return list;
			}
			// This is combined with any users list, so users [A, B] and department names [B, C]
			// match only B.
			criteria.andUserNameIn(userNames);
		}
		if(exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.TWO.getValue()) {
			if (StringUtil.isBlank(exhibitorStatistics.getName())) {
				return list;
			}
			// Example: name B with users [A] matches nothing, because both conditions must hold.
			criteria.andUserNameEqualTo(exhibitorStatistics.getName());
		}
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
    	list = exhibitorWeekStatisticsMapper.selectByExample(example);
		return list;
	}
}
