/*
 * Serializable holder for a single price image path string, which is null until set.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;

public class DtoActivityObj implements Serializable {
    private String priceImgPath;

    public String getPriceImgPath() {
        return priceImgPath;
    }

    public void setPriceImgPath(String priceImgPath) {
        this.priceImgPath = priceImgPath;
    }
}
