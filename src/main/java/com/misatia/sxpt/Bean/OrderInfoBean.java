/*
 * Holds four read-only strings, yf, amount, totalAmount and goodsIds; goodsIds is a single string
 * rather than a list, and each field is null until filled.
 */
package com.misatia.sxpt.Bean;

public class OrderInfoBean {
    private String yf;
    private String amount;
    private String totalAmount;
    private String goodsIds;

    public String getYf() {
        return yf;
    }

    public String getAmount() {
        return amount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getGoodsIds() {
        return goodsIds;
    }
}
