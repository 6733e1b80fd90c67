/*
 * Holds one returned item's details as public String fields, each with a getter and setter: names,
 * approval number, reason, order, request and delivery counts, specification, id, picture link and
 * price. Every field starts null. Counts and the price stay as text, so any sum or comparison
 * needs the caller to parse them first.
 */
package com.misatia.sxpt.Bean;

public class RerurnStateBean {
    /**
     * Counts and the price are Strings, not numbers, so code that adds or compares them must parse
     * each one and handle null or non-numeric text.
     */
    public String goodsName,apprcvalNumber,returnReason,orderCount,returnRequestCount,specification,goodId,deliveryCount,manufactureName,pictureUrl,returnGoodsPrice;

    /**
     * Despite the shorter accessor name, this reads the goodsName field, and setGoodName below
     * writes that same field.
     */
    public String getGoodName() {
        return goodsName;
    }

    public void setGoodName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getApprcvalNumber() {
        return apprcvalNumber;
    }

    public void setApprcvalNumber(String apprcvalNumber) {
        this.apprcvalNumber = apprcvalNumber;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getReturnRequestCount() {
        return returnRequestCount;
    }

    public void setReturnRequestCount(String returnRequestCount) {
        this.returnRequestCount = returnRequestCount;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getDeliveryCount() {
        return deliveryCount;
    }

    public void setDeliveryCount(String deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public String getReturnGoodsPrice() {
        return returnGoodsPrice;
    }

    public void setReturnGoodsPrice(String returnGoodsPrice) {
        this.returnGoodsPrice = returnGoodsPrice;
    }
}
