/*
 * Declares persistence and query operations for project meetings. These include single and batch
 * writes, lookups by id, parent id, example model or exhibit, and the higher-level create and
 * update calls that take the Extend type together with the acting UserSession.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingExtend;

import java.util.List;

public interface SmerpProjectMeetingService {
    Boolean save(SmerpProjectMeeting smerpProjectMeeting);

    Boolean update(SmerpProjectMeeting smerpProjectMeeting);

    SmerpProjectMeeting findById(Integer id);

    /**
     * Takes a single Integer named ids and returns a list.
     */
    List<SmerpProjectMeeting> findProjectMeetingsById(Integer ids);

    List<SmerpProjectMeeting> findBySmerpProjectMeeting(SmerpProjectMeetingExtend smerpProjectMeetingExtend);

    /**
     * Returns Extend records, while findBySmerpProjectMeeting takes the same Extend filter and
     * returns base records.
     */
    List<SmerpProjectMeetingExtend> selectByModel(SmerpProjectMeetingExtend smerpProjectMeeting);

    List<SmerpProjectMeeting> findProjectByParentId(Integer id);

    /**
     * batchInsert and batchUpdate return nothing, while batchDelete below returns a boolean.
     */
    void batchInsert(List<SmerpProjectMeeting> smerpProjectMeetings);

    void batchUpdate(List<SmerpProjectMeeting> smerpProjectMeetings);

    boolean deleteById(Integer id);

    boolean batchDelete(List<SmerpProjectMeeting> smerpProjectMeetings);

    /**
     * The parameter is named userId.
     */
    List<SmerpProjectMeeting> findByIdOrParentId(Integer userId);

    /**
     * Takes the Extend type with the acting UserSession, unlike save and update, which take a base
     * record and return a Boolean.
     */
    void updateProjectMeeting(SmerpProjectMeetingExtend smerpProjectMeetingExtend, UserSession userSession);

    void createProjectMeeting(SmerpProjectMeetingExtend smerpProjectMeetingExtend, UserSession userSession);

    List<SmerpProjectMeeting> findDayStatisticsProject();

    /**
     * Takes a list of ids, an Integer smerpExhibit and an Integer id.
     */
    List<SmerpProjectMeeting> findByExhibit(List<Integer> ids, Integer smerpExhibit, Integer id);
}
