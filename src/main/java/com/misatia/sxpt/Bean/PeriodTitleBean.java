/*
 * Holds one group of PeriodBean entries with summary figures for that group and two selection
 * flags. Every field is public, so callers can skip the getters and setters, which only read or
 * assign with no checks. The list starts as an empty ArrayList for each instance, so a new object
 * can be appended to at once. setList replaces that reference and does not copy entries.
 */
package com.misatia.sxpt.Bean;

import java.util.ArrayList;

public class PeriodTitleBean {

    public String ordersCount;
    /**
     * totalReturnMoney is a double while the other totals are Strings, so any arithmetic on those
     * other totals needs parsing first.
     */
    public double totalReturnMoney;
    public String shopName;
    public String totalToPayMoney;
    public String totalNoPayMoney;

    public ArrayList<PeriodBean> list=new ArrayList<PeriodBean>();

    /**
     * isSelect and isSelectAll are independent flags, and nothing here keeps them consistent with
     * each other or with the list contents.
     */
    public boolean isSelect=false;
    public boolean isSelectAll=false;

    public ArrayList<PeriodBean> getList() {
        return list;
    }

    public void setList(ArrayList<PeriodBean> list) {
        this.list = list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getOrdersCount() {
        return ordersCount;
    }

    public void setOrdersCount(String ordersCount) {
        this.ordersCount = ordersCount;
    }

    public double getTotalReturnMoney() {
        return totalReturnMoney;
    }

    public void setTotalReturnMoney(double totalReturnMoney) {
        this.totalReturnMoney = totalReturnMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTotalToPayMoney() {
        return totalToPayMoney;
    }

    public void setTotalToPayMoney(String totalToPayMoney) {
        this.totalToPayMoney = totalToPayMoney;
    }

    public String getTotalNoPayMoney() {
        return totalNoPayMoney;
    }

    public void setTotalNoPayMoney(String totalNoPayMoney) {
        this.totalNoPayMoney = totalNoPayMoney;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }
}
