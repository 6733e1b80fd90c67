/*
 * Serializable record for one received goods line, with every field held as a String. It shares
 * many fields with ReceiveGoodBean and adds bar code, commodity name, approval number, ingredient,
 * unit, packing rule, production place and depot name. It has no purchase amount, rate, tax rate
 * or split fields. Most accessors pass values through unchanged. getTaxPurchasePrice,
 * getMemberPrice and getSalePrice return "0" when their field is null, so readers using these
 * getters always get a non-null value, while direct field reads still see null. Only
 * qualifiedNumber has an initializer; every other field starts as null.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;

public class ReceivieGoodJSBean implements Serializable {
    public String goodsId;
    /**
     * qualifiedNumber defaults to "", so getQualifiedNumber does not return null on a new
     * instance, though setQualifiedNumber(null) can still store null.
     */
    public String qualifiedNumber="";
    public String taxPurchasePrice;
    public String purchasePrice;

    /**
     * These accessors appear before the depotName field they use. Java allows a field to be
     * declared anywhere in the class body, so this order has no effect.
     */
    public String getDepotName() {
        return depotName;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public String depotName;


    public String memberPrice;
    public String salePrice;
    public String depotId;
    public String depotCounterId;
    public String radiometricConversion;
    public String barCode;
    public String drugCode;
    public String commodityName;
    public String commonName;
    public String expirateDate;
    public String batchNumber;
    public String approvalNumber;
    public String ingredient;
    public String unitName;
    public String arrivalNumber;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getQualifiedNumber() {
        return qualifiedNumber;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setQualifiedNumber(String qualifiedNumber) {
        this.qualifiedNumber = qualifiedNumber;
    }

    public String getTaxPurchasePrice() {
        // The "0" fallback applies only to a null reference; an empty string is returned as "".
        // Callers that parse this value must still handle "". Example: an unset taxPurchasePrice
        // yields "0", and one set to "12.5" yields "12.5".
        return taxPurchasePrice==null?"0":taxPurchasePrice;
    }

    public void setTaxPurchasePrice(String taxPurchasePrice) {
        this.taxPurchasePrice = taxPurchasePrice;
    }

    public String getPurchasePrice() {
        // This getter has no fallback, so an unset purchase price reads as null while the
        // tax-inclusive price reads as "0".
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getMemberPrice() {
        // Same null-to-"0" rule as getTaxPurchasePrice. The stored field keeps its null, so
        // serializing the object or reading memberPrice directly still shows null.
        return memberPrice==null?"0":memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getSalePrice() {
        return salePrice==null?"0":salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getDepotId() {
        return depotId;
    }

    public void setDepotId(String depotId) {
        this.depotId = depotId;
    }

    public String getDepotCounterId() {
        return depotCounterId;
    }

    public void setDepotCounterId(String depotCounterId) {
        this.depotCounterId = depotCounterId;
    }

    public String getRadiometricConversion() {
        return radiometricConversion;
    }

    public void setRadiometricConversion(String radiometricConversion) {
        this.radiometricConversion = radiometricConversion;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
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

    /**
     * These fields are declared after several accessors. Their placement in the class body does
     * not change initialization, and all of them start as null.
     */
    public String rejectNumber;
    public String packingRule;
    public String productionPlace;
    public String factoryName;
    public String produceDate;


    public String getArrivalNumber() {
        return arrivalNumber;
    }

    public void setArrivalNumber(String arrivalNumber) {
        this.arrivalNumber = arrivalNumber;
    }

    public String getRejectNumber() {
        return rejectNumber;
    }

    public void setRejectNumber(String rejectNumber) {
        this.rejectNumber = rejectNumber;
    }

    public String getPackingRule() {
        return packingRule;
    }

    public void setPackingRule(String packingRule) {
        this.packingRule = packingRule;
    }

    public String getIngredient() {
        return ingredient;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public String getProductionPlace() {
        return productionPlace;
    }

    public void setProductionPlace(String productionPlace) {
        this.productionPlace = productionPlace;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public String getExpirateDate() {
        return expirateDate;
    }

    public void setExpirateDate(String expirateDate) {
        this.expirateDate = expirateDate;
    }


    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
