/*
 * Exposes a single model-driven query for extended meeting room detail objects.
 */
package com.melritra.erp.exhibitionArea.project.meeting.dao;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetailExtend;

import java.util.List;

public interface SmerpMeetingRoomDetailExtendMapper {
    List<SmerpMeetingRoomDetailExtend> selectByModel(
            SmerpMeetingRoomDetailExtend smerpMeetingRoomDetailExtend);
}
