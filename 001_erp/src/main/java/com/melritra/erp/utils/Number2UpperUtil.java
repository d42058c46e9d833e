/*
 * Spells an amount in Chinese capital numerals: it is rounded to fen and split into yuan, jiao and
 * fen, and the yuan digits are written with place and section words.
 */
package com.melritra.erp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes a yuan amount in Chinese capital numerals, as on contracts and receipts.
 */
public class Number2UpperUtil {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    /**
     * Rounded to fen: 1500 gives "壹仟伍佰元整", 10020.5 gives "壹万零贰拾元伍角整", 0.08 gives
     * "捌分".
     */
    public static String number2CNMontrayUnit(BigDecimal amount) {
        // Counts whole fen after rounding half up; an amount beyond the long range throws
        // ArithmeticException.
        long fen = amount.setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
        StringBuilder sb = new StringBuilder();
        // A negative amount gets 负 and is then spelled as positive.
        if (fen < 0) {
            sb.append("负");
            fen = -fen;
        }
        long yuan = fen / 100;
        int jiao = (int) (fen / 10 % 10);
        int cent = (int) (fen % 10);
        if (yuan > 0) {
            String s = String.valueOf(yuan);
            boolean zero = false;
            boolean sectionUsed = false;
            for (int i = 0; i < s.length(); i++) {
                int d = s.charAt(i) - '0';
                int pos = s.length() - 1 - i;
                // A run of zeros writes one 零 only when a nonzero digit follows it: 1005 gives
                // 壹仟零伍, and trailing zeros add nothing.
                if (d == 0) {
                    zero = true;
                } else {
                    if (zero) {
                        sb.append(DIGITS[0]);
                    }
                    zero = false;
                    sectionUsed = true;
                    sb.append(DIGITS[d]).append(UNITS[pos % 4]);
                }
                // A section word follows only a group of four digits that held a nonzero digit:
                // 100000000 gives 壹亿 with no 万, and 100010000 gives 壹亿零壹万.
                if (pos % 4 == 0 && sectionUsed) {
                    sb.append(SECTIONS[pos / 4]);
                    sectionUsed = false;
                }
            }
            sb.append("元");
        } else if (jiao == 0 && cent == 0) {
            return sb.append("零元整").toString();
        }
        if (jiao > 0) {
            sb.append(DIGITS[jiao]).append("角");
        } else if (yuan > 0 && cent > 0) {
            sb.append(DIGITS[0]);
        }
        if (cent > 0) {
            sb.append(DIGITS[cent]).append("分");
        } else {
            sb.append("整");
        }
        return sb.toString();
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal text, so 0.1 stays 0.1.
     */
    public static String number2CNMontrayUnit(double amount) {
        return number2CNMontrayUnit(BigDecimal.valueOf(amount));
    }
}
