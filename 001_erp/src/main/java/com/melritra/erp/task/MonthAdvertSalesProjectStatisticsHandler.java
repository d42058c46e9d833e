/*
 * Builds monthly advert-sales statistics at three levels from the projects returned by
 * findDayStatisticsProject: per exhibit, per project, and per salesperson through advert tasks.
 * For each group, execute works out a target amount and fetches the matching sales. assemblyDate
 * then totals the amounts and payment counts and hands them to saveAdvertMonthProjectStatistics.
 * That method upserts one row keyed by source id, type and the current year-month, so a rerun in
 * the same month overwrites the row rather than adding one. The type number (1, 2 or 3) passes
 * through all three methods and also decides how getSourceName resolves the row's name.
 */
package com.melritra.erp.task;

import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.config.bean.SmerpExhibit;
import com.melritra.erp.config.service.SmerpExhibitService;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTask;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertTaskService;
import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectStatistics;
import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectStatisticsExample;
import com.melritra.erp.statistics.advert.service.SmerpAdvertMonthProjectStatisticsService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * <p>广告月项目统计</p>
 *
 */
@Component
@JobHandler("monthAdvertSalesProjectStatisticsHandler")
public class MonthAdvertSalesProjectStatisticsHandler extends IJobHandler {
    @Autowired
    private SmerpProjectAdvertService projectAdvertService;
    @Autowired
    private SmerpProjectAdvertTaskService smerpProjectAdvertTaskService;
    @Autowired
    private SmerpAdvertSaleService advertSaleService;
    /**
     * Only getSourceName uses this service, for type 2 name lookups; the project list in execute
     * comes from projectAdvertService.
     */
    @Autowired
    private SmerpProjectAdvertService smerpProjectAdvertService;
    @Autowired
    private SmerpAdvertMonthProjectStatisticsService advertMonthProjectStatisticsService;
    @Autowired
    private SmerpExhibitService smerpExhibitService;
    @Autowired
    private SmdmUserService smdmUserService;
    protected Logger logger = LogManager.getLogger();

