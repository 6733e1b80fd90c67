/*
 * Groups small holder classes with public mutable fields and no behaviour. Many of them are empty,
 * so only their type distinguishes one from another. Defaults come from field initializers:
 * Strings are "" or null, and flags are set one by one, so a fresh instance's state depends on the
 * class.
 */
package com.misatia.sxpt.Utils;

import com.misatia.sxpt.Bean.OrderInfoBean;

public class DataBeanHolder {

    public static class EmptyBeanZ {
    }

    public static class EmptyBeanAi {
    }

    public static class KeyBean {
        public String key;
    }

    public static class EmptyBeanI {

    }

    public static class EmptyBeanP {

    }

    public static class NameBean {
        public String name;
    }


    /**
     * The four shop fields start as "", but shopName starts as null.
     */
    public static class ShopInfoBean {
        public String shopAddress = "";
        public String shopPhone = "";
        public String shopLogo = "";
        public String shopNote = "";
        public String shopName;

    }

    public static class ToggleBean {
        public boolean toggled = false;
    }

    /**
     * orderInfo stays null until a caller assigns it.
     */
    public static class OrderInfoHolder {
        public OrderInfoBean orderInfo;
    }

    public static class AddressBean2 {
        public String url = "";
        public String title = "";
        public String imageUrl = "";
        public String description = "";
    }

    public static class SettingsBean {
        public boolean enabled = false;
        public String title = "";
        public String subtitle = "";
        public String note = "";
    }

    public static class EmptyBeanV {

    }

    public static class EmptyBeanAg {

    }

    public static class EmptyBeanS {

    }

    /**
     * A new FlagBean starts disabled but visible.
     */
    public static class FlagBean {
        public boolean enabledFlag = false;
        public boolean visibleFlag = true;
    }

    public static class UrlBean {
        public String url;
    }

    public static class PairBean {
        public String first;
        public String second;
    }

    public static class ValueBean {
        public String value;
    }


    public static class EmptyBeanAb {

    }

    public static class EmptyBeanT {

    }

    public static class EmptyBeanA {

    }

    public static class TextBean {
        public String text = "";
    }

    /**
     * Uses the boxed Boolean, so the flag starts true but can be set to null, and unboxing null
     * throws NullPointerException.
     */
    public static class BooleanBean {
        public Boolean flag = true;
    }

    public static class EmptyBeanN {

    }

    /**
     * Unlike ToggleBean, the flag has no initializer and therefore starts false.
     */
    public static class FlagHolder {
        public boolean checked;
    }

    public static class EmptyBeanC {

    }

    /**
     * minSellCount is a primitive int that defaults to 0, while stock, price and onceMaxCount are
     * Strings that default to null.
     */
    public static class OrderBean2 {
        public String stock;
        public String price;
        public int minSellCount;
        public String onceMaxCount;
    }

    public static class EmptyBeanB {

    }

    public static class EmptyBeanX {

    }

    public static class EmptyBeanH {

    }

    public static class EmptyBeanAc {

    }

    public static class EmptyBeanO {

    }

    public static class EmptyBeanU {

    }

    public static class ContactBean {
        public String contactName;
        public String contactPhone;
        public String contactEmail;
    }

    public static class IdBean {
        public String id;
    }

    public static class ContactInfoBean {
        public String phone;
        public String mail;
        public String fax;
    }

    public static class PayFinishEvent {

    }

    public static class RedPacketRainBean {

    }
}
