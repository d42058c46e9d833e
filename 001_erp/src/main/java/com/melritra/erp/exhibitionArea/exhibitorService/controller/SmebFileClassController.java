/*
 * Manages file classes through a Dubbo remote service: create, update, single and batch delete,
 * enable-status change, a paged list and a full list. None of the parameters carries @RequestBody,
 * so Spring binds them from request parameters. Create and update require a non-blank
 * classifiyName and call inherited BaseController helpers before saving. Each write returns
 * success or failure from the service's boolean result. The two list endpoints convert every
 * SmebFileClass into a FileClassVO.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.FileClassVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.exhibitor.bean.file.SmebFileClass;
import com.melritra.exhibitor.export.SmebFileClassServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.web.bind.annotation.RestController;

/**
 * 文件分类
 */

@RestController
@Api(tags = "文件分类")
public class SmebFileClassController extends BaseController {

    /**
     * Dubbo injects this remote proxy, and every endpoint in this controller delegates to it.
     */
    @Reference
    private SmebFileClassServiceExport smebFileClassServiceExport;

    /**
     * 新增
     */
    @PostMapping
    @ApiOperation(value = "新增文件分类", httpMethod = "POST", notes = "新增文件分类")
    public Resp create(SmebFileClass smebFileClass) {
        // A blank class name is rejected before any audit fields are filled in or the remote save
        // runs.
        String classifiyName = smebFileClass.getClassifiyName();
        if(StringUtil.isBlank(classifiyName)) {
            return RespBulider.badParameter();
        }
        // The inherited supplementBasic helper is applied to the entity before save, so the saved
        // object carries whatever it sets.
        supplementBasic(smebFileClass);
        boolean b = smebFileClassServiceExport.save(smebFileClass);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    /**
     * 更新
     */
    @PostMapping
    @ApiOperation(value = "更新文件分类", httpMethod = "POST", notes = "更新文件分类")
    public Resp update(SmebFileClass smebFileClass) {
        String classifiyName = smebFileClass.getClassifiyName();
        Integer id = smebFileClass.getId();
        // Update needs both a non-blank name and an id; a missing id returns badParameter rather
        // than falling back to an insert.
        if(StringUtil.isBlank(classifiyName) || id == null) {
            return RespBulider.badParameter();
        }
        // Update calls supplementLastUpdate instead of supplementBasic, the helper used on create.
        supplementLastUpdate(smebFileClass);
        boolean b = smebFileClassServiceExport.update(smebFileClass);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    /**
     * 删除
     */
    @PostMapping
    @ApiOperation(value = "删除文件分类", httpMethod = "POST", notes = "删除文件分类")
    public Resp delete(Integer id) {
        // A null id returns badParameter without contacting the remote service.
        if (id == null) {
            return RespBulider.badParameter();
        }
        boolean b = smebFileClassServiceExport.delete(id);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    /**
     * 批量删除
     */
    @PostMapping
    @ApiOperation(value = "批量删除文件分类", httpMethod = "POST", notes = "批量删除文件分类")
    public Resp batchDelete(Integer[] ids) {
        // A null or empty array is rejected. Otherwise Arrays.asList wraps the array in a
        // fixed-size list; for ids = [3, 7] the service receives the list [3, 7].
        if (ArrayUtil.isEmpty(ids)) {
            return RespBulider.badParameter();
        }
        boolean b = smebFileClassServiceExport.batchDelete(Arrays.asList(ids));
        return b ? RespBulider.success() : RespBulider.failure();
    }

    /**
     * 更新文件分类可用状态
     */
    @PostMapping
    @ApiOperation(value = "更新文件分类可用状态", httpMethod = "POST", notes = "更新文件分类可用状态")
    public Resp updateEnable(Integer id, Integer enableStatus) {
        // Both id and enableStatus must be present, but no range check is made on the status value
        // here.
        if (id == null || enableStatus == null) {
            return RespBulider.badParameter();
        }
        boolean b = smebFileClassServiceExport.updateEnable(id, enableStatus);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    /**
     * 分页集合
     */
    @PostMapping
    @ApiOperation(value = "分页集合", httpMethod = "POST", notes = "分页集合")
    public Resp<PageInfo> fileClassList(SmebFileClass smebFileClass) {
        // The bound SmebFileClass is forwarded whole to the remote paged query.
        PageInfo<SmebFileClass> page = smebFileClassServiceExport.fileClassList(smebFileClass);
        List<FileClassVO> vos = new ArrayList<>();
        for (SmebFileClass info : page.getList()) {
            FileClassVO vo = new FileClassVO();
            vo.conversion(info);
            vos.add(vo);
        }
        // The page is rebuilt around the FileClassVO list, so rows stay in the order the service
        // returned them.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 集合
     */
    @PostMapping
    @ApiOperation(value = "集合", httpMethod = "POST", notes = "集合")
    public Resp<List<FileClassVO>> fileClassAll(SmebFileClass smebFileClass) {
        // The unpaged list comes from fileClassAll, which takes no arguments, so the bound
        // smebFileClass does not affect the result.
        List<SmebFileClass> list = smebFileClassServiceExport.fileClassAll();
        List<FileClassVO> vos = new ArrayList<>();
        for (SmebFileClass info : list) {
            FileClassVO vo = new FileClassVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }



}
