/*
 * Exposes invitation-template operations as POST endpoints. Each endpoint hands its work to a
 * remote template service and wraps the outcome in a Resp. The read endpoints turn each service
 * bean into an InvitationTemplateVO through its conversion method; the paged variant also rebuilds
 * the page around the converted list. The write endpoints let BaseController fill the bean's base
 * or last-update fields with supplementBasic or supplementLastUpdate before the bean reaches the
 * service, so those helpers must run first.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.InvitationTemplateVO;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitationTemplate;
import com.melritra.exhibitor.export.SmebInvitationTemplateServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 邀请函模板 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "邀请函模板")
public class SmebInvitationTemplateController extends BaseController {

    @Reference
    private SmebInvitationTemplateServiceExport serviceExport;

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "获取邀请函模板-分页", notes = "获取邀请函模板-分页")
    public Resp<PageInfo<InvitationTemplateVO>> findTemplateList(@ModelAttribute SmebInvitationTemplate smebInvitationTemplate) {
        // The bound template bean is both the query filter and the paging input, and the service
        // returns a single page of matching beans.
        PageInfo<SmebInvitationTemplate> page = serviceExport.findInvitationPage(smebInvitationTemplate);
        List<InvitationTemplateVO> vos = new ArrayList<>();
        for (SmebInvitationTemplate info : page.getList()) {
            InvitationTemplateVO vo = new InvitationTemplateVO();
            vo.conversion(info);
            vos.add(vo);
        }
        // Builds the returned PageInfo from the service page and the converted list vos, so
        // clients receive VOs rather than service beans.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "获取邀请函模板-", notes = "获取邀请函模板")
    public Resp findTemplateAll() {
        // Unpaged and unfiltered, this returns every template that findAll yields, each converted
        // to a VO.
        List<SmebInvitationTemplate> list = serviceExport.findAll();
        List<InvitationTemplateVO> vos = new ArrayList<>();
        for (SmebInvitationTemplate info : list) {
            InvitationTemplateVO vo = new InvitationTemplateVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "删除", notes = "删除")
    public Resp delete(Integer id) {
        // A missing id is answered with failure() before any service call. The other id checks in
        // this controller answer with badParameter() instead.
        if (id == null) {
            return RespBulider.failure();
        }
        // The boolean from the service alone decides between success and failure.
        boolean b = serviceExport.delete(id);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "保存", notes = "保存")
    public Resp save(@ModelAttribute SmebInvitationTemplate smebInvitationTemplate) {
        // Fills the base fields before save, so the stored record carries them.
        supplementBasic(smebInvitationTemplate);
        boolean b = serviceExport.save(smebInvitationTemplate);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "修改状态", notes = "修改状态")
    public Resp updateEnable(Integer id, Integer enable) {
        if (id == null) {
            return RespBulider.badParameter();
        }
        // Loads the current record and changes only enable, so every other stored field is written
        // back as loaded. The enable value is set as given, even when it is null.
        SmebInvitationTemplate invitationTemplate = serviceExport.findById(id);
        invitationTemplate.setEnable(enable);
        // Stamps the last-update fields after the change and before the write, so the stored
        // record reflects this edit.
        supplementLastUpdate(invitationTemplate);
        boolean b = serviceExport.update(invitationTemplate);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "更新", notes = "更新")
    public Resp update(@ModelAttribute SmebInvitationTemplate smebInvitationTemplate) {
        // Rejects both a null bean and a bean without an id, because the id selects the record to
        // overwrite.
        if (ObjectUtils.isNull(smebInvitationTemplate) ||
            ObjectUtils.isNull(smebInvitationTemplate.getId())) {
            return RespBulider.badParameter();
        }
        supplementLastUpdate(smebInvitationTemplate);
        serviceExport.update(smebInvitationTemplate);
        return RespBulider.success();
    }

}
