/*
 * Builds this month's exhibitor statistics per exhibition name. It counts the exhibitors added
 * this month and the contact-log rows this month, then writes one row per exhibition and month.
 * Both counting passes share one map keyed by exhibition name, so an exhibition that appears in
 * either source gets exactly one entry. The final pass adds the exhibition's total exhibitor count
 * and the year, then updates the row that matches the name and month, inserting one when nothing
 * matched.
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
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthStatisticsExample;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorMonthStatisticsService;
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
 * @Description: 展商月度统计
 */
@Component
@JobHandler("monthExhibitorStatisticsHandler")
public class MonthExhibitorStatisticsHandler extends IJobHandler {
    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;
    @Autowired
    private SmdmExhibitorContactLogService logService;
    @Autowired
    private SmerpExhibitorMonthStatisticsService statisticsService;

    @Override
    public ReturnT<String> execute(String s) throws Exception {
        // Start and end of the current month, taken from the clock at run time. Both time-range
        // queries use this range.
        Date startTime = DaysUtil.getMonthBegin(new Date());
        Date endTime = DaysUtil.getMonthEnd(new Date());

        //获取当月新增展商的相关展会
        List<SmdmExhibitorBaseinfo> baseInfoList = baseInfoService.findByTime(startTime, endTime);
        // Keyed by exhibition name. Records with the same name share one statistics object, and a
        // HashMap also accepts a null name as a key.
        Map<String, SmerpExhibitorMonthStatistics> recipientsMap = new HashMap<>();

        for (SmdmExhibitorBaseinfo baseinfo : baseInfoList) {
            String key = baseinfo.getExhibitionName();
            SmerpExhibitorMonthStatistics  exhibitionStatistics = recipientsMap.get(key);
            //判断集合中是否已存在相同的展会
            if (ObjectUtils.isEmpty(exhibitionStatistics)) {
                exhibitionStatistics = new SmerpExhibitorMonthStatistics();
                //如果不存在则对该实体对象设置设置更多属性
                exhibitionStatistics.setExhibitName(key);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                exhibitionStatistics.setMonthTime(sdf.format(new Date()));
                //存入集合
                recipientsMap.put(key, exhibitionStatistics);
		    }
            //对该实体对象的具体属性进行设置
            int addedExhibitorCount = NumberUtil.isEmpty(exhibitionStatistics.getAddedExhibitorCount());
            // Adds one to the added count for each returned base-info row, starting from what
            // NumberUtil.isEmpty returns for the current value. Three new exhibitors for the same
            // exhibition give 3.
            exhibitionStatistics.setAddedExhibitorCount(addedExhibitorCount + 1);
        }

        //获取当月有联系的展商，所参加的展会
        List<SmdmExhibitorContactLogExtend> contactLogExtendList = logService.findByTime(startTime, endTime);

        // Each returned contact-log row adds one to its exhibition's contacted count. An
        // exhibition that has only contacts gets its own entry, and its added count is never set.
        for (SmdmExhibitorContactLogExtend logExtend : contactLogExtendList) {
            String key = logExtend.getExhibitionName();
            SmerpExhibitorMonthStatistics  exhibitionStatistics = recipientsMap.get(key);
            //判断集合中是否已存在相同的展会
            if (ObjectUtils.isEmpty(exhibitionStatistics)) {
                exhibitionStatistics = new SmerpExhibitorMonthStatistics();
                //如果不存在则对该实体对象设置设置更多属性
                exhibitionStatistics.setExhibitName(key);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                exhibitionStatistics.setMonthTime(sdf.format(new Date()));
                //存入集合
                recipientsMap.put(key, exhibitionStatistics);
            }
            //对该实体对象的具体属性进行设置
            int contactedExhibitorCount = NumberUtil.isEmpty(exhibitionStatistics.getContactedExhibitorCount());
            exhibitionStatistics.setContactedExhibitorCount(contactedExhibitorCount + 1);
        }

        // Runs once per distinct exhibition name collected by the two passes above.
        for (SmerpExhibitorMonthStatistics exhibitionStatistics : recipientsMap.values()) {
            //相关展会参加展会的所有展商数量
            List<SmdmExhibitorBaseinfo>  baseinfos = baseInfoService.findListByExihibitName(null, exhibitionStatistics.getExhibitName(),null);
            exhibitionStatistics.setExhibitorCount(baseinfos.size());
            exhibitionStatistics.setYearTime(DateUtil.toDateYear(new Date()));
            //新增或更新
            SmerpExhibitorMonthStatisticsExample example = new SmerpExhibitorMonthStatisticsExample();
            SmerpExhibitorMonthStatisticsExample.Criteria criteria = example.createCriteria();
            criteria.andExhibitNameEqualTo(exhibitionStatistics.getExhibitName());
            criteria.andMonthTimeEqualTo(exhibitionStatistics.getMonthTime());
            // Inserts only when the update changed no row, so each exhibition has at most one row
            // per month through this job.
            int count = statisticsService.updateByExampleSelective(exhibitionStatistics, example);
            if (count < 1) {
                statisticsService.insertSelective(exhibitionStatistics);
            }
        }
        return SUCCESS;
    }
}
