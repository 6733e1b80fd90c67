/*
 * Holds one followed item's display data as a mutable record: ids, name, specification, price
 * strings and status flags. Every field is public, so code can bypass the accessors. Prices and
 * flags are kept as strings, which leaves any parsing or comparison to the caller. Most string
 * fields start as null, while promotionPrice, memberPrice and priceImgPath start as empty strings.
 */
package com.misatia.sxpt.Bean;

public class AttentionBean {
    public String concernedId;
    public String goodsTypeId;
    public String goodsId;
    public String goodsName;//商品名称
    public String specification;//规格
    /**
     * hisPrice and currPrice are both strings, so comparing them numerically requires the caller
     * to parse both.
     */
    public String hisPrice;//历史价格
    public String currPrice;//当前价格
    /**
     * isReduce and the other is-prefixed flags are strings, not booleans, so a test must compare
     * against the exact value the producer writes.
     */
    public String isReduce;//是否降价
    public String manufacturer;//生部药字
    public String quantity;//数量：*克*瓶*支
    public String productionAddress;//生产厂家
    public String isPublish;//是否上架
    public String isNew;//是否是新品
    public String isOnSale;//是否促销
    public String isSellWell;//是否是热销
    public String goodsUrl;
    public String pictureUrl;
    public String isNewGoods;
    /**
     * isOld is accessed only through getIsOid and setIsOid below, not through an accessor named
     * after the field.
     */
    public String isOld;

    public String getIsOid() {
        return isOld;
    }

    public void setIsOid(String isOid) {
        this.isOld = isOid;
    }

    public String getIsNewGoods() {
        return isNewGoods;
    }

    public void setIsNewGoods(String isNewGoods) {
        this.isNewGoods = isNewGoods;
    }

    /**
     * These three start as empty strings rather than null, so string methods can be called on them
     * before any setter runs, unless a setter later stores null.
     */
    public String promotionPrice ="";//购买使用价
    public String memberPrice = "";
    public String priceImgPath ="";//图片地址
    /**
     * minSellCount is a string here, so any numeric comparison needs parsing by the caller; it
     * starts as null.
     */
    public String minSellCount ;//最小起订量
    /**
     * isSelect starts false and is read by isSelect() and written by setSelect(), following the
     * boolean accessor form unlike the string flags.
     */
    public boolean isSelect =false; //是否正在编辑

    public String getMinSellCount() {
        return minSellCount;
    }

    public void setMinSellCount(String minSellCount) {
        this.minSellCount = minSellCount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * sellPrice is declared after its accessors; Java allows this because field order does not
     * affect method access.
     */
    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }
    public String sellPrice;

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getConcernedId() {
        return concernedId;
    }

    public void setConcernedId(String concernedId) {
        this.concernedId = concernedId;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getHisPrice() {
        return hisPrice;
    }

    public void setHisPrice(String hisPrice) {
        this.hisPrice = hisPrice;
    }

    public String getCurrPrice() {
        return currPrice;
    }

    public void setCurrPrice(String currPrice) {
        this.currPrice = currPrice;
    }

    public String getIsReduce() {
        return isReduce;
    }

    public void setIsReduce(String isReduce) {
        this.isReduce = isReduce;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getProductionAddress() {
        return productionAddress;
    }

    public void setProductionAddress(String productionAddress) {
        this.productionAddress = productionAddress;
    }

    public String getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getIsOnSale() {
        return isOnSale;
    }

    public void setIsOnSale(String isOnSale) {
        this.isOnSale = isOnSale;
    }

    public String getIsSellWell() {
        return isSellWell;
    }

    public void setIsSellWell(String isSellWell) {
        this.isSellWell = isSellWell;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    /**
     * getPath and setPath read and write priceImgPath, so the accessor names do not match the
     * field.
     */
    public String getPath() {
        return priceImgPath;
    }

    public void setPath(String priceImgPath) {
        this.priceImgPath = priceImgPath;
    }
}
