/*
 * Builds per-exhibition statistics for the current week and saves one row per exhibition name and
 * week. Exhibitors created inside the week window are counted as added, and contact logs in the
 * same window are counted as contacted, both grouped by exhibition name in one shared map. Each
 * record then gets the total number of exhibitors listed under that exhibition. It is written by
 * updating the row with the same exhibition name and week index, with an insert only when no row
 * was updated.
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
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekStatisticsExample;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorWeekStatisticsService;
import com.melritra.erp.common.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * @program: erp
 * @description: 每周展商统计
 **/
@Component
@JobHandler("weekExhibitorStatisticsHandler")
public class WeekExhibitorStatisticsHandler extends IJobHandler {
    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;
    @Autowired
    private SmdmExhibitorContactLogService logService;
    @Autowired
    private SmerpExhibitorWeekStatisticsService statisticsService;

    @Override
    public ReturnT<String> execute(String params) throws Exception {
        // WeekData from DaysUtil supplies the week's first and last day and its windex;
        // getStartTime and getEndTime turn those days into the bounds used for both lookups.
        WeekData week = DaysUtil.getWeekData(new Date());
        Date startTime = DaysUtil.getStartTime(week.getStime());
        Date endTime = DaysUtil.getEndTime(week.getEtime());
        List<SmdmExhibitorBaseinfo> baseInfoList = this.baseInfoService.findByTime(startTime, endTime);
        // Maps each exhibition name to that exhibition's record for this run.
        Map<String, SmerpExhibitorWeekStatistics> recipientsMap = new HashMap<>();
        for (SmdmExhibitorBaseinfo baseinfo : baseInfoList) {
            // Unlike the user tasks, the key has no default, so records are grouped by the exact
            // exhibition name string on each exhibitor.
            String key = baseinfo.getExhibitionName();
            SmerpExhibitorWeekStatistics exhibitionStatistics = recipientsMap.get(key);
            if (ObjectUtils.isEmpty(exhibitionStatistics)) {
                exhibitionStatistics = new SmerpExhibitorWeekStatistics();
                exhibitionStatistics.setExhibitName(key);
                // weekTime holds the windex value and, together with exhibitName, selects the row
                // to update; startDay and endDay are stored as "yyyy-MM-dd" text.
                exhibitionStatistics.setWeekTime(week.getWindex());
                SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd");
                exhibitionStatistics.setStartDay(sformat.format(week.getStime()));
                exhibitionStatistics.setEndDay(sformat.format(week.getEtime()));
                recipientsMap.put(key, exhibitionStatistics);
            }
            // Each created exhibitor adds one, so four new exhibitors under one exhibition this
            // week give addedExhibitorCount 4.
            int addedExhibitorCount = NumberUtil.isEmpty(exhibitionStatistics.getAddedExhibitorCount());
            exhibitionStatistics.setAddedExhibitorCount(addedExhibitorCount + 1);
        }
        List<SmdmExhibitorContactLogExtend> contactLogExtendList = this.logService.findByTime(startTime, endTime);
        for (SmdmExhibitorContactLogExtend logExtend : contactLogExtendList) {
            // Contact logs are matched to records by the exhibition name carried on the log.
            String key = logExtend.getExhibitionName();
            SmerpExhibitorWeekStatistics exhibitionStatistics = recipientsMap.get(key);
            // An exhibition that has contact logs but no new exhibitors this week gets its record
            // here, and its added count is never set by this method.
            if (ObjectUtils.isEmpty(exhibitionStatistics)) {
                exhibitionStatistics = new SmerpExhibitorWeekStatistics();
                exhibitionStatistics.setExhibitName(key);
                exhibitionStatistics.setWeekTime(week.getWindex());
                SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd");
                exhibitionStatistics.setStartDay(sformat.format(week.getStime()));
                exhibitionStatistics.setEndDay(sformat.format(week.getEtime()));
                recipientsMap.put(key, exhibitionStatistics);
            }
            int contactedExhibitorCount = NumberUtil.isEmpty(exhibitionStatistics.getContactedExhibitorCount());
            // For example, an exhibition with four new exhibitors and two contact logs this week
            // ends as added 4 and contacted 2.
            exhibitionStatistics.setContactedExhibitorCount(contactedExhibitorCount + 1);
        }
        for (SmerpExhibitorWeekStatistics exhibitionStatistics : recipientsMap.values()) {
            // The total is the size of the list found by exhibition name alone, with the other two
            // arguments passed as null, and it is queried once per record.
            List<SmdmExhibitorBaseinfo> baseinfos = this.baseInfoService.findListByExihibitName(null, exhibitionStatistics.getExhibitName(), null);
            exhibitionStatistics.setExhibitorCount(baseinfos.size());
            SmerpExhibitorWeekStatisticsExample example = new SmerpExhibitorWeekStatisticsExample();
            SmerpExhibitorWeekStatisticsExample.Criteria criteria = example.createCriteria();
            criteria.andExhibitNameEqualTo(exhibitionStatistics.getExhibitName());
            criteria.andWeekTimeEqualTo(exhibitionStatistics.getWeekTime());
            // The selective update writes the non-null fields to rows matching name and week
            // index; zero updated rows leads to the insert, so a rerun in the same week replaces
            // counts instead of adding rows.
            int count = this.statisticsService.updateByExampleSelective(exhibitionStatistics, example);
            if (count < 1) {
                this.statisticsService.insertSelective(exhibitionStatistics);
            }
        }
        // SUCCESS is returned once all records are written; service exceptions propagate out of
        // execute instead.
        return SUCCESS;
    }
}
