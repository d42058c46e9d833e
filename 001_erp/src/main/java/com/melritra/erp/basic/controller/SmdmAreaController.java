/*
 * Serves district (area) records from SmdmAreaService, either all of them, one by id, or all
 * children of a given city id. Each bean is copied into an AreaVO through its conversion method
 * before being wrapped in a success response. Both lookup endpoints reject a null id with a
 * bad-parameter response before calling the service.
 */
package com.melritra.erp.basic.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.basic.bean.SmdmArea;
import com.melritra.erp.basic.service.SmdmAreaService;
import com.melritra.erp.basic.service.SmdmCityService;
import com.melritra.erp.basic.service.SmdmCountryService;
import com.melritra.erp.basic.service.SmdmProvinceService;
import com.melritra.erp.basic.vo.AreaVO;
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
 * Describe: 区县信息管理类
 *
 */
@RestController
@Api(tags = "区县管理")
public class SmdmAreaController extends BaseController {

    @Autowired
    private SmdmAreaService areaService;

    @Autowired
    private SmdmCountryService countryService;

    @Autowired
    private SmdmProvinceService provinceService;

    @Autowired
    private SmdmCityService cityService;

    @ResponseBody
    @ExculdeSecurity
    @ApiOperation(value = "查询所有区县", httpMethod = "GET", notes = "查询所有区县")
    @GetMapping
    public Resp areaList() {
        // Each SmdmArea is mapped one to one into an AreaVO in list order. An empty list from the
        // service gives an empty success payload.
        List<SmdmArea> list = areaService.areaAll();
        List<AreaVO> vos = new ArrayList<>();
        for (SmdmArea dt : list) {
            AreaVO vo = new AreaVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @ResponseBody
    @ExculdeSecurity
    @ApiOperation(value = "按id查询区县", httpMethod = "GET", notes = "按id查询区县")
    @GetMapping
    public Resp findAreaById(@ApiParam(required = true, value = "id") Integer id) {
        // A missing id stops here with badParameter, so the service is never queried with null.
        if (id == null) {
            return RespBulider.badParameter();
        }
        // The single record is passed straight into conversion without a null check on the lookup
        // result.
        SmdmArea area = areaService.findAreaById(id);
        AreaVO vo = new AreaVO();
        vo.conversion(area);
        return RespBulider.success(vo);
    }

    @ResponseBody
    @ExculdeSecurity
    @ApiOperation(value = "按父级id查询区县", httpMethod = "GET", notes = "按父级id查询区县")
    @GetMapping
    public Resp findAreaByPid(@ApiParam(required = true, value = "父级id(城市id)") Integer pid) {
        // pid is the parent city id. A null pid returns badParameter before any query runs.
        if (pid == null) {
            return RespBulider.badParameter();
        }
        // The children found for the city are converted one by one. A city with no districts
        // yields an empty list, not an error.
        List<SmdmArea> list = areaService.findAreaByPid(pid);
        List<AreaVO> vos = new ArrayList<>();
        for (SmdmArea dt : list) {
            AreaVO vo = new AreaVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }
}
