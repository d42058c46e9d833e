/*
 * Serves the advert discount approval configuration endpoints. A list endpoint returns advert
 * projects with their normal and special approver names. A lookup assembles one project's approval
 * setup grouped by discount type, and a save endpoint stores it. Both read endpoints take
 * SmerpAdvertAuditConfig rows from SmerpAdvertAuditConfigService, keyed by project id and audit
 * type, and take project details from SmerpProjectAdvertService. The lookup returns an
 * AdvertAuditConfigVO, the same type the save endpoint accepts; save passes it to the config
 * service together with the current session.
 */
package com.melritra.erp.config.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditConfig;
import com.melritra.erp.audit.advert.service.SmerpAdvertAuditConfigService;
import com.melritra.erp.audit.advert.vo.AdvertAuditConfigVO;
import com.melritra.erp.audit.advert.vo.AdvertAuditDiscountVO;
import com.melritra.erp.audit.booth.vo.AuditLevelVO;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertExtend;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertService;
import com.melritra.erp.exhibitionArea.project.advert.vo.ProjectAdvertVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述： 广告折扣审批人员配置
 *
 */
@RestController
@Api(tags = "广告折扣审批人员配置")
public class SmerpAdvertDiscountConfigController extends BaseController {
    /**
     * Supplies the advert projects for the list endpoint, and single-project details such as name,
     * exhibit, year and number for the lookup.
     */
    @Autowired
    private SmerpProjectAdvertService advertService;
    /**
     * Reads approver rows by project and audit type, optionally also by discount type, and
     * persists the whole setup in setConfig.
     */
    @Autowired
    private SmerpAdvertAuditConfigService advertAuditConfigService;

