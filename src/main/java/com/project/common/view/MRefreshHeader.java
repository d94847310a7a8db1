/*
 * A pull-to-refresh header for SmartRefreshLayout that inflates its own image and text and changes
 * them as the layout reports refresh states. onStateChanged swaps the picture and label for
 * pulling and for release, and during refresh loads a frame animation and starts it. onFinish
 * stops that animation. The drag, move and color callbacks do nothing, so the header changes only
 * when the state changes.
 */
package com.project.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.common.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class MRefreshHeader extends LinearLayout implements RefreshHeader {

    private ImageView mImage;
    private TextView refresh_text;
    private AnimationDrawable mAnimRefresh;

    public MRefreshHeader(Context context) {
        super(context, null, 0);
        // View.inflate with this as root attaches the layout to this view and returns this, so
        // initiView finds the children inside it.
        initiView(View.inflate(context, R.layout.m_refresh_header, this));
    }

    public MRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initiView(View.inflate(context, R.layout.m_refresh_header, this));
    }

    public MRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiView(View.inflate(context, R.layout.m_refresh_header, this));
    }

    private void initiView(View view){
        mImage = (ImageView) view.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
        refresh_text = (TextView) view.findViewById(R.id.refresh_text);
    }
    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    /**
     * mAnimRefresh stays null until the first Refreshing or RefreshReleased state, hence the null
     * check. Returning 0 asks for no extra finishing time.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        //结束刷新
        if (mAnimRefresh!=null) {
            if (mAnimRefresh.isRunning()){
                mAnimRefresh.stop();
            }
        }
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }


    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Any other state leaves the image and text as they are.
        switch (newState) {
            case PullDownToRefresh://下拉刷新
                mImage.setImageResource(R.drawable.loading_r_02);
                refresh_text.setText("下拉可以刷新");
                break;
            case ReleaseToRefresh://释放刷新
                mImage.setImageResource(R.drawable.loading_r_03);
                refresh_text.setText("松开立即刷新");
                break;
            case Refreshing:
            case RefreshReleased://正在刷新
                refresh_text.setText("更新中...");
                mImage.setImageResource(R.drawable.refresh_pull_down_animation_new);
                // The cast requires refresh_pull_down_animation_new to be an animation-list
                // drawable. The started animation is kept so that onFinish can stop it.
                mAnimRefresh = (AnimationDrawable) mImage.getDrawable();
                mAnimRefresh.start();
                break;
        }
    }
    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己,不能返回null
    }
}
