/*
 * Pairs an article list with a list of recommended columns and a has_subscribe flag. No ColumnBean
 * is imported, so recommend_list holds this package's ColumnBean, which has its own subscribed
 * flag, unlike the bizcore ColumnBean used by RankResponse and ColumnContentResponse.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;
import java.io.Serializable;
import java.util.List;

/**
 * The user's subscriptions page: their columns' articles and the recommended columns.
 */
public class SubscriptionResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<ArticleBean> article_list;
    public List<ColumnBean> recommend_list;
    public boolean has_subscribe;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public List<ColumnBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<ColumnBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public boolean isHas_subscribe() {
        return has_subscribe;
    }

    public void setHas_subscribe(boolean has_subscribe) {
        this.has_subscribe = has_subscribe;
    }
}
