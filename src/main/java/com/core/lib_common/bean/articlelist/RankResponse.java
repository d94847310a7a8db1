/*
 * Holds a ranking's title, its ordered articles and columns, and a long update_time, with no logic
 * of its own. column_list uses bizcore.ColumnBean through the import, which shadows this package's
 * own ColumnBean, so the ColumnBean in this package, the one with the subscribed flag, is not the
 * one used here.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.ColumnBean;
import java.io.Serializable;
import java.util.List;

/**
 * A ranking: its articles and columns in order.
 */
public class RankResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public String title;
    public List<ArticleBean> article_list;
    public List<ColumnBean> column_list;
    /**
     * A primitive long; it is 0 when the source leaves it out.
     */
    public long update_time;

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

    public List<ColumnBean> getColumn_list() {
        return column_list;
    }

    public void setColumn_list(List<ColumnBean> column_list) {
        this.column_list = column_list;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
