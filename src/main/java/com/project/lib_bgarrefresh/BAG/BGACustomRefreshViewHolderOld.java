/*
 * Builds the pull-to-refresh header, swapping between a static image and an animated spinner as
 * the pull moves through its states. When refreshing ends, it can show a result message in place
 * of the spinner. getRefreshHeaderView must run before any state method, because it inflates the
 * layout and binds the view fields those methods use. The result text and its visibility flag are
 * set by callers through setResultInfo and setEndFreshVisibility, and onEndRefreshing reads them.
 * Unlike the other holder, it sets no label text and has no yellow mode.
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

public class BGACustomRefreshViewHolderOld extends BGARefreshViewHolder {
    TextView mHeaderStatusTv;
    private AnimationDrawable mHeaderChrysanthemumAd;
    private ImageView mHeaderChrysanthemumIv;
    private String resultInfo;
    boolean isShowResult;
    RelativeLayout mResultLay;
    public BGACustomRefreshViewHolderOld(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public void changeToIdle() {
    }

    @Override
    public View getRefreshHeaderView() {
        // Inflates only on the first call; later calls reuse the view and its bound fields.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_refresh_header_normal, null);
            // White is applied first, then each resource not equal to -1 replaces it, and the
            // drawable resource, set last, wins over the color.
            mRefreshHeaderView.setBackgroundColor(Color.WHITE);

            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }
            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }
            mHeaderChrysanthemumIv = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
            mHeaderChrysanthemumIv.setImageResource(R.drawable.refresh_pull_down_animtion);
            // The cast holds only because the animation resource was just set on the image.
            mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();
            mResultLay = (RelativeLayout) mRefreshHeaderView.findViewById(R.id.tv_normal_refresh_header_ly);
            // Stays hidden until onEndRefreshing decides to show it.
            mResultLay.setVisibility(View.GONE);
            mHeaderStatusTv = (TextView) mRefreshHeaderView.findViewById(R.id.tv_normal_refresh_header_status);
        }
        return mRefreshHeaderView;
    }


    @Override
    public void changeToPullDown() {
        mResultLay.setVisibility(View.GONE);
        // This static image replaces the animation, while the field below still references the
        // earlier drawable, which is the one stopped.
        mHeaderChrysanthemumIv.setImageResource(R.mipmap.refresh_img_1);
        mHeaderChrysanthemumIv.setVisibility(View.VISIBLE);
        mHeaderChrysanthemumAd.stop();
    }

    @Override
    public void changeToReleaseRefresh() {
        mResultLay.setVisibility(View.GONE);
        mHeaderChrysanthemumIv.setImageResource(R.mipmap.refresh_img_1);
        mHeaderChrysanthemumIv.setVisibility(View.VISIBLE);
        mHeaderChrysanthemumAd.stop();
    }

    @Override
    public void changeToRefreshing() {
        mResultLay.setVisibility(View.GONE);
        mHeaderChrysanthemumIv.setImageResource(R.drawable.refresh_pull_down_animtion);
        mHeaderChrysanthemumIv.setVisibility(View.VISIBLE);
        // Fetched again after setImageResource, because the old reference no longer belongs to the
        // visible image.
        mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();
        mHeaderChrysanthemumAd.start();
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
        // with non-empty text, hiding the spinner.
        if(isShowResult && !Util.isEmpty(resultInfo)) {
            mResultLay.setVisibility(View.VISIBLE);
            mHeaderChrysanthemumIv.setVisibility(View.GONE);
        }
        // Null or empty text, per Util.isEmpty, becomes "" so contains never sees null.
        String infoString = Util.isEmpty(resultInfo) ? "" : resultInfo;
        String showInfo = "";
        // Text without either phrase leaves the status empty, even if the result area was just
        // made visible.
        if(infoString.contains("为您推荐") || infoString.contains("没有更多新闻")){
            showInfo = infoString;
        }
        mHeaderStatusTv.setText(showInfo);
        // Re-read so the stop applies to the drawable the image holds now.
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
        // Only VISIBLE turns the flag on; GONE and INVISIBLE both turn it off.
        isShowResult = visibility == View.VISIBLE;
    }

    @Override
    public void hideResult() {
        // Does not bring the spinner back; the next state change sets it VISIBLE.
        mResultLay.setVisibility(View.GONE);
    }
}
