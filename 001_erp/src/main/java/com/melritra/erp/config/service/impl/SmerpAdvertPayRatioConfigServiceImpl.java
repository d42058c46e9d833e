/*
 * Spring service that reads and writes advert payment-ratio configs through the generated mapper.
 * modify and insert turn the affected-row count into a boolean. Lookups either pass a model record
 * to selectByModel or build an Example criteria on project id. findConfigByModel and
 * findAdvanceRatioByProjectId each keep only the first matching row, so when several configs share
 * a project, the result depends on the order of the query's rows.
 */
package com.melritra.erp.config.service.impl;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.config.bean.SmerpAdvertPayRatioConfig;
import com.melritra.erp.config.bean.SmerpAdvertPayRatioConfigExample;
import com.melritra.erp.config.dao.SmerpAdvertPayRatioConfigMapper;
import com.melritra.erp.config.service.SmerpAdvertPayRatioConfigService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmerpAdvertPayRatioConfigServiceImpl implements SmerpAdvertPayRatioConfigService {

    @Autowired
    private SmerpAdvertPayRatioConfigMapper configMapper;

    @Autowired
    private SmerpProjectAdvertService AdvertService;

    @Override
    public boolean modify(SmerpAdvertPayRatioConfig config) {
        // This is the full-record update by primary key, unlike batchModify, which uses the
        // selective variant.
        int i = configMapper.updateByPrimaryKey(config);
        return i > 0;
    }

    @Override
    public boolean insert(SmerpAdvertPayRatioConfig config) {
        int i = configMapper.insert(config);
        return i > 0;
    }

    @Override
    public List<SmerpAdvertPayRatioConfig> findConfigsByModel(SmerpAdvertPayRatioConfig config) {
        return configMapper.selectByModel(config);
    }

    @Override
    @Transactional
    public boolean setConfig(SmerpAdvertPayRatioConfig priceConfig, UserSession session) {
        return true;
    }

    @Override
    public SmerpAdvertPayRatioConfig findConfigByModel(SmerpAdvertPayRatioConfig config) {
        List<SmerpAdvertPayRatioConfig> list = configMapper.selectByModel(config);
        // CollectionUtils.isEmpty treats a null list as empty too, so callers get null rather than
        // an exception and must check for it.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public void batchModify(List<SmerpAdvertPayRatioConfig> list) {
        // Records are updated one call at a time, each by its own primary key, with no transaction
        // on this method; a null list throws NullPointerException in the loop.
        for (SmerpAdvertPayRatioConfig advertPayRatioConfig : list) {
            configMapper.updateByPrimaryKeySelective(advertPayRatioConfig);
        }
    }

    private List<SmerpAdvertPayRatioConfig> findConfigListByProjectIds(List<Integer> ids) {
        SmerpAdvertPayRatioConfigExample example = new SmerpAdvertPayRatioConfigExample();
        SmerpAdvertPayRatioConfigExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andProjectIdIn(ids);
        return configMapper.selectByExample(example);
    }

    @Override
    public Integer findAdvanceRatioByProjectId(Integer projectId) {
        // Matches on project id alone. With rows for projects 7, 7 and 8, projectId 7 returns the
        // advance ratio of whichever project-7 row comes first, and projectId 9 returns null.
        SmerpAdvertPayRatioConfigExample example = new SmerpAdvertPayRatioConfigExample();
        SmerpAdvertPayRatioConfigExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andProjectIdEqualTo(projectId);
        List<SmerpAdvertPayRatioConfig> smerpAdvertPayRatioConfigs = configMapper.selectByExample(example);
        if(ArrayUtil.isNotEmpty(smerpAdvertPayRatioConfigs)){
            return smerpAdvertPayRatioConfigs.get(0).getAdvanceRatio();
        }
        return null;
    }
}
