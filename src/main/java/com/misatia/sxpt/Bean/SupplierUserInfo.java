package com.misatia.sxpt.Bean;

/**
 * Supplier of one package group of a shop order. oid is the package number; it starts empty
 * so an unset one hides the number rather than failing.
 */
public class SupplierUserInfo {
    public String longName; //供应商名称
    public String oid = ""; //包裹单号
    public String orderStatus; //订单状态码

    public String getLongName() {
        return longName;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
