/*
 * Exposes one read endpoint, marked @ExculdeSecurity, that lists every SmerpOutPosition returned
 * by SmerpOutPositionService.queryList, each mapped to a PositionVO through its conversion method.
 */
package com.melritra.erp.basic.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.basic.bean.SmerpOutPosition;
import com.melritra.erp.basic.service.SmerpOutPositionService;
import com.melritra.erp.basic.vo.PositionVO;
import com.melritra.erp.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "外部职位管理")
public class SmerpOutPositionController extends BaseController {

    @Autowired
    private SmerpOutPositionService smerpOutPositionService;

    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "职位集合", httpMethod = "GET", notes = "职位集合" )
    public Resp<List<PositionVO>> findAll() {

        // queryList takes no arguments, so the endpoint reads no request parameters.
        List<SmerpOutPosition> list = smerpOutPositionService.queryList();

        List<PositionVO> vos = new ArrayList<>();

        // One VO is made per entity, in the service's order; an empty result gives a success
        // response with an empty list.
        for (SmerpOutPosition dt : list) {
            PositionVO vo = new PositionVO();
            vo.conversion(dt);
            vos.add(vo);
        }

        return RespBulider.success(vos);
    }
}
