/*
 * Carries a single url string, null until filled, with no setter.
 */
package com.misatia.sxpt.Bean;

public class CreatePurchasePdfBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
