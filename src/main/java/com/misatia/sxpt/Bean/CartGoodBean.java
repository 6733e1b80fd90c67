/*
 * Holds one cart line for a single goods item: identity, names, packaging, stock and sale limits,
 * several price strings, promotion and gift data, and view flags. Fields are public and also have
 * plain accessors, so code may use either route; only getResellPrice changes what it returns.
 * CartSupplierBean.setSynthesizeList writes isFirstItem, describe, isPt and isFirstSaleFullItem on
 * the items it groups. Java serialization of an instance also writes the elements of activityInfo
 * and otherGoodsCartList, so those element types must be serializable too.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field makes earlier serialized instances unreadable.
 */
public class CartGoodBean implements Serializable {
    //商品id
    public String goodsId;
    //商品名称（标准库）
    public String goodName;
    //他司商品名称
    public String saleName;
    //商品简称
    public String shortName;
    //单位
    public String goodsUnit;
    //中包规格;
    public String mediumPackingCount;
    //生产厂商
    public String productionFactory;
    //最大购买数量（库存）
    public int stockCount;
    //最小销售数量
    public int minSellCount;
    //购物车中此商品的总数
    public int quantity;
    //销售价
    public String resellPrice;
    //规格
    public String specification;
    //每件数量
    public String eachPieceCount;
    //是否上架，0否，1是
    public String isPublish;
    //最新的购物车项的id
    public String cartId;
    //厂家
    public String manufacturer;
    //图片
    public String pictureUrl;
    //最新的购物车项的最后加入时间
    public String addTime;
    //活动价
    public String promotionPrice;
    //0 非醒药品；1含麻类；2 含精防
    public String isOrNotEphedrine = "0";
    //是否被选中
    public boolean isSelect = false;
    //购物车中此商品详情
    public ArrayList<TallyBean> activityInfo;
    //判断是否是第一个
    public boolean isFirstItem = false;
    //标注选择
    public String describe = "";
    //标注赠送
    public String largessDealPrice;
    //是否是满赠
    public boolean isFirstSaleFullItem = false;
    //是否是新品
    public boolean isFirstRegisterItem = false;
    //普通商品
    public boolean isPt = false;
    /**
     * Kept apart from goodsId and cartId; nothing in this class links the three values.
     */
    public String id;
    //会员购物车商品加入时的价格
    public String dealPrice;
    //会员价格
    public String memberPrice;
    //满赠
    public String mzFullGift;

    //如果isSx为1则失效，0 未失效
    public  String isSx = "";

    //同商品的商品json
    public ArrayList<CartBean> otherGoodsCartList = new ArrayList<>();

    /**
     * The three gift fields are declared after their accessors, which Java allows, and start as
     * empty strings rather than null, so these getters return "" until set.
     */
    public String getSaleGift() {
        return saleGift;
    }

    public void setSaleGift(String saleGift) {
        this.saleGift = saleGift;
    }

    public String getSaleTypeName() {
        return saleTypeName;
    }

    public void setSaleTypeName(String saleTypeName) {
        this.saleTypeName = saleTypeName;
    }

    public String getSaleGiftActivityUrl() {
        return saleGiftActivityUrl;
    }

    public void setSaleGiftActivityUrl(String saleGiftActivityUrl) {
        this.saleGiftActivityUrl = saleGiftActivityUrl;
    }

    //赠品数量
    public String  saleGift = "";
    //赠品活动名字
    public String saleTypeName = "";
    //赠品活动名字链接
    public String  saleGiftActivityUrl   = "";

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    /**
     * Starts as ""; setSynthesizeList writes a group title here only on a group's first item, so
     * the other items keep whatever text they had.
     */
    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getLargessDealPrice() {
        return largessDealPrice;
    }

    public void setLargessDealPrice(String largessDealPrice) {
        this.largessDealPrice = largessDealPrice;
    }

    /**
     * Set true on the first 满赠 item, or on the head of a later group when a gift rule is met and
     * there are no 满赠 items.
     */
    public boolean isFirstSaleFullItem() {
        return isFirstSaleFullItem;
    }

    public void setFirstSaleFullItem(boolean firstSaleFullItem) {
        isFirstSaleFullItem = firstSaleFullItem;
    }

    public boolean isFirstRegisterItem() {
        return isFirstRegisterItem;
    }

    public void setFirstRegisterItem(boolean firstRegisterItem) {
        isFirstRegisterItem = firstRegisterItem;
    }

    /**
     * setSynthesizeList sets this on every item of both its 其他活动 and 普通商品 groups, not only on the
     * 普通商品 ones.
     */
    public boolean isPt() {
        return isPt;
    }

    public void setPt(boolean pt) {
        isPt = pt;
    }

    /**
     * Set true by setSynthesizeList on the first item of its 其他活动 and 普通商品 groups; no shown code
     * sets it back to false.
     */
    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    /**
     * Returns "0" until set; the setter takes any string without checking it against the 0, 1 and
     * 2 codes.
     */
    public String getIsOrNotEphedrine() {
        return isOrNotEphedrine;
    }

    public void setIsOrNotEphedrine(String isOrNotEphedrine) {
        this.isOrNotEphedrine = isOrNotEphedrine;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * For boolean flags the setter drops the is prefix, so setSelect(true) writes isSelect; a
     * field and a method sharing one name is legal Java.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * activityInfo has no initializer, so this returns null until set; the returned list is the
     * stored one, so changing it changes this bean.
     */
    public ArrayList<TallyBean> getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ArrayList<TallyBean> activityInfo) {
        this.activityInfo = activityInfo;
    }

    public String getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public String getEachPieceCount() {
        return eachPieceCount;
    }

    public void setEachPieceCount(String eachPieceCount) {
        this.eachPieceCount = eachPieceCount;
    }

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

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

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

    public String getMzFullGift() {
        return mzFullGift;
    }

    /**
     * Defaults to "", which is neither 1 nor 0, so an equals("1") test treats an unset value as
     * not invalidated.
     */
    public String getIsSx() {
        return isSx;
    }

    public void setIsSx(String isSx) {
        this.isSx = isSx;
    }

    public void setMzFullGift(String mzFullGift) {
        this.mzFullGift = mzFullGift;
    }

    /**
     * quantity, stockCount and minSellCount start at 0, and no setter checks them against each
     * other: setQuantity(5) stands even when stockCount is 3.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getProductionFactory() {
        return productionFactory;
    }

    public void setProductionFactory(String productionFactory) {
        this.productionFactory = productionFactory;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMediumPackingCount() {
        return mediumPackingCount;
    }

    public void setMediumPackingCount(String mediumPackingCount) {
        this.mediumPackingCount = mediumPackingCount;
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

    /**
     * Maps a null price to "", so callers can concatenate or compare without a null check;
     * Double.parseDouble("") still throws NumberFormatException, so test for empty before parsing.
     */
    public String getResellPrice() {
        return resellPrice == null ? "" : resellPrice;
    }

    public void setResellPrice(String resellPrice) {
        this.resellPrice = resellPrice;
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

    public int getMinSellCount() {
        return minSellCount;
    }

    public void setMinSellCount(int minSellCount) {
        this.minSellCount = minSellCount;
    }

    /**
     * Starts as an empty list, but the setter can replace it with any list, null included.
     */
    public ArrayList<CartBean> getOtherGoodsCartList() {
        return otherGoodsCartList;
    }

    public void setOtherGoodsCartList(ArrayList<CartBean> otherGoodsCartList) {
        this.otherGoodsCartList = otherGoodsCartList;
    }
}
