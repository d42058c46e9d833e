/*
 * Serves two yearly reports of newly added exhibitors, one grouped by exhibition and one by
 * salesperson. Each handler fills the request DTO's scope from the session, fetches flat monthly
 * rows from a statistics service, and then folds them in two passes. The first pass makes one
 * parent VO per distinct name. The second gives each parent a statisticsList with one converted
 * child VO for every row carrying that name. Maps and lists are built fresh per request, so the
 * handlers share only the injected services.
 */
package com.melritra.erp.statistics.exhibitor.controller;

import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactLogService;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthUserStatistics;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorStatisticsDTO;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorMonthStatisticsService;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorMonthUserStatisticsService;
import com.melritra.erp.statistics.exhibitor.vo.AddedExhibitorMonthStatisticsVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 展商新增数据Controller
 *
 */
@RestController
@Api(tags = "展商新增数据年报表")
public class ExhibitorYearStatisticsController extends BaseController {
    /**
     * Supplies the per-exhibition monthly rows that the by-exhibition report groups.
     */
    @Autowired
    private SmerpExhibitorMonthStatisticsService exhibitorMonthStatisticsService;
    /**
     * Supplies the per-user monthly rows that the by-salesperson report groups.
     */
    @Autowired
    private SmerpExhibitorMonthUserStatisticsService userStatisticsService;
    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;
    @Autowired
    private SmdmExhibitorContactLogService logService;

    /**
     * 查询新增展商数据
     */
    @PostMapping
    @ApiOperation(value = "按展会查询统计", httpMethod = "POST", notes = "按展会查询统计")
    public Resp<List<AddedExhibitorMonthStatisticsVO>> findAddedExhibitorsStatisticsByexhibit(@RequestBody AddedExhibitorStatisticsDTO exhibitorStatistics) {
        // The statistics level and exhibition ids come from the session and overwrite any values
        // sent in the body, so the query scope is set by the logged-in user rather than the
        // client.
        UserSession userSession = getSession();
        exhibitorStatistics.setStatisticsLevel(userSession.getStatisticsLevel());
        exhibitorStatistics.setExhibitIds(userSession.getExhibitionIds());
        List<SmerpExhibitorMonthStatistics> list = exhibitorMonthStatisticsService.findByYearTimeAndExhibition(exhibitorStatistics);
        // 筛选出展会
        List<AddedExhibitorMonthStatisticsVO> vos = new ArrayList<>();
        // Keyed by exhibition name. HashMap keeps no order, so groups are returned in no fixed
        // order, though rows inside a group keep the order the service returned them in.
        Map<String, AddedExhibitorMonthStatisticsVO> recipientsMap = new HashMap<>();
        for (SmerpExhibitorMonthStatistics statistics : list) {
            String key = statistics.getExhibitName();
            AddedExhibitorMonthStatisticsVO statisticsVO = recipientsMap.get(key);
            // isEmpty is true for null, meaning the name has not been seen yet. The first row for
            // a name fixes the group's exhibitId, and a later row with the same name but another
            // id still joins that group.
            if (ObjectUtils.isEmpty(statisticsVO)) {
                statisticsVO = new AddedExhibitorMonthStatisticsVO();
                statisticsVO.setExhibitId(statistics.getExhibitId());
                statisticsVO.setExhibitName(statistics.getExhibitName());
                recipientsMap.put(key, statisticsVO);
            }
        }

        // Every group rescans the whole list, so the cost is groups times rows. For example, rows
        // A-Jan, B-Jan, A-Feb give group A holding [Jan, Feb] and group B holding [Jan].
        for (AddedExhibitorMonthStatisticsVO addvo : recipientsMap.values()) {
            List<AddedExhibitorMonthStatisticsVO> statistics = new ArrayList<>();
            for (SmerpExhibitorMonthStatistics monthStatistics : list) {
                if (addvo.getExhibitName().equals(monthStatistics.getExhibitName())) {
                    AddedExhibitorMonthStatisticsVO vo = new AddedExhibitorMonthStatisticsVO();
                    // Each matching row becomes its own child VO through conversion. The parent
                    // carries only the id and name set in the first pass plus this list.
                    vo.conversion(monthStatistics);
                    statistics.add(vo);
                }
            }
            addvo.setStatisticsList(statistics);
            vos.add(addvo);
        }
        // An empty query result yields an empty list that is still wrapped as a success response.
        return RespBulider.success(vos);
    }

    /**
     * 查询新增展商数据
     */
    @PostMapping
    @ApiOperation(value = "按业务员查询统计", httpMethod = "POST", notes = "按业务员查询统计")
    public Resp<List<AddedExhibitorMonthStatisticsVO>> findAddedExhibitorsByUser(@RequestBody AddedExhibitorStatisticsDTO exhibitorStatistics) {
        UserSession userSession = getSession();
        exhibitorStatistics.setStatisticsLevel(userSession.getStatisticsLevel());
        exhibitorStatistics.setExhibitIds(userSession.getExhibitionIds());
        // Besides the by-exhibition scope, the department id and the user's name are also taken
        // from the session, again replacing values from the body.
        exhibitorStatistics.setDepartmentId(userSession.getDepartmentId());
        exhibitorStatistics.setName(userSession.getName());

        List<SmerpExhibitorMonthUserStatistics> list = userStatisticsService.findByYearTimeAndUsers(exhibitorStatistics);
        // 筛选出业务员
        List<AddedExhibitorMonthStatisticsVO> vos = new ArrayList<>();
        // Same two-pass grouping as the by-exhibition report, but keyed by userName. The first row
        // seen for a name fixes the group's userId.
        Map<String, AddedExhibitorMonthStatisticsVO> recipientsMap = new HashMap<>();
        for (SmerpExhibitorMonthUserStatistics statistics : list) {
            String key = statistics.getUserName();
            AddedExhibitorMonthStatisticsVO statisticsVO = recipientsMap.get(key);
            if (ObjectUtils.isEmpty(statisticsVO)) {
                statisticsVO = new AddedExhibitorMonthStatisticsVO();
                statisticsVO.setUserId(statistics.getUserId());
                statisticsVO.setUserName(statistics.getUserName());
                recipientsMap.put(key, statisticsVO);
            }
        }

        for (AddedExhibitorMonthStatisticsVO addvo : recipientsMap.values()) {
            List<AddedExhibitorMonthStatisticsVO> statistics = new ArrayList<>();
            for (SmerpExhibitorMonthUserStatistics monthStatistics : list) {
                // Rows are matched on userName, the same key the map uses, so each row lands in
                // exactly one group.
                if (addvo.getUserName().equals(monthStatistics.getUserName())) {
                    AddedExhibitorMonthStatisticsVO vo = new AddedExhibitorMonthStatisticsVO();
                    vo.conversion(monthStatistics);
                    statistics.add(vo);
                }
            }
            addvo.setStatisticsList(statistics);
            vos.add(addvo);
        }
        return RespBulider.success(vos);
    }

}
