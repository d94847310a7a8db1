/*
 * Holds one page of a sunny tab: the tab's articles and a has_more flag, laid out like
 * SubjectListBean but without a title.
 */
package com.core.lib_common.bean.sunny;

import com.core.lib_common.bean.bizcore.ArticleBean;
import java.io.Serializable;
import java.util.List;

/**
 * A page of a "sunny" tab's articles.
 */
public class SunnyDetailTabData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * getArticle_list() returns this list by reference, so edits to the returned list change this
     * object.
     */
    public List<ArticleBean> article_list;
    public boolean has_more;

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
