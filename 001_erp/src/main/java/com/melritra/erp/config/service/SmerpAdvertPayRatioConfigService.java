/*
 * Contract for advert payment-ratio configuration records, looked up by a model record or by
 * project id; in the implementation, modify and insert return true when at least one row was
 * affected.
 */
package com.melritra.erp.config.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.config.bean.SmerpAdvertPayRatioConfig;

import java.util.List;

public interface SmerpAdvertPayRatioConfigService {

    boolean modify(SmerpAdvertPayRatioConfig config);

    boolean insert(SmerpAdvertPayRatioConfig config);

    List<SmerpAdvertPayRatioConfig> findConfigsByModel(SmerpAdvertPayRatioConfig config);

    boolean setConfig(SmerpAdvertPayRatioConfig priceConfig, UserSession session);

    /**
     * In the implementation, returns the first matching config, or null when none match.
     */
    SmerpAdvertPayRatioConfig findConfigByModel(SmerpAdvertPayRatioConfig config);

    void batchModify(List<SmerpAdvertPayRatioConfig> modifyRatioConfigList);

    /**
     * 获取配置的预付款的比例
     * @param projectId
     * @return
     */
    Integer findAdvanceRatioByProjectId(Integer projectId);
}
