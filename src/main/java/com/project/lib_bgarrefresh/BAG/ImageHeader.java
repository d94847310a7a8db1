/*
 * Shows a frame-animated spinner as the refresh header and, after a refresh, an optional status
 * banner. createHeaderView must run before any callback because each callback uses the views it
 * finds. onPullDownState and onReadyToRefresh show a still image, onRefreshing swaps in the
 * animated drawable and starts it, and onRefreshEnd stops it. The banner appears only after
 * enableStatus has been called and setNewsText has supplied text that Util.isEmpty does not report
 * as empty.
 */
package com.project.lib_bgarrefresh.BAG;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.lib_bgarrefresh.R;

import com.project.lib_bgarrefresh.BAG.util.Util;

public class ImageHeader extends BaseRefreshView {


    private ImageView spinnerView;
    private AnimationDrawable spinnerAnim;

    /**
     * 刷新结束后的提示布局
     */
    RelativeLayout statusLayout;

    /**
     * 刷新结束后的提示文本
     */
    TextView statusView;

    /**
     * Set only by enableStatus and never cleared here; it gates whether onRefreshEnd reveals
     * statusLayout.
     */
    boolean hasStatus;
    /**
     * 刷新结束后显示的提示语
     */
    private String newsText;

    public ImageHeader(Context context, boolean loadMoreEnabled) {
        super(context, loadMoreEnabled);
    }

    @Override
    public void onPullProgress(float fraction, int maxOffset) {
    }


    @Override
    public void onPullReleased() {
    }

    @Override
    public void onHeaderHidden() {
        statusLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPullDownState() {
        statusLayout.setVisibility(View.GONE);
        // A still image is shown while pulling; the animated drawable returns only in
        // onRefreshing.
        spinnerView.setImageResource(R.mipmap.refresh_img_1);
        spinnerView.setVisibility(View.VISIBLE);
        spinnerAnim.stop();
    }

    @Override
    public void onRefreshing() {
        statusLayout.setVisibility(View.GONE);
        spinnerView.setImageResource(R.drawable.refresh_pull_down_animtion);
        spinnerView.setVisibility(View.VISIBLE);
        // Re-read after setImageResource so that start() acts on the drawable the view now shows.
        spinnerAnim = (AnimationDrawable) spinnerView.getDrawable();
        spinnerAnim.start();
    }

    @Override
    public void onReadyToRefresh() {
        statusLayout.setVisibility(View.GONE);
        spinnerView.setImageResource(R.mipmap.refresh_img_1);
        spinnerView.setVisibility(View.VISIBLE);
        spinnerAnim.stop();
    }

    @Override
    public void onRefreshChanged(boolean isRefresh) {
    }

    @Override
    public View createHeaderView() {
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.view_refresh_header_normal, null);
            // White is set first so the header has a background when no resource is configured; an
            // overlay applied last replaces the background resource.
            headerView.setBackgroundColor(Color.WHITE);
            if (headerBackground != -1) {
                headerView.setBackgroundResource(headerBackground);
            }

            if (headerBackgroundOverlay != -1) {
                headerView.setBackgroundResource(headerBackgroundOverlay);
            }

            spinnerView = headerView.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
            // Installing the animated drawable at creation makes spinnerAnim non-null before any
            // state callback uses it.
            spinnerView.setImageResource(R.drawable.refresh_pull_down_animtion);
            spinnerAnim = (AnimationDrawable) spinnerView.getDrawable();

            statusLayout = headerView.findViewById(R.id.tv_normal_refresh_header_ly);
            statusLayout.setVisibility(View.GONE);
            statusView = headerView.findViewById(R.id.tv_normal_refresh_header_status);
        }
        return headerView;
    }

    @Override
    public void onRefreshEnd() {
        if (hasStatus) {
            // The banner shows only when status is enabled and text is present, and it takes the
            // spinner's place.
            if (!Util.isEmpty(newsText)) {
                statusLayout.setVisibility(View.VISIBLE);
                spinnerView.setVisibility(View.GONE);
            }
        }

        // Text that Util.isEmpty reports empty becomes an empty string, and any text without one
        // of the two phrases is cleared too, so only matching messages reach the banner.
        String statusResult = Util.isEmpty(newsText) ? "" : newsText;
        if (!(statusResult.contains("为您推荐") || statusResult.contains("没有更多新闻"))) {
            statusResult = "";
        }
        statusView.setText(statusResult);
        spinnerAnim = (AnimationDrawable) spinnerView.getDrawable();
        spinnerAnim.stop();
    }

    @Override
    public View createProgressView() {
        return null;
    }


    /**
     * Turns the banner on for all later onRefreshEnd calls on this instance.
     */
    public void enableStatus(int height) {
        hasStatus = true;
    }

    public String getNewsText() {
        return newsText;
    }

    public void setNewsText(String newsText) {
        this.newsText = newsText;
    }
}
