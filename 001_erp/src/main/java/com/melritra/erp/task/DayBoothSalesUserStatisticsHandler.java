/*
 * Builds one daily statistics row per salesperson from the booth sales of the projects selected
 * for daily statistics, then saves each row keyed by user and today's date. Sales are grouped into
 * an in-memory map by user id. Each sale adds to its user's issued, signed and payment-state
 * counters according to its status and paid amount. A second pass gives every counter field a
 * value, then tries an update and falls back to an insert, so running the job again on the same
 * day overwrites that day's row rather than adding another.
 */
package com.melritra.erp.task;

import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.enums.ErpApiEnum.SaleStatus;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTargetService;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayUserStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayUserStatisticsExample;
import com.melritra.erp.statistics.booth.service.SmerpBoothDayUserStatisticsService;
import com.melritra.erp.common.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * @Description: 业务员的统计数据定时任务类
 */
@Component
@JobHandler("dayBoothSalesUserStatisticsHandler")
public class DayBoothSalesUserStatisticsHandler extends IJobHandler {

    @Autowired
    private SmerpProjectBoothService projectBoothService;
    @Autowired
    private SmerpProjectBoothTargetService projectBoothTargetService;
    @Autowired
    private SmerpBoothSaleService boothSaleService;
    @Autowired
    private SmerpBoothDayUserStatisticsService boothDayUserStatisticsService;
    @Autowired
    private SmdmUserService userService;

