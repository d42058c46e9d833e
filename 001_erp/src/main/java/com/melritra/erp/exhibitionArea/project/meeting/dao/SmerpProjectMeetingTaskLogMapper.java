/*
 * Declares the MyBatis mapper for project meeting task log rows, giving example-based and
 * key-based CRUD plus a model query. Each method maps to the statement with the same id in this
 * interface's namespace, and int results come from the driver's update count.
 */
package com.melritra.erp.exhibitionArea.project.meeting.dao;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTaskLog;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTaskLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectMeetingTaskLogMapper {
    int countByExample(SmerpProjectMeetingTaskLogExample example);

    int deleteByExample(SmerpProjectMeetingTaskLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectMeetingTaskLog record);

    int insertSelective(SmerpProjectMeetingTaskLog record);

    List<SmerpProjectMeetingTaskLog> selectByExample(SmerpProjectMeetingTaskLogExample example);

    SmerpProjectMeetingTaskLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpProjectMeetingTaskLog record, @Param("example") SmerpProjectMeetingTaskLogExample example);

    int updateByExample(@Param("record") SmerpProjectMeetingTaskLog record, @Param("example") SmerpProjectMeetingTaskLogExample example);

    int updateByPrimaryKeySelective(SmerpProjectMeetingTaskLog record);

    int updateByPrimaryKey(SmerpProjectMeetingTaskLog record);
    
    /**
     * The model object is the whole parameter, and an empty list is returned when no log row
     * matches.
     */
    List<SmerpProjectMeetingTaskLog> selectByModel(SmerpProjectMeetingTaskLog smerpProjectMeetingTaskLog);
}
