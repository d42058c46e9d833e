/*
 * Serves two POST queries that return monthly booth sales rows, one grouped by exhibition and one
 * by hall, for the months in the request. Each row is converted to a VO, and two percentages are
 * then computed on it. The first is the share of exhibitors still unpaid. The second is booth area
 * completed against the target area. Neither handler makes a prior-year comparison.
 */
package com.melritra.erp.statistics.booth.controller;

import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectStatistics;
import com.melritra.erp.statistics.booth.dto.BoothSalesStatistics;
import com.melritra.erp.statistics.booth.service.SmerpBoothMonthHallStatisticsService;
import com.melritra.erp.statistics.booth.service.SmerpBoothMonthProjectStatisticsService;
import com.melritra.erp.statistics.booth.vo.BoothMonthHallStatisticsVO;
import com.melritra.erp.statistics.booth.vo.BoothMonthStatisticsVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 展位销售按月统计 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags="展位销售统计")
public class BoothSalesMonthStatisticsController extends BaseController {

    /**
     * Per-exhibition monthly sales rows.
     */
    @Autowired
    private SmerpBoothMonthProjectStatisticsService boothMonthProjectStatisticsService;
    @Autowired
    private SmerpBoothMonthHallStatisticsService boothMonthHallStatisticsService;

    /**
     * 按展会查询展位销售统计
     *
     * @return
     */
    @PostMapping
    @ApiOperation(value = "按展会查询展位销售统计", httpMethod = "POST", notes = "按展会查询展位销售统计")
    public Resp<List<BoothMonthStatisticsVO>> findBoothSalesStatisticsByexhibit(@RequestBody BoothSalesStatistics boothSalesStatistics) {
        // Reads the request's monthTimes, not the single monthTime that the operating report uses.
        List<SmerpBoothMonthProjectStatistics> list = boothMonthProjectStatisticsService.findByMonthTimeAndExhibitId(boothSalesStatistics.getMonthTimes(), boothSalesStatistics.getExhibitIds());
        List<BoothMonthStatisticsVO> vos  = new ArrayList<>();
        for (SmerpBoothMonthProjectStatistics statistics : list) {
            BoothMonthStatisticsVO vo = new BoothMonthStatisticsVO();
            vo.conversion(statistics);
            // Both counts must be positive, which avoids division by zero; otherwise the
            // percentage is left as conversion set it.
            if (vo.getUnpaidExhibitorCount() > 0 && vo.getExhibitorCount() > 0) {
                // Multiplying by 100 before dividing yields a percentage, e.g. 3 unpaid of 12
                // exhibitors gives 300 / 12 = 25.
                vo.setUnpaidExhibitorPercentage(vo.getUnpaidExhibitorCount() * 100/ vo.getExhibitorCount());
            }
            // A target area of 0 gives 0. Example: area 450 against target 600 gives 75.0,
            // stored as 75.
            Double percentage = vo.getTargetArea() > 0 ? ((vo.getBoothArea() * 100.0) / vo.getTargetArea()) : 0D; //展位面积完成情况
            // intValue truncates toward zero, so 66.7 becomes 66; an area above target gives more
            // than 100.
            vo.setBoothAreaPercentage(percentage.intValue());
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    /**
     * 按展馆查询展位销售统计
     *
     * @return
     */
    @ApiOperation(value = "按展馆查询展位销售统计", httpMethod = "POST", notes = "按展馆查询展位销售统计")
    @PostMapping
    public Resp findBoothSalesStatisticsByHall(@RequestBody BoothSalesStatistics boothSalesStatistics) {
        // Hall variant; it uses the hall VO type and returns an untyped Resp.
        List<SmerpBoothMonthHallStatistics> list = boothMonthHallStatisticsService.findByMonthTimeAndHall(boothSalesStatistics.getMonthTimes(), boothSalesStatistics.getHalls());
        List<BoothMonthHallStatisticsVO> vos  = new ArrayList<>();
        for (SmerpBoothMonthHallStatistics statistics : list) {
            BoothMonthHallStatisticsVO vo = new BoothMonthHallStatisticsVO();
            vo.conversion(statistics);
            if (vo.getUnpaidExhibitorCount() > 0 && vo.getExhibitorCount() > 0) {
                // Same positive-count guard and formula as the exhibition query, e.g. 5 of 20
                // gives 25.
                vo.setUnpaidExhibitorPercentage(vo.getUnpaidExhibitorCount() * 100 / vo.getExhibitorCount());
            }
            // Same zero-target guard as the per-exhibit query.
            Double percentage = vo.getTargetArea() > 0 ? ((vo.getBoothArea() * 100.0) / vo.getTargetArea()) : 0D;
            // Truncated the same way, e.g. 99.9 becomes 99.
            vo.setBoothAreaPercentage(percentage.intValue());
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }
}
