/*
 * Groups one supplier's checkout data: the supplier name, a list of activity entries and a list of
 * gift items. Both lists start empty rather than null, but the setters store whatever they are
 * given, including null.
 */
package com.misatia.sxpt.Bean;

import java.util.ArrayList;

public class NewPayBean {
    public String shopName; //供应商名称
    public ArrayList<CartActivityBean> datalist = new ArrayList<CartActivityBean>(); //活动商品列表
    public ArrayList<CartGoodBean> largessGoodsList = new ArrayList<CartGoodBean>(); //赠品列表

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public ArrayList<CartActivityBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(ArrayList<CartActivityBean> datalist) {
        this.datalist = datalist;
    }

    public ArrayList<CartGoodBean> getLargessGoodsList() {
        return largessGoodsList;
    }

    public void setLargessGoodsList(ArrayList<CartGoodBean> largessGoodsList) {
        this.largessGoodsList = largessGoodsList;
    }
}
