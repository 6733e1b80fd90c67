/*
 * Holds one VIP option's name, id, month count, three prices and three flags, each stored as given
 * through plain accessors.
 */
package com.misatia.sxpt.Bean;

public class VipListBean {

    /**
     * continuPrice is a double while price and firstOpenPrice are ints, so arithmetic mixing them
     * promotes to double; nothing links the three values.
     */
    private double continuPrice;
    private int price;
    private String vipId;
    private int monthsNum;
    private String name;
    /**
     * onceIsVip is a real boolean, while isRecommend and isContinu are Strings left null until
     * set. Those two need equals checks rather than boolean tests.
     */
    private boolean onceIsVip;
    private int firstOpenPrice;
    private String isRecommend;
    private String isContinu;

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public double getContinuPrice() {
        return continuPrice;
    }

    public void setContinuPrice(double continuPrice) {
        this.continuPrice = continuPrice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getMonthsNum() {
        return monthsNum;
    }

    public void setMonthsNum(int monthsNum) {
        this.monthsNum = monthsNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOnceIsVip() {
        return onceIsVip;
    }

    public void setOnceIsVip(boolean onceIsVip) {
        this.onceIsVip = onceIsVip;
    }

    public int getFirstOpenPrice() {
        return firstOpenPrice;
    }

    public void setFirstOpenPrice(int firstOpenPrice) {
        this.firstOpenPrice = firstOpenPrice;
    }

    public String getIsContinu() {
        return isContinu;
    }

    public void setIsContinu(String isContinu) {
        this.isContinu = isContinu;
    }
}
