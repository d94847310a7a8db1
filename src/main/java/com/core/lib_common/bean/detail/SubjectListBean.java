/*
 * Holds one page of a special topic: a title, the topic's articles and a has_more flag, each kept
 * in a public field and mirrored by an accessor pair.
 */
package com.core.lib_common.bean.detail;

import com.core.lib_common.bean.bizcore.ArticleBean;
import java.io.Serializable;
import java.util.List;

/**
 * A special topic's article list.
 */
public class SubjectListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String title;
    /**
     * Null until set; nothing here puts an empty list in its place. getArticle_list() returns the
     * stored list itself, so edits to it change this object.
     */
    public List<ArticleBean> article_list;
    public boolean has_more;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
