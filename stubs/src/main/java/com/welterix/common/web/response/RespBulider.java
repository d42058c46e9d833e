// Stand-in for the outside web framework (com.welterix.common), written for this project; see the README.
package com.welterix.common.web.response;

/**
 * Builds the usual answers.
 */
public final class RespBulider {

    private RespBulider() {
    }

    public static <T> Resp<T> success() {
        return new Resp<T>().success();
    }

    public static <T> Resp<T> success(T data) {
        return new Resp<T>().success(data);
    }

    public static <T> Resp<T> failure() {
        return new Resp<T>().failure();
    }

    public static <T> Resp<T> failure(String codeOrMessage) {
        return new Resp<T>().failure(codeOrMessage);
    }

    public static <T> Resp<T> failure(String code, String message) {
        return new Resp<T>(code, message, null);
    }

    public static <T> Resp<T> error(String code) {
        return new Resp<T>().error(code);
    }

    public static <T> Resp<T> badParameter() {
        return new Resp<T>(Resp.BAD_PARAMETER, "bad parameter", null);
    }

    public static <T> Resp<T> sessionExpire() {
        return new Resp<T>(Resp.SESSION_EXPIRE, "session expired", null);
    }

    public static <T> Resp<T> noPermission() {
        return new Resp<T>(Resp.NO_PERMISSION, "no permission", null);
    }

    public static <T> Resp<T> error(String code, String message) {
        return new Resp<T>().error(code, message);
    }
}
