package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.ViewGroup;

/**
 * 推荐位上的评论 (ref type 3): the widget's title and the commented articles under it.
 */
public class RecommendCommentHolder extends VerticalRecommendListHolder {

    public RecommendCommentHolder(ViewGroup parent) {
        super(parent);
    }
}
