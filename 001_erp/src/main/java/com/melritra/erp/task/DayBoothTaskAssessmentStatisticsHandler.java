/*
 * Measures, once per run, how far each task assessment selected for daily statistics has
 * progressed, and upserts one row per assessment for today's date. Orders for all selected tasks
 * are fetched in a single call. For each assessment the full order list is scanned, and orders of
 * the same task, created by the assessment's duty person within its period, add to the completed
 * area, exhibit count and money. Target values and the period are copied from the assessment, so
 * each stored row holds target and completion side by side.
 */
package com.melritra.erp.task;

import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskAssessment;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTaskAssessmentService;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayTaskAssessmentStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayTaskAssessmentStatisticsExample;
import com.melritra.erp.statistics.booth.service.SmerpBoothDayTaskAssessmentStatisticsService;
import com.melritra.erp.common.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
@JobHandler("dayBoothTaskAssessmentStatisticsHandler")
public class DayBoothTaskAssessmentStatisticsHandler extends IJobHandler {

    @Autowired
    private SmerpProjectBoothTaskAssessmentService assessmentService;
    @Autowired
    private SmerpOrderService orderService;
    @Autowired
    private SmerpBoothDayTaskAssessmentStatisticsService assessmentStatisticsService;

    /**
     * Returns SUCCESS immediately when no assessment is selected, and the order query is skipped
     * in that case.
     */
    @Override
    public ReturnT<String> execute(String s) throws Exception {
        List<SmerpProjectBoothTaskAssessment> taskAssessmentList = assessmentService.findDayStatisticsTaskAssessment();
        if (CollectionUtils.isEmpty(taskAssessmentList)) {
            return SUCCESS;
        }
        List<Integer> taskIds = taskAssessmentList.stream().map(v -> v.getTaskId()).collect(Collectors.toList());
        // One query covers all task ids; the 1 passed with them is a filter of that service call
        // and is kept as is.
        List<SmerpOrder> orders = orderService.findDayStatisticsByTaskIds(taskIds, 1);
        for (SmerpProjectBoothTaskAssessment taskAssessment : taskAssessmentList) {
            SmerpBoothDayTaskAssessmentStatistics taskAssessmentStatistics = new SmerpBoothDayTaskAssessmentStatistics();
            taskAssessmentStatistics.setProjectId(taskAssessment.getProjectId());
            taskAssessmentStatistics.setTaskId(taskAssessment.getTaskId());
            taskAssessmentStatistics.setExhibitId(taskAssessment.getExhibitId());
            taskAssessmentStatistics.setAssessmentArea(taskAssessment.getArea());
            taskAssessmentStatistics.setAssessmentMoney(taskAssessment.getMoney());
            taskAssessmentStatistics.setAssessmentExhibit(taskAssessment.getExhibit());

            taskAssessmentStatistics.setAssessmentBeginDate(taskAssessment.getBeginDate());
            taskAssessmentStatistics.setAssessmentEndDate(taskAssessment.getEndDate());

            taskAssessmentStatistics.setDutyId(taskAssessment.getDutyId());
            taskAssessmentStatistics.setDutyName(taskAssessment.getDutyName());
            // Completion starts at zero, so an assessment with no matching order is still saved
            // with zeros rather than unset fields.
            taskAssessmentStatistics.setCompleteArea(0D);
            taskAssessmentStatistics.setCompleteExhibit(0);
            taskAssessmentStatistics.setCompleteMoney(0L);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            taskAssessmentStatistics.setDayTime(sdf.format(new Date()));
            // Every order is checked against every assessment, so the work grows with assessments
            // times orders. One order can count toward several assessments when they share task,
            // duty person and an overlapping period.
            for (SmerpOrder order : orders) {
                if (Objects.equals(order.getTaskId(), taskAssessmentStatistics.getTaskId())) {
                    if (Objects.equals(order.getCreateById(), taskAssessmentStatistics.getDutyId())) {
                        // Both bounds are strict: an order created at exactly the begin or end
                        // instant is not counted.
                        if (order.getCreateTime().before(taskAssessmentStatistics.getAssessmentEndDate()) && order.getCreateTime().after(taskAssessmentStatistics.getAssessmentBeginDate())) {
                            double area = NumberUtil.isEmpty(taskAssessmentStatistics.getCompleteArea());
                            taskAssessmentStatistics.setCompleteArea(area + order.getBoothArea());
                            int exhibitCount = NumberUtil.isEmpty(taskAssessmentStatistics.getCompleteExhibit());
                            taskAssessmentStatistics.setCompleteExhibit(exhibitCount + 1);
                            long money = NumberUtil.isEmpty(taskAssessmentStatistics.getCompleteMoney());
                            // Money comes from the order's agreement amount, taken as its int
                            // value and added to the long total; for example, amounts 3000 and
                            // 4500 give 7500.
                            taskAssessmentStatistics.setCompleteMoney(money + order.getAgreementAmount().intValue());
                        }
                    }
                }
            }
            // An existing row matches only when duty person, day, task and both period bounds are
            // all equal, so a changed period for the same task produces a separate row.
            SmerpBoothDayTaskAssessmentStatisticsExample example = new SmerpBoothDayTaskAssessmentStatisticsExample();
            SmerpBoothDayTaskAssessmentStatisticsExample.Criteria criteria = example.createCriteria();
            criteria.andDutyIdEqualTo(taskAssessmentStatistics.getDutyId());
            criteria.andDayTimeEqualTo(taskAssessmentStatistics.getDayTime());
            criteria.andTaskIdEqualTo(taskAssessmentStatistics.getTaskId());
            criteria.andAssessmentBeginDateEqualTo(taskAssessmentStatistics.getAssessmentBeginDate());
            criteria.andAssessmentEndDateEqualTo(taskAssessmentStatistics.getAssessmentEndDate());
            // Insert only when the update matched no row.
            int count = assessmentStatisticsService.updateByExampleSelective(taskAssessmentStatistics, example);
            if (count < 1) {
                assessmentStatisticsService.insertSelective(taskAssessmentStatistics);
            }

        }
        return SUCCESS;
    }
}
