/*
 * For each top-level project in the day-statistics project list, sums the booth sales of that
 * project and its child projects into payable, paid and area totals, and sorts the sales into
 * paid-in-full, down-payment and unpaid groups. Children come from the same list, so only children
 * listed alongside their parent are counted. execute does the summing and calls
 * saveBoothMonthProjectStatistics once per parent. The save step derives the unpaid count, adds
 * the summed targets, and updates the row for that project and current "yyyy-MM" month, inserting
 * one only when no row matched.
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
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectStatisticsExample;
import com.melritra.erp.statistics.booth.service.SmerpBoothMonthProjectStatisticsService;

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
 * 展位销售月度统计
 */
@Component
@JobHandler("monthBoothSalesProjectStatisticsHandler")
public class MonthBoothSalesProjectStatisticsHandler extends IJobHandler {
    
    @Autowired
    private SmerpProjectBoothService projectBoothService;

    @Autowired
    private SmerpBoothSaleService boothSaleService;

    @Autowired
    private SmerpBoothMonthProjectStatisticsService boothMonthProjectStatisticsService;
    
    @Autowired
    private SmerpProjectBoothTargetService projectBoothTargetService;

    /**
     * Returns SUCCESS when it finishes, including when there are no projects; exceptions from the
     * services propagate.
     */
    @Override
    public ReturnT<String> execute(String param) throws Exception {

        List<SmerpProjectBooth> projectBooths = projectBoothService.findDayStatisticsProject();
        if(CollectionUtils.isEmpty(projectBooths)) {
            return SUCCESS;
        }
        Iterator<SmerpProjectBooth> iterator = projectBooths.iterator();
        while(iterator.hasNext()) {
            SmerpProjectBooth projectBooth = iterator.next();
            Integer projectId = projectBooth.getId();
            //子项目忽略
            if(projectBooth.getParentId() != null) {
                // Child projects are skipped here because their sales are counted under their
                // parent.
                continue;
            }
            // Finds the ids of list entries whose parentId equals this project's id, then the next
            // line adds the parent. P1 with children C2 and C3 gives [2, 3, 1].
            List<Integer> projectIds = projectBooths.stream().filter(item -> Objects.equals(item.getParentId(), projectId)).map(v -> v.getId()).collect(Collectors.toList());
            projectIds.add(projectId);
            // One query covers the parent and its children, filtered by the value of
            // SaleStatus.WAIT_PAYMENT. A null result becomes an empty list, so the row is still
            // written with zero totals and counts.
            List<SmerpBoothSale> boothSales =  boothSaleService.findDayStatisticsByProjects(projectIds, ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue());
            if(CollectionUtils.isEmpty(boothSales)) {
                boothSales = new ArrayList<SmerpBoothSale>();
            }
            long payableAmount = 0,actualAmount = 0;
            double boothArea = 0.0f, boothGiveArea = 0.0f;
            // The exhibitor count is the number of sale records returned, one per sale row.
            int exhibitorCount = boothSales.size();
            int downPaymentExhibitorCount = 0,paymentAllExhibitorCount = 0;
            Iterator<SmerpBoothSale> iteratorSales = boothSales.iterator();
            while(iteratorSales.hasNext()) {
                SmerpBoothSale boothSale = iteratorSales.next();
                // Payable sums actualAmount and actual sums paidAmount; area and given area are
                // summed separately.
                payableAmount += boothSale.getActualAmount();
                actualAmount += boothSale.getPaidAmount();
                boothArea += boothSale.getBoothArea();
                boothGiveArea += boothSale.getBoothGiveArea();
                // A sale counts as paid in full when paidAmount equals actualAmount, which
                // includes a sale where both are zero. Otherwise it counts as a down payment if
                // anything has been paid. A sale that fits neither group is counted as unpaid
                // later, by subtraction.
                if(Objects.equals(boothSale.getPaidAmount(), boothSale.getActualAmount())){
                    paymentAllExhibitorCount++;
                }else if(boothSale.getPaidAmount() > 0) {
                    downPaymentExhibitorCount++;
                }
            }

            // Called once per parent project with the finished totals and counts.
            this.saveBoothMonthProjectStatistics(projectBooth,payableAmount,actualAmount,boothArea,boothGiveArea,exhibitorCount,downPaymentExhibitorCount,paymentAllExhibitorCount);


        }

        return SUCCESS;
    }

    /**
     * 保存展位统计数据
     */
    private void saveBoothMonthProjectStatistics(SmerpProjectBooth projectBooth,long payableAmount,long actualAmount,double boothArea,double boothGiveArea, int exhibitorCount,int downPaymentExhibitorCount,int paymentAllExhibitorCount) {

        SmerpBoothMonthProjectStatistics boothMonthProjectStatistics = new SmerpBoothMonthProjectStatistics();
        boothMonthProjectStatistics.setPayableAmount(payableAmount);
        boothMonthProjectStatistics.setActualAmount(actualAmount);
        boothMonthProjectStatistics.setExhibitorCount(exhibitorCount);
        // Unpaid is whatever remains after the two paid groups. Sales of (1000 due, 1000 paid),
        // (1000, 300) and (1000, 0) give paid-in-full 1, down payment 1 and unpaid 3 - 1 - 1 = 1.
        boothMonthProjectStatistics.setUnpaidExhibitorCount(exhibitorCount - downPaymentExhibitorCount - paymentAllExhibitorCount);
        boothMonthProjectStatistics.setDownPaymentExhibitorCount(downPaymentExhibitorCount);
        boothMonthProjectStatistics.setPaymentAllExhibitorCount(paymentAllExhibitorCount);
        boothMonthProjectStatistics.setBoothArea(boothArea);
        boothMonthProjectStatistics.setBoothGiveArea(boothGiveArea);
        boothMonthProjectStatistics.setExhibitId(projectBooth.getExhibitId());
        boothMonthProjectStatistics.setExhibitName(projectBooth.getExhibitName());
        boothMonthProjectStatistics.setProjectId(projectBooth.getId());
        boothMonthProjectStatistics.setLastUpdateTime(new Date());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // The month key comes from the run time, not from sale dates.
        boothMonthProjectStatistics.setMonthTime(sdf.format(new Date()));

        // Matches the existing row for this project and month.
        SmerpBoothMonthProjectStatisticsExample example = new SmerpBoothMonthProjectStatisticsExample();
        SmerpBoothMonthProjectStatisticsExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo(projectBooth.getId());
        criteria.andMonthTimeEqualTo(boothMonthProjectStatistics.getMonthTime());
        // Targets are summed for the parent's id only. Targets with area 50 and 30 and money 1000
        // and 2000 give 80 and 3000.
        List<SmerpProjectBoothTarget> targets = projectBoothTargetService.findTargetsByProjectId(projectBooth.getId());
        double targetArea = 0.0f;
        long targetAmount = 0;
        for(SmerpProjectBoothTarget target : targets) {
            targetArea += target.getArea();
            targetAmount += target.getMoney();
        }
        boothMonthProjectStatistics.setTargetArea(targetArea);
        boothMonthProjectStatistics.setTargetAmount(targetAmount);
        // Inserts only when no existing row for this project and month was updated.
        int count = boothMonthProjectStatisticsService.updateByExampleSelective(boothMonthProjectStatistics, example);
        if(count < 1) {
            boothMonthProjectStatisticsService.insertSelective(boothMonthProjectStatistics);
        }
    }
}