    /**
     * Returns SUCCESS without touching the statistics table when no project is selected; otherwise
     * each user appearing on a returned sale gets a row for the current day.
     */
    @Override
    public ReturnT<String> execute(String param) throws Exception {
        /** 1.查出当前项的展馆数 **/
        List<SmerpProjectBooth> projectBooths = projectBoothService.findDayStatisticsProject();
        if (CollectionUtils.isEmpty(projectBooths)) {
            return SUCCESS;
        }
        // Only the project ids are needed to fetch their sales; the status value passed with them
        // is the same threshold used for the issued count below.
        List<Integer> projectBoothIds = projectBooths.stream().map(v -> v.getId()).collect(Collectors.toList());
        /** 2.查当前展馆项目中的所有展位信息 **/
        List<SmerpBoothSale> sales = boothSaleService.findDayStatisticsByProjects(projectBoothIds, SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
        /** 3.获取所有的业务员名单，项目中的所有人员的信息 **/
        Map<Integer, SmerpBoothDayUserStatistics> recipientsMap = new HashMap<>();
        // Rows are grouped by the sale's user id, so several sales of one user add into a single
        // row.
        for (SmerpBoothSale sale : sales) {
            Integer key = sale.getUserId();
            SmerpBoothDayUserStatistics hallStatistics = recipientsMap.get(key);
            if (ObjectUtils.isEmpty(hallStatistics)) {
                hallStatistics = new SmerpBoothDayUserStatistics();
                hallStatistics.setUserId(sale.getUserId());
                // The day key is today's date as yyyy-MM-dd, read from the clock when the row is
                // created, and it is part of the key the update below matches on.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                hallStatistics.setDayTime(sdf.format(new Date()));
                recipientsMap.put(key, hallStatistics);
            }
            // A sale counts as issued once its status value is at or above the
            // submitted-agreement-audit status; it adds one to the count and its booth area to the
            // issued area.
            if (sale.getServiceStates().intValue() >= SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue()) {
                int issueCount = NumberUtil.isEmpty(hallStatistics.getIssueCount());
                double issueBoothArea = NumberUtil.isEmpty(hallStatistics.getIssueBoothArea());
                hallStatistics.setIssueBoothArea(issueBoothArea + sale.getBoothArea());
                hallStatistics.setIssueCount(issueCount + 1);
            }
            // Signed counts use the wait-payment threshold and also add the sale's actual amount,
            // taken as its int value, to the signed amount.
            if (sale.getServiceStates().intValue() >= SaleStatus.WAIT_PAYMENT.getValue()) {
                int signCount = NumberUtil.isEmpty(hallStatistics.getSignCount());
                double signBoothArea = NumberUtil.isEmpty(hallStatistics.getSignBoothArea());
                long signBoothAmount = NumberUtil.isEmpty(hallStatistics.getSignBoothAmount());
                hallStatistics.setSignBoothArea(signBoothArea + sale.getBoothArea());
                hallStatistics.setSignBoothAmount(signBoothAmount + sale.getActualAmount().intValue());
                hallStatistics.setSignCount(signCount + 1);
            }
            // Exactly one payment branch applies per sale. It is fully paid when something was
            // paid and the paid amount equals the actual amount, and then the actual amount is
            // added; for example, actual 5000 with paid 5000 lands here.
            if (sale.getPaidAmount().intValue() > 0 && Objects.equals(sale.getPaidAmount(), sale.getActualAmount())) {
                int paymentAllCount = NumberUtil.isEmpty(hallStatistics.getPaymentAllCount());
                long paymentAllAmount = NumberUtil.isEmpty(hallStatistics.getPaymentAllAmount());
                hallStatistics.setPaymentAllAmount(paymentAllAmount + sale.getActualAmount().intValue());
                hallStatistics.setPaymentAllCount(paymentAllCount + 1);
            } else if (sale.getPaidAmount().intValue() > 0) {
                int downPaymentCount = NumberUtil.isEmpty(hallStatistics.getDownPaymentCount());
                long downPaymentAmount = NumberUtil.isEmpty(hallStatistics.getDownPaymentAmount());
                hallStatistics.setDownPaymentAmount(downPaymentAmount + sale.getPaidAmount().intValue());
                hallStatistics.setDownPaymentCount(downPaymentCount + 1);
            } else if (sale.getServiceStates().intValue() >= SaleStatus.WAIT_PAYMENT.getValue()) {
                int unpaidCount = NumberUtil.isEmpty(hallStatistics.getUnpaidCount());
                long unpaidAmount = NumberUtil.isEmpty(hallStatistics.getUnpaidAmount());
                hallStatistics.setUnpaidAmount(unpaidAmount + sale.getActualAmount().intValue());
                hallStatistics.setUnpaidCount(unpaidCount + 1);
            }
        }
        // Each user's row is written with an upsert keyed by user id and day.
        for (SmerpBoothDayUserStatistics userStatistics : recipientsMap.values()) {
            SmerpBoothDayUserStatisticsExample example = new SmerpBoothDayUserStatisticsExample();
            SmerpBoothDayUserStatisticsExample.Criteria criteria = example.createCriteria();
            criteria.andUserIdEqualTo(userStatistics.getUserId());
            criteria.andDayTimeEqualTo(userStatistics.getDayTime());
            // Every counter is passed through NumberUtil.isEmpty before saving, including those no
            // sale touched, so each field has a value when the selective update runs.
            userStatistics.setIssueCount(NumberUtil.isEmpty(userStatistics.getIssueCount()));
            userStatistics.setIssueBoothArea(NumberUtil.isEmpty(userStatistics.getIssueBoothArea()));
            userStatistics.setSignCount(NumberUtil.isEmpty(userStatistics.getSignCount()));
            userStatistics.setSignBoothArea(NumberUtil.isEmpty(userStatistics.getSignBoothArea()));
            userStatistics.setSignBoothAmount(NumberUtil.isEmpty(userStatistics.getSignBoothAmount()));
            userStatistics.setPaymentAllCount(NumberUtil.isEmpty(userStatistics.getPaymentAllCount()));
            userStatistics.setPaymentAllAmount(NumberUtil.isEmpty(userStatistics.getPaymentAllAmount()));
            userStatistics.setDownPaymentCount(NumberUtil.isEmpty(userStatistics.getDownPaymentCount()));
            userStatistics.setDownPaymentAmount(NumberUtil.isEmpty(userStatistics.getDownPaymentAmount()));
            userStatistics.setUnpaidCount(NumberUtil.isEmpty(userStatistics.getUnpaidCount()));
            userStatistics.setUnpaidAmount(NumberUtil.isEmpty(userStatistics.getUnpaidAmount()));
            // A count below one means no row exists yet for this user and day. Only then is the
            // user's name looked up and set, so the name is written only on insert.
            int count = boothDayUserStatisticsService.updateByExampleSelective(userStatistics, example);
            if (count < 1) {
                userStatistics.setUserName(userService.findSmdmUserById(userStatistics.getUserId()).getName());
                boothDayUserStatisticsService.insertSelective(userStatistics);
            }
        }
        return SUCCESS;
    }
}
