/*
 * Sorts one supplier's cart goods into lists by kind and, through setSynthesizeList, merges them
 * into synthesizeList. The merge reads the gift rules in cartGiftCountBean and the cart total from
 * MyApplication, then marks group heads on the CartGoodBean items themselves. Fill the source
 * lists and load the rules before calling it, since it clears and rebuilds synthesizeList on each
 * call.
 */
package com.misatia.sxpt.Bean;

import com.misatia.sxpt.Application.MyApplication;

import java.util.ArrayList;

public class CartSupplierBean {
    /**
     * Defaults to ""; nothing in this class reads it.
     */
    public String isSx = "";
    /**
     * activityList and largessGoodsList are not read by setSynthesizeList, so their items never
     * reach synthesizeList.
     */
    public ArrayList<CartGoodBean> activityList = new ArrayList<>();
    public ArrayList<CartGoodBean> tyList = new ArrayList<>();
    public ArrayList<CartGoodBean> saleFullGoodsList = new ArrayList<>();//满赠
    public ArrayList<CartGoodBean> largessGoodsList = new ArrayList<>();
    public ArrayList<CartGoodBean> ptList = new ArrayList<>();
    public ArrayList<CartGoodBean> saleGoodsList = new ArrayList<>();
    public ArrayList<CartGoodBean> synthesizeList = new ArrayList<>();
    /**
     * Created non-null so setSynthesizeList can read its rule list directly; after
     * setCartGiftCountBean(null) that call would throw NullPointerException.
     */
    public CartGiftCountBean cartGiftCountBean = new CartGiftCountBean();

    public CartGiftCountBean getCartGiftCountBean() {
        return cartGiftCountBean;
    }

    public void setCartGiftCountBean(CartGiftCountBean cartGiftCountBean) {
        this.cartGiftCountBean = cartGiftCountBean;
    }

    public ArrayList<CartGoodBean> getSaleFullGoodsList() {
        return saleFullGoodsList;
    }

    public void setSaleFullGoodsList(ArrayList<CartGoodBean> saleFullGoodsList) {
        this.saleFullGoodsList = saleFullGoodsList;
    }

    public ArrayList<CartGoodBean> getLargessGoodsList() {
        return largessGoodsList;
    }

    public void setLargessGoodsList(ArrayList<CartGoodBean> largessGoodsList) {
        this.largessGoodsList = largessGoodsList;
    }

    public ArrayList<CartGoodBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(ArrayList<CartGoodBean> activityList) {
        this.activityList = activityList;
    }

    public ArrayList<CartGoodBean> getTyList() {
        return tyList;
    }

    public void setTyList(ArrayList<CartGoodBean> tyList) {
        this.tyList = tyList;
    }

    public ArrayList<CartGoodBean> getPtList() {
        return ptList;
    }

    public void setPtList(ArrayList<CartGoodBean> ptList) {
        this.ptList = ptList;
    }

    public ArrayList<CartGoodBean> getSynthesizeList() {
        return synthesizeList;
    }

    /**
     * Takes no argument and rebuilds synthesizeList in the order 满赠, saleGoodsList, ptList,
     * tyList. Example: no 满赠 items, a rule with full "200", cart total 250, and two sale, three pt
     * and one ty item give six entries. sale[0] is marked first, titled 其他活动 and marked
     * firstSaleFullItem; pt[0] is marked first and titled 普通商品 but does not get firstSaleFullItem.
     */
    public void setSynthesizeList() {
        boolean isOpen = false;
        // Stops at the first rule that opens the gift title. A type "27" rule opens it whatever
        // the total; any other rule needs the total to exceed full strictly, so full "100" opens
        // at 100.01 but not at 100. showTitle is only set true here and never reset.
        for (int a = 0; a < cartGiftCountBean.getRuleList().size(); a++) {
            if (cartGiftCountBean.getRuleList().get(a).getTypeValue().equals("27")) {
                cartGiftCountBean.setShowTitle(true);
                isOpen = true;
                break;
            }
            // A non-numeric full makes parseDouble throw NumberFormatException, which ends the
            // call before synthesizeList is cleared.
            double cartTotal = Double.parseDouble(cartGiftCountBean.getRuleList().get(a).getFull());
            if (MyApplication.getInstance().getCartTotal() > cartTotal) {
                cartGiftCountBean.setShowTitle(true);
                isOpen = true;
                break;
            }
        }
        // Clearing first keeps repeated calls from duplicating entries, but the flags set below
        // stay on the items across calls.
        synthesizeList.clear();
        if (saleFullGoodsList.size() > 0) {
            saleFullGoodsList.get(0).setFirstSaleFullItem(true);
            synthesizeList.addAll(saleFullGoodsList);
            // When 满赠 items exist, their first entry already carries the marker, so no later group
            // gets it.
            isOpen = false;
        }
        if (saleGoodsList.size() > 0) {
            CartActivityBean cartActivityBean = new CartActivityBean();
            cartActivityBean.setSaleGoods(saleGoodsList);
            cartActivityBean.setShowDescribe(false);
            cartActivityBean.setDescribe("其他活动");
            saleGoodsList.get(0).setFirstItem(true);
            saleGoodsList.get(0).setDescribe("其他活动");
            for (int a = 0; a < saleGoodsList.size(); a++) {
                saleGoodsList.get(a).setPt(true);
            }
            // Only one group head gets the marker: clearing isOpen here keeps ptList[0] from
            // getting it as well.
            if (isOpen) {
                saleGoodsList.get(0).setFirstSaleFullItem(true);
                isOpen = false;
            }
            synthesizeList.addAll(saleGoodsList);
        }
        if (ptList.size() > 0) {
            CartActivityBean cartActivityBean = new CartActivityBean();
            cartActivityBean.setSaleGoods(ptList);
            cartActivityBean.setShowDescribe(false);
            cartActivityBean.setDescribe("普通商品");
            cartActivityBean.setType(1);
            ptList.get(0).setFirstItem(true);
            ptList.get(0).setDescribe("普通商品");
            for (int a = 0; a < ptList.size(); a++) {
                ptList.get(a).setPt(true);
            }
            // isOpen can still be true here only when both the 满赠 and sale lists are empty.
            if (isOpen) {
                ptList.get(0).setFirstSaleFullItem(true);
            }
            synthesizeList.addAll(ptList);
        }
        // tyList items are appended as they are, with no first-item, title or pt flags.
        if (tyList.size() > 0) {
            synthesizeList.addAll(tyList);
        }
    }

    public String getIsSx() {
        return isSx;
    }

    public void setIsSx(String isSx) {
        this.isSx = isSx;
    }
}