    @Override
    public ReturnT<String> execute(String param) throws Exception {
        //排除广告类项目外所有项目
        List<SmerpProjectAdvert> projectAdverts = projectAdvertService.findDayStatisticsProject();
        // With no projects, none of the three levels runs, not even the salesperson level whose
        // tasks are queried separately.
        if (CollectionUtils.isEmpty(projectAdverts)) {
            return SUCCESS;
        }
        /*
         * 1  展会设置参展负责人为单位
         * 2  项目选择广告名目 为单位
         * 3  项目选择广告任务选择销售为人
         */
        for (Integer type = 1; type < 4; ++type) {
            // type takes 1, 2 and 3 in that order; the same value is stored as the row's type and
            // picks the name lookup in getSourceName.
            switch (type) {
                case 1:
                    //展会设置参展负责人为单位统计
                    Map<Integer, List<SmerpProjectAdvert>> collect = projectAdverts.stream().collect(Collectors.groupingBy(SmerpProjectAdvert::getExhibitId));
                    // One row per exhibit: groupingBy rejects a null key, so every project needs
                    // an exhibit id. The target is the sum of totalTarget over the exhibit's
                    // projects, e.g. targets of 300 and 200 give 500.
                    for (Integer exhibitId : collect.keySet()) {
                        List<SmerpProjectAdvert> projectAdvertsList = collect.get(exhibitId);
                        List<Integer> projectIds = projectAdvertsList.stream().map(SmerpProjectAdvert::getId).collect(Collectors.toList());
                        //目标金额
                        int targetAmount = projectAdvertsList.stream().mapToInt(SmerpProjectAdvert::getTotalTarget).sum();
                        // Sales of all the exhibit's projects are fetched in one call, filtered by
                        // the WAIT_PAYMENT status value.
                        List<SmerpAdvertSale> advertSales = advertSaleService.findDayStatisticsByProjects(projectIds, ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue());
                        assemblyDate(type, exhibitId, advertSales, targetAmount);
                    }
                    break;
                case 2:
                    //项目选择广告名目 为单位统计
                    for (SmerpProjectAdvert smerpProjectAdvert : projectAdverts) {
                        // Each project is its own source here, so sourceId is the project id and
                        // the target is that project's totalTarget alone.
                        Integer projectId = smerpProjectAdvert.getId();
                        List<Integer> projectIds = new ArrayList<>();
                        projectIds.add(projectId);
                        //目标金额
                        int targetAmount = smerpProjectAdvert.getTotalTarget();
                        List<SmerpAdvertSale> advertSales = advertSaleService.findDayStatisticsByProjects(projectIds, ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue());
                        assemblyDate(type, projectId, advertSales, targetAmount);
                    }
                    break;
                case 3:
                    //项目选择广告任务选择销售为人统计
                    List<SmerpProjectAdvertTask> projectAdvertTasks = smerpProjectAdvertTaskService.findDayStatisticsProject();
                    // Returning here ends the job just as the break would, because type 3 is the
                    // last pass.
                    if (CollectionUtils.isEmpty(projectAdvertTasks)) {
                        return SUCCESS;
                    }
                    // Tasks are grouped by dutyId, the id that getSourceName later resolves
                    // through findSmdmUserById. The target is the sum of the tasks' money, and
                    // sales are fetched by task id rather than by project id.
                    Map<Integer, List<SmerpProjectAdvertTask>> map = projectAdvertTasks.stream().collect(Collectors.groupingBy(SmerpProjectAdvertTask::getDutyId));
                    for (Integer dutyId : map.keySet()) {
                        List<SmerpProjectAdvertTask> projectAdvertTaskList = map.get(dutyId);
                        List<Integer> taskIds = projectAdvertTaskList.stream().map(SmerpProjectAdvertTask::getId).collect(Collectors.toList());
                        //目标金额
                        int targetAmount = projectAdvertTaskList.stream().mapToInt(SmerpProjectAdvertTask::getMoney).sum();
                        List<SmerpAdvertSale> advertSales = advertSaleService.findDayStatisticsByTaskIds(taskIds, ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue());
                        assemblyDate(type, dutyId, advertSales, targetAmount);
                    }
                    break;
            }
        }
        return SUCCESS;
    }

    /**
     * 组装数据
     *
     * @param type
     * @param projectId
     * @param advertSales
     */
    private void assemblyDate(Integer type, Integer projectId, List<SmerpAdvertSale> advertSales, int targetAmount) {
        //实际应收金额
        int payableAmount = 0;
        //实收金额
        int actualAmount = 0;
        //总展商数量
        int exhibitorCount = advertSales.size();
        //首付款展商数量
        int downPaymentExhibitorCount = 0;
        //全款商数量
        int paymentAllExhibitorCount = 0;
        // payableAmount sums each sale's actual amount and actualAmount sums its paid amount, both
        // through intValue().
        for (SmerpAdvertSale advertSale : advertSales) {
            payableAmount += advertSale.getActualAmount().intValue();
            actualAmount += advertSale.getPaidAmount().intValue();
            //主要统计已收款数据
            //判断是否是全款还是首付款  or  不用
            if (Objects.equals(advertSale.getPaidAmount(), advertSale.getActualAmount())) {
                // Under Objects.equals, a sale whose paid and actual amounts are both zero also
                // counts as full payment here; the continue stops a full payment from also being
                // counted as a down payment.
                paymentAllExhibitorCount += 1;
                continue;
            }
            if (advertSale.getPaidAmount().intValue() > 0) {
                downPaymentExhibitorCount += 1;
            }
        }
        // Sales that are neither full nor down payments are not counted here; the save derives
        // them as the remainder. An empty sales list still saves a row of zeros.
        saveAdvertMonthProjectStatistics(projectId, type, targetAmount, payableAmount, actualAmount, exhibitorCount, downPaymentExhibitorCount, paymentAllExhibitorCount);
    }

