/*
 * Exposes create, list, detail, update and delete endpoints for meeting projects, which form a
 * parent project with sub-projects. The detail endpoint loads a project together with its related
 * rows, fetches the participants of all of them at once and groups them per project in memory. It
 * then attaches the sub-projects and the parent's own logs to the parent view. Writes hand the
 * current session to the service, and the list endpoints turn date fields into short date strings.
 */
package com.melritra.erp.exhibitionArea.project.meeting.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingExtend;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingLog;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingUser;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingLogService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingUserService;
import com.melritra.erp.exhibitionArea.project.meeting.vo.ProjectMeetingLogVO;
import com.melritra.erp.exhibitionArea.project.meeting.vo.ProjectMeetingUserVO;
import com.melritra.erp.exhibitionArea.project.meeting.vo.ProjectMeetingVO;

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
 * <p>
 * 会议项目管理 前端控制器
 * </p>
 */
@RestController
@Api(tags = "会议项目管理")
public class SmerpProjectMeetingController extends BaseController {
    @Autowired
    private SmerpProjectMeetingService projectMeetingService;
    @Autowired
    private SmerpProjectMeetingLogService projectMeetingLogService;
    @Autowired
    private SmerpProjectMeetingUserService userService;

    @ApiOperation(value = "创建会议项目", httpMethod = "POST", notes = "创建会议项目")
    @PostMapping
    public Resp createProject(@RequestBody SmerpProjectMeetingExtend smerpProjectMeeting) {
        // The session goes to the service with the model; the endpoint reports success whenever
        // the call returns without throwing.
        UserSession session = getSession();
        projectMeetingService.createProjectMeeting(smerpProjectMeeting, session);
        return RespBulider.success();
    }

