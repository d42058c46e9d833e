/*
 * Declares the MyBatis mapper for project meeting log rows, with example-based and key-based CRUD
 * and a model query. A service writes a log record through insert or insertSelective and reads
 * logs back through selectByExample or selectByModel, each resolved by method name to its mapped
 * statement.
 */
package com.melritra.erp.exhibitionArea.project.meeting.dao;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingLog;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectMeetingLogMapper {
    int countByExample(SmerpProjectMeetingLogExample example);

    int deleteByExample(SmerpProjectMeetingLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectMeetingLog record);

    int insertSelective(SmerpProjectMeetingLog record);

    List<SmerpProjectMeetingLog> selectByExample(SmerpProjectMeetingLogExample example);

    SmerpProjectMeetingLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpProjectMeetingLog record, @Param("example") SmerpProjectMeetingLogExample example);

    int updateByExample(@Param("record") SmerpProjectMeetingLog record, @Param("example") SmerpProjectMeetingLogExample example);

    int updateByPrimaryKeySelective(SmerpProjectMeetingLog record);

    int updateByPrimaryKey(SmerpProjectMeetingLog record);

    /**
     * The single model argument is passed unnamed, so the statement reads its properties directly.
     */
    List<SmerpProjectMeetingLog> selectByModel(SmerpProjectMeetingLog smerpProjectMeetingLog);
}
