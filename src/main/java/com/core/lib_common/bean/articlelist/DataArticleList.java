package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.FocusBean;
import java.io.Serializable;
import java.util.List;

/**
 * A page of a channel's article list, with the blocks the channel shows above and between the
 * articles.
 */
public class DataArticleList implements Serializable {

    private static final long serialVersionUID = 1L;

    public String channel;
    public boolean has_more;
    public boolean ad;
    public int clientPosition;
    public List<ArticleBean> article_list;
    public List<FocusBean> focus_list;
    public List<ArticleBean> recommend_list;
    public List<ArticleBean> quick_news_recomend;
    public List<com.core.lib_common.bean.bizcore.ColumnBean> hot_columns;
    public ColumnWidget column_widget;
    public String thisYearProblem;
    public String thisYearFund;
    public String totalProblem;
    public String totalFund;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public int getClientPosition() {
        return clientPosition;
    }

    public void setClientPosition(int clientPosition) {
        this.clientPosition = clientPosition;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public List<FocusBean> getFocus_list() {
        return focus_list;
    }

    public void setFocus_list(List<FocusBean> focus_list) {
        this.focus_list = focus_list;
    }

    public List<ArticleBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<ArticleBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public List<ArticleBean> getQuick_news_recomend() {
        return quick_news_recomend;
    }

    public void setQuick_news_recomend(List<ArticleBean> quick_news_recomend) {
        this.quick_news_recomend = quick_news_recomend;
    }

    public List<com.core.lib_common.bean.bizcore.ColumnBean> getHot_columns() {
        return hot_columns;
    }

    public void setHot_columns(List<com.core.lib_common.bean.bizcore.ColumnBean> hot_columns) {
        this.hot_columns = hot_columns;
    }

    public ColumnWidget getColumn_widget() {
        return column_widget;
    }

    public void setColumn_widget(ColumnWidget column_widget) {
        this.column_widget = column_widget;
    }

    public String getThisYearProblem() {
        return thisYearProblem;
    }

    public void setThisYearProblem(String thisYearProblem) {
        this.thisYearProblem = thisYearProblem;
    }

    public String getThisYearFund() {
        return thisYearFund;
    }

    public void setThisYearFund(String thisYearFund) {
        this.thisYearFund = thisYearFund;
    }

    public String getTotalProblem() {
        return totalProblem;
    }

    public void setTotalProblem(String totalProblem) {
        this.totalProblem = totalProblem;
    }

    public String getTotalFund() {
        return totalFund;
    }

    public void setTotalFund(String totalFund) {
        this.totalFund = totalFund;
    }

    /** The focus pictures as the list's banner row. */
    public FocusWrapperBean getFocusWrapperBean() {
        FocusWrapperBean bean = new FocusWrapperBean();
        bean.setFocus_list(focus_list);
        return bean;
    }
}
