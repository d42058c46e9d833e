/*
 * Operations on the assessors of a booth project task: list them by task ID, add or modify them in
 * batches, delete one by ID or all of them for a task, and read rows for day statistics.
 */
package com.melritra.erp.exhibitionArea.project.booth.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskAssessment;

import java.util.List;

/**
 * Only batchModify takes the session and a task ID, which ties each batch update to one task and
 * one acting user.
 */
public interface SmerpProjectBoothTaskAssessmentService{
	/**
	 * 根据任务id查询所有考核人
	 * @param projectTaskId
	 * @return
	 */
	List<SmerpProjectBoothTaskAssessment> getAssessmentsByTaskId(Integer projectTaskId);


	/**
	 * 批量添加
	 * @param smerpProjectBoothTaskAssessments
	 */
	void batchInsert(List<SmerpProjectBoothTaskAssessment> smerpProjectBoothTaskAssessments);

	/**
	 * 批量修改
	 * @param smerpProjectBoothTaskAssessments
	 */
	void batchModify(List<SmerpProjectBoothTaskAssessment> smerpProjectBoothTaskAssessments,UserSession userSession,Integer taskId);

	/**
	 * 删除
	 * @param id
	 */
	void delete(Integer id);

	/**
	 * 根据任务id批量删除
	 * @param id
	 */
	void deleteByTaskId(Integer id);

	/**
	 * 查询实际日期统计数据
	 * @return
	 */
    List<SmerpProjectBoothTaskAssessment> findDayStatisticsTaskAssessment();
}
