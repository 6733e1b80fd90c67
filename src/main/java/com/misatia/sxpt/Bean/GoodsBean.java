/*
 * Holds one goods line as public string fields covering product details, prices, counts, ids and
 * return information, plus a selection flag. All values are kept as strings, so any numeric use of
 * counts or prices needs parsing by the caller. Two setters, setSellPrice and setSalePrice, write
 * the same sellPrice field, and getSellPrice reads it. The class is Serializable and has no logic
 * beyond storing values.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;

public class GoodsBean implements Serializable {

    /**
     * Only sellPrice, returnRequestCount and returnReason start empty; the other fields on this
     * line start null.
     */
    public String factory, goodsId, pictureUrl, count, specification, dealPrice, sellPrice = "",returnRequestCount="",returnReason="";

    /**
     * All null until set.
     */
    public String imgUrl, goodsName, shopName, orderDetailId, isEnable, goodsNumber, deliveryCount, oid, marketPrice, orderId;

    /**
     * Starts false, so goods begin unselected, unlike CommodityBean, whose items start selected.
     */
    public boolean isSelect = false;

    /**
     * Empty by default, not null.
     */
    public String qhCount = "";

    public String getQhCount() {
        return qhCount;
    }

    public void setQhCount(String qhCount) {
        this.qhCount = qhCount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Assigns sellPrice. setSalePrice below does the same, so whichever of the two is called last
     * wins.
     */
    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getReturnRequestCount() {
        return returnRequestCount;
    }

    public void setReturnRequestCount(String returnRequestCount) {
        this.returnRequestCount = returnRequestCount;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    /**
     * Second writer of sellPrice, so the value getSellPrice reads comes from whichever setter ran
     * last.
     */
    public void setSalePrice(String salePrice) {
        this.sellPrice = salePrice;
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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    /**
     * Declared apart from the other fields but, like most of them, null until set.
     */
    public String approvalNumber;

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getDeliveryCount() {
        return deliveryCount;
    }

    public void setDeliveryCount(String deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    /**
     * Starts as "0" rather than null or empty.
     */
    public String isOrNotEphedrine = "0";

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsOrNotEphedrine() {
        return isOrNotEphedrine;
    }

    public void setIsOrNotEphedrine(String isOrNotEphedrine) {
        this.isOrNotEphedrine = isOrNotEphedrine;
    }


    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
