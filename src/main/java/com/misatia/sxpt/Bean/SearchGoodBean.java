package com.misatia.sxpt.Bean;

public class SearchGoodBean {
    private String goodsName;

    public String getGoodsName() {
        return goodsName;
    }
}
