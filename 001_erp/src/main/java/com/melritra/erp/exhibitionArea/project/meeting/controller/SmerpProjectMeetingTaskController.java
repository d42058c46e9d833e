/*
 * Exposes list, lookup, create, update and delete endpoints for meeting project tasks, plus
 * participant lookups for a project. Both task lists take the user id and data level from the
 * session and treat a missing task type or type 3 as no type. The single-task lookup also loads
 * the task's project to add its exhibit name. The participant lookups differ: one resolves a
 * sub-project to its parent's participants, while the other always uses the given project. Writes
 * pass the session to the task service.
 */
package com.melritra.erp.exhibitionArea.project.meeting.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTask;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingTaskExtend;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingUser;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingTaskService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingUserService;
import com.melritra.erp.exhibitionArea.project.meeting.vo.ProjectMeetingTaskVO;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 会议项目任务表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "会议项目任务管理")
public class SmerpProjectMeetingTaskController extends BaseController {
    @Autowired
    private SmerpProjectMeetingTaskService projectMeetingTaskService;
    @Autowired
    private SmerpProjectMeetingService MeetingService;
    @Autowired
    private SmerpProjectMeetingUserService MeetingUserService;

    @ApiOperation(value = "会议项目任务列表（分页）", httpMethod = "POST", notes = "会议项目任务列表（分页）")
    @PostMapping
    public Resp<PageInfo> meetingTaskListByPage(@ModelAttribute  SmerpProjectMeetingTaskExtend task) {
        UserSession session = getSession();
        // The session's data level and user id override any values bound from the request.
        Integer dataLevel = session.getLevel();
        task.setDataLevel(dataLevel);
        task.setUserId(session.getUserId());
        // A null type or type 3 both reach the service as null: type 3 becomes null, while type 1
        // would pass through unchanged.
        if (task.getProjectTaskType() == null || task.getProjectTaskType()==3) {
            task.setProjectTaskType(null);
            if (Objects.equals(dataLevel, ErpApiEnum.DataLevel.TWO.getValue())) {
                task.setDataLevel(ErpApiEnum.DataLevel.TWO.getValue());
            } else if (Objects.equals(dataLevel, ErpApiEnum.DataLevel.ONE.getValue())) {
                task.setDataLevel(ErpApiEnum.DataLevel.ONE.getValue());
            }
        }
        // The service returns a page of extended task beans; only that page's rows are converted
        // below.
        PageInfo<SmerpProjectMeetingTaskExtend> page = projectMeetingTaskService.selectPageByPageParam(task);
        List<ProjectMeetingTaskVO> vos = new ArrayList<>();
        for (SmerpProjectMeetingTaskExtend sTask : page.getList()) {
            ProjectMeetingTaskVO vo = new ProjectMeetingTaskVO();
            vo.conversion(sTask);
            vo.setBeginDate(DateUtil.toDateShort(sTask.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(sTask.getEndDate()));
            vos.add(vo);
        }
        // The page sent back keeps the query's paging figures but lists the converted view
        // objects.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @ExculdeSecurity
    @ApiOperation(value = "会议项目任务列表", httpMethod = "POST", notes = "会议项目任务列表")
    @PostMapping
    public Resp<List<ProjectMeetingTaskVO>> projectMeetingTaskByModel(@ModelAttribute  SmerpProjectMeetingTaskExtend task) {
        UserSession session = getSession();
        task.setUserId(session.getUserId());
        Integer dataLevel = session.getLevel();
        task.setDataLevel(dataLevel);
        task.setUserId(session.getUserId());
        // The same type rule as the paged list applies, but the data level is sent exactly as the
        // session gives it.
        if (task.getProjectTaskType() == null || task.getProjectTaskType()==3) {
            task.setProjectTaskType(null);
        }
        List<SmerpProjectMeetingTaskExtend> list = projectMeetingTaskService.selectByModel(task);
        List<ProjectMeetingTaskVO> vos = new ArrayList<>();
        for (SmerpProjectMeetingTaskExtend sTask : list) {
            ProjectMeetingTaskVO vo = new ProjectMeetingTaskVO();
            //属性转换
            vo.conversion(sTask);
            // Begin and end dates are turned into short date strings before the view is returned.
            vo.setBeginDate(DateUtil.toDateShort(sTask.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(sTask.getEndDate()));
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @ExculdeSecurity
    @ApiOperation(value = "根据ID查询", httpMethod = "GET", notes = "根据ID查询")
    @GetMapping
    public Resp<ProjectMeetingTaskVO> findProjectTaskById(@RequestParam Integer id) {
        // A null id is answered with bad parameter before any lookup.
        if (id == null) {
            return RespBulider.badParameter();
        }
        ProjectMeetingTaskVO vo = new ProjectMeetingTaskVO();
        SmerpProjectMeetingTask projectMeetingTask = projectMeetingTaskService.findTaskById(id);
        // A missing task and a task whose project is missing both give bad parameter, so the
        // response does not tell the two apart.
        if (ObjectUtils.isNull(projectMeetingTask)) {
            return RespBulider.badParameter();
        }
        SmerpProjectMeeting projectMeeting = MeetingService.findById(projectMeetingTask.getProjectId());
        if (ObjectUtils.isNull(projectMeeting)) {
            return RespBulider.badParameter();
        }
        vo.conversion(projectMeetingTask);
        vo.setBeginDate(DateUtil.toDateShort(projectMeetingTask.getBeginDate()));
        vo.setEndDate(DateUtil.toDateShort(projectMeetingTask.getEndDate()));
        // The exhibit name is copied from the owning project because the task row is converted
        // without it.
        vo.setExhibit(projectMeeting.getExhibitName());
        return RespBulider.success(vo);
    }

    @ExculdeSecurity
    @ApiOperation(value = "根据ID查询参与人", httpMethod = "GET", notes = "根据ID查询参与人")
    @GetMapping
    public Resp findUsersByProjectId(@RequestParam Integer projectId) {
        if (projectId == null) {
            return RespBulider.badParameter();
        }
        // A project that does not exist gives failure code "5106" rather than bad parameter.
        SmerpProjectMeeting Meeting = MeetingService.findById(projectId);
        if (ObjectUtils.isNull(Meeting)) {
            return RespBulider.failure("5106");
        }
        List<SmerpProjectMeetingUser> users = new ArrayList<>();
        // 存在父总项目时，获取总项目参与人 （子项目parent_id不为空，父任务则为空）
        if (Meeting.getParentId() == null) {
            users = MeetingUserService.getUserByProjectId(projectId);
        } else {
            users = MeetingUserService.getUserByProjectId(Meeting.getParentId());
        }
        return RespBulider.success(users);
    }

    @ApiOperation(value = "创建会议项目任务", httpMethod = "POST", notes = "创建项目任务")
    @PostMapping
    public Resp create(@RequestBody SmerpProjectMeetingTask projectMeetingTask) {
        UserSession session = getSession();
        // Creation needs no id check; the service receives the task together with the session.
        projectMeetingTaskService.createMeetingTask(projectMeetingTask, session);
        return RespBulider.success();
    }

    @ApiOperation(value = "更新会议项目任务", httpMethod = "POST", notes = "更新项目任务")
    @PostMapping
    public Resp modify(@RequestBody SmerpProjectMeetingTask projectMeetingTask) {
        // An update needs an id, and a task without one is rejected before the service is called.
        if (projectMeetingTask.getId() == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        projectMeetingTaskService.modifyMeetingTask(projectMeetingTask, session);
        return RespBulider.success();
    }

    @ApiOperation(value = "删除会议项目任务", httpMethod = "POST", notes = "删除项目任务")
    @PostMapping
    public Resp delete(@RequestParam Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        // Deletion goes through the service with the session, and the endpoint reports success
        // once the call returns.
        projectMeetingTaskService.deleteTask(id, session);
        return RespBulider.success();
    }

    @ApiOperation(value = "根据项目id查询负责人员", httpMethod = "GET", notes = "根据项目id查询负责人员")
    @GetMapping
    @ExculdeSecurity
    public Resp findUserByProjectMeetingId(@RequestParam Integer projectId) {
        if (projectId == null) {
            return RespBulider.badParameter();
        }
        // Unlike the participant lookup above, this never moves to a parent project, and a missing
        // project gives failure code "5153".
        SmerpProjectMeeting projectMeeting = MeetingService.findById(projectId);
        if (ObjectUtils.isNull(projectMeeting)) {
            return RespBulider.failure("5153");
        }
        // The id read from the loaded project equals projectId, so participants are fetched only
        // after the project is confirmed to exist.
        List<SmerpProjectMeetingUser> users = MeetingUserService.getUserByProjectId(projectMeeting.getId());
        return RespBulider.success(users);
    }


}
