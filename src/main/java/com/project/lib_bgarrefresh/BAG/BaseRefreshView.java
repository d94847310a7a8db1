/*
 * Holds the shared settings and the load-more footer for pull-to-refresh headers. Subclasses
 * inflate their own header and progress views and react to the state callbacks, while this base
 * builds the footer, starts and stops its spinner, swaps in the all-loaded text and measures the
 * header. moveHeaderTo forwards offsets to the layout given through setRefreshLayout, so that
 * setter must run first. Background and text setters only store values, and they reach a view only
 * when it is inflated; the footer is inflated on the first createFooterView call and then reused.
 */
package com.project.lib_bgarrefresh.BAG;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.project.lib_bgarrefresh.R;

/**
 * @describe 下拉刷新控件Header的父类
 */
public abstract class BaseRefreshView {
    /**
     * Default 1.8; the setter stores any value without a range check.
     */
    private float pullRatio = 1.8f;
    /**
     * 下拉刷新控件paddingTop的弹簧距离与下拉刷新控件高度的比值
     */
    private float springDistanceScale = 0;
    /**
     * 加载更多的文本
     */
    protected String loadingText = "加载中...";
    private boolean autoRefreshEnabled = true;
    /**
     * 上拉加载背景资源id
     */
    private int footerBackground = -1;
    /**
     * 上拉加载背景图资源id
     */
    private int footerBackgroundOverlay = -1;
    /**
     * 下拉刷新Header背景资源id
     */
    protected int headerBackground = -1;
    /**
     * 下拉刷新Header背景图资源id
     */
    protected int headerBackgroundOverlay = -1;
    /**
     * Stored as given; the setter does not validate zero or negative values.
     */
    private int bounceDuration = 500;
    /**
     * Null until setRefreshLayout is called; moveHeaderTo dereferences it, so calling that earlier
     * throws NullPointerException.
     */
    protected BGARefreshLayout refreshLayout;
    /**
     * The progress, header and footer views are lazily built caches that stay null until their
     * create method runs; the height getters return 0 while headerView is null.
     */
    protected View progressView;
    protected View headerView;
    protected View footerView;
    /**
     * Holds the spinner row; showAllLoadedFooter and hideAllLoadedFooter swap it with
     * footerAllStatusView, so after either call exactly one of the two is visible.
     */
    protected LinearLayout footerLayout;
    /**
     * 加载更多时显示的文本
     */
    protected TextView footerStatusView;
    /**
     * 加载更多时显示的加载图标
     */
    protected ImageView footerSpinner;
    /**
     * 加载更多时显示的加载图标帧动画
     */
    protected AnimationDrawable footerAnim;
    /**
     * 全部已经加载完数据时显示的文本
     */
    protected TextView footerAllStatusView;
    /**
     * Used to inflate every header, progress and footer layout.
     */
    protected Context context;
    /**
     * 是否启用上拉加载更多功能
     */
    private boolean loadMoreEnabled;


