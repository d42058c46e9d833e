/*
 * Exposes one model-driven query that returns extended project meeting task objects.
 */
package com.melritra.erp.exhibitionArea.project.meeting.dao;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTaskExtend;

import java.util.List;

public interface SmerpProjectMeetingTaskExtendMapper {
    List<SmerpProjectMeetingTaskExtend> selectByModel(
            SmerpProjectMeetingTaskExtend smerpProjectMeetingTaskExtend);
}
