/*
 * Pairs one supplier with its goods list. ShopOrderBean.setAllList reads both through these
 * getters and places them in a new ShopFhBean.
 */
package com.misatia.sxpt.Bean;

import java.util.ArrayList;

public class ShopThBean {
    public SupplierUserInfo supplierUserInfo;
    /**
     * Starts empty, so getGoodsList returns a non-null list until it is replaced.
     */
    public ArrayList<GoodsBean> goodsList = new ArrayList<>();

    public ArrayList<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public SupplierUserInfo getSupplierUserInfo() {
        return supplierUserInfo;
    }

    public void setSupplierUserInfo(SupplierUserInfo supplierUserInfo) {
        this.supplierUserInfo = supplierUserInfo;
    }
}
