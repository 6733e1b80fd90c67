/*
 * Collects a search key and a noMedicineType through setters only; nothing in the class reads them
 * back.
 */
package com.misatia.sxpt.Bean;

public class OtherSearch {
    private String key;
    private String noMedicineType;

    public void setKey(String key) {
        this.key = key;
    }

    public void setNoMedicineType(String noMedicineType) {
        this.noMedicineType = noMedicineType;
    }
}
