/*
 * Row of the offline news cache, one cached answer body per key in column id.
 */
package com.project.common.entities;

import com.project.common.sqlUtil.xutildata.db.annotation.Id;

/**
 * A news detail answer cached for offline reading; the key is "newsId_newsType".
 */
public class NewsDetailEntity {

    /**
     * Per the class comment the key is "newsId_newsType", e.g. "123_2", so one news id can hold a
     * separate cached answer for each type.
     */
    @Id(column = "id")
    private String newsId;
    /**
     * The type is also kept as an int of its own, beside the one inside the key.
     */
    private int newsType;
    private int newsTime;
    private String newsContent;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public int getNewsTime() {
        return newsTime;
    }

    public void setNewsTime(int newsTime) {
        this.newsTime = newsTime;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }
}
