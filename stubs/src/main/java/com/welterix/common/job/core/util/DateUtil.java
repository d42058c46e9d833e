// Stand-in for the job core of the outside framework (com.welterix.common), written for this project; see the README.
package com.welterix.common.job.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {

    private DateUtil() {
    }

    /** The date as "yyyy-MM-dd HH:mm:ss"; null gives null. */
    public static String format(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
