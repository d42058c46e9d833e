/*
 * Declares log storage and retrieval for project meetings: creating a prepared log record,
 * building one from a meeting, a UserSession and an OperationLog enum value, and reading logs for
 * one or many projects.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingLog;

import java.util.List;

public interface SmerpProjectMeetingLogService {
    Boolean createLog(SmerpProjectMeetingLog smerpProjectMeetingLog);

    /**
     * Takes a list of parent ids, while findLogByProjectId takes a single project id.
     */
    List<SmerpProjectMeetingLog> findLogsByProjectId(List<Integer> parentIds);

    List<SmerpProjectMeetingLog> findLogByProjectId(Integer projectId);

    /**
     * Returns void, while createLog returns a Boolean.
     */
    void insertLog(SmerpProjectMeeting projectMeeting, UserSession userSession, ErpApiEnum.OperationLog newLog);
}
