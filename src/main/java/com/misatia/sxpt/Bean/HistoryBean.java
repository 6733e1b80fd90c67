/*
 * Describes one goods entry with id, name, specification, factory, count, subtotal and picture,
 * all as read-only strings. Because count and subTotal are text, any sum over entries has to parse
 * them first.
 */
package com.misatia.sxpt.Bean;

public class HistoryBean {
    private String goodsId;
    private String goodsName;
    private String specification;
    private String factory;
    private String count;
    private String subTotal;
    private String picture;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpecification() {
        return specification;
    }

    public String getFactory() {
        return factory;
    }

    public String getCount() {
        return count;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getPicture() {
        return picture;
    }
}
