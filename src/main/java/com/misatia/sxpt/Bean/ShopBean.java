package com.misatia.sxpt.Bean;

import java.io.Serializable;

public class ShopBean implements Serializable {
    private String supplierId;
    private String shopName;
    private String logo;
    private boolean kaiHu;
    private int followStatus;

    public String getSupplierId() {
        return supplierId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isKaiHu() {
        return kaiHu;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isFollowStatus() {
        return followStatus == 1;
    }
}
