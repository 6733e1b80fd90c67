/*
 * Describes one gift entry in a cart, with ids, names, manufacturer, price, subtotal and image URL
 * as strings, and is Serializable so it can go through Java serialization. Only count and select
 * can be changed through its methods.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;

public class CartGiftBean implements Serializable {
    private String id;
    private String giftId;
    private String name;
    private String goodsName;
    private String specification;
    private String manufacturer;
    private String manufacturerName;
    private String price;
    private String subTotal;
    private String imgUrl;
    /**
     * count is a string, so any increment means parsing it and storing the new text through
     * setCount; a non-numeric value fails at that parse.
     */
    private String count;
    /**
     * select is not transient, so its state is kept when the object is serialized.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpecification() {
        return specification;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getPrice() {
        return price;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
