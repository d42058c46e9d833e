/*
 * Declares recording task operation logs, either from a ready log entity or through insertLog from
 * the task, the session user and an operation kind.
 */
package com.melritra.erp.exhibitionArea.project.advert.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTask;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTaskLog;

public interface SmerpProjectAdvertTaskLogService {

    /**
     * 创建任务log
     *
     * @param smerpProjectAdvertTaskLog
     * @return
     */
    Boolean createLog(SmerpProjectAdvertTaskLog smerpProjectAdvertTaskLog);

    /**
     * createLog returns a Boolean result, while this method returns nothing.
     */
    void insertLog(SmerpProjectAdvertTask smerpProjectAdvertTask, UserSession userSession, ErpApiEnum.OperationLog statusYes);

}
