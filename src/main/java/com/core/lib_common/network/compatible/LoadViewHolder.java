package com.core.lib_common.network.compatible;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.R;
import com.core.network.BaseTask;

/**
 * Stands in for a page (or a part of it) while its data loads: {@link #showLoading()} puts a
 * loading view in the page's place, {@link #finishLoad()} puts the page back, and
 * {@link #showFailed(int)} shows the failure with a retry tap ({@link OnRetryListener}).
 */
public class LoadViewHolder {

    public enum LOADING_TYPE {
        /** A spinner in the middle. */
        NORMAL,
        /** A spinner near the top, as news lists show it. */
        NEWS
    }

    public interface OnRetryListener {
        void onRetry();
    }

    private final View target;
    private final ViewGroup parent;
    private final View stateView;
    private final View progress;
    private final TextView text;
    private LOADING_TYPE loadingType = LOADING_TYPE.NORMAL;
    private OnRetryListener onRetryListener;
    private boolean failed;

    public LoadViewHolder(View target, ViewGroup parent) {
        this.target = target;
        this.parent = target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent() : parent;
        stateView = LayoutInflater.from(target.getContext()).inflate(R.layout.core_load_state, this.parent, false);
        progress = stateView.findViewById(R.id.pb_load_state);
        text = stateView.findViewById(R.id.tv_load_state);
        stateView.setOnClickListener(v -> {
            if (failed && onRetryListener != null) {
                onRetryListener.onRetry();
            }
        });
    }

    public LOADING_TYPE getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(LOADING_TYPE type) {
        loadingType = type != null ? type : LOADING_TYPE.NORMAL;
    }

    public OnRetryListener getOnRetryListener() {
        return onRetryListener;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }

    public void showLoading() {
        failed = false;
        progress.setVisibility(View.VISIBLE);
        text.setText(R.string.core_loading);
        stateView.setPadding(0, loadingType == LOADING_TYPE.NEWS ? dp(80) : 0, 0, 0);
        ((android.widget.LinearLayout) stateView).setGravity(loadingType == LOADING_TYPE.NEWS
                ? android.view.Gravity.CENTER_HORIZONTAL : android.view.Gravity.CENTER);
        swapIn();
    }

    /** Shows the failure of a load: no network ({@link BaseTask#ERROR_NETWORK}) or the server's code. */
    public void showFailed(int errCode) {
        failed = true;
        progress.setVisibility(View.GONE);
        if (errCode == BaseTask.ERROR_NETWORK) {
            text.setText(R.string.core_load_failed_network);
        } else {
            text.setText(stateView.getContext().getString(R.string.core_load_failed, errCode));
        }
        swapIn();
    }

    public void finishLoad() {
        failed = false;
        if (stateView.getParent() == parent && parent != null) {
            int index = parent.indexOfChild(stateView);
            parent.removeView(stateView);
            stateView.setId(View.NO_ID);
            parent.addView(target, index, target.getLayoutParams());
        }
    }

    private void swapIn() {
        if (parent == null || stateView.getParent() != null) return;
        int index = parent.indexOfChild(target);
        if (index < 0) return;
        parent.removeView(target);
        // the state view takes the page's place, its id included (layouts may place others by it)
        stateView.setId(target.getId());
        parent.addView(stateView, index, target.getLayoutParams());
    }

    private int dp(int dp) {
        return (int) (dp * stateView.getResources().getDisplayMetrics().density);
    }
}
