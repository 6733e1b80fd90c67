/*
 * Holds a manufacturer id and name and is Serializable. The id can be set but not read through
 * this class, while the name has both a getter and a setter.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;

public class ManufacturerBean implements Serializable {
    private String manufacturerId;
    private String manufacturerName;

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }
}
