/*
 * Wraps one ArticleBean for handing to a player page. Serializing the wrapper also serializes the
 * article it holds.
 */
package com.core.lib_common.bean.player;

import com.core.lib_common.bean.bizcore.ArticleBean;
import java.io.Serializable;

/**
 * An article handed to a player page.
 */
public class ArticleWrapperBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public ArticleBean article;

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }
}
