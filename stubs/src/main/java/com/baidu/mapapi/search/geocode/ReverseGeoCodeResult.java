// Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served): the places at a coordinate.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(ERRORNO error, List<PoiInfo> poiList) {
        super(error);
        this.poiList = poiList;
    }

    public List<PoiInfo> getPoiList() { return poiList; }
}
