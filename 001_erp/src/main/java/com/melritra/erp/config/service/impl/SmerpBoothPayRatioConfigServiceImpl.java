/*
 * Spring service for booth payment-ratio configs, each keyed by project and hall. setConfig loads
 * the booth project; for a sub-project (one with a parent id) it updates or inserts the single
 * config for the given hall. For a parent project it applies the advance ratio to each hall target
 * that selectBoothPayRatioByParentsId returns: configs that already exist for the sub-projects are
 * updated, and the rest are batch-inserted. setConfig runs in one transaction, so a runtime
 * exception in any write rolls back all of them.
 */
package com.melritra.erp.config.service.impl;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.config.bean.SmerpBoothPayRatioConfig;
import com.melritra.erp.config.bean.SmerpBoothPayRatioConfigExample;
import com.melritra.erp.config.dao.SmerpBoothPayRatioConfigExtendMapper;
import com.melritra.erp.config.dao.SmerpBoothPayRatioConfigMapper;
import com.melritra.erp.config.service.SmerpBoothPayRatioConfigService;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTarget;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTargetExtend;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTargetService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmerpBoothPayRatioConfigServiceImpl implements SmerpBoothPayRatioConfigService {

    @Autowired
    private SmerpBoothPayRatioConfigMapper configMapper;
    @Autowired
    private SmerpBoothPayRatioConfigExtendMapper configExtendMapper;
    @Autowired
    private SmerpProjectBoothTargetService boothTargetService;
    @Autowired
    private SmerpProjectBoothService boothService;

    @Override
    public void modify(SmerpBoothPayRatioConfig config) {
        configMapper.updateByPrimaryKey(config);
    }

    @Override
    public void insert(SmerpBoothPayRatioConfig config) {
        configMapper.insert(config);
    }

    @Override
    public List<SmerpBoothPayRatioConfig> findConfigsByModel(SmerpBoothPayRatioConfig config) {
        return configMapper.selectByModel(config);
    }

    @Override
    @Transactional
    public boolean setConfig(SmerpBoothPayRatioConfig priceConfig, UserSession session) {
        // Precondition: a booth project must exist for this id, since projectBooth is dereferenced
        // below without a null check.
        Integer projectId = priceConfig.getProjectId();
        // 获取展位
        SmerpProjectBooth projectBooth = boothService.findById(projectId);
        // Lookup model that holds only the project id and hall, the two keys a config is matched
        // by here.
        SmerpBoothPayRatioConfig ratioConfig = new SmerpBoothPayRatioConfig();
        ratioConfig.setProjectId(projectId);
        ratioConfig.setHall(priceConfig.getHall());
        // 根据id检查是否存在子项目
        if (projectBooth.getParentId() != null) {
            if (priceConfig.getHall() == null) {
                return false;
            }
            SmerpBoothPayRatioConfig config = findConfigByModel(ratioConfig);
            // 存在 设置此项目为修改
            if (config != null) {
                config.setAdvanceRatio(priceConfig.getAdvanceRatio());
                SupplementBasicUtil.supplementLastUpdate(config, session);
                modify(config);
                return true;
            }
            // 不存在设置此项目为添加
            SupplementBasicUtil.supplementBasic(priceConfig, session);
            insert(priceConfig);
            return true;
        }
        // From here projectId is a parent project: its hall targets are fetched with a one-element
        // parent id list, and without targets there is nothing to configure, so false is returned.
        List<Integer> parentsId = new ArrayList<>();
        parentsId.add(projectId);
        List<SmerpProjectBoothTargetExtend> targetList = boothTargetService.selectBoothPayRatioByParentsId(parentsId);
        if (CollectionUtils.isEmpty(targetList)) {
            return false;
        }
        List<SmerpProjectBooth> subBoothList = boothService.findProjectByParentId(projectId);
        List<Integer> subProjectIds = subBoothList.stream().map(SmerpProjectBooth::getId).collect(Collectors.toList());
        List<SmerpBoothPayRatioConfig> configList = findConfigListByProjectIds(subProjectIds);
        List<SmerpBoothPayRatioConfig> savePayRatioConfigList = new ArrayList<>();
        List<SmerpBoothPayRatioConfig> modifyPayRatioConfigList = new ArrayList<>();
        // With no existing configs, every target becomes a new config with a trimmed hall, all
        // inserted in one batch; targets (11, "A ") and (12, "B") yield rows 11/"A" and 12/"B".
        if (CollectionUtils.isEmpty(configList)) {
            for (SmerpProjectBoothTargetExtend boothTarget : targetList) {
                SmerpBoothPayRatioConfig payRatioConfig = new SmerpBoothPayRatioConfig();
                payRatioConfig.setHall(boothTarget.getHall().trim());
                payRatioConfig.setProjectId(boothTarget.getProjectId());
                payRatioConfig.setAdvanceRatio(priceConfig.getAdvanceRatio());
                SupplementBasicUtil.supplementBasic(payRatioConfig, session);
                savePayRatioConfigList.add(payRatioConfig);
            }
            configExtendMapper.batchInsert(savePayRatioConfigList);
            return true;
        }
        // Each existing config is matched to a target by equal project id and trimmed hall; a
        // match takes the new ratio, and its target is removed so it is not inserted later. The
        // break straight after remove stops the loop over the changed list, which would otherwise
        // throw ConcurrentModificationException.
        for (SmerpBoothPayRatioConfig payRatioConfig : configList) {
            for (SmerpProjectBoothTarget boothTarget : targetList) {
                if (Objects.equals(payRatioConfig.getProjectId(), boothTarget.getProjectId()) && payRatioConfig.getHall().trim().equals(boothTarget.getHall().trim())) {
                    payRatioConfig.setAdvanceRatio(priceConfig.getAdvanceRatio());
                    SupplementBasicUtil.supplementLastUpdate(payRatioConfig, session);
                    modifyPayRatioConfigList.add(payRatioConfig);
                    targetList.remove(boothTarget);
                    break;
                }
            }
        }
        for (SmerpBoothPayRatioConfig boothPayRatioConfig : modifyPayRatioConfigList) {
            modify(boothPayRatioConfig);
        }
        // Targets still left had no config, so they are batch-inserted, with the hall copied
        // untrimmed here. Example: with only 11/"A" stored and targets 11/"A" and 12/"B", 11/"A"
        // is updated and 12/"B" is inserted.
        if (targetList.size() > 0) {
            for (SmerpProjectBoothTarget boothTarget : targetList) {
                SmerpBoothPayRatioConfig payRatioConfig = new SmerpBoothPayRatioConfig();
                payRatioConfig.setHall(boothTarget.getHall());
                payRatioConfig.setProjectId(boothTarget.getProjectId());
                payRatioConfig.setAdvanceRatio(priceConfig.getAdvanceRatio());
                SupplementBasicUtil.supplementBasic(payRatioConfig, session);
                savePayRatioConfigList.add(payRatioConfig);
            }
            configExtendMapper.batchInsert(savePayRatioConfigList);
        }
        return true;
    }

    @Override
    public SmerpBoothPayRatioConfig findConfigByModel(SmerpBoothPayRatioConfig config) {
        List<SmerpBoothPayRatioConfig> list = configMapper.selectByModel(config);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public void batchModify(List<SmerpBoothPayRatioConfig> list) {
        // The whole list goes to one batch statement on the extend mapper, not to one update per
        // record.
        configExtendMapper.batchModify(list);
    }

    /**
     * Loads every config whose project id is in ids; setConfig passes the sub-project ids of a
     * parent.
     */
    private List<SmerpBoothPayRatioConfig> findConfigListByProjectIds(List<Integer> ids) {
        SmerpBoothPayRatioConfigExample example = new SmerpBoothPayRatioConfigExample();
        SmerpBoothPayRatioConfigExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andProjectIdIn(ids);
        return configMapper.selectByExample(example);
    }
}
