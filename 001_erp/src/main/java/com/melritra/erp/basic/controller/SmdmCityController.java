/*
 * Serves city records from SmdmCityService, either one by id, all cities under a province id, or
 * every city. Each SmdmCity is copied into a CityVO through conversion and returned with
 * RespBulider.success. The two lookups that take an id answer a null id with badParameter.
 */
package com.melritra.erp.basic.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.basic.bean.SmdmCity;
import com.melritra.erp.basic.service.SmdmCityService;
import com.melritra.erp.basic.vo.CityVO;
import com.melritra.erp.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Describe: 城市信息管理类
 *
 */
@RestController
@Api(tags = "城市管理")
public class SmdmCityController extends BaseController {

    @Autowired
    private SmdmCityService smdmCityService;

    @ResponseBody
    @ExculdeSecurity
    @ApiOperation(value = "按id查询城市", httpMethod = "GET", notes = "删除部门")
    @GetMapping
    public Resp findSmdmCityById(@ApiParam(required = true, value = "id") Integer id) {
        // A null id is answered with badParameter instead of being passed to queryObject.
        if (null == id) {
            return RespBulider.badParameter();
        }
        // queryObject's result goes into conversion directly, with no null check on a missing
        // record.
        SmdmCity smdmCity = smdmCityService.queryObject(id);
        CityVO vo = new CityVO();
        vo.conversion(smdmCity);
        return RespBulider.success(vo);
    }

    @ResponseBody
    @ExculdeSecurity
    @ApiOperation(value = "按父级id查询城市列表", httpMethod = "GET", notes = "按父级id查询城市列表")
    @GetMapping
    public Resp findCityByPid(@ApiParam(required = true, value = "父级id(省份id)") Integer pid) {
        if (pid == null) {
            return RespBulider.badParameter();
        }
        // pid is the province id. Each city returned is mapped into a CityVO in the same order,
        // and no match gives an empty list.
        List<SmdmCity> list = smdmCityService.findCityByPid(pid);
        List<CityVO> vos = new ArrayList<>();
        for (SmdmCity dt : list) {
            CityVO vo = new CityVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @ResponseBody
    @ExculdeSecurity
    @ApiOperation(value = "城市列表", httpMethod = "GET", notes = "城市列表")
    @GetMapping
    public Resp cityList() {
        // Every city from queryList is converted, with no paging or filter applied.
        List<SmdmCity> list = smdmCityService.queryList();
        List<CityVO> vos = new ArrayList<>();
        for (SmdmCity dt : list) {
            CityVO vo = new CityVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }


}
