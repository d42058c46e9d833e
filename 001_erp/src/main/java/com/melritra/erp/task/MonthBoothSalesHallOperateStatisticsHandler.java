/*
 * Builds monthly booth-sales statistics per hall, split by whether each sale has an agent id.
 * execute loads the projects from findDayStatisticsProject, fetches their sales, and folds each
 * sale into a per-hall accumulator held in recipientsMap. It then adds each hall's target area and
 * amount from the main projects' targets and upserts one row per hall and year-month. A hall gets
 * a row only if it has at least one sale.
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
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallOperateStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallOperateStatisticsExample;
import com.melritra.erp.statistics.booth.service.SmerpBoothMonthHallOperateStatisticsService;
import com.melritra.erp.common.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * <p>展位月展馆自有/代理统计</p>
 *
 */
@Component
@JobHandler("monthBoothSalesHallOperateStatisticsHandler")
public class MonthBoothSalesHallOperateStatisticsHandler extends IJobHandler {
    @Autowired
    private SmerpProjectBoothService projectBoothService;
    @Autowired
    private SmerpProjectBoothTargetService projectBoothTargetService;
    @Autowired
    private SmerpBoothSaleService boothSaleService;
    @Autowired
    private SmerpBoothMonthHallOperateStatisticsService boothMonthHallOperateStatisticsService;

