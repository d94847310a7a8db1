/*
 * Wraps the list of banner items that NewInfoHeaderHolder.fillData reads; the list is set by
 * constructor or setter and returned as stored.
 */
package com.project.module_intelligence.journalist.obj;

import java.util.List;

public class InfoPostHeaderData {
    private List<InfoPostTopNews> topNewsList;

    public InfoPostHeaderData() {
    }

    public InfoPostHeaderData(List<InfoPostTopNews> topNewsList) {
        this.topNewsList = topNewsList;
    }

    public List<InfoPostTopNews> getTopNewsList() {
        return topNewsList;
    }

    public void setTopNewsList(List<InfoPostTopNews> topNewsList) {
        this.topNewsList = topNewsList;
    }


}