    /**
     * The flag decides whether createFooterView builds anything; setLoadMoreEnabled can change it
     * later.
     */
    public BaseRefreshView(Context context, boolean loadMoreEnabled) {
        this.context = context;
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setPullRatio(float pullRatio) {
        this.pullRatio = pullRatio;
    }

    public float getPullRatio() {
        return pullRatio;
    }

    /**
     * 创建自定义下拉刷新控件
     */
    public abstract View createHeaderView();

    public abstract View createProgressView();

    public float getSpringDistanceScale() {
        return springDistanceScale;
    }

    /**
     * 设置下拉刷新控件paddingTop的弹簧距离与下拉刷新控件高度的比值
     */
    public void setSpringDistanceScale(float springDistanceScale) {
        // Negative values are rejected with a RuntimeException; zero, the default, is accepted.
        if (springDistanceScale < 0) {
            throw new RuntimeException("下拉刷新控件paddingTop的弹簧距离与下拉刷新控件高度的比值springDistanceScale不能小于0");
        }
        this.springDistanceScale = springDistanceScale;
    }

    public abstract void onHeaderHidden();

    /**
     * 下拉过程当中的进度回掉
     */
    public abstract void onPullProgress(float fraction, int maxOffset);

    public abstract void onPullReleased();

    public abstract void onPullDownState();

    public abstract void onRefreshing();

    /**
     * 松开刷新时回调
     */
    public abstract void onReadyToRefresh();

    /**
     * 设置是否启用加载更多功能
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * 创建自定义的上拉加载更多控件
     */
    public View createFooterView() {
        // With load-more off, no footer is built and the footer fields stay null.
        if (!loadMoreEnabled) {
            return null;
        }
        // Built only on the first call; later calls return the same view even if the backgrounds
        // or loadingText have changed since.
        if (footerView == null) {
            footerView = View.inflate(context, R.layout.view_normal_refresh_footer, null);

            if (footerBackground != -1) {
                footerView.setBackgroundResource(footerBackground);
            } else {
                footerView.setBackgroundColor(Color.WHITE);
            }

            // Applied after the base background, so when both are set the overlay resource is the
            // one that remains.
            if (footerBackgroundOverlay != -1) {
                footerView.setBackgroundResource(footerBackgroundOverlay);
            }

            footerLayout = (LinearLayout) footerView.findViewById(R.id.layout_normal_refresh_footer);
            footerStatusView = (TextView) footerView.findViewById(R.id.tv_normal_refresh_footer_status);
            footerAllStatusView = (TextView) footerView.findViewById(R.id.tv_normal_refresh_footer_all_status);

            footerSpinner = footerView.findViewById(R.id.iv_normal_refresh_footer_chrysanthemum);
            // The spinner in the footer layout must hold an AnimationDrawable, or this cast throws
            // ClassCastException.
            footerAnim = (AnimationDrawable) footerSpinner.getDrawable();

            footerStatusView.setText(loadingText);
        }
        return footerView;
    }

    /**
     * 停止上拉加载更多动画
     */
    public void stopFooterAnim() {
        // Does nothing when load-more is off, or before the footer exists, because footerAnim is
        // still null then.
        if (!loadMoreEnabled) {
            return;
        }
        if (footerAnim != null) {
            footerAnim.stop();
        }
    }

    public abstract void onRefreshEnd();

    public abstract void onRefreshChanged(boolean isRefresh);

    /**
     * 设置下拉刷新Header背景资源id
     */
    public void setHeaderBackground(@ColorRes int headerBackground) {
        this.headerBackground = headerBackground;
    }

    /**
     * 设置下拉刷新Header背景图资源id
     */
    public void setHeaderBackgroundOverlay(@DrawableRes int headerBackgroundOverlay) {
        this.headerBackgroundOverlay = headerBackgroundOverlay;
    }

    public void setBounceDuration(int bounceDuration) {
        this.bounceDuration = bounceDuration;
    }

    /**
     * Same guards as stopFooterAnim: a no-op with load-more off or before createFooterView has
     * run.
     */
    public void startFooterAnim() {
        if (!loadMoreEnabled) {
            return;
        }
        if (footerAnim != null) {
            footerAnim.start();
        }
    }

    public int getBounceDuration() {
        return bounceDuration;
    }

    /**
     * The base always answers false; subclasses can override it.
     */
    public boolean isInstantRefresh() {
        return false;
    }

    /**
     * 显示加载到了末尾的文本
     */
    public void showAllLoadedFooter() {
        // Needs the footer built by createFooterView; with load-more off these fields are null and
        // this throws NullPointerException.
        footerAllStatusView.setVisibility(View.VISIBLE);
        footerLayout.setVisibility(View.GONE);
    }

    public void hideAllLoadedFooter() {
        footerAllStatusView.setVisibility(View.GONE);
        footerLayout.setVisibility(View.VISIBLE);
    }

    public void setFooterBackground(@ColorRes int footerBackground) {
        this.footerBackground = footerBackground;
    }

    public void setFooterBackgroundOverlay(@DrawableRes int footerBackgroundOverlay) {
        this.footerBackgroundOverlay = footerBackgroundOverlay;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public int getHeaderHeight() {
        if (headerView != null) {
            // measure(0, 0) passes UNSPECIFIED specs, since a spec of 0 encodes UNSPECIFIED with
            // size 0, so the result is the header's natural height whatever its parent allows.
            headerView.measure(0, 0);
            return headerView.getMeasuredHeight();
        }
        return 0;
    }

    public int getWaveHeight() {
        if (headerView != null) {
            headerView.measure(0, 0);
            // Measuring the header measures its children too, so the wave child's height is
            // current; the layout must contain an R.id.wave view, or findViewById returns null and
            // this throws.
            return headerView.findViewById(R.id.wave).getMeasuredHeight();
        }
        return 0;
    }

    public int getSearchHeight() {
        if (headerView != null) {
            headerView.measure(0, 0);
            // Same approach as getWaveHeight, reading the child with id rl_search.
            return headerView.findViewById(R.id.rl_search).getMeasuredHeight();
        }
        return 0;
    }

    public void moveHeaderTo(int offset) {
        // Forwards the offset to the layout set through setRefreshLayout.
        refreshLayout.updateHeaderOffset(offset);
    }

    public void setRefreshLayout(BGARefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
