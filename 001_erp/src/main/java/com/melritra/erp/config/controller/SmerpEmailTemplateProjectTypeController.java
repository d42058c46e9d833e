/*
 * Manages the mapping between email templates and project types. It offers a paged list, a
 * save-or-update, and a delete by id. Each call delegates to the template project-type service.
 * List results are converted to view objects. Write results come back as a boolean and are mapped
 * to success or failure. Only the list endpoint carries @ExculdeSecurity.
 */
package com.melritra.erp.config.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectType;
import com.melritra.erp.template.email.service.SmerpEmailTemplateProjectTypeService;
import com.melritra.erp.template.email.vo.EmailTemplateProjectTypeVO;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "邮件模版与项目类型配置")
public class SmerpEmailTemplateProjectTypeController extends BaseController {

    @Autowired
    private SmerpEmailTemplateProjectTypeService templateProjectTypeService;

    /**
     * 列表分页
     *
     * @param smerpEmailTemplateProjectType
     * @return
     */
    @ExculdeSecurity
    @ApiOperation(value = "列表分页", httpMethod = "POST", notes = "列表分页")
    @PostMapping
    public Resp<PageInfo> projectTypeList(@ModelAttribute SmerpEmailTemplateProjectType smerpEmailTemplateProjectType) {
        // The bound request object doubles as the filter and paging parameters for the service
        // query.
        PageInfo<SmerpEmailTemplateProjectType> page = templateProjectTypeService.selectPageByPageParam(smerpEmailTemplateProjectType);
        List<EmailTemplateProjectTypeVO> vos = new ArrayList<>();
        for (SmerpEmailTemplateProjectType bo : page.getList()) {
            EmailTemplateProjectTypeVO vo = new EmailTemplateProjectTypeVO();
            vo.conversion(bo);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 设置邮件模版与项目类型的对应关系
     *
     * @param smerpEmailTemplateProjectType
     * @return
     */
    @ApiOperation(value = "设置邮件模版与项目类型的对应关系", httpMethod = "POST", notes = "设置邮件模版与项目类型的对应关系")
    @PostMapping
    public Resp save(@ModelAttribute SmerpEmailTemplateProjectType smerpEmailTemplateProjectType) {
        // Template id, template type and a non-empty language type are all required. Any missing
        // value ends the call with a bad-parameter response before anything is written.
        if (smerpEmailTemplateProjectType.getTemplateId() == null ||
                smerpEmailTemplateProjectType.getTemplateType() == null ||
                StringUtil.isEmpty(smerpEmailTemplateProjectType.getLanguageType())) {
            return RespBulider.badParameter();
        }
        // Fills in the base-class audit fields before the save. This must run before saveOrUpdate
        // so the stored row carries them.
        supplementBasic(smerpEmailTemplateProjectType);
        // One call covers both insert and update. The service decides which to do, and its boolean
        // result drives the response.
        boolean result = templateProjectTypeService.saveOrUpdate(smerpEmailTemplateProjectType);
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    @ApiOperation(value = "删除", httpMethod = "POST", notes = "删除")
    @PostMapping
    public Resp delete(Integer id) {
        // A missing id is rejected here. Otherwise the service's boolean result for the delete
        // becomes success or failure.
        if (id == null) {
            return RespBulider.badParameter();
        }
        boolean result = templateProjectTypeService.delete(id);
        if (!result) {
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

}
