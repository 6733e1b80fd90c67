/*
 * Carries one key and value pair of strings, read-only here.
 */
package com.misatia.sxpt.Bean;

public class OrderPayBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
