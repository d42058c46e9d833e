/*
 * Declares the service contract for project meeting tasks. It covers paged and unpaged searches,
 * lookup by id, and two layers of create, modify and delete: plain calls that return a Boolean or
 * nothing, and calls that also take the acting UserSession.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTask;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTaskExtend;

import java.util.List;

public interface SmerpProjectMeetingTaskService {

    /**
     * Returns a PageInfo, while selectByModel takes the same filter and returns a plain list.
     */
    PageInfo<SmerpProjectMeetingTaskExtend> selectPageByPageParam(SmerpProjectMeetingTaskExtend param);
    List<SmerpProjectMeetingTaskExtend> selectByModel(SmerpProjectMeetingTaskExtend param);

    SmerpProjectMeetingTask findTaskById(Integer id);

    /**
     * Returns a Boolean, while createMeetingTask and modifyMeetingTask return nothing and also
     * take a UserSession.
     */
    Boolean createProjectMeetingTask(SmerpProjectMeetingTask smerpProjectMeetingTask);

    Boolean modifyProjectMeetingTask(SmerpProjectMeetingTask smerpProjectMeetingTask);

    /**
     * Takes only the id, while deleteTask also takes the acting UserSession.
     */
    void deleteById(Integer id);

    void createMeetingTask(SmerpProjectMeetingTask smerpProjectMeetingTask,UserSession userSession);

    void modifyMeetingTask(SmerpProjectMeetingTask smerpProjectMeetingTask,UserSession userSession);

    void deleteTask(Integer id, UserSession userSession);

    List<SmerpProjectMeetingTask> findDayStatisticsProject();
}
