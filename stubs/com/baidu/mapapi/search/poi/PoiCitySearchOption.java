// Stand-in for the library com.baidu.lbsyun:BaiduMapSDK_Search (geocoding and place search), which no registry serves.
package com.baidu.mapapi.search.poi;

/** A keyword search within one city, one page at a time. */
public class PoiCitySearchOption {
    private String city;
    private String keyword;
    private int pageCapacity;
    private int pageNum;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
