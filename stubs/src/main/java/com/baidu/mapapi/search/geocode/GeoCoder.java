// Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served): without the search service a lookup
// answers (on the main thread) with a network error and no places.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.ServiceSearch;

public class GeoCoder extends ServiceSearch<OnGetGeoCoderResultListener> {
    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            throw new IllegalArgumentException("option or location can not be null");
        }
        return answer(l -> l.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, null)));
    }
}
