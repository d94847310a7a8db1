// Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served): receives completions.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
