package com.selrovel.core.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.selrovel.core.R;
import com.selrovel.core.base.toolbar.ToolbarFactory;
import com.selrovel.core.base.toolbar.TopBarHolder;
import com.selrovel.core.utils.ActivityStackManager;

/**
 * Base screen of the core module. Its layout sits in {@link #mRootContainer} under an optional top
 * bar ({@link #isShowTopBar()}, {@link #onCreateTopBar(ViewGroup)}: by default a back button and
 * the screen's title); {@link #contentView} is the layout itself. The screen is on the
 * {@link ActivityStackManager} while it lives.
 */
public class BaseActivity extends LifecycleActivity {

    /** Holds the top bar and {@link #contentView}. */
    protected ViewGroup mRootContainer;
    /** The screen's own layout. */
    protected View contentView;

    private TopBarHolder defaultTopBar;
    private View topBarView;
    private boolean supportScaleAnimation;
    private boolean neverSwipeBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityStackManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        if (supportScaleAnimation) {
            overridePendingTransition(R.anim.core_scale_enter, R.anim.core_hold);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
    }

    /** This page (for the inner classes that hand it on). */
    protected BaseActivity getActivity() {
        return this;
    }

    /** Whether a top bar is put above the layout. */
    protected boolean isShowTopBar() {
        return true;
    }

    /** The top bar, added to parent by the caller; null for none. */
    protected View onCreateTopBar(ViewGroup parent) {
        defaultTopBar = ToolbarFactory.createDefault(parent, this, getTitle() == null ? "" : getTitle().toString());
        return defaultTopBar.getView();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (defaultTopBar != null) {
            defaultTopBar.setTopBarText(title == null ? "" : title.toString());
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = newRoot();
        setContentView(getLayoutInflater().inflate(layoutResID, root, false), root);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, newRoot());
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
        setContentView(view, newRoot());
    }

    private LinearLayout newRoot() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        return root;
    }

    private void setContentView(View view, LinearLayout root) {
        mRootContainer = root;
        if (isShowTopBar()) {
            View bar = onCreateTopBar(root);
            topBarView = bar;
            if (bar != null) {
                if (bar.getParent() != null) ((ViewGroup) bar.getParent()).removeView(bar);
                // the bar keeps the height its layout gives it (core_top_bar_height)
                root.addView(bar, bar.getLayoutParams() != null ? new LinearLayout.LayoutParams(bar.getLayoutParams())
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        contentView = view;
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    /** Hides the top bar (e.g. while a page is shown in landscape). */
    public void hideTopBar() {
        if (topBarView != null) topBarView.setVisibility(View.GONE);
    }

    public void showTopBar() {
        if (topBarView != null) topBarView.setVisibility(View.VISIBLE);
    }

    /**
     * The screen never closes by a swipe from the edge (a full-screen player takes every swipe
     * for itself).
     */
    public void setNeverSwipeBack() {
        neverSwipeBack = true;
    }

    public boolean isNeverSwipeBack() {
        return neverSwipeBack;
    }

    /** Whether the screen opens and closes with a scale animation. */
    public void setSupportScaleAnimation(boolean support) {
        supportScaleAnimation = support;
    }

    @Override
    public void finish() {
        super.finish();
        if (supportScaleAnimation) {
            overridePendingTransition(R.anim.core_hold, R.anim.core_scale_exit);
        }
    }
}
