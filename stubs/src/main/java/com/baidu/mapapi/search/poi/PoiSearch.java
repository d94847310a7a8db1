// Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served): checks a search's options as the SDK
// does and answers on the main thread. A search in a city finds the places of the stand-in's list (Places) whose
// names hold the keyword, ten a page; a nearby search, which needs the search service, answers a network error.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.ServiceSearch;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch extends ServiceSearch<OnGetPoiSearchResultListener> {
    private static final int PAGE = 10;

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
        List<PoiInfo> found = Places.find(option.city, option.keyword);
        int pages = (found.size() + PAGE - 1) / PAGE;
        if (option.pageNum >= pages) {
            return answer(l -> l.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, pages)));
        }
        List<PoiInfo> page = new ArrayList<>(found.subList(option.pageNum * PAGE, Math.min(found.size(), (option.pageNum + 1) * PAGE)));
        return answer(l -> l.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.NO_ERROR, page, pages)));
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
