/*
 * A scheduled job that rebuilds today's booth-sales statistics per top-level project, merging each
 * child project's sales into its parent. For each parent it gathers the ids of its children, loads
 * their sales and counts issued, signed, fully paid, part paid and unpaid booths with their areas
 * and amounts, using the same status and payment rules as the per-hall job.
 * saveBoothDayProjectStatistics then adds the parent's targets and upserts one row keyed by
 * project id and day, updating first and inserting when nothing matched.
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
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayProjectStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayProjectStatisticsExample;
import com.melritra.erp.statistics.booth.service.SmerpBoothDayProjectStatisticsService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 展位销售日统计表
 */
@Component
@JobHandler(value = "dayBoothSalesProjectStatisticsHandler")
public class DayBoothSalesProjectStatisticsHandler extends IJobHandler {

    @Autowired
    private SmerpProjectBoothService projectBoothService;
    @Autowired
    private SmerpBoothSaleService boothSaleService;
    @Autowired
    private SmerpBoothDayProjectStatisticsService boothDayProjectStatisticsService;

    @Autowired
    private SmerpProjectBoothTargetService projectBoothTargetService;

    @Override
    public ReturnT<String> execute(String param) throws Exception {
        // The projects list is read once. It serves both as the set of parents to visit and as the
        // source for finding each parent's children.
        List< SmerpProjectBooth > projectBooths = projectBoothService.findDayStatisticsProject();
        if (CollectionUtils.isEmpty(projectBooths)) {
            return SUCCESS;
        }
        Iterator< SmerpProjectBooth > iterator = projectBooths.iterator();
        while (iterator.hasNext()) {
            SmerpProjectBooth projectBooth = iterator.next();
            Integer projectId = projectBooth.getId();
            // 只统计主项目，子项目并入主项目
            if (projectBooth.getParentId() != null){
                 continue;
            }
            // The whole list is scanned for items whose parent id equals this project's id. For
            // parent 7 with children 8 and 9, projectIds becomes [8, 9, 7] once the parent's own
            // id is added below.
            List< Integer > projectIds = projectBooths.stream()
                    .filter(item -> Objects.equals(item.getParentId(), projectId))
                    .map( v -> v.getId() ).collect(Collectors.toList());
            // The parent's own id has to be added here. The filter above only picks children, so
            // without this the parent's own sales would be left out.
            projectIds.add( projectId );
            List< SmerpBoothSale > boothSales = boothSaleService.findDayStatisticsByProjects(projectIds,
                    ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
            // A parent with no matching sales gets no save call, so any row already stored for it
            // today stays as it was.
            if (CollectionUtils.isEmpty(boothSales)) {
                continue;
            }
            // 发证展位数
            int issueCount = 0;
            // 发证面积
            double issueBoothArea = 0.0;
            // 签约展位数
            int signCount = 0;
            // 签约面积
            double signBoothArea = 0.0;
            // 签约金额
            Long signBoothAmount = 0L;
            // 总回款-全款
            int paymentAllCount = 0;
            // The amount totals are held as int here and widened to long when passed to
            // saveBoothDayProjectStatistics.
            int paymentAllAmount = 0;
            // 总回款-首款
            int downPaymentCount = 0;
            int downPaymentAmount = 0;
            // 未回款
            int unpaidCount = 0;
            int unpaidAmount = 0;
            // Each sale is counted the same way as in the per-hall job. Issued and signed are set
            // by status thresholds, and the payment bucket is chosen once per sale from the paid
            // and actual amounts.
            for (Iterator< SmerpBoothSale > iteratorSales = boothSales.iterator(); iteratorSales.hasNext(); ) {
                SmerpBoothSale sale = iteratorSales.next();
                if (sale.getServiceStates() >= ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue()) {
                    issueCount++;
                    issueBoothArea += sale.getBoothArea();
                }
                if (sale.getServiceStates() >= ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue()) {
                    signCount++;
                    signBoothArea += sale.getBoothArea();
                    signBoothAmount += sale.getActualAmount();
                }
                // For an actual amount of 8000: paid 8000 adds 8000 to full payment; paid 2000
                // adds 2000 to down payment; paid 0 on a signed sale adds 8000 to unpaid.
                if (sale.getPaidAmount() > 0 && Objects.equals(sale.getPaidAmount(), sale.getActualAmount())) {
                    paymentAllAmount += sale.getActualAmount();
                    paymentAllCount++;
                } else if (sale.getPaidAmount() > 0) {
                    downPaymentAmount += sale.getPaidAmount();
                    downPaymentCount++;
                } else if (sale.getServiceStates() >= ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue()) {
                    unpaidAmount += sale.getActualAmount();
                    unpaidCount++;
                }
            }
            // One call per parent project that had sales. The row is keyed on the parent's id, so
            // child projects never get rows of their own.
            saveBoothDayProjectStatistics( projectBooth,
                     issueCount, issueBoothArea, signCount,  signBoothArea,  signBoothAmount,
                     paymentAllCount,  paymentAllAmount,  downPaymentCount, downPaymentAmount,
                     unpaidCount,  unpaidAmount);
        }
        return SUCCESS;
    }

    /**
     * Builds a complete row from the passed totals and the project's exhibit id and name, then
     * adds the parent's target sums. It upserts the row by project id and today's date. Every
     * numeric field is set from a primitive, so the selective update overwrites all values from an
     * earlier run the same day.
     */
    private void saveBoothDayProjectStatistics(SmerpProjectBooth projectBooth, int issueCount,
                                               double issueBoothArea,  int signCount, double signBoothArea,
                                               long signBoothAmount,  int paymentAllCount,  long paymentAllAmount,
                                               int downPaymentCount,  long downPaymentAmount,  int unpaidCount,
                                               long unpaidAmount) {
        SmerpBoothDayProjectStatistics boothDayProjectStatistics = new SmerpBoothDayProjectStatistics();
        boothDayProjectStatistics.setIssueCount( issueCount);
        boothDayProjectStatistics.setIssueBoothArea( issueBoothArea );
        boothDayProjectStatistics.setSignCount( signCount);
        boothDayProjectStatistics.setSignBoothArea( signBoothArea);
        boothDayProjectStatistics.setSignBoothAmount( signBoothAmount);
        boothDayProjectStatistics.setPaymentAllAmount( paymentAllAmount);
        boothDayProjectStatistics.setPaymentAllCount( paymentAllCount );
        boothDayProjectStatistics.setDownPaymentCount( downPaymentCount );
        boothDayProjectStatistics.setDownPaymentAmount( downPaymentAmount);
        boothDayProjectStatistics.setUnpaidCount( unpaidCount );
        boothDayProjectStatistics.setUnpaidAmount( unpaidAmount );
        boothDayProjectStatistics.setExhibitId( projectBooth.getExhibitId() );
        boothDayProjectStatistics.setExhibitName( projectBooth.getExhibitName() );
        boothDayProjectStatistics.setProjectId( projectBooth.getId() );
        // The last update time is stamped on each save, so a rerun on the same day refreshes it
        // along with the totals.
        boothDayProjectStatistics.setLastUpdateTime( new Date() );
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in yyyy-MM-dd form is both stored and used as the match key, which makes
        // one row per project per calendar day.
        boothDayProjectStatistics.setDayTime( sdf.format(new Date()) );
        SmerpBoothDayProjectStatisticsExample example = new SmerpBoothDayProjectStatisticsExample();
        SmerpBoothDayProjectStatisticsExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo( projectBooth.getId() );
        criteria.andDayTimeEqualTo( boothDayProjectStatistics.getDayTime() );

        // 查询当前项目目标 金额 面积
        List< SmerpProjectBoothTarget > targets = projectBoothTargetService
                .findTargetsByProjectId( projectBooth.getId() );
        // 目标面积
        double targetArea = 0;
        // 目标金额
        long targetAmount = 0;
        // Targets are summed for the parent project's id alone. An empty target list leaves both
        // sums at zero, and zero is still written.
        for (SmerpProjectBoothTarget target : targets) {
            targetArea += target.getArea();
            targetAmount += target.getMoney();
        }
        boothDayProjectStatistics.setTargetArea( targetArea );
        boothDayProjectStatistics.setTargetAmount( targetAmount );
        // When the update matches no row for this project and day, the same object is inserted
        // instead.
        int count = boothDayProjectStatisticsService.updateByExampleSelective( boothDayProjectStatistics,
                example );
        if (count < 1) {
            boothDayProjectStatisticsService.insertSelective( boothDayProjectStatistics );
        }
    }

}
