/*
 * Carries a set of string values (face value, use range, ids, enable state and others) plus two
 * boolean flags, and is Serializable so one instance can be written out or passed around whole.
 * The boolean isSelect and the String selected are separate fields: setSelect changes only the
 * boolean and setSelected changes only the string. typeValue starts as an empty string, while the
 * other strings start null.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;

public class RuleBean implements Serializable {
    public String useRange,faceValue,voucherCodeId,appName,receiveType,isEnable,full,selected,saleTypeId,id;
    /**
     * Both flags start false. isSelect() and isExchange() read them, and setSelect and setExchange
     * write them.
     */
    public boolean isSelect=false;
    public boolean exchange=false;
    /**
     * Starts empty rather than null, so getTypeValue returns non-null text until a caller sets
     * null.
     */
    public String typeValue="";

    public boolean isExchange() {
        return exchange;
    }

    public void setExchange(boolean exchange) {
        this.exchange = exchange;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public String getVoucherCodeId() {
        return voucherCodeId;
    }

    public void setVoucherCodeId(String voucherCodeId) {
        this.voucherCodeId = voucherCodeId;
    }

    public String getUseRange() {
        return useRange;
    }

    public void setUseRange(String useRange) {
        this.useRange = useRange;
    }


    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getSaleTypeId() {
        return saleTypeId;
    }

    public void setSaleTypeId(String saleTypeId) {
        this.saleTypeId = saleTypeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }
}
