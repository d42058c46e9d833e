/*
 * Returns every country from SmdmCountryService as a list of CountryVO objects. Each one is filled
 * through its conversion method from the matching SmdmCountry bean.
 */
package com.melritra.erp.basic.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.basic.bean.SmdmCountry;
import com.melritra.erp.basic.service.SmdmCountryService;
import com.melritra.erp.basic.vo.CountryVO;
import com.melritra.erp.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Describe: 国家信息管理类
 *
 */
@RestController
@Api(tags = "国家管理")
public class SmdmCountryController extends BaseController {

    @Autowired
    private SmdmCountryService countryService;

    @ResponseBody
    @ExculdeSecurity
    @ApiOperation(value = "国家集合", httpMethod = "GET", notes = "国家集合")
    @GetMapping
    public Resp countryAll() {
        // The VO list keeps the service's order and size. An empty country table returns an empty
        // success payload.
        List<SmdmCountry> countrys = countryService.countryAll();
        List<CountryVO> vos = new ArrayList<>();
        for (SmdmCountry dt : countrys) {
            CountryVO vo = new CountryVO();
            vo.conversion(dt);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }
}
