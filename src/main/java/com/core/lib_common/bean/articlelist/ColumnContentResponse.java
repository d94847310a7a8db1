/*
 * Holds one column-list page as a plain serializable record with no logic of its own; every field
 * is public and has a matching getter and setter. The single-type import of bizcore.ColumnBean
 * shadows this package's own ColumnBean, so column_choice_list holds bizcore columns, and changing
 * that import changes the list's element type.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.ColumnBean;
import java.io.Serializable;
import java.util.List;

/**
 * A column list page: the columns (each with its articles), the banner and the share link.
 */
public class ColumnContentResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The element type is bizcore.ColumnBean, through the import above; the list may be null when
     * the source leaves it out.
     */
    public List<ColumnBean> column_choice_list;
    public ArticleBean article;
    public String url;
    public String share_image_url;
    public String banner_image_url;
    public long sort_number;
    /**
     * A primitive, so it is false whenever the source leaves it out.
     */
    public boolean has_more;

    public List<ColumnBean> getColumn_choice_list() {
        return column_choice_list;
    }

    public void setColumn_choice_list(List<ColumnBean> column_choice_list) {
        this.column_choice_list = column_choice_list;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShare_image_url() {
        return share_image_url;
    }

    public void setShare_image_url(String share_image_url) {
        this.share_image_url = share_image_url;
    }

    public String getBanner_image_url() {
        return banner_image_url;
    }

    public void setBanner_image_url(String banner_image_url) {
        this.banner_image_url = banner_image_url;
    }

    public long getSort_number() {
        return sort_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
