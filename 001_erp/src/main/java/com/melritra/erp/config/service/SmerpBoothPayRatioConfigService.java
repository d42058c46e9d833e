/*
 * Contract for booth payment-ratio configuration, kept per project and hall. setConfig returns
 * false when it has nothing to apply and true once configs are updated or inserted.
 */
package com.melritra.erp.config.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.config.bean.SmerpBoothPayRatioConfig;

import java.util.List;

public interface SmerpBoothPayRatioConfigService {

    void modify(SmerpBoothPayRatioConfig config);

    void insert(SmerpBoothPayRatioConfig config);

    List<SmerpBoothPayRatioConfig> findConfigsByModel(SmerpBoothPayRatioConfig config);

    boolean setConfig(SmerpBoothPayRatioConfig priceConfig, UserSession session);

    SmerpBoothPayRatioConfig findConfigByModel(SmerpBoothPayRatioConfig config);

    void batchModify(List<SmerpBoothPayRatioConfig> modifyRatioConfigList);

}
