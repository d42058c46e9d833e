/*
 * For each top-level project in the day-statistics project list, totals the booth sales of that
 * project and its child projects, split into agent sales and self sales, and writes one statistics
 * row per project for the current month. The project list is also where the children come from, so
 * a child is counted only if its parent is in that same list. execute builds the totals and calls
 * saveBoothMonthProjectStatistics once per parent. The save step adds the summed targets and tries
 * an update keyed on project id and "yyyy-MM" month before any insert, so later runs in the same
 * month update that month's row instead of adding another.
 */
package com.melritra.erp.task;

import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTarget;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTargetService;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectOperateStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectOperateStatisticsExample;
import com.melritra.erp.statistics.booth.service.SmerpBoothMonthProjectOperateStatisticsService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 销售金额统计表
 */
@Component
@JobHandler("monthBoothSalesProjectOperateStatisticsHandler")
public class MonthBoothSalesProjectOperateStatisticsHandler extends IJobHandler {
    
    /**
     * Source of the project list that drives the loop; parents and children are both taken from
     * this one list.
     */
    @Autowired
    private SmerpProjectBoothService projectBoothService;

    @Autowired
    private SmerpBoothSaleService boothSaleService;

    @Autowired
    private SmerpBoothMonthProjectOperateStatisticsService boothMonthProjectOperateStatisticsService;

    @Autowired
    private SmerpProjectBoothTargetService projectBoothTargetService;

    /**
     * Returns SUCCESS whenever no exception is thrown, including when there are no projects;
     * service exceptions propagate to the job framework.
     */
    @Override
    public ReturnT<String> execute(String param) throws Exception {

        List<SmerpProjectBooth> projectBooths = projectBoothService.findDayStatisticsProject();
        // A null or empty list writes nothing.
        if(CollectionUtils.isEmpty(projectBooths)) {
            return SUCCESS;
        }
        Iterator<SmerpProjectBooth> iterator = projectBooths.iterator();
        while(iterator.hasNext()) {
            SmerpProjectBooth projectBooth = iterator.next();
            Integer projectId = projectBooth.getId();
            //子项目忽略
            if(projectBooth.getParentId() != null) {
                // Child projects get no row of their own; their sales are included in their
                // parent's totals below.
                continue;
            }
            // Collects the ids of list entries whose parentId equals this project's id, and
            // Objects.equals also accepts a null parentId. With P1 (no parent) and C2 and C3
            // (parent 1), this gives [2, 3], and the next line adds the parent to make [2, 3, 1].
            List<Integer> projectIds = projectBooths.stream().filter(item -> Objects.equals(item.getParentId(), projectId)).map(v -> v.getId()).collect(Collectors.toList());
            projectIds.add(projectId);
            // Sales for the parent and all its children come from a single query, filtered by the
            // value of SaleStatus.WAIT_PAYMENT. A null result becomes an empty list, so a project
            // with no sales still gets a row of zeros.
            List<SmerpBoothSale> boothSales =  boothSaleService.findDayStatisticsByProjects(projectIds, ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue());
            if(CollectionUtils.isEmpty(boothSales)) {
                boothSales = new ArrayList<SmerpBoothSale>();
            }
            double agentBoothArea = 0.0f, selfBoothArea = 0.0f;
            long agentPaybleAmount = 0,agentActualAmount = 0,agentUnpaidAmount = 0;
            long selfPaybleAmount = 0,selfActualAmount = 0,selfUnpaidAmount = 0;
            Iterator<SmerpBoothSale> iteratorSales = boothSales.iterator();
            while(iteratorSales.hasNext()) {
                SmerpBoothSale sale = iteratorSales.next();
                // A non-null agentId puts the sale in the agent totals and a null one in the self
                // totals. The payable total adds actualAmount and the actual total adds
                // paidAmount. A sale with agentId 5, actualAmount 1000, paidAmount 400 and
                // unpaidAmount 600 adds 1000, 400 and 600 to the three agent amounts.
                if(sale.getAgentId() != null) {
                    agentBoothArea += sale.getBoothArea();
                    agentPaybleAmount += sale.getActualAmount();
                    agentActualAmount += sale.getPaidAmount();
                    agentUnpaidAmount += sale.getUnpaidAmount();
                } else {
                    selfBoothArea += sale.getBoothArea();
                    selfPaybleAmount += sale.getActualAmount();
                    selfActualAmount += sale.getPaidAmount();
                    selfUnpaidAmount += sale.getUnpaidAmount();
                }
            }
            
            // Called once for each parent project, after all of its sales have been summed.
            this.saveBoothMonthProjectStatistics(projectBooth,agentBoothArea,agentPaybleAmount,agentActualAmount,agentUnpaidAmount,selfBoothArea,selfPaybleAmount,selfActualAmount,selfUnpaidAmount);

        }

        return SUCCESS;
    }

