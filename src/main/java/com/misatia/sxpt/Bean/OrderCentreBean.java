/*
 * Describes one order in a list: identifiers, status code and text, time, supplier, amounts and a
 * GoodsBean list are read-only, while openMore is a flag that only this object's setter changes.
 * Amounts are held as text, so any calculation with them needs parsing first.
 */
package com.misatia.sxpt.Bean;

import java.util.ArrayList;

public class OrderCentreBean {
    private String oid;
    private String orderId;
    private String orderStatus;
    private String orderStatusStr;
    private String addTime;
    private String goodsTypeCount;
    private String supplierUserLongName;
    private String amountPayable;
    private String fristOrderReduceAmount;
    private String fristOrderRandomReduceAmount;
    private String oidListStr;
    /**
     * hasEleInvoice is public and also has an is-getter, so it can be read or written directly
     * without going through a setter.
     */
    public boolean hasEleInvoice;
    private ArrayList<GoodsBean> list;
    /**
     * openMore starts false for every new bean and is changed only through setOpenMore, so each
     * order's flag is independent of the others.
     */
    private boolean openMore;

    public String getOid() {
        return oid;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getGoodsTypeCount() {
        return goodsTypeCount;
    }

    public String getSupplierUserLongName() {
        return supplierUserLongName;
    }

    public String getAmountPayable() {
        return amountPayable;
    }

    public String getFristOrderReduceAmount() {
        return fristOrderReduceAmount;
    }

    public String getFristOrderRandomReduceAmount() {
        return fristOrderRandomReduceAmount;
    }

    public String getOidListStr() {
        return oidListStr;
    }

    public boolean isHasEleInvoice() {
        return hasEleInvoice;
    }

    public ArrayList<GoodsBean> getList() {
        return list;
    }

    public boolean isOpenMore() {
        return openMore;
    }

    public void setOpenMore(boolean openMore) {
        this.openMore = openMore;
    }
}
