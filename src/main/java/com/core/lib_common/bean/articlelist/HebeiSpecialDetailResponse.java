/*
 * Nests the topic inside a DataBean under data, so callers read getData() first and must handle a
 * null result before they reach the title, share_url or articles. DataBean keeps the topic's
 * string id, title, picture and share link together with its article list.
 */
package com.core.lib_common.bean.articlelist;

import java.io.Serializable;
import java.util.List;

/**
 * A special topic with its articles.
 */
public class HebeiSpecialDetailResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A String here, while the matrix items use a long id.
         */
        public String id;
        public String title;
        public String pic_url;
        public String share_url;
        /**
         * Uses the fully qualified bizcore ArticleBean because this file does not import it; may
         * be null when the topic has no articles.
         */
        public List<com.core.lib_common.bean.bizcore.ArticleBean> articles;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public List<com.core.lib_common.bean.bizcore.ArticleBean> getArticles() {
            return articles;
        }

        public void setArticles(List<com.core.lib_common.bean.bizcore.ArticleBean> articles) {
            this.articles = articles;
        }
    }
}
