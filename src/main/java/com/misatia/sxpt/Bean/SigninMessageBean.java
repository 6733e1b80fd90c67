/*
 * Collects summary counters and status strings in one object, each with a getter and setter. Some
 * counts are ints and others are Strings. isSign here is the text 0 rather than the boolean used
 * in SigninBean.
 */
package com.misatia.sxpt.Bean;

public class SigninMessageBean {
    /**
     * Every field except certificateAuditStatus defaults to 0 or the text 0, so an instance that
     * was never filled in reads as zero counts. certificateAuditStatus stays null until set.
     */
    public int unReadMSGCount=0;
    public String isSign="0";
    public int integralSum=0;
    /**
     * goldSum, redPacketCount and couponCount are text, so any arithmetic on them needs parsing
     * first.
     */
    public String goldSum="0";
    public String redPacketCount="0";
    public String couponCount="0";
    public int signinCount=0;
    public String cartHaveData = "0";
    public String certificateAuditStatus; //执业资质

    public String getCertificateAuditStatus() {
        return certificateAuditStatus;
    }

    public void setCertificateAuditStatus(String certificateAuditStatus) {
        this.certificateAuditStatus = certificateAuditStatus;
    }

    public String getCartHaveData() {
        return cartHaveData;
    }

    public void setCartHaveData(String cartHaveData) {
        this.cartHaveData = cartHaveData;
    }

    public int getUnReadMSGCount() {
        return unReadMSGCount;
    }

    public void setUnReadMSGCount(int unReadMSGCount) {
        this.unReadMSGCount = unReadMSGCount;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public int getIntegralSum() {
        return integralSum;
    }

    public void setIntegralSum(int integralSum) {
        this.integralSum = integralSum;
    }

    public String getGoldSum() {
        return goldSum;
    }

    public void setGoldSum(String goldSum) {
        this.goldSum = goldSum;
    }

    public String getRedPacketCount() {
        return redPacketCount;
    }

    public void setRedPacketCount(String redPacketCount) {
        this.redPacketCount = redPacketCount;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public int getSigninCount() {
        return signinCount;
    }

    public void setSigninCount(int signinCount) {
        this.signinCount = signinCount;
    }

}
