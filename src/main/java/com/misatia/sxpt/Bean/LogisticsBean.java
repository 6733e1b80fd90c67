/*
 * Holds one datetime and remark pair as read-only strings, null until filled.
 */
package com.misatia.sxpt.Bean;

public class LogisticsBean {
    private String datetime;
    private String remark;

    public String getDatetime() {
        return datetime;
    }

    public String getRemark() {
        return remark;
    }
}
