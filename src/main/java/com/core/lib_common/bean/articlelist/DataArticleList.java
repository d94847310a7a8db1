/*
 * Bundles everything one page of a channel list needs: the articles, the ChannelBean layout
 * settings, and the blocks shown between articles (focus pictures, recommendations, quick news,
 * hot columns and column widgets). getFocusWrapperBean turns focus_list into a FocusWrapperBean
 * whose insert position comes from the channel, clamped to at least 1. The four this-year and
 * total strings are passed through as text and never parsed.
 */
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

    /**
     * May be null; getFocusWrapperBean then falls back to position 1.
     */
    public ChannelBean channel;
    public boolean has_more;
    public List<ArticleBean> article_list;
    public List<FocusBean> focus_list;
    public List<RecommendBean> recommend_list;
    public QuickNewsBean quick_news_recomend;
    public List<HotColumnBean> hot_columns;
    /**
     * Each ColumnWidget is an InsertData and carries its own insertPosition, unlike the focus
     * pictures, which take their position from the channel.
     */
    public List<ColumnWidget> column_widget;
    public String thisYearProblem;
    public String thisYearFund;
    public String totalProblem;
    public String totalFund;

    public ChannelBean getChannel() {
        return channel;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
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

    public List<RecommendBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<RecommendBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public QuickNewsBean getQuick_news_recomend() {
        return quick_news_recomend;
    }

    public void setQuick_news_recomend(QuickNewsBean quick_news_recomend) {
        this.quick_news_recomend = quick_news_recomend;
    }

    public List<HotColumnBean> getHot_columns() {
        return hot_columns;
    }

    public void setHot_columns(List<HotColumnBean> hot_columns) {
        this.hot_columns = hot_columns;
    }

    public List<ColumnWidget> getColumn_widget() {
        return column_widget;
    }

    public void setColumn_widget(List<ColumnWidget> column_widget) {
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

    /**
     * The focus pictures as the list's banner row, inserted where the channel puts it
     * (focus_position; 0 and 1 both mean above the first article).
     */
    public FocusWrapperBean getFocusWrapperBean() {
        // Builds a new wrapper on every call, so each caller gets a fresh object.
        FocusWrapperBean bean = new FocusWrapperBean();
        // Stores the same list reference, not a copy: changes made to focus_list after this call
        // show in the wrapper, and a null focus_list gives a wrapper with a null list.
        bean.setFocus_list(focus_list);
        // Clamps the position to at least 1: a null channel gives 1, focus_position 0 gives max(1,
        // 0) = 1, -2 gives 1 and 3 gives 3, so the block never lands before the first slot.
        bean.setInsertPosition(channel == null ? 1 : Math.max(1, channel.focus_position));
        return bean;
    }

    /**
     * The channel a page belongs to and how its list shows the blocks: the recommendation row's
     * mode, picture mode (pic_mode), carousel and position; whether the focus pictures colour the
     * home's tab bar (background_fill) and where they stand (focus_position).
     */
    public static class ChannelBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * ChannelBean has getters but no setters; its public fields are filled or changed by
         * direct assignment.
         */
        public String id;
        public String name;
        public int mode;
        public int pic_mode;
        public boolean round_carousel;
        /**
         * Read here only through its getter; unlike focus_position, nothing in this file clamps
         * it.
         */
        public int recommend_position;
        public boolean background_fill;
        /**
         * Zero by default, which getFocusWrapperBean treats the same as 1.
         */
        public int focus_position;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getMode() {
            return mode;
        }

        public int getPic_mode() {
            return pic_mode;
        }

        /**
         * This boolean getter uses get while background_fill uses is, so callers must use these
         * exact names.
         */
        public boolean getRound_carousel() {
            return round_carousel;
        }

        public int getRecommend_position() {
            return recommend_position;
        }

        public boolean isBackground_fill() {
            return background_fill;
        }

        public int getFocus_position() {
            return focus_position;
        }
    }
}