    /**
     * Builds the monthly record from the totals and project fields, then updates or inserts it.
     */
    private void saveBoothMonthProjectStatistics(SmerpProjectBooth projectBooth,double agentBoothArea,long agentPaybleAmount,long agentActualAmount,long agentUnpaidAmount,double selfBoothArea,
                                                 long selfPaybleAmount,long selfActualAmount,long selfUnpaidAmount) {

        SmerpBoothMonthProjectOperateStatistics boothMonthProjectOperateStatistics = new SmerpBoothMonthProjectOperateStatistics();
        boothMonthProjectOperateStatistics.setAgentPayableAmount(agentPaybleAmount);
        boothMonthProjectOperateStatistics.setAgentActualAmount(agentActualAmount);
        boothMonthProjectOperateStatistics.setAgentBoothArea(agentBoothArea);
        boothMonthProjectOperateStatistics.setAgentUnpaidAmount(agentUnpaidAmount);

        boothMonthProjectOperateStatistics.setSelfPayableAmount(selfPaybleAmount);
        boothMonthProjectOperateStatistics.setSelfActualAmount(selfActualAmount);
        boothMonthProjectOperateStatistics.setSelfBoothArea(selfBoothArea);
        boothMonthProjectOperateStatistics.setSelfUnpaidAmount(selfUnpaidAmount);

        boothMonthProjectOperateStatistics.setExhibitId(projectBooth.getExhibitId());
        boothMonthProjectOperateStatistics.setExhibitName(projectBooth.getExhibitName());
        boothMonthProjectOperateStatistics.setProjectId(projectBooth.getId());
        boothMonthProjectOperateStatistics.setLastUpdateTime(new Date());

        // The month key comes from the clock when the job runs, not from any sale date, so a run
        // early in a month writes to that new month's row.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        boothMonthProjectOperateStatistics.setMonthTime(sdf.format(new Date()));

        // Matches an existing row by project id and month, the same two values the record carries.
        SmerpBoothMonthProjectOperateStatisticsExample example = new SmerpBoothMonthProjectOperateStatisticsExample();
        SmerpBoothMonthProjectOperateStatisticsExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo(projectBooth.getId());
        criteria.andMonthTimeEqualTo(boothMonthProjectOperateStatistics.getMonthTime());
        
        // Targets are looked up by the parent's id only. Two targets with area 50 and 30 and money
        // 1000 and 2000 give targetArea 80 and targetAmount 3000.
        List<SmerpProjectBoothTarget> targets = projectBoothTargetService.findTargetsByProjectId(projectBooth.getId());
        double targetArea = 0.0f;
        long targetAmount = 0;
        for(SmerpProjectBoothTarget target : targets) {
            targetArea += target.getArea();
            targetAmount += target.getMoney();
        }
        boothMonthProjectOperateStatistics.setTargetArea(targetArea);
        boothMonthProjectOperateStatistics.setTargetAmount(targetAmount);
        
        // Inserts only when the update matched no row, so each project has at most one row per
        // month through this path.
        int count = boothMonthProjectOperateStatisticsService.updateByExampleSelective(boothMonthProjectOperateStatistics, example);
        if(count < 1) {
            boothMonthProjectOperateStatisticsService.insertSelective(boothMonthProjectOperateStatistics);
        }
    }
}
