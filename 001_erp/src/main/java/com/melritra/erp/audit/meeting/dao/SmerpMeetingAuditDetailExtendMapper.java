/*
 * Declares one query that takes an extended audit detail as its criteria and returns matching rows
 * of that same extended type.
 */
package com.melritra.erp.audit.meeting.dao;

import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditDetailExtend;

import java.util.List;

public interface SmerpMeetingAuditDetailExtendMapper {
    /**
     * 根据条件查询列表
     * @param detailExtend
     * @return
     */
    List<SmerpMeetingAuditDetailExtend> selectByModel(SmerpMeetingAuditDetailExtend detailExtend);
}
