/*
 * Serves two POST queries that return one month's booth sales operating figures, one grouped by
 * exhibition and one by hall, each set beside the same month a year earlier. Each handler makes
 * the same service call twice, once for the requested month and once for the prior year. It
 * indexes the prior-year rows by exhibition id or hall name, then builds one VO per current-month
 * row. Each VO adds the agent and self-sold parts into totals, and prior-year totals are filled
 * only when a matching key exists. The two handlers share only the injected services.
 */
package com.melritra.erp.statistics.booth.controller;

import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallOperateStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectOperateStatistics;
import com.melritra.erp.statistics.booth.dto.BoothSalesStatistics;
import com.melritra.erp.statistics.booth.service.SmerpBoothMonthHallOperateStatisticsService;
import com.melritra.erp.statistics.booth.service.SmerpBoothMonthProjectOperateStatisticsService;
import com.melritra.erp.statistics.booth.vo.BoothMonthOperateStatisticsVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 展位销售经营报表统计 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags="展位销售经营报表统计")
public class BoothSalesMonthOperateStatisticsController extends BaseController {
    /**
     * Per-exhibition monthly rows; the same service answers both the current-month and the
     * prior-year lookup.
     */
    @Autowired
    private SmerpBoothMonthProjectOperateStatisticsService boothMonthProjectOperateStatisticsService;
    @Autowired
    private SmerpBoothMonthHallOperateStatisticsService boothMonthHallOperateStatisticsService;

