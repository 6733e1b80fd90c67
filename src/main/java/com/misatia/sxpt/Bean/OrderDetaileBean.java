/*
 * Aggregates what is shown for one order: supplier data, order header beans, lists of successful,
 * failed and gift goods with their picture strings, and a set of amount strings. Each accessor
 * only returns or assigns its public field, so no call order matters. Amounts such as payAmount
 * and needPay are stored as given; nothing here computes them from the goods lists. Because the
 * class is Serializable, Java serialization writes every referenced bean and list along with it,
 * so each referenced type must be serializable too.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单详情实体
 */

public class OrderDetaileBean implements Serializable{
    /**
     * Defaults to an empty string, so reading it before any value is set gives "" rather than
     * null.
     */
    public String supplierName = ""; //供应商
    /**
     * supplierUserInfo and orderInfo are created eagerly, so their getters return a usable object
     * before any data arrives. Passing null to their setters removes that guarantee.
     */
    public SupplierBean supplierUserInfo =  new SupplierBean();//供应商信息
    public OrdersInfoBean orderInfo = new OrdersInfoBean();//订单信息
    public String oid; //订单号
    /**
     * picList, picFailedist, list and datasList start as null, and giftList has no initializer.
     * Callers must null-check all five before iterating.
     */
    public ArrayList<String> picList = null; //成功商品图片数据
    public ArrayList<String> picFailedist = null; //失败商品图片数据
    public ArrayList<GoodsBean> list= null; //成功商品数据
    public ArrayList<GoodsBean> datasList= null; //赠品商品数据
    public ArrayList<CartGiftBean> giftList;//赠品
    /**
     * Unlike the lists above, failedList starts empty, so it can be iterated without a null check
     * unless setFailedList is given null.
     */
    public ArrayList<GoodsBean> failedList = new ArrayList<GoodsBean>(); //失败商品数据
    public boolean isOpenMore = false; //查看详情
    public String orderStatusDesc;//状态
    public String subTotal;//小计金额
    public String orderStatus; //订单状态码
    public String payAmount; //应付金额
    /**
     * orderId is a separate field from oid and from the orderId inside orderInfo. Nothing here
     * copies one into another.
     */
    public String orderId;   //订单id
    public String goodsTotalPrice; //商品总额
    public String scoreReduce; //积分抵现
    public String couponReduce; //优惠卷抵用金额
    public String needPay; //需付款
    public String cutPrice; //特价优惠
    public String profit; //本单利益
    public String goodsTypeCount; //商品数量
    /**
     * A second OrdersInfoBean reference, distinct from orderInfo. It starts null, and setting
     * either reference leaves the other untouched.
     */
    public OrdersInfoBean orderInfoBean;//订单详情数据

    /**
     * Starts as "0", but unlike OrdersInfoBean.getIsReturn, the getter here has no null fallback.
     * After setIsReturn(null), getIsReturn returns null.
     */
    public String isReturn = "0";// 是否申请售后
    public String orderPayType; //支付方式
    public SupplierBean getSupplierUserInfo() {
        return supplierUserInfo;
    }

    public void setSupplierUserInfo(SupplierBean supplierUserInfo) {
        this.supplierUserInfo = supplierUserInfo;
    }

    public ArrayList<GoodsBean> getDatasList() {
        return datasList;
    }

    public OrdersInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrdersInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setDatasList(ArrayList<GoodsBean> datasList) {
        this.datasList = datasList;
    }

    public ArrayList<CartGiftBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(ArrayList<CartGiftBean> giftList) {
        this.giftList = giftList;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }
    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public OrdersInfoBean getOrderInfoBean() {
        return orderInfoBean;
    }

    public void setOrderInfoBean(OrdersInfoBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Boolean is-prefix accessor for isOpenMore; setOpenMore writes the same public field.
     */
    public boolean isOpenMore() {
        return isOpenMore;
    }

    public void setOpenMore(boolean isOpenMore) {
        this.isOpenMore = isOpenMore;
    }
    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public String getScoreReduce() {
        return scoreReduce;
    }

    public void setScoreReduce(String scoreReduce) {
        this.scoreReduce = scoreReduce;
    }

    public String getCouponReduce() {
        return couponReduce;
    }

    public void setCouponReduce(String couponReduce) {
        this.couponReduce = couponReduce;
    }

    public String getNeedPay() {
        return needPay;
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getGoodsTypeCount() {
        return goodsTypeCount;
    }

    public void setGoodsTypeCount(String goodsTypeCount) {
        this.goodsTypeCount = goodsTypeCount;
    }

    public ArrayList<String> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }

    public ArrayList<GoodsBean> getFailedList() {
        return failedList;
    }

    public void setFailedList(ArrayList<GoodsBean> failedList) {
        this.failedList = failedList;
    }

    public ArrayList<GoodsBean> getList() {
        return list;
    }

    public void setList(ArrayList<GoodsBean> list) {
        this.list = list;
    }

    public ArrayList<String> getPicFailedist() {
        return picFailedist;
    }

    public void setPicFailedist(ArrayList<String> picFailedist) {
        this.picFailedist = picFailedist;
    }
}
