/*
 * Holds process-wide mutable static values: a token string and an app code.
 */
package com.misatia.sxpt.Utils.api;

public class AppConfig {

    public static String token = "";
    public static String appCode="xym";
}
