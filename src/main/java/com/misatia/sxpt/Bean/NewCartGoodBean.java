/*
 * Holds one shopping-cart line item as a plain mutable record. It carries IDs that link the item
 * to the cart and product, supplier and batch details, several price strings, quantity and stock
 * figures, and selection flags. Every accessor only returns or assigns its field, so there is no
 * call order, no shared state beyond the fields, and no validation, parsing or defaulting. Prices
 * and most counts are kept as text. The minimum sale count and available stock are ints that
 * default to 0.
 */
package com.misatia.sxpt.Bean;

/**
 * 商品实体类
 */
public class NewCartGoodBean {
    /**
     * Every field is public, so a caller can assign it directly or through its setter with the
     * same effect. No accessor checks, trims or converts the value.
     */
    public String id; //id
    public String cartId; //购物车id
    public String productId; //商品id
    public String supplierNumber; //供应商id
    public String termValidity; //有效期
    public String batchNumber; //批次号
    public String productionFactory; //生产厂家
    public String productionAddress; //产地
    public String pictureUrl; //商品图片路径
    public String goodsId; //商品升库的的ID
    /**
     * dealPrice, memberPrice, promotionPrice and resellPrice are all text. Any arithmetic or
     * comparison on them needs the caller to parse them, and null or non-numeric values are not
     * caught here.
     */
    public String dealPrice; //成交价
    /**
     * quantity is a String while minSellCount and stockCount are ints, so comparing the ordered
     * quantity with either limit means converting it first.
     */
    public String quantity; //数量
    /**
     * IS_SELECT is a string flag separate from the boolean isSelect declared further down. Nothing
     * in this class keeps the two in step, so setting one leaves the other unchanged.
     */
    public String IS_SELECT; //是否选中
    public String IS_OR_NOT_EPHEDRINE; //是否含麻黄碱
    public String mediumPackingCount; //中包装量
    public String memberPrice; //商品会员价
    public String eachPieceCount; //每件数量
    public String promotionPrice; //促销价

    public String resellPrice; //原价
    /**
     * An int field, so it reads 0 until something sets it; stockCount behaves the same way.
     */
    public int minSellCount;//起售量
    public String isPublish;//是否有货
    public String special;//商品标志(精品4)(今日特惠5)

    public int stockCount; //商品可用库存

    public String getEachPieceCount() {
        return eachPieceCount;
    }

    public void setEachPieceCount(String eachPieceCount) {
        this.eachPieceCount = eachPieceCount;
    }

    public String addTime;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSupplierNumber() {
        return supplierNumber;
    }

    public void setSupplierNumber(String supplierNumber) {
        this.supplierNumber = supplierNumber;
    }

    public String getTermValidity() {
        return termValidity;
    }

    public void setTermValidity(String termValidity) {
        this.termValidity = termValidity;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String manufacturer; //厂家

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String goodName;//商品名称

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getIS_OR_NOT_EPHEDRINE() {
        return IS_OR_NOT_EPHEDRINE;
    }

    public void setIS_OR_NOT_EPHEDRINE(String IS_OR_NOT_EPHEDRINE) {
        this.IS_OR_NOT_EPHEDRINE = IS_OR_NOT_EPHEDRINE;
    }

    public boolean isSelect;

    /**
     * Java lets the field isSelect and this method share a name. The method uses the boolean
     * is-prefix accessor form and pairs with setSelect, which writes the same field.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String goodsUnit; //单位

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getProductionFactory() {
        return productionFactory;
    }

    public void setProductionFactory(String productionFactory) {
        this.productionFactory = productionFactory;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductionAddress() {
        return productionAddress;
    }

    public void setProductionAddress(String productionAddress) {
        this.productionAddress = productionAddress;
    }

    public String getMediumPackingCount() {
        return mediumPackingCount;
    }

    public void setMediumPackingCount(String mediumPackingCount) {
        this.mediumPackingCount = mediumPackingCount;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String specification; //规格

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }
    public String getResellPrice() {
        return resellPrice;
    }

    public void setResellPrice(String resellPrice) {
        this.resellPrice = resellPrice;
    }

    /**
     * The accessor keeps the field's upper-case spelling and returns the string flag, not the
     * boolean returned by isSelect().
     */
    public String getIS_SELECT() {
        return IS_SELECT;
    }

    public void setIS_SELECT(String IS_SELECT) {
        this.IS_SELECT = IS_SELECT;
    }

    public int getMinSellCount() {
        return minSellCount;
    }

    public void setMinSellCount(int minSellCount) {
        this.minSellCount = minSellCount;
    }

    public String getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }
}
