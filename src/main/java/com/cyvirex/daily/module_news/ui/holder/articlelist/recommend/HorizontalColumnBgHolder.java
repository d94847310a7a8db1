package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.text.TextUtils;
import android.view.ViewGroup;

/**
 * A column card with its banner picture as background (style_column other than 0).
 */
public class HorizontalColumnBgHolder extends HorizontalColumnItemHolder {

    public HorizontalColumnBgHolder(ViewGroup parent, boolean compact) {
        super(parent, compact);
    }

    @Override
    protected String picture() {
        return TextUtils.isEmpty(mData.getBanner_image_url()) ? mData.getPic_url() : mData.getBanner_image_url();
    }
}
