/*
 * Holds a header's TopNews list, fixed at construction with no setter, and a separate News list
 * that stays null until setTopDataList is called.
 */
package com.project.module_home.newsview.bean;

import com.project.common.obj.News;
import com.project.module_home.bean.TopNews;

import java.util.List;

public class NewsHeaderData {
    private List<News> topDataList;
    private List<TopNews> dataList;
    public NewsHeaderData(List<TopNews> dataList){
        this.dataList=dataList;
    }
    public List<TopNews> getDataList() {
        return dataList;
    }

    public List<News> getTopDataList() {
        return topDataList;
    }

    public void setTopDataList(List<News> topDataList) {
        this.topDataList = topDataList;
    }
}
