/*
 * Every method has an empty body, so calling any of them has no effect.
 */
package com.misatia.sxpt.Utils;

public class DebugLog {

    public static void logPair(String tag, String msg) {
    }

    public static void logFirst(String msg) {
    }

    public static void logSecond(String msg) {
    }

    public static void logThird(String msg) {
    }
}
