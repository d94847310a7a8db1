/*
 * Wraps a list of SearchSubscribeObj. The constructor replaces the default empty list, so passing
 * null makes getSearchSubscribeObjs return null.
 */
package com.project.module_home.homesearch.bean;

import com.project.module_home.bean.SearchSubscribeObj;

import java.util.ArrayList;
import java.util.List;

public class SearchSubscribeListObj   {

    List<SearchSubscribeObj> searchSubscribeObjs = new ArrayList<>();

    public SearchSubscribeListObj(List<SearchSubscribeObj> searchSubscribeObjs) {
        this.searchSubscribeObjs = searchSubscribeObjs;
    }

    public List<SearchSubscribeObj> getSearchSubscribeObjs() {
        return searchSubscribeObjs;
    }
}
