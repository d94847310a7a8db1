/*
 * Base for header holders used by BGARefreshLayout. Subclasses supply the header and progress
 * views and react to the state calls, while this class stores the styling settings and builds the
 * load-more footer from a view binding. The footer's background and loading text are read only
 * when the footer is first built, so they must be set before the first getLoadMoreFooterView call.
 * The pull scale is read on every move, so changing it takes effect on the next move.
 */
package com.project.lib_bgarrefresh.BAG;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.project.lib_bgarrefresh.databinding.ViewNormalRefreshFooterBinding;

/**
 * 下拉刷新头部与上拉加载更多尾部的父类。子类给出头部视图并随刷新状态改变它；尾部由这里统一提供。
 * BGARefreshLayout 依次调用：changeToPullDown / changeToReleaseRefresh（拖动中）、changeToRefreshing（松手刷新）、
 * onEndRefreshing（刷新结束）、hideResult + changeToIdle（头部收起后）。
 */
public abstract class BGARefreshViewHolder {
    protected Context mContext;
    /**
     * 是否开启加载更多
     */
    protected boolean mIsLoadingMoreEnabled;
    protected View mRefreshHeaderView;
    protected View mHeaderProgressBarView;
    /**
     * 下拉刷新头部背景颜色/图片资源，-1 表示未设置
     */
    protected int mRefreshViewBackgroundColorRes = -1;
    protected int mRefreshViewBackgroundDrawableRes = -1;
    /**
     * Like the loading text, this is read only when the footer is first inflated.
     */
    protected int mLoadMoreBackgroundColorRes = -1;
    protected String mLoadingMoreText = "加载中...";
    /**
     * 手指移动距离与头部移动距离的比值
     */
    private float mPullDistanceScale = 1.8f;
    /**
     * Inflated once and reused, so every later call returns the same footer root.
     */
    private ViewNormalRefreshFooterBinding mFooter;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    public void setRefreshViewBackgroundColorRes(@ColorRes int colorRes) {
        mRefreshViewBackgroundColorRes = colorRes;
    }

    public void setRefreshViewBackgroundDrawableRes(@DrawableRes int drawableRes) {
        mRefreshViewBackgroundDrawableRes = drawableRes;
    }

    public void setLoadMoreBackgroundColorRes(@ColorRes int colorRes) {
        mLoadMoreBackgroundColorRes = colorRes;
    }

    public void setLoadingMoreText(String loadingMoreText) {
        mLoadingMoreText = loadingMoreText;
    }

    public float getPullDistanceScale() {
        return mPullDistanceScale;
    }

    public void setPullDistanceScale(float pullDistanceScale) {
        mPullDistanceScale = pullDistanceScale;
    }

    /**
     * 上拉加载更多的尾部，加载更多关闭时为 null
     */
    public View getLoadMoreFooterView() {
        // A null footer makes BGARefreshLayout's beginLoadingMore return early.
        if (!mIsLoadingMoreEnabled) {
            return null;
        }
        if (mFooter == null) {
            mFooter = ViewNormalRefreshFooterBinding.inflate(LayoutInflater.from(mContext));
            View root = mFooter.getRoot();
            if (mLoadMoreBackgroundColorRes != -1) {
                root.setBackgroundResource(mLoadMoreBackgroundColorRes);
            } else {
                // Without a background resource, the footer is transparent.
                root.setBackgroundColor(Color.TRANSPARENT);
            }
            mFooter.tvNormalRefreshFooterStatus.setText(mLoadingMoreText);
        }
        return mFooter.getRoot();
    }

    public void changeToLoadingMore() {
        if (mFooter != null) {
            // First switches back from the no-more text. The cast requires the footer image's
            // drawable to be an AnimationDrawable.
            showNoMoreData(false);
            ((AnimationDrawable) mFooter.ivNormalRefreshFooterChrysanthemum.getDrawable()).start();
        }
    }

    public void onEndLoadingMore() {
        // Only stops the animation; BGARefreshLayout hides the footer itself.
        if (mFooter != null) {
            ((AnimationDrawable) mFooter.ivNormalRefreshFooterChrysanthemum.getDrawable()).stop();
        }
    }

    /**
     * 尾部改为显示“已全部加载”的文本（true）或加载中的动画（false）
     */
    public void showNoMoreData(boolean noMore) {
        if (mFooter != null) {
            // Exactly one of the two footer layouts is visible after each call.
            mFooter.tvNormalRefreshFooterAllStatus.setVisibility(noMore ? View.VISIBLE : View.GONE);
            mFooter.layoutNormalRefreshFooter.setVisibility(noMore ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 下拉刷新头部
     */
    public abstract View getRefreshHeaderView();

    /**
     * 头部下方随拖动显示进度的视图，没有时为 null
     */
    public abstract View getHeaderProgressBarView();

    /**
     * 拖动刷新头部下拉和松开过程中的缩放比例
     *
     * @param scale          头部露出的比例，0 到 1
     * @param moveYDistance  头部露出的高度，单位像素
     */
    public abstract void handleScale(float scale, int moveYDistance);

    /**
     * 头部完全收起
     */
    public abstract void changeToIdle();

    /**
     * 下拉中，尚未到达刷新的距离
     */
    public abstract void changeToPullDown();

    /**
     * 下拉超过头部高度，松开即刷新
     */
    public abstract void changeToReleaseRefresh();

    /**
     * Called when a refresh starts, either on release past the threshold or from beginRefreshing.
     */
    public abstract void changeToRefreshing();

    /**
     * Called from endRefreshing before the hide is posted. If this shows a view with id
     * tv_normal_refresh_header_ly, the header stays open about a second longer.
     */
    public abstract void onEndRefreshing();

    /**
     * 头部收起后隐藏刷新结果提示
     */
    public abstract void hideResult();

    /**
     * 手指按下时调用，告知头部此时是否已露出（例如露出的搜索栏）
     */
    public abstract void actionDownSearchPotion(boolean isShowing);
}
