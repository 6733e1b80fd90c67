/*
 * Holds one carousel picture's title, link target, id and file path as public strings with
 * matching accessors; nothing is validated, and each field starts null.
 */
package com.misatia.sxpt.Bean;

public class CarouselPicBean {
    public String bizPicTitle;
    public String linkTo;
    public String picId;
    /**
     * picFilePath is stored exactly as given; no base address is prepended here.
     */
    public String picFilePath;

    public String getBizPicTitle() {
        return bizPicTitle;
    }

    public void setBizPicTitle(String bizPicTitle) {
        this.bizPicTitle = bizPicTitle;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getPicFilePath() {
        return picFilePath;
    }

    public void setPicFilePath(String picFilePath) {
        this.picFilePath = picFilePath;
    }
}
