/*
 * Holds one product listing as public fields with getters and setters, and gives most string
 * fields defaults so they start non-null. A few getters reshape values for display: the gain,
 * member price and sell price getters turn the placeholders "--" and "0" into an empty string,
 * width and height fall back to "200" when blank, and getNum falls back to the parsed minimum sale
 * quantity while no count has been set. Because the fields are public, a direct write and a setter
 * change the same state. The class is Serializable and also carries a list of TallyBean entries
 * and an optional DtoActivityObj.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommodityBean implements Serializable {

    /**
     * Defaults are empty strings, except stock "0" and width and height "200". A caller that sets
     * width or height to null makes getWidth or getHeight throw NullPointerException, because
     * those getters call equals on the field.
     */
    public String searchId = "", specifications = "", approvalNumber = "", manufacturer = "", retailprice = "", stock = "0", imgUrl = "", name = "", shopName = "", rxType = "", hasRefrigerated = "", isOrNotEphedrine = "", width = "200", height = "200";

    /**
     * Stored raw. getMemberPrice and getSellPrice hide the "0" default and "--" by returning an
     * empty string, while getResellPrice returns resellPrice unchanged.
     */
    public String memberPrice = "0", resellPrice = "0";

    public String pihao = "", yxq = "";
    /**
     * gain defaults to "0", which getGain reports as an empty string.
     */
    public String gain = "0", eachPieceCount = "0";
    public String getEachPieceCount() {
        return eachPieceCount;
    }

    public void setEachPieceCount(String eachPieceCount) {
        this.eachPieceCount = eachPieceCount;
    }

    public String getIsNewGoods() {
        return isNewGoods;
    }

    public void setIsNewGoods(String isNewGoods) {
        this.isNewGoods = isNewGoods;
    }

    public String isNewGoods = "";


    public String getGain() {
        // Both "--" and "0" read as no value. setGain("0") then getGain() gives "", while
        // setGain("1.5") gives "1.5".
        if (gain.equals("--") || gain.equals("0")) {
            return "";
        }
        return gain;
    }

    public void setGain(String gain) {
        this.gain = gain;
    }

    public String getResellPrice() {
        return resellPrice;
    }

    public void setResellPrice(String resellPrice) {
        this.resellPrice = resellPrice;
    }



    public String getPihao() {
        return pihao;
    }

    public void setPihao(String pihao) {
        this.pihao = pihao;
    }

    public String getYxq() {
        return yxq;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    /**
     * Starts true, so a new item counts as selected until setSelect(false) is called.
     */
    public boolean isSelect = true;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMemberPrice() {
        // A memberPrice of "12.50" is returned as is, while the default "0" comes back as "".
        if (memberPrice.equals("--") || memberPrice.equals("0")) {
            return "";
        }
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getWidth() {
        // An empty width reads as "200", matching the field default. Any other string, including a
        // non-numeric one, is returned unchanged.
        return width.equals("") ? "200" : width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        // Same fallback as getWidth: an empty height reads as "200".
        return height.equals("") ? "200" : height;
    }

    public void setHeight(String height) {
        this.height = height;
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

    public String getRxType() {
        return rxType;
    }

    public void setRxType(String rxType) {
        this.rxType = rxType;
    }

    public String getHasRefrigerated() {
        return hasRefrigerated;
    }

    public void setHasRefrigerated(String hasRefrigerated) {
        this.hasRefrigerated = hasRefrigerated;
    }

    /**
     * Starts as an empty list rather than null. setSignList replaces the list object itself.
     */
    public ArrayList<TallyBean> signList = new ArrayList<>();

    public ArrayList<TallyBean> getSignList() {
        return signList;
    }

    public void setSignList(ArrayList<TallyBean> signList) {
        this.signList = signList;
    }

    /**
     * getNum uses this as its fallback quantity, so it must hold a string that Integer.parseInt
     * accepts, such as "1".
     */
    public String minSellCount = "1";

    public String getMinSellCount() {
        return minSellCount;
    }

    public void setMinSellCount(String minSellCount) {
        this.minSellCount = minSellCount;
    }

    /**
     * Has no initializer, so it stays null until set, unlike most string fields here.
     */
    public String isFollow;

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Reads resellPrice, the same field as getResellPrice, but maps "--" and "0" to an empty
     * string.
     */
    public String getSellPrice() {
        if (resellPrice.equals("--") || resellPrice.equals("0")) {
            return "";
        }
        return resellPrice;
    }

    /**
     * Writes resellPrice, so this and setResellPrice change the same value.
     */
    public void setSellPrice(String sellPrice) {
        this.resellPrice = sellPrice;
    }

    /**
     * Zero means no quantity has been chosen yet; getNum substitutes minSellCount in that case.
     */
    public int num;

    public int getNum() {
        // With num 0 and minSellCount "5", this returns 5. A non-numeric minSellCount makes
        // parseInt throw NumberFormatException. A nonzero num, including a negative one, is
        // returned as is.
        if (num == 0) {
            return Integer.parseInt(minSellCount);
        }
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getRetailprice() {
        return retailprice;
    }

    public void setRetailprice(String retailprice) {
        this.retailprice = retailprice;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    /**
     * Empty by default, and stored and returned unchanged, unlike the member and sell prices.
     */
    public String promotionPrice = "";

    /**
     * Null until setDtoActivityObj is called.
     */
    private DtoActivityObj dtoActivityObj;

    public DtoActivityObj getDtoActivityObj() {
        return dtoActivityObj;
    }

    public void setDtoActivityObj(DtoActivityObj dtoActivityObj) {
        this.dtoActivityObj = dtoActivityObj;
    }
}
