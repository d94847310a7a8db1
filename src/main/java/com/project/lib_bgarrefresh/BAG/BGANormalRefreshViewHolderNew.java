/*
 * Supplies the header views for a pull-to-refresh list and switches them as the base holder
 * reports refresh states. Both views are built lazily, once, by getRefreshHeaderView and
 * getHeaderProgressBarView. handleScale and every changeTo or end callback dereference the fields
 * those getters fill, so both getters must run first. Each state callback sets the visibility of
 * the wave, background image, progress bar and result layout and swaps the status text. The wave
 * animates from changeToRefreshing until onEndRefreshing.
 */
package com.project.lib_bgarrefresh.BAG;

import android.annotation.SuppressLint;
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

import com.project.lib_bgarrefresh.BAG.util.Util;
import com.project.lib_bgarrefresh.BAG.view.DynamicWave2;
import com.project.lib_bgarrefresh.R;

public class BGANormalRefreshViewHolderNew extends BGARefreshViewHolder {

    private Context context;
    /**
     * Hidden by onEndRefreshing when the result layout is shown, and made visible again by
     * changeToPullDown.
     */
    private ImageView mHeaderChrysanthemumIv;
    private AnimationDrawable mHeaderChrysanthemumAd;
    private TextView mHeaderStatusTv;
    private RotateAnimation mUpAnim;
    private RotateAnimation mDownAnim;
    private String mPullDownRefreshText = "下拉刷新";
    private String mReleaseRefreshText = "释放更新内容";
    private String mRefreshingText = "努力更新中...";
    private DynamicWave2 wave;
    private ImageView bgImageView;
    private ProgressBar progressBar;
    private AlphaAnimation alphaAnim;
    /**
     * Together with isShowResult, decides in onEndRefreshing whether the result layout appears.
     */
    private String resultInfo;
    private boolean isShowResult;
    RelativeLayout mResultLay;

    public BGANormalRefreshViewHolderNew(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        this.context = context;
        initAnimation();
    }

    /**
     * Both rotations pivot on the view's centre, and fillAfter keeps the final angle after the
     * animation ends. mDownAnim gets no duration here; onEndRefreshing sets it to 10 ms.
     */
    private void initAnimation() {
        mUpAnim = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mUpAnim.setDuration(150);
        mUpAnim.setFillAfter(true);

        mDownAnim = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mDownAnim.setFillAfter(true);
    }

    /**
     * The label setters take effect at the next state change; the pull-down text also shows when
     * the header is first built.
     */
    public void setPullDownRefreshText(String pullDownRefreshText) {
        mPullDownRefreshText = pullDownRefreshText;
    }

    public void setReleaseRefreshText(String releaseRefreshText) {
        mReleaseRefreshText = releaseRefreshText;
    }

    public void setRefreshingText(String refreshingText) {
        mRefreshingText = refreshingText;
    }

    @Override
    public View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_refresh_header_normal_new2, null);
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            // The value -1 marks an unset resource. When both resources are set, the drawable
            // overrides the colour because it is applied last.
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }
            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }
            mHeaderStatusTv = (TextView) mRefreshHeaderView.findViewById(R.id.tv_normal_refresh_header_status);
            mHeaderChrysanthemumIv = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
            mHeaderStatusTv.setText(mPullDownRefreshText);

            // The cast needs the image's drawable to be an AnimationDrawable, otherwise a
            // ClassCastException is thrown here.
            mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();

            mResultLay = (RelativeLayout) mRefreshHeaderView.findViewById(R.id.tv_normal_refresh_header_ly);
            mResultLay.setVisibility(View.GONE);
            wave = (DynamicWave2) mRefreshHeaderView.findViewById(R.id.wave);
            wave.setVisibility(View.VISIBLE);

            bgImageView = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_background);
            bgImageView.setVisibility(View.VISIBLE);
        }
        return mRefreshHeaderView;
    }

    @Override
    public View getHeaderProgressBarView() {
        // Built separately from the header view, and the only place progressBar is assigned, so
        // this must run before handleScale or any state change.
        if (mHeaderProgressBarView == null) {
            mHeaderProgressBarView = View.inflate(mContext, R.layout.view_refresh_header_normal_new_item, null);
            progressBar = (ProgressBar) mHeaderProgressBarView.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.GONE);

        }
        return mHeaderProgressBarView;
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
        progressBar.setProgress(moveYDistance);
    }

    @Override
    public void changeToIdle() {
        progressBar.setVisibility(View.GONE);
        wave.setVisibility(View.VISIBLE);
        bgImageView.setVisibility(View.VISIBLE);
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    /**
     * True only after setEndFreshVisibility was last called with View.VISIBLE.
     */
    public boolean getShowResult() {
        return isShowResult;
    }


    @Override
    public void changeToPullDown() {
        mResultLay.setVisibility(View.GONE);
        String pullDownRefreshText = "";
        if (Util.isEmpty(resultInfo)) {
            pullDownRefreshText = mPullDownRefreshText;
        } else {
            pullDownRefreshText = mPullDownRefreshText;
        }
        mHeaderStatusTv.setText(pullDownRefreshText);
        mHeaderChrysanthemumIv.setVisibility(View.VISIBLE);

        wave.setVisibility(View.VISIBLE);
        bgImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeToReleaseRefresh() {
        mResultLay.setVisibility(View.GONE);
        mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();
        mHeaderStatusTv.setText(mReleaseRefreshText);
        wave.setVisibility(View.VISIBLE);
        bgImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void changeToRefreshing() {
        mResultLay.setVisibility(View.GONE);
        mHeaderStatusTv.setText(mRefreshingText);
        mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();
        wave.setVisibility(View.VISIBLE);
        bgImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        wave.startWave();

    }

    @Override
    public void onEndRefreshing() {
        // The result layout appears only when setEndFreshVisibility was last called with VISIBLE
        // and resultInfo is non-empty.
        if (isShowResult && !Util.isEmpty(resultInfo)) {
            mResultLay.setVisibility(View.VISIBLE);
            mHeaderChrysanthemumIv.setVisibility(View.GONE);
        }
        // The text chosen here does not reach the screen, because the status view is set to an
        // empty string below.
        String pullDownRefreshText = "";
        if (Util.isEmpty(resultInfo)) {
            pullDownRefreshText = mPullDownRefreshText;
        } else {
            pullDownRefreshText = resultInfo;
        }
        if (pullDownRefreshText.contains("为您推荐")) {
        } else if (pullDownRefreshText.contains("没有更多新闻")) {
        }
        mHeaderStatusTv.setText("");
        mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();

        // A zero delay still queues the message, so it runs on a later pass of the handler's
        // looper rather than inside this call.
        handler.sendMessageDelayed(handler.obtainMessage(), 0);

        mDownAnim.setDuration(10);
        wave.stopWave();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    @SuppressLint("HandlerLeak")
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public void setEndFreshVisibility(int visibility) {
        // View.INVISIBLE and View.GONE both store false.
        isShowResult = visibility == View.VISIBLE;
    }

    @Override
    public void hideResult() {
        hiddenRefreshHeaderView();
        mResultLay.setVisibility(View.GONE);
    }

    private void hiddenRefreshHeaderView() {

    }

    @Override
    public void actionDownSearchPotion(boolean show) {

    }
}
