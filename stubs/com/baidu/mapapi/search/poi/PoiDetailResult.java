// Stand-in for the library com.baidu.lbsyun:BaiduMapSDK_Search (geocoding and place search), which no registry serves.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    public PoiDetailResult(ERRORNO error) {
        super(error);
    }
}
