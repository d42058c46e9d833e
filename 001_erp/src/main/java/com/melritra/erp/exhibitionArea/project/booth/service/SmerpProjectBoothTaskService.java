package com.melritra.erp.exhibitionArea.project.booth.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTask;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskExtend;

import java.util.List;

/**
 * Booth task CRUD plus the business flows that also write task logs.
 */
public interface SmerpProjectBoothTaskService {
	
	/**
	 * 分页查询
	 * @param  smerpAreaTaskExtend
	 * @return
	 */
	PageInfo<SmerpProjectBoothTaskExtend> selectPageByPageParam(SmerpProjectBoothTaskExtend smerpAreaTaskExtend);
	
	/**
	 * 查询实体列表
	 * @param query
	 * @return
	 */
	List<SmerpProjectBoothTaskExtend> selectByModel(SmerpProjectBoothTaskExtend query);
	
	/**
	 * 根据id查询数据
	 * @param id
	 * @return
	 */
	SmerpProjectBoothTask findTaskById(Integer id);
	
	/**
	 * 添加展位任务
	 * @param smerpAreaTask
	 * @return
	 */
	Boolean createProjectBoothTask(SmerpProjectBoothTask smerpAreaTask);
	
	/**
	 * 更新展位任务
	 * @param smerpAreaTask
	 * @return
	 */
	Boolean modifyProjectBoothTask(SmerpProjectBoothTask smerpAreaTask);
	
	/**
	 * Removes only the row; deleteTask is the flow that takes the acting user.
	 */
	void deleteById(Integer id);

	/**
	 * 任务创建逻辑
	 * @param param
	 * @param user
	 * @return
	 */
	void createBoothTask(SmerpProjectBoothTaskExtend param,  UserSession user);
	
	/**
	 * Update flow that takes the acting user, unlike modifyProjectBoothTask.
	 */
	void modifyBoothTask(SmerpProjectBoothTaskExtend param, UserSession user);

	/**
	 * 任务删除
	 * @param taskId
	 * @param user
	 */
	void deleteTask(Integer taskId, UserSession user);

}
