/*
 * Chooses one of four horizontal holders for the items of a single recommend widget. The choice
 * depends on the item's class and on the widget's fields. A ColumnBean item becomes a plain or a
 * background column depending on style_column. Any other item becomes a vertical video when the
 * widget's ref_type is 7, and an article card otherwise. The compact flag is passed to the column
 * and article holders.
 */
package com.cyvirex.daily.module_news.ui.adapter;

import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ColumnBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.HorizontalArticleItemHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.HorizontalColumnBgHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.HorizontalColumnItemHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.HorizontalVerticalVideoHolder;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 *  水平不循环 adapter
 */
public class NoLoopHorizontalRecommendListAdapter extends BaseRecyclerAdapter {

    /**
     * 文章
     */
    public static final int TYPE_ARTICLE_ITEM = 1;
    /**
     * 栏目
     */
    public static final int TYPE_COLUMN_ITEM = 2;
    /**
     * 带背景的栏目
     */
    public static final int TYPE_COLUMN_BG = 3;
    /**
     * 竖版视频
     */
    public static final int TYPE_VERTICAL_VIDEO = 4;

    private boolean compact;
    private String widgetId;
    private String widgetTitle;
    private RecommendWidgetBean recommendWidget;

    /**
     * The widget's id and title are read right away, so the widget must not be null. An id of 12,
     * for example, is stored as the text "12".
     */
    public NoLoopHorizontalRecommendListAdapter(List data, RecommendWidgetBean recommendWidget) {
        super(data);
        this.recommendWidget = recommendWidget;
        widgetId = ""+ recommendWidget.getId();
        widgetTitle = recommendWidget.getTitle();
    }


    /**
     * With the two-argument constructor, compact stays false.
     */
    public NoLoopHorizontalRecommendListAdapter(List data, RecommendWidgetBean recommendWidget, boolean compact) {
        this (data,recommendWidget);
        this.compact = compact;
    }

    @Override
    public int getAbsItemViewType(int position) {
        // The position is wrapped by the data size, so a position past the end maps back to the
        // start; for example, position 5 with 3 items reads item 2.
        Object item = getData(position % getDataSize());
        if (item instanceof ColumnBean) {
            // A style_column of 0 gives the plain column holder; any other value gives the
            // background version.
            return recommendWidget.getStyle_column()==0?TYPE_COLUMN_ITEM:TYPE_COLUMN_BG;
        } else if(recommendWidget.getRef_type()==7){
            return TYPE_VERTICAL_VIDEO;
        }
        return TYPE_ARTICLE_ITEM;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_COLUMN_ITEM) {
            return new HorizontalColumnItemHolder(parent, compact);
        } else if (viewType == TYPE_COLUMN_BG) {
            return new HorizontalColumnBgHolder(parent, compact);
        }else if (viewType == TYPE_VERTICAL_VIDEO) {
            // The vertical video holder receives the widget but not the compact flag.
            return new HorizontalVerticalVideoHolder(parent,recommendWidget);
        }
        return new HorizontalArticleItemHolder(parent,recommendWidget, compact);
    }
}
