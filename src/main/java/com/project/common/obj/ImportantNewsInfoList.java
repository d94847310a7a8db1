/*
 * Pairs a background image string with a list of News; the getter returns the stored list itself,
 * which is null until set.
 */
package com.project.common.obj;

import java.util.List;

/**
 * 重磅新闻
 */

public class ImportantNewsInfoList {

    private String bgImg;
    private List<News> relativeNews;

    public List<News> getRelativeNews() {
        return relativeNews;
    }

    public void setRelativeNews(List<News> relativeNews) {
        this.relativeNews = relativeNews;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }
}
