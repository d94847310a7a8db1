/*
 * Attaches a LoadingView to a given parent ViewGroup and detaches it again, so a screen can switch
 * between loading, success and failure states. The constructor builds the view full-size with the
 * listener, top margin and back-button option. show and the fail methods add the view when it is
 * not already a child of that parent, then pass the state change to LoadingView. success removes
 * it, either right away or from LoadingView's delayed callback. isHasParent compares the view's
 * current parent with the stored one, so repeated calls do not add it to that parent twice.
 */
package com.project.common.view.loading;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.project.common.R;
import com.project.common.listener.LoadingReloadListener;

public class LoadingControl {
    private LoadingView loadingView;
    private ViewGroup parentView;
    /**
     * Set only by show and cleared only by success; the fail methods attach the view without
     * setting it, so isShow reflects show/success calls rather than attachment.
     */
    private boolean isAdd = false;
    private boolean isShowBackBtn;

    public LoadingControl(ViewGroup viewGroup, LoadingReloadListener loadingListener) {
        this(viewGroup, loadingListener, 0);
    }

    public LoadingControl(ViewGroup viewGroup, LoadingReloadListener loadingListener, int type) {
        // Defaults: white background, top margin on, back button hidden.
        this(viewGroup, loadingListener, type, R.color.white, true, false);
    }

    public LoadingControl(ViewGroup viewGroup, LoadingReloadListener loadingListener, boolean isShowTop) {
        this(viewGroup, loadingListener, 0, R.color.white, isShowTop, false);
    }

    public LoadingControl(ViewGroup viewGroup, LoadingReloadListener loadingListener, boolean isShowTop, boolean isShowBackBtn) {
        this(viewGroup, loadingListener, 0, R.color.white, isShowTop, isShowBackBtn);
    }

    /**
     * A null viewGroup leaves loadingView and parentView null, so every other method here needs a
     * non-null parent to have been passed.
     */
    public LoadingControl(ViewGroup viewGroup, LoadingReloadListener loadingListener, int type, int colorRes, boolean isShowTop, boolean isShowBackBtn) {
        if (viewGroup != null) {
            loadingView = new LoadingView(viewGroup.getContext(), type, colorRes, isShowBackBtn);
            loadingView.setOnLoadingReload(loadingListener);
            loadingView.setShowTop(isShowTop);
            // MATCH_PARENT on both axes, so the view covers whatever parent it is added to.
            loadingView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            parentView = viewGroup;
        }
    }

    public void setOnLoadingReloadListener(LoadingReloadListener loadingReloadListener) {
        loadingView.setOnLoadingReload(loadingReloadListener);
    }

    public void show() {
        if (!isHasParent()) {
            parentView.addView(loadingView);
            isAdd = true;
        }
        // Runs even when the view was already attached: it resets to the loading layout and
        // re-arms any timeout.
        loadingView.restart();
    }

    public boolean isShow() {
        if (isAdd) {
            return true;
        } else {
            return false;
        }
    }

    public void success() {
        success(true);
    }

    /**
     * With animation, removal waits for LoadingView's delayed callback (50 ms) but isAdd is
     * cleared at once; if the view is not attached, nothing happens.
     */
    public void success(boolean isAnimation) {
        if (isHasParent()) {
            if (isAnimation) {
                loadingView.loadingSuccess(new LoadingView.LoadingSuccessCallback() {

                    @Override
                    public void onCallBack() {
                        parentView.removeView(loadingView);
                    }
                });
            } else {
                parentView.removeView(loadingView);
            }
            isAdd = false;
        }
    }

    public void fail() {
        if (!isHasParent()) {
            parentView.addView(loadingView);
        }
        loadingView.loadingFail();
    }

    public void failByDelete() {
        if (!isHasParent()) {
            parentView.addView(loadingView);
        }
        loadingView.loadingFailByDelete();
    }

    /**
     * type and newType reach LoadingView.loadingFail as error code and style, e.g. (417, 0) shows
     * the white not-found layout.
     */
    public void fail(int type, int newType) {

        if (!isHasParent()) {
            parentView.addView(loadingView);
        }
        loadingView.loadingFail(type, newType);
    }

    private boolean isHasParent() {
        return loadingView.getParent() == parentView;
    }
}
