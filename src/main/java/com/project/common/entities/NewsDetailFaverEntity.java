/*
 * Row of the favourite-news table, keyed by the news id in column id.
 */
package com.project.common.entities;

import com.project.common.sqlUtil.xutildata.db.annotation.Id;

/**
 * A news item the user has marked as favourite.
 */
public class NewsDetailFaverEntity {

    @Id(column = "id")
    private String newsId;
    /**
     * The type is a String here, while NewsDetailEntity keeps it as an int, so callers convert
     * between the two.
     */
    private String newstype;
    private int newsTime;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewstype() {
        return newstype;
    }

    public void setNewstype(String newstype) {
        this.newstype = newstype;
    }

    public int getNewsTime() {
        return newsTime;
    }

    public void setNewsTime(int newsTime) {
        this.newsTime = newsTime;
    }
}
