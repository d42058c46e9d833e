/*
 * Lists top-level project booth areas together with their prepayment-ratio configuration and saves
 * a ratio config for one project. The listing forces parentId 0 and fetches the ratio targets for
 * all listed ids in one query. It then attaches the matching targets to each booth in memory.
 * Saving requires a project id and passes the config with the current session to the service; a
 * false result is reported as failure code 5108.
 */
package com.melritra.erp.config.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.config.bean.SmerpBoothPayRatioConfig;
import com.melritra.erp.config.service.SmerpBoothPayRatioConfigService;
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
@Api(tags = "预付款比例配置")
public class SmerpBoothPayRatioConfigController extends BaseController {
	@Autowired
	private	SmerpBoothPayRatioConfigService	configService;
	@Autowired
	private	SmerpProjectBoothService		boothService;
	@Autowired
	private SmerpProjectBoothTargetService boothTargetService;
	/**  
	 * @Title: boothPayRatioConfigAll  
	 * @Description: 预付款列表
	 */
	@ExculdeSecurity
	@ApiOperation(value = "预付款列表", httpMethod = "POST", notes = "预付款列表")
	@PostMapping
	public Resp<List<ProjectBoothVO>> boothPayRatioConfigAll(@ModelAttribute SmerpProjectBoothExtend projectBooth) {
		//查询项目专区
		if (projectBooth==null) {
			projectBooth.setDataLevel(1);
		}
		// Overrides any client value so that only top-level project areas are returned; the ratio
		// targets are looked up by these ids.
		projectBooth.setParentId(0);
		List<SmerpProjectBooth> projectBooths = boothService.findBySmerpProjectBooth(projectBooth);
		List<Integer> projectIds = projectBooths.stream().map(SmerpProjectBooth::getId).collect(Collectors.toList());
		// An empty result returns success with no data and skips the target query.
		if (CollectionUtils.isEmpty(projectIds)) {
			return RespBulider.success();
		}
		// A single query covers every listed project, and the per-booth split happens in the loop
		// below.
		List<SmerpProjectBoothTargetExtend> targetList = boothTargetService.selectBoothPayRatioByParentsId(projectIds);
		List<ProjectBoothVO> vos = new ArrayList<>();
		for (SmerpProjectBooth booth : projectBooths) {
			ProjectBoothVO vo = new ProjectBoothVO();
			vo.conversion(booth);
			
			// Dates are shortened for display; the other booth fields are copied by conversion.
			vo.setBeginDate(DateUtil.toDateShort(booth.getBeginDate()));
			vo.setEndDate(DateUtil.toDateShort(booth.getEndDate()));
			
			List<SmerpProjectBoothTarget> newTargetList = new ArrayList<>();
			// Each booth scans the full target list, and only targets whose parentId equals the
			// booth id are attached, so a booth with no ratio config gets an empty list.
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
	 * @Title: setBoothPayRatioConfig  
	 * @Description: 设置预付款
	 * @param config
	 */
	@PostMapping
	@ApiOperation(value = "设置预付款", httpMethod = "POST", notes = "设置预付款")
	public Resp setBoothPayRatioConfig(@ModelAttribute SmerpBoothPayRatioConfig config) {
		// Only the project id is checked here; any other required fields are left to the service.
		if (config.getProjectId() == null) {
			return RespBulider.badParameter();
		}
		Boolean result = configService.setConfig(config,getSession());
		if (!result) {
			// Failure code 5108 is returned when the service reports false.
			return RespBulider.failure("5108");
		}
		return RespBulider.success();
	}
}
