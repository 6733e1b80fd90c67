/*
 * Groups one supplier's goods with a gift list, a total amount string and an open flag.
 * ShopOrderBean.setAllList also builds instances of this class when it converts the other grouped
 * beans into one list of this type.
 */
package com.misatia.sxpt.Bean;

import java.util.ArrayList;

public class ShopFhBean {
    public SupplierUserInfo supplierUserInfo;
    /**
     * getFhGoodsList/setFhGoodsList and getGoodsList/setGoodsList both read or replace this same
     * field, so the two pairs always see the same list.
     */
    public ArrayList<GoodsBean> goodsList = new ArrayList<>();
    /**
     * Starts as an empty list. It stays empty in the wrappers built by ShopOrderBean.setAllList,
     * which set only the goods and the supplier.
     */
    public ArrayList<CartGiftBean> largessGoodsList = new ArrayList<>();
    /**
     * Starts empty rather than null. Like isOpenMore, it keeps its default in the wrappers built
     * by ShopOrderBean.setAllList.
     */
    public String goodsTotalAmount = "";
    public boolean isOpenMore = false;

    public String getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public void setGoodsTotalAmount(String goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public boolean isOpenMore() {
        return isOpenMore;
    }

    public void setOpenMore(boolean openMore) {
        isOpenMore = openMore;
    }

    public ArrayList<GoodsBean> getFhGoodsList() {
        return goodsList;
    }

    public void setFhGoodsList(ArrayList<GoodsBean> fhGoodsList) {
        this.goodsList = fhGoodsList;
    }

    public ArrayList<CartGiftBean> getLargessGoodsList() {
        return largessGoodsList;
    }

    public void setLargessGoodsList(ArrayList<CartGiftBean> largessGoodsList) {
        this.largessGoodsList = largessGoodsList;
    }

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
