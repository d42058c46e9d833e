/*
 * Serves booth projects arranged as parents with child projects. Create, update and delete pass
 * the request body or id straight to the project service, together with the session for create and
 * update. The list endpoint narrows its filter by the session's data level and user id, and can
 * nest root projects with their children through ProjectUtil.iterateProject. The detail endpoint
 * loads a project with its related rows, fetches targets and users for all of them in one batch
 * each, groups them per project in memory, and attaches the requested project's log. A last lookup
 * returns the targets of a project's parent.
 */
package com.melritra.erp.exhibitionArea.project.booth.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothExtend;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothLog;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTarget;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothUser;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothLogService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTargetService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothUserService;
import com.melritra.erp.exhibitionArea.project.booth.vo.ProjectBoothLogVO;
import com.melritra.erp.exhibitionArea.project.booth.vo.ProjectBoothTargetVO;
import com.melritra.erp.exhibitionArea.project.booth.vo.ProjectBoothUserVO;
import com.melritra.erp.exhibitionArea.project.booth.vo.ProjectBoothVO;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.ProjectUtil;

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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "项目管理")
public class SmerpProjectBoothController extends BaseController {

    @Autowired
    private SmerpProjectBoothService projectBoothService;

    @Autowired
    private SmerpProjectBoothTargetService projectBoothTargetService;

    @Autowired
    private SmerpProjectBoothLogService projectBoothLogService;

    @Autowired
    private SmerpProjectBoothUserService userService;


    /**
     * 创建项目
     */
    @ApiOperation(value = "创建招展项目", httpMethod = "POST", notes = "创建项目")
    @PostMapping
    public Resp createProject(@RequestBody SmerpProjectBoothExtend projectBooth) {

        UserSession session = getSession();

        //创建
        projectBoothService.createProjectBooth(projectBooth, session);

        return RespBulider.success();

    }

