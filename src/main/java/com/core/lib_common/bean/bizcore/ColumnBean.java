/*
 * Describes one column with its own fields, its latest articles and an optional recommendation
 * block. Every value is a public field with a plain getter and setter, and nothing validates it.
 * RecommendWidgetBean in turn holds a list of ColumnBean, so a column and a widget can contain
 * each other to whatever depth the data gives.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;
import java.util.List;

/**
 * A column (a subscribable news source) with its latest articles.
 */
public class ColumnBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public long id;
    public String name;
    public String pic_url;
    public String description;
    public String url;
    public boolean subscribed;
    /**
     * A long with no range check; it is 0 when the data leaves it out.
     */
    public long sort_number;
    public String banner_image_url;
    /**
     * Null unless filled. The getter returns this same list and does not copy it, so a caller who
     * changes it also changes the bean.
     */
    public List<ArticleBean> articles;
    /**
     * Null when the column has no recommendation block. Readers must check for null before
     * reaching into it.
     */
    public RecommendWidgetBean recommend_widget;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public long getSort_number() {
        return sort_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public String getBanner_image_url() {
        return banner_image_url;
    }

    public void setBanner_image_url(String banner_image_url) {
        this.banner_image_url = banner_image_url;
    }

    public List<ArticleBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }

    public RecommendWidgetBean getRecommend_widget() {
        return recommend_widget;
    }

    public void setRecommend_widget(RecommendWidgetBean recommend_widget) {
        this.recommend_widget = recommend_widget;
    }
}
