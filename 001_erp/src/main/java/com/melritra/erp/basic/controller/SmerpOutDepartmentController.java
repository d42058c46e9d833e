/*
 * Exposes one read endpoint, marked @ExculdeSecurity, that lists every SmerpOutDepartment returned
 * by SmerpOutDepartmentService.queryList, each mapped to an OutDepartmentVO through its conversion
 * method.
 */
package com.melritra.erp.basic.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.basic.bean.SmerpOutDepartment;
import com.melritra.erp.basic.service.SmerpOutDepartmentService;
import com.melritra.erp.basic.vo.OutDepartmentVO;
import com.melritra.erp.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "外部部门管理")
public class SmerpOutDepartmentController extends BaseController {

    @Autowired
    private SmerpOutDepartmentService smerpOutDepartmentService;

    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "部门集合", httpMethod = "GET", notes = "部门集合" )
    public Resp<List<OutDepartmentVO>> findAll() {

        // queryList is called with no filter, so the endpoint takes no request parameters.
        List<SmerpOutDepartment> list = smerpOutDepartmentService.queryList();

        List<OutDepartmentVO> vos = new ArrayList<>();

        // One VO is made per entity, in the service's order; an empty result yields a success
        // response with an empty list.
        for (SmerpOutDepartment dt : list) {
            OutDepartmentVO vo = new OutDepartmentVO();
            vo.conversion(dt);
            vos.add(vo);
        }

        return RespBulider.success(vos);
    }
}
