/*
 * Describes one product listed under a brand. memberPrice is kept as a string, so any arithmetic
 * needs parsing first, while stock is an int that reads 0 when never filled.
 */
package com.misatia.sxpt.Bean;

public class BrandGoodsBean {
    private String goodId;
    private String goodName;
    private String specification;
    private String memberPrice;
    private String defaultPictureAddress;
    private int stock;

    public String getGoodId() {
        return goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getSpecification() {
        return specification;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getDefaultPictureAddress() {
        return defaultPictureAddress;
    }

    public int getStock() {
        return stock;
    }
}
