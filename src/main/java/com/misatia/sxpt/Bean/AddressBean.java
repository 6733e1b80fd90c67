/*
 * Holds an address split into province, city, country and detailAddress, plus receivePersion and
 * mobile, as six strings. With no setters they can only be filled by reflection, and any left
 * unset reads as null.
 */
package com.misatia.sxpt.Bean;

public class AddressBean {
    private String province;
    private String city;
    private String country;
    private String detailAddress;
    private String receivePersion;
    private String mobile;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getReceivePersion() {
        return receivePersion;
    }

    public String getMobile() {
        return mobile;
    }
}
