// Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served): without the search service a request
// answers (on the main thread) with a network error and no completions.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.ServiceSearch;

public class SuggestionSearch extends ServiceSearch<OnGetSuggestionResultListener> {
    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null || option.city == null) {
            throw new IllegalArgumentException("option, keyword or city can not be null");
        }
        return answer(l -> l.onGetSuggestionResult(new SuggestionResult(SearchResult.ERRORNO.NETWORK_ERROR, null)));
    }
}
