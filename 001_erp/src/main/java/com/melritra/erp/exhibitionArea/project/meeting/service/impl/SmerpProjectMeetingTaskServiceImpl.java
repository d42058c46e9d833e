/*
 * Manages meeting tasks that belong to a project meeting. The session-aware create, modify and
 * delete methods each run in a transaction that joins the stamping, the write and an audit entry
 * through the task log service. Creation also copies the parent meeting's exhibit id, year and
 * number onto the task. Filtered and paged lists go through the extend mapper, and key lookups and
 * writes go through the generated mapper.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTask;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTaskExample;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTaskExtend;
import com.melritra.erp.exhibitionArea.project.meeting.dao.SmerpProjectMeetingTaskExtendMapper;
import com.melritra.erp.exhibitionArea.project.meeting.dao.SmerpProjectMeetingTaskMapper;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingTaskLogService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingTaskService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmerpProjectMeetingTaskServiceImpl implements SmerpProjectMeetingTaskService {

    @Autowired
    private SmerpProjectMeetingTaskMapper projectMeetingTaskMapper;

    @Autowired
    private SmerpProjectMeetingTaskExtendMapper projectMeetingTaskExtendMapper;

    @Autowired
    private SmerpProjectMeetingTaskLogService logService;

    @Autowired
    private SmerpProjectMeetingService MeetingService;


    /**
     * PageHelper applies the page number and size to the next query run on this thread, so
     * startPage must stay directly before selectByModel. The PageInfo then carries the total count
     * alongside the rows of the page.
     */
    @Override
    public PageInfo<SmerpProjectMeetingTaskExtend> selectPageByPageParam(SmerpProjectMeetingTaskExtend projectMeetingTask) {
        PageHelper.startPage(projectMeetingTask.getPageNum(), projectMeetingTask.getPageSize());
        List<SmerpProjectMeetingTaskExtend> list = projectMeetingTaskExtendMapper.selectByModel(projectMeetingTask);
        PageInfo<SmerpProjectMeetingTaskExtend> page=new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmerpProjectMeetingTaskExtend> selectByModel(SmerpProjectMeetingTaskExtend projectMeetingTask) {
        return projectMeetingTaskExtendMapper.selectByModel(projectMeetingTask);
    }

    /**
     * A null id returns null without querying.
     */
    @Override
    public SmerpProjectMeetingTask findTaskById(Integer id) {
        if(id == null){
            return null;
        }

        return projectMeetingTaskMapper.selectByPrimaryKey(id);
    }

    @Override
    public Boolean createProjectMeetingTask(SmerpProjectMeetingTask projectMeetingTask) {
        int insertSelective = projectMeetingTaskMapper.insertSelective(projectMeetingTask);
        return insertSelective > 0;
    }

    @Override
    public Boolean modifyProjectMeetingTask(SmerpProjectMeetingTask projectMeetingTask) {
        int updateCount = projectMeetingTaskMapper.updateByPrimaryKeySelective(projectMeetingTask);
        return updateCount > 0;
    }

    /**
     * Deletes by an id condition in an example; an id with no row deletes nothing and raises no
     * error.
     */
    @Override
    public void deleteById(Integer id) {
        SmerpProjectMeetingTaskExample example = new SmerpProjectMeetingTaskExample();
        SmerpProjectMeetingTaskExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdEqualTo(id);
        projectMeetingTaskMapper.deleteByExample(example);
    }

    /**
     * If the project meeting is not found, the task keeps whatever exhibit id, year and number it
     * arrived with and is still inserted.
     */
    @Override
    @Transactional
    public void createMeetingTask(SmerpProjectMeetingTask projectMeetingTask, UserSession session) {
        SupplementBasicUtil.supplementBasic(projectMeetingTask, session);

        SmerpProjectMeeting Meeting = MeetingService.findById(projectMeetingTask.getProjectId());

        if (Meeting != null) {
            projectMeetingTask.setExhibitId(Meeting.getExhibitId());
            projectMeetingTask.setYear(Meeting.getYear());
            projectMeetingTask.setNumber(Meeting.getNumber());
        }

        // The log is written after the insert, so it can record the id the insert leaves on the
        // task.
        createProjectMeetingTask(projectMeetingTask);

        logService.insertLog(projectMeetingTask, session, ErpApiEnum.OperationLog.create);
    }

    @Override
    @Transactional
    public void modifyMeetingTask(SmerpProjectMeetingTask projectMeetingTask, UserSession session) {

        // Update stamping comes before the selective update so the stamped fields are written with
        // it.
        SupplementBasicUtil.supplementLastUpdate(projectMeetingTask, session);
        modifyProjectMeetingTask(projectMeetingTask);
        logService.insertLog(projectMeetingTask, session, ErpApiEnum.OperationLog.modify);
    }

    /**
     * The task is loaded first because the log description needs its name. The log row is written
     * before the delete, and an unknown id does nothing at all.
     */
    @Transactional
    @Override
    public void deleteTask(Integer id, UserSession session) {
        SmerpProjectMeetingTask task = findTaskById(id);
        if (task != null) {
            logService.insertLog(task, session, ErpApiEnum.OperationLog.remove);
            deleteById(id);
        }
    }


    /**
     * Finds tasks whose end date is at or after the start of today. Unlike the meeting query of
     * the same name, it has no status condition.
     */
    @Override
    public List<SmerpProjectMeetingTask> findDayStatisticsProject() {
        SmerpProjectMeetingTaskExample example = new SmerpProjectMeetingTaskExample();
        example.or().andEndDateGreaterThanOrEqualTo(DateUtil.getCurrDateStartTime());
        return projectMeetingTaskMapper.selectByExample(example);
    }
}
