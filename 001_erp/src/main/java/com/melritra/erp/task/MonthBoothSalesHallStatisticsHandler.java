/*
 * Builds monthly booth-sales statistics per hall: amounts, booth and given areas, and counts of
 * exhibitors by payment state. execute fetches sales for the projects from
 * findDayStatisticsProject and folds each sale into a per-hall accumulator in recipientsMap. It
 * then adds each hall's target from the main projects' targets and upserts one row per hall and
 * year-month. Halls without sales get no row.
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
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallStatisticsExample;
import com.melritra.erp.statistics.booth.service.SmerpBoothMonthHallStatisticsService;
import com.melritra.erp.common.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * <p>展位月营业厅统计</p>
 *
 */
@Component
@JobHandler("monthBoothSalesHallStatisticsHandler")
public class MonthBoothSalesHallStatisticsHandler extends IJobHandler {
    @Autowired
    private SmerpProjectBoothService projectBoothService;
    @Autowired
    private SmerpProjectBoothTargetService projectBoothTargetService;
    @Autowired
    private SmerpBoothSaleService boothSaleService;
    @Autowired
    private SmerpBoothMonthHallStatisticsService boothMonthHallStatisticsService;

    @Override
    public ReturnT<String> execute(String param) throws Exception {
        List<SmerpProjectBooth> projectBooths = projectBoothService.findDayStatisticsProject();
        // With no projects, the job ends without touching any statistics row.
        if (CollectionUtils.isEmpty(projectBooths)) {
            return SUCCESS;
        }
        List<Integer> projectBoothIds = projectBooths.stream().map(v -> v.getId()).collect(Collectors.toList());
        List<SmerpBoothSale> sales = boothSaleService.findDayStatisticsByProjects(projectBoothIds, ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue());
        // Keyed by hall name; sales with a null hall share one accumulator under the null key.
        Map<String, SmerpBoothMonthHallStatistics> recipientsMap = new HashMap<>();
        for (SmerpBoothSale sale : sales) {
            String key = sale.getHall();
            //key是营业厅key
            SmerpBoothMonthHallStatistics hallStatistics = recipientsMap.get(key);
            if (ObjectUtils.isEmpty(hallStatistics)) {
                hallStatistics = new SmerpBoothMonthHallStatistics();
                hallStatistics.setHall(sale.getHall());
                //最后一次更新时间
                hallStatistics.setLastUpdateTime(new Date());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                hallStatistics.setMonthTime(sdf.format(new Date()));
                recipientsMap.put(key, hallStatistics);
            }
            // Each sale adds its actual amount to payable and its paid amount to actual, adds its
            // booth and given areas, and adds one to the exhibitor count.
            long payableAmount = NumberUtil.isEmpty(hallStatistics.getPayableAmount());
            //应收金额
            hallStatistics.setPayableAmount(payableAmount + sale.getActualAmount().intValue());
            //实收金额
            long actualAmount = NumberUtil.isEmpty(hallStatistics.getActualAmount());
            hallStatistics.setActualAmount(actualAmount + sale.getPaidAmount().intValue());
            //展位面积
            double boothArea = NumberUtil.isEmpty(hallStatistics.getBoothArea());
            hallStatistics.setBoothArea(boothArea + sale.getBoothArea());
            //赠送面积
            double boothGiveArea = NumberUtil.isEmpty(hallStatistics.getBoothGiveArea());
            hallStatistics.setBoothGiveArea(boothGiveArea + sale.getBoothGiveArea());
            //总展商数量
            int exhibitorCount = NumberUtil.isEmpty(hallStatistics.getExhibitorCount());
            // The three payment branches below are exclusive. Paid above zero and equal to actual
            // counts as full payment, and paid above zero otherwise counts as a down payment.
            // Nothing paid counts as unpaid only when serviceStates is at least the WAIT_PAYMENT
            // value. A sale that meets none of these adds to exhibitorCount alone, so the three
            // counts can sum to less than it.
            hallStatistics.setExhibitorCount(exhibitorCount + 1);
            //判断是否是全款还是首付款  or  不用
            if (sale.getPaidAmount().intValue() > 0 && ObjectUtils.nullSafeEquals(sale.getPaidAmount(), sale.getActualAmount())) {
                int paymentAllExhibitorCount = NumberUtil.isEmpty(hallStatistics.getPaymentAllExhibitorCount());
                //全款展商数量
                hallStatistics.setPaymentAllExhibitorCount(paymentAllExhibitorCount + 1);
            } else if (sale.getPaidAmount().intValue() > 0) {
                int downPaymentExhibitorCount = NumberUtil.isEmpty(hallStatistics.getDownPaymentExhibitorCount());
                //首付款展商数量
                hallStatistics.setDownPaymentExhibitorCount(downPaymentExhibitorCount + 1);
            } else if (sale.getServiceStates().intValue() >= ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue()) {
                int unpaidCount = NumberUtil.isEmpty(hallStatistics.getUnpaidExhibitorCount());
                //未收款展商数量
                hallStatistics.setUnpaidExhibitorCount(unpaidCount + 1);
            }
        }
        //查询项目目标统计
        //查询类型为主项目的项目
        List<Integer> projectIds = projectBooths.stream().filter(f -> ObjectUtils.isEmpty(f.getParentId())).
                map(v -> v.getId()).collect(Collectors.toList());
        //查询目标
        List<SmerpProjectBoothTarget> targets = projectBoothTargetService.findTargetsByProjectIds(projectIds);
        for (SmerpBoothMonthHallStatistics hallStatistics : recipientsMap.values()) {
            SmerpBoothMonthHallStatisticsExample example = new SmerpBoothMonthHallStatisticsExample();
            SmerpBoothMonthHallStatisticsExample.Criteria criteria = example.createCriteria();
            // A null hall is matched with IS NULL, because an SQL equality test against null
            // matches no row.
            if (hallStatistics.getHall() == null) {
                criteria.andHallIsNull();
            } else {
                criteria.andHallEqualTo(hallStatistics.getHall());
            }
            criteria.andMonthTimeEqualTo(hallStatistics.getMonthTime());
            double targetArea = 0;
            long targetAmount = 0;
            // StringUtils.equals treats two nulls as equal, so targets without a hall attach to
            // the null-hall row. Only main-project targets are in the list, and each area is added
            // after intValue().
            for (SmerpProjectBoothTarget target : targets) {
                if (StringUtils.equals(target.getHall(), hallStatistics.getHall())) {
                    targetArea += target.getArea().intValue();
                    targetAmount += target.getMoney();
                }
            }
            hallStatistics.setTargetArea(targetArea);
            hallStatistics.setTargetAmount(targetAmount);
            // Only the three payment counts are re-set here: every sale sets the amount and area
            // fields, but a count stays unset if no sale in the hall reached its branch.
            hallStatistics.setPaymentAllExhibitorCount(NumberUtil.isEmpty(hallStatistics.getPaymentAllExhibitorCount()));
            hallStatistics.setDownPaymentExhibitorCount(NumberUtil.isEmpty(hallStatistics.getDownPaymentExhibitorCount()));
            hallStatistics.setUnpaidExhibitorCount(NumberUtil.isEmpty(hallStatistics.getUnpaidExhibitorCount()));
            // Update by hall and month, else insert, so one row per hall per month is kept current
            // across reruns.
            int count = boothMonthHallStatisticsService.updateByExampleSelective(hallStatistics, example);
            if (count < 1) {
                boothMonthHallStatisticsService.insertSelective(hallStatistics);
            }
        }
        return SUCCESS;
    }
}
