package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;
import java.io.Serializable;
import java.util.List;

/**
 * A recommended article block of a list.
 */
public class RecommendBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String title;
    public List<ArticleBean> articles;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ArticleBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }
}
