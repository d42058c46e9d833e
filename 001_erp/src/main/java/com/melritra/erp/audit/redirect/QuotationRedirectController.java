/*
 * Redirects the browser to the booth quotation audit page. The base address is read from the YAML
 * config key boothQuotationAuditPage, and the quotation id and a weixinNo value are added as query
 * parameters.
 */
package com.melritra.erp.audit.redirect;

import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.response.Resp;
import com.melritra.erp.common.annotation.HasWechatUserIdUri;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiParam;

import java.io.IOException;

import jdk.nashorn.internal.ir.annotations.Ignore;

import org.springframework.web.bind.annotation.RestController;

/**
 * Describe: 展位报价单重定向控制器类
 *
 */
@RestController
@Api(tags = "展位报价单重定向页面")
public class QuotationRedirectController extends BaseController {

    @Ignore
    @ExculdeLogin
    @HasWechatUserIdUri
    @GetMapping
    public Resp quotationRedirect(@ApiParam(required = true, value = "报价单id") Integer quotationId) {
        // weixinNo is read from a request attribute, not a request parameter. When the attribute
        // is absent, StringBuilder appends the text null in its place.
        String weixinNo = (String) request.getAttribute("weixinNo");

        // 重定向到相关页面
        StringBuilder sb = new StringBuilder(YmlConfigUtil.getConfigByKey("boothQuotationAuditPage"));
        // With base P, quotationId 7 and weixinNo w, this builds P?quotationId=7&weixinNo=w. No
        // URL encoding is applied to either value.
        sb.append("?quotationId=");
        sb.append(quotationId);
        sb.append("&weixinNo=");
        sb.append(weixinNo);
        String redirectUrl = sb.toString();
        logger.debug("重定向页面地址==============================>{}", redirectUrl);
        try {
            // An IOException here is only printed and not rethrown, so the success Resp is
            // returned either way.
            response.sendRedirect(redirectUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new Resp().success();
    }
}
