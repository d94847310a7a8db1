/*
 * Collects one sunny home page as separate lists: focus articles, the four recommendations, the
 * main articles, the column articles and the nav tabs, plus a has_more flag.
 */
package com.core.lib_common.bean.sunny;

import com.core.lib_common.bean.bizcore.ArticleBean;
import java.io.Serializable;
import java.util.List;

/**
 * A page of the "sunny" home: focus pictures, four recommendations, the articles.
 */
public class SunnyNewsData implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<ArticleBean> focus_list;
    /**
     * Nothing here limits this list to four items.
     */
    public List<ArticleBean> recommend_four_list;
    public List<ArticleBean> article_list;
    /** The columns' articles of the page (paged by their sort_number). */
    public List<ArticleBean> channel_list;
    /** The tabs of the page. */
    public List<com.core.lib_common.db.bean.NavData> nav_list;
    /**
     * channel_list and nav_list have no accessors, unlike the other lists, so code reaches them
     * only through the public fields.
     */
    public boolean has_more;

    public List<ArticleBean> getFocus_list() {
        return focus_list;
    }

    public void setFocus_list(List<ArticleBean> focus_list) {
        this.focus_list = focus_list;
    }

    public List<ArticleBean> getRecommend_four_list() {
        return recommend_four_list;
    }

    public void setRecommend_four_list(List<ArticleBean> recommend_four_list) {
        this.recommend_four_list = recommend_four_list;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
