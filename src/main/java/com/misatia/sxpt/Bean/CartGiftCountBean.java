/*
 * Tracks coupon and gift progress for the cart: a list of rules, the positions of the claimed
 * coupon and the next claimable one, and money amounts for the discount and the remaining total.
 * isRegisterCoupon reads ruleList at currentCouponPos, so the list and the position must be
 * updated together. getmMoneyOff mixes in the application-wide cart total held by MyApplication.
 */
package com.misatia.sxpt.Bean;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Utils.toast.NumberUtils;

import java.util.ArrayList;

public class CartGiftCountBean {
    public boolean initiativeCoupon;
    public int currentCouponPos = 0;//已领取的优惠券的位置
    public int nextCouponPos = 0;//可领取的位置
    public ArrayList<RuleBean> ruleList = new ArrayList<>();
    public boolean isRegisterCoupon = false;
    /**
     * maxMoney is a string starting at 0, while the other amounts are doubles.
     */
    public String maxMoney = "0";
    public double griftTotal = 0;//需要的赠品数量或金额
    public String griftType = "";
    public double mMoneyOff = 0;//优惠金额
    public double mMoneyTotal = 0;//距离优惠需要的总金额
    public boolean HasUserCoupon = true;
    public boolean isShowTitle = false;

    /**
     * Combines mMoneyOff with MyApplication.getInstance().getCartTotal() through NumberUtils.add2,
     * so the result shifts as the shared cart total changes even when mMoneyOff does not. Use
     * getmMoneyOffOnly for the stored amount alone.
     */
    public double getmMoneyOff() {
        return NumberUtils.add2(mMoneyOff, MyApplication.getInstance().getCartTotal());
    }
    public double getmMoneyOffOnly() {
        return mMoneyOff;
    }

    public void setmMoneyOff(double mMoneyOff) {
        this.mMoneyOff = mMoneyOff;
    }

    public boolean isInitiativeCoupon() {
        return initiativeCoupon;
    }

    public void setInitiativeCoupon(boolean initiativeCoupon) {
        this.initiativeCoupon = initiativeCoupon;
    }

    public int getCurrentCouponPos() {
        return currentCouponPos;
    }

    public void setCurrentCouponPos(int currentCouponPos) {
        this.currentCouponPos = currentCouponPos;
    }

    public ArrayList<RuleBean> getRuleList() {
        return ruleList;
    }

    public void setRuleList(ArrayList<RuleBean> ruleList) {
        this.ruleList = ruleList;
    }

    public String getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public double getGriftTotal() {
        return griftTotal;
    }

    public void setGriftTotal(double griftTotal) {
        this.griftTotal = griftTotal;
    }

    public double getmMoneyTotal() {
        return mMoneyTotal;
    }

    public void setmMoneyTotal(double mMoneyTotal) {
        this.mMoneyTotal = mMoneyTotal;
    }

    /**
     * A typeValue of "27" forces true whatever the stored flag says. A position past the rule list
     * checks no rule and returns the stored flag.
     */
    public boolean isRegisterCoupon() {
        // A non-negative position checks that rule, guarded by the size test. Any negative
        // position falls back to the first rule, and an empty list skips the check. Example:
        // currentCouponPos -1 with rule 0 typed 27 returns true.
        if (currentCouponPos > -1) {
            if (currentCouponPos < ruleList.size() && ruleList.get(currentCouponPos).getTypeValue().equals("27"))
                return true;
        } else {
            if (ruleList.size() > 0 && ruleList.get(0).getTypeValue().equals("27"))
                return true;
        }
        return isRegisterCoupon;
    }

    public void setRegisterCoupon(boolean registerCoupon) {
        isRegisterCoupon = registerCoupon;
    }


    public int getNextCouponPos() {
        return nextCouponPos;
    }

    public void setNextCouponPos(int nextCouponPos) {
        this.nextCouponPos = nextCouponPos;
    }

    public boolean isHasUserCoupon() {
        return HasUserCoupon;
    }

    public void setHasUserCoupon(boolean hasUserCoupon) {
        HasUserCoupon = hasUserCoupon;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public String getGriftType() {

        return griftType;
    }

    public void setGriftType(String griftType) {
        this.griftType = griftType;
    }
}
