/*
 * Keeps login sessions in a KVCache keyed by a random UUID ticket that the browser holds in a
 * cookie. set issues a ticket and writes the cookie; get, getAndModifyTimeout and has read the
 * ticket from request cookies to load the object, the last two also pushing expiry forward; update
 * overwrites the cached object under the current ticket. One timeout, in seconds, serves as both
 * cache lifetime and cookie max-age.
 */
package com.melritra.erp.common;

import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.utils.YmlConfigUtil;

import java.util.UUID;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * 
* <p>Description: 容器封装<p> 
 */
@SuppressWarnings("unchecked")
public class SessionContainer<T extends SessionObject>  {
	private KVCache<T> sessionCache;
	private final String cookieName = ErpApiEnum.CookieName.ticket.getValue();
	private String cookiePath;
	/**
	 * The 1800 default never survives, since the only constructor assigns timeout.
	 */
	private int timeout = 1800;

	public SessionContainer(KVCache<T> sessionCache, int timeout, String cookiePath) {
		this.sessionCache = sessionCache;
		this.timeout = timeout;
		this.cookiePath = cookiePath;
	}

	/**
	 * 存储session对象
	 */
	public void set(HttpServletRequest request, HttpServletResponse response, T sessionObject) {
		if (sessionObject != null) {
			String previousTicket = getCookie(request);
			// Drops the old ticket's entry first, so each set rotates the ticket and the old
			// cookie value finds no session.
			if (StringUtils.isNotBlank(previousTicket)) {
				sessionCache.del(previousTicket);
			}
			String ticket = UUID.randomUUID().toString();
			sessionObject.setSessionId(ticket);
			sessionCache.put(ticket, sessionObject, timeout);

			setCookie(request, response, ticket);
		} else {
			remove(request, response);
		}
	}
	/**
	 * 更新Session对象
	 */
	public void update(HttpServletRequest request, HttpServletResponse response, T sessionObject) {
		if (sessionObject != null) {
			String sessionId = getCookie(request);
			// With no ticket cookie the call stores nothing and reports nothing.
			if (StringUtils.isNotBlank(sessionId) ) {
				sessionCache.update(sessionId, sessionObject, timeout);
			}
		} else {
			remove(request, response);
		}
	}


	/**
	 * 使用外置的sessionId来更新SessionObject
	 * @param sessionId 外置的sessionId
	 * @param sessionObject 待更新的SessionObject
	 */
	public void update(String sessionId, T sessionObject) {
		// A null object is ignored here, unlike the request-based overload, which logs out.
		if (sessionObject != null) {
			if (StringUtils.isNotBlank(sessionId) ) {
				sessionCache.update(sessionId, sessionObject, timeout);
			}
		}
	}

	/**
	 * 获取登录的用户信息
	 */
	public T get(HttpServletRequest request, HttpServletResponse response) {
		String userId = getCookie(request);
		if (StringUtils.isBlank(userId)) {
			return null;
		} else {
			return sessionCache.get(userId);
		}
	}

	/**
	 * 获取登录的用户信息, 并刷新缓存时间
	 */
	public T getAndModifyTimeout(HttpServletRequest request, HttpServletResponse response) {
		String ticket = getCookie(request);
		if (StringUtils.isBlank(ticket))
			return null;

		T t = sessionCache.get(ticket);
		if (t == null)
			return null;

		// renew timeout
		sessionCache.update(ticket, t, timeout);
		// Re-sending the cookie restarts its max-age, so with timeout 1800 both cookie and cache
		// entry now last 1800 seconds from this request.
		setCookie(request, response, ticket);
		return t;
	}
	/**
	 * 登录过滤
	 */
	public boolean has(HttpServletRequest request, HttpServletResponse response) {
		// Also renews the session whenever it returns true.
		return getAndModifyTimeout(request, response) != null;
	}

	/**
	 * 删除登录
	 */
	private void remove(HttpServletRequest request, HttpServletResponse response) {
		String ticket = getCookie(request);
		if (StringUtils.isNotBlank(ticket)) {
			sessionCache.del(ticket);

			// A null value with max-age 0 makes the browser delete the cookie.
			setCookie(request, response, null);
		}
	}

	/**
	 * 从cookie读取sessionId
	 */
	private String getCookie(HttpServletRequest request) {
		Cookie[] cookies = request.getCookies();
		// getCookies gives null when the request has no cookies.
		if (cookies != null) {
			for (Cookie cookie : cookies) {
				if (cookieName.equals(cookie.getName())) {
					return cookie.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * 设置cookie
	 */
	private void setCookie(HttpServletRequest request, HttpServletResponse response, String ticket) {
		Cookie cookie = new Cookie(cookieName, ticket);
		cookie.setPath(null == cookiePath ? request.getContextPath() : cookiePath);
		cookie.setMaxAge(ticket == null ? 0 : timeout); // 支持持久化cookie
		cookie.setDomain(YmlConfigUtil.getConfigByKey("domain"));
		response.addCookie(cookie);
	}


}
