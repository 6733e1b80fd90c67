/*
 * Holds three lists of per-supplier groups and can merge them into allList, a list of three lists
 * that all use ShopFhBean. setAllList must run after the three source lists are set. Before its
 * first call, getAllList returns an empty list, and each later call rebuilds allList from the
 * current sources.
 */
package com.misatia.sxpt.Bean;

import java.util.ArrayList;

public class ShopOrderBean {
    public ArrayList<ShopFhBean> fhGoodsMapList = new ArrayList<>();
    public ArrayList<ShopQhBean> qhGoodsMapList = new ArrayList<>();
    public ArrayList<ShopThBean> thGoodsMapList = new ArrayList<>();

    /**
     * After setAllList, index 0 is fhGoodsMapList itself, index 1 holds the converted qh groups
     * and index 2 holds the converted th groups.
     */
    public ArrayList<ArrayList<ShopFhBean>> allList = new ArrayList<>();


    public ArrayList<ArrayList<ShopFhBean>> getAllList() {
        return allList;
    }

    public ArrayList<ShopFhBean> getFhGoodsMapList() {
        return fhGoodsMapList;
    }

    public void setFhGoodsMapList(ArrayList<ShopFhBean> fhGoodsMapList) {
        this.fhGoodsMapList = fhGoodsMapList;
    }

    public ArrayList<ShopQhBean> getQhGoodsMapList() {
        return qhGoodsMapList;
    }

    public void setQhGoodsMapList(ArrayList<ShopQhBean> qhGoodsMapList) {
        this.qhGoodsMapList = qhGoodsMapList;
    }

    public ArrayList<ShopThBean> getThGoodsMapList() {
        return thGoodsMapList;
    }

    public void setThGoodsMapList(ArrayList<ShopThBean> thGoodsMapList) {
        this.thGoodsMapList = thGoodsMapList;
    }

    /**
     * Example: 1 fh group, 2 qh groups and no th groups give allList [fh list, list of 2 wrappers,
     * empty list]. Each wrapper takes its source's goods list by reference through setFhGoodsList,
     * so later edits to those lists show in both places.
     */
    public void setAllList() {
        // Clearing first stops repeated calls from appending a second set of three lists.
        allList.clear();
        allList.add(fhGoodsMapList);
        ArrayList<ShopFhBean> qhList = new ArrayList<>();
        for (int i = 0; i < qhGoodsMapList.size(); i++) {
            ShopFhBean shopFhBean = new ShopFhBean();
            shopFhBean.setFhGoodsList(qhGoodsMapList.get(i).getGoodsList());
            shopFhBean.setSupplierUserInfo(qhGoodsMapList.get(i).getSupplierUserInfo());
            qhList.add(shopFhBean);
        }
        ArrayList<ShopFhBean> thList = new ArrayList<>();
        for (int i = 0; i < thGoodsMapList.size(); i++) {
            ShopFhBean shopFhBean = new ShopFhBean();
            shopFhBean.setFhGoodsList(thGoodsMapList.get(i).getGoodsList());
            shopFhBean.setSupplierUserInfo(thGoodsMapList.get(i).getSupplierUserInfo());
            thList.add(shopFhBean);
        }
        allList.add(qhList);
        allList.add(thList);
    }
}