    /**
     * 不分页 & 可以根据分层返回树集合
     *
     * @param levelFlag 分层标识
     */
    @ApiOperation(value = "展位项目列表", httpMethod = "POST", notes = "项目集合")
    @PostMapping
    @ExculdeSecurity
    public Resp<List<ProjectBoothVO>> projectBoothListAll(@ModelAttribute SmerpProjectBoothExtend projectBooth, @ApiParam("分层标识")String levelFlag){

        // "Y" asks for data level 1 in the query and also for the nested result built at the end.
        if ("Y".equals(levelFlag)){
            projectBooth.setDataLevel(1);
        }

        UserSession session = getSession();

        if (projectBooth == null){
            projectBooth = new SmerpProjectBoothExtend();
        }

        //权限控制
        if (Objects.equals(session.getLevel(),ErpApiEnum.DataLevel.ALL.getValue()) && Objects.equals(projectBooth.getProjectType(), 4)){
            projectBooth.setProjectType(null);
        }
        // Level TWO users have their level added to the query and levelFlag forced to "N", so they
        // always receive a flat list even when they ask for a tree.
        if (Objects.equals(session.getLevel(),ErpApiEnum.DataLevel.TWO.getValue())){
            projectBooth.setUserLevel(session.getLevel());
            levelFlag = "N";
        }
        // The query is always scoped to the current user's id; how that restricts rows is up to
        // the service.
        projectBooth.setUserId(session.getUserId());
        //返回项目集合
        List<SmerpProjectBoothExtend> list = projectBoothService.selectByModel(projectBooth);
        List<ProjectBoothVO> vos = new ArrayList<>();
        for (SmerpProjectBoothExtend booth : list) {
            ProjectBoothVO vo = new ProjectBoothVO();
            vo.conversion(booth);
            // Begin and end dates are rewritten as short date strings after the general
            // conversion.
            vo.setBeginDate(DateUtil.toDateShort(booth.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(booth.getEndDate()));
            vos.add(vo);
        }

        // Any levelFlag other than "Y", including null, ends here with the flat list.
        if (!"Y".equals(levelFlag)){
            return RespBulider.success(vos);
        }

        List<ProjectBoothVO> levelVos = new ArrayList<>();
        for (ProjectBoothVO vo : vos) {
            // Only roots, meaning parent id null or 0, become top-level entries; their
            // sub-projects are built by ProjectUtil.iterateProject from the full flat list.
            if (vo.getParentId() != null && vo.getParentId() != 0 ){
                continue;
            }
            List<ProjectBoothVO> listVo = ProjectUtil.iterateProject(vos,vo.getId());
            vo.setSubProjectBooths(listVo);
            levelVos.add(vo);
        }
        return RespBulider.success(levelVos);

    }

    //使用分层结构，不用递归
    @ExculdeSecurity
    @ApiOperation(value = "根据ID查询",httpMethod = "GET",notes = "根据ID查询")
    @GetMapping
    public Resp<ProjectBoothVO> findProjectById(@ApiParam(required = true,value = "项目id") Integer id) {

        // If the requested id is not among the returned rows, the response is this empty object,
        // carrying only the log and the other rows.
        ProjectBoothVO parentVo = new ProjectBoothVO();

        List<ProjectBoothVO> vos = new ArrayList<>();

        //查询当前以及子项目
        List<SmerpProjectBoothExtend> projectBooths = projectBoothService.findByIdOrParentId(id);

        // The ids of every returned row drive one batch query for targets and one for users,
        // instead of a query per project.
        List<Integer> projectIds = projectBooths.stream().map(v->v.getId()).collect(Collectors.toList());

        //查询当前以及子项目下的项目用户以及目标
        List<SmerpProjectBoothTarget> targets = projectBoothTargetService.findTargetsByProjectIds(projectIds);
        List<SmerpProjectBoothUser> wholeUsers = userService.findUsersByProjectIds(projectIds);

        for (SmerpProjectBoothExtend booth : projectBooths) {
            // Targets, and users on the next statement, are matched to this booth by project id,
            // so each booth gets only its own rows; every booth scans the whole batch lists.
            List<ProjectBoothTargetVO> targetVos = targets.stream().filter(f->Objects.equals(f.getProjectId(),booth.getId()) || f.getProjectId().equals(booth.getId())).map(v->{
                ProjectBoothTargetVO targetVo = new ProjectBoothTargetVO();
                targetVo.conversion(v);
                return targetVo;
            }).collect(Collectors.toList());
            List<ProjectBoothUserVO> userVos = wholeUsers.stream().filter(f->Objects.equals(f.getProjectId(),booth.getId()) || f.getProjectId().equals(booth.getId())).map(v->{
                ProjectBoothUserVO buVo = new ProjectBoothUserVO();
                buVo.conversion(v);
                return buVo;
            }).collect(Collectors.toList());

            ProjectBoothVO vo = new ProjectBoothVO();
            vo.conversion(booth);
            vo.setBeginDate(DateUtil.toDateShort(booth.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(booth.getEndDate()));
            vo.setUsers(userVos);
            vo.setProjectTargets(targetVos);
            // Whole area and whole money are set explicitly on top of what conversion copied.
            vo.setWholeArea(booth.getWholeArea());
            vo.setWholeMoney(booth.getWholeMoney());

            // The row whose id equals the requested id becomes the top-level response; every other
            // row goes into its sub-project list.
            if (Objects.equals(booth.getId(),id) || booth.getId().equals(id)){
                parentVo = vo;
                continue;
            }

            vos.add(vo);
        }

        // The log is loaded only for the requested project, not for the other rows.
        List<SmerpProjectBoothLog> logs = projectBoothLogService.findLogByProjectId(id);
        List<ProjectBoothLogVO> logVos = new ArrayList<>();
        for (SmerpProjectBoothLog log : logs) {
            ProjectBoothLogVO logVo = new ProjectBoothLogVO();
            logVo.conversion(log);
            logVos.add(logVo);
        }

        parentVo.setProjectLog(logVos);
        parentVo.setSubProjectBooths(vos);

        return RespBulider.success(parentVo);

    }

    /**
     * 修改项目信息
     */
    @ApiOperation(value = "更新招展项目",httpMethod = "POST",notes = "更新招展项目")
    @PostMapping
    public Resp modifyProject(@RequestBody SmerpProjectBoothExtend projectBooth) {

        // The update is keyed on the id, so a body without one is rejected before the service is
        // called.
        if (projectBooth == null || projectBooth.getId() == null) {
            return RespBulider.badParameter();
        }

        UserSession session = getSession();

        projectBoothService.modifyProjectBooth(projectBooth, session);

        return RespBulider.success();

    }

    /**
     * 删除项目
     */
    @ApiOperation(value = "删除招展项目",httpMethod = "GET",notes = "删除招展项目")
    @GetMapping
    public Resp removeProject(@ApiParam(required = true,value = "项目id")
                                      Integer id) {

        // The service's boolean decides the outcome: false gives failure code "5150", true gives
        // success.
        boolean result = projectBoothService.removeById(id);

        if (!result) {
            return RespBulider.failure("5150");
        }

        return RespBulider.success();

    }

    /**
     * 总项目列表
     */
    @ExculdeSecurity
    @ApiOperation(value = "展位总项目列表",httpMethod = "POST",notes = "展位总项目列表")
    @PostMapping
    public Resp<List<ProjectBoothVO>> projectBoothAll(@ModelAttribute SmerpProjectBoothExtend projectBooth) {
        //只查询顶级项目
        projectBooth.setParentId(0);
        List<SmerpProjectBooth> projectBooths = projectBoothService.findBySmerpProjectBooth(projectBooth);
        // With no matching top-level projects the response is a success with no data, rather than
        // an empty list.
        if (CollectionUtils.isEmpty(projectBooths)) {
            return RespBulider.success();
        }
        List<ProjectBoothVO> projectBoothVOS = new ArrayList<>();
        for (SmerpProjectBooth smerpProjectBooth : projectBooths) {
            ProjectBoothVO boothVO = new ProjectBoothVO();
            boothVO.conversion(smerpProjectBooth);
            projectBoothVOS.add(boothVO);
        }
        return RespBulider.success(projectBoothVOS);
    }

    /**
     * 根据项目id查询其父项目下的目标
     *
     * @param projectId
     */
    @ExculdeSecurity
    @ApiOperation(value = "根据ID查询参与人",httpMethod = "GET",notes = "根据ID查询参与人")
    @GetMapping
    public Resp findUsersByProjectId(@RequestParam Integer projectId) {
        if (projectId == null) {
            return RespBulider.badParameter();
        }
        // An unknown project id gives failure code "5106".
        SmerpProjectBooth booth = projectBoothService.findById(projectId);
        if (ObjectUtils.isNull(booth)) {
            return RespBulider.failure("5106");
        }

        //查询父项目
        SmerpProjectBooth wholeBooth = projectBoothService.findById(booth.getParentId());
        // If the parent record is not found, or has no id, the same "5106" code is returned.
        if (ObjectUtils.isNull(wholeBooth) || ObjectUtils.isNull(wholeBooth.getId())) {
            return RespBulider.failure("5106");
        }

        List<SmerpProjectBoothTarget> targets = new ArrayList<>();

        // The result holds the parent project's targets, not those of the given project, and is
        // returned as service beans, not view objects; the list allocated above is simply
        // replaced.
        targets = projectBoothTargetService.findTargetsByProjectId(wholeBooth.getId());

        return RespBulider.success(targets);
    }
}
