/*
 * Models a titled recommendation block. It holds display switches and style numbers, lists of
 * articles, columns and a recommended list, and an optional nested widget of the same type. Every
 * value is a public field, and nothing validates or derives anything. Some fields, such as
 * title_show, jump_model_url and share_url, have only a getter, so they are filled by the parser
 * or by direct field access.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;
import java.util.List;

/**
 * A recommendation block of a list: a titled group of articles or columns.
 */
public class RecommendWidgetBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A long that is 0 when the data leaves it out.
     */
    public long id;
    public String title;
    public String tag;
    /**
     * ref_type, style and style_column are plain ints. Nothing in this class gives them a meaning
     * or checks their range.
     */
    public int ref_type;
    public int style;
    public int style_column;
    /** The page colour of the recommend-news page: 1 white, 2 grey, 3 blue, 4 green, else red. */
    public int bg_color;
    /**
     * These three flags start false when the data leaves them out, so a widget is hidden and
     * untitled until the data switches it on.
     */
    public boolean list_pic_show;
    public boolean visible;
    public boolean title_show;
    public String jump_model_url;
    /**
     * Each of the three lists may be null independently; the getters return them without copying.
     */
    public List<ArticleBean> articles;
    public List<ColumnBean> columns;
    public List<ArticleBean> recommend_list;
    /**
     * A widget of the same type nested inside this one. Its depth is bounded only by the data, so
     * code that walks it recursively should stop when it reaches null.
     */
    public RecommendWidgetBean recommend_widget;
    public String share_url;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getRef_type() {
        return ref_type;
    }

    public void setRef_type(int ref_type) {
        this.ref_type = ref_type;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getStyle_column() {
        return style_column;
    }

    public void setStyle_column(int style_column) {
        this.style_column = style_column;
    }

    public boolean isList_pic_show() {
        return list_pic_show;
    }

    public void setList_pic_show(boolean list_pic_show) {
        this.list_pic_show = list_pic_show;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    public String getJump_model_url() {
        return jump_model_url;
    }

    /**
     * The only setter among the three display flags; title_show and list_pic_show are not changed
     * by it.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public List<ArticleBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }

    public List<ColumnBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnBean> columns) {
        this.columns = columns;
    }

    public List<ArticleBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<ArticleBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public RecommendWidgetBean getRecommend_widget() {
        return recommend_widget;
    }

    public void setRecommend_widget(RecommendWidgetBean recommend_widget) {
        this.recommend_widget = recommend_widget;
    }

    public String getShare_url() {
        return share_url;
    }
}
