package com.melritra.erp.controller;

import com.welterix.common.web.response.Resp;
import com.melritra.erp.wechat.service.CompanyWechatService;

import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Diagnostic endpoint for the WeChat token service.
 */
@RestController
@RequestMapping("/test")
public class TestController extends BaseController {

    @Autowired
    private CompanyWechatService companyWechatService;

    @RequestMapping("/testToken.do")
    @ApiOperation(value = "测试Token", httpMethod = "GET", notes = "测试Token")
    public Resp testWechatToken() {
        Resp resp = new Resp();
        // This overwrites the stored token with a fixed value before reading it back. The token
        // the service held is put back afterwards.
        String original = companyWechatService.getToken();
        companyWechatService.setToken("123123");
        String token = companyWechatService.getToken();
        companyWechatService.setToken(original);
        return resp.success(token);
    }

}
