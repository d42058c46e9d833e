// Stand-in for the maker's shared library (com.melritra.common), written for this project; see the README.
package com.melritra.common.utils;

public final class ValidateUtil {

    private ValidateUtil() {
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isTelphone(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
