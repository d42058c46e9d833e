/*
 * Writes a log row for an operation on a booth task. insertLog fills a new log with the session's
 * basic fields, the task id and the acting user. It builds a description from the session name, a
 * verb for the operation and the task name, then stores it through createLog. createLog reports
 * whether insertSelective affected a row.
 */
package com.melritra.erp.exhibitionArea.project.booth.service.impl;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTask;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskLog;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpProjectBoothTaskLogMapper;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTaskLogService;
import com.melritra.erp.utils.SupplementBasicUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpProjectBoothTaskLogServiceImpl implements SmerpProjectBoothTaskLogService {

    @Autowired
    private SmerpProjectBoothTaskLogMapper logMapper;

    @Override
    public Boolean createLog(SmerpProjectBoothTaskLog log) {
        int count = logMapper.insertSelective(log);
        if (count > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void insertLog(SmerpProjectBoothTask projectBoothTask, UserSession session,ErpApiEnum.OperationLog operationLog) {
        // The log is built fresh on each call, with session basics stamped before the task and
        // user fields are set.
        SmerpProjectBoothTaskLog projectTaskLog = new SmerpProjectBoothTaskLog();
        SupplementBasicUtil.supplementBasic(projectTaskLog, session);
        projectTaskLog.setTaskId(projectBoothTask.getId());
        projectTaskLog.setUserId(session.getUserId());
        projectTaskLog.setUserName(session.getUserName());
        // Only create, modify and remove store a log; any other operation falls to default, and
        // the prepared log is dropped without being inserted. The boolean from createLog is not
        // checked in any branch.
        switch (operationLog){
            case create:
            projectTaskLog.setDescription(session.getName() + "新建了" + projectBoothTask.getName());
            createLog(projectTaskLog);
            break;
            case modify:
            projectTaskLog.setDescription(session.getName() + "更新了" + projectBoothTask.getName());
            createLog(projectTaskLog);
            break;
            case remove:
            projectTaskLog.setDescription(session.getName() + "删除了" + projectBoothTask.getName());
            createLog(projectTaskLog);
            break;
            default: break;
        }
    }
}
