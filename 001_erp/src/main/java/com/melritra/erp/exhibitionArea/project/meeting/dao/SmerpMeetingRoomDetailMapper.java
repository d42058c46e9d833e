/*
 * Declares the MyBatis mapper for meeting room detail rows, with example-based count, delete,
 * select and update plus key-based read, delete and update. It has no selectByModel; model-driven
 * reads of these rows go through the extend mapper, which returns the wider detail type.
 */
package com.melritra.erp.exhibitionArea.project.meeting.dao;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetail;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetailExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpMeetingRoomDetailMapper {
    int countByExample(SmerpMeetingRoomDetailExample example);

    int deleteByExample(SmerpMeetingRoomDetailExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpMeetingRoomDetail record);

    int insertSelective(SmerpMeetingRoomDetail record);

    List<SmerpMeetingRoomDetail> selectByExample(SmerpMeetingRoomDetailExample example);

    /**
     * The Integer id is passed to the statement as the sole parameter, so the SQL can refer to it
     * under any name.
     */
    SmerpMeetingRoomDetail selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpMeetingRoomDetail record, @Param("example") SmerpMeetingRoomDetailExample example);

    int updateByExample(@Param("record") SmerpMeetingRoomDetail record, @Param("example") SmerpMeetingRoomDetailExample example);

    int updateByPrimaryKeySelective(SmerpMeetingRoomDetail record);

    int updateByPrimaryKey(SmerpMeetingRoomDetail record);
}
