/*
 * Exposes three endpoints that link email templates to projects. The first pages parent project
 * booths through the booth service and turns each row into a view object with short-form dates.
 * The second queries the template service by project id and project type and returns the matching
 * template-project rows as view objects. The third forwards a posted template list, with the
 * caller's session, to the template service to be saved. The two read endpoints carry
 * @ExculdeSecurity. The save endpoint does not.
 */
package com.melritra.erp.config.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothExtend;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.exhibitionArea.project.booth.vo.ProjectBoothVO;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectExtend;
import com.melritra.erp.template.email.dto.EmailTemplate;
import com.melritra.erp.template.email.service.SmerpEmailTemplateProjectService;
import com.melritra.erp.template.email.vo.EmailTemplateProjectVO;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "邮件模版配置")
public class SmerpEmailTemplateProjectController extends BaseController {

    @Autowired
    private SmerpProjectBoothService projectBoothService;

    @Autowired
    private SmerpEmailTemplateProjectService templateProjectService;


    /**
     * 展位总项目列表分页
     *
     * @param projectBooth
     * @return
     */
    @ExculdeSecurity
    @ApiOperation(value = "展位总项目列表分页", httpMethod = "POST", notes = "展位总项目列表分页")
    @PostMapping
    public Resp<PageInfo> wholeProjectBoothList(@ModelAttribute SmerpProjectBoothExtend projectBooth) {
        // Forces the parent-project flag to 1 before querying. Any value bound from the request
        // for that field is overwritten.
        projectBooth.setIsParentProject(1);
        PageInfo<SmerpProjectBoothExtend> page = projectBoothService.selectPageByPageParam(projectBooth);
        List<ProjectBoothVO> vos = new ArrayList<>();
        for (SmerpProjectBoothExtend booth : page.getList()) {
            ProjectBoothVO vo = new ProjectBoothVO();
            vo.conversion(booth);
            // These run after conversion, so the short-date strings replace whatever begin and end
            // dates conversion copied from the booth.
            vo.setBeginDate(DateUtil.toDateShort(booth.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(booth.getEndDate()));
            vos.add(vo);
        }
        // Passes the service's page, an empty PageInfo and the view-object list to
        // PageInfoUtil.conversion. The response page is built from these instead of returning the
        // entity page directly.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 根据项目ID查询模版
     *
     * @param projectId
     * @param projectType
     * @return
     */
    @ExculdeSecurity
    @ApiOperation(value = "根据项目ID查询模版", httpMethod = "GET", notes = "根据项目ID查询模版")
    @GetMapping
    public Resp findTemplatesByProjectId(@ApiParam(required = true, value = "项目id") Integer projectId,
                                         @ApiParam(required = true, value = "项目类型") Integer projectType) {
        // Only the project id is required. A null projectType is still set on the query model and
        // passed through unchanged.
        if (projectId == null) {
            return RespBulider.badParameter();
        }
        SmerpEmailTemplateProjectExtend templateProject = new SmerpEmailTemplateProjectExtend();
        templateProject.setProjectId(projectId);
        templateProject.setProjectType(projectType);
        // The model object acts as the filter. Only projectId and projectType are set on it here.
        List<SmerpEmailTemplateProjectExtend> emailTemplateProjects = templateProjectService.selectByModel(templateProject);
        List<EmailTemplateProjectVO> projectVOS = new ArrayList<>();
        for (SmerpEmailTemplateProjectExtend project : emailTemplateProjects) {
            EmailTemplateProjectVO projectVO = new EmailTemplateProjectVO();
            projectVO.conversion(project);
            projectVOS.add(projectVO);
        }
        return RespBulider.success(projectVOS);
    }

    @ApiOperation(value = "设置邮件模版", httpMethod = "POST", notes = "设置邮件模版")
    @PostMapping
    public Resp setEmailTemplate(@RequestBody EmailTemplate emailTemplate) {
        // All three fields must be present. An empty template list passes this check and still
        // reaches the service.
        if (emailTemplate.getProjectId() == null
                || emailTemplate.getProjectType() == null
                || emailTemplate.getTemplateProjectList() == null) {
            return RespBulider.badParameter();
        }
        // The session is passed to the service along with the project key. A false return becomes
        // a failure response below.
        boolean result = templateProjectService.saveEmailTemplateProject(emailTemplate.getProjectId(),
                emailTemplate.getProjectType(), emailTemplate.getTemplateProjectList(), getSession());
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }
}
