/*
 * Serves one POST query that returns daily task assessment figures by exhibition, filtered by day,
 * exhibition ids and duty id. Each row becomes a VO with three completion percentages, for money,
 * area and exhibition count. Each percentage is 0 unless both the completed and the assessed
 * values are positive, and each is truncated to an int. The assessment start and end dates are
 * copied as short date strings.
 */
package com.melritra.erp.statistics.booth.controller;

import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayTaskAssessmentStatistics;
import com.melritra.erp.statistics.booth.dto.BoothTaskAssessmentStatistics;
import com.melritra.erp.statistics.booth.service.SmerpBoothDayTaskAssessmentStatisticsService;
import com.melritra.erp.statistics.booth.vo.BoothTaskAssessmentStatisticsVO;
import com.melritra.erp.common.utils.NumberUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 任务考核日统计 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags="任务考核日统计")
public class BoothTaskAssessmentStatisticsController extends BaseController {

    /**
     * Daily task assessment rows.
     */
    @Autowired
    private SmerpBoothDayTaskAssessmentStatisticsService taskAssessmentStatisticsService;

    /**
     * 按展会查询任务统计
     *
     * @return
     */
    @ApiOperation(value = "按展会查询任务统计", httpMethod = "POST", notes = "按展会查询任务统计")
    @PostMapping
    public Resp<List<BoothTaskAssessmentStatisticsVO>> findBoothTaskAssessmentStatisticsByExhibit(@ApiParam BoothTaskAssessmentStatistics boothSalesStatistics) {
        // Without @RequestBody the DTO is bound from request parameters, not from a JSON body as
        // in the other statistics controllers.
        List<SmerpBoothDayTaskAssessmentStatistics> list = taskAssessmentStatisticsService.findByDayTimeAndExhibitId(boothSalesStatistics.getDayTime(), boothSalesStatistics.getExhibitIds(), boothSalesStatistics.getDutyId());
        List<BoothTaskAssessmentStatisticsVO> vos  = new ArrayList<>();
        for (SmerpBoothDayTaskAssessmentStatistics statistics : list) {
            BoothTaskAssessmentStatisticsVO vo = new BoothTaskAssessmentStatisticsVO();
            vo.conversion(statistics);

            //计算考核完成率（销售额）
            Double percentMoney = 0.00;
            // The guard avoids division by zero, and a zero completion leaves 0.
            if(vo.getCompleteMoney() > 0 && vo.getAssessmentMoney() > 0){
                // The quotient is computed before the double cast, so the cast adds no precision
                // beyond the operand types, e.g. 450 of 600 gives 75.
                percentMoney = (double)(vo.getCompleteMoney() * 100 / vo.getAssessmentMoney());
            }
            vo.setMoneyPercent(percentMoney.intValue());

            //计算考核完成率（面积）
            Double percentArea = 0.00;
            if(vo.getCompleteArea() > 0 && vo.getAssessmentArea() > 0){
                // This expression must be a double to fit a Double, so fractions survive until
                // intValue truncates them, e.g. 62.5 becomes 62.
                percentArea = (vo.getCompleteArea() * 100) / vo.getAssessmentArea();
            }
            vo.setAreaPercent(percentArea.intValue());

            //计算考核完成率（展会数）
            Double percentExhibit = 0.00;
            if(vo.getCompleteExhibit() > 0 && vo.getAssessmentExhibit() > 0){
                // The percentage comes from NumberUtil.toFloat applied to completed times 100 and
                // the assessed count.
                percentExhibit = NumberUtil.toFloat((vo.getCompleteExhibit() * 100), vo.getAssessmentExhibit());
            }
            vo.setExhibitPercent(percentExhibit.intValue());
            // The dates are read from the raw statistics row and formatted through
            // DateUtil.toDateShort.
            vo.setAssessmentBeginDate(DateUtil.toDateShort(statistics.getAssessmentBeginDate()));
            vo.setAssessmentEndDate(DateUtil.toDateShort(statistics.getAssessmentEndDate()));
            vos.add(vo);
        }
        return RespBulider.success(vos);

    }

}
