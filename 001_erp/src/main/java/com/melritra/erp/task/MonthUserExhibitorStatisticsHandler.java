/*
 * Builds per-user exhibitor statistics for the current calendar month and saves one row per user
 * and month. Exhibitors created this month are grouped by creator name and counted as added. This
 * month's contact logs are then grouped by the same name into the same map and counted as
 * contacted. A final pass sets each user's total exhibitor count and year, then updates the row
 * for that user name and month, inserting only when no row matched, so a rerun within the month
 * replaces counts instead of adding rows.
 */
package com.melritra.erp.task;

import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.utils.DaysUtil;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactLogExtend;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactLogService;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthUserStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthUserStatisticsExample;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorMonthUserStatisticsService;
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
 * @description: 每月用户参展商统计任务
 **/
@Component
@JobHandler("monthUserExhibitorStatisticsHandler")
public class MonthUserExhibitorStatisticsHandler extends IJobHandler {
    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;
    @Autowired
    private SmdmExhibitorContactLogService logService;
    @Autowired
    private SmerpExhibitorMonthUserStatisticsService statisticsService;

    @Override
    public ReturnT<String> execute(String param) throws Exception {
        // The query window runs from DaysUtil's month begin to month end for the date the job
        // runs, and both the exhibitor and contact-log lookups use it.
        Date startTime = DaysUtil.getMonthBegin(new Date());
        Date endTime = DaysUtil.getMonthEnd(new Date());
        List<SmdmExhibitorBaseinfo> baseInfoList = this.baseInfoService.findByTime(startTime, endTime);
        // Keyed by the creator name after blank names are folded into "admin"; each value gathers
        // one user's added and contacted counts for this run.
        Map<String, SmerpExhibitorMonthUserStatistics> recipientsMap = new HashMap<>();
        for (SmdmExhibitorBaseinfo baseinfo : baseInfoList) {
            String key = baseinfo.getCreateBy();//参展商创建人
            // Null, empty and whitespace-only creators all land in the single "admin" entry.
            if (StringUtils.isBlank(key)) {
                key = "admin";
            }
            SmerpExhibitorMonthUserStatistics exhibitionStatistics = recipientsMap.get(key);
            if (ObjectUtils.isEmpty(exhibitionStatistics)) {
                exhibitionStatistics = new SmerpExhibitorMonthUserStatistics();
                // The userId comes from the follow-up id of the first exhibitor seen for this
                // creator, and later exhibitors of the same creator do not change it;
                // ObjectUtils.isEmpty acts as a null test on this id.
                exhibitionStatistics.setUserId(baseinfo.getFollowUpId());
                if (ObjectUtils.isEmpty(baseinfo.getFollowUpId())) {
                    exhibitionStatistics.setUserId(1);
                }
                exhibitionStatistics.setUserName(key);
                // monthTime is the current date as a four-digit year, a dash and a two-digit
                // month, and together with the user name it picks the row to update below.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                exhibitionStatistics.setMonthTime(sdf.format(new Date()));
                recipientsMap.put(key, exhibitionStatistics);
            }
            // Each created exhibitor adds one, so a creator with three new exhibitors this month
            // ends with addedExhibitorCount 3.
            int addedExhibitorCount = NumberUtil.isEmpty(exhibitionStatistics.getAddedExhibitorCount());
            exhibitionStatistics.setAddedExhibitorCount(addedExhibitorCount + 1);
        }
        List<SmdmExhibitorContactLogExtend> contactLogExtendList = this.logService.findByTime(startTime, endTime);
        for (SmdmExhibitorContactLogExtend logExtend : contactLogExtendList) {
            // As in the creation loop, a blank creator is mapped to "admin".
            String key = logExtend.getCreateBy();
            if (StringUtils.isBlank(key)) {
                key = "admin";
            }
            SmerpExhibitorMonthUserStatistics exhibitionStatistics = recipientsMap.get(key);
            // A user who only wrote contact logs gets an entry here with no userId set and with an
            // added count this method never sets.
            if (ObjectUtils.isEmpty(exhibitionStatistics)) {
                exhibitionStatistics = new SmerpExhibitorMonthUserStatistics();
                exhibitionStatistics.setUserName(key);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                exhibitionStatistics.setMonthTime(sdf.format(new Date()));
                recipientsMap.put(key, exhibitionStatistics);
            }
            int contactedExhibitorCount = NumberUtil.isEmpty(exhibitionStatistics.getContactedExhibitorCount());
            // For example, "admin" with three created exhibitors and two contact logs ends as
            // added 3 and contacted 2.
            exhibitionStatistics.setContactedExhibitorCount(contactedExhibitorCount + 1);
        }
        for (SmerpExhibitorMonthUserStatistics exhibitionStatistics : recipientsMap.values()) {
            // The total is the size of the list for this user name, found with no time bounds
            // passed, and it is queried once per user.
            List<SmdmExhibitorBaseinfo> baseinfos = this.baseInfoService.findByFollowUpName(exhibitionStatistics.getUserName());
            exhibitionStatistics.setExhibitorCount(baseinfos.size());
            exhibitionStatistics.setYearTime(DateUtil.toDateYear(new Date()));
            SmerpExhibitorMonthUserStatisticsExample example = new SmerpExhibitorMonthUserStatisticsExample();
            SmerpExhibitorMonthUserStatisticsExample.Criteria criteria = example.createCriteria();
            criteria.andUserNameEqualTo(exhibitionStatistics.getUserName());
            criteria.andMonthTimeEqualTo(exhibitionStatistics.getMonthTime());
            // The selective update writes only the record's non-null fields to rows matching the
            // user name and month; a result of zero means no such row exists yet, so the record is
            // inserted instead.
            int count = this.statisticsService.updateByExampleSelective(exhibitionStatistics, example);
            if (count < 1) {
                this.statisticsService.insertSelective(exhibitionStatistics);
            }
        }
        // SUCCESS is returned once every record has been written; any exception from the services
        // leaves execute before this point.
        return SUCCESS;
    }
}
