/*
 * Provides a header that only displays a fixed layout. Every pull and refresh callback is empty,
 * and createProgressView returns null. createHeaderView inflates the layout once, applies the
 * stored background and overlay, and returns the same view on every later call.
 */
package com.project.lib_bgarrefresh.BAG;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.project.lib_bgarrefresh.R;

/**
 * @describe 下拉刷新控件Header。该头部下拉刷新控件没有下拉刷新功能
 */
public class NoRefreshHeader extends BaseRefreshView {
    private ImageView spinnerView;
    private AnimationDrawable spinnerAnim;
    private Context context3;


    /**
     * The boolean is handed to the base as its load-more switch, so it controls the footer rather
     * than the header.
     */
    public NoRefreshHeader(Context context, boolean pullDownRefreshEnable) {
        super(context, pullDownRefreshEnable);
        this.context3 = context;
    }

    @Override
    public View createProgressView() {
        return null;
    }

    @Override
    public void onPullProgress(float fraction, int maxOffset) {
    }

    @Override
    public void onPullReleased() {

    }

    @Override
    public void onPullDownState() {
    }

    @Override
    public void onRefreshing() {
    }

    @Override
    public void onReadyToRefresh() {
    }

    @Override
    public void onRefreshChanged(boolean isRefresh) {
    }

    @Override
    public View createHeaderView() {
        // Cached after the first inflation, so backgrounds must be set before this first call to
        // take effect.
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.view_refresh_header_no_refresh, null);
            // Starts white; a configured background resource replaces it, and an overlay applied
            // after that replaces the background.
            headerView.setBackgroundColor(Color.WHITE);

            if (headerBackground != -1) {
                headerView.setBackgroundResource(headerBackground);
            }

            if (headerBackgroundOverlay != -1) {
                headerView.setBackgroundResource(headerBackgroundOverlay);
            }

        }
        return headerView;
    }

    @Override
    public void onHeaderHidden() {

    }

    @Override
    public void onRefreshEnd() {
    }

}
