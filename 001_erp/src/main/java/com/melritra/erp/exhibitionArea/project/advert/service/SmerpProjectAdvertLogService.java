/*
 * Declares writing and reading project advert operation logs. Entries are either created directly
 * or built by insertLog from a project, a session and an operation kind, and are read back for one
 * project or several.
 */
package com.melritra.erp.exhibitionArea.project.advert.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertLog;

import java.util.List;

public interface SmerpProjectAdvertLogService {

    /**
     * 创建project log
     *
     * @param smerpProjectAdvertLog
     */
    Boolean createLog(SmerpProjectAdvertLog smerpProjectAdvertLog);

    /**
     * Takes a list of project ids, unlike findLogByProjectId, which takes one.
     */
    List<SmerpProjectAdvertLog> findLogsByProjectId(List<Integer> projectIds);

    /**
     * 根据项目id 查询项目的操作日志
     *
     * @param projectId
     * @return
     */
    List<SmerpProjectAdvertLog> findLogByProjectId(Integer projectId);

    void insertLog(SmerpProjectAdvert smerpProjectAdvert, UserSession userSession, ErpApiEnum.OperationLog operationLog);
}
