/*
 * Serves the REST endpoints for booth project tasks: paged and unpaged task lists, one task with
 * its assessments and exhibition name, project participant lookups, and task create, update and
 * delete. Handlers check required ids, read the caller's session from BaseController where they
 * need it, and hand the work to the injected services. Task and assessment beans become VOs whose
 * begin and end dates are shortened through DateUtil. Both list handlers apply the same filter
 * rule from the session before querying. Delete is refused while any sale in normal status still
 * refers to the task.
 */
package com.melritra.erp.exhibitionArea.project.booth.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExtend;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTask;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskAssessment;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskExtend;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothUser;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpBoothSaleService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTaskAssessmentService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTaskLogService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothTaskService;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothUserService;
import com.melritra.erp.exhibitionArea.project.booth.vo.ProjectBoothTaskAssessmentVO;
import com.melritra.erp.exhibitionArea.project.booth.vo.ProjectBoothTaskVO;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Desc 展位项目任务相关
 */
@RestController
@Api(tags = "项目任务管理")
public class SmerpProjectBoothTaskController extends BaseController {

    /**
     * Data level codes read once from the enum; handlers compare them with the session level
     * through Objects.equals, so a null session level matches neither.
     */
    private final int twoData = ErpApiEnum.DataLevel.TWO.getValue();
    private final int oneData = ErpApiEnum.DataLevel.ONE.getValue();

