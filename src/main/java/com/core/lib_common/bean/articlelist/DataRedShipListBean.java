/*
 * Wraps a single list of bizcore ArticleBean items with a getter and setter and no other logic;
 * article_list is null when absent.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;
import java.io.Serializable;
import java.util.List;

/**
 * The "red boat" video list.
 */
public class DataRedShipListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<ArticleBean> article_list;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    /**
     * This nested ColumnWidget has the same name as the articlelist ColumnWidget but is a separate
     * type: it does not extend InsertData, so it has no insert position, and code must name which
     * of the two it means.
     */
    public static class ColumnWidget implements Serializable {
        public String title;
        public List<com.core.lib_common.bean.bizcore.ColumnBean> columns;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<com.core.lib_common.bean.bizcore.ColumnBean> getColumns() {
            return columns;
        }

        public void setColumns(List<com.core.lib_common.bean.bizcore.ColumnBean> columns) {
            this.columns = columns;
        }
    }
}
