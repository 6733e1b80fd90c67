/*
 * Pairs an id with a goodType that starts as an empty string instead of null.
 */
package com.misatia.sxpt.Bean;

public class OTCtypeBean {
    private String id;
    private String goodType = "";

    public String getId() {
        return id;
    }

    public String getGoodType() {
        return goodType;
    }
}
