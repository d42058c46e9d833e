package com.melritra.erp.common.utils;

import java.math.BigDecimal;
import java.util.Random;

import org.springframework.util.StringUtils;

public class NumberUtil {

    /**
     * <p>Checks if the String contains only the ASCII digits 0-9.
     * A decimal point is not a digit and returns false.</p>
     * <p/>
     * <p><code>null</code> will return <code>false</code>.
     * An empty String ("") will return <code>false</code>.</p>
     * <p/>
     * <pre>
     * NumberUtil.isNumeric(null)   = false
     * NumberUtil.isNumeric("")     = false
     * NumberUtil.isNumeric("  ")   = false
     * NumberUtil.isNumeric("123")  = true
     * NumberUtil.isNumeric("12 3") = false
     * NumberUtil.isNumeric("ab2c") = false
     * NumberUtil.isNumeric("12-3") = false
     * NumberUtil.isNumeric("12.3") = false
     * </pre>
     *
     * @param str the String to check, may be null
     * @return <code>true</code> if only contains digits, and is non-null
     */
    public static boolean isNumeric(String str) {
        if (!StringUtils.hasLength(str)) {
            return false;
        }
        int i = str.length();
        // The loop scans from the end and stops at the first non-digit.
        while (--i >= 0) {
            int chr = str.charAt(i);
            // 48 and 57 are the char codes for '0' and '9', so only ASCII digits pass; full-width
            // or other Unicode digits return false.
            if (chr < 48 || chr > 57) return false;
        }
        return true;
    }

    /**
     * 不为空且大于0
     *
     * @param i Integer
     * @return boolean
     */
    public static boolean isNotNZ(Integer i) {
        // Null, 0 and negative values all give false.
        return null != i && i > 0;
    }

    public static String randomNumber(int digiCount) {
        // A digiCount of zero or less returns "". The result may start with '0', so keep it as a
        // String; converting it to a number can lose digits.
        String str = "";
        while (str.length() < digiCount) {
            // A new Random is made for each digit; one digit is appended per pass until the length
            // reaches digiCount.
            str += new Random().nextInt(10);
        }
        return str;
    }

    /**
     * The number, or 0 for null.
     */
    public static int isEmpty(Integer i) {
        return i == null ? 0 : i;
    }

    public static long isEmpty(Long l) {
        return l == null ? 0L : l;
    }

    public static double isEmpty(Double d) {
        return d == null ? 0D : d;
    }

    /**
     * The quotient of the two numbers, e.g. an amount in cents over 100 gives yuan.
     */
    public static Double toFloat(double dividend, double divisor) {
        return dividend / divisor;
    }

    /**
     * The number as text without a trailing ".0": 9.0 gives "9", 9.5 gives "9.5"; null gives "".
     */
    public static String getStringDouble(Double d) {
        return d == null ? "" : BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }
}
