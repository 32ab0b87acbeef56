/*
 * Formats a double as text with a fixed number of rounded decimals.
 */
package com.welrator.order.utils;

import java.math.BigDecimal;

public class CommUtils {

    /**
     * 保留几位小数，四舍五入：reservedDecimal(2, 12.5) 得 "12.50"
     */
    public static String reservedDecimal(int places, double value) {
        // Going through the String keeps 2.675 as written, so it rounds to 2.68.
        return new BigDecimal(String.valueOf(value)).setScale(places, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
