package com.melritra.erp.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Money and ratio texts. Amounts are kept in fen (1/100 yuan).
 */
public class AmountUtil {

    /**
     * Fen to yuan without rounding or trailing zeros: 150000 gives "1500", 150050 gives "1500.5".
     */
    public static String changeF2Y(Long amount) {
        // A null amount throws on unboxing. Dividing by 100 always terminates, so the unscaled
        // divide cannot throw.
        return BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(100)).toPlainString();
    }

    /**
     * A yuan amount with thousands separators and two decimals: 12345 gives "12,345.00".
     */
    public static String format(double amount) {
        // Rounds half-even, so 0.125 gives "0.12".
        return new DecimalFormat("#,##0.00").format(amount);
    }

    /**
     * part / total as a percentage with two decimals: 1 of 3 gives "33.33%".
     */
    public static String PrintPercent(Integer part, Integer total) {
        return new DecimalFormat("0.00%").format(part.doubleValue() / total.doubleValue());
    }
}
