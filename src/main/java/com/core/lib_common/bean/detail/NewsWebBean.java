/*
 * Carries the article shown in an article page's web content row, built the same ways as
 * NewsTitleBean.
 */
package com.core.lib_common.bean.detail;

import com.core.lib_common.bean.bizcore.ArticleBean;
import java.io.Serializable;

/**
 * The web content row of an article page.
 */
public class NewsWebBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public ArticleBean article;

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public NewsWebBean() {
    }

    public NewsWebBean(ArticleBean article) {
        this.article = article;
    }

    /**
     * Passes on the detail's article reference unchanged, or null when detailBean is null, so
     * callers must still check getArticle() for null.
     */
    public NewsWebBean(DraftDetailBean detailBean) {
        this(detailBean == null ? null : detailBean.getArticle());
    }
}
