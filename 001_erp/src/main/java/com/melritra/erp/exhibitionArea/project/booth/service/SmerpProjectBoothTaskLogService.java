/*
 * Operations on booth task logs: create a log entry directly, or record an operation on a task
 * such as creation, return or approval, using the acting user and an OperationLog value.
 */
package com.melritra.erp.exhibitionArea.project.booth.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTask;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskLog;

public interface SmerpProjectBoothTaskLogService {

	/**
	 * 创建项目日志
	 * 
	 * @param smerpProjectBoothTaskLog
	 * @return
	 */
	Boolean createLog(SmerpProjectBoothTaskLog smerpProjectBoothTaskLog);
	
	/**
	 * 新建、返回、立项审批
	 */
	void insertLog(SmerpProjectBoothTask param, UserSession user, ErpApiEnum.OperationLog addTask);
	
}
