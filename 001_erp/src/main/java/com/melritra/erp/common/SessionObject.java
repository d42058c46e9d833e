/*
 * Abstract serializable base for session values that carries only the session id; subclasses such
 * as UserSession add their own fields.
 */
package com.melritra.erp.common;

import java.io.Serializable;

/**
 * 会话对象: what SessionContainer keeps under a ticket.
 */
public abstract class SessionObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
