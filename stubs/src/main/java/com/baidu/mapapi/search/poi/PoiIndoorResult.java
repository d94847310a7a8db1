// Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served): a result type the listener is told of.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
    PoiIndoorResult(ERRORNO error) {
        super(error);
    }
}
