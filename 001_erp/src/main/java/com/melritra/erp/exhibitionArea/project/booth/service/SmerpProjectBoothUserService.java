/*
 * Operations on the staff assigned to booth projects: batch insert, batch delete by IDs within a
 * project or by user records, set a project's members from a list of user IDs, and read them for
 * one project or many.
 */
package com.melritra.erp.exhibitionArea.project.booth.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothUser;

import java.util.List;

/**
 * The ID-based batchDelete limits removal to one projectId, while batchDeleteUsers takes the user
 * records themselves.
 */
public interface SmerpProjectBoothUserService {

	/**
	 * 批量添加
	 * @param smerpProjectBoothUsers
	 */
	Boolean batchInsert(List<SmerpProjectBoothUser> smerpProjectBoothUsers);
	
	/**
     * 批量删除
     * @param ids
     * @param projectId
     */
    Boolean batchDelete(List<Integer> ids, Integer projectId);
	
	/**
     * 批量删除
     * @param users
     */
	Boolean batchDeleteUsers(List<SmerpProjectBoothUser> users);
	
	/**
	 * 添加多个项目人员
	 */
	void batchModifyUsers(List<Integer> userAmnIds, Integer projectId, UserSession user);

	
	/**
	 * 根据项目id获取所有人员
	 */
	List<SmerpProjectBoothUser> getUserByProjectId(Integer projectId);

	/**
	 * 根据projectIds获取所有人员
	 */
	List<SmerpProjectBoothUser> findUsersByProjectIds(List<Integer> projectIds);
	
}
