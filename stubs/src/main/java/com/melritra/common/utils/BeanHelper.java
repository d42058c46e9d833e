// Stand-in for the maker's shared library (com.melritra.common), written for this project; see the README.
package com.melritra.common.utils;

import org.springframework.beans.BeanUtils;

public final class BeanHelper {

    private BeanHelper() {
    }

    /** Copies the same-named properties of source into target, leaving out the ignored ones. */
    public static void copyProperties(Object source, Object target, String[] ignoreProperties) {
        BeanUtils.copyProperties(source, target, ignoreProperties);
    }
}
