/*
 * Wraps one BrandBean list in a mutable holder; the list starts null until set.
 */
package com.misatia.sxpt.Bean;

import java.util.List;

public class BrandGridBean {

    public List<BrandBean> brandlist;

    public List<BrandBean> getBrandlist() {
        return brandlist;
    }

    public void setBrandlist(List<BrandBean> brandlist) {
        this.brandlist = brandlist;
    }
    
}
