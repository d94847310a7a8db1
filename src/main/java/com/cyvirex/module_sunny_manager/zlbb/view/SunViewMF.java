/*
 * Builds the item views of a scrolling marquee from article beans: each article becomes a small
 * inflated layout showing the article's list title.
 */
package com.cyvirex.module_sunny_manager.zlbb.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.gongwen.marqueen.MarqueeFactory;
import com.cyvirex.module_sunny_manager.R;

public class SunViewMF extends MarqueeFactory<RelativeLayout,ArticleBean> {

    private LayoutInflater inflater;

    public SunViewMF(Context context) {
        super(context);
        // Created once from the constructor context and reused for every item view.
        inflater = LayoutInflater.from(context);
    }
    @Override
    public RelativeLayout generateMarqueeItemView(ArticleBean article) {
        // Inflated with a null parent, so the marquee container decides how the item is attached.
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.layout_item_sun_scroll_tv, null);
        TextView  tvTitle = relativeLayout.findViewById(R.id.news_title);
        tvTitle.setText(article.getList_title());
        return relativeLayout;
    }

}
