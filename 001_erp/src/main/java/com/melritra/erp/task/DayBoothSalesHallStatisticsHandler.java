/*
 * A scheduled job that rebuilds today's booth-sales statistics grouped by exhibition hall. It
 * loads the projects due for daily statistics and then their sales. It folds each sale into one
 * in-memory row per hall string, counting issued, signed, fully paid, part paid and unpaid booths
 * with their areas and amounts. It then adds target area and money taken from the top-level
 * projects. Each hall row is upserted by hall and day: the job tries a selective update first and
 * inserts when no row matched, so a second run on the same day overwrites the first.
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
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayHallStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayHallStatisticsExample;
import com.melritra.erp.statistics.booth.service.SmerpBoothDayHallStatisticsService;
import com.melritra.erp.common.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 展位销售日统计表(按展馆)
 */
@Component
@JobHandler(value = "dayBoothSalesHallStatisticsHandler")
public class DayBoothSalesHallStatisticsHandler extends IJobHandler {

    /**
     * The four services are injected by Spring. The handler keeps no other state between runs, so
     * each run starts from an empty hall map.
     */
    @Autowired
    private SmerpProjectBoothService projectBoothService;
    @Autowired
    private SmerpProjectBoothTargetService projectBoothTargetService;
    @Autowired
    private SmerpBoothSaleService boothSaleService;
    @Autowired
    private SmerpBoothDayHallStatisticsService boothDayHallStatisticsService;

