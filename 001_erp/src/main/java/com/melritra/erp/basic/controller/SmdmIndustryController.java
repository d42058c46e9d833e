/*
 * Returns the full list of industry tags from SmdmIndustryService. Each SmdmIndustry is copied
 * into an IndustryVO through its conversion method.
 */
package com.melritra.erp.basic.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.basic.bean.SmdmIndustry;
import com.melritra.erp.basic.service.SmdmIndustryService;
import com.melritra.erp.basic.vo.IndustryVO;
import com.melritra.erp.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * Describe: 产业标签管理类
 *
 */
@RestController
@Api(tags = "行业标签")
public class SmdmIndustryController extends BaseController {

    @Autowired
    private SmdmIndustryService industryService;

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "产业标签列表", httpMethod = "POST", notes = "产业标签列表")
    public Resp industryList() {
        // This read-only listing is mapped as POST and excluded from security checks. Every tag
        // from queryList is converted in order.
        List<SmdmIndustry> pageData = industryService.queryList();
        List<IndustryVO> vos = new ArrayList<>();
        for (SmdmIndustry industry : pageData) {
            IndustryVO vo = new IndustryVO();
            vo.conversion(industry);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

}
