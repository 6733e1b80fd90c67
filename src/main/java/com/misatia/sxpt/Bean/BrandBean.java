/*
 * Describes one brand with its id, name, item count and two image paths. It also carries a select
 * flag, which is the only mutable field and starts false.
 */
package com.misatia.sxpt.Bean;

public class BrandBean {
    private String brandId;
    private String name;
    private int count;
    private String picturePath;
    private String appBannerPath;
    private boolean select;

    public String getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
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

    /**
     * Changing select affects only this object, so keeping a single selected brand across a list
     * is up to the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
