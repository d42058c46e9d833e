package com.melritra.erp.controller;

import com.melritra.common.bean.BaseBean;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.welterix.common.redis.RedisManager;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base of the controllers: the request in hand and the logged-in user's session.
 */
public class BaseController {

    /**
     * getClass() names the logger after the concrete subclass, not after BaseController.
     */
    protected final Logger logger = LogManager.getLogger(getClass());

    /**
     * Request-scoped proxies: each call reaches the request that the current thread serves.
     */
    @Autowired
    protected HttpServletRequest request;

    @Autowired
    protected HttpServletResponse response;

    @Autowired
    protected RedisManager redisManager;

    /**
     * The value of the ticket cookie, or null.
     */
    protected String getCookie() {
        // getCookies() returns null when the request carries no cookies, hence the check.
        Cookie[] cookies = request.getCookies();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                // The first cookie with the ticket name wins; any later one with the same name is
                // ignored.
                if (ErpApiEnum.CookieName.ticket.getValue().equals(cookie.getName())) {
                    return cookie.getValue();
                }
            }
        }
        return null;
    }

    /**
     * The session that login stored under the ticket, or null.
     */
    protected UserSession getSession() {
        // Each call does a Redis lookup; a stored value that is not a UserSession, including null,
        // yields null.
        Object session = redisManager.get(getCookie());
        return session instanceof UserSession ? (UserSession) session : null;
    }

    protected void supplementBasic(BaseBean bean) {
        SupplementBasicUtil.supplementBasic(bean, getSession());
    }

    protected void supplementLastUpdate(BaseBean bean) {
        SupplementBasicUtil.supplementLastUpdate(bean, getSession());
    }

    /**
     * These overloads take a session the caller already fetched, sparing the Redis lookup that
     * getSession() makes per call.
     */
    protected void supplementBasic(BaseBean bean, UserSession session) {
        SupplementBasicUtil.supplementBasic(bean, session);
    }

    protected void supplementLastUpdate(BaseBean bean, UserSession session) {
        SupplementBasicUtil.supplementLastUpdate(bean, session);
    }
}
