/*
 * Groups one shop's cart section: a shop name, a CartSupplierBean holding the section data, a
 * selection flag, fee amounts and text fields. getData passes this object's isSx into the data
 * object each time it is read. For that reason, data must be set before getData is called.
 */
package com.misatia.sxpt.Bean;

public class NewCartBean {

    public String shopName;

    public String isSx = "";

    public String yfDetail = "";

    public String getIsSx() {
        return isSx;
    }

    public void setIsSx(String isSx) {
        this.isSx = isSx;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public CartSupplierBean data;

    public CartSupplierBean getData() {
        // Calls setIsSx on data with the current isSx on every read. If data is still null, this
        // throws NullPointerException.
        data.setIsSx(isSx);
        return data;
    }

    public void setData(CartSupplierBean data) {
        this.data = data;
    }

    public boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getYfDetail() {
        return yfDetail;
    }

    public void setYfDetail(String yfDetail) {
        this.yfDetail = yfDetail;
    }

    /**
     * Both fees start at 0 and are stored as doubles.
     */
    public double offExpressFee = 0, defaultExpressFee = 0;

    public double getOffExpressFee() {
        return offExpressFee;
    }

    public void setOffExpressFee(double offExpressFee) {
        this.offExpressFee = offExpressFee;
    }

    public double getDefaultExpressFee() {
        return defaultExpressFee;
    }

    public void setDefaultExpressFee(double defaultExpressFee) {
        this.defaultExpressFee = defaultExpressFee;
    }
}
