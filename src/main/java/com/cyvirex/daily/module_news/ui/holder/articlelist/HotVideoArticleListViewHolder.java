package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.WidgetListHolder;

/**
 * 热点视频list: the article's hot videos in a horizontal row, under the article's title.
 */
public class HotVideoArticleListViewHolder extends WidgetListHolder<ArticleBean> {

    public HotVideoArticleListViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindView() {
        show(mData.getList_title(), mData.getHot_video_article_list(), titled(mData.getList_title()), true);
    }
}
