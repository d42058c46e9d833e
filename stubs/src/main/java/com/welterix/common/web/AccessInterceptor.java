// Stand-in for the outside web framework (com.welterix.common), written for this project; see the README.
package com.welterix.common.web;

import com.alibaba.fastjson.JSON;
import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.redis.RedisManager;
import com.welterix.common.session.Session;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * The login check (the sign-in service's ticket cookie), lifted by @ExculdeLogin, and the
 * permission check (a session stored under the ticket whose auths hold the request path), lifted
 * by @ExculdeSecurity.
 */
public class AccessInterceptor implements HandlerInterceptor {

    public static final String TICKET = "ticket";

    private final RedisManager redisManager;

    public AccessInterceptor(RedisManager redisManager) {
        this.redisManager = redisManager;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
            throws IOException {
        if (!(handler instanceof HandlerMethod)) {
            return true;
        }
        HandlerMethod method = (HandlerMethod) handler;
        if (method.hasMethodAnnotation(ExculdeLogin.class)) {
            return true;
        }
        String ticket = ticket(request);
        if (ticket == null || ticket.trim().isEmpty()) {
            return refuse(response, RespBulider.sessionExpire());
        }
        if (method.hasMethodAnnotation(ExculdeSecurity.class)) {
            return true;
        }
        Object session = redisManager.get(ticket);
        if (!(session instanceof Session)) {
            return refuse(response, RespBulider.sessionExpire());
        }
        String path = request.getRequestURI().substring(request.getContextPath().length());
        List<String> auths = ((Session) session).getAuths();
        return auths != null && auths.contains(path) || refuse(response, RespBulider.noPermission());
    }

    public static String ticket(HttpServletRequest request) {
        if (request.getCookies() != null) {
            for (Cookie cookie : request.getCookies()) {
                if (TICKET.equals(cookie.getName())) {
                    return cookie.getValue();
                }
            }
        }
        return null;
    }

    private boolean refuse(HttpServletResponse response, Resp<?> resp) throws IOException {
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(JSON.toJSONString(resp));
        return false;
    }
}
