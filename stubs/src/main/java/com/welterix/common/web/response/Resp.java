// Stand-in for the outside web framework (com.welterix.common), written for this project; see the README.
package com.welterix.common.web.response;

import java.io.Serializable;

/**
 * The answer of every handler: a code ("200" when it went well), a message and the data.
 */
public class Resp<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String SUCCESS = "200";
    public static final String BAD_PARAMETER = "400";
    public static final String SESSION_EXPIRE = "401";
    public static final String NO_PERMISSION = "403";
    public static final String FAILURE = "500";

    private String code;
    private String message;
    private T data;

    public Resp() {
    }

    public Resp(String code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public Resp<T> success() {
        return fill(SUCCESS, "success", null);
    }

    public Resp<T> success(T data) {
        return fill(SUCCESS, "success", data);
    }

    public Resp<T> failure() {
        return fill(FAILURE, "failure", null);
    }

    /**
     * A number is taken as the answer's code; any other text as the message of a failure.
     */
    public Resp<T> failure(String codeOrMessage) {
        return codeOrMessage != null && codeOrMessage.matches("\\d+")
                ? fill(codeOrMessage, null, null) : fill(FAILURE, codeOrMessage, null);
    }

    public Resp<T> error(String codeOrMessage) {
        return failure(codeOrMessage);
    }

    public Resp<T> error(String code, String message) {
        return fill(code, message, null);
    }

    private Resp<T> fill(String code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
        return this;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
