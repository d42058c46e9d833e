/*
 * Declares the MyBatis mapper for meeting room rows, pairing the usual example- and key-based
 * operations with a model-driven list query. Writes return ints and reads return records or lists,
 * all produced by the mapped statements named after each method.
 */
package com.melritra.erp.exhibitionArea.project.meeting.dao;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoom;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpMeetingRoomMapper {
    int countByExample(SmerpMeetingRoomExample example);

    int deleteByExample(SmerpMeetingRoomExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpMeetingRoom record);

    int insertSelective(SmerpMeetingRoom record);

    List<SmerpMeetingRoom> selectByExample(SmerpMeetingRoomExample example);

    SmerpMeetingRoom selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpMeetingRoom record, @Param("example") SmerpMeetingRoomExample example);

    int updateByExample(@Param("record") SmerpMeetingRoom record, @Param("example") SmerpMeetingRoomExample example);

    int updateByPrimaryKeySelective(SmerpMeetingRoom record);

    int updateByPrimaryKey(SmerpMeetingRoom record);

    /**
     * 会议室选项卡
     */
    List<SmerpMeetingRoom> selectByModel(SmerpMeetingRoom room);

}
