// Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served): checks a search's options as the SDK
// does; without the search service it answers (on the main thread) with a network error and no places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.ServiceSearch;

public class PoiSearch extends ServiceSearch<OnGetPoiSearchResultListener> {
    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.city == null || option.keyword == null) {
            throw new IllegalArgumentException("option, city or keyword can not be null");
        }
        return answer();
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null || option.keyword == null) {
            throw new IllegalArgumentException("option, location or keyword can not be null");
        }
        return answer();
    }

    private boolean answer() {
        return answer(l -> l.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.NETWORK_ERROR, null, 0)));
    }
}
