/*
 * Serves the booth-discount approval configuration: a listing of top-level project booth areas
 * with their configured approvers, a read of one project's approval setup for a hall, and a write
 * of that setup. The audit type picks the data source everywhere. In the listing, types 1, 2 and 3
 * each call a different target query. In the read and write endpoints, type 3 goes to the agent
 * sale-book audit config service and every other type goes to the booth audit config service. Both
 * the read and the write set sale type 1 for type 3, so what is saved is what is read back.
 */
package com.melritra.erp.config.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditConfig;
import com.melritra.erp.audit.agent.service.SmerpAgentSaleBookAuditConfigService;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfig;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfigExtend;
import com.melritra.erp.audit.booth.service.SmerpBoothAuditConfigService;
import com.melritra.erp.audit.booth.vo.AuditConfigVO;
import com.melritra.erp.audit.booth.vo.AuditDiscountVO;
import com.melritra.erp.audit.booth.vo.AuditLevelVO;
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
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展位折扣审批人员配置")
public class SmerpBoothDiscountConfigController extends BaseController {

	@Autowired
	private SmerpProjectBoothService 				boothService;
	@Autowired
	private SmerpProjectBoothTargetService 			boothTargetService;
	/**
	 * Stores the approval configs for every audit type except 3; the read endpoint uses it both
	 * for the full row list and for the distinct discount bands.
	 */
	@Autowired
	private SmerpBoothAuditConfigService			configService;
	/**
	 * Used only when the audit type is 3, in both the read and the write endpoints.
	 */
	@Autowired
	private SmerpAgentSaleBookAuditConfigService	bookAuditConfigService;
	/**  
	 * @Title: boothDiscountConfigAll  
	 * @Description: 展位折扣审批列表
	 */
	@ApiOperation(value = "展位折扣审批列表", httpMethod = "POST", notes = "展位折扣审批列表")
	@ExculdeSecurity
	@PostMapping
	public Resp<List<ProjectBoothVO>> boothDiscountConfigAll(@ModelAttribute SmerpProjectBoothExtend projectBooth,
			@ApiParam(required = true, value = "审批类型") Integer auditType) {
		// The audit type is required because it chooses the target query below; a null value
		// returns bad-parameter before any database call.
		if (auditType == null) {
			return RespBulider.badParameter();
		}
		//查询展位折扣配置专区
		if (projectBooth==null) {
			projectBooth.setDataLevel(1);
		}
		// Forces parentId 0 whatever the client sent, so only top-level project areas are listed;
		// the target queries below are keyed on these ids.
		projectBooth.setParentId(0);
		List<SmerpProjectBooth> projectBooths = boothService.findBySmerpProjectBooth(projectBooth);
		
		List<Integer> projectIds = projectBooths.stream().map(SmerpProjectBooth::getId).collect(Collectors.toList());
		// No matching booths returns an empty success, so the target query is never called with an
		// empty id list.
		if (CollectionUtils.isEmpty(projectIds)) {
			return RespBulider.success();
		}
		// Starts empty so that an audit type outside 1 to 3 falls through the default branch and
		// each booth comes back with an empty configs list.
		List<SmerpProjectBoothTargetExtend> targetList = new ArrayList<>();
		//根据审批类型不同,查询配置人员
		switch (auditType) {
		case 1:
			//报价单
			targetList = boothTargetService.selectQuotationConfigByParentsId(projectIds);
			break;
		case 2:
			//意向协议
			targetList = boothTargetService.selectAgreementConfigByParentsId(projectIds);
			break;
		case 3:
			//销售订单
			targetList = boothTargetService.selectSaleBookByParentsId(projectIds);
			break;
		default:
			break;
		}
		List<ProjectBoothVO> vos = new ArrayList<>();
		// Targets are grouped per booth by a nested scan, which costs booths times targets; a
		// target whose parentId matches no listed booth is dropped.
		for (SmerpProjectBooth booth : projectBooths) {
			//复制项目专区表对象
			ProjectBoothVO vo = new ProjectBoothVO();
			vo.conversion(booth);
			
			//整理日期格式
			vo.setBeginDate(DateUtil.toDateShort(booth.getBeginDate()));
			vo.setEndDate(DateUtil.toDateShort(booth.getEndDate()));
			
			
			//子表 项目专区配置人员
			List<SmerpProjectBoothTarget> newTargetList = new ArrayList<>();
			for (SmerpProjectBoothTargetExtend target : targetList) {
				if (Objects.equals(target.getParentId(), booth.getId())
						|| target.getParentId().equals(booth.getId())) {
					// Writes the requested audit type onto each matched target, so every entry in
					// the response carries the type it was queried for.
					target.setAuditType(auditType);
					newTargetList.add(target);
				}
			}
			
			vo.setConfigs(newTargetList);
			vos.add(vo);
		}
		return RespBulider.success(vos);
	}

