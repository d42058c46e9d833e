/*
 * Operations on booth project logs: create a log, read logs for one project or for a list of
 * projects, and record an operation from a booth, the acting user and an OperationLog value.
 */
package com.melritra.erp.exhibitionArea.project.booth.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothLog;

import java.util.List;

public interface SmerpProjectBoothLogService{

	Boolean createLog(SmerpProjectBoothLog boothProjectLog);

    /**
     * Takes several project IDs in one call, while findLogByProjectId takes just one.
     */
    List<SmerpProjectBoothLog> findLogsByProjectId(List<Integer> projectIds);

	List<SmerpProjectBoothLog> findLogByProjectId(Integer projectId);
	
	/**
	 * 插入生命周期--操作日志
	 * @param param
	 * @param user
	 * @return
	 */
	void insertLog(SmerpProjectBooth param, UserSession user, ErpApiEnum.OperationLog operationLog);
}
