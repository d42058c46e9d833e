// Stand-in for the outside web framework (com.welterix.common), written for this project; see the README.
package com.welterix.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lifts the URL-permission check: a logged-in user may call the method whatever the session's auths.
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ExculdeSecurity {
}
