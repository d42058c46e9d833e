/*
 * Serves exhibitor file records over POST endpoints: a list query by exhibitor, a create, a
 * file-name duplicate check and a delete by id. Each handler calls
 * SmdmExhibitorBaseInfoFileService and wraps the outcome with RespBulider, and the list handler
 * converts each entity to ExhibitorBaseInfoFileVO. Creation runs the same name lookup as
 * checkFileName before saving, so a client can pre-check a name and still be refused on create if
 * the name was taken in between.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoFile;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoFileService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorBaseInfoFileVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展商文件")
public class SmdmExhibitorBaseInfoFileController extends BaseController {


    @Autowired
    private SmdmExhibitorBaseInfoFileService exhibitorBaseInfoFileService;

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "展商文件查询", httpMethod = "POST",
            notes = "展商文件查询")
    public Resp<List<ExhibitorBaseInfoFileVO>> exhibitorFileAll(Integer exhibitorId) {
        // exhibitorId is passed to the service as given, and an empty result still returns success
        // with an empty VO list rather than the no-argument success() used by the classify and
        // clue-library queries.
        List<SmdmExhibitorBaseinfoFile> list = exhibitorBaseInfoFileService.queryList(exhibitorId);
        List<ExhibitorBaseInfoFileVO> vos = new ArrayList<>();
        for (SmdmExhibitorBaseinfoFile info : list) {
            ExhibitorBaseInfoFileVO vo = new ExhibitorBaseInfoFileVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "新增展商文件", httpMethod = "POST",
            notes = "新增展商文件")
    public Resp createExhibitorFile(@ModelAttribute SmdmExhibitorBaseinfoFile smdmExhibitorBaseinfoFile) {
        // Exhibitor id, file URL and file name must all be non-null; only null is rejected, so an
        // empty file name still reaches the name lookup below.
        if (smdmExhibitorBaseinfoFile.getExhibitorId() == null ||
                smdmExhibitorBaseinfoFile.getFileUrl() == null || smdmExhibitorBaseinfoFile.getFileName() == null) {
            return RespBulider.badParameter();
        }
        // The lookup passes null where checkFileName passes the caller's id, and any match refuses
        // the create with failure code 5152 before supplementBasic or save runs.
        List<SmdmExhibitorBaseinfoFile> list = exhibitorBaseInfoFileService.findListByFileName(smdmExhibitorBaseinfoFile.getFileName(), null);
        if (!CollectionUtils.isEmpty(list)) {
            return RespBulider.failure("5152");
        }
        // supplementBasic from BaseController is applied to the entity just before save, and the
        // save result then picks success() or failure().
        supplementBasic(smdmExhibitorBaseinfoFile);
        Boolean resutl = exhibitorBaseInfoFileService.save(smdmExhibitorBaseinfoFile);
        return resutl ? RespBulider.success() : RespBulider.failure();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "验证文件名重复", httpMethod = "POST",
            notes = "验证文件名重复")
    public Resp checkFileName(@ApiParam(required = false, value = "id") Integer id,
                              @ApiParam(required = true, value = "文件名") String fileName) {
        // Only a null file name is refused; the optional id goes to findListByFileName with the
        // name, and any returned record gives failure code 5152.
        if (fileName == null) {
            return RespBulider.badParameter();
        }
        //  文件名校验
        List<SmdmExhibitorBaseinfoFile> list = exhibitorBaseInfoFileService.findListByFileName(fileName, id);
        if (!CollectionUtils.isEmpty(list)) {
            return RespBulider.failure("5152");
        }
        return RespBulider.success();
    }

    /**
     * 展商文件 - 删除展商文件
     *
     * @param id 主键
     * @return
     */
    @PostMapping
    @ApiOperation(value = "删除展商文件", httpMethod = "POST",
            notes = "删除展商文件")
    public Resp deleteById(@ApiParam(required = true, value = "id") Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }
        // The service's Boolean result alone picks success() or failure().
        Boolean result = exhibitorBaseInfoFileService.delete(id);
        return result ? RespBulider.success() : RespBulider.failure();
    }

}
