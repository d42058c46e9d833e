// Stand-in for the outside web framework (com.welterix.common), written for this project; see the README.
package com.welterix.common.web.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Serves the method over HTTP GET at the path that
 * {@link com.welterix.common.web.ConventionHandlerMapping} makes from the class and method names.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface GetMapping {
}
