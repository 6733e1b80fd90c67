package com.misatia.sxpt.Bean;

public class DtoActivityObj {
    /**
     * Null until set.
     */
    private String priceImgPath;

    public String getPriceImgPath() {
        return priceImgPath;
    }

    public void setPriceImgPath(String priceImgPath) {
        this.priceImgPath = priceImgPath;
    }
}