	/**  
	 * @Title: findBoothAuditConfigByParams  
	 * @Description: 根据展馆、项目id、审批类型查询
	 */
	@ExculdeSecurity
	@ApiOperation(value = "根据展馆、项目id、审批类型查询", httpMethod = "GET", notes = "根据展馆、项目id、审批类型查询")
	@GetMapping
	public Resp<AuditConfigVO> findBoothAuditConfigByParams(@ApiParam(required = true, value = "hall") String hall,
															@ApiParam(required = true, value = "审批类型") Integer auditType,
															@ApiParam(required = true, value = "项目id") Integer projectId) {
		Resp<AuditConfigVO> resp = new Resp<>();
		// The header fields are filled from the project booth before any config lookup, so a
		// project with no saved config still returns its name, exhibit, year, number and hall.
		AuditConfigVO configVO = new AuditConfigVO();
		
		// All three parameters are required, and configs are keyed by hall, project and type
		// together.
		if (hall == null || auditType == null || projectId == null) {
			return RespBulider.badParameter();
		}
		//项目专区信息
		SmerpProjectBooth projectBooth = boothService.findById(projectId);
		// An unknown project id is a failure, not an empty success.
		if (projectBooth == null) {
			return RespBulider.failure();
		}
		configVO.setName(projectBooth.getName());
		configVO.setAuditType(auditType);
		configVO.setProjectId(projectId);
		configVO.setExhibitId(projectBooth.getExhibitId());
		configVO.setParentId(projectBooth.getId());
		configVO.setExhibitName(projectBooth.getExhibitName());
		configVO.setYear(projectBooth.getYear());
		configVO.setNumber(projectBooth.getNumber());
		configVO.setHall(hall);
		//销售订单
		if (Objects.equals(auditType, Integer.valueOf(3))) {
			SmerpAgentSaleBookAuditConfig config = new SmerpAgentSaleBookAuditConfig();
			config.setHall(hall);
			config.setProjectId(projectId);
			config.setSaleType(1);
			List<SmerpAgentSaleBookAuditConfig> configList = bookAuditConfigService.findConfigByModel(config);
			if (CollectionUtils.isEmpty(configList)) {
				return RespBulider.success(configVO);
			}
			// The cc ids come from the first row only; the level list is returned as the raw
			// config rows.
			configVO.setCcIds(configList.get(0).getCcIds());
			configVO.setBookAuditLevelVOList(configList);
			return RespBulider.success(configVO);
		}
		SmerpBoothAuditConfigExtend config = new SmerpBoothAuditConfigExtend();
		config.setHall(hall);
		config.setProjectId(projectId);
		config.setAuditType(auditType);
		List<SmerpBoothAuditConfig> configList = configService.findConfigByModel(config);
		// Each distinct entry becomes one discount band, and the full list supplies one row per
		// approver level. Example: rows (A, 0.8, 0.9, level 1) and (A, 0.8, 0.9, level 2), plus
		// (B, 0.7, 0.8, level 1) with two distinct entries A and B, give two bands: A with two
		// levels and B with one.
		List<SmerpBoothAuditConfig> distinctConfigList = configService.findDistinctConfigByParams(config);
		// Only the full list is checked; when it is empty the header-only VO is returned and the
		// distinct list goes unused.
		if (CollectionUtils.isEmpty(configList)) {
			return RespBulider.success(configVO);
		}
		List<AuditDiscountVO> discountVOS = new ArrayList<>();
		for (SmerpBoothAuditConfig distinctConfig : distinctConfigList) {
			
			AuditDiscountVO auditDiscountVO = new AuditDiscountVO();
			List<AuditLevelVO> auditLevelVOS = new ArrayList<>();
			for (SmerpBoothAuditConfig auditConfig : configList) {
				
				AuditLevelVO auditLevelVO = new AuditLevelVO();
				// A row joins a band only when booth type and both discount bounds all match.
				// Objects.equals lets a null in both values count as a match.
				if (Objects.equals(distinctConfig.getBoothType(),auditConfig.getBoothType())
						&& Objects.equals(distinctConfig.getMaxDiscount(), auditConfig.getMaxDiscount())
						&& Objects.equals(distinctConfig.getMinDiscount(), auditConfig.getMinDiscount())) {
					
					auditLevelVO.setUserId(auditConfig.getUserId());
					auditLevelVO.setUserName(auditConfig.getUserName());
					auditLevelVO.setAuditLevel(auditConfig.getAuditLevel());
					auditLevelVOS.add(auditLevelVO);
				}
			}
			auditDiscountVO.setBoothType(distinctConfig.getBoothType());
			auditDiscountVO.setMaxDiscount(distinctConfig.getMaxDiscount());
			auditDiscountVO.setMinDiscount(distinctConfig.getMinDiscount());
			// The apply-reason flag and the band bounds are taken from the distinct entry, not
			// from the matching rows.
			auditDiscountVO.setWriteApplyReason(distinctConfig.getIsWriteApplyReason());
			auditDiscountVO.setAuditLevelVOList(auditLevelVOS);
			discountVOS.add(auditDiscountVO);
		}
		// As in the type-3 branch, the cc ids are read from the first config row.
		configVO.setCcIds(configList.get(0).getCcIds());
		configVO.setDiscountVOList(discountVOS);
		return RespBulider.success(configVO);
	}
	

