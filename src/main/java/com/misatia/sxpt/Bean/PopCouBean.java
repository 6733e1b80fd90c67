package com.misatia.sxpt.Bean;

public class PopCouBean {
    private String couponId;
    private String couponCodeId;
    private String couponDescription;
    private String shopName;
    private String faceValue;
    private String discountRuduce;
    private String isReduce;
    private boolean select;

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponCodeId() {
        return couponCodeId;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public String getShopName() {
        return shopName;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public String getDiscountRuduce() {
        return discountRuduce;
    }

    public String getIsReduce() {
        return isReduce;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
