/*
 * Provides a header with no animation. getRefreshHeaderView inflates a dedicated layout once and
 * gives it a white background that a configured colour or drawable resource replaces. Every state
 * and end callback leaves the header as it is.
 */
package com.project.lib_bgarrefresh.BAG;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.project.lib_bgarrefresh.R;

public class BGANoAnimRefreshViewHolder extends BGARefreshViewHolder {
    private ImageView mHeaderChrysanthemumIv;
    private AnimationDrawable mHeaderChrysanthemumAd;
    private Context context;
    public BGANoAnimRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        this.context=context;
    }

    @Override
    public void changeToIdle() {
    }

    @Override
    public View getRefreshHeaderView() {
        // Inflated only on the first call; later calls return the cached view.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_refresh_header_no_anim, null);

            mRefreshHeaderView.setBackgroundColor(Color.WHITE);

            // -1 means no resource is set. The drawable check runs last, so when both are set the
            // drawable background wins.
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }

            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }
        }
        return mRefreshHeaderView;
    }

    /**
     * The state callbacks do nothing, so the header looks the same while pulling, releasing and
     * refreshing.
     */
    @Override
    public void changeToPullDown() {
    }

    @Override
    public void changeToReleaseRefresh() {
    }

    @Override
    public void changeToRefreshing() {
    }

    @Override
    public void actionDownSearchPotion(boolean canSearch) {

    }

    @Override
    public View getHeaderProgressBarView() {
        return null;
    }

    /**
     * 拖动刷新头部下拉和松开过程中的缩放比例
     *
     * @param scale          缩放比例
     * @param headerHeightPx 刷新头部完全展完的高度，单位像素
     */
    @Override
    public void handleScale(float scale, int headerHeightPx) {
    }

    /**
     * 结束刷新
     */
    @Override
    public void onEndRefreshing() {      }

    @Override
    public void hideResult() {

    }
}
