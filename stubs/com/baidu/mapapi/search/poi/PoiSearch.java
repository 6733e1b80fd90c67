// Stand-in for the library com.baidu.lbsyun:BaiduMapSDK_Search (geocoding and place search), which no registry serves.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * There is no place search service here: each search answers, on the main thread, with a
 * RESULT_NOT_FOUND result, unless the search is destroyed first.
 */
public class PoiSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
