/*
 * Serves the weekly report of newly added exhibitors: per-exhibition and per-salesperson summaries
 * scoped by the logged-in UserSession, plus paged new-exhibitor and contact-log details. Unlike
 * the day and month variants, both detail endpoints first resolve a posted week number into a date
 * range. They look up the week's statistics rows and copy the first row's start and end days into
 * the DTO before querying. Summary results are mapped one-to-one to
 * AddedExhibitorWeekStatisticsVO. Detail pages are rebuilt around converted view objects with
 * PageInfoUtil.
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
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekUserStatistics;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorDetailStatisticsDTO;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorStatisticsDTO;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorWeekStatisticsService;
import com.melritra.erp.statistics.exhibitor.service.SmerpExhibitorWeekUserStatisticsService;
import com.melritra.erp.statistics.exhibitor.vo.AddedExhibitorDetailStatisticsVO;
import com.melritra.erp.statistics.exhibitor.vo.AddedExhibitorWeekStatisticsVO;
import com.melritra.erp.statistics.exhibitor.vo.ContactLogDetailStatisticsVO;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 展商新增数据周报表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "展商新增数据周报表")
public class ExhibitorWeekStatisticsController extends BaseController{

	/**
	 * Provides the per-exhibition weekly rows, and also the week-to-date-range lookup used by both
	 * detail endpoints.
	 */
	@Autowired
	private SmerpExhibitorWeekStatisticsService exhibitorWeekStatisticsService;
	
	/**
	 * Provides the per-salesperson weekly rows for findAddedExhibitorsByUser.
	 */
	@Autowired
	private SmerpExhibitorWeekUserStatisticsService dayUserStatisticsService;
	
	/**
	 * Queried only by the new-exhibitor detail endpoint.
	 */
	@Autowired
	private SmdmExhibitorBaseInfoService baseInfoService;
	
    /**
     * Queried only by the contact-log detail endpoint.
     */
    @Autowired
	private SmdmExhibitorContactLogService logService;

	/**
	 *按展会查询统计分析
	 */
	@PostMapping
	@ApiOperation(value = "按展会查询统计", httpMethod = "POST", notes = "按展会查询统计")
	public Resp<List<AddedExhibitorWeekStatisticsVO>> findAddedExhibitorsStatisticsByexhibit(
			@RequestBody AddedExhibitorStatisticsDTO exhibitorStatistics) {
		// 设置统计等级
		UserSession userSession = getSession();
		// Session values overwrite the posted statistics level and exhibition ids before the
		// weekly query runs.
		exhibitorStatistics.setStatisticsLevel(userSession.getStatisticsLevel());
		exhibitorStatistics.setExhibitIds(userSession.getExhibitionIds());
		// An empty list from the service yields a success response with an empty array.
		List<SmerpExhibitorWeekStatistics> list = exhibitorWeekStatisticsService
				.findByWeekTimeAndExhibition(exhibitorStatistics);
		List<AddedExhibitorWeekStatisticsVO> vos = new ArrayList<>();
		for (SmerpExhibitorWeekStatistics statistics : list) {
			AddedExhibitorWeekStatisticsVO vo = new AddedExhibitorWeekStatisticsVO();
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
	public Resp<List<AddedExhibitorWeekStatisticsVO>> findAddedExhibitorsByUser(
			@RequestBody AddedExhibitorStatisticsDTO exhibitorStatistics) {
		// 设置统计等级
		UserSession userSession = getSession();
		exhibitorStatistics.setStatisticsLevel(userSession.getStatisticsLevel());
		exhibitorStatistics.setExhibitIds(userSession.getExhibitionIds());
		// The per-salesperson query is also restricted to the session user's department id and
		// name, replacing any posted values.
		exhibitorStatistics.setDepartmentId(userSession.getDepartmentId());
		exhibitorStatistics.setName(userSession.getName());
		List<SmerpExhibitorWeekUserStatistics> list = dayUserStatisticsService
				.findByWeekTimeAndUsers(exhibitorStatistics);
		List<AddedExhibitorWeekStatisticsVO> vos = new ArrayList<>();
		for (SmerpExhibitorWeekUserStatistics statistics : list) {
			AddedExhibitorWeekStatisticsVO vo = new AddedExhibitorWeekStatisticsVO();
			// Both summary endpoints produce the same view type, one object per entity, in service
			// order.
			vo.conversion(statistics);
			vos.add(vo);
		}
		return RespBulider.success(vos);
	}
	
	
	
	/**
	 * 周报表详情新增展商数据
	 * @param statisticsDTO
	 * @return
	 */
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "日报表详情新增展商数据", httpMethod = "POST", notes = "日报表详情新增展商数据")
	public Resp<PageInfo> findAddedsByParamsForWeekStatistics(@RequestBody AddedExhibitorDetailStatisticsDTO statisticsDTO) {
		// 按周次取出该周的起止日期作为查询区间
		if(statisticsDTO.getWeekTime() != null){
			// Only called when a week number is posted. Otherwise the posted start and end times
			// are used as they are.
			List<SmerpExhibitorWeekStatistics> list = exhibitorWeekStatisticsService.findByWeekTime(statisticsDTO.getWeekTime());
			// If no statistics row exists for that week, the DTO keeps whatever start and end
			// times the client sent.
			if(!CollectionUtils.isEmpty(list)){
				// Only the first row is read, so if several rows share the week number, the first
				// row's range is used. For example, a row with startDay S and endDay E replaces
				// any posted dates, so the query covers S to E.
				statisticsDTO.setEndTime(list.get(0).getEndDay());
				statisticsDTO.setStartTime(list.get(0).getStartDay());
			}
		}
		// The range must be set before this call, because the service receives the DTO with
		// whatever dates it holds at this point.
		PageInfo<SmdmExhibitorBaseinfo> page = baseInfoService.findByParams(statisticsDTO);
		List<AddedExhibitorDetailStatisticsVO> vos = new ArrayList<>();
		for (SmdmExhibitorBaseinfo baseinfo : page.getList()) {
			AddedExhibitorDetailStatisticsVO vo = new AddedExhibitorDetailStatisticsVO();
			vo.conversion(baseinfo);
			vos.add(vo);
		}
		// The rebuilt PageInfo is built from the service page and the converted entries, so the
		// client receives view objects instead of SmdmExhibitorBaseinfo.
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo<>(), vos);
		return RespBulider.success(pageInfo);
	}
	
	
	/**
	 * 周报表详情联络数据
	 * @param statisticsDTO
	 * @return
	 */
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "日报表详情联络数据", httpMethod = "POST", notes = "日报表详情联络数据")
	public Resp<PageInfo> findLogsByParamsForWeekStatistics(@RequestBody AddedExhibitorDetailStatisticsDTO statisticsDTO) {
		// 按周次取出该周的起止日期作为查询区间
		if(statisticsDTO.getWeekTime() != null){
			// Same week lookup as the new-exhibitor detail, so both drill-downs of one weekly cell
			// query the same date range.
			List<SmerpExhibitorWeekStatistics> list = exhibitorWeekStatisticsService.findByWeekTime(statisticsDTO.getWeekTime());
			if(!CollectionUtils.isEmpty(list)){
				statisticsDTO.setEndTime(list.get(0).getEndDay());
				statisticsDTO.setStartTime(list.get(0).getStartDay());
			}
		}
		// Receives the DTO after any week-based range has been applied.
		PageInfo<SmdmExhibitorContactLogExtend> page = logService.findByParams(statisticsDTO);
		List<ContactLogDetailStatisticsVO> vos = new ArrayList<>();
		for (SmdmExhibitorContactLogExtend logExtend : page.getList()) {
			ContactLogDetailStatisticsVO vo = new ContactLogDetailStatisticsVO();
			vo.conversion(logExtend);
			// Runs after conversion so the DateUtil-formatted string wins over any contactTime
			// that conversion copied.
			vo.setContactTime(DateUtil.format(logExtend.getContactTime()));
			vos.add(vo);
		}
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo<>(), vos);
		return RespBulider.success(pageInfo);
	}
}
