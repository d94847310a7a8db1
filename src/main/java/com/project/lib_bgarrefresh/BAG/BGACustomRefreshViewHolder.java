/*
 * Builds the pull-to-refresh header and switches its spinner image, animation and label text as a
 * pull moves through the pull-down, release and refreshing states. It then shows an optional
 * result message when refreshing ends. getRefreshHeaderView must run before any state method,
 * because it inflates the layout and binds every view field those methods use; otherwise they
 * throw NullPointerException. The isYellow flag skips the background setup and image swaps, so the
 * layout's own image stays in place. Callers set the text with setResultInfo and
 * setEndFreshVisibility before onEndRefreshing reads them.
 */
package com.project.lib_bgarrefresh.BAG;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.lib_bgarrefresh.BAG.util.Util;
import com.project.lib_bgarrefresh.R;

public class BGACustomRefreshViewHolder extends BGARefreshViewHolder {
    TextView mHeaderStatusTv;
    private AnimationDrawable mHeaderChrysanthemumAd;
    private ImageView mHeaderChrysanthemumIv;
    private String resultInfo;
    boolean isShowResult;
    RelativeLayout mResultLay;
    TextView refresh_text;
    /**
     * Changing this with setYellow after the header is inflated affects only later image swaps,
     * not the background already applied.
     */
    boolean isYellow;
    public BGACustomRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    public BGACustomRefreshViewHolder(Context context, boolean isLoadingMoreEnabled, boolean isYellow) {
        super(context, isLoadingMoreEnabled);
        this.isYellow = isYellow;
    }

    @Override
    public void changeToIdle() {
    }

    @Override
    public View getRefreshHeaderView() {
        // Inflates only once; every later call returns the same view, so the fields below are
        // bound a single time.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_refresh_header_normal, null);
            if(!isYellow) {
                // A value of -1 means no resource was configured; white is the fallback only when
                // no color resource is set.
                if (mRefreshViewBackgroundColorRes != -1) {
                    mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
                } else {
                    mRefreshHeaderView.setBackgroundColor(Color.WHITE);
                }
                // Set after the color, so a drawable resource replaces any color background.
                if (mRefreshViewBackgroundDrawableRes != -1) {
                    mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
                }
            }

            refresh_text = (TextView) mRefreshHeaderView.findViewById(R.id.refresh_text);
            mHeaderChrysanthemumIv = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);

            if(!isYellow) {
                mHeaderChrysanthemumIv.setImageResource(R.drawable.refresh_pull_down_animation_new);
            }

            // Assumes the image's drawable is an AnimationDrawable; in yellow mode this is
            // whatever the layout declares.
            mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();
            mResultLay = (RelativeLayout) mRefreshHeaderView.findViewById(R.id.tv_normal_refresh_header_ly);
            // Hidden until onEndRefreshing decides to show it.
            mResultLay.setVisibility(View.GONE);
            mHeaderStatusTv = (TextView) mRefreshHeaderView.findViewById(R.id.tv_normal_refresh_header_status);
        }
        return mRefreshHeaderView;
    }


    @Override
    public void changeToPullDown() {
        mResultLay.setVisibility(View.GONE);
        if(!isYellow) {
            mHeaderChrysanthemumIv.setImageResource(R.drawable.loading_r_02);
        }
        mHeaderChrysanthemumIv.setVisibility(View.VISIBLE);
        // After the static image swap, this field still points at the drawable captured earlier,
        // so this stops that earlier animation.
        mHeaderChrysanthemumAd.stop();
        refresh_text.setText("下拉刷新内容");
    }

    @Override
    public void changeToReleaseRefresh() {
        mResultLay.setVisibility(View.GONE);
        if(!isYellow) {
            mHeaderChrysanthemumIv.setImageResource(R.drawable.loading_r_02);
        }
        mHeaderChrysanthemumIv.setVisibility(View.VISIBLE);
        mHeaderChrysanthemumAd.stop();
        refresh_text.setText("松开立即刷新");
    }

    @Override
    public void changeToRefreshing() {
        mResultLay.setVisibility(View.GONE);
        if(!isYellow) {
            mHeaderChrysanthemumIv.setImageResource(R.drawable.refresh_pull_down_animation_new);
        }
        mHeaderChrysanthemumIv.setVisibility(View.VISIBLE);
        // setImageResource replaced the drawable, so it is fetched again; starting the stale
        // reference would not animate the visible image.
        mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();
        mHeaderChrysanthemumAd.start();
        refresh_text.setText("更新中...");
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

    @Override
    public void onEndRefreshing() {
        // The result area shows only when setEndFreshVisibility was last called with VISIBLE and
        // with non-empty text, and it then replaces the spinner.
        if(isShowResult && !Util.isEmpty(resultInfo)) {
            mResultLay.setVisibility(View.VISIBLE);
            mHeaderChrysanthemumIv.setVisibility(View.GONE);
        }
        // A null or empty result, as judged by Util.isEmpty, becomes "" so the contains checks
        // below are safe.
        String infoString = Util.isEmpty(resultInfo) ? "" : resultInfo;
        String showInfo = "";
        // Only text containing one of these two phrases reaches the status view. For example,
        // resultInfo "abc" with the flag VISIBLE shows the result area with an empty status.
        if(infoString.contains("为您推荐") || infoString.contains("没有更多新闻")){
            showInfo = infoString;
        }
        mHeaderStatusTv.setText(showInfo);
        // Re-read so the drawable currently on the image is the one stopped.
        mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();
        mHeaderChrysanthemumAd.stop();
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setEndFreshVisibility(int visibility) {
        // Any value other than VISIBLE, such as GONE or INVISIBLE, disables the result area.
        isShowResult = visibility == View.VISIBLE;
    }

    @Override
    public void hideResult() {
        // Leaves the spinner hidden if onEndRefreshing hid it; the next changeToPullDown,
        // changeToReleaseRefresh or changeToRefreshing makes it visible again.
        mResultLay.setVisibility(View.GONE);
    }

    public boolean isYellow() {
        return isYellow;
    }

    public void setYellow(boolean yellow) {
        isYellow = yellow;
    }
}