    /**
     * The run takes four steps: gather the projects, aggregate their sales per hall, attach the
     * hall targets, then write one row per hall. The param argument is not read.
     */
    @Override
    public ReturnT<String> execute(String param) throws Exception {
        List< SmerpProjectBooth > projectBooths = projectBoothService.findDayStatisticsProject();
        // With no projects to count, the job reports success without touching any statistics row.
        if (CollectionUtils.isEmpty(projectBooths)) {
        	return SUCCESS;
        }
        // Child projects are kept in this id list, so their sales are counted under their halls
        // along with the parent's.
        List< Integer > projectBoothIds = projectBooths.stream().map(v -> v.getId()).collect(Collectors.toList());
        // The issue status value is passed into the sale lookup. Every sale returned is then
        // checked again against the status thresholds below.
        List< SmerpBoothSale > sales = boothSaleService.findDayStatisticsByProjects(projectBoothIds,
        		ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
        // 存放展馆统计表Map
        Map< String, SmerpBoothDayHallStatistics > recipientsMap = new HashMap<>();
        // The loop groups sales by hall string. HashMap accepts one null key, so all sales without
        // a hall share a single row.
        for (SmerpBoothSale sale : sales) {
            String key =  sale.getHall();
            SmerpBoothDayHallStatistics hallStatistics = recipientsMap.get( key );
            // A row is created the first time a hall appears. Its day key is fixed right then as
            // today's date in yyyy-MM-dd form, and later steps match the stored row on that key.
            if (ObjectUtils.isEmpty( hallStatistics )) {
                hallStatistics = new SmerpBoothDayHallStatistics();
                hallStatistics.setHall( sale.getHall() );
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                hallStatistics.setDayTime( sdf.format(new Date()) );
                recipientsMap.put( key, hallStatistics );
            }
            // A sale counts as issued once its status reaches the issue threshold. The running
            // totals are read back through NumberUtil.isEmpty, because a new row starts with these
            // fields unset.
            if (sale.getServiceStates() >= ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue()) {
                int issueCount = NumberUtil.isEmpty( hallStatistics.getIssueCount() );
                double issueBoothArea = NumberUtil.isEmpty( hallStatistics.getIssueBoothArea() );
                hallStatistics.setIssueBoothArea( issueBoothArea + sale.getBoothArea() );
                hallStatistics.setIssueCount(  issueCount + 1 );
            }
            // A sale counts as signed once its status reaches WAIT_PAYMENT. The signed amount adds
            // the sale's actual amount, not the paid amount.
            if (sale.getServiceStates() >= ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue()) {
                int signCount = NumberUtil.isEmpty( hallStatistics.getSignCount() );
                double signBoothArea = NumberUtil.isEmpty( hallStatistics.getSignBoothArea() );
                long signBoothAmount = NumberUtil.isEmpty( hallStatistics.getSignBoothAmount() );
                hallStatistics.setSignBoothArea( signBoothArea + sale.getBoothArea() );
                hallStatistics.setSignBoothAmount(signBoothAmount + sale.getActualAmount() );
                hallStatistics.setSignCount( signCount + 1 );
            }
            // Each sale falls into at most one payment bucket. Take a sale with an actual amount
            // of 10000: if paid is 10000, full payment gains 10000; if paid is 3000, down payment
            // gains 3000; if paid is 0 and the sale is signed, unpaid gains 10000. An unsigned
            // sale with nothing paid lands in no bucket.
            if (sale.getPaidAmount() > 0 && Objects.equals(sale.getPaidAmount(), sale.getActualAmount())) {
                int paymentAllCount = NumberUtil.isEmpty( hallStatistics.getPaymentAllCount() );
                long paymentAllAmount = NumberUtil.isEmpty( hallStatistics.getPaymentAllAmount() );
                hallStatistics.setPaymentAllAmount( paymentAllAmount + sale.getActualAmount() );
                hallStatistics.setPaymentAllCount( paymentAllCount + 1 );
            } else if (sale.getPaidAmount() > 0) {
                int downPaymentCount = NumberUtil.isEmpty( hallStatistics.getDownPaymentCount() );
                long downPaymentAmount = NumberUtil.isEmpty( hallStatistics.getDownPaymentAmount() );
                hallStatistics.setDownPaymentAmount( downPaymentAmount + sale.getPaidAmount() );
                hallStatistics.setDownPaymentCount( downPaymentCount + 1 );
            } else if (sale.getServiceStates() >= ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue()) {
                int unpaidCount = NumberUtil.isEmpty( hallStatistics.getUnpaidCount() );
                long unpaidAmount = NumberUtil.isEmpty( hallStatistics.getUnpaidAmount() );
                hallStatistics.setUnpaidAmount( unpaidAmount + sale.getActualAmount() );
                hallStatistics.setUnpaidCount( unpaidCount + 1 );
            }
        }
        // Targets are looked up only for top-level projects, those with an empty parent id. Child
        // projects add sales to the totals but no targets.
        List< Integer > projectIds = projectBooths.stream().filter(f -> ObjectUtils.isEmpty(f.getParentId() ) )
                .map( v -> v.getId()).collect(Collectors.toList());
        List< SmerpProjectBoothTarget > targets = projectBoothTargetService.findTargetsByProjectIds(projectIds);
        // Only halls that had at least one sale get a row. A hall with targets but no sales today
        // is not written.
        for (SmerpBoothDayHallStatistics hallStatistics : recipientsMap.values() ) {
            SmerpBoothDayHallStatisticsExample example = new SmerpBoothDayHallStatisticsExample();
            SmerpBoothDayHallStatisticsExample.Criteria criteria = example.createCriteria();
            // A null hall needs IS NULL in the criteria, because an SQL equality test never
            // matches NULL, so the update would miss the existing row and insert a duplicate every
            // run.
            if (hallStatistics.getHall() == null) {
                criteria.andHallIsNull();
            } else {
                criteria.andHallEqualTo( hallStatistics.getHall() );
            }
            criteria.andDayTimeEqualTo( hallStatistics.getDayTime() );
            double targetArea = 0.0;
            long targetAmount = 0L;
            // Every target is scanned once per hall. StringUtils.equals is null-safe, so targets
            // without a hall add to the null-hall row. For example, two targets for hall A of 50.0
            // and 30.0 area give that row a target area of 80.0.
            for (SmerpProjectBoothTarget target : targets) {
                if (StringUtils.equals( target.getHall(), hallStatistics.getHall())) {
                    targetArea += target.getArea();
                    targetAmount += target.getMoney();
                }
            }
            hallStatistics.setTargetArea( targetArea );
            hallStatistics.setTargetAmount( targetAmount );
            // Each counter is passed back through NumberUtil.isEmpty, whose result here is a
            // primitive. That leaves no field null, so the selective update below writes every
            // counter, including those that stayed zero today.
            hallStatistics.setIssueCount( NumberUtil.isEmpty( hallStatistics.getIssueCount() ) );
            hallStatistics.setIssueBoothArea( NumberUtil.isEmpty( hallStatistics.getIssueBoothArea() ) );
            hallStatistics.setSignCount( NumberUtil.isEmpty( hallStatistics.getSignCount() ) );
            hallStatistics.setSignBoothArea( NumberUtil.isEmpty( hallStatistics.getSignBoothArea() ) );
            hallStatistics.setSignBoothAmount( NumberUtil.isEmpty( hallStatistics.getSignBoothAmount() ) );
            hallStatistics.setPaymentAllCount( NumberUtil.isEmpty( hallStatistics.getPaymentAllCount() ) );
            hallStatistics.setPaymentAllAmount( NumberUtil.isEmpty( hallStatistics.getPaymentAllAmount() ) );
            hallStatistics.setDownPaymentCount( NumberUtil.isEmpty( hallStatistics.getDownPaymentCount() ) );
            hallStatistics.setDownPaymentAmount( NumberUtil.isEmpty( hallStatistics.getDownPaymentAmount() ) );
            hallStatistics.setUnpaidCount( NumberUtil.isEmpty( hallStatistics.getUnpaidCount() ) );
            hallStatistics.setUnpaidAmount( NumberUtil.isEmpty( hallStatistics.getUnpaidAmount() ) );
            // The update matches on hall and day. When it changes no row, the same object is
            // inserted, giving one row per hall per day.
            int count = boothDayHallStatisticsService.updateByExampleSelective( hallStatistics, example);
            if (count < 1) {
                boothDayHallStatisticsService.insertSelective( hallStatistics );
            }
        }
        return SUCCESS;
    }
}
