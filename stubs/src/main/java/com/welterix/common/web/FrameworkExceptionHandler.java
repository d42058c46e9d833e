// Stand-in for the outside web framework (com.welterix.common), written for this project; see the README.
package com.welterix.common.web;

import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;

import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * A required request parameter that is missing is answered like the handlers' own checks, with
 * badParameter.
 */
@RestControllerAdvice
public class FrameworkExceptionHandler {

    @ExceptionHandler(MissingServletRequestParameterException.class)
    public Resp<Object> missingParameter() {
        return RespBulider.badParameter();
    }
}
