/*
 * Holds the header of one order. It covers IDs, receiver and address details, payment references,
 * status values, many amount and discount strings, and an optional offer list. It is Serializable,
 * and every accessor returns or assigns its public field, with one difference: eight getters
 * substitute "0" when their field is null. These are isReturn, goldReduce, redReduceAmount,
 * totalGlobalDiscount, scoreDiscountAmount, goodsTotalAmount, amountPayable and
 * couponDiscountAmount. Some fields start with "" or "0", others start null, so whether a caller
 * can see null depends on both the initializer and whether it reads through a getter.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单详情实体
 */

public class OrdersInfoBean implements Serializable{
    /**
     * All fields are public. Reading one directly skips the null-to-"0" fallback that some getters
     * apply, so code that relies on the fallback must use the getter.
     */
    public String id; // id
    public String oid; //订单号
    public String orderId = ""; //订单id
    /**
     * Starts as "0", and getAmountPayable also yields "0" if the field is later nulled. For
     * example, after setAmountPayable(null), getAmountPayable() returns "0" while the field itself
     * holds null.
     */
    public String amountPayable = "0"; //订单总金额
    /**
     * Amounts are kept as strings. Nothing in this class parses them or checks that they are
     * numeric.
     */
    public String amountPaid; //应收金额
    public String saleTotalPrice; //折前总金额
    public String supplierUserLongName; //供应商名称
    public String accountId; //用户id
    /**
     * The accessors for this field are spelled getReceivePersion and setReceivePersion, and they
     * read and write receivePerson. Callers must use that accessor spelling.
     */
    public String receivePerson; //收货人
    public String mobile; //手机号
    public String detailAddress; //详细地址
    public String payId; //支付id
    public String alipayTradeNo; //支付订单号
    public String deliveryTypeId; //配送方式id
    public String province; // 省份
    public String city; // 城市
    public String country; // 地区
    public String freightReduce; // 运费减免
    public String freightPayable; // 运费总额
    public String goodsTotalPrice; // 商品总额
    public String discount; // 折扣
    public String remarkCustomer; // 用户备注
    public String remarkSystem; // 系统备注
    public String addTime; // 添加时间
    public String returnOid; // 返回的订单id
    public String sourceOrderNumber; //关联单号
    public String couponCode; //优惠卷code
    public String reason; // 订单取消原因
    public String couponReducePrice; // 优惠券金额
    public String telphone; // 配送电话
    public String isSourceOrder; // 是否是主从单
    /**
     * Starts as an empty string and its getter has no null fallback, so after
     * setOrderStatus(null), getOrderStatus returns null.
     */
    public String orderStatus = ""; // 主单状态 1 已下单，2 发货完毕， 3 送货完毕， 0 自动完结
    public String outOrderId; //外部订单号
    public String isReturn = "0"; //是否申请售后 0 是没有 1 是有
    public String totalGlobalDiscount = "0"; // 整单折扣
    public String goldReduce; // 金币抵现金额
    public String redReduceAmount; // 现金红包抵现金额
    public String scoreReduce; // 积分抵现
    public String scoreDiscountAmount; // 积分折扣金额
    public String globalDiscountAmount; // 整单折扣金额
    /**
     * goodsTotalAmount and goodsTotalPrice are independent fields. Only getGoodsTotalAmount falls
     * back to "0"; getGoodsTotalPrice can return null.
     */
    public String goodsTotalAmount = "0"; //商品总金额
    public String cutReduce; // 特价金额
    public String couponDiscountAmount; // 优惠券抵用
    public String orderStatusStr = ""; //订单状态显示
    public String firstOrderReduceAmount; //新用户首次下单折扣
    public String orderPayType = ""; //订单支付方式
    /**
     * Has no initializer, so getYhList returns null until a list is set.
     */
    public ArrayList<OfferBean> yhList; // 优惠列表
    public String orderPayTypeStr; //支付方式

    public String getOrderPayTypeStr() {
        return orderPayTypeStr;
    }

    public void setOrderPayTypeStr(String orderPayTypeStr) {
        this.orderPayTypeStr = orderPayTypeStr;
    }

    public ArrayList<OfferBean> getYhList() {
        return yhList;
    }

    public void setYhList(ArrayList<OfferBean> yhList) {
        this.yhList = yhList;
    }

    public String getSupplierUserLongName() {
        return supplierUserLongName;
    }

    public void setSupplierUserLongName(String supplierUserLongName) {
        this.supplierUserLongName = supplierUserLongName;
    }

