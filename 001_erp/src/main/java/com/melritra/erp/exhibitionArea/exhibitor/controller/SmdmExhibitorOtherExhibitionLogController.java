/*
 * Exposes create, delete and list endpoints for an exhibitor's records at other exhibitions, each
 * delegating to one service. Create fills inherited base fields before saving and reports the
 * service's boolean result. List returns what the service finds for the given filter, converted
 * one by one into view objects.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorOtherExhibitionLog;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorOtherExhibitionLogService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorOtherExhibitionLogVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * 展商其他展会参展记录
 */
@RestController
@Api(tags = "展商其他展会参展记录")
public class SmdmExhibitorOtherExhibitionLogController extends BaseController {

    @Autowired
    private SmdmExhibitorOtherExhibitionLogService service;

    @PostMapping
    @ApiOperation(value = "新增", httpMethod = "POST", notes = "新增")
    public Resp save(@ModelAttribute SmdmExhibitorOtherExhibitionLog log) {
        // Base fields are filled before save, and the Boolean result is unboxed to pick success or
        // failure, so a null result would throw.
        supplementBasic(log);
        Boolean result = service.save(log);
        return result ? RespBulider.success() : RespBulider.failure();
    }

    @GetMapping
    @ApiOperation(value = "删除", httpMethod = "GET", notes = "删除")
    public Resp delete(Integer id) {
        // A missing id is refused before the service is called; after the delete, the response
        // does not depend on anything the call returns.
        if (id == null) {
            return RespBulider.badParameter();
        }
        service.delete(id);
        return RespBulider.success();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "集合", httpMethod = "POST", notes = "集合")
    public Resp<List<ExhibitorOtherExhibitionLogVO>> list(SmdmExhibitorOtherExhibitionLog log) {
        // The log binds from request parameters without @ModelAttribute and acts as the filter; an
        // empty result gives an empty list inside a success response.
        List<SmdmExhibitorOtherExhibitionLog> list = service.queryList(log);
        List<ExhibitorOtherExhibitionLogVO> vos = new ArrayList<>();
        for (SmdmExhibitorOtherExhibitionLog smdmExhibitorOtherExhibitionLog : list) {
            ExhibitorOtherExhibitionLogVO vo = new ExhibitorOtherExhibitionLogVO();
            vo.conversion(smdmExhibitorOtherExhibitionLog);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

}
