/*
 * Builds per-user exhibitor statistics for the current week and saves one row per user name and
 * week index. Exhibitors created in the week window are counted per creator name. Contact logs in
 * the same window are then counted per creator name into the same map. A final pass sets each
 * user's total exhibitor count, then updates the row keyed by user name and week index, inserting
 * when none matched. The stored start and end days are formatted from DaysUtil's week data, while
 * the query bounds are derived from those same days.
 */
package com.melritra.erp.task;

import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;
import com.melritra.erp.bean.WeekData;
import com.melritra.erp.common.utils.DaysUtil;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactLogExtend;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactLogService;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekUserStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekUserStatisticsExample;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorWeekUserStatisticsService;
import com.melritra.erp.common.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * @program: erp
 * @description: 每周用户参展商统计任务
 **/
@Component
@JobHandler("weekUserExhibitorStatisticsHandler")
public class WeekUserExhibitorStatisticsHandler extends IJobHandler {
    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;
    @Autowired
    private SmdmExhibitorContactLogService logService;
    @Autowired
    private SmerpExhibitorWeekUserStatisticsService statisticsService;

    @Override
    public ReturnT<String> execute(String params) throws Exception {
        // WeekData gives the week's first and last day and its windex; getStartTime and getEndTime
        // turn those days into the bounds shared by both lookups.
        WeekData week = DaysUtil.getWeekData(new Date());
        Date startTime = DaysUtil.getStartTime(week.getStime());
        Date endTime = DaysUtil.getEndTime(week.getEtime());
        List<SmdmExhibitorBaseinfo> baseInfoList = this.baseInfoService.findByTime(startTime, endTime);
        // Maps each user name to that user's weekly record, shared by the exhibitor loop and the
        // contact-log loop.
        Map<String, SmerpExhibitorWeekUserStatistics> recipientsMap = new HashMap<>();
        for (SmdmExhibitorBaseinfo baseinfo : baseInfoList) {
            // Users are keyed by creator name. A blank creator counts as "admin" here and in
            // the contact loop below.
            String key = baseinfo.getCreateBy();
            if (StringUtils.isBlank(key)) {
                key = "admin";
            }
            //判断当前map结果map中是否包含当前用户，不包含则添加
            SmerpExhibitorWeekUserStatistics exhibitionStatistics = recipientsMap.get(key);
            if (ObjectUtils.isEmpty(exhibitionStatistics)) {
                exhibitionStatistics = new SmerpExhibitorWeekUserStatistics();
                // The userId comes from the follow-up id of the first exhibitor seen for this
                // creator, and later exhibitors of the same creator leave it unchanged;
                // ObjectUtils.isEmpty is a null test here.
                exhibitionStatistics.setUserId(baseinfo.getFollowUpId());
                //没有设置跟进人，默认 管理员
                if (ObjectUtils.isEmpty(baseinfo.getFollowUpId()))
                    exhibitionStatistics.setUserId(1);
                exhibitionStatistics.setUserName(key);
                // weekTime takes the windex value and, with userName, selects the row to update;
                // startDay and endDay are stored as "yyyy-MM-dd" text.
                exhibitionStatistics.setWeekTime(week.getWindex());
                SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd");
                exhibitionStatistics.setStartDay(sformat.format(week.getStime()));
                exhibitionStatistics.setEndDay(sformat.format(week.getEtime()));
                recipientsMap.put(key, exhibitionStatistics);
            }
            // Each created exhibitor adds one, so a creator with three new exhibitors this week
            // ends with addedExhibitorCount 3.
            int addedExhibitorCount = NumberUtil.isEmpty(exhibitionStatistics.getAddedExhibitorCount());
            exhibitionStatistics.setAddedExhibitorCount(addedExhibitorCount + 1);
        }
        List<SmdmExhibitorContactLogExtend> contactLogExtendList = this.logService.findByTime(startTime, endTime);
        for (SmdmExhibitorContactLogExtend logExtend : contactLogExtendList) {
            // A contact log with a blank or null creator is folded into "admin".
            String key = logExtend.getCreateBy();
            if (StringUtils.isBlank(key)) {
                key = "admin";
            }
            //判断当前map结果map中是否包含当前用户，不包含则添加
            SmerpExhibitorWeekUserStatistics exhibitionStatistics = recipientsMap.get(key);
            if (ObjectUtils.isEmpty(exhibitionStatistics)) {
                // A user who only wrote contact logs gets a record here with no userId set and
                // with an added count this method never sets.
                exhibitionStatistics = new SmerpExhibitorWeekUserStatistics();
                exhibitionStatistics.setUserName(key);
                exhibitionStatistics.setWeekTime(week.getWindex());
                SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd");
                exhibitionStatistics.setStartDay(sformat.format(week.getStime()));
                exhibitionStatistics.setEndDay(sformat.format(week.getEtime()));
                recipientsMap.put(key, exhibitionStatistics);
            }
            int contactedExhibitorCount = NumberUtil.isEmpty(exhibitionStatistics.getContactedExhibitorCount());
            // For example, "admin" with three created exhibitors and two contact logs this week
            // ends as added 3 and contacted 2.
            exhibitionStatistics.setContactedExhibitorCount(contactedExhibitorCount + 1);
        }

        for (SmerpExhibitorWeekUserStatistics exhibitionStatistics : recipientsMap.values()) {
            // The total is the size of the list whose follow-up name equals this user name, found
            // with no time bounds passed, once per user.
            List<SmdmExhibitorBaseinfo> baseinfos = this.baseInfoService.findByFollowUpName(exhibitionStatistics.getUserName());
            exhibitionStatistics.setExhibitorCount(baseinfos.size());
            SmerpExhibitorWeekUserStatisticsExample example = new SmerpExhibitorWeekUserStatisticsExample();
            SmerpExhibitorWeekUserStatisticsExample.Criteria criteria = example.createCriteria();
            criteria.andUserNameEqualTo(exhibitionStatistics.getUserName());
            criteria.andWeekTimeEqualTo(exhibitionStatistics.getWeekTime());
            // The selective update writes only non-null fields to rows matching user name and week
            // index; zero updated rows means no row exists yet, so the record is inserted, and a
            // rerun in the same week replaces counts instead of adding rows.
            int count = this.statisticsService.updateByExampleSelective(exhibitionStatistics, example);
            if (count < 1) {
                this.statisticsService.insertSelective(exhibitionStatistics);
            }
        }
        // SUCCESS is returned once every record has been written; service exceptions propagate out
        // of execute instead.
        return SUCCESS;
    }
}
