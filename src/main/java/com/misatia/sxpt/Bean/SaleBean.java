/*
 * Holds three string values for a sale (an activity id, a type name and a type id), each public,
 * starting null, with a plain getter and setter.
 */
package com.misatia.sxpt.Bean;

public class SaleBean {

    public String saleActivityId;
    public String saleTypeName;
    public String saleTypeId;

    public String getSaleActivityId() {
        return saleActivityId;
    }

    public void setSaleActivityId(String saleActivityId) {
        this.saleActivityId = saleActivityId;
    }

    public String getSaleTypeName() {
        return saleTypeName;
    }

    public void setSaleTypeName(String saleTypeName) {
        this.saleTypeName = saleTypeName;
    }

    public String getSaleTypeId() {
        return saleTypeId;
    }

    public void setSaleTypeId(String saleTypeId) {
        this.saleTypeId = saleTypeId;
    }



}
