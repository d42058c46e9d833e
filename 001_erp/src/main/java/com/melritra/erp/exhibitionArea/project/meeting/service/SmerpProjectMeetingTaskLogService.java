/*
 * Declares log writing for project meeting tasks, either from a prepared log record or from a
 * task, the acting user and an OperationLog enum value.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTask;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTaskLog;

public interface SmerpProjectMeetingTaskLogService {

    Boolean createLog(SmerpProjectMeetingTaskLog smerpProjectMeetingTaskLog);

    /**
     * Returns void, while createLog returns a Boolean.
     */
    void insertLog(SmerpProjectMeetingTask task, UserSession loginUser, ErpApiEnum.OperationLog newLog);
}
