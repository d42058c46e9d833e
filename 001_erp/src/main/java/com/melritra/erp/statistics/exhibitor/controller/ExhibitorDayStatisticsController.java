/*
 * Serves the daily report of newly added exhibitors over four POST endpoints: two return summary
 * rows, one per exhibition or one per salesperson, and two return a paged drill-down of either the
 * exhibitor records or their contact logs. The summary endpoints first copy scope fields from the
 * current UserSession into the posted DTO, then query a daily statistics service and map each
 * entity to a view object in the same order. The detail endpoints pass the posted DTO straight to
 * the exhibitor or contact-log service and rebuild the page around converted view objects with
 * PageInfoUtil. Apart from the injected services, no state is kept between requests.
 */
package com.melritra.erp.statistics.exhibitor.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.job.core.util.DateUtil;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactLogExtend;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactLogService;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayUserStatistics;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorDetailStatisticsDTO;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorStatisticsDTO;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorDayStatisticsService;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorDayUserStatisticsService;
import com.melritra.erp.statistics.exhibitor.vo.AddedExhibitorDayStatisticsVO;
import com.melritra.erp.statistics.exhibitor.vo.AddedExhibitorDetailStatisticsVO;
import com.melritra.erp.statistics.exhibitor.vo.ContactLogDetailStatisticsVO;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 展商新增数据日报表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "展商新增数据日报表")
public class ExhibitorDayStatisticsController extends BaseController{

	/**
	 * Supplies the per-exhibition daily rows for findAddedExhibitorsStatisticsByExhibit.
	 */
	@Autowired
	private SmerpExhibitorDayStatisticsService exhibitorDayStatisticsService;
	
	/**
	 * Supplies the per-salesperson daily rows for findAddedExhibitorsByUser.
	 */
	@Autowired
	private SmerpExhibitorDayUserStatisticsService dayUserStatisticsService;
	
	/**
	 * Used only by the new-exhibitor detail endpoint.
	 */
	@Autowired
	private SmdmExhibitorBaseInfoService baseInfoService;
	
    /**
     * Used only by the contact-log detail endpoint.
     */
    @Autowired
	private SmdmExhibitorContactLogService logService;

	/**
	 *按展会查询统计分析
	 */
	@PostMapping
	@ApiOperation(value = "按展会查询统计", httpMethod = "POST", notes = "按展会查询统计")
	public Resp<List<AddedExhibitorDayStatisticsVO>> findAddedExhibitorsStatisticsByExhibit(
			@RequestBody AddedExhibitorStatisticsDTO exhibitorStatistics) {
		// 设置统计等级
		UserSession userSession = getSession();
		// The session values replace whatever statistics level and exhibition ids the request body
		// carried, so the query is scoped by the logged-in session and not by the client.
		exhibitorStatistics.setStatisticsLevel(userSession.getStatisticsLevel());
		exhibitorStatistics.setExhibitIds(userSession.getExhibitionIds());

		// The loop below reads this list directly, so the service must return a list. An empty
		// list gives a success response with an empty array.
		List<SmerpExhibitorDayStatistics> list = exhibitorDayStatisticsService
				.findByDayTimeAndExhibition(exhibitorStatistics);
		List<AddedExhibitorDayStatisticsVO> vos = new ArrayList<>();
		for (SmerpExhibitorDayStatistics statistics : list) {
			AddedExhibitorDayStatisticsVO vo = new AddedExhibitorDayStatisticsVO();
			// Each entity gets exactly one view object, so the response keeps the service's row
			// order and count.
			vo.conversion(statistics);
			vos.add(vo);
		}
		return RespBulider.success(vos);
	}
	
	/**
	 *按业务员查询统计分析
	 */
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "按业务员查询统计", httpMethod = "POST", notes = "按业务员查询统计")
	public Resp<List<AddedExhibitorDayStatisticsVO>> findAddedExhibitorsByUser(
			@RequestBody AddedExhibitorStatisticsDTO exhibitorStatistics) {
		// 设置统计等级
		UserSession userSession = getSession();
		exhibitorStatistics.setStatisticsLevel(userSession.getStatisticsLevel());
		exhibitorStatistics.setExhibitIds(userSession.getExhibitionIds());
		// Besides the exhibition scope, this query is narrowed by the session user's department id
		// and name. These also overwrite any values the client posted.
		exhibitorStatistics.setDepartmentId(userSession.getDepartmentId());
		exhibitorStatistics.setName(userSession.getName());
		List<SmerpExhibitorDayUserStatistics> list = dayUserStatisticsService
				.findByDayTimeAndUsers(exhibitorStatistics);
		List<AddedExhibitorDayStatisticsVO> vos = new ArrayList<>();
		for (SmerpExhibitorDayUserStatistics statistics : list) {
			AddedExhibitorDayStatisticsVO vo = new AddedExhibitorDayStatisticsVO();
			// The same view type is filled here from a per-user entity and above from a
			// per-exhibition entity, so both reports reach the client in one shape.
			vo.conversion(statistics);
			vos.add(vo);
		}
		return RespBulider.success(vos);
	}
	
	
	/**
	 * 日报表详情新增展商数据
	 * @param statisticsDTO
	 * @return
	 */
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "日报表详情新增展商数据", httpMethod = "POST", notes = "日报表详情新增展商数据")
	public Resp<PageInfo> findAddedsByParamsForDayStatistics(@RequestBody AddedExhibitorDetailStatisticsDTO statisticsDTO) { 
		// Unlike the summary endpoints, the DTO goes to the service exactly as posted, with no
		// session fields added. Only the entries of the returned page are converted below.
		PageInfo<SmdmExhibitorBaseinfo> page = baseInfoService.findByParams(statisticsDTO);
		List<AddedExhibitorDetailStatisticsVO> vos = new ArrayList<>();
		for (SmdmExhibitorBaseinfo baseinfo : page.getList()) {
			AddedExhibitorDetailStatisticsVO vo = new AddedExhibitorDetailStatisticsVO();
			vo.conversion(baseinfo);
			vos.add(vo);
		}
		// The service page is passed along with the converted list, so the returned PageInfo can
		// carry that query's paging data next to the view objects instead of the raw entities.
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo<>(), vos);
		return RespBulider.success(pageInfo);
	}
	
	
	/**
	 * 日报表详情联络数据
	 * @param statisticsDTO
	 * @return
	 */
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "日报表详情联络数据", httpMethod = "POST", notes = "日报表详情联络数据")
	public Resp<PageInfo> findLogsByParamsForDayStatistics(@RequestBody AddedExhibitorDetailStatisticsDTO statisticsDTO) {
		// Takes the same detail DTO as the new-exhibitor query but returns contact-log entries.
		PageInfo<SmdmExhibitorContactLogExtend> page = logService.findByParams(statisticsDTO);
		List<ContactLogDetailStatisticsVO> vos = new ArrayList<>();
		for (SmdmExhibitorContactLogExtend logExtend : page.getList()) {
			ContactLogDetailStatisticsVO vo = new ContactLogDetailStatisticsVO();
			vo.conversion(logExtend);
			// This runs after conversion, so the string from DateUtil.format replaces any
			// contactTime value that conversion set.
			vo.setContactTime(DateUtil.format(logExtend.getContactTime()));
			vos.add(vo);
		}
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo<>(), vos);
		return RespBulider.success(pageInfo);
	}
}
