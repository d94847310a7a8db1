package com.cyvirex.daily.module_home.ui.adapter.holder;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvirex.daily.module_home.R;
import com.selrovel.core.base.toolbar.TopBarHolder;

/**
 * The top bar of the recommend pages: back, the title, and a share button
 * ({@code R.id.tv_top_bar_share}) that the page wires.
 */
public class RecommendTopBar extends TopBarHolder {

    public RecommendTopBar(ViewGroup parent, Activity activity, String text) {
        super(parent, activity, text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_news_recommend_top_bar;
    }
}
