/*
 * Extends SearchResponse, so one object carries columns and has_more from the parent plus its own
 * article list, time_stamp and error flag.
 */
package com.core.lib_common.bean.search;

import com.core.lib_common.bean.bizcore.ArticleBean;
import java.util.List;

/**
 * The articles (and columns: {@link SearchResponse}) a search found.
 */
public class SearchSailResponse extends SearchResponse {

    /**
     * Each class in the hierarchy keeps its own serialVersionUID; this one covers only the fields
     * declared here.
     */
    private static final long serialVersionUID = 1L;

    public List<ArticleBean> article_list;
    public long time_stamp;
    public boolean error;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
