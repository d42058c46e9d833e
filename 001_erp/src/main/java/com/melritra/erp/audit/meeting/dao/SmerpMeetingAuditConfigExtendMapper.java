/*
 * Declares two added mapper calls for audit config rows: a query by the values set on a model
 * object, and a batch insert of a list.
 */
package com.melritra.erp.audit.meeting.dao;

import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditConfig;

import java.util.List;

public interface SmerpMeetingAuditConfigExtendMapper {
    /**
     * 根据条件查询配置
     * @param config
     * @return
     */
    List<SmerpMeetingAuditConfig> selectByModel(SmerpMeetingAuditConfig config);

    /**
     * 批量保存
     * @param configs
     */
    void batchInsert(List<SmerpMeetingAuditConfig> configs);
}