	/**  
	 * @Title: setBoothAuditConfig  
	 * @Description: 设置审批
	 */
	@PostMapping
	@ApiOperation(value = "设置审批", httpMethod = "POST", notes = "设置审批")
	public Resp setBoothAuditConfig(@RequestBody AuditConfigVO auditConfigVO) {
		Resp resp = new Resp();
		// Project, audit type and hall are required because together they identify the
		// configuration being replaced.
		if (auditConfigVO.getProjectId() == null || auditConfigVO.getAuditType() == null || auditConfigVO.getHall() == null) {
			return RespBulider.badParameter();
		}
		// Type 3 must carry sale-book levels and other types must carry discount bands; an empty
		// list in the expected field is rejected as bad parameter.
		if (Objects.equals(auditConfigVO.getAuditType(),Integer.valueOf(3))) {
			if (CollectionUtils.isEmpty(auditConfigVO.getBookAuditLevelVOList())) {
				return RespBulider.badParameter();
			}
			// Sale type 1 matches the filter the read endpoint uses for type 3.
			auditConfigVO.setSaleType(1);
			Boolean result = bookAuditConfigService.setConfig(auditConfigVO, getSession());
			if (!result) {
				// A false result from the service maps to error code 5153; the discount branch
				// below uses the same code.
				return resp.error("5153");
			}
			return resp.success();
		}
		if (CollectionUtils.isEmpty(auditConfigVO.getDiscountVOList())) {
			return RespBulider.badParameter();
		}
		//设置项目专区审批人
		Boolean result = configService.setConfig(auditConfigVO, getSession());
		if (!result) {
			return resp.error("5153");
		}
		return resp.success();
	}
}
