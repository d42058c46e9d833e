/*
 * Registers one interceptor with no path patterns, so it runs before every handler. For a method
 * marked @HasWechatUserIdUri, a non-blank code parameter is resolved into a user id, and the
 * request always continues.
 */
package com.melritra.erp.common.configuration;

import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.annotation.HasWechatUserIdUri;
import com.melritra.erp.utils.wechat.CompanyWechatUtil;
import com.melritra.erp.wechat.service.CompanyWechatService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * The part behind @HasWechatUserIdUri: WeChat Work's sign-in page sends the member back to such a
 * method with a code; the code is turned into the member's user id, kept in the request attribute
 * weixinNo.
 */
@Configuration
public class WechatUserIdConfig implements WebMvcConfigurer {

    @Lazy
    @Autowired
    private CompanyWechatService companyWechatService;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new HandlerInterceptor() {
            @Override
            public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
                String code = request.getParameter("code");
                // Handlers that are not HandlerMethod, such as static resources, are skipped. The
                // annotation is read from the method itself, not from its class.
                if (handler instanceof HandlerMethod && ((HandlerMethod) handler).hasMethodAnnotation(HasWechatUserIdUri.class)
                        && StringUtil.isNotBlank(code)) {
                    // A fresh token is requested for each such call. Any exception from the lookup
                    // leaves preHandle and fails the request.
                    request.setAttribute("weixinNo", CompanyWechatUtil.getUserId(code, companyWechatService.getToken()));
                }
                // Without a code, weixinNo is simply unset, so annotated handlers must accept a
                // missing attribute.
                return true;
            }
        });
    }
}
