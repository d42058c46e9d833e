/*
 * Stores and queries daily per-user statistics rows. Inserts stamp the creation time and updates
 * stamp the last-update time before the mapper call. The lookup filters by the query's day and
 * normal status, then narrows by user according to the statistics level. Level ONE limits it to
 * the users of a department looked up through the user service, and level TWO to one user name;
 * any other level leaves users unrestricted. Results are ordered by user id.
 */
package com.melritra.erp.statistics.booth.service.impl;

import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayUserStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayUserStatisticsExample;
import com.melritra.erp.statistics.booth.dao.SmerpBoothDayUserStatisticsMapper;
import com.melritra.erp.statistics.booth.dto.BoothSalesStatistics;
import com.melritra.erp.statistics.booth.service.SmerpBoothDayUserStatisticsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpBoothDayUserStatisticsServiceImpl implements SmerpBoothDayUserStatisticsService {

    @Autowired
    private SmerpBoothDayUserStatisticsMapper boothDayUserStatisticsMapper;
    @Autowired
    private SmdmUserService userService;

    @Override
    public void insertSelective(SmerpBoothDayUserStatistics boothDayUserStatistics) {
        boothDayUserStatistics.setCreateTime(new Date());
        boothDayUserStatisticsMapper.insertSelective(boothDayUserStatistics);
    }

    @Override
    public int updateByExampleSelective(SmerpBoothDayUserStatistics
                                                record, SmerpBoothDayUserStatisticsExample example) {
        record.setLastUpdateTime(new Date());
        return boothDayUserStatisticsMapper.updateByExampleSelective(record, example);
    }

    @Override
    public List<SmerpBoothDayUserStatistics> findByDayTime(BoothSalesStatistics boothSalesStatistics) {
        // Returned empty whenever a level needs a filter value that is missing or resolves to
        // nothing, so no unfiltered query runs.
        List<SmerpBoothDayUserStatistics> list = new ArrayList<>();
        SmerpBoothDayUserStatisticsExample example = new SmerpBoothDayUserStatisticsExample();
        SmerpBoothDayUserStatisticsExample.Criteria criteria = example.createCriteria();
        criteria.andDayTimeEqualTo(boothSalesStatistics.getDayTime());
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        // 层级
        if (boothSalesStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.ONE.getValue()) {
            if (boothSalesStatistics.getDepartmentId() == null) {
                return list;
            }
            // Users are matched by name, not id: the department's users are mapped to their names,
            // and a row's user name must be in that list.
            List<SmdmUser> users = userService.findByDepartmentId(boothSalesStatistics.getDepartmentId());
            List<String> userNames = users.stream().map(SmdmUser::getName).collect(Collectors.toList());
            if (userNames.isEmpty()) {
                return list;
            }
            criteria.andUserNameIn(userNames);
        }
        if (boothSalesStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.TWO.getValue()) {
            // A name that the StringUtil check treats as blank returns the empty list instead of
            // matching rows with a blank user name.
            if (StringUtil.isBlank(boothSalesStatistics.getName())) {
                return list;
            }
            criteria.andUserNameEqualTo(boothSalesStatistics.getName());
        }
        example.setOrderByClause("user_id asc");
        return boothDayUserStatisticsMapper.selectByExample(example);
    }
}
