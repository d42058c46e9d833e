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

/**
 * Service over weekly statistics per exhibition; scoping here is by exhibition rather than by
 * user.
 */
@Service
public class SmerpExhibitorWeekStatisticsServiceImpl implements SmerpExhibitorWeekStatisticsService {

    @Autowired
    private SmerpExhibitorWeekStatisticsMapper exhibitorWeekStatisticsMapper;

    @Autowired
    private SmerpExhibitService exhibitService;

    @Override
    public void insertSelective(SmerpExhibitorWeekStatistics exhibitorWeekStatistics) {
        exhibitorWeekStatistics.setCreateTime(new Date());
        exhibitorWeekStatistics.setLastUpdateTime(new Date());
        exhibitorWeekStatisticsMapper.insertSelective(exhibitorWeekStatistics);
    }

    @Override
    public int updateByExampleSelective(SmerpExhibitorWeekStatistics record, SmerpExhibitorWeekStatisticsExample example) {
        return exhibitorWeekStatisticsMapper.updateByExampleSelective(record, example);
    }

    @Override
    public List<SmerpExhibitorWeekStatistics> findByWeekTimeAndExhibition(AddedExhibitorStatisticsDTO exhibitorStatistics) {
        List<SmerpExhibitorWeekStatistics> list = new ArrayList<>();
        SmerpExhibitorWeekStatisticsExample example = new SmerpExhibitorWeekStatisticsExample();
        SmerpExhibitorWeekStatisticsExample.Criteria criteria = example.createCriteria();
        if (!StringUtils.isEmpty(exhibitorStatistics.getWeekTime())) {
            criteria.andWeekTimeEqualTo(exhibitorStatistics.getWeekTime());
        }
        if (!CollectionUtils.isEmpty(exhibitorStatistics.getExhibitionNames())){
            criteria.andExhibitNameIn(exhibitorStatistics.getExhibitionNames());
        }

        //根据数据权限来判断范围
        if (exhibitorStatistics.getStatisticsLevel() == ErpApiEnum.DataLevel.ONE.getValue()) {
            // The exhibit ids arrive as one comma separated string, for example "3, 7" giving ids
            // 3 and 7.
            String str = exhibitorStatistics.getExhibitIds();
            if (StringUtil.isBlank(str)) {
                return list;
            }
            // Each piece is trimmed before parsing, but an empty piece such as from "3,,7" or a
            // non-numeric one throws NumberFormatException.
            List<Integer> exhibitIds = Arrays.asList(str.split(",")).stream().map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
            List<String> exhibitNames = exhibitService.findNamesByIds(exhibitIds);
            // The ids are turned into names because the statistics rows are matched by exhibit
            // name, ANDed with any name list given above.
            criteria.andExhibitNameIn(exhibitNames);
        }
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        list = exhibitorWeekStatisticsMapper.selectByExample(example);
        return list;
    }

    /**
     * No status filter is applied here, so rows in every status for the week are returned.
     */
    @Override
    public List<SmerpExhibitorWeekStatistics> findByWeekTime(String weekTime) {
        SmerpExhibitorWeekStatisticsExample example = new SmerpExhibitorWeekStatisticsExample();
        SmerpExhibitorWeekStatisticsExample.Criteria criteria = example.createCriteria();
        criteria.andWeekTimeEqualTo(weekTime);
        return exhibitorWeekStatisticsMapper.selectByExample(example);
    }
}
