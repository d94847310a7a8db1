/*
 * Holds a channel listing: a tree of NeiCanChildren nodes in channel_list, a top-level
 * article_list and a has_more flag, all read and written through plain accessors with no logic of
 * their own.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.List;

public class NeiCanArticleList {
    /**
     * Each node may carry its own children list, so this is the root of a tree of any depth;
     * nothing here fills it, so it stays null until setChannel_list is called.
     */
    private List<NeiCanChildren> channel_list;
    List<ArticleBean> article_list;
    boolean has_more;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }



    public List<NeiCanChildren> getChannel_list() {
        return channel_list;
    }

    public void setChannel_list(List<NeiCanChildren> channel_list) {
        this.channel_list = channel_list;
    }



    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public static class NeiCanChildren {
        /**
         * Boxed Integer, like sort_number, so an absent value stays null, and unboxing it into an
         * int would throw NullPointerException.
         */
        Integer  category_id;
        List<NeiCanChildren> children;
        String  code;
        String  id;
        String  logo_url;
        String  name;
        Integer  sort_number;
        /**
         * Articles attached to this node alone, separate from the outer article_list.
         */
        List<ArticleBean> article_list;

        public List<ArticleBean> getArticle_list() {
            return article_list;
        }

        public void setArticle_list(List<ArticleBean> article_list) {
            this.article_list = article_list;
        }

        public Integer getCategory_id() {
            return category_id;
        }

        public void setCategory_id(Integer category_id) {
            this.category_id = category_id;
        }

        public List<NeiCanChildren> getChildren() {
            return children;
        }

        public void setChildren(List<NeiCanChildren> children) {
            this.children = children;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getSort_number() {
            return sort_number;
        }

        public void setSort_number(Integer sort_number) {
            this.sort_number = sort_number;
        }

    }
}
