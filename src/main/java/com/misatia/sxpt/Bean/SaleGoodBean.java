/*
 * Describes one goods line for a sale: its catalogue data, a stock reference, its prices and its
 * quantities. It is Serializable so it can be stored or passed as one object. Most values are
 * plain fields with getters and setters. getSaleAmount is the exception: it computes the line
 * total from salePrice and saleNumber through mul, which multiplies via BigDecimal to avoid binary
 * rounding noise. Prices come in two forms: doubles such as salePrice and leastPrice, used for
 * arithmetic, and strings such as resellPrice, promotionPrice and memberPrice, kept as text.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class SaleGoodBean implements Serializable {

    public String goodsId;
    /**
     * Starts at 0, while saleNumber below starts at 1. The two counts are separate, and only
     * saleNumber feeds getSaleAmount.
     */
    public int number=0;//数量
    public String factoryName;
    public String unitName;
    public int recipeId;
    public int specialStipulate;
    public int categoryId;
    public double tinyRate;
    public double taxPurchasePrice;
    public int inventoryId= 0 ;
    /**
     * Defaults to 1, so a fresh line's total equals its salePrice.
     */
    public int saleNumber = 1;
    /**
     * setSaleAmount stores into this field, but getSaleAmount does not read it because it always
     * recomputes the total.
     */
    public double saleAmount = 0;
    /**
     * A string flag that starts as the text false; it is not a boolean.
     */
    public String hasSplit="false";
    /**
     * Unit price used for the total. It starts at 0, so a line whose price was never set totals 0.
     */
    public double salePrice = 0;
    public String goodsName;
    public String resellPrice;//商品售价
    public String drugCode;
    public String commodityName;
    public String commonName;
    public String packingRule;
    public double leastPrice;
    public String batchNumber;
    public String specification;//规格
    public String promotionPrice;//促销价格
    public String memberPrice;//会员价格
    public String hasPromotion;
    public String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public String getDrugCode() {
        return drugCode;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getPackingRule() {
        return packingRule;
    }

    public void setPackingRule(String packingRule) {
        this.packingRule = packingRule;
    }

    public double getLeastPrice() {
        return leastPrice;
    }

    public void setLeastPrice(double leastPrice) {
        this.leastPrice = leastPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }

    public int getSpecialStipulate() {
        return specialStipulate;
    }

    public void setSpecialStipulate(int specialStipulate) {
        this.specialStipulate = specialStipulate;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public double getTinyRate() {
        return tinyRate;
    }

    public void setTinyRate(double tinyRate) {
        this.tinyRate = tinyRate;
    }

    public double getTaxPurchasePrice() {
        return taxPurchasePrice;
    }

    public void setTaxPurchasePrice(double taxPurchasePrice) {
        this.taxPurchasePrice = taxPurchasePrice;
    }

    public int getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(int inventoryId) {
        this.inventoryId = inventoryId;
    }

    public int getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(int saleNumber) {
        this.saleNumber = saleNumber;
    }

    /**
     * Example: salePrice 1.1 with saleNumber 3 gives 3.3 through mul, where plain double
     * multiplication would give 3.3000000000000003.
     */
    public double getSaleAmount() {
        return mul(salePrice, saleNumber);
    }

    public void setSaleAmount(double saleAmount) {
        this.saleAmount = saleAmount;
    }

    public String getHasSplit() {
        return hasSplit;
    }

    public void setHasSplit(String hasSplit) {
        this.hasSplit = hasSplit;
    }

    public String getHasPromotion() {
        return hasPromotion;
    }

    public void setHasPromotion(String hasPromotion) {
        this.hasPromotion = hasPromotion;
    }

    /**
     * Turns each double into text with Double.toString so BigDecimal works from the shortest
     * decimal form (0.1 stays exactly 0.1 instead of its binary expansion). The product is turned
     * back into a double at the end, so only the multiply step is exact. NaN or infinite inputs
     * produce text that BigDecimal cannot parse, and the call throws NumberFormatException.
     */
    public double mul(double v1,double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
