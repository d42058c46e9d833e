/*
 * Exposes advert project endpoints: create, update and delete go to the project service, with the
 * session passed along for writes. Two list endpoints convert service results to VOs; the
 * session-bound list also shortens its four date fields with DateUtil. The by-id lookup loads the
 * requested project together with related projects and pulls the users for all of them in one
 * call. It then builds one VO per project, splits them into the top-level VO and its sub-project
 * list, and attaches the requested project's logs.
 */
package com.melritra.erp.exhibitionArea.project.advert.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertExtend;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertLog;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertUser;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertLogService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertUserService;
import com.melritra.erp.exhibitionArea.project.advert.vo.ProjectAdvertLogVO;
import com.melritra.erp.exhibitionArea.project.advert.vo.ProjectAdvertUserVO;
import com.melritra.erp.exhibitionArea.project.advert.vo.ProjectAdvertVO;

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

/**
 * 广告项目
 *
 */
@RestController
@Api(tags = "广告管理")
public class SmerpProjectAdvertController extends BaseController {
    @Autowired
    private SmerpProjectAdvertService projectAdvertService;

    @Autowired
    private SmerpProjectAdvertLogService projectAdvertLogService;
    @Autowired
    private SmerpProjectAdvertUserService userService;

    @ApiOperation(value = "创建广告项目", httpMethod = "POST", notes = "创建广告项目")
    @PostMapping
    public Resp createProject(@RequestBody SmerpProjectAdvertExtend smerpProjectAdvert) {
        UserSession session = getSession();
        // The session goes to the service with the body; this endpoint returns success with no
        // payload and no id.
        projectAdvertService.createProjectAdvert(smerpProjectAdvert, session);
        return RespBulider.success();
    }

