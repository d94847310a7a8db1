/*
 * Renders a refresh header with a wave over a background image and a caption that changes with the
 * pull state, backed by a separate progress view whose bar tracks the pull. The header comes from
 * its own layout, view_refresh_header_normal_new2, and the bar comes from createProgressView. Both
 * views must be created before any state callback, because the callbacks use fields from each. The
 * wave animates from onRefreshing to onRefreshEnd. After a refresh the caption is emptied, and a
 * banner appears only when status was enabled and a message was set.
 */
package com.project.lib_bgarrefresh.BAG;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.lib_bgarrefresh.BAG.view.DynamicWave2;
import com.project.lib_bgarrefresh.R;

import com.project.lib_bgarrefresh.BAG.util.Util;

public class WaveHeaderAlt extends BaseRefreshView {


    /**
     * 下拉刷新提示
     */
    private String pullText = "下拉刷新";
    /**
     * 释放更新
     */
    private String releaseText = "释放更新内容";
    /**
     * 加载中提示
     */
    private String refreshingText = "努力更新中...";

    private ImageView spinnerView;
    private AnimationDrawable spinnerAnim;
    private ProgressBar progressBar;

    private RotateAnimation flipDownAnim;
    private RotateAnimation flipUpAnim;
    private AlphaAnimation fadeAnim;
    /**
     * 刷新结束后的提示布局
     */
    RelativeLayout statusLayout;

    /**
     * 下拉状态提示文本
     */
    private TextView statusText;
    private DynamicWave2 waveView;
    private ImageView backgroundView;

    private boolean hasStatus;
    /**
     * 提示语
     */
    private String statusMessage;
    /**
     * Keeps the constructor's context next to the inherited context field.
     */
    private Context context5;


    public WaveHeaderAlt(Context context, boolean loadMoreEnabled) {
        super(context, loadMoreEnabled);
        this.context5 = context;
        initAnimations();
    }

    private void initAnimations() {
        // Pivot values of 0.5 with RELATIVE_TO_SELF rotate around the view's centre; this
        // animation reaches -180 degrees in 150 ms and keeps that pose after ending.
        flipDownAnim = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnim.setDuration(150);
        flipDownAnim.setFillAfter(true);
        flipUpAnim = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // Left without a duration until onRefreshEnd assigns 10 ms.
        flipUpAnim.setFillAfter(true);

    }

    @Override
    public void onPullProgress(float fraction, int maxOffset) {
        // Sets the bar's progress to maxOffset; the max defined in the progress layout determines
        // the fill that results.
        progressBar.setProgress(maxOffset);


    }

    @Override
    public void onPullReleased() {

        // The bar hides once the finger lifts and comes back in onPullDownState or
        // onReadyToRefresh.
        progressBar.setVisibility(View.GONE);

        waveView.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);
    }

    private void resetState(){

    }

    @Override
    public void onHeaderHidden() {
        resetState();
        statusLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPullDownState() {
        // A new pull hides the banner, restores the pull caption and makes the wave, background
        // and bar visible again.
        statusLayout.setVisibility(View.GONE);
        String statusResult = Util.isEmpty(statusMessage) ? pullText : pullText;
        statusText.setText(statusResult);
        spinnerView.setVisibility(View.VISIBLE);
        waveView.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);

        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshing() {


        statusLayout.setVisibility(View.GONE);

        statusText.setText(refreshingText);
        spinnerAnim = (AnimationDrawable) spinnerView.getDrawable();
        waveView.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        // Starts the wave, which keeps moving until onRefreshEnd calls stopWave.
        waveView.startWave();
    }

    @Override
    public void onReadyToRefresh() {
        statusLayout.setVisibility(View.GONE);
        spinnerAnim = (AnimationDrawable) spinnerView.getDrawable();
        statusText.setText(releaseText);
        waveView.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);
        // The bar stays visible in the ready state so the pull progress remains on screen until
        // release.
        progressBar.setVisibility(View.VISIBLE);
    }



    @Override
    public void onRefreshChanged(boolean isRefresh) {
    }

    @Override
    public View createProgressView() {
        if (progressView == null) {
            // Created on the first call only; the bar is hidden until a pull state reveals it.
            progressView = View.inflate(context, R.layout.view_refresh_header_normal_new_item, null);
            progressBar = progressView.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.GONE);
        }
        return progressView;
    }

    @Override
    public View createHeaderView() {
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.view_refresh_header_normal_new2, null);
            // Transparent unless a background or overlay resource is set, with the overlay applied
            // last and so taking precedence.
            headerView.setBackgroundColor(Color.TRANSPARENT);

            if (headerBackground != -1) {
                headerView.setBackgroundResource(headerBackground);
            }

            if (headerBackgroundOverlay != -1) {
                headerView.setBackgroundResource(headerBackgroundOverlay);
            }

            statusText = headerView.findViewById(R.id.tv_normal_refresh_header_status);
            spinnerView = headerView.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
            // The caption is seeded with the pull text held at inflation time; later changes show
            // at the next onPullDownState.
            statusText.setText(pullText);
            spinnerAnim = (AnimationDrawable) spinnerView.getDrawable();

            statusLayout = headerView.findViewById(R.id.tv_normal_refresh_header_ly);
            statusLayout.setVisibility(View.GONE);
            waveView = headerView.findViewById(R.id.wave);
            waveView.setVisibility(View.VISIBLE);
            backgroundView = headerView.findViewById(R.id.iv_background);
            backgroundView.setVisibility(View.VISIBLE);
        }
        return headerView;
    }


    @Override
    public void onRefreshEnd() {

        // The banner needs both enableStatus and a message that Util.isEmpty does not treat as
        // empty; when shown, it replaces the spinner.
        if (hasStatus) {
            if (!Util.isEmpty(statusMessage)) {
                statusLayout.setVisibility(View.VISIBLE);
                spinnerView.setVisibility(View.GONE);
            }
        }

        String statusResult = Util.isEmpty(statusMessage) ? pullText : statusMessage;
        if (!(statusResult.contains("为您推荐") || statusResult.contains("没有更多新闻"))) {
            statusResult = pullText;
        }

        statusResult = "";


        // The caption receives the empty string assigned just above, so it is blank after every
        // refresh.
        statusText.setText(statusResult);
        spinnerAnim = (AnimationDrawable) spinnerView.getDrawable();
        delayHandler.sendMessageDelayed(delayHandler.obtainMessage(), 0);

        flipUpAnim.setDuration(10);
        // Ends the wave that onRefreshing started.
        waveView.stopWave();
    }

    /**
     * Built during field initialisation with the no-argument Handler constructor, which needs a
     * Looper on the constructing thread or throws.
     */
    Handler delayHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Tied, like delayHandler, to the Looper of the constructing thread.
     */
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    public boolean isStatusEnabled() {
        return hasStatus;
    }

    public void setPullText(String pullText) {
        this.pullText = pullText;
    }

    public void setRefreshingText(String refreshingText) {
        this.refreshingText = refreshingText;
    }

    public void setReleaseText(String releaseText) {
        this.releaseText = releaseText;
    }

    /**
     * onRefreshEnd checks this value; an empty one, as judged by Util.isEmpty, keeps the banner
     * hidden.
     */
    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /**
     * Switches the banner on permanently for this instance, as isStatusEnabled then reports.
     */
    public void enableStatus(int height) {
        hasStatus = true;
    }

    public String getStatusMessage() {
        return statusMessage;
    }


}
