/*
 * Serves the REST endpoints for advert project tasks and hands all storage work to the task,
 * project and project-user services. The list endpoints copy the caller's user id and data level
 * from the session into the query model before the service runs it. They then turn each result row
 * into a ProjectAdvertTaskVO whose begin and end dates are cut to the short form by DateUtil. The
 * single-task lookup also reads the task's project to fill in the exhibit name, and the
 * participant lookups read a project before asking for its users. Create, modify and delete pass
 * the request body or id to the task service together with the session.
 */
package com.melritra.erp.exhibitionArea.project.advert.controller;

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
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTask;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTaskExtend;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertUser;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertTaskLogService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertTaskService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertUserService;
import com.melritra.erp.exhibitionArea.project.advert.vo.ProjectAdvertTaskVO;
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
 * ERP项目任务表 前端控制器
 * </p>
 *
 */

@RestController
@Api(tags = "广告项目任务管理")
public class SmerpProjectAdvertTaskController extends BaseController {

    /**
     * Runs the task queries and the create, modify and delete operations that the endpoints map
     * onto.
     */
    @Autowired
    private SmerpProjectAdvertTaskService projectAdvertTaskService;

    @Autowired
    private SmerpProjectAdvertTaskLogService logService;

    /**
     * Reads advert projects by id, both for a task's exhibit name and before each user lookup.
     */
    @Autowired
    private SmerpProjectAdvertService advertService;

    /**
     * Answers the users linked to a project id.
     */
    @Autowired
    private SmerpProjectAdvertUserService AdvertUserService;


