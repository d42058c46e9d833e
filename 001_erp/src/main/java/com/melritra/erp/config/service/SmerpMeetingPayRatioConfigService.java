/*
 * Contract for meeting payment-ratio configuration, shaped like the advert and booth variants. It
 * covers single and batch updates, inserts, lookups by a model record, a setConfig entry point
 * that takes the user session, and the advance ratio configured for a project.
 */
package com.melritra.erp.config.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.config.bean.SmerpMeetingPayRatioConfig;

import java.util.List;

public interface SmerpMeetingPayRatioConfigService {

    boolean modify(SmerpMeetingPayRatioConfig meetingPayRatioConfig);

    boolean insert(SmerpMeetingPayRatioConfig meetingPayRatioConfig);

    List<SmerpMeetingPayRatioConfig> findConfigsByModel(SmerpMeetingPayRatioConfig meetingPayRatioConfig);

    boolean setConfig(SmerpMeetingPayRatioConfig priceConfig, UserSession session);

    SmerpMeetingPayRatioConfig findConfigByModel(SmerpMeetingPayRatioConfig conditionPayRatioConfig);

    void batchModify(List<SmerpMeetingPayRatioConfig> modifyRatioConfigList);

    /**
     * 根据项目id获取预付款的比例
     * @param projectId
     * @return
     */
    Integer findAdvanceRatioByProjectId(Integer projectId);
}
