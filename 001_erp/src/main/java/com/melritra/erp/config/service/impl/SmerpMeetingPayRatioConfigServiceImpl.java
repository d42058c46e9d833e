/*
 * Reads and writes meeting pay-ratio configuration rows through a single mapper. Queries either
 * pass a model to selectByModel, returning all matches or just the first, or build an example
 * keyed on project id. Full-row and selective updates are both offered: modify writes every column
 * of the given object, while batchModify writes only non-null fields, one row per element.
 */
package com.melritra.erp.config.service.impl;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.config.bean.SmerpMeetingPayRatioConfig;
import com.melritra.erp.config.bean.SmerpMeetingPayRatioConfigExample;
import com.melritra.erp.config.dao.SmerpMeetingPayRatioConfigMapper;
import com.melritra.erp.config.service.SmerpMeetingPayRatioConfigService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmerpMeetingPayRatioConfigServiceImpl implements SmerpMeetingPayRatioConfigService {

    @Autowired
    private SmerpMeetingPayRatioConfigMapper configMapper;

    @Autowired
    private SmerpProjectMeetingService meetingService;

    /**
     * Non-selective update, so null fields in config overwrite the stored values.
     */
    @Override
    public boolean modify(final SmerpMeetingPayRatioConfig config) {
        int i = configMapper.updateByPrimaryKey(config);
        return i > 0;
    }

    @Override
    public boolean insert(final SmerpMeetingPayRatioConfig config) {
        final int i = configMapper.insert(config);
        return i > 0;
    }

    @Override
    public List<SmerpMeetingPayRatioConfig> findConfigsByModel(final SmerpMeetingPayRatioConfig config) {
        return configMapper.selectByModel(config);
    }

    @Override
    @Transactional
    public boolean setConfig(SmerpMeetingPayRatioConfig priceConfig, UserSession session) {
        return true;
    }

    /**
     * Returns null for an empty or null result; when several rows match, only the first in query
     * order is returned.
     */
    @Override
    public SmerpMeetingPayRatioConfig findConfigByModel(SmerpMeetingPayRatioConfig config) {
        List<SmerpMeetingPayRatioConfig> list = configMapper.selectByModel(config);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Each element is updated with its own call and the affected-row counts are ignored, so an
     * element whose id matches nothing is skipped silently.
     */
    @Override
    public void batchModify(List<SmerpMeetingPayRatioConfig> list) {
        for (SmerpMeetingPayRatioConfig MeetingPayRatioConfig : list) {
            configMapper.updateByPrimaryKeySelective(MeetingPayRatioConfig);
        }
    }

    private List<SmerpMeetingPayRatioConfig> findConfigListByProjectIds(List<Integer> ids){
        SmerpMeetingPayRatioConfigExample example=new SmerpMeetingPayRatioConfigExample();
        SmerpMeetingPayRatioConfigExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdIn(ids);
        return configMapper.selectByExample(example);
    }

    /**
     * Returns the advance ratio of the first config found for the project, or null when none
     * exists; with several configs for one project the rest are ignored.
     */
    @Override
    public Integer findAdvanceRatioByProjectId(Integer projectId) {
        SmerpMeetingPayRatioConfigExample example=new SmerpMeetingPayRatioConfigExample();
        SmerpMeetingPayRatioConfigExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo(projectId);
        List<SmerpMeetingPayRatioConfig> smerpMeetingPayRatioConfigs = configMapper.selectByExample(example);
        if(ArrayUtil.isNotEmpty(smerpMeetingPayRatioConfigs)){
            return smerpMeetingPayRatioConfigs.get(0).getAdvanceRatio();
        }
        return null;
    }

}
