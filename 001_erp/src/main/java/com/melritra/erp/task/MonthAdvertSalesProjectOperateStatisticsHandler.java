/*
 * Scheduled job that writes a per-exhibit, per-month summary of advert sales. Projects from
 * findDayStatisticsProject are grouped by exhibit id. For each group it sums the project targets,
 * fetches the group's sales in SUBMIT_AGREEMENT_AUDIT_SCUESS state and splits their amounts into
 * agent and self totals. saveAdvertMonthProjectStatistics then updates the row keyed by exhibit id
 * and the current yyyy-MM month, inserting a new row only when no row matched. Repeated runs
 * within a month therefore refresh the same record instead of adding another.
 */
package com.melritra.erp.task;

import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.config.bean.SmerpExhibit;
import com.melritra.erp.config.service.SmerpExhibitService;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertService;
import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectOperateStatistics;
import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectOperateStatisticsExample;
import com.melritra.erp.statistics.advert.service.SmerpAdvertMonthProjectOperateStatisticsService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
@JobHandler("monthAdvertSalesProjectOperateStatisticsHandler")
public class MonthAdvertSalesProjectOperateStatisticsHandler extends IJobHandler {

    @Autowired
    private SmerpProjectAdvertService projectAdvertService;
    @Autowired
    private SmerpAdvertSaleService advertSaleService;
    @Autowired
    private SmerpAdvertMonthProjectOperateStatisticsService advertMonthProjectOperateStatisticsService;
    @Autowired
    private SmerpExhibitService smerpExhibitService;

    protected Logger logger = LogManager.getLogger();


    @Override
    public ReturnT<String> execute(String param) throws Exception {

        List<SmerpProjectAdvert> projectAdverts = projectAdvertService.findDayStatisticsProject();
        logger.error("展会广告月度销售统计表===========>" + projectAdverts.size());
        if (CollectionUtils.isEmpty(projectAdverts)) {
            return SUCCESS;
        }
        // Each key is an exhibit id and each value the projects under it; for example, projects 1
        // and 2 of exhibit 7 and project 3 of exhibit 8 give two groups and two saved rows.
        Map<Integer, List<SmerpProjectAdvert>> exhibitProjectAdverts = projectAdverts.stream().collect(Collectors.groupingBy(SmerpProjectAdvert::getExhibitId));
        for (Integer key:exhibitProjectAdverts.keySet()){
            Integer exhibitId = key;
            List<SmerpProjectAdvert> projectAdvertsList = exhibitProjectAdverts.get(key);
            List<Integer> projectIds = projectAdvertsList.stream().map(SmerpProjectAdvert::getId).collect(Collectors.toList());
            // The target is the sum of the grouped projects' totalTarget values, so 300 and 200
            // give 500; it is written only when a new row is inserted.
            int targetAmount = projectAdvertsList.stream().mapToInt(SmerpProjectAdvert::getTotalTarget).sum();
            List<SmerpAdvertSale> advertSales = advertSaleService.findDayStatisticsByProjects(projectIds, ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
            int agentPaybleAmount = 0;
            int agentActualAmount = 0;
            int agentUnpaidAmount = 0;
            int selfPaybleAmount = 0;
            int selfActualAmount = 0;
            int selfUnpaidAmount = 0;
            Iterator<SmerpAdvertSale> iteratorSales = advertSales.iterator();
            while (iteratorSales.hasNext()){
                SmerpAdvertSale sale = iteratorSales.next();
                // A sale with an agent id counts toward the agent totals, and any other sale
                // toward the self totals; actual amount feeds payable and paid amount feeds
                // actual. For example, an agent sale of 100 with 60 paid and 40 unpaid plus a
                // fully paid self sale of 50 give agent 100/60/40 and self 50/50/0.
                if (sale.getAgentId()!=null){
                    agentPaybleAmount+=sale.getActualAmount();
                    agentActualAmount+=sale.getPaidAmount();
                    agentUnpaidAmount+=sale.getUnpaidAmount();
                }else {
                    selfPaybleAmount+=sale.getActualAmount();
                    selfActualAmount+=sale.getPaidAmount();
                    selfUnpaidAmount+=sale.getUnpaidAmount();
                }
            }
            saveAdvertMonthProjectStatistics(exhibitId,targetAmount,agentPaybleAmount,agentActualAmount,agentUnpaidAmount,selfPaybleAmount,selfActualAmount,selfUnpaidAmount);
        }
        return SUCCESS;
    }

    /**
     * Upserts one exhibit's monthly row. It fills the amount fields, the exhibit name looked up by
     * id, the update time and the month string, then tries an update matched on exhibit id and
     * month.
     */
    private void saveAdvertMonthProjectStatistics(Integer exhibitId, int targetAmount, int agentPaybleAmount, int agentActualAmount, int agentUnpaidAmount, int selfPaybleAmount, int selfActualAmount, int selfUnpaidAmount) {
        SmerpAdvertMonthProjectOperateStatistics advertMonthProjectOperateStatistics = new SmerpAdvertMonthProjectOperateStatistics();
        advertMonthProjectOperateStatistics.setAgentPayableAmount(agentPaybleAmount);
        advertMonthProjectOperateStatistics.setAgentActualAmount(agentActualAmount);
        advertMonthProjectOperateStatistics.setAgentUnpaidAmount(agentUnpaidAmount);
        advertMonthProjectOperateStatistics.setSelfPayableAmount(selfPaybleAmount);
        advertMonthProjectOperateStatistics.setSelfActualAmount(selfActualAmount);
        advertMonthProjectOperateStatistics.setSelfUnpaidAmount(selfUnpaidAmount);
        advertMonthProjectOperateStatistics.setExhibitId(exhibitId);
        SmerpExhibit smerpExhibit = smerpExhibitService.findById(exhibitId);
        // An exhibit id with no match stores a null name rather than failing.
        advertMonthProjectOperateStatistics.setExhibitName(smerpExhibit == null ? null : smerpExhibit.getName());
        advertMonthProjectOperateStatistics.setLastUpdateTime(new Date());

        // The month key comes from the current date in yyyy-MM form, so a run on any day of a
        // month targets the same row, and a run after the month changes starts a new one.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        advertMonthProjectOperateStatistics.setMonthTime(sdf.format(new Date()));
        SmerpAdvertMonthProjectOperateStatisticsExample example = new SmerpAdvertMonthProjectOperateStatisticsExample();
        SmerpAdvertMonthProjectOperateStatisticsExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitIdEqualTo(exhibitId);
        criteria.andMonthTimeEqualTo(advertMonthProjectOperateStatistics.getMonthTime());
        // A selective update writes only non-null fields, so the create time and target, still
        // null at this point, keep their stored values. When no row matched, both are set and the
        // row is inserted.
        if (advertMonthProjectOperateStatisticsService.updateByExampleSelective(advertMonthProjectOperateStatistics,example)<1){
            advertMonthProjectOperateStatistics.setCreateTime(new Date());
            advertMonthProjectOperateStatistics.setTargetAmount(targetAmount);
            advertMonthProjectOperateStatisticsService.insertSelective(advertMonthProjectOperateStatistics);
        }
    }
}