    @Autowired
    private SmerpProjectBoothTaskService projectBoothTaskService;
    @Autowired
    private SmerpProjectBoothTaskAssessmentService assessmentService;
    @Autowired
    private SmerpProjectBoothTaskLogService logService;
    @Autowired
    private SmerpProjectBoothService boothService;
    @Autowired
    private SmerpProjectBoothUserService boothUserService;
    @Autowired
    private SmerpBoothSaleService boothSaleService;
    /**
     * 展位项目任务列表（分页）
     *
     * @param smerpProjectBoothTaskExtend
     * @return
     */
    @PostMapping
    @ApiOperation(value = "展位项目任务列表（分页）", httpMethod = "POST" , notes = "展位项目任务列表（分页）")
    public Resp<PageInfo> projectBoothTaskList(@ModelAttribute SmerpProjectBoothTaskExtend smerpProjectBoothTaskExtend){
        UserSession session = this.getSession();
        Integer dataLevel = session.getLevel();
        // The caller's own user id always overwrites any userId sent with the request, so the
        // service filters by the logged-in user.
        smerpProjectBoothTaskExtend.setUserId(session.getUserId());
        // A task type of null or 3 is cleared to null so the service gets no type filter. The
        // session data level is then copied only when it is level one or two. Any other level
        // leaves dataLevel as it arrived in the request. A type such as 1 skips this block, and
        // dataLevel is not touched.
        if (smerpProjectBoothTaskExtend.getProjectTaskType() == null || smerpProjectBoothTaskExtend.getProjectTaskType() == 3) {
            smerpProjectBoothTaskExtend.setProjectTaskType(null);
            if (Objects.equals(dataLevel,twoData)){
                smerpProjectBoothTaskExtend.setDataLevel(twoData);
            }else if (Objects.equals(dataLevel,oneData)){
                smerpProjectBoothTaskExtend.setDataLevel(oneData);
            }
        }
        // The service applies paging from the paging fields carried on the same extend object.
        PageInfo<SmerpProjectBoothTaskExtend> page = projectBoothTaskService.selectPageByPageParam(smerpProjectBoothTaskExtend);
        List<ProjectBoothTaskVO> vos = new ArrayList<>();
        // Each row becomes a VO whose dates are replaced by their short form after conversion, so
        // the conversion's own date values do not reach the client.
        for (SmerpProjectBoothTaskExtend sTask : page.getList()) {
            ProjectBoothTaskVO vo = new ProjectBoothTaskVO();
            vo.conversion(sTask);
            vo.setBeginDate(DateUtil.toDateShort(sTask.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(sTask.getEndDate()));
            vos.add(vo);
        }
        // The original page, a fresh PageInfo and the VO list go to PageInfoUtil. The raw List
        // cast lets a list of VOs pass where the page's element type is the extend bean.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }
    /**
     * 展位项目任务列表
     *
     * @param smerpProjectBoothTaskExtend
     * @return
     */
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "展位项目任务列表", httpMethod = "POST",notes = "展位项目任务列表")
    public Resp<List<ProjectBoothTaskVO>> projectBoothTaskByModel (@ModelAttribute SmerpProjectBoothTaskExtend smerpProjectBoothTaskExtend){
        UserSession session = this.getSession();
        Integer dataLevel = session.getLevel();
        smerpProjectBoothTaskExtend.setUserId(session.getUserId());
        // Same rule as the paged list: type null or 3 clears the type filter and copies data level
        // one or two from the session.
        if (smerpProjectBoothTaskExtend.getProjectTaskType() == null || smerpProjectBoothTaskExtend.getProjectTaskType() == 3) {
            smerpProjectBoothTaskExtend.setProjectTaskType(null);
            if (Objects.equals(dataLevel,twoData)){
                smerpProjectBoothTaskExtend.setDataLevel(twoData);
            }else if (Objects.equals(dataLevel,oneData)){
                smerpProjectBoothTaskExtend.setDataLevel(oneData);
            }
        }
        // Unpaged query, so every matching task is converted and returned.
        List<SmerpProjectBoothTaskExtend> list = projectBoothTaskService.selectByModel(smerpProjectBoothTaskExtend);
        List<ProjectBoothTaskVO> vos = new ArrayList<>();
        for (SmerpProjectBoothTaskExtend sTask : list) {
            ProjectBoothTaskVO vo = new ProjectBoothTaskVO();
            vo.conversion(sTask);
            vo.setBeginDate(DateUtil.toDateShort(sTask.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(sTask.getEndDate()));
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    /**
     * 根据ID查询
     *
     * @param id
     * @return
     */
    @GetMapping
    @ApiOperation(value = "根据ID查询",httpMethod = "GET",notes = "根据ID查询")
    public Resp<ProjectBoothTaskVO> findProjectTaskById (@RequestParam Integer id){
        if (id == null) {
            return RespBulider.badParameter();
        }
        ProjectBoothTaskVO vo = new ProjectBoothTaskVO();
        // The task is loaded first because its projectId is needed to find the booth project.
        SmerpProjectBoothTask projectBoothTask = projectBoothTaskService.findTaskById(id);
        // The booth project is read only to supply the exhibition name further down.
        SmerpProjectBooth projectBooth = boothService.findById(projectBoothTask.getProjectId());
        List<SmerpProjectBoothTaskAssessment> assessmentList = assessmentService.getAssessmentsByTaskId(id);
        List<ProjectBoothTaskAssessmentVO> assessmentVos = new ArrayList<>();
        // Assessments keep the order the service returns and get the same short date format as the
        // task.
        for (SmerpProjectBoothTaskAssessment assessment : assessmentList) {
            ProjectBoothTaskAssessmentVO assessmentVO = new ProjectBoothTaskAssessmentVO();
            assessmentVO.conversion(assessment);
            assessmentVO.setBeginDate(DateUtil.toDateShort(assessment.getBeginDate()));
            assessmentVO.setEndDate(DateUtil.toDateShort(assessment.getEndDate()));
            assessmentVos.add(assessmentVO);
        }
        // The task is converted after the assessment list is built. The short dates and exhibition
        // name then overwrite fields on the VO, and the assessment list is attached last.
        vo.conversion(projectBoothTask);
        vo.setBeginDate(DateUtil.toDateShort(projectBoothTask.getBeginDate()));
        vo.setEndDate(DateUtil.toDateShort(projectBoothTask.getEndDate()));
        //补充展会名
        vo.setExhibitName(projectBooth.getExhibitName());
        vo.setAssessmentsList(assessmentVos);
        return RespBulider.success(vo);
    }

    /**
     * 根据项目id查询参与人
     *
     * @param projectId
     * @return
     */
    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "根据ID查询参与人", httpMethod = "GET", notes = "根据ID查询参与人")
    public Resp findUsersByProjectId (@RequestParam Integer projectId){
        if (projectId == null) {
            return RespBulider.badParameter();
        }
        //给参与项目负责人时要约束范围，子项目则只能拉父项目中的项目负责人，父项目默认拉自己
        SmerpProjectBooth booth = boothService.findById(projectId);
        // A missing project gives failure code 5106 instead of an empty list.
        if (ObjectUtils.isNull(booth)) {
            return RespBulider.failure("5106");
        }
        List<SmerpProjectBoothUser> users = new ArrayList<>();
        // A top-level project returns its own users. For example, project 12 with parentId null
        // gives the users of 12, while project 12 with parentId 5 gives the users of project 5.
        if (booth.getParentId() == null) {//父项目给本项
            users = boothUserService.getUserByProjectId(projectId);
        } else {//子项目给父项
            users = boothUserService.getUserByProjectId(booth.getParentId());
        }
        return RespBulider.success(users);
    }

    /**
     * 创建项目任务
     *
     * @param smerpProjectBoothTaskExtend
     * @return
     */
    @PostMapping
    @ApiOperation(value = "创建招展项目任务", httpMethod = "POST",notes = "创建项目任务")
    public Resp createProjectBoothTask (@RequestBody SmerpProjectBoothTaskExtend smerpProjectBoothTaskExtend){
        UserSession session = this.getSession();
        // The service receives the whole body and the session. Any validation and stamping of the
        // creator happen there, and this handler always answers success if no exception escapes.
        projectBoothTaskService.createBoothTask(smerpProjectBoothTaskExtend, session);
        return RespBulider.success();
    }

    /**
     * 更新项目任务
     *
     * @param smerpProjectBoothTaskExtend
     * @return
     */
    @PostMapping
    @ApiOperation(value = "更新招展项目任务", httpMethod = "POST",notes = "更新项目任务")
    public Resp modifyProjectBoothTask (@RequestBody SmerpProjectBoothTaskExtend smerpProjectBoothTaskExtend){
        // Update needs the task id in the body. Without it nothing is written and a bad-parameter
        // response is returned.
        if (smerpProjectBoothTaskExtend.getId() == null) {
            return RespBulider.badParameter();
        }
        UserSession session = this.getSession();
        // The service gets the session along with the changed fields, as on create.
        projectBoothTaskService.modifyBoothTask(smerpProjectBoothTaskExtend, session);
        return RespBulider.success();
    }

    /**
     * 删除项目任务
     *
     * @param id
     * @return
     */
    @PostMapping
    @ApiOperation(value = "删除招展项目任务", httpMethod = "POST",notes = "删除项目任务")
    public Resp deleteProjectBoothTask (@RequestParam Integer id){
        if (id == null) {
            return RespBulider.badParameter();
        }
        //校验是否存在正常状态的销售
        SmerpBoothSaleExtend boothSale = new SmerpBoothSaleExtend();
        boothSale.setTaskId(id);
        boothSale.setStatus(ErpConstant.STATUS_NORMAL);
        List<SmerpBoothSaleExtend> sales = boothSaleService.selectByModel(boothSale);
        // Any matching sale stops the delete with code 500, telling the user to void those sales
        // first.
        if (CollectionUtils.isNotEmpty(sales)) {
            return RespBulider.failure("500", "需要作废名下销售数据才可删除该任务。");
        }
        UserSession session = this.getSession();
        // Runs only after the sales check passes. The session goes to the service for the delete.
        projectBoothTaskService.deleteTask(id, session);
        return RespBulider.success();
    }

    /**
     * 根据项目id查询负责人员
     *
     * @param projectId
     * @return
     */
    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "根据项目id查询负责人员", httpMethod = "GET", notes = "根据项目id查询负责人员")
    public Resp findUserByProjectBoothId (@RequestParam Integer projectId){
        if (projectId == null) {
            return RespBulider.badParameter();
        }
        //子项目只能拉父项目中的项目负责人，无父项目时返回失败
        SmerpProjectBooth projectBooth = boothService.findById(projectId);
        // An unknown project id returns failure code 5106.
        if (ObjectUtils.isNull(projectBooth)) {
            return RespBulider.failure("5106");
        }
        // Unlike findUsersByProjectId, a top-level project is not allowed here. With no parent it
        // fails with the same 5106 code instead of returning its own users.
        if (ObjectUtils.isNull(projectBooth.getParentId())) {
            return RespBulider.failure("5106");
        }
        // Only the parent project's users are returned, never the sub-project's own.
        List<SmerpProjectBoothUser> users = boothUserService.getUserByProjectId(projectBooth.getParentId());
        return RespBulider.success(users);
    }
}
