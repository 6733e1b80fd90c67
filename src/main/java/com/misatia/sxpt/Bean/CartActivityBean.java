/*
 * Describes one cart promotion rule: its id, name, satisfaction state, thresholds and counts, plus
 * the gift lists and sale goods tied to it. The list fields start as empty ArrayLists, so reading
 * them before any setter never returns null. Each setter replaces the list reference, and each
 * getter hands back the live list, so a caller that mutates a returned list changes this bean.
 */
package com.misatia.sxpt.Bean;

import java.util.ArrayList;

public class CartActivityBean {
    public String ruleName;
    public String ruleId;
    public String isSatisfied;
    public String url;
    public String repetition;
    /**
     * fullCount and giftCount are ints that start at 0; the code sets no bounds on them.
     */
    public int fullCount;//优惠券满多少可以领取
    public int giftCount ;
    public String describe;
    /**
     * allGiftCount is stored independently of allGiftList, so nothing keeps it equal to the list's
     * size.
     */
    public int allGiftCount;//需要的赠品总数
    public ArrayList<CartGiftBean> giftList = new ArrayList<>();
    public ArrayList<CartGiftBean> allGiftList = new ArrayList<>();
    public ArrayList<CartGoodBean> saleGoods = new ArrayList<>();
    /**
     * isShowDescribe starts true, unlike the other flags, and is toggled through setShowDescribe.
     */
    public boolean isShowDescribe = true;
    /**
     * type starts at 0, which is neither value listed in its comment, until setType stores one.
     */
    public int type = 0;//1:专享；2非专享；
    /**
     * largessGoodsList holds CartBean items rather than CartGiftBean, and it is the one private
     * field here, reachable only through its accessors.
     */
    private ArrayList<CartBean> largessGoodsList = new ArrayList<>();
    public ArrayList<CartBean> getLargessGoodsList() {
        return largessGoodsList;
    }

    public void setLargessGoodsList(ArrayList<CartBean> largessGoodsList) {
        this.largessGoodsList = largessGoodsList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowDescribe() {
        return isShowDescribe;
    }

    public void setShowDescribe(boolean showDescribe) {
        isShowDescribe = showDescribe;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAllGiftCount() {
        return allGiftCount;
    }

    public void setAllGiftCount(int allGiftCount) {
        this.allGiftCount = allGiftCount;
    }

    public ArrayList<CartGiftBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(ArrayList<CartGiftBean> giftList) {
        this.giftList = giftList;
    }

    public ArrayList<CartGiftBean> getAllGiftList() {
        return allGiftList;
    }

    public void setAllGiftList(ArrayList<CartGiftBean> allGiftList) {
        this.allGiftList = allGiftList;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getIsSatisfied() {
        return isSatisfied;
    }

    public void setIsSatisfied(String isSatisfied) {
        this.isSatisfied = isSatisfied;
    }

    public ArrayList<CartGoodBean> getSaleGoods() {
        return saleGoods;
    }

    public void setSaleGoods(ArrayList<CartGoodBean> saleGoods) {
        this.saleGoods = saleGoods;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getRepetition() {
        return repetition;
    }

    public void setRepetition(String repetition) {
        this.repetition = repetition;
    }

    public int getFullCount() {
        return fullCount;
    }

    public void setFullCount(int fullCount) {
        this.fullCount = fullCount;
    }
}
