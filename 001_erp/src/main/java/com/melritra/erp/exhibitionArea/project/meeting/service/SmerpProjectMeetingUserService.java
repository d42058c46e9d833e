/*
 * Declares batch insert and delete, modification and lookup for the users attached to project
 * meetings, keyed by a single project id or a list of them.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingUser;

import java.util.List;

public interface SmerpProjectMeetingUserService {
    Boolean batchInsert(List<SmerpProjectMeetingUser> smerpProjectMeetingUsers);

    /**
     * Takes a list of ids together with a meetingId, while batchDeleteUsers takes whole user
     * records.
     */
    Boolean batchDelete(List<Integer> ids,Integer meetingId);

    Boolean batchDeleteUsers(List<SmerpProjectMeetingUser> smerpProjectMeetingUsers);

    /**
     * Takes a notDeleteIdList, an Integer id and the acting UserSession, and returns nothing.
     */
    void batchModifyUsers(List<Integer> notDeleteIdList, Integer id, UserSession userSession);

    List<SmerpProjectMeetingUser> getUserByProjectId(Integer id);

    /**
     * Takes a list of project ids, while getUserByProjectId takes one.
     */
    List<SmerpProjectMeetingUser> findUsersByProjectIds(List<Integer> ids);
}
