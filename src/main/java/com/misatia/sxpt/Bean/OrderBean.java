/*
 * Describes one ordered product with name, specification, manufacturer, sellPrice, quantity and
 * picture URL, all as read-only strings, so price times quantity needs both values parsed first.
 */
package com.misatia.sxpt.Bean;

public class OrderBean {
    private String goodName;
    private String specification;
    private String manufacturer;
    private String sellPrice;
    private String quantity;
    private String pictureUrl;

    public String getGoodName() {
        return goodName;
    }

    public String getSpecification() {
        return specification;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
