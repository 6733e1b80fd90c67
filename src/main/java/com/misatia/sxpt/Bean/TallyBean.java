/*
 * Carries three image path strings and an image size string, each with a getter and setter.
 */
package com.misatia.sxpt.Bean;

public class TallyBean {
    /**
     * All four fields start empty rather than null, so the getters return non-null text until a
     * caller sets null. The last three fields are declared after the accessors.
     */
    public String cornerImgPath="";

    public String getCornerImgSize() {
        return cornerImgSize;
    }

    public void setCornerImgSize(String cornerImgSize) {
        this.cornerImgSize = cornerImgSize;
    }

    public String getCornerImgPath() {
        return cornerImgPath;
    }

    public void setCornerImgPath(String cornerImgPath) {
        this.cornerImgPath = cornerImgPath;
    }

    public String getLabelImgPath() {
        return labelImgPath;
    }

    public void setLabelImgPath(String labelImgPath) {
        this.labelImgPath = labelImgPath;
    }

    public String getActivityImgPath() {
        return activityImgPath;
    }

    public void setActivityImgPath(String activityImgPath) {
        this.activityImgPath = activityImgPath;
    }

    public String labelImgPath="";
    public String activityImgPath="";
    public String cornerImgSize="";

}
