/*
 * Pairs an id with a company name and a selection flag. The constructor sets all three, and the
 * class has no no-argument constructor.
 */
package com.misatia.sxpt.Bean;

public class CopyOrderBean {

    public String id = "", companyName = "";

    /**
     * Starts false, but the constructor always overwrites it with its argument.
     */
    public boolean isSelect = false;

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public CopyOrderBean(String id, boolean isSelect, String companyName) {
        this.id = id;
        this.isSelect = isSelect;
        this.companyName = companyName;
    }
}
