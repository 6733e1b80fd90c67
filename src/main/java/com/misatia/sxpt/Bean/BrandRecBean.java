/*
 * Describes a brand together with its products: data holds BrandGoodsBean entries, and count is a
 * separate int that the class does not tie to the size of data.
 */
package com.misatia.sxpt.Bean;

import java.util.ArrayList;

public class BrandRecBean {
    private String brandId;
    private String name;
    private String ppDescription;
    private String picturePath;
    private String appBannerPath;
    private int count;
    private ArrayList<BrandGoodsBean> data;

    public String getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }

    public String getPpDescription() {
        return ppDescription;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getAppBannerPath() {
        return appBannerPath;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it show up in this bean; it is
     * null if never filled.
     */
    public ArrayList<BrandGoodsBean> getData() {
        return data;
    }
}
