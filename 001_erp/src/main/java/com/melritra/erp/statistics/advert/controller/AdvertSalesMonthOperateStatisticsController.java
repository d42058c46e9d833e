/*
 * Returns per-exhibition advert operating statistics for one month, each paired with figures for
 * the same month a year earlier. The service is queried twice with the same exhibition IDs: once
 * for the requested month, once for that month shifted back a year. The prior-year rows are
 * indexed by exhibition ID. Each current row becomes a VO, and where a match exists it also gets
 * last-year payable and actual totals.
 */
package com.melritra.erp.statistics.advert.controller;

import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectOperateStatistics;
import com.melritra.erp.statistics.advert.dto.AdvertSalesStatistics;
import com.melritra.erp.statistics.advert.service.SmerpAdvertMonthProjectOperateStatisticsService;
import com.melritra.erp.statistics.advert.vo.AdvertMonthOperateStatisticsVO;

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

@RestController
@Api(tags = "广告销售经营报表统计")
public class AdvertSalesMonthOperateStatisticsController extends BaseController {

    @Autowired
    private SmerpAdvertMonthProjectOperateStatisticsService advertMonthProjectOperateStatisticsService;

    @PostMapping
    @ApiOperation(value = "按展会查询广告销售统计", httpMethod = "POST", notes = "按展会查询广告销售统计")
    public Resp listAdvertSalesStatistics(@RequestBody AdvertSalesStatistics advertSalesStatistics) {
        // Current-month rows drive the result: one VO per row, in service order, so an exhibition
        // with only last-year data is left out.
        List<SmerpAdvertMonthProjectOperateStatistics> list = advertMonthProjectOperateStatisticsService
                .findByMonthTimeAndExhibitIds(advertSalesStatistics.getMonthTime(),advertSalesStatistics.getExhibitIds());

        /*找去年同期*/
        Date date =  DateUtil.parseDate(advertSalesStatistics.getMonthTime(), "yyyy-MM");

        // Shifting by Calendar.YEAR keeps the month, so a request for month M of year Y looks up
        // month M of year Y-1 with the same exhibition IDs.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR,-1);
        Date time = calendar.getTime();

        List<SmerpAdvertMonthProjectOperateStatistics> lastYearList = advertMonthProjectOperateStatisticsService
                .findByMonthTimeAndExhibitIds(DateUtil.toDate(time,"yyyy-MM"), advertSalesStatistics.getExhibitIds());

        /*转换为hashmap方便查询*/
        Map<Integer,SmerpAdvertMonthProjectOperateStatistics> map = null;
        // The map stays null when the prior-year query returns nothing, which is why the loop
        // tests for null.
        if (!CollectionUtils.isEmpty(lastYearList)){
            // The merge function keeps the first row when two prior-year rows share an exhibition
            // ID.
            map = lastYearList.stream()
                    .collect(Collectors.toMap(SmerpAdvertMonthProjectOperateStatistics::getExhibitId,a->a,(k1,k2)->k1));
        }

        /*转换VO对象*/
        List<AdvertMonthOperateStatisticsVO> vos = new ArrayList<>();
        AdvertMonthOperateStatisticsVO vo;
        for (SmerpAdvertMonthProjectOperateStatistics statistics : list) {

            vo = new AdvertMonthOperateStatisticsVO();
            vo.conversion(statistics);

            if (map != null && map.get(statistics.getExhibitId())!= null){
                SmerpAdvertMonthProjectOperateStatistics lastYearStatistics = map.get(statistics.getExhibitId());
                // Last-year payable combines the self and agent parts, so self 300 plus agent 200
                // gives 500; the actual amount is summed the same way.
                vo.setLastYearPayableAmount(lastYearStatistics.getSelfPayableAmount()+lastYearStatistics.getAgentPayableAmount());
                vo.setLastYearActualAmount(lastYearStatistics.getSelfActualAmount()+lastYearStatistics.getAgentActualAmount());
            }
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

}