    @Override
    public ReturnT<String> execute(String param) throws Exception {
        List<SmerpProjectBooth> projectBooths = projectBoothService.findDayStatisticsProject();
        // With no projects, there is no sales query and no row is written or updated.
        if (CollectionUtils.isEmpty(projectBooths)) {
            return SUCCESS;
        }
        List<Integer> projectBoothIds = projectBooths.stream().map(v -> v.getId()).collect(Collectors.toList());
        List<SmerpBoothSale> sales = boothSaleService.findDayStatisticsByProjects(projectBoothIds, ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue());
        // Keyed by hall name; a null hall is a valid HashMap key, so all sales without a hall
        // collect in one accumulator.
        Map<String, SmerpBoothMonthHallOperateStatistics> recipientsMap = new HashMap<>();
        for (SmerpBoothSale sale : sales) {
            String key = sale.getHall();
            //key是营业厅key
            SmerpBoothMonthHallOperateStatistics hallStatistics = recipientsMap.get(key);
            // ObjectUtils.isEmpty is true for null, so the accumulator is created on the first
            // sale of each hall and reused after that.
            if (ObjectUtils.isEmpty(hallStatistics)) {
                hallStatistics = new SmerpBoothMonthHallOperateStatistics();
                hallStatistics.setHall(sale.getHall());
                //最后一次更新时间
                hallStatistics.setLastUpdateTime(new Date());
                // Stamped once, when the hall's accumulator is created; the same month string
                // later selects the row to update.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                hallStatistics.setMonthTime(sdf.format(new Date()));
                recipientsMap.put(key, hallStatistics);
            }
            // A sale with any agentId adds to the agent totals, otherwise to the self totals.
            // Area, payable (actual amount), received (paid amount) and unpaid are each added to
            // the running value, e.g. a self payable of 1000 plus a sale with actual amount 500
            // gives 1500.
            if(sale.getAgentId() != null){
                //代理面积
                double agentBoothArea = NumberUtil.isEmpty(hallStatistics.getAgentBoothArea());
                hallStatistics.setAgentBoothArea(agentBoothArea + sale.getBoothArea());
                //代理应收金额
                long agentPaybleAmount = NumberUtil.isEmpty(hallStatistics.getAgentPayableAmount());
                hallStatistics.setAgentPayableAmount(agentPaybleAmount + sale.getActualAmount().intValue());
                //代理实收金额
                long agentActualAmount = NumberUtil.isEmpty(hallStatistics.getAgentActualAmount());
                hallStatistics.setAgentActualAmount(agentActualAmount + sale.getPaidAmount().intValue());
                //代理未收金额
                long unpaidAmount = NumberUtil.isEmpty(hallStatistics.getAgentUnpaidAmount());
                hallStatistics.setAgentUnpaidAmount(unpaidAmount + sale.getUnpaidAmount().intValue());
            }else{
                //自有面积
                double selfBoothArea = NumberUtil.isEmpty(hallStatistics.getSelfBoothArea());
                hallStatistics.setSelfBoothArea(selfBoothArea + sale.getBoothArea());
                //自有应收金额
                long selfPaybleAmount = NumberUtil.isEmpty(hallStatistics.getSelfPayableAmount());
                hallStatistics.setSelfPayableAmount(selfPaybleAmount + sale.getActualAmount().intValue());
                //自有实收金额
                long selfActualAmount = NumberUtil.isEmpty(hallStatistics.getSelfActualAmount());
                hallStatistics.setSelfActualAmount(selfActualAmount + sale.getPaidAmount().intValue());
                //自有未收金额
                long unpaidAmount = NumberUtil.isEmpty(hallStatistics.getSelfUnpaidAmount());
                hallStatistics.setSelfUnpaidAmount(unpaidAmount + sale.getUnpaidAmount().intValue());
            }

        }
        //查询项目目标统计
        //查询类型为主项目的项目
        List<Integer> projectIds = projectBooths.stream().filter(f -> ObjectUtils.isEmpty(f.getParentId())).
                map(v -> v.getId()).collect(Collectors.toList());
        //查询目标
        List<SmerpProjectBoothTarget> targets = projectBoothTargetService.findTargetsByProjectIds(projectIds);
        for (SmerpBoothMonthHallOperateStatistics hallStatistics : recipientsMap.values()) {
            SmerpBoothMonthHallOperateStatisticsExample example = new SmerpBoothMonthHallOperateStatisticsExample();
            SmerpBoothMonthHallOperateStatisticsExample.Criteria criteria = example.createCriteria();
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
            // Only targets of main projects (no parentId) are in the list. A target counts when
            // its hall equals this hall, and nullSafeEquals lets a null target hall match the
            // null-hall accumulator. Target area goes through intValue() before it is added.
            for (SmerpProjectBoothTarget target : targets) {
                if (ObjectUtils.nullSafeEquals(target.getHall(), hallStatistics.getHall())) {
                    targetArea += target.getArea().intValue();
                    targetAmount += target.getMoney();
                }
            }
            hallStatistics.setTargetArea(targetArea);
            hallStatistics.setTargetAmount(targetAmount);
            // All eight totals are re-set through NumberUtil.isEmpty, including those for the side
            // (agent or self) that had no sales in this hall and so was never set in the loop
            // above.
            hallStatistics.setAgentBoothArea(NumberUtil.isEmpty(hallStatistics.getAgentBoothArea()));
            hallStatistics.setAgentPayableAmount(NumberUtil.isEmpty(hallStatistics.getAgentPayableAmount()));
            hallStatistics.setAgentActualAmount(NumberUtil.isEmpty(hallStatistics.getAgentActualAmount()));
            hallStatistics.setAgentUnpaidAmount(NumberUtil.isEmpty(hallStatistics.getAgentUnpaidAmount()));
            hallStatistics.setSelfBoothArea(NumberUtil.isEmpty(hallStatistics.getSelfBoothArea()));
            hallStatistics.setSelfPayableAmount(NumberUtil.isEmpty(hallStatistics.getSelfPayableAmount()));
            hallStatistics.setSelfActualAmount(NumberUtil.isEmpty(hallStatistics.getSelfActualAmount()));
            hallStatistics.setSelfUnpaidAmount(NumberUtil.isEmpty(hallStatistics.getSelfUnpaidAmount()));
            // Update first by hall and month; when no row matches, the same object is inserted, so
            // a rerun in the same month replaces that hall's figures.
            int count = boothMonthHallOperateStatisticsService.updateByExampleSelective(hallStatistics, example);
            if (count < 1) {
                boothMonthHallOperateStatisticsService.insertSelective(hallStatistics);
            }
        }
        return SUCCESS;
    }
}
