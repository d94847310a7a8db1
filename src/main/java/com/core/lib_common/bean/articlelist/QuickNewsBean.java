/*
 * One quick-news block holding a list of bizcore ArticleBean; as an InsertData it also carries the
 * insertPosition that places it in the list.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;
import java.util.List;

/**
 * The quick-news (flash) row of a list.
 */
public class QuickNewsBean extends InsertData {

    private static final long serialVersionUID = 1L;

    public List<ArticleBean> articles;

    public List<ArticleBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }
}
