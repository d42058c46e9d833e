// Stand-in for the maker's shared library (com.melritra.common), written for this project; see the README.
package com.melritra.common.utils;

import java.util.Collection;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static String join(String separator, Collection<?> parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * Drops the mark from the start and from the end of s, where it stands there: ",1,2," gives "1,2".
     */
    public static String abandonStartEndStr(String s, String mark) {
        if (s == null) {
            return null;
        }
        String r = s.startsWith(mark) ? s.substring(mark.length()) : s;
        return r.endsWith(mark) ? r.substring(0, r.length() - mark.length()) : r;
    }
}
