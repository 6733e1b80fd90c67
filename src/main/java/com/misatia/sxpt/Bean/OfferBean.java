/*
 * Describes one offer line with a name, a price and a positive flag, all settable, plus a
 * read-only shopName and shopTotalDiscountAmount. It is Serializable, so these values survive Java
 * serialization.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;

public class OfferBean implements Serializable {
    private String name;
    private String price;
    private boolean positive;
    private String shopName;
    private String shopTotalDiscountAmount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isPositive() {
        return positive;
    }

    /**
     * positive is a plain boolean defaulting to false, so an offer filled through setters without
     * setPositive(true) reads as not positive.
     */
    public void setPositive(boolean positive) {
        this.positive = positive;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopTotalDiscountAmount() {
        return shopTotalDiscountAmount;
    }
}
