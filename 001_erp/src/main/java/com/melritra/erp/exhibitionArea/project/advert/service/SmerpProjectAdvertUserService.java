/*
 * Declares handling the people assigned to an advert project: bulk insert and delete, a bulk
 * modify keyed by user ids and project id, and lookups for one project or a list of projects.
 */
package com.melritra.erp.exhibitionArea.project.advert.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertUser;

import java.util.List;

public interface SmerpProjectAdvertUserService {

    /**
     * 批量新增项目负责人
     * @param lstSmerpProjectAdvertUser
     * @return
     */
    Boolean batchInsert(List<SmerpProjectAdvertUser> lstSmerpProjectAdvertUser);

    /**
     * 批量删除项目负责人
     * @param lstSmerpProjectAdvertUser
     * @return
     */
    Boolean batchDelete(List<Integer> lstSmerpProjectAdvertUser,Integer id);

    /**
     * 批量删除项目负责人
     * @param lstSmerpProjectAdvertUser
     * @return
     */
    Boolean batchDeleteUsers(List<SmerpProjectAdvertUser> lstSmerpProjectAdvertUser);

    /**
     * Takes bare user ids and a project id rather than entities, along with the session of the
     * acting user.
     */
    void batchModifyUsers(List<Integer> userIds, Integer projectId, UserSession userSession);

    List<SmerpProjectAdvertUser> getUserByProjectId(Integer projectId);

    /**
     * 根据projectIds 查询对应负责人
     * @param projectIds
     * @return
     */
    List<SmerpProjectAdvertUser> findUsersByProjectIds(List<Integer> projectIds);
}