    public String getOrderId() {
        // Starts as "" but has no null fallback, so a null passed to setOrderId comes back as
        // null.
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getFirstOrderReduceAmount() {
        return firstOrderReduceAmount;
    }

    public void setFirstOrderReduceAmount(String firstOrderReduceAmount) {
        this.firstOrderReduceAmount = firstOrderReduceAmount;
    }

    public String getIsReturn() {
        // Only null is mapped to "0". Any other value, including an empty string, is returned
        // unchanged.
        return isReturn  == null ? "0" :isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getGoldReduce() {
        // Applies the same null-to-"0" rule, so callers avoid a null check, though a non-numeric
        // string still passes through as is.
        return goldReduce  == null ? "0" :goldReduce;
    }

    public void setGoldReduce(String goldReduce) {
        this.goldReduce = goldReduce;
    }

    public String getRedReduceAmount() {
        // Returns "0" for a null field; the stored value is not changed.
        return redReduceAmount == null ? "0" :redReduceAmount;
    }

    public void setRedReduceAmount(String redReduceAmount) {
        this.redReduceAmount = redReduceAmount;
    }

    public String getGlobalDiscountAmount() {
        // Unlike getTotalGlobalDiscount, this getter returns null while the field is unset,
        // because the field has no initializer and no fallback.
        return globalDiscountAmount;
    }

    public void setGlobalDiscountAmount(String globalDiscountAmount) {
        this.globalDiscountAmount = globalDiscountAmount;
    }

    public String getTotalGlobalDiscount() {
        // Starts as "0", and this getter keeps returning "0" even after
        // setTotalGlobalDiscount(null).
        return totalGlobalDiscount == null ? "0" :totalGlobalDiscount;
    }

    public void setTotalGlobalDiscount(String totalGlobalDiscount) {
        this.totalGlobalDiscount = totalGlobalDiscount;
    }

    public String getScoreDiscountAmount() {
        // scoreDiscountAmount falls back to "0", while getScoreReduce does not; they are separate
        // fields.
        return scoreDiscountAmount == null ? "0" : scoreDiscountAmount;
    }

    public void setScoreDiscountAmount(String scoreDiscountAmount) {
        this.scoreDiscountAmount = scoreDiscountAmount;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getGoodsTotalAmount() {
        // Both the initializer and this getter supply "0", so only a direct field read can see
        // null.
        return goodsTotalAmount == null ? "0" : goodsTotalAmount;
    }

    public void setGoodsTotalAmount(String goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getAmountPayable() {
        return amountPayable == null ? "0" : amountPayable;
    }

    public void setAmountPayable(String amountPayable) {
        this.amountPayable = amountPayable;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getSaleTotalPrice() {
        return saleTotalPrice;
    }

    public void setSaleTotalPrice(String saleTotalPrice) {
        this.saleTotalPrice = saleTotalPrice;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getReceivePersion() {
        return receivePerson;
    }

    public void setReceivePersion(String receivePerson) {
        this.receivePerson = receivePerson;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getAlipayTradeNo() {
        return alipayTradeNo;
    }

    public void setAlipayTradeNo(String alipayTradeNo) {
        this.alipayTradeNo = alipayTradeNo;
    }

    public String getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public void setDeliveryTypeId(String deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFreightReduce() {
        return freightReduce;
    }

    public void setFreightReduce(String freightReduce) {
        this.freightReduce = freightReduce;
    }

    public String getFreightPayable() {
        return freightPayable;
    }

    public void setFreightPayable(String freightPayable) {
        this.freightPayable = freightPayable;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getRemarkCustomer() {
        return remarkCustomer;
    }

    public void setRemarkCustomer(String remarkCustomer) {
        this.remarkCustomer = remarkCustomer;
    }

    public String getRemarkSystem() {
        return remarkSystem;
    }

    public void setRemarkSystem(String remarkSystem) {
        this.remarkSystem = remarkSystem;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getReturnOid() {
        return returnOid;
    }

    public void setReturnOid(String returnOid) {
        this.returnOid = returnOid;
    }

    public String getSourceOrderNumber() {
        return sourceOrderNumber;
    }

    public void setSourceOrderNumber(String sourceOrderNumber) {
        this.sourceOrderNumber = sourceOrderNumber;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponReducePrice() {
        // couponReducePrice and couponDiscountAmount are distinct fields. Only
        // getCouponDiscountAmount falls back to "0".
        return couponReducePrice;
    }

    public void setCouponReducePrice(String couponReducePrice) {
        this.couponReducePrice = couponReducePrice;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getIsSourceOrder() {
        return isSourceOrder;
    }

    public void setIsSourceOrder(String isSourceOrder) {
        this.isSourceOrder = isSourceOrder;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getScoreReduce() {
        return scoreReduce;
    }

    public void setScoreReduce(String scoreReduce) {
        this.scoreReduce = scoreReduce;
    }

    public String getCutReduce() {
        return cutReduce;
    }

    public void setCutReduce(String cutReduce) {
        this.cutReduce = cutReduce;
    }

    public String getCouponDiscountAmount() {
        // Returns "0" when the field is null, matching the other fallback getters.
        return couponDiscountAmount == null ? "0" : couponDiscountAmount;
    }

    public void setCouponDiscountAmount(String couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }
}