    @ExculdeSecurity
    @ApiOperation(value = "会议项目列表", httpMethod = "POST", notes = "会议项目列表")
    @PostMapping
    public Resp<List<ProjectMeetingVO>> projectMeetingList(@ModelAttribute SmerpProjectMeetingExtend smerpProjectMeeting) {
        UserSession session = getSession();
        // Any userId in the request is replaced by the session user's id before the query runs.
        smerpProjectMeeting.setUserId(session.getUserId());
        List<SmerpProjectMeetingExtend> list = projectMeetingService.selectByModel(smerpProjectMeeting);
        List<ProjectMeetingVO> vos = new ArrayList<>();
        for (SmerpProjectMeeting projectMeeting : list) {
            ProjectMeetingVO vo = new ProjectMeetingVO();
            vo.conversion(projectMeeting);
            // All four date fields are turned into short date strings so the view carries text,
            // not date objects.
            vo.setBeginDate(DateUtil.toDateShort(projectMeeting.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(projectMeeting.getEndDate()));
            vo.setExhibitBeginDate(DateUtil.toDateShort(projectMeeting.getExhibitBeginDate()));
            vo.setExhibitEndDate(DateUtil.toDateShort(projectMeeting.getExhibitEndDate()));
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @ExculdeSecurity
    @ApiOperation(value = "根据ID查询", httpMethod = "POST", notes = "根据ID查询")
    @PostMapping
    public Resp<ProjectMeetingVO> findProjectById(@ApiParam(required = true, value = "项目id") Integer id) {
        ProjectMeetingVO parentVo = new ProjectMeetingVO();
        List<ProjectMeetingVO> vos = new ArrayList<>();
        // The rows returned are split below: the one whose id equals the requested id becomes the
        // parent view, and every other row becomes a sub-project.
        List<SmerpProjectMeeting> projectMeetings = projectMeetingService.findByIdOrParentId(id);
        List<Integer> projectIds = projectMeetings.stream().map(v -> v.getId()).collect(Collectors.toList());
        // Participants for every loaded project come from one call and are matched to their
        // project in memory, so the lookup does not repeat for each project.
        List<SmerpProjectMeetingUser> wholeUsers = userService.findUsersByProjectIds(projectIds);

        for (SmerpProjectMeeting meeting : projectMeetings) {
            // Keeps only the participants whose projectId equals this meeting's id; a project with
            // none gets an empty list.
            List<ProjectMeetingUserVO> userVos = wholeUsers.stream()
                .filter(f -> Objects.equals(f.getProjectId(), meeting.getId()) || f.getProjectId().equals(meeting.getId()))
                .map(v -> {
                    ProjectMeetingUserVO buVo = new ProjectMeetingUserVO();
                    buVo.conversion(v);
                    return buVo;
                }).collect(Collectors.toList());
            ProjectMeetingVO vo = new ProjectMeetingVO();
            vo.conversion(meeting);
            vo.setBeginDate(DateUtil.toDateShort(meeting.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(meeting.getEndDate()));
            vo.setExhibitBeginDate(DateUtil.toDateShort(meeting.getExhibitBeginDate()));
            vo.setExhibitEndDate(DateUtil.toDateShort(meeting.getExhibitEndDate()));
            vo.setUsers(userVos);
            // 获取总项目信息
            if (Objects.equals(meeting.getId(), id) || meeting.getId().equals(id)) {
                parentVo = vo;
            } else {
                // 子项目信息
                vos.add(vo);
            }
        }
        // 获取总项目日志->不含子项目日志
        List<SmerpProjectMeetingLog> logs = projectMeetingLogService.findLogByProjectId(id);
        List<ProjectMeetingLogVO> logVos = new ArrayList<>();
        for (SmerpProjectMeetingLog log : logs) {
            ProjectMeetingLogVO logVo = new ProjectMeetingLogVO();
            logVo.conversion(log);
            logVos.add(logVo);
        }
        // Logs and sub-projects are set after the loop because parentVo is only settled once every
        // row has been checked.
        parentVo.setProjectLog(logVos);
        parentVo.setSubProjectMeetings(vos);
        return RespBulider.success(parentVo);
    }

    @ApiOperation(value = "更新会议项目", httpMethod = "POST", notes = "更新会议项目")
    @PostMapping
    public Resp modifyProject(@RequestBody SmerpProjectMeetingExtend projectMeeting) {
        // A missing body or missing id is rejected before the session or service is touched.
        if (projectMeeting == null || projectMeeting.getId() == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        projectMeetingService.updateProjectMeeting(projectMeeting, session);
        return RespBulider.success();
    }

    @ApiOperation(value = "删除会议项目", httpMethod = "GET", notes = "删除会议项目")
    @GetMapping
    public Resp removeProject(@ApiParam(required = true, value = "项目id") Integer id) {
        // A false result from the service becomes failure code "5150"; true gives a plain success.
        boolean result = projectMeetingService.deleteById(id);
        if (!result) {
            return RespBulider.failure("5150");
        }
        return RespBulider.success();
    }


    @ExculdeSecurity
    @ApiOperation(value = "会议总项目列表--不分页", httpMethod = "POST", notes = "会议总项目列表")
    @PostMapping
    public Resp<List<ProjectMeetingVO>> projectMeetingAll(@ModelAttribute SmerpProjectMeetingExtend projectMeeting) {
        // CollectionUtils.isEmpty covers both null and empty results, and either case returns
        // success with no data rather than an empty list.
        List<SmerpProjectMeeting> projectMeetings = projectMeetingService.findBySmerpProjectMeeting(projectMeeting);
        if (CollectionUtils.isEmpty(projectMeetings)) {
            return RespBulider.success();
        }
        List<ProjectMeetingVO> projectMeetingVOS = new ArrayList<>();
        for (SmerpProjectMeeting smerpProjectMeeting : projectMeetings) {
            ProjectMeetingVO MeetingVO = new ProjectMeetingVO();
            // Only the bean conversion is applied here; unlike the other list endpoints, the dates
            // are not reformatted.
            MeetingVO.conversion(smerpProjectMeeting);
            projectMeetingVOS.add(MeetingVO);
        }
        return RespBulider.success(projectMeetingVOS);
    }
}
