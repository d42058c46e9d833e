/*
 * Lists top-level project booth areas with their booth-price configuration and saves a price
 * config for one project and hall. The listing forces parentId 0 and loads the price targets for
 * all returned ids in one query. Each booth then receives the targets whose parentId equals its
 * id. Saving needs both a project id and a hall, and it delegates to the service with the current
 * session; a false result returns a failure with no code.
 */
package com.melritra.erp.config.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.config.bean.SmerpBoothPriceConfig;
import com.melritra.erp.config.service.SmerpBoothPriceConfigService;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothExtend;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTarget;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTargetExtend;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTargetService;
import com.melritra.erp.exhibitionArea.project.booth.vo.ProjectBoothVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展位费配置")
public class SmerpBoothPriceConfigController extends BaseController {

	@Autowired
	private SmerpBoothPriceConfigService			configService;
	@Autowired
	private	SmerpProjectBoothService				boothService;
	@Autowired
	private SmerpProjectBoothTargetService			boothTargetService;

	/**  
	 * @Title: boothPriceConfigAll  
	 * @Description: 展位费列表
	 */
	@ExculdeSecurity
	@ApiOperation(value = "展位费列表", httpMethod = "POST", notes = "展位费列表")
	@PostMapping
	public Resp<List<ProjectBoothVO>> boothPriceConfigAll(@ModelAttribute SmerpProjectBoothExtend projectBooth) {
		//查询项目专区
		if (projectBooth==null) {
			projectBooth.setDataLevel(1);
		}
		// The client's parentId is replaced with 0, so only top-level project areas are listed and
		// their ids drive the price-target lookup.
		projectBooth.setParentId(0);
		List<SmerpProjectBooth> projectBooths = boothService.findBySmerpProjectBooth(projectBooth);
		List<Integer> projectIds = projectBooths.stream().map(SmerpProjectBooth::getId).collect(Collectors.toList());
		// No booths returns an empty success before the price query runs.
		if (CollectionUtils.isEmpty(projectIds)) {
			return RespBulider.success();
		}
		// One query fetches price targets for every listed project; they are split per booth
		// below.
		List<SmerpProjectBoothTargetExtend> targetList = boothTargetService.selectPriceConfigByParentsId(projectIds);
		
		List<ProjectBoothVO> vos = new ArrayList<>();
		for (SmerpProjectBooth booth : projectBooths) {
			ProjectBoothVO vo = new ProjectBoothVO();
			vo.conversion(booth);
			
			// The dates are shortened for the listing; the other booth fields come from
			// conversion.
			vo.setBeginDate(DateUtil.toDateShort(booth.getBeginDate()));
			vo.setEndDate(DateUtil.toDateShort(booth.getEndDate()));
			
			List<SmerpProjectBoothTarget> newTargetList = new ArrayList<>();
			// Each booth scans all price targets, so the work grows as booths times targets; a
			// booth with no match gets an empty configs list.
			for (SmerpProjectBoothTargetExtend target : targetList) {
				
				if (Objects.equals(target.getParentId(), booth.getId())
						|| target.getParentId().equals(booth.getId())) {
					newTargetList.add(target);
				}
			}
			vo.setConfigs(newTargetList);
			vos.add(vo);
		}
		return RespBulider.success(vos);
	}

	/**  
	 * @Title: setBoothPriceConfig  
	 * @Description: 设置展位费
	 * @param config
	 */
	@PostMapping
	@ApiOperation(value = "设置展位费", httpMethod = "POST", notes = "设置展位费")
	public Resp setBoothPriceConfig(@ModelAttribute SmerpBoothPriceConfig config) {
		// Unlike the prepayment-ratio save, the price config also requires a hall, so prices are
		// stored per project and hall.
		if (config.getProjectId() == null || config.getHall() == null) {
			return RespBulider.badParameter();
		}
		Boolean result = configService.setConfig(config,getSession());
		if (!result) {
			// Unlike the other two saves, this failure response carries no error code.
			return RespBulider.failure();
		}
		return RespBulider.success();
	}
}
