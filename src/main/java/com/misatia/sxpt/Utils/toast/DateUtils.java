package com.misatia.sxpt.Utils.toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the times the server sends. A time given as milliseconds is formatted; any other text is
 * taken as already formatted and returned as it is (null gives "").
 */
public class DateUtils {

    /** Date only, e.g. 2019-03-08. */
    public static String formatDate(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /** Date and time, e.g. 2019-03-08 14:05:09. */
    public static String formatTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    private static String format(String time, String pattern) {
        if (time == null) {
            return "";
        }
        if (!time.matches("\\d+")) {
            return time;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(time)));
    }
}
