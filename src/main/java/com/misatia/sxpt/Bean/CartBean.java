/*
 * Holds one cart line: product identity, names, price strings, quantity, stock, minimum sale
 * count, selection and tag list. Most accessors plainly read and write public fields, but two
 * getters shape their result. getIsPublish substitutes a default for null, and getPictureUrl
 * prefixes a relative picture path with ApiClient.baseUrl. Both quantity (an int) and total (a
 * string) exist, and nothing here keeps them in step.
 */
package com.misatia.sxpt.Bean;

import com.misatia.sxpt.Utils.api.ApiClient;

import java.util.ArrayList;

public class CartBean {
    public String carId;
    public String goodsId;
    public String goodsTypeId;
    public String goodName;
    public String productionFactory;
    public String specification;
    public String viewTimes;
    public String isPublish;
    public String sellPrice;
    /**
     * Prices are strings: memberPrice, sellPrice and dealPrice are stored as given, and any
     * arithmetic needs parsing by the caller.
     */
    public String memberPrice;//原价
    public String dealPrice;
    public String total;//数量
    public boolean isSelect = false;
    public String pictureUrl;
    public String manufacturer;
    public String shortName;
    /**
     * discountTitle starts empty and largessDealPrice starts as the string 0, so both are non-null
     * until a setter stores null.
     */
    public String discountTitle = "";
    public String largessDealPrice = "0";
    /**
     * minSellCount is an int starting at 0, and the code does not compare it against quantity or
     * stockCount.
     */
    public int minSellCount; //最小起始量
    public String getLargessDealPrice() {
        return largessDealPrice;
    }

    public void setLargessDealPrice(String largessDealPrice) {
        this.largessDealPrice = largessDealPrice;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public ArrayList<TallyBean> getSignList() {
        return signList;
    }

    public void setSignList(ArrayList<TallyBean> signList) {
        this.signList = signList;
    }

    /**
     * signList starts null, unlike the list fields of CartActivityBean, so callers must check it
     * before iterating.
     */
    public ArrayList<TallyBean> signList;
public int quantity;
    public String goodType;
    public String typeName;
    /**
     * hasConcerned and stockCount have no defaults beyond Java's false and 0.
     */
    public boolean hasConcerned;
    public int stockCount;
    public boolean isRegisterLargess = false;

    public int getMinSellCount() {
        return minSellCount;
    }

    public void setMinSellCount(int minSellCount) {
        this.minSellCount = minSellCount;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public String getGoodType() {
        return goodType;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isHasConcerned() {
        return hasConcerned;
    }

    public void setHasConcerned(boolean hasConcerned) {
        this.hasConcerned = hasConcerned;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getProductionFactory() {
        return productionFactory;
    }

    public void setProductionFactory(String productionFactory) {
        this.productionFactory = productionFactory;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getViewTimes() {
        return viewTimes;
    }

    public void setViewTimes(String viewTimes) {
        this.viewTimes = viewTimes;
    }

    /**
     * A null isPublish reads as 1, so this getter never returns null, though the field itself may
     * still be null when read directly.
     */
    public String getIsPublish() {
        return isPublish==null?"1":isPublish;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    /**
     * A value containing http anywhere is returned unchanged; otherwise ApiClient.baseUrl is
     * prepended. For example, a stored path of /img/a.jpg comes back as baseUrl followed by
     * /img/a.jpg. The field must be set first, because contains is called on it.
     */
    public String getPictureUrl() {
        return pictureUrl.contains("http")?pictureUrl: ApiClient.baseUrl+pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public boolean isRegisterLargess() {
        return isRegisterLargess;
    }

    public void setRegisterLargess(boolean registerLargess) {
        isRegisterLargess = registerLargess;
    }
}
