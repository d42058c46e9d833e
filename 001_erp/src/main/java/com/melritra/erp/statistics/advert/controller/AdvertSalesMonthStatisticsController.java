/*
 * Returns monthly advert sales statistics selected by the request's month times and type. Requests
 * without a type are rejected. Otherwise the matching rows are loaded through the service and
 * converted one-to-one into VOs, in the order the service returns them.
 */
package com.melritra.erp.statistics.advert.controller;

import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectStatistics;
import com.melritra.erp.statistics.advert.dto.AdvertSalesStatistics;
import com.melritra.erp.statistics.advert.service.SmerpAdvertMonthProjectStatisticsService;
import com.melritra.erp.statistics.advert.vo.AdvertMonthStatisticsVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "广告销售统计")
public class AdvertSalesMonthStatisticsController extends BaseController {


    @Autowired
    private SmerpAdvertMonthProjectStatisticsService advertMonthProjectStatisticsService;

    /**
     * 按展会/项目/销售员统计广告销售统计
     * @param advertSalesStatistics
     * @return
     */
    @PostMapping
    @ApiOperation(value = "按展会/项目/销售员查询展位销售统计", httpMethod = "POST", notes = "按展会/项目/销售员查询展位销售统计")
    public Resp listAdvertSalesStatistics(@RequestBody AdvertSalesStatistics advertSalesStatistics) {

        // A missing type ends the request with a failure response before the service is queried.
        if (advertSalesStatistics.getType() == null){
            //type需必传
            return  RespBulider.failure();
        }

        // Uses the request's monthTimes value rather than the single monthTime, and makes no
        // previous-year comparison.
        List<SmerpAdvertMonthProjectStatistics> list = advertMonthProjectStatisticsService
                .findByMonthTimeAndType(advertSalesStatistics.getMonthTimes(),advertSalesStatistics.getType());

        List<AdvertMonthStatisticsVO> vos = new ArrayList<>();

        AdvertMonthStatisticsVO vo;
        // Each VO is built from its own row only, so an empty result gives an empty list inside a
        // success response.
        for (SmerpAdvertMonthProjectStatistics statistics : list) {
            vo = new AdvertMonthStatisticsVO();
            vo.conversion(statistics);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }
}
