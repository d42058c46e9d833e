/*
 * Serves province records from SmdmProvinceService, either one by primary key or the full list.
 * Each bean is mapped into a ProvinceVO. The class is a plain @Controller, so each handler depends
 * on its own @ResponseBody to send the Resp as the body.
 */
package com.melritra.erp.basic.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.basic.bean.SmdmProvince;
import com.melritra.erp.basic.service.SmdmProvinceService;
import com.melritra.erp.basic.vo.ProvinceVO;
import com.melritra.erp.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Describe: 省份信息管理类
 *
 */
@Controller
@Api(tags = "省份管理")
public class SmdmProvinceController extends BaseController {

    @Autowired
    private SmdmProvinceService provinceService;

    @ResponseBody
    @ExculdeSecurity
    @ApiOperation(value = "按id查询省份", httpMethod = "GET", notes = "按id查询省份")
    @GetMapping
    public Resp findProvinceById(@ApiParam(required = true, value = "id") Integer id) {
        // A null id returns badParameter before selectByPrimaryKey is called.
        if (null == id) {
            return RespBulider.badParameter();
        }
        // The looked-up province is converted without a null check on the result.
        SmdmProvince smdmProvince = provinceService.selectByPrimaryKey(id);
        ProvinceVO vo = new ProvinceVO();
        vo.conversion(smdmProvince);
        return RespBulider.success(vo);
    }

    @ResponseBody
    @ExculdeSecurity
    @ApiOperation(value = "省份列表", httpMethod = "GET", notes = "省份列表")
    @GetMapping
    public Resp provinceList() {
        // provinceAll's records are converted in order, and an empty result gives an empty success
        // list.
        List<SmdmProvince> list = provinceService.provinceAll();
        List<ProvinceVO> vos = new ArrayList<>();
        for (SmdmProvince dt : list) {
            ProvinceVO vo = new ProvinceVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

}
