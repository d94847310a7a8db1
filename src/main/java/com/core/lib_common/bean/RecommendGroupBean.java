/*
 * Groups articles under one date string. date_str is kept as the given text and article_list as
 * the ArticleBean list; both are public.
 */
package com.core.lib_common.bean;

import com.core.lib_common.bean.bizcore.ArticleBean;
import java.io.Serializable;
import java.util.List;

/**
 * Recommended articles of one day.
 */
public class RecommendGroupBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String date_str;
    /**
     * article_list is null until set, so code that walks it must check it first.
     */
    public List<ArticleBean> article_list;

    public String getDate_str() {
        return date_str;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }
}
