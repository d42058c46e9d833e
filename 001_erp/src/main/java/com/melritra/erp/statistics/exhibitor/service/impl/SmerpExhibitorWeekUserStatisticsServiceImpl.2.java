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

/**
 * Service over weekly per-user exhibitor statistics, scoped by department or by a single user
 * name.
 */
@Service
public class SmerpExhibitorWeekUserStatisticsServiceImpl implements SmerpExhibitorWeekUserStatisticsService {

    @Autowired
    private SmdmUserService userService;

    @Autowired
    private SmerpExhibitorWeekUserStatisticsMapper exhibitorWeekStatisticsMapper;

    @Override
    public void insertSelective(SmerpExhibitorWeekUserStatistics exhibitorWeekStatistics) {
        exhibitorWeekStatistics.setCreateTime(new Date());
        exhibitorWeekStatistics.setLastUpdateTime(new Date());
        exhibitorWeekStatisticsMapper.insertSelective(exhibitorWeekStatistics);
    }

    @Override
    public int updateByExampleSelective(SmerpExhibitorWeekUserStatistics record, SmerpExhibitorWeekUserStatisticsExample example) {
        return exhibitorWeekStatisticsMapper.updateByExampleSelective(record, example);
    }

    @Override
    public List<SmerpExhibitorWeekUserStatistics> findByWeekTimeAndUsers(AddedExhibitorStatisticsDTO exhibitorStatistics) {
        List<SmerpExhibitorWeekUserStatistics> list = new ArrayList<>();

        SmerpExhibitorWeekUserStatisticsExample example = new SmerpExhibitorWeekUserStatisticsExample();
        SmerpExhibitorWeekUserStatisticsExample.Criteria criteria = example.createCriteria();
        // The week time is always added as a criterion, even when it is null or empty, unlike the
        // optional filters elsewhere.
        criteria.andWeekTimeEqualTo(exhibitorStatistics.getWeekTime());

        if (!CollectionUtils.isEmpty(exhibitorStatistics.getUsers())){
            criteria.andUserNameIn(exhibitorStatistics.getUsers());
        }

        //根据数据权限来判断范围
        if (exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.ONE.getValue()) {
            // A department-level query without a department id returns an empty list instead of
            // running unscoped.
            if (exhibitorStatistics.getDepartmentId() == null) {
                return list;
            }
            List<SmdmUser> users = userService.findByDepartmentId(exhibitorStatistics.getDepartmentId());

            List<String> userNames = users.stream().map(SmdmUser::getName).collect(Collectors.toList());
            // This department name list is ANDed with any explicit users list, so only users in
            // both are matched.
            criteria.andUserNameIn(userNames);
        }
        if (exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.TWO.getValue()) {
            // A person-level query with a blank name returns an empty list rather than matching
            // every user.
            if (StringUtil.isBlank(exhibitorStatistics.getName())) {
                return list;
            }
            criteria.andUserNameEqualTo(exhibitorStatistics.getName());
        }
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        list = exhibitorWeekStatisticsMapper.selectByExample(example);
        return list;
    }
}
