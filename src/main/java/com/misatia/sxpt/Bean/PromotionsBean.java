package com.misatia.sxpt.Bean;

public class PromotionsBean {
    private String goodsId;
    private String goodsName;
    private String specification;
    private String memberPrice;
    private String imgUrl;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpecification() {
        return specification;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
