/*
 * Static null and emptiness tests; the class cannot be instantiated, and equality is handed to
 * Spring's ObjectUtils.
 */
package com.melritra.erp.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Null, an empty text, collection, map or array.
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        // Only the length counts, so text of spaces is not empty.
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        // An object of any other type is never empty; arrays of any element type, primitive ones
        // included, are measured through reflection.
        return o.getClass().isArray() && java.lang.reflect.Array.getLength(o) == 0;
    }

    public static boolean nullSafeEquals(Object a, Object b) {
        return org.springframework.util.ObjectUtils.nullSafeEquals(a, b);
    }
}
