/*
 * Counts, per exhibition name, the exhibitors added and the contact logs recorded within the
 * current day's bounds, adds the total number of exhibitors for that exhibition, and upserts one
 * row per exhibition keyed by name and today's date. Both queries feed one map keyed by exhibition
 * name, so an exhibition that only has contacts in the range still gets a row. The total is
 * queried separately per exhibition in the final loop, after both counting passes have finished.
 */
package com.melritra.erp.task;

import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;
import com.melritra.erp.common.utils.DaysUtil;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactLogExtend;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactLogService;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayStatisticsExample;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorDayStatisticsService;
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
 * @Description: 展商的每日统计 定时任务
 */
@Component
@JobHandler("dayExhibitorStatisticsHandler")
public class DayExhibitorStatisticsHandler extends IJobHandler {

    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;
    @Autowired
    private SmdmExhibitorContactLogService logService;
    @Autowired
    private SmerpExhibitorDayStatisticsService statisticsService;

    @Override
    public ReturnT<String> execute(String s) throws Exception {
        // Both bounds come from DaysUtil for the current date and are passed unchanged to both
        // time-range queries.
        Date startTime = DaysUtil.getStartTime(new Date());
        Date endTime = DaysUtil.getEndTime(new Date());
        /** 1.查询当前展会的展商的基本信息 **/
        List<SmdmExhibitorBaseinfo> baseInfoList = baseInfoService.findByTime(startTime, endTime);
        // Keyed by the exhibition name exactly as returned, so names that differ in any character
        // count as separate exhibitions.
        Map<String, SmerpExhibitorDayStatistics> recipientsMap = new HashMap<>();
        for (SmdmExhibitorBaseinfo baseinfo : baseInfoList) {
            String key = baseinfo.getExhibitionName();
            SmerpExhibitorDayStatistics exhibitionStatistics = recipientsMap.get(key);
            if (ObjectUtils.isEmpty(exhibitionStatistics)) {
                exhibitionStatistics = new SmerpExhibitorDayStatistics();
                exhibitionStatistics.setExhibitName(key);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                exhibitionStatistics.setDayTime(sdf.format(new Date()));
                recipientsMap.put(key, exhibitionStatistics);
            }
            // Each added exhibitor record adds one; for example, three records for one exhibition
            // give an added count of 3.
            int addedExhibitorCount = NumberUtil.isEmpty(exhibitionStatistics.getAddedExhibitorCount());
            exhibitionStatistics.setAddedExhibitorCount(addedExhibitorCount + 1);
        }
        /** 2.查询联系记录信息 **/
        List<SmdmExhibitorContactLogExtend> contactLogExtendList = logService.findByTime(startTime, endTime);
        for (SmdmExhibitorContactLogExtend logExtend : contactLogExtendList) {
            String key = logExtend.getExhibitionName();
            SmerpExhibitorDayStatistics exhibitionStatistics = recipientsMap.get(key);
            // An exhibition with contacts but no exhibitor added in the range is created here, and
            // its added count stays unset.
            if (ObjectUtils.isEmpty(exhibitionStatistics)) {
                exhibitionStatistics = new SmerpExhibitorDayStatistics();
                exhibitionStatistics.setExhibitName(key);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                exhibitionStatistics.setDayTime(sdf.format(new Date()));
                recipientsMap.put(key, exhibitionStatistics);
            }
            // Each contact log adds one, so two logs for the same exhibitor count twice.
            int contactedExhibitorCount = NumberUtil.isEmpty(exhibitionStatistics.getContactedExhibitorCount());
            exhibitionStatistics.setContactedExhibitorCount(contactedExhibitorCount + 1);
        }
        /** 3.查询当前所有展商信息 **/
        for (SmerpExhibitorDayStatistics exhibitionStatistics : recipientsMap.values()) {
            // The total is the size of the list matching this exhibition name, with the other two
            // filters passed as null, and it is not limited to the day's range.
            List<SmdmExhibitorBaseinfo> baseinfos = baseInfoService.findListByExihibitName(null, exhibitionStatistics.getExhibitName(), null);
            exhibitionStatistics.setExhibitorCount(baseinfos.size());
            SmerpExhibitorDayStatisticsExample example = new SmerpExhibitorDayStatisticsExample();
            SmerpExhibitorDayStatisticsExample.Criteria criteria = example.createCriteria();
            criteria.andExhibitNameEqualTo(exhibitionStatistics.getExhibitName());
            criteria.andDayTimeEqualTo(exhibitionStatistics.getDayTime());
            // The update matches on name and day first, and an insert happens only if no row
            // changed, which keeps one row per exhibition per day across repeated runs.
            int count = statisticsService.updateByExampleSelective(exhibitionStatistics, example);
            if (count < 1) {
                statisticsService.insertSelective(exhibitionStatistics);
            }
        }
        return SUCCESS;
    }
}
