/*
 * Serializable record for one received goods line. It holds identity, batch and date fields, the
 * arrived, qualified and rejected quantities, and several price, tax and depot values, all as
 * Strings. Getters and setters only read and assign with no parsing, so numeric text is kept
 * exactly as given and any conversion happens in callers. The class declares no serialVersionUID,
 * so Java serialization uses a computed default that changes whenever the fields change.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;

public class ReceiveGoodBean implements Serializable {
    /**
     * The identity, name, date, batch and count fields start as empty strings, so they read as ""
     * rather than null when never set. The amount, rate, price, tax, split and depot fields have
     * no initializer and read as null.
     */
    public String goodsId = "";
    public String drugCode = "";
    public String commonName = "";
    public String factoryName = "";
    public String purchaseAmount;
    public String rate;
    public String produceDate = "";
    public String expirateDate = "";
    public String batchNumber = "";
    public String taxRate;
    /**
     * arrivalNumber, qualifiedNumber and rejectNumber are separate strings. Nothing here requires
     * qualified plus rejected to equal arrived, so any such check belongs to callers.
     */
    public String arrivalNumber = "";
    public String qualifiedNumber = "";
    public String rejectNumber = "";
    public String taxPurchasePrice;
    public String purchasePrice;

    /**
     * splitNumber and splitPrice are stored independently of purchasePrice and
     * radiometricConversion. No field in this class is derived from another.
     */
    public String splitNumber;
    public String splitPrice;

    public String depotId;
    public String depotCounterId;
    public String radiometricConversion;
    public String memberPrice;
    public String salePrice;

    public String getDepotCounterId() {
        return depotCounterId;
    }

    public void setDepotCounterId(String depotCounterId) {
        this.depotCounterId = depotCounterId;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    /**
     * ReceivieGoodJSBean.getTaxPurchasePrice substitutes "0" for null, but this getter returns
     * null unchanged when taxPurchasePrice was never set.
     */
    public String getTaxPurchasePrice() {
        return taxPurchasePrice;
    }

    public void setTaxPurchasePrice(String taxPurchasePrice) {
        this.taxPurchasePrice = taxPurchasePrice;
    }

    public String getSplitPrice() {
        return splitPrice;
    }

    public void setSplitPrice(String splitPrice) {
        this.splitPrice = splitPrice;
    }

    public String getSplitNumber() {
        return splitNumber;
    }

    public void setSplitNumber(String splitNumber) {
        this.splitNumber = splitNumber;
    }

    public String getDepotId() {
        return depotId;
    }

    public void setDepotId(String depotId) {
        this.depotId = depotId;
    }

    public String getRadiometricConversion() {
        return radiometricConversion;
    }

    public void setRadiometricConversion(String radiometricConversion) {
        this.radiometricConversion = radiometricConversion;
    }

    /**
     * The memberPrice and salePrice getters here likewise return null when unset, where the JS
     * bean returns "0".
     */
    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getPurchaseAmount() {
        return purchaseAmount;
    }

    public void setPurchaseAmount(String purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDrugCode() {
        return drugCode;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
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

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getArrivalNumber() {
        return arrivalNumber;
    }

    public void setArrivalNumber(String arrivalNumber) {
        this.arrivalNumber = arrivalNumber;
    }

    public String getQualifiedNumber() {
        return qualifiedNumber;
    }

    public void setQualifiedNumber(String qualifiedNumber) {
        this.qualifiedNumber = qualifiedNumber;
    }

    public String getRejectNumber() {
        return rejectNumber;
    }

    public void setRejectNumber(String rejectNumber) {
        this.rejectNumber = rejectNumber;
    }
}
