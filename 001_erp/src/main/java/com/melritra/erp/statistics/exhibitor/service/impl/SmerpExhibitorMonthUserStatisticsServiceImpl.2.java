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
import org.springframework.util.StringUtils;

/**
 * Service over monthly per-user exhibitor statistics; every query built here keeps only rows with
 * normal status.
 */
@Service
public class SmerpExhibitorMonthUserStatisticsServiceImpl implements SmerpExhibitorMonthUserStatisticsService {

    @Autowired
    private SmerpExhibitorMonthUserStatisticsMapper exhibitorMonthStatisticsMapper;

    @Autowired
    private SmdmUserService userService;

    /**
     * Both timestamps are overwritten here, so any create or update time set by the caller is
     * discarded.
     */
    @Override
    public void insertSelective(SmerpExhibitorMonthUserStatistics exhibitorMonthStatistics) {
        exhibitorMonthStatistics.setCreateTime(new Date());
        exhibitorMonthStatistics.setLastUpdateTime(new Date());
        exhibitorMonthStatisticsMapper.insertSelective(exhibitorMonthStatistics);
    }

    @Override
    public int updateByExampleSelective(SmerpExhibitorMonthUserStatistics record, SmerpExhibitorMonthUserStatisticsExample example) {
        return exhibitorMonthStatisticsMapper.updateByExampleSelective(record, example);
    }

    @Override
    public List<SmerpExhibitorMonthUserStatistics> findByMonthTimeAndUsers(AddedExhibitorStatisticsDTO exhibitorStatistics) {
        List<SmerpExhibitorMonthUserStatistics> list = new ArrayList<>();
        SmerpExhibitorMonthUserStatisticsExample example = new SmerpExhibitorMonthUserStatisticsExample();
        SmerpExhibitorMonthUserStatisticsExample.Criteria criteria = example.createCriteria();
        // Month time filters are optional; both the single month and the month list can be applied
        // at once and must then both match.
        if (!StringUtils.isEmpty(exhibitorStatistics.getMonthTime())) {
            criteria.andMonthTimeEqualTo(exhibitorStatistics.getMonthTime());
        }
        if (!CollectionUtils.isEmpty(exhibitorStatistics.getUsers())){
            criteria.andUserNameIn(exhibitorStatistics.getUsers());
        }
        if (!CollectionUtils.isEmpty(exhibitorStatistics.getMonthTimes())) {
            criteria.andMonthTimeIn(exhibitorStatistics.getMonthTimes());
        }
        //根据数据权限来判断范围
        if (exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.ONE.getValue()) {
            // A department-level query without a department id yields an empty list rather than an
            // unscoped query.
            if (exhibitorStatistics.getDepartmentId() == null) {
                return list;
            }
            List<SmdmUser> users = userService.findByDepartmentId(exhibitorStatistics.getDepartmentId());
            // Criteria on one Criteria object are ANDed, so this name list narrows any users
            // filter set above instead of replacing it.
            List<String> userNames = users.stream().map(SmdmUser::getName).collect(Collectors.toList());
            criteria.andUserNameIn(userNames);
        }

        // Unlike the other finders, a person-level query with a blank name returns null here, so
        // callers must check for null as well as empty.
        if (exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.TWO.getValue()) {
            if (StringUtil.isBlank(exhibitorStatistics.getName())) {
                return null;
            }
            criteria.andUserNameEqualTo(exhibitorStatistics.getName());
        }
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        list = exhibitorMonthStatisticsMapper.selectByExample(example);
        return list;
    }

    /**
     * Same scoping rules as the monthly finder but filtered by year; a blank name at person level
     * returns an empty list, not null.
     */
    @Override
    public List<SmerpExhibitorMonthUserStatistics> findByYearTimeAndUsers(AddedExhibitorStatisticsDTO exhibitorStatistics) {
        List<SmerpExhibitorMonthUserStatistics> list = new ArrayList<>();
        SmerpExhibitorMonthUserStatisticsExample example = new SmerpExhibitorMonthUserStatisticsExample();
        SmerpExhibitorMonthUserStatisticsExample.Criteria criteria = example.createCriteria();
        if (!StringUtils.isEmpty(exhibitorStatistics.getYearTime())) {
            criteria.andYearTimeEqualTo(exhibitorStatistics.getYearTime());
        }
        if (!CollectionUtils.isEmpty(exhibitorStatistics.getUsers())){
            criteria.andUserNameIn(exhibitorStatistics.getUsers());
        }

        //根据数据权限来判断范围
        if (exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.ONE.getValue()) {
            if (exhibitorStatistics.getDepartmentId() == null) {
                return list;
            }
            List<SmdmUser> users = userService.findByDepartmentId(exhibitorStatistics.getDepartmentId());
            List<String> userNames = users.stream().map(SmdmUser::getName).collect(Collectors.toList());
            criteria.andUserNameIn(userNames);
        }
        if (exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.TWO.getValue()) {
            if (StringUtil.isBlank(exhibitorStatistics.getName())) {
                return list;
            }
            criteria.andUserNameEqualTo(exhibitorStatistics.getName());
        }
        // Rows come back in creation order, which callers can rely on only for this yearly finder.
        example.setOrderByClause("create_time asc");
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        list = exhibitorMonthStatisticsMapper.selectByExample(example);
        return list;
    }
}
