package com.misatia.sxpt.Bean;

public class BrandBean {
    private String name;
    private String picturePath;
    private String appBannerPath;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getAppBannerPath() {
        return appBannerPath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