    /**
     * 保存统计信息
     *
     * @param sourceId
     * @param type
     * @param targetAmount
     * @param payableAmount
     * @param actualAmount
     * @param exhibitorCount
     * @param downPaymentExhibitorCount
     * @param paymentAllExhibitorCount
     */
    private void saveAdvertMonthProjectStatistics(Integer sourceId, Integer type, int targetAmount, int payableAmount,
                                                  int actualAmount, int exhibitorCount, int downPaymentExhibitorCount, int paymentAllExhibitorCount) {
        // The unpaid count is the remainder, e.g. 5 sales with 2 full and 1 down payment give 2
        // unpaid. The same object serves both the update and the insert.
        SmerpAdvertMonthProjectStatistics advertMonthProjectStatistics = new SmerpAdvertMonthProjectStatistics();
        //目标金额
        advertMonthProjectStatistics.setTargetAmount(targetAmount);
        //实际应收金额
        advertMonthProjectStatistics.setPayableAmount(payableAmount);
        //实收金额
        advertMonthProjectStatistics.setActualAmount(actualAmount);
        //总展商数量
        advertMonthProjectStatistics.setExhibitorCount(exhibitorCount);
        //未收款展商数量
        advertMonthProjectStatistics.setUnpaidExhibitorCount(exhibitorCount - downPaymentExhibitorCount - paymentAllExhibitorCount);
        //首付款展商数量
        advertMonthProjectStatistics.setDownPaymentExhibitorCount(downPaymentExhibitorCount);
        //全款商数量
        advertMonthProjectStatistics.setPaymentAllExhibitorCount(paymentAllExhibitorCount);
        //来源id（展会/项目/销售人员）
        advertMonthProjectStatistics.setSourceId(sourceId);
        // Looked up on every save, so the stored name follows the current exhibit, project or
        // user; a missing record stores null.
        advertMonthProjectStatistics.setSourceName(getSourceName(sourceId, type));
        //类型
        advertMonthProjectStatistics.setType(type);
        advertMonthProjectStatistics.setLastUpdateTime(new Date());
        // The year-month string is both stored and used in the match below, so each calendar month
        // gets its own row.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        advertMonthProjectStatistics.setMonthTime(sdf.format(new Date()));
        SmerpAdvertMonthProjectStatisticsExample example = new SmerpAdvertMonthProjectStatisticsExample();
        SmerpAdvertMonthProjectStatisticsExample.Criteria criteria = example.createCriteria();
        criteria.andSourceIdEqualTo(sourceId);
        criteria.andTypeEqualTo(type);
        criteria.andMonthTimeEqualTo(advertMonthProjectStatistics.getMonthTime());
        // Rows match on source id, type and month together; when no row is updated, the record is
        // inserted, and createTime is set only on this path.
        if (advertMonthProjectStatisticsService.updateByExampleSelective(advertMonthProjectStatistics, example) < 1) {
            advertMonthProjectStatistics.setTargetAmount(targetAmount);
            advertMonthProjectStatistics.setCreateTime(new Date());
            advertMonthProjectStatisticsService.insertSelective(advertMonthProjectStatistics);
        }
    }


    /**
     * Types 1, 2 and 3 look up an exhibit, a project or a user by the same sourceId; any other
     * type, or a missing record, gives null.
     */
    private String getSourceName(Integer sourceId, Integer type) {
        switch (type) {
            case 1:
                SmerpExhibit smerpExhibit = smerpExhibitService.findById(sourceId);
                return smerpExhibit == null ? null : smerpExhibit.getName();
            case 2:
                SmerpProjectAdvert projectAdvert = smerpProjectAdvertService.findById(sourceId);
                return projectAdvert == null ? null : projectAdvert.getName();
            case 3:
                SmdmUser smdmUser = smdmUserService.findSmdmUserById(sourceId);
                return smdmUser == null ? null : smdmUser.getName();
            default:
                return null;
        }
    }
}
