/*
 * Records one entry with an explanation, date and selectType as strings and money as a double,
 * which reads 0.0 when never filled.
 */
package com.misatia.sxpt.Bean;

public class GoldBean {
    private String explain;
    private String date;
    private String selectType;
    private double money;

    public String getExplain() {
        return explain;
    }

    public String getDate() {
        return date;
    }

    public String getSelectType() {
        return selectType;
    }

    public double getMoney() {
        return money;
    }
}
