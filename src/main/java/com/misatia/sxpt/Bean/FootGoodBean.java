/*
 * Stores one product entry as public string fields with getters and setters and no other logic.
 * Most fields start null, while promotionPrice, priceImgPath and isNewGoods start as empty
 * strings.
 */
package com.misatia.sxpt.Bean;

public class FootGoodBean {
    /**
     * These have no initializers, so they read as null until assigned. addTime and addTime1 are
     * separate fields with separate accessors.
     */
    public String goodsId, pictureUrl, specification, goodsName, productionFactory, memberPrice, addTime, addTime1;
    /**
     * Empty strings by default, so reads of these three return "" rather than null before any
     * setter runs.
     */
    public String promotionPrice = "",priceImgPath="",isNewGoods="";

    public String getIsNewGoods() {
        return isNewGoods;
    }

    public void setIsNewGoods(String isNewGoods) {
        this.isNewGoods = isNewGoods;
    }

    public String getProductionFactory() {
        return productionFactory;
    }

    public void setProductionFactory(String productionFactory) {
        this.productionFactory = productionFactory;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getAddTime1() {
        return addTime1;
    }

    public void setAddTime1(String addTime1) {
        this.addTime1 = addTime1;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    /**
     * Returns priceImgPath. getPath and setPath are the only accessors for that field, so code
     * that looks for a priceImgPath getter will not find one.
     */
    public String getPath() {
        return priceImgPath;
    }

    public void setPath(String priceImgPath) {
        this.priceImgPath = priceImgPath;
    }
}
