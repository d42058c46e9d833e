/*
 * Manages carpet-laying time records through a remote service, with a paged listing, creation and
 * deletion by id. Parameters are bound from form or query fields through @ModelAttribute rather
 * than from a JSON body, unlike the other controllers in this package. Listed records are
 * converted to view objects before the paging data is rebuilt around them.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.CarpetVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.exhibitor.bean.bulid.SmebCarpet;
import com.melritra.exhibitor.export.SmebCarpetServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * 铺地毯时间
 */
@RestController
@Api(tags = "铺地毯时间")
public class SmebCarpetController extends BaseController {

    @Reference
    private SmebCarpetServiceExport smebCarpetServiceExport;

    @PostMapping
    @ApiOperation(value = "分页", notes = "分页")
    public Resp<PageInfo<CarpetVO>> pageCarpet(@ModelAttribute SmebCarpet smebCarpet) {
        // The bound record acts as both the filter and the paging input for the remote query.
        PageInfo<SmebCarpet> page = smebCarpetServiceExport.findItemByPage(smebCarpet);

        List<CarpetVO> vos = new ArrayList<>();
        for (SmebCarpet info : page.getList()) {
            CarpetVO vo = new CarpetVO();
            vo.conversion(info);
            vos.add(vo);
        }
        // Copies the paging data onto a new PageInfo that carries the converted view objects in
        // place of the raw records.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "新增", httpMethod = "POST", notes = "新增")
    public Resp save(@ModelAttribute SmebCarpet smebCarpet) {
        // Fills the base fields from the inherited helper before the record is sent to be saved.
        supplementBasic(smebCarpet);
        smebCarpetServiceExport.save(smebCarpet);
        return RespBulider.success();
    }

    /**
     * 删除
     * @param id
     * @return
     */
    @PostMapping
    @ApiOperation(value = "删除", httpMethod = "POST", notes = "删除")
    public Resp delete(Integer id) {
        // A missing id is answered with a bad-parameter response, and no remote delete is
        // attempted.
        if (id == null) {
            return RespBulider.badParameter();
        }
        smebCarpetServiceExport.delete(id);
        return RespBulider.success();
    }

}
