/*
 * Declares the MyBatis mapper for project meeting rows, limited to example-based and key-based
 * count, insert, select, update and delete. Richer reads of the same rows, such as by model or by
 * parent, sit in the project meeting extend mapper.
 */
package com.melritra.erp.exhibitionArea.project.meeting.dao;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectMeetingMapper {
    int countByExample(SmerpProjectMeetingExample example);

    int deleteByExample(SmerpProjectMeetingExample example);

    /**
     * The return value is the number of rows the delete removed, so zero means no row had this id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectMeeting record);

    int insertSelective(SmerpProjectMeeting record);

    List<SmerpProjectMeeting> selectByExample(SmerpProjectMeetingExample example);

    SmerpProjectMeeting selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpProjectMeeting record, @Param("example") SmerpProjectMeetingExample example);

    int updateByExample(@Param("record") SmerpProjectMeeting record, @Param("example") SmerpProjectMeetingExample example);

    int updateByPrimaryKeySelective(SmerpProjectMeeting record);

    int updateByPrimaryKey(SmerpProjectMeeting record);

}
