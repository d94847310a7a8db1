/*
 * Fixes youth-banner's Banner to Object data and a BannerAdapter of Object and
 * RecyclerView.ViewHolder. The three constructors only pass through, and the ones taking an
 * AttributeSet let the widget be inflated from a layout.
 */
package com.core.base.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

/** The app's banner (a looping picture pager): the Banner widget of youth-banner. */
public class Banner extends com.youth.banner.Banner<Object, BannerAdapter<Object, RecyclerView.ViewHolder>> {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
