/*
 * Spring service for booth price configs per project and hall, passed straight to the mapper;
 * setConfig does an update-or-insert keyed on those two fields.
 */
package com.melritra.erp.config.service.impl;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.config.bean.SmerpBoothPriceConfig;
import com.melritra.erp.config.dao.SmerpBoothPriceConfigMapper;
import com.melritra.erp.config.service.SmerpBoothPriceConfigService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpBoothPriceConfigServiceImpl implements SmerpBoothPriceConfigService {

    @Autowired
    private SmerpBoothPriceConfigMapper configMapper;

    @Override
    public void modify(SmerpBoothPriceConfig config) {
        configMapper.updateByPrimaryKey(config);
    }

    @Override
    public void insert(SmerpBoothPriceConfig config) {
        configMapper.insert(config);
    }

    @Override
    public List<SmerpBoothPriceConfig> findConfigsByModel(SmerpBoothPriceConfig config) {
        return configMapper.selectByModel(config);
    }

    @Override
    public boolean setConfig(SmerpBoothPriceConfig priceConfig, UserSession session) {
        // Only hall and project id are copied into the lookup model, so the existence check
        // ignores the incoming price values.
        SmerpBoothPriceConfig config = new SmerpBoothPriceConfig();
        config.setHall(priceConfig.getHall());
        config.setProjectId(priceConfig.getProjectId());
        List<SmerpBoothPriceConfig> configs = findConfigsByModel(config);
        // When any match exists, priceConfig itself is written by primary key, so it must already
        // carry the existing row's id; the id of the matched row in configs is not copied across.
        if (configs.size() > 0) {
            SupplementBasicUtil.supplementLastUpdate(priceConfig, session);
            modify(priceConfig);
            return true;
        }
        // No match for this project and hall, so priceConfig is stored as a new row.
        SupplementBasicUtil.supplementBasic(priceConfig, session);
        insert(priceConfig);
        return true;
    }
}
