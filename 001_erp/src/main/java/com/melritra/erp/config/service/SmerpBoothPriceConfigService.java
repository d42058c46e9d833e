/*
 * Contract for booth price configuration per project and hall; setConfig updates the record when
 * one exists for that project and hall, and inserts it otherwise.
 */
package com.melritra.erp.config.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.config.bean.SmerpBoothPriceConfig;

import java.util.List;

public interface SmerpBoothPriceConfigService {

    void modify(SmerpBoothPriceConfig config);

    void insert(SmerpBoothPriceConfig config);

    List<SmerpBoothPriceConfig> findConfigsByModel(SmerpBoothPriceConfig config);

    boolean setConfig(SmerpBoothPriceConfig priceConfig, UserSession session);
}
