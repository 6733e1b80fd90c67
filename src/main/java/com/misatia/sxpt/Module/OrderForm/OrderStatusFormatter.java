/*
 * Maps an order status code string to its display text through one switch. Codes 3, 7 and 14 share
 * the paid, awaiting-shipment text, and codes without a case return an empty string. Switching on
 * a null String throws NullPointerException, so callers must pass a non-null code.
 */
package com.misatia.sxpt.Module.OrderForm;

/**
 * @类名： OrderStatusFormatter
 * @包名： com.misatia.sxpt.Module.OrderForm
 * @功能： 状态格式化
 */
public class OrderStatusFormatter {

    /**
     * @功能 返回状态文字
     * @param status 状态码
     */
    public static String getOrderStatusText(String status) {
        // Empty text is what unmatched codes such as "1" or "10" get back.
        String orderStatus = "";
        switch (status) {
            case "2":
                orderStatus = "订单待付款";
                break;
            case "3":
                orderStatus = "订单已付款, 待发货";
                break;
            case "4":
                orderStatus = "发货中";
                break;
            case "5":
                orderStatus = "已收货";
                break;
            case "6":
                orderStatus = "订单已完成";
                break;
            case "7":
                orderStatus = "订单已付款, 待发货";
                break;
            case "8":
                orderStatus = "取消订单受理中";
                break;
            case "9":
                orderStatus = "已退货, 订单关闭";
                break;
            case "11":
                orderStatus = "已取消的订单";
                break;
            case "14":
                orderStatus = "订单已付款, 待发货";
                break;
            // Code 17 has text here but no case of its own in OrderAdapter.bindOperateButton,
            // which gives it the default blue background and hidden button.
            case "17":
                orderStatus = "无法配货";
                break;
        }
        return orderStatus;
    }
}
