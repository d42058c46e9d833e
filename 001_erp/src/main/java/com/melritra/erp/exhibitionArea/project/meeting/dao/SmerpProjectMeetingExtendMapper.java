/*
 * Supplies two read-only queries over project meetings, one taking an extended model and one
 * taking an id.
 */
package com.melritra.erp.exhibitionArea.project.meeting.dao;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingExtend;

import java.util.List;

public interface SmerpProjectMeetingExtendMapper {

    List<SmerpProjectMeetingExtend> selectByModel(SmerpProjectMeetingExtend smerpProjectMeetingExtend);

    /**
     * Returns the plain meeting type, not the extended one, so callers get table-shaped rows here.
     */
    List<SmerpProjectMeeting> findByIdOrParentId(Integer id);
}
