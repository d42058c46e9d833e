/*
 * Handles booth tasks: plain CRUD wrappers over the generated and extend mappers, plus three
 * transactional workflows that keep a task, its assessments and a log entry in step. Create stamps
 * session fields and copies exhibit id, year and number from the booth found by the task's
 * projectId. It then inserts the task, logs it, and inserts assessments under the new task id.
 * Modify updates the task, logs it and hands the assessments to the assessment service's
 * batchModify; delete writes the log, removes the assessments, then removes the task.
 */
package com.melritra.erp.exhibitionArea.project.booth.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTask;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskAssessment;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskExample;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskExtend;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpProjectBoothTaskExtendMapper;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpProjectBoothTaskMapper;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTaskAssessmentService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTaskLogService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTaskService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpProjectBoothTaskServiceImpl implements SmerpProjectBoothTaskService {

    @Autowired
    private SmerpProjectBoothTaskMapper projectBoothTaskMapper;

    @Autowired
    private SmerpProjectBoothTaskExtendMapper projectBoothTaskExtendMapper;

    @Autowired
    private SmerpProjectBoothTaskAssessmentService assessmentService;

    @Autowired
    private SmerpProjectBoothTaskLogService logService;
    
    @Autowired
    private SmerpProjectBoothService boothService;
    
    @Override
    public PageInfo<SmerpProjectBoothTaskExtend> selectPageByPageParam(SmerpProjectBoothTaskExtend projectBoothTask) {
        // PageHelper.startPage applies to the next query run on this thread, so selectByModel must
        // follow it directly; PageInfo then reads the total and page counts from the returned
        // list.
        PageHelper.startPage(projectBoothTask.getPageNum(), projectBoothTask.getPageSize());
        List<SmerpProjectBoothTaskExtend> list = projectBoothTaskExtendMapper.selectByModel(projectBoothTask);
        PageInfo<SmerpProjectBoothTaskExtend> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmerpProjectBoothTaskExtend> selectByModel(SmerpProjectBoothTaskExtend projectBoothTask) {
        // Same query as the paged method but without startPage, so every matching task is
        // returned.
        return projectBoothTaskExtendMapper.selectByModel(projectBoothTask);
    }

    @Override
    public SmerpProjectBoothTask findTaskById(Integer id) {
        // A null id returns null without a query.
        if (id == null) {
            return null;
        }
        return projectBoothTaskMapper.selectByPrimaryKey(id);
    }

    @Override
    public Boolean createProjectBoothTask(SmerpProjectBoothTask projectBoothTask) {
        int insertSelective = projectBoothTaskMapper.insertSelective(projectBoothTask);
        return insertSelective > 0;
    }

    @Override
    public Boolean modifyProjectBoothTask(SmerpProjectBoothTask projectBoothTask) {
        int updateCount = projectBoothTaskMapper.updateByPrimaryKeySelective(projectBoothTask);
        return updateCount > 0;
    }

    @Override
    public void deleteById(Integer id) {
        // Deletes only the task row; its assessments and logs are left to the caller, as
        // deleteTask does.
        SmerpProjectBoothTaskExample example = new SmerpProjectBoothTaskExample();
        SmerpProjectBoothTaskExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdEqualTo(id);
        projectBoothTaskMapper.deleteByExample(example);
    }

    @Transactional
    @Override
    public void createBoothTask(SmerpProjectBoothTaskExtend projectBoothTask, UserSession session) {
        SupplementBasicUtil.supplementBasic(projectBoothTask, session);
        // The booth is looked up with the task's projectId as its id; when none is found,
        // exhibitId, year and number stay as the caller sent them.
        SmerpProjectBooth booth = boothService.findById(projectBoothTask.getProjectId());
        if (booth != null) {
            projectBoothTask.setExhibitId(booth.getExhibitId());
            projectBoothTask.setYear(booth.getYear());
            projectBoothTask.setNumber(booth.getNumber());
        }
        // The assessment loop below reads projectBoothTask.getId() after this insert, so it
        // depends on the mapper writing the generated key back into the object.
        createProjectBoothTask(projectBoothTask);
        // 添加任务日志
        logService.insertLog(projectBoothTask, session, ErpApiEnum.OperationLog.create);
        List<SmerpProjectBoothTaskAssessment> assessmentList = projectBoothTask.getAssessmentsList();
        // A null or empty assessment list ends the method after the task and its log are written.
        if(CollectionUtils.isEmpty(assessmentList)){
            return;
        }
        for (SmerpProjectBoothTaskAssessment assessment : assessmentList) {
            assessment.setTaskId(projectBoothTask.getId());
            SupplementBasicUtil.supplementBasic(assessment, session);
        }
        assessmentService.batchInsert(assessmentList);
    }

    @Transactional
    @Override
    public void modifyBoothTask(SmerpProjectBoothTaskExtend projectBoothTask, UserSession session) {
        // Only last-update fields are stamped, so the selective update leaves creation fields
        // untouched as long as they are null.
        SupplementBasicUtil.supplementLastUpdate(projectBoothTask, session);
        modifyProjectBoothTask(projectBoothTask);
        logService.insertLog(projectBoothTask, session, ErpApiEnum.OperationLog.modify);
        List<SmerpProjectBoothTaskAssessment> assessmentList = projectBoothTask.getAssessmentsList();
        // With no assessments sent, existing assessments stay as they are; assessments missing
        // from a non-empty list are not deleted either.
        if(CollectionUtils.isEmpty(assessmentList)){
            return;
        }
        assessmentService.batchModify(assessmentList,session,projectBoothTask.getId());
    }

    @Transactional
    @Override
    public void deleteTask(Integer id, UserSession session) {
        // The task is loaded first so the log can carry its name, and the log is written before
        // anything is deleted. An unknown id does nothing, and assessments are removed before the
        // task row.
        SmerpProjectBoothTask task = findTaskById(id);
        if (task != null) {
            // 添加任务日志
            logService.insertLog(task, session, ErpApiEnum.OperationLog.remove);
            // 删除任务考核项
            assessmentService.deleteByTaskId(id);
            // 删除任务
            deleteById(id);

        }

    }

}
