/*
 * Displays a pull-to-refresh header whose spinner image and prompt text change with the pull
 * state, and which can show a status line after a refresh ends. createHeaderView inflates the
 * layout once and caches the text, spinner, animation and status views. The state callbacks then
 * use those cached fields, so createHeaderView must run before any of them. In plainMode the
 * background setup and image swaps are skipped, so the layout's own spinner drawable stays.
 * hasStatus and newsText together decide what onRefreshEnd shows.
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

public class NormalHeader extends BaseRefreshView {

    TextView refreshText;
    private ImageView spinnerView;
    /**
     * Must point at the spinner's current drawable, because setImageResource replaces it;
     * onRefreshing and onRefreshEnd re-read it for that reason.
     */
    private AnimationDrawable spinnerAnim;


    /**
     * 刷新结束后的提示布局
     */
    RelativeLayout statusLayout;

    /**
     * 刷新结束后的提示文本
     */
    TextView statusView;

    boolean hasStatus;
    /**
     * 刷新结束后显示的提示语
     */
    private String newsText;
    boolean plainMode;

    public NormalHeader(Context context, boolean loadMoreEnabled) {
        super(context, loadMoreEnabled);
    }

    public NormalHeader(Context context, boolean loadMoreEnabled, boolean plainMode) {
        super(context, loadMoreEnabled);
        this.plainMode = plainMode;
    }

    @Override
    public void onHeaderHidden() {
        // Hiding the status line here keeps the last result message from showing when the next
        // pull starts.
        statusLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPullProgress(float fraction, int maxOffset) {
    }

    @Override
    public void onPullReleased() {
    }


    @Override
    public void onPullDownState() {
        statusLayout.setVisibility(View.GONE);
        if (!plainMode) {
            spinnerView.setImageResource(R.drawable.loading_r_02);
        }
        spinnerView.setVisibility(View.VISIBLE);
        // Stops whichever animation was last cached by createHeaderView, onRefreshing or
        // onRefreshEnd.
        spinnerAnim.stop();
        refreshText.setText("下拉刷新内容");
    }

    @Override
    public void onRefreshing() {
        statusLayout.setVisibility(View.GONE);
        if (!plainMode) {
            spinnerView.setImageResource(R.drawable.refresh_pull_down_animation_new);
        }
        spinnerView.setVisibility(View.VISIBLE);
        // The cast requires the spinner's drawable to be an AnimationDrawable, otherwise a
        // ClassCastException is thrown.
        spinnerAnim = (AnimationDrawable) spinnerView.getDrawable();
        spinnerAnim.start();
        refreshText.setText("更新中...");
    }

    @Override
    public void onReadyToRefresh() {
        statusLayout.setVisibility(View.GONE);
        if (!plainMode) {
            spinnerView.setImageResource(R.drawable.loading_r_02);
        }
        spinnerView.setVisibility(View.VISIBLE);
        spinnerAnim.stop();
        refreshText.setText("松开立即刷新");
    }

    @Override
    public void onRefreshChanged(boolean isRefresh) {
    }

    @Override
    public View createHeaderView() {
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.view_refresh_header_normal, null);
            if (!plainMode) {
                // A value of -1 means no background resource was set, so the header falls back to
                // white.
                if (headerBackground != -1) {
                    headerView.setBackgroundResource(headerBackground);
                } else {
                    headerView.setBackgroundColor(Color.WHITE);
                }

                // setBackgroundResource overwrites any earlier background, so a set overlay
                // replaces the background chosen above.
                if (headerBackgroundOverlay != -1) {
                    headerView.setBackgroundResource(headerBackgroundOverlay);
                }

            }
            refreshText = headerView.findViewById(R.id.refresh_text);

            spinnerView = headerView.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
            if (!plainMode) {
                spinnerView.setImageResource(R.drawable.refresh_pull_down_animation_new);
            }
            spinnerAnim = (AnimationDrawable) spinnerView.getDrawable();

            statusLayout = headerView.findViewById(R.id.tv_normal_refresh_header_ly);
            statusLayout.setVisibility(View.GONE);
            statusView = headerView.findViewById(R.id.tv_normal_refresh_header_status);


        }
        return headerView;
    }

    @Override
    public void onRefreshEnd() {
        // The status layout replaces the spinner only if enableStatus was called and newsText is
        // non-empty.
        if (hasStatus) {
            if (!Util.isEmpty(newsText)) {
                statusLayout.setVisibility(View.VISIBLE);
                spinnerView.setVisibility(View.GONE);
            }
        }


        String statusResult = Util.isEmpty(newsText) ? "" : newsText;
        // Only texts containing one of these two phrases are shown; for example "没有更多新闻了" is kept,
        // while "刷新成功" becomes empty.
        if (!(statusResult.contains("为您推荐") || statusResult.contains("没有更多新闻"))) {
            statusResult = "";
        }
        statusView.setText(statusResult);
        // Re-reads the drawable so that the animation stopped is the one currently shown.
        spinnerAnim = (AnimationDrawable) spinnerView.getDrawable();
        spinnerAnim.stop();
    }

    @Override
    public View createProgressView() {
        // Returning null means this header supplies no separate progress view.
        return null;
    }

    public boolean isPlainMode() {
        return plainMode;
    }

    public void setPlainMode(boolean plainMode) {
        this.plainMode = plainMode;
    }

    /**
     * Sets the flag that onRefreshEnd checks; nothing in this class clears it again.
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
