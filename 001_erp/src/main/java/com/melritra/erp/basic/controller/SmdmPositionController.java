/*
 * Returns every position from SmdmPositionService as PositionVO objects. Each one is filled by
 * conversion from the matching SmdmPosition bean.
 */
package com.melritra.erp.basic.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.basic.bean.SmdmPosition;
import com.melritra.erp.basic.service.SmdmPositionService;
import com.melritra.erp.basic.vo.PositionVO;
import com.melritra.erp.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * Describe: 职位信息管理类
 *
 */
@RestController
@Api(tags = "职位管理")
public class SmdmPositionController extends BaseController {

    @Autowired
    private SmdmPositionService positionService;

    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "职位集合", httpMethod = "GET", notes = "职位集合")
    public Resp<List<PositionVO>> findAll() {
        // No paging or filter is applied here. The VO list mirrors queryList in size and order,
        // and is empty when there are no positions.
        List<SmdmPosition> list = positionService.queryList();
        List<PositionVO> vos = new ArrayList<>();
        for (SmdmPosition dt : list) {
            PositionVO vo = new PositionVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }
}
