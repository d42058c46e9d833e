/*
 * Serves the delay-type approval setup: it lists delay types with an approver name, returns one
 * type with all its configured audit levels, and saves a new level configuration. Both reads look
 * up configs the same way, by passing a config object with only `agingTypeId` filled in to
 * `findConfigByModel`. Saving hands the request body and the current session to `setConfig` and
 * turns a false result into error code "5153".
 */
package com.melritra.erp.audit.aging.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditConfig;
import com.melritra.erp.audit.aging.service.SmdmExhibitorAgingAuditConfigService;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgingType;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgingTypeService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorAgingTypeVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 展商跟进延期配置 前端控制器
 * </p>
 *
 * @description 展商延期配置控制器
 */
@RestController
@Api(tags = "展商跟进延期类型配置")
public class SmdmExhibitorAgingAuditConfigController extends BaseController {

    @Autowired
    private SmdmExhibitorAgingAuditConfigService agingAuditConfigService;
    @Autowired
    private SmdmExhibitorAgingTypeService agingTypeService;

    /**
     * 延期类型审批列表
     *
     * @return
     */
    @ApiOperation(value = "延期类型列表", httpMethod = "POST", notes = "延期类型列表")
    @ExculdeSecurity
    @PostMapping
    public Resp<List<ExhibitorAgingTypeVO>> delayAll() {
        // One config query runs per delay type returned here, so the cost of this endpoint grows
        // with the number of types.
        List<SmdmExhibitorAgingType> types = agingTypeService.findDelayTypes();
        List<ExhibitorAgingTypeVO> vos = new ArrayList<>();
        for (SmdmExhibitorAgingType info : types) {
            ExhibitorAgingTypeVO vo = new ExhibitorAgingTypeVO();
            SmdmExhibitorAgingAuditConfig config = new SmdmExhibitorAgingAuditConfig();
            config.setAgingTypeId(info.getId());
            // The probe object carries only the type id, so the service filters configs by that id
            // alone.
            List<SmdmExhibitorAgingAuditConfig> agingAuditConfigs = agingAuditConfigService.findConfigByModel(config);
            // Types with no configured levels are still listed, just without an approver name.
            if (!CollectionUtils.isEmpty(agingAuditConfigs)) {
                // Only the first config's user name is shown, so which approver appears depends on
                // the order the service returns configs in.
                vo.setAuditUser(agingAuditConfigs.get(0).getUserName());
            }
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    /**
     * 获取审批配置,展商延期配置
     *
     * @param agingTypeId
     * @return
     */
    @PostMapping
    @ApiOperation(value = "通过typeId获取审批配置", httpMethod = "POST", notes = "通过typeId获取审批配置")
    public Resp<ExhibitorAgingTypeVO> findByAgingTypeId(@ApiParam(required = true, value = "延期类型ID") Integer agingTypeId) {
        ExhibitorAgingTypeVO typeVO = new ExhibitorAgingTypeVO();
        // A missing id is rejected before any lookup, so the service is never queried with null.
        if (agingTypeId == null) {
            return RespBulider.badParameter();
        }
        SmdmExhibitorAgingType agingType = agingTypeService.findById(agingTypeId);
        // An unknown type id gives a failure response rather than an empty object.
        if (Objects.isNull(agingType)) {
            return RespBulider.failure();
        }
        SmdmExhibitorAgingAuditConfig config = new SmdmExhibitorAgingAuditConfig();
        config.setAgingTypeId(agingTypeId);
        List<SmdmExhibitorAgingAuditConfig> agingAuditConfigs = agingAuditConfigService.findConfigByModel(config);
        // With no configs the audit level list is left unset, and the response carries only the
        // converted type fields.
        if (!CollectionUtils.isEmpty(agingAuditConfigs)) {
            typeVO.setAuditLevelVOList(agingAuditConfigs);
        }
        typeVO.conversion(agingType);
        return RespBulider.success(typeVO);
    }

    /**
     * 设置审批
     *
     * @param exhibitorAgingTypeVO
     * @return
     */
    @PostMapping
    @ApiOperation(value = "设置审批", httpMethod = "POST", notes = "设置审批")
    public Resp setConfig(@RequestBody ExhibitorAgingTypeVO exhibitorAgingTypeVO) {
        // The type id and at least one audit level are both required, so an empty level list is
        // rejected as a bad parameter instead of clearing the setup.
        if (exhibitorAgingTypeVO.getId() == null || CollectionUtils.isEmpty(exhibitorAgingTypeVO.getAuditLevelVOList())) {
            return RespBulider.badParameter();
        }
        // The session is passed down so the service can act for the logged-in user, and its
        // Boolean result decides between success and error "5153".
        Boolean result = agingAuditConfigService.setConfig(exhibitorAgingTypeVO, getSession());
        if (!result) {
            return RespBulider.error("5153");
        }
        return RespBulider.success();
    }
}
