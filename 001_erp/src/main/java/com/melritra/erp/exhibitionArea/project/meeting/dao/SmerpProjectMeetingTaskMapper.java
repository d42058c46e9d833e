/*
 * Declares the MyBatis mapper for project meeting task rows, limited to example-based and
 * key-based operations. Model-driven task reads go through the task extend mapper, while per-task
 * history belongs to the task log mapper.
 */
package com.melritra.erp.exhibitionArea.project.meeting.dao;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTask;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTaskExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectMeetingTaskMapper {
    /**
     * Returns how many rows the example's criteria match; an example with no criteria leaves the
     * statement to decide the scope.
     */
    int countByExample(SmerpProjectMeetingTaskExample example);

    int deleteByExample(SmerpProjectMeetingTaskExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectMeetingTask record);

    int insertSelective(SmerpProjectMeetingTask record);

    List<SmerpProjectMeetingTask> selectByExample(SmerpProjectMeetingTaskExample example);

    SmerpProjectMeetingTask selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpProjectMeetingTask record, @Param("example") SmerpProjectMeetingTaskExample example);

    int updateByExample(@Param("record") SmerpProjectMeetingTask record, @Param("example") SmerpProjectMeetingTaskExample example);

    int updateByPrimaryKeySelective(SmerpProjectMeetingTask record);

    int updateByPrimaryKey(SmerpProjectMeetingTask record);
}
