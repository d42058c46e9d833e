/*
 * Counts, per creating user, the exhibitors added and the contact logs recorded within the current
 * day's bounds, sets each user's total of followed exhibitors, and upserts one row per user keyed
 * by user name and today's date. Records with a blank creator are grouped under "admin". Both
 * passes share one map keyed by that name, and the total is looked up per user only after both
 * passes finish.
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
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayUserStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayUserStatisticsExample;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorDayUserStatisticsService;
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

@Component
@JobHandler("dayUserExhibitorStatisticsHandler")
public class DayUserExhibitorStatisticsHandler extends IJobHandler {

    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;
    @Autowired
    private SmdmExhibitorContactLogService logService;
    @Autowired
    private SmerpExhibitorDayUserStatisticsService statisticsService;

    @Override
    public ReturnT<String> execute(String s) throws Exception {
        Date startTime = DaysUtil.getStartTime(new Date());
        Date endTime = DaysUtil.getEndTime(new Date());
        /** 1.查询当前展会的展商的基本信息 **/
        List<SmdmExhibitorBaseinfo> baseInfoList = baseInfoService.findByTime(startTime, endTime);
        Map<String, SmerpExhibitorDayUserStatistics> recipientsMap = new HashMap<>();
        for (SmdmExhibitorBaseinfo baseinfo : baseInfoList) {
            // Grouping is by the creator's name, not by an id.
            String key = baseinfo.getCreateBy();
            if (StringUtils.isBlank(key)) {
                key = "admin";
            }
            SmerpExhibitorDayUserStatistics exhibitionStatistics = recipientsMap.get(key);
            if (ObjectUtils.isEmpty(exhibitionStatistics)) {
                exhibitionStatistics = new SmerpExhibitorDayUserStatistics();
                // The user id comes from the follow-up id of the first record seen for this
                // creator, or 1 when that record has none; later records of the same creator do
                // not change it.
                exhibitionStatistics.setUserId(baseinfo.getFollowUpId());
                if (ObjectUtils.isEmpty(baseinfo.getFollowUpId())) {
                    exhibitionStatistics.setUserId(1);
                }
                exhibitionStatistics.setUserName(key);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                exhibitionStatistics.setDayTime(sdf.format(new Date()));
                recipientsMap.put(key, exhibitionStatistics);
            }
            // Each added exhibitor record adds one to its creator's added count.
            int addedExhibitorCount = NumberUtil.isEmpty(exhibitionStatistics.getAddedExhibitorCount());
            exhibitionStatistics.setAddedExhibitorCount(addedExhibitorCount + 1);
        }
        /** 2.查询联系记录信息 **/
        List<SmdmExhibitorContactLogExtend> contactLogExtendList = logService.findByTime(startTime, endTime);
        for (SmdmExhibitorContactLogExtend logExtend : contactLogExtendList) {
            // A blank creator counts as "admin" here too, as in the creation loop.
            String key = logExtend.getCreateBy();
            if (StringUtils.isBlank(key)) {
                key = "admin";
            }
            SmerpExhibitorDayUserStatistics exhibitionStatistics = recipientsMap.get(key);
            // A user who only logged contacts gets a row with no user id set, unlike rows created
            // in the first loop.
            if (ObjectUtils.isEmpty(exhibitionStatistics)) {
                exhibitionStatistics = new SmerpExhibitorDayUserStatistics();
                exhibitionStatistics.setUserName(key);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                exhibitionStatistics.setDayTime(sdf.format(new Date()));
                recipientsMap.put(key, exhibitionStatistics);
            }
            int contactedExhibitorCount = NumberUtil.isEmpty(exhibitionStatistics.getContactedExhibitorCount());
            // Each contact log adds one, whichever exhibitor it concerns.
            exhibitionStatistics.setContactedExhibitorCount(contactedExhibitorCount + 1);
        }
        /** 3.查询当前所有展商信息 **/
        for (SmerpExhibitorDayUserStatistics exhibitionStatistics : recipientsMap.values()) {
            // The total counts exhibitors whose follow-up name equals this row's user name,
            // including the "admin" fallback name, and it is not limited to the day's range.
            List<SmdmExhibitorBaseinfo> baseinfos = baseInfoService.findByFollowUpName(exhibitionStatistics.getUserName());
            exhibitionStatistics.setExhibitorCount(baseinfos.size());
            SmerpExhibitorDayUserStatisticsExample example = new SmerpExhibitorDayUserStatisticsExample();
            SmerpExhibitorDayUserStatisticsExample.Criteria criteria = example.createCriteria();
            // The stored row is found by user name and day, the same name used as the map key, so
            // rerunning the job on the same day overwrites that user's row.
            criteria.andUserNameEqualTo(exhibitionStatistics.getUserName());
            criteria.andDayTimeEqualTo(exhibitionStatistics.getDayTime());
            int count = statisticsService.updateByExampleSelective(exhibitionStatistics, example);
            // Insert only when no row for this user and day existed.
            if (count < 1) {
                statisticsService.insertSelective(exhibitionStatistics);
            }
        }
        return SUCCESS;
    }
}
