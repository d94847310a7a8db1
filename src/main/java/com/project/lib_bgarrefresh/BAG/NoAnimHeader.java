/*
 * Supplies a static header with no animation. createHeaderView inflates its layout once and
 * applies the configured backgrounds. Every state callback is empty, so pulling and refreshing
 * change nothing inside the header, and createProgressView returns null, so no progress view is
 * offered.
 */
package com.project.lib_bgarrefresh.BAG;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.project.lib_bgarrefresh.R;

/**
 * @describe 下拉刷新控件Header。该头部没有刷新动画
 */
public class NoAnimHeader extends BaseRefreshView {
    private ImageView spinnerView;
    private AnimationDrawable spinnerAnim;
    private Context context2;


    /**
     * The second argument reaches the base as its load-more flag and decides whether
     * createFooterView builds a footer.
     */
    public NoAnimHeader(Context context, boolean pullDownRefreshEnable) {
        super(context, pullDownRefreshEnable);
        this.context2 = context;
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
        // Inflated only on the first call; background setters used afterwards do not reach the
        // existing header.
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.view_refresh_header_no_anim, null);
            // White is the default; a header background resource and then an overlay replace it
            // when set, and the overlay wins if both are set.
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

    @Override
    public View createProgressView() {
        return null;
    }
}