    /**
     * 广告折扣项目审批列表
     *
     * @return
     */
    @ApiOperation(value = "广告折扣项目审批列表", httpMethod = "POST", notes = "广告折扣项目审批列表")
    @ExculdeSecurity
    @PostMapping
    public Resp<List<ProjectAdvertVO>> advertDiscountConfigAll(@ModelAttribute SmerpProjectAdvertExtend projectAdvert
            , @ApiParam(required = true, value = "审批类型") Integer auditType) {
        // auditType is required because every approver lookup below is filtered by it.
        if (auditType == null) {
            return RespBulider.badParameter();
        }
        // Projects matching the bound form fields. Each project then costs two config queries, one
        // per discount type, so a list of n projects makes 2n extra service calls.
        List<SmerpProjectAdvert> projectAdverts = advertService.findBySmerpProjectAdvert(projectAdvert);
        List<ProjectAdvertVO> vos = new ArrayList<>();
        for (SmerpProjectAdvert smerpProjectAdvert : projectAdverts) {
            ProjectAdvertVO vo = new ProjectAdvertVO();
            vo.conversion(smerpProjectAdvert);
            Integer id = smerpProjectAdvert.getId();
            // The requested audit type is copied onto every row so the client knows which approver
            // set the names belong to.
            vo.setAuditType(auditType);
            // discount type 1: normal, 2: special
            List<SmerpAdvertAuditConfig> normalAdvertAuditConfigs = advertAuditConfigService.listByProjectIdAndAuditTypeAndDiscountType(id, auditType, 1);
            List<SmerpAdvertAuditConfig> specialAdvertAuditConfigs = advertAuditConfigService.listByProjectIdAndAuditTypeAndDiscountType(id, auditType, 2);
            // Approver names are joined with commas in the order the service returns them, so
            // users A and B give "A,B". A project with no rows of that discount type gets an empty
            // string rather than null.
            String normalNames = normalAdvertAuditConfigs.stream().map(SmerpAdvertAuditConfig::getUserName).collect(Collectors.joining(","));
            String specialNames = specialAdvertAuditConfigs.stream().map(SmerpAdvertAuditConfig::getUserName).collect(Collectors.joining(","));
            vo.setNormalAuditUser(normalNames);
            vo.setSpecialAuditUser(specialNames);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }


    /**
     * 根据项目id、审批类型查询
     *
     * @param auditType
     * @param projectId
     * @return
     */
    @ExculdeSecurity
    @ApiOperation(value = "根据项目id、审批类型查询", httpMethod = "POST", notes = "根据项目id、审批类型查询")
    @PostMapping
    public Resp<AdvertAuditConfigVO> findAdvertAuditConfigByParams(@ApiParam(required = true, value = "审批类型") Integer auditType, @ApiParam(required = true, value = "项目id") Integer projectId) {
        AdvertAuditConfigVO configVO = new AdvertAuditConfigVO();
        // Both identifiers are required. An unknown project id yields a failure response rather
        // than an empty config.
        if (auditType == null || projectId == null) {
            return RespBulider.badParameter();
        }
        SmerpProjectAdvert projectAdvert = advertService.findById(projectId);
        if (projectAdvert == null) {
            return RespBulider.failure();
        }
        // Project header fields are filled first, so a project without any approver rows still
        // returns them, just without a discount list.
        configVO.setProjectName(projectAdvert.getName());
        configVO.setAuditType(auditType);
        configVO.setProjectId(projectId);
        configVO.setExhibitName(projectAdvert.getExhibitName());
        configVO.setYear(projectAdvert.getYear());
        configVO.setNumber(projectAdvert.getNumber());

        // Only project id and audit type are set on the query model. The rows are therefore
        // grouped afterwards by discount type, rather than queried per type as the list endpoint
        // does.
        SmerpAdvertAuditConfig config = new SmerpAdvertAuditConfig();
        config.setProjectId(projectId);
        config.setAuditType(auditType);
        List<SmerpAdvertAuditConfig> configList = advertAuditConfigService.findConfigByModel(config);
        if (CollectionUtils.isEmpty(configList)) {
            return RespBulider.success(configVO);
        }
        // The cc list is read from the first row only, so all rows of one project and audit type
        // are taken to share the same ccIds.
        configVO.setCcIds(configList.get(0).getCcIds());

        List<AdvertAuditDiscountVO> discountVOS = new ArrayList<>();
        // Rows are split by discount type (1 normal, 2 special, per the comment in the list
        // endpoint). Collectors.groupingBy rejects a null key, so every row needs a discount type.
        // The resulting list follows the map's iteration order, not the row order.
        Map<Integer, List<SmerpAdvertAuditConfig>> collect = configList.stream().collect(Collectors.groupingBy(SmerpAdvertAuditConfig::getAuditDiscountType));
        for (Map.Entry<Integer, List<SmerpAdvertAuditConfig>> entry : collect.entrySet()) {
            AdvertAuditDiscountVO vo = new AdvertAuditDiscountVO();
            Integer key = entry.getKey();
            List<SmerpAdvertAuditConfig> smerpAdvertAuditConfigs = collect.get(key);
            if (ArrayUtil.isEmpty(smerpAdvertAuditConfigs)) {
                continue;
            }
            List<AuditLevelVO> auditLevelVOs = new ArrayList<>();
            // Each row becomes one approval level entry, in service order. For example, three rows
            // of type 1 with levels 1, 2 and 3 give one discount VO holding three levels.
            for (SmerpAdvertAuditConfig smerpAdvertAuditConfig : smerpAdvertAuditConfigs) {
                AuditLevelVO auditLevelVO = new AuditLevelVO();
                auditLevelVO.setAuditLevel(smerpAdvertAuditConfig.getAuditLevel());
                auditLevelVO.setUserId(smerpAdvertAuditConfig.getUserId());
                auditLevelVO.setUserName(smerpAdvertAuditConfig.getUserName());
                auditLevelVOs.add(auditLevelVO);
            }
            vo.setAuditDiscountType(key);
            vo.setAuditLevelVOList(auditLevelVOs);
            // Whether an apply reason must be written is treated as one flag per discount type,
            // taken from the group's first row.
            vo.setIsWriteApplyReason(smerpAdvertAuditConfigs.get(0).getIsWriteApplyReason());
            discountVOS.add(vo);
        }
        configVO.setDiscountVOList(discountVOS);
        return RespBulider.success(configVO);
    }

    /**
     * 设置审批
     *
     * @param advertAuditConfigVO
     * @return
     */
    @PostMapping
    @ApiOperation(value = "设置审批", httpMethod = "POST", notes = "设置审批")
    public Resp setConfig(@RequestBody AdvertAuditConfigVO advertAuditConfigVO) {
        // Saving needs a project, an audit type and at least one discount group; the contents of
        // each group are not checked here.
        if (advertAuditConfigVO.getProjectId() == null
                || advertAuditConfigVO.getAuditType() == null
                || CollectionUtils.isEmpty(advertAuditConfigVO.getDiscountVOList())) {
            return RespBulider.badParameter();
        }
        // The current session is passed along with the VO; a false result from the service maps to
        // a generic failure response.
        Boolean result = advertAuditConfigService.setConfig(advertAuditConfigVO, getSession());
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

}
