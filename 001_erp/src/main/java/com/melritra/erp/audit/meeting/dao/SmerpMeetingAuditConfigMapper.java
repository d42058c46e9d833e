/*
 * Declares the example-based and primary-key create, read, update and delete calls for audit
 * config rows, bound by MyBatis. The int results are row counts reported for each statement.
 */
package com.melritra.erp.audit.meeting.dao;

import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditConfig;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditConfigExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpMeetingAuditConfigMapper {
    int countByExample(SmerpMeetingAuditConfigExample example);

    int deleteByExample(SmerpMeetingAuditConfigExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpMeetingAuditConfig record);

    int insertSelective(SmerpMeetingAuditConfig record);

    List<SmerpMeetingAuditConfig> selectByExample(SmerpMeetingAuditConfigExample example);

    SmerpMeetingAuditConfig selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpMeetingAuditConfig record, @Param("example") SmerpMeetingAuditConfigExample example);

    int updateByExample(@Param("record") SmerpMeetingAuditConfig record, @Param("example") SmerpMeetingAuditConfigExample example);

    int updateByPrimaryKeySelective(SmerpMeetingAuditConfig record);

    int updateByPrimaryKey(SmerpMeetingAuditConfig record);
}
