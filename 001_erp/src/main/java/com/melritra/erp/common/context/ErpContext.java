/*
 * Holds the current request's session in a per-thread slot that TransmittableThreadLocal also
 * carries over to pooled threads; callers store any Session and read it back as a UserSession.
 */
package com.melritra.erp.common.context;

import com.alibaba.ttl.TransmittableThreadLocal;
import com.welterix.common.session.Session;
import com.melritra.erp.common.UserSession;

/**
 * 会话信息
 *
 *
 */
public class ErpContext {

    private static ThreadLocal<Session> currentSession = new TransmittableThreadLocal();

    public static void setCurrentSession(Session session) {
        currentSession.set(session);
    }

    /**
     * The cast throws ClassCastException if the stored Session is not a UserSession.
     */
    public static UserSession getCurrentSession() {
        return (UserSession) currentSession.get();
    }

}
