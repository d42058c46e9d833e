/*
 * Runs an enterprise WeChat sign-in in two passes through one GET endpoint marked @ExculdeLogin.
 * On the first pass there is no code, so the browser is redirected to the WeChat code URL, with
 * this same endpoint as the callback. On the second pass WeChat has added a code. The code and the
 * access token give a user id, and the browser is then sent to the URL configured under
 * redirectUrlKey. Redirect failures are only logged.
 */
package com.melritra.erp.wechat.controller;

import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.web.annotation.GetMapping;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.wechat.CompanyWechatUtil;
import com.melritra.erp.wechat.service.CompanyWechatService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = {"企业微信"})
@RestController
public class WechatController extends BaseController {

    // Supplies the access token needed to turn a code into a user id.
    @Autowired
    private CompanyWechatService companyWechatService;

    /**
     * ●根据放回微信code获取用户信息
     */
    @ExculdeLogin
    @GetMapping
    @ApiOperation(value = "微信授权", httpMethod = "GET", notes = "微信授权")
    public void auth(@ApiParam(required = true, value = "重定向url的key") String redirectUrlKey) {
        //企业微信不会转发参数，最后返回需要的参数跟在url后面
        String code = request.getParameter("code");
        // A missing or blank code means this is the first pass.
        if (StringUtil.isBlank(code)) {
            //构建回调地址
            String redirectUri = "http://" + request.getServerName() + request.getServletPath() + (StringUtil.isNotBlank(request.getQueryString()) ? ("?" + request.getQueryString()) : "");
            logger.debug("======================>\u91cd\u5b9a\u5411\u5730\u5740\uff1a{}", redirectUri);
            try {
                // The URI is encoded so it fits as one query value inside the WeChat URL. If UTF-8
                // were unsupported, the raw URI would be used.
                redirectUri = URLEncoder.encode(redirectUri, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            //重定向到微信后台，获取微信code
            String requestCodeUrl = CompanyWechatUtil.buildRequestCodeUrl(redirectUri);
            logger.debug("======================>requestCodeUrl:{}", requestCodeUrl);
            try {
                response.sendRedirect(requestCodeUrl);
            } catch (IOException e) {
                e.printStackTrace();
                logger.debug("=============================>\u83b7\u53d6\u4f01\u4e1a\u53f7\u5fae\u4fe1code\u5f02\u5e38===>ERROR...ERROR");
            }
        } else {
            String token = companyWechatService.getToken();
            logger.debug("=======================================>token:{}", token);
            String userId = CompanyWechatUtil.getUserId(code, token);
            logger.debug("=======================================>userId:{}", userId);
            try {
                // The target is the configured base URL, then ?wechatNo=userId, then & and the
                // full incoming query with code included. For example, base /h5/index, user u1 and
                // query redirectUrlKey=k&code=c give
                // /h5/index?wechatNo=u1&redirectUrlKey=k&code=c.
                String url = YmlConfigUtil.getConfigByKey(redirectUrlKey) + "?wechatNo=" + userId + (StringUtil.isNotBlank(request.getQueryString()) ? ("&" + request.getQueryString()) : "");
                logger.debug("=======================================>redirectUrl:{}", url);
                response.sendRedirect(url);
            } catch (IOException e) {
                e.printStackTrace();
                logger.debug("=============================>\u83b7\u53d6\u4f01\u4e1a\u53f7\u5fae\u4fe1code\u5f02\u5e38===>ERROR...ERROR");
            }
        }
    }
}
