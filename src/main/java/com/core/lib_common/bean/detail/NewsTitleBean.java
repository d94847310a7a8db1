/*
 * Carries the article shown in an article page's title row, either set directly or taken from a
 * DraftDetailBean.
 */
package com.core.lib_common.bean.detail;

import com.core.lib_common.bean.bizcore.ArticleBean;
import java.io.Serializable;

/**
 * The title row of an article page.
 */
public class NewsTitleBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public ArticleBean article;

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public NewsTitleBean() {
    }

    public NewsTitleBean(ArticleBean article) {
        this.article = article;
    }

    /**
     * A null detailBean gives a null article rather than an exception. Otherwise the detail's
     * article reference is shared, not copied.
     */
    public NewsTitleBean(DraftDetailBean detailBean) {
        this(detailBean == null ? null : detailBean.getArticle());
    }
}
