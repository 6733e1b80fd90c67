package com.misatia.sxpt.Utils;

public class TimeUtils {

    /** The current time in milliseconds, used to keep a page URL from being served from cache. */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }
}
