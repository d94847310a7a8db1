/*
 * Builds the top bar for news pages. The base holder supplies the layout through getLayoutId, and
 * the constructor then puts the given text in the title view and wires the back button.
 * setTopBarText and getTitleView work on that same bound title view afterwards.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovel.core.R;
import com.selrovel.core.base.toolbar.TopBarViewHolder;

/**
 * @描述 新闻类页面Top bar bind
 */
public class NewsTopBarViewHolder extends TopBarViewHolder {
    TextView titleView;

    public NewsTopBarViewHolder(ViewGroup parent, Activity activity,String title) {
        super(parent, activity);
        // The ids come from com.selrovel.core.R, so the layout from getLayoutId must contain
        // tv_top_bar_title and iv_top_bar_back.
        titleView=(TextView)findViewById(R.id.tv_top_bar_title);
        titleView.setText(title);
        setBackOnClickListener(R.id.iv_top_bar_back);
    }

    @Override
    protected int getLayoutId() {
        return com.cyvirex.daily.module_news.R.layout.module_news_top_bar_common;
    }

    public TextView getTitleView(){
        return titleView;
    }

    /**
     * Only the text changes; the back button handler set in the constructor stays as it is.
     */
    public void setTopBarText(String text){
        titleView.setText(text);
    }
}
