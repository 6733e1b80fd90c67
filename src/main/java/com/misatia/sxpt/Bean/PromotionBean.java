package com.misatia.sxpt.Bean;

public class PromotionBean {
    private String searchId;
    private String name;
    private String specifications;
    private String memberPrice;
    private String promotionPrice;
    private String imgUrl;

    public String getSearchId() {
        return searchId;
    }

    public String getName() {
        return name;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
