/*
 * Manages the assessment rows attached to a booth task. Lookups and deletes go through Example
 * criteria on the generated mapper. batchModify splits an incoming list into new rows (no id) and
 * existing ones, stamps creation or last-update fields from the session, then inserts and updates
 * inside one transaction. findDayStatisticsTaskAssessment selects the assessments whose date range
 * covers the start of today.
 */
package com.melritra.erp.exhibitionArea.project.booth.service.impl;

import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskAssessment;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskAssessmentExample;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpProjectBoothTaskAssessmentMapper;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTaskAssessmentService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmerpProjectBoothTaskAssessmentServiceImpl implements SmerpProjectBoothTaskAssessmentService {

    @Autowired
    private SmerpProjectBoothTaskAssessmentMapper assessmentMapper;

    @Override
    public List<SmerpProjectBoothTaskAssessment> getAssessmentsByTaskId(Integer taskId) {
        SmerpProjectBoothTaskAssessmentExample example = new SmerpProjectBoothTaskAssessmentExample();
        SmerpProjectBoothTaskAssessmentExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andTaskIdEqualTo(taskId);
        return assessmentMapper.selectByExample(example);
    }

    @Override
    public void batchInsert(List<SmerpProjectBoothTaskAssessment> list) {
        // Only null is guarded here, so an empty list still reaches the mapper's batchInsert.
        if (list == null) {
            return;
        }
        assessmentMapper.batchInsert(list);
    }

    /**
     * Insert and update run in one transaction, so a runtime failure in the update also rolls back
     * the inserted rows.
     */
    @Transactional
    @Override
    public void batchModify(List<SmerpProjectBoothTaskAssessment> list, UserSession session, Integer taskId) {
        List<SmerpProjectBoothTaskAssessment> saveList = new ArrayList<>();
        for (SmerpProjectBoothTaskAssessment assessment : list) {
            // A row without an id counts as new; every other row is updated in place.
            if (assessment.getId() == null) {
                saveList.add(assessment);
            }
        }
        if (CollectionUtils.isNotEmpty(saveList)) {
            for (SmerpProjectBoothTaskAssessment assessment : saveList) {
                // New rows take the taskId argument, while existing rows keep whatever taskId they
                // already carry.
                assessment.setTaskId(taskId);
                SupplementBasicUtil.supplementBasic(assessment, session);
            }
            batchInsert(saveList);
            // Removing the inserted rows from the caller's own list mutates that list. Afterwards
            // it holds only rows that had ids, so the update never sees new rows. For example,
            // [A(id null), B(id 5)] inserts A under taskId, leaves [B], and updates B.
            list.removeAll(saveList);
        }
        if(CollectionUtils.isNotEmpty(list)){
            for (SmerpProjectBoothTaskAssessment assessment : list) {
                SupplementBasicUtil.supplementLastUpdate(assessment, session);
            }
            assessmentMapper.batchModify(list);
        }

    }

    @Override
    public void delete(Integer id) {
        SmerpProjectBoothTaskAssessmentExample example = new SmerpProjectBoothTaskAssessmentExample();
        SmerpProjectBoothTaskAssessmentExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdEqualTo(id);
        assessmentMapper.deleteByExample(example);
    }

    @Override
    public void deleteByTaskId(Integer taskId) {
        SmerpProjectBoothTaskAssessmentExample example = new SmerpProjectBoothTaskAssessmentExample();
        SmerpProjectBoothTaskAssessmentExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andTaskIdEqualTo(taskId);
        assessmentMapper.deleteByExample(example);
    }

    @Override
    public List<SmerpProjectBoothTaskAssessment> findDayStatisticsTaskAssessment() {
        SmerpProjectBoothTaskAssessmentExample example = new SmerpProjectBoothTaskAssessmentExample();
        SmerpProjectBoothTaskAssessmentExample.Criteria criteria = example.createCriteria();
        // Both bounds use the same instant, the start of the current day, so a row matches when
        // begin ≤ today 00:00 ≤ end. A range from yesterday to tomorrow matches, but one beginning
        // later today does not.
        criteria.andEndDateGreaterThanOrEqualTo(DateUtil.getCurrDateStartTime());
        criteria.andBeginDateLessThanOrEqualTo(DateUtil.getCurrDateStartTime());
        List<SmerpProjectBoothTaskAssessment> taskAssessments = assessmentMapper.selectByExample(example);
        return taskAssessments;
    }

}
