// Stand-in for the library com.baidu.lbsyun:BaiduMapSDK_Search (geocoding and place search), which no registry serves.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** The address of a point; {@link #getAddressDetail()} is null unless error is NO_ERROR. */
public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }

    private final AddressComponent addressDetail;

    public ReverseGeoCodeResult(ERRORNO error, AddressComponent addressDetail) {
        super(error);
        this.addressDetail = addressDetail;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
