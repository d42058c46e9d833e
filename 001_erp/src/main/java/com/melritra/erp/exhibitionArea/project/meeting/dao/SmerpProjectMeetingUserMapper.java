/*
 * Declares the MyBatis mapper for project meeting user rows, with example-based and key-based
 * CRUD, a model query, and a batch insert. Single users go through insert or insertSelective,
 * while a whole list of users can be written in one call through batchInsert.
 */
package com.melritra.erp.exhibitionArea.project.meeting.dao;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingUser;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingUserExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectMeetingUserMapper {
    int countByExample(SmerpProjectMeetingUserExample example);

    int deleteByExample(SmerpProjectMeetingUserExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectMeetingUser record);

    int insertSelective(SmerpProjectMeetingUser record);

    List<SmerpProjectMeetingUser> selectByExample(SmerpProjectMeetingUserExample example);

    SmerpProjectMeetingUser selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpProjectMeetingUser record, @Param("example") SmerpProjectMeetingUserExample example);

    int updateByExample(@Param("record") SmerpProjectMeetingUser record, @Param("example") SmerpProjectMeetingUserExample example);

    int updateByPrimaryKeySelective(SmerpProjectMeetingUser record);

    int updateByPrimaryKey(SmerpProjectMeetingUser record);

    /**
     * The meeting user model is passed as the only argument, and its properties supply the query
     * input.
     */
    List<SmerpProjectMeetingUser> selectByModel(SmerpProjectMeetingUser meetingUser);

    /**
     * MyBatis passes a lone unannotated List under the name list, so the mapped statement's
     * iteration must use that name; no count is returned.
     */
    void batchInsert(List<SmerpProjectMeetingUser> list);
}
