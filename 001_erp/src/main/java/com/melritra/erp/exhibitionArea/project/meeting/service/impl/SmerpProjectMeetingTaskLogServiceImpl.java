/*
 * Writes audit rows for meeting tasks. Each call builds a log stamped from the session and records
 * the acting user's id and name and the task id. The description joins the session name, a Chinese
 * verb for created, updated or deleted, and the task name.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service.impl;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTask;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTaskLog;
import com.melritra.erp.exhibitionArea.project.meeting.dao.SmerpProjectMeetingTaskLogMapper;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingTaskLogService;
import com.melritra.erp.utils.SupplementBasicUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpProjectMeetingTaskLogServiceImpl implements SmerpProjectMeetingTaskLogService {

    @Autowired
    private SmerpProjectMeetingTaskLogMapper logMapper;

    /**
     * Reports true when at least one row was inserted.
     */
    @Override
    public Boolean createLog(SmerpProjectMeetingTaskLog log) {
        int count = logMapper.insertSelective(log);
        if (count > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void insertLog(SmerpProjectMeetingTask projectMeetingTask, UserSession session, ErpApiEnum.OperationLog operationLog) {
        SmerpProjectMeetingTaskLog projectTaskLog = new SmerpProjectMeetingTaskLog();
        SupplementBasicUtil.supplementBasic(projectTaskLog,session);
        projectTaskLog.setTaskId(projectMeetingTask.getId());
        projectTaskLog.setUserId(session.getUserId());
        projectTaskLog.setUserName(session.getUserName());
        // Only create, modify and remove store a row. Any other operation value falls to default
        // and nothing is saved, although the log object has already been built and filled.
        switch (operationLog) {
            case create:
                projectTaskLog.setDescription(session.getName() + "新建了" + projectMeetingTask.getName());
                createLog(projectTaskLog);
                break;
            case modify:
                projectTaskLog.setDescription(session.getName() + "更新了" + projectMeetingTask.getName());
                createLog(projectTaskLog);
                break;
            case remove:
                projectTaskLog.setDescription(session.getName() + "删除了" + projectMeetingTask.getName());
                createLog(projectTaskLog);
                break;
            default:break;
        }
    }
}