    @ExculdeSecurity
    @ApiOperation(value = "广告项目列表", httpMethod = "POST", notes = "广告项目列表")
    @PostMapping
    public Resp<List<ProjectAdvertVO>> projectAdvertListAll(@ModelAttribute SmerpProjectAdvertExtend smerpProjectAdvert) {
        UserSession session = getSession();
        // Any userId sent in the request is overwritten by the session user's id, so the list is
        // always scoped to the caller.
        smerpProjectAdvert.setUserId(session.getUserId());
        List<SmerpProjectAdvertExtend> list = projectAdvertService.selectByModel(smerpProjectAdvert);
        List<ProjectAdvertVO> vos = new ArrayList<>();
        for (SmerpProjectAdvertExtend projectAdvert : list) {
            ProjectAdvertVO vo = new ProjectAdvertVO();
            vo.conversion(projectAdvert);
            // Begin, end and exhibit dates are sent as short date strings rather than the raw
            // values set by conversion.
            vo.setBeginDate(DateUtil.toDateShort(projectAdvert.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(projectAdvert.getEndDate()));
            vo.setExhibitBeginDate(DateUtil.toDateShort(projectAdvert.getExhibitBeginDate()));
            vo.setExhibitEndDate(DateUtil.toDateShort(projectAdvert.getExhibitEndDate()));
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @ExculdeSecurity
    @ApiOperation(value = "根据ID查询", httpMethod = "POST", notes = "根据ID查询")
    @PostMapping
    public Resp<ProjectAdvertVO> findProjectById(@ApiParam(required = true, value = "项目id") Integer id) {
        ProjectAdvertVO parentVo = new ProjectAdvertVO();
        List<ProjectAdvertVO> vos = new ArrayList<>();
        List<SmerpProjectAdvert> projectAdverts = projectAdvertService.findByIdOrParentId(id);
        List<Integer> projectIds = projectAdverts.stream().map(v -> v.getId()).collect(Collectors.toList());
        // Users for every fetched project come from a single query and are grouped in memory per
        // project below, rather than queried once per project.
        List<SmerpProjectAdvertUser> wholeUsers = userService.findUsersByProjectIds(projectIds);

        for (SmerpProjectAdvert advert : projectAdverts
        ) {
            // Only users whose projectId equals this advert's id are kept, so each VO carries its
            // own users.
            List<ProjectAdvertUserVO> userVos = wholeUsers.stream().filter(f -> Objects.equals(f.getProjectId(), advert.getId()) || f.getProjectId().equals(advert.getId()))
                    .map(v -> {
                        ProjectAdvertUserVO buVo = new ProjectAdvertUserVO();
                        buVo.conversion(v);
                        return buVo;
                    }).collect(Collectors.toList());
            ProjectAdvertVO vo = new ProjectAdvertVO();
            vo.conversion(advert);
            vo.setBeginDate(DateUtil.toDateShort(advert.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(advert.getEndDate()));
            vo.setExhibitBeginDate(DateUtil.toDateShort(advert.getExhibitBeginDate()));
            vo.setExhibitEndDate(DateUtil.toDateShort(advert.getExhibitEndDate()));
            vo.setUsers(userVos);
            // The row whose id equals the requested id becomes the returned top-level VO, and
            // every other row goes into its sub-project list. If no row matches, parentVo stays
            // the empty VO created above and still receives the logs and sub-projects.
            if (Objects.equals(advert.getId(), id) || advert.getId().equals(id)) {
                parentVo = vo;
            } else {
                vos.add(vo);
            }
        }
        // Logs are loaded for the requested id only; sub-project VOs get no log list.
        List<SmerpProjectAdvertLog> logs = projectAdvertLogService.findLogByProjectId(id);
        List<ProjectAdvertLogVO> logVos = new ArrayList<>();
        for (SmerpProjectAdvertLog log : logs
        ) {
            ProjectAdvertLogVO logVo = new ProjectAdvertLogVO();
            logVo.conversion(log);
            logVos.add(logVo);
        }
        parentVo.setProjectLog(logVos);
        parentVo.setSubProjectAdverts(vos);
        return RespBulider.success(parentVo);
    }

    @ApiOperation(value = "更新广告项目", httpMethod = "POST", notes = "更新广告项目")
    @PostMapping
    public Resp modifyProject(@RequestBody SmerpProjectAdvertExtend projectAdvert) {
        // A missing body or id is rejected before the service or session is touched.
        if (projectAdvert == null || projectAdvert.getId() == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        projectAdvertService.updateProjectAdvert(projectAdvert, session);
        return RespBulider.success();
    }

    @ApiOperation(value = "删除广告项目", httpMethod = "GET", notes = "删除广告项目")
    @GetMapping
    public Resp removeProject(@ApiParam(required = true, value = "项目id") Integer id) {
        boolean result = projectAdvertService.deleteById(id);
        // A false result from deleteById becomes a failure response with code "5150"; true gives
        // an empty success.
        if (result == false) {
            return RespBulider.failure("5150");
        }
        return RespBulider.success();
    }

    @ExculdeSecurity
    @ApiOperation(value = "广告总项目列表", httpMethod = "POST", notes = "广告总项目列表")
    @PostMapping
    public Resp<List<ProjectAdvertVO>> projectAdvertAll(@ModelAttribute SmerpProjectAdvertExtend projectAdvert) {
        List<SmerpProjectAdvert> projectAdverts = projectAdvertService.findBySmerpProjectAdvert(projectAdvert);
        // CollectionUtils.isEmpty also covers null, so both a null and an empty result return
        // success with no payload instead of an empty list.
        if (CollectionUtils.isEmpty(projectAdverts)) return RespBulider.success();
        List<ProjectAdvertVO> projectAdvertVOS = new ArrayList<>();
        for (SmerpProjectAdvert smerpProjectAdvert : projectAdverts) {
            ProjectAdvertVO advertVO = new ProjectAdvertVO();
            // Unlike the other listings, no DateUtil formatting is applied here, so dates stay as
            // conversion sets them.
            advertVO.conversion(smerpProjectAdvert);
            projectAdvertVOS.add(advertVO);
        }
        return RespBulider.success(projectAdvertVOS);
    }
}
