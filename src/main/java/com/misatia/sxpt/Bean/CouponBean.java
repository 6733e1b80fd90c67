/*
 * Holds the fields of a single coupon as public values with matching getters and setters, and does
 * nothing beyond storing and returning them. Most string fields have no initializer and stay null
 * until set, while useType, useRange and saleTypeValue start as empty strings and exchange starts
 * false.
 */
package com.misatia.sxpt.Bean;

public class CouponBean {

    public String shopName;

    /**
     * These have no defaults, so each reads as null until assigned. couponFull and couponReduce
     * are kept as strings, so any arithmetic on them needs parsing by the caller.
     */
    public String couponId, couponContent, couponStartTime, couponEndTime, couponFull, couponReduce;

    /**
     * Plain ints, so both read as 0 until set.
     */
    public int isReceived, couponType;

    /**
     * useType starts empty, while voucherCodeId starts null.
     */
    public String useType = "", voucherCodeId;

    /**
     * Starts false; within this class only isExchange and setExchange touch it.
     */
    public boolean exchange = false;

    /**
     * Both start as empty strings rather than null.
     */
    public String useRange = "",saleTypeValue="";

    public String getSaleTypeValue() {
        return saleTypeValue;
    }

    public void setSaleTypeValue(String saleTypeValue) {
        this.saleTypeValue = saleTypeValue;
    }

    public String getUseRange() {
        return useRange;
    }

    public void setUseRange(String useRange) {
        this.useRange = useRange;
    }

    public String getVoucherCodeId() {
        return voucherCodeId;
    }

    public void setVoucherCodeId(String voucherCodeId) {
        this.voucherCodeId = voucherCodeId;
    }

    public boolean isExchange() {
        return exchange;
    }

    public void setExchange(boolean exchange) {
        this.exchange = exchange;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponContent() {
        return couponContent;
    }

    public void setCouponContent(String couponContent) {
        this.couponContent = couponContent;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getCouponFull() {
        return couponFull;
    }

    public void setCouponFull(String couponFull) {
        this.couponFull = couponFull;
    }

    public String getCouponReduce() {
        return couponReduce;
    }

    public void setCouponReduce(String couponReduce) {
        this.couponReduce = couponReduce;
    }

    public int getIsReceived() {
        return isReceived;
    }

    public void setIsReceived(int isReceived) {
        this.isReceived = isReceived;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }
}