    /**
     * Answers one page of tasks. The filter and paging fields are bound from the request onto the
     * extended task model. The session then overwrites its user id and data level, so values sent
     * by the client for those two fields are replaced.
     */
    @ApiOperation(value = "广告项目任务列表（分页）", httpMethod = "POST", notes = "广告项目任务列表（分页）")
    @PostMapping
    public Resp<PageInfo> projectAdvertTaskList(@ModelAttribute SmerpProjectAdvertTaskExtend task) {
        UserSession session = getSession();
        Integer dataLevel = session.getLevel();
        task.setDataLevel(dataLevel);
        task.setUserId(session.getUserId());

        //初始化,根据项目状态,项目任务状态不做默认查询条件
        if (task.getProjectTaskType() == null || task.getProjectTaskType() == 3) {
            // A task type of null and a task type of 3 both end with no type filter, so tasks of
            // any type match.
            task.setProjectTaskType(null);
            //1,若登陆人数据级别是小组,只能查看该小组的内容
            if (Objects.equals(dataLevel, ErpApiEnum.DataLevel.TWO.getValue())) {
                task.setDataLevel(ErpApiEnum.DataLevel.TWO.getValue());
            } else if (Objects.equals(dataLevel, ErpApiEnum.DataLevel.ONE.getValue())) {
                //2,若登陆人数据级别是部门,只能查看该部门的内容
                task.setDataLevel(ErpApiEnum.DataLevel.ONE.getValue());
            }

        }
        PageInfo<SmerpProjectAdvertTaskExtend> page = projectAdvertTaskService.selectPageByPageParam(task);
        List<ProjectAdvertTaskVO> vos = new ArrayList<>();
        // Each row becomes a VO. The dates are set after conversion, so the client receives the
        // short forms from DateUtil.
        for (SmerpProjectAdvertTaskExtend sTask : page.getList()) {
            ProjectAdvertTaskVO vo = new ProjectAdvertTaskVO();
            vo.conversion(sTask);
            vo.setBeginDate(DateUtil.toDateShort(sTask.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(sTask.getEndDate()));
            vos.add(vo);
        }
        // The response page is built from the query's page, with the VO list in place of the
        // entity rows.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);

    }


    @ExculdeSecurity
    @ApiOperation(value = "广告项目任务列表", httpMethod = "POST", notes = "广告项目任务列表")
    @PostMapping
    public Resp<List<ProjectAdvertTaskVO>> projectAdvertTaskByModel(@ModelAttribute SmerpProjectAdvertTaskExtend task) {
        UserSession session = getSession();
        task.setUserId(session.getUserId());
        Integer dataLevel = session.getLevel();
        task.setDataLevel(dataLevel);
        task.setUserId(session.getUserId());
        // As in the paged list, a type of 3 clears the type filter.
        if (task.getProjectTaskType() == null || task.getProjectTaskType() == 3) {
            task.setProjectTaskType(null);
        }
        List<SmerpProjectAdvertTaskExtend> list = projectAdvertTaskService.selectByModel(task);
        List<ProjectAdvertTaskVO> vos = new ArrayList<>();
        for (SmerpProjectAdvertTaskExtend sTask : list) {
            ProjectAdvertTaskVO vo = new ProjectAdvertTaskVO();
            vo.conversion(sTask);
            vo.setBeginDate(DateUtil.toDateShort(sTask.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(sTask.getEndDate()));
            vos.add(vo);
        }
        return RespBulider.success(vos);

    }


    /**
     * Looks up the task, then its project by the task's project id, and merges the project's
     * exhibit name into the VO. Both records have to exist for this to answer.
     */
    @ExculdeSecurity
    @ApiOperation(value = "根据ID查询", httpMethod = "GET", notes = "根据ID查询")
    @GetMapping
    public Resp<ProjectAdvertTaskVO> findProjectTaskById(@RequestParam Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }
        ProjectAdvertTaskVO vo = new ProjectAdvertTaskVO();
        SmerpProjectAdvertTask projectAdvertTask = projectAdvertTaskService.findTaskById(id);
        SmerpProjectAdvert projectAdvert = advertService.findById(projectAdvertTask.getProjectId());
        vo.conversion(projectAdvertTask);
        vo.setBeginDate(DateUtil.toDateShort(projectAdvertTask.getBeginDate()));
        vo.setEndDate(DateUtil.toDateShort(projectAdvertTask.getEndDate()));
        vo.setExhibit(projectAdvert.getExhibitName());
        return RespBulider.success(vo);
    }

    /**
     * Answers the participants of a project, or a failure with code 5153 when no project has that
     * id.
     */
    @ExculdeSecurity
    @ApiOperation(value = "根据ID查询参与人", httpMethod = "GET", notes = "根据ID查询参与人")
    @GetMapping
    public Resp findUsersByProjectId(@RequestParam Integer projectId) {
        if (projectId == null) {
            return RespBulider.badParameter();
        }
        SmerpProjectAdvert Advert = advertService.findById(projectId);
        if (ObjectUtils.isNull(Advert)) {
            return RespBulider.failure("5153");
        }
        List<SmerpProjectAdvertUser> users = new ArrayList<SmerpProjectAdvertUser>();
        // A project with no parent answers its own user list, while a child project answers its
        // parent's list. For example, for project 12 with parent 7, the users of project 7 come
        // back.
        if (Advert.getParentId() == null) {
            users = AdvertUserService.getUserByProjectId(projectId);
        } else {
            users = AdvertUserService.getUserByProjectId(Advert.getParentId());
        }
        return RespBulider.success(users);
    }

    /**
     * The body goes to the task service unchecked, together with the session.
     */
    @ApiOperation(value = "创建广告项目任务", httpMethod = "POST", notes = "创建项目任务")
    @PostMapping
    public Resp create(@RequestBody SmerpProjectAdvertTask projectAdvertTask) {
        UserSession session = getSession();
        projectAdvertTaskService.createAdvertTask(projectAdvertTask, session);
        return RespBulider.success();
    }

    @ApiOperation(value = "更新广告项目任务", httpMethod = "POST", notes = "更新项目任务")
    @PostMapping
    public Resp modify(@RequestBody SmerpProjectAdvertTask projectAdvertTask) {
        // An update without an id is refused before the service is called.
        if (projectAdvertTask.getId() == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        projectAdvertTaskService.modifyAdvertTask(projectAdvertTask, session);
        return RespBulider.success();
    }

    @ApiOperation(value = "删除广告项目任务", httpMethod = "POST", notes = "删除项目任务")
    @PostMapping
    public Resp delete(@RequestParam Integer id) {
        // Deletion works by id only, and the session is passed along to the service.
        if (id == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        projectAdvertTaskService.deleteTask(id, session);
        return RespBulider.success();
    }


    /**
     * Unlike findUsersByProjectId, this endpoint always reads the given project's own users and
     * never follows a parent id.
     */
    @ApiOperation(value = "根据项目id查询负责人员", httpMethod = "GET", notes = "根据项目id查询负责人员")
    @GetMapping
    @ExculdeSecurity
    public Resp findUserByProjectAdvertId(@RequestParam Integer projectId) {
        if (projectId == null) {
            return RespBulider.badParameter();
        }
        SmerpProjectAdvert projectAdvert = advertService.findById(projectId);
        if (ObjectUtils.isNull(projectAdvert)) {
            return RespBulider.failure("5153");
        }
        List<SmerpProjectAdvertUser> users = AdvertUserService.getUserByProjectId(projectAdvert.getId());

        return RespBulider.success(users);

    }


}
