/*
 * Holds one recommendation row as an InsertData, so it carries the insertPosition that places it
 * among the articles, together with the row's mode, picture mode, carousel flag and RecommendBean
 * cards.
 */
package com.core.lib_common.bean.articlelist;

import java.util.List;

/**
 * A recommendation row inserted into the home list.
 */
public class HomeRecommendListData extends InsertData {

    private static final long serialVersionUID = 1L;

    public int mode;
    /**
     * Spelled picMode here, while ChannelBean spells its similar field pic_mode; use each class's
     * own spelling.
     */
    public int picMode;
    public boolean round_carousel;
    public List<RecommendBean> recommend_list;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPicMode() {
        return picMode;
    }

    public void setPicMode(int picMode) {
        this.picMode = picMode;
    }

    public boolean isRound_carousel() {
        return round_carousel;
    }

    public void setRound_carousel(boolean round_carousel) {
        this.round_carousel = round_carousel;
    }

    public List<RecommendBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<RecommendBean> recommend_list) {
        this.recommend_list = recommend_list;
    }
}
