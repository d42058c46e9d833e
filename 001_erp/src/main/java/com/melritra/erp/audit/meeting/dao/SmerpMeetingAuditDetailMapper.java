/*
 * Declares the MyBatis example-based and primary-key operations for audit detail rows. The
 * counting, deleting, inserting and updating calls return int row counts, and the selects return
 * rows or a single row.
 */
package com.melritra.erp.audit.meeting.dao;

import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditDetail;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditDetailExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpMeetingAuditDetailMapper {
    int countByExample(SmerpMeetingAuditDetailExample example);

    int deleteByExample(SmerpMeetingAuditDetailExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpMeetingAuditDetail record);

    int insertSelective(SmerpMeetingAuditDetail record);

    List<SmerpMeetingAuditDetail> selectByExample(SmerpMeetingAuditDetailExample example);

    SmerpMeetingAuditDetail selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpMeetingAuditDetail record, @Param("example") SmerpMeetingAuditDetailExample example);

    int updateByExample(@Param("record") SmerpMeetingAuditDetail record, @Param("example") SmerpMeetingAuditDetailExample example);

    int updateByPrimaryKeySelective(SmerpMeetingAuditDetail record);

    int updateByPrimaryKey(SmerpMeetingAuditDetail record);
}