    /**
     * 按展会查询展位销售经营统计
     *
     * @return
     */
    @PostMapping
    @ApiOperation(value = "按展会查询展位销售统计", httpMethod = "POST", notes = "按展会查询展位销售统计")
    public Resp<List<BoothMonthOperateStatisticsVO>> findBoothSalesStatisticsByexhibit(@RequestBody BoothSalesStatistics boothSalesStatistics) {
        // monthTime is a "yyyy-MM" string; it is used here as given and parsed below to find the
        // prior year.
        List<SmerpBoothMonthProjectOperateStatistics> list = boothMonthProjectOperateStatisticsService.findByMonthTimeAndExhibitIds(boothSalesStatistics.getMonthTime(), boothSalesStatistics.getExhibitIds());
        // Parsing with the same pattern lets the year be shifted on a Date rather than by editing
        // the string.
        Date date = DateUtil.parseDate(boothSalesStatistics.getMonthTime(), "yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the year moves, so month M of year Y becomes month M of year Y-1.
        calendar.add(Calendar.YEAR, -1);
        Date time = calendar.getTime();
        // The shifted date is formatted back to "yyyy-MM" so the second lookup uses the same key
        // form as the first.
        List<SmerpBoothMonthProjectOperateStatistics> lastYearList = boothMonthProjectOperateStatisticsService.findByMonthTimeAndExhibitIds(DateUtil.toDate(time, "yyyy-MM"), boothSalesStatistics.getExhibitIds());
        // Stays null when there are no prior-year rows; the null check inside the loop relies on
        // this.
        Map<Integer, SmerpBoothMonthProjectOperateStatistics> map = null;
        if (!CollectionUtils.isEmpty(lastYearList)) {
            // The merge function keeps the first row when two rows share an exhibition id; without
            // it Collectors.toMap would throw IllegalStateException on the duplicate.
            map = lastYearList.stream().collect(Collectors.toMap(SmerpBoothMonthProjectOperateStatistics::getExhibitId, item -> item, (k1, k2) -> k1));
        }
        List<BoothMonthOperateStatisticsVO> vos  = new ArrayList<>();
        // Output follows the current-month list, so an exhibition that has only prior-year rows
        // does not appear.
        for (SmerpBoothMonthProjectOperateStatistics statistics : list) {
            BoothMonthOperateStatisticsVO vo = new BoothMonthOperateStatisticsVO();
            // conversion must run first, because the sums below read the agent and self fields
            // from the VO, not from the row.
            vo.conversion(statistics);
            // Each total adds the agent part and the self part, e.g. agent 300 plus self 200 gives
            // 500. Unpaid amount gets no prior-year counterpart.
            vo.setActualAmount(vo.getAgentActualAmount() + vo.getSelfActualAmount());
            vo.setBoothArea(vo.getAgentBoothArea() + vo.getSelfBoothArea());
            vo.setPayableAmount(vo.getAgentPayableAmount() + vo.getSelfPayableAmount());
            vo.setUnpaidAmount(vo.getAgentUnpaidAmount() + vo.getSelfUnpaidAmount());
            // 上一年数据
            if (map != null && map.get(statistics.getExhibitId()) != null) {
                // Prior-year totals use the same self-plus-agent sum; when no match exists the
                // last-year fields are left unset.
                SmerpBoothMonthProjectOperateStatistics last = map.get(statistics.getExhibitId());
                vo.setLastYearBoothArea(last.getSelfBoothArea() + last.getAgentBoothArea());
                vo.setLastYearPayableAmount(last.getSelfPayableAmount() + last.getAgentPayableAmount());
                vo.setLastYearActualAmount(last.getSelfActualAmount() + last.getAgentActualAmount());
            }
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    /**
     * 按展馆查询展位销售经营统计
     *
     * @return
     */
    @PostMapping
    @ApiOperation(value = "按展馆查询展位销售统计", httpMethod = "POST", notes = "按展馆查询展位销售统计")
    public Resp<List<BoothMonthOperateStatisticsVO>> findBoothSalesStatisticsByHall(@RequestBody BoothSalesStatistics boothSalesStatistics) {
        // Same flow as the exhibition query, keyed by hall name and reading the request's halls
        // list.
        List<SmerpBoothMonthHallOperateStatistics> list = boothMonthHallOperateStatisticsService.findByMonthTimeAndHall(boothSalesStatistics.getMonthTime(), boothSalesStatistics.getHalls());
        Date date = DateUtil.parseDate(boothSalesStatistics.getMonthTime(), "yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, -1);
        Date time = calendar.getTime();
        List<SmerpBoothMonthHallOperateStatistics> lastYearList = boothMonthHallOperateStatisticsService.findByMonthTimeAndHall(DateUtil.toDate(time, "yyyy-MM"), boothSalesStatistics.getHalls());
        Map<String, SmerpBoothMonthHallOperateStatistics> map = null;
        if (!CollectionUtils.isEmpty(lastYearList)) {
            // Duplicate hall names keep the first row, for the same reason as the exhibition map.
            map = lastYearList.stream().collect(Collectors.toMap(SmerpBoothMonthHallOperateStatistics::getHall, item -> item,(k1, k2) -> k1));
        }

        List<BoothMonthOperateStatisticsVO> vos  = new ArrayList<>();
        for (SmerpBoothMonthHallOperateStatistics statistics : list) {
            BoothMonthOperateStatisticsVO vo = new BoothMonthOperateStatisticsVO();
            vo.conversion(statistics);
            vo.setActualAmount(vo.getAgentActualAmount() + vo.getSelfActualAmount());
            vo.setBoothArea(vo.getAgentBoothArea() + vo.getSelfBoothArea());
            vo.setPayableAmount(vo.getAgentPayableAmount() + vo.getSelfPayableAmount());
            vo.setUnpaidAmount(vo.getAgentUnpaidAmount() + vo.getSelfUnpaidAmount());
            // 上一年数据
            if (map != null && map.get(statistics.getHall()) != null) {
                SmerpBoothMonthHallOperateStatistics last = map.get(statistics.getHall());
                vo.setLastYearBoothArea(last.getSelfBoothArea() + last.getAgentBoothArea());
                vo.setLastYearPayableAmount(last.getSelfPayableAmount() + last.getAgentPayableAmount());
                vo.setLastYearActualAmount(last.getSelfActualAmount() + last.getAgentActualAmount());
            }
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }
}
