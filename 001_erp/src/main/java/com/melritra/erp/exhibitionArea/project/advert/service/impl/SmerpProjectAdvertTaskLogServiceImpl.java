/*
 * Writes audit log rows for advert tasks. insertLog builds an entry from the task and the current
 * session (audit fields, task id, user id and user name). Its description is the session name, a
 * verb for the operation and the task name. It then saves the entry through createLog.
 */
package com.melritra.erp.exhibitionArea.project.advert.service.impl;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTask;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTaskLog;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpProjectAdvertTaskLogMapper;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertTaskLogService;
import com.melritra.erp.utils.SupplementBasicUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpProjectAdvertTaskLogServiceImpl implements SmerpProjectAdvertTaskLogService {

    @Autowired
    private SmerpProjectAdvertTaskLogMapper logMapper;

    /**
     * 添加日志
     */
    @Override
    public Boolean createLog(SmerpProjectAdvertTaskLog log) {
        // True when the insert wrote a row.
        int count = logMapper.insertSelective(log);
        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 添加日志,复用函数
     */
    @Override
    public void insertLog(SmerpProjectAdvertTask projectAdvertTask, UserSession session, ErpApiEnum.OperationLog operationLog) {
        SmerpProjectAdvertTaskLog projectTaskLog = new SmerpProjectAdvertTaskLog();
        SupplementBasicUtil.supplementBasic(projectTaskLog, session);

        // The task id is read from the task as passed, so for a create the task must already carry
        // its id.
        projectTaskLog.setTaskId(projectAdvertTask.getId());
        projectTaskLog.setUserId(session.getUserId());
        projectTaskLog.setUserName(session.getUserName());

        // The create, modify and remove branches differ only in the verb placed between the
        // session name and the task name, with no spaces. Any other operation value falls to
        // default, and no log row is written.
        switch (operationLog) {
            case create: {
                projectTaskLog.setDescription(session.getName() + "新建了" + projectAdvertTask.getName());
                createLog(projectTaskLog);
                break;
            }
            case modify: {
                projectTaskLog.setDescription(session.getName() + "更新了" + projectAdvertTask.getName());
                createLog(projectTaskLog);
                break;
            }
            case remove: {
                projectTaskLog.setDescription(session.getName() + "删除了" + projectAdvertTask.getName());
                createLog(projectTaskLog);
                break;
            }
            default:
                break;
        }
    }
}
