package com.project.module_home.headlineview.bean;

import com.project.common.obj.News;

import java.util.ArrayList;

/**
 * One day of the key-news ranking: the publish time and the news of that day.
 */
public class ImportNewsBean {
    private String publishTime;
    private ArrayList<News> relativeNews;

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public ArrayList<News> getRelativeNews() {
        return relativeNews;
    }

    public void setRelativeNews(ArrayList<News> relativeNews) {
        this.relativeNews = relativeNews;
    }
}
