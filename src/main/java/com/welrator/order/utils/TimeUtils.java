/*
 * Converts between time text and milliseconds with SimpleDateFormat, returning 0 instead of
 * throwing on bad input.
 */
package com.welrator.order.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * 时间文本转毫秒，文本为空或格式不符时返回 0
     */
    public static long getMilliSecond(String pattern, String time) {
        if (time == null) {
            return 0;
        }
        try {
            // Parsed in the device's default time zone; empty or mismatched text throws
            // ParseException and yields 0.
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 毫秒数（文本）按格式显示一段时长，如 "mm:ss"
     */
    public static String getTime(String pattern, String millis) {
        long ms;
        try {
            ms = Long.parseLong(millis);
        } catch (NumberFormatException e) {
            ms = 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // GMT keeps the zone offset out of a duration: "90000" with mm:ss gives 01:30, while null
        // or non-numeric text gives 00:00.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(ms));
    }
}
