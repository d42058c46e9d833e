/*
 * Manages the advance-payment ratio kept for each meeting project. The list endpoint loads project
 * meetings, reformats their begin and end dates to the short form and attaches each project's
 * ratio from the config service. The save endpoint is an upsert keyed by project id: it looks up
 * any existing config and either inserts the request object or updates just the ratio on the
 * stored row. The get endpoint returns the stored config for one project, or failure code "5107"
 * when there is none.
 */
package com.melritra.erp.config.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.config.bean.SmerpMeetingPayRatioConfig;
import com.melritra.erp.config.service.SmerpMeetingPayRatioConfigService;
import com.melritra.erp.config.vo.MeetingPayRatioConfigVO;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingExtend;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingService;
import com.melritra.erp.exhibitionArea.project.meeting.vo.ProjectMeetingVO;
import com.melritra.erp.utils.ObjectUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "会议预付款比例配置")
public class SmerpMeetingPayRatioConfigController extends BaseController {

    @Autowired
    private SmerpMeetingPayRatioConfigService configService;

    @Autowired
    private SmerpProjectMeetingService meetingService;

    @ExculdeSecurity
    @ApiOperation(value = "预付款列表", httpMethod = "POST", notes = "预付款列表")
    @PostMapping
    public Resp<List<ProjectMeetingVO>> projectMeetingListAll(@ModelAttribute SmerpProjectMeetingExtend projectMeeting) {
        if(projectMeeting==null){
            projectMeeting.setDataLevel(1);
        }
        // One findAdvanceRatioByProjectId call is made per meeting, so the number of lookups grows
        // with the number of matches.
        List<SmerpProjectMeeting> projectMeetings = meetingService.findBySmerpProjectMeeting(projectMeeting);

        List<ProjectMeetingVO> vos = new ArrayList<>();

        for (SmerpProjectMeeting smerpProjectMeeting : projectMeetings) {
                ProjectMeetingVO vo=new ProjectMeetingVO();
                vo.conversion(smerpProjectMeeting);
                // The dates are set after conversion, so the short-format strings replace whatever
                // conversion filled in.
                vo.setBeginDate(DateUtil.toDateShort(smerpProjectMeeting.getBeginDate()));
                vo.setEndDate(DateUtil.toDateShort(smerpProjectMeeting.getEndDate()));

                Integer advanceRatio = configService.findAdvanceRatioByProjectId(smerpProjectMeeting.getId());
                vo.setAdvanceRatio(advanceRatio);

                vos.add(vo);
        }

        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "设置预付款", httpMethod = "POST", notes = "设置预付款")
    public Resp setConfig(@ModelAttribute SmerpMeetingPayRatioConfig config) {

        if(config.getProjectId()==null){
            return RespBulider.badParameter();
        }

        // The lookup model carries only projectId, so the match is made on the project alone and
        // not on any other fields bound from the request.
        SmerpMeetingPayRatioConfig ratioConfig=new SmerpMeetingPayRatioConfig();
        ratioConfig.setProjectId(config.getProjectId());
        SmerpMeetingPayRatioConfig payRatioConfig = configService.findConfigByModel(ratioConfig);

        boolean result = false;

        // When no row exists, the request object itself is inserted after supplementBasic fills
        // its creation fields.
        if(payRatioConfig==null){
            supplementBasic(config);
            result = configService.insert(config);
        }else {
            // When a row exists, only advanceRatio is copied from the request. For example, a
            // request with projectId 7 and advanceRatio 30 sets the stored row's ratio to 30 and
            // keeps that row's other fields.
            supplementLastUpdate(payRatioConfig);
            payRatioConfig.setAdvanceRatio(config.getAdvanceRatio());
            result= configService.modify(payRatioConfig);
        }
        // A false result from either insert or modify becomes a plain failure.
        return result ? RespBulider.success() : RespBulider.failure();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "通过项目id获取预付款比例", httpMethod = "POST", notes = "通过项目id获取预付款比例")
    public Resp<MeetingPayRatioConfigVO> findByProjectId(@ApiParam(required = true, value = "项目ID") Integer projectId) {

        MeetingPayRatioConfigVO configVO=new MeetingPayRatioConfigVO();
        if(projectId==null){
            return RespBulider.badParameter();
        }

        SmerpMeetingPayRatioConfig ratioConfig=new SmerpMeetingPayRatioConfig();
        ratioConfig.setProjectId(projectId);
        SmerpMeetingPayRatioConfig payRatioConfig = configService.findConfigByModel(ratioConfig);

        // A missing config is reported as failure "5107" rather than an empty success, so callers
        // can tell an unset ratio apart from a real value.
        if(ObjectUtils.isNull(payRatioConfig)){
            return RespBulider.failure("5107");
        }

        configVO.conversion(payRatioConfig);
        return RespBulider.success(configVO);
    }
}
