/*
 * Declares create, update, delete, lookup, paged search and unpaged listing for meeting rooms.
 * Each call is keyed by an Integer id or by an example SmerpMeetingRoom.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoom;

import java.util.List;

public interface SmerpMeetingRoomService {
    boolean create(SmerpMeetingRoom smerpMeetingRoom);

    boolean update(SmerpMeetingRoom smerpMeetingRoom);

    boolean deleteById(Integer id);

    SmerpMeetingRoom findById(Integer id);

    /**
     * The SmerpMeetingRoom argument acts as the filter here and in listByModel; this method
     * returns a PageInfo and listByModel a plain list.
     */
    PageInfo<SmerpMeetingRoom> selectPageByPageParam(SmerpMeetingRoom smerpMeetingRoom);

    List<SmerpMeetingRoom> listByModel(SmerpMeetingRoom smerpMeetingRoom);
}
