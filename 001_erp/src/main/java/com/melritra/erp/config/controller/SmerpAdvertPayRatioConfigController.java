/*
 * Lists advert projects with their advance payment ratio, and lets a user read or set that ratio
 * per project. setConfig looks up the config returned by findConfigByModel for a project id; it
 * updates that record when one exists and otherwise inserts the submitted object. findByProjectId
 * returns the same lookup as an AdvertPayRatioConfigVO, or an error when nothing is stored.
 */
package com.melritra.erp.config.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.audit.advert.vo.AdvertPayRatioConfigVO;
import com.melritra.erp.config.bean.SmerpAdvertPayRatioConfig;
import com.melritra.erp.config.service.SmerpAdvertPayRatioConfigService;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertExtend;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertService;
import com.melritra.erp.exhibitionArea.project.advert.vo.ProjectAdvertVO;
import com.melritra.erp.utils.ObjectUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述： 预付款比例配置
 */
@RestController
@Api(tags = "预付款比例配置")
public class SmerpAdvertPayRatioConfigController extends BaseController {
    /**
     * Reads the ratio per project for the list, and finds, inserts and modifies the ratio records.
     */
    @Autowired
    private SmerpAdvertPayRatioConfigService configService;
    @Autowired
    private SmerpProjectAdvertService boothService;

    /**
     * 预付款列表
     *
     * @return
     */
    @ExculdeSecurity
    @ApiOperation(value = "预付款列表", httpMethod = "POST", notes = "预付款列表")
    @PostMapping
    public Resp<List<ProjectAdvertVO>> projectAdvertListAll(@ModelAttribute SmerpProjectAdvertExtend projectAdvert) {
        if (projectAdvert == null) {
            projectAdvert.setDataLevel(1);
        }
        // Each returned project then needs one extra ratio lookup, so n projects make n+1 service
        // calls.
        List<SmerpProjectAdvert> projectAdverts = boothService.findBySmerpProjectAdvert(projectAdvert);
        List<ProjectAdvertVO> vos = new ArrayList<>();
        for (SmerpProjectAdvert smerpProjectAdvert : projectAdverts) {
            ProjectAdvertVO vo = new ProjectAdvertVO();
            vo.conversion(smerpProjectAdvert);
            // Begin and end dates are formatted with DateUtil.toDateShort here, after conversion,
            // so these are the values the client receives.
            vo.setBeginDate(DateUtil.toDateShort(smerpProjectAdvert.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(smerpProjectAdvert.getEndDate()));
            Integer advanceRatio = configService.findAdvanceRatioByProjectId(smerpProjectAdvert.getId());
            vo.setAdvanceRatio(advanceRatio);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    /**
     * 设置预付款
     *
     * @param config
     * @return
     */
    @PostMapping
    @ApiOperation(value = "设置预付款", httpMethod = "POST", notes = "设置预付款")
    public Resp setConfig(@ModelAttribute SmerpAdvertPayRatioConfig config) {
        if (config.getProjectId() == null) {
            return RespBulider.badParameter();
        }
        // The lookup uses a fresh model holding only the project id, so other submitted fields
        // cannot narrow the search.
        SmerpAdvertPayRatioConfig ratioConfig = new SmerpAdvertPayRatioConfig();
        ratioConfig.setProjectId(config.getProjectId());
        SmerpAdvertPayRatioConfig payRatioConfig = configService.findConfigByModel(ratioConfig);
        boolean result = false;
        if (payRatioConfig == null) {
            // New record: base fields are filled by supplementBasic, then the submitted object is
            // inserted with all of its fields.
            supplementBasic(config);
            result = configService.insert(config);
        } else {
            // Existing record: update fields are refreshed and only advanceRatio is copied from
            // the request onto the stored row, so any other submitted fields are ignored.
            supplementLastUpdate(payRatioConfig);
            payRatioConfig.setAdvanceRatio(config.getAdvanceRatio());
            result = configService.modify(payRatioConfig);
        }
        // The boolean from insert or modify decides between success and a generic failure.
        return result ? RespBulider.success() : RespBulider.failure();
    }

    /**
     * 获取预付款比例
     *
     * @param projectId
     * @return
     */
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "通过项目id获取预付款比例", httpMethod = "POST", notes = "通过项目id获取预付款比例")
    public Resp<AdvertPayRatioConfigVO> findByProjectId(@ApiParam(required = true, value = "项目ID") Integer projectId) {
        AdvertPayRatioConfigVO configVO = new AdvertPayRatioConfigVO();
        if (projectId == null) {
            return RespBulider.badParameter();
        }
        SmerpAdvertPayRatioConfig ratioConfig = new SmerpAdvertPayRatioConfig();
        ratioConfig.setProjectId(projectId);
        SmerpAdvertPayRatioConfig payRatioConfig = configService.findConfigByModel(ratioConfig);
        // A project with no stored ratio is answered with error code 5107, and the VO created
        // above is discarded.
        if (ObjectUtils.isNull(payRatioConfig)) {
            return RespBulider.error("5107");
        }
        configVO.conversion(payRatioConfig);
        return RespBulider.success(configVO);
    }
}
