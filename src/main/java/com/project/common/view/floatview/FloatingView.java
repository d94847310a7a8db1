/*
 * Keeps a single, lazily created, app-wide instance owning one EnFloatingView built on the
 * application context, so the same view can move between screens. attach holds a screen's content
 * frame weakly and moves the view into it; detach takes the view out and forgets that frame. Icon,
 * listener, layout params, visibility, playing and next-button state live in fields and are pushed
 * to the view whenever it exists, so settings made before add take effect once it is built. remove
 * drops the view, and a later add builds a new one from the stored state.
 */
package com.project.common.view.floatview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.project.common.base.MyApplication;

import java.lang.ref.WeakReference;

/**
 * The one audio bar that floats over whichever screen is in front: each screen attaches it when
 * it comes to the front and detaches it when it goes; its state (shown, playing, next button)
 * stays the same across screens.
 */
public class FloatingView implements IFloatingView {

    /**
     * volatile makes the double-checked locking in get hand other threads a fully built instance.
     */
    private static volatile FloatingView instance;

    private EnFloatingView view;
    /**
     * The reference is weak so this singleton does not keep a closed screen's layout alive.
     */
    private WeakReference<FrameLayout> container;
    private MagnetViewListener listener;
    private ViewGroup.LayoutParams layoutParams;
    private int iconRes;
    private boolean visible;
    private boolean playing;
    private boolean hasNext = true;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (instance == null) {
            synchronized (FloatingView.class) {
                // The second null check, inside the lock, stops two threads that both passed the
                // first check from making two instances.
                if (instance == null) instance = new FloatingView();
            }
        }
        return instance;
    }

    @Override
    public FloatingView icon(int resId) {
        iconRes = resId;
        if (view != null) view.setIconImage(resId);
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener magnetViewListener) {
        listener = magnetViewListener;
        if (view != null) view.setMagnetViewListener(magnetViewListener);
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        layoutParams = params;
        if (view != null) view.setLayoutParams(params);
        return this;
    }

    /**
     * Makes the bar (once); it shows on the screen it is attached to.
     */
    @Override
    public FloatingView add() {
        // The lock stops two callers from building two views.
        synchronized (this) {
            if (view == null) {
                view = new EnFloatingView(MyApplication.getInstance());
                // The default params apply only when none were set: bottom-start, with a 120 dp
                // bottom margin (360 px at density 3).
                view.setLayoutParams(layoutParams != null ? layoutParams : defaultParams());
                if (iconRes != 0) view.setIconImage(iconRes);
                view.setMagnetViewListener(listener);
                // This pushes the stored visibility, next-button and playing state onto the new
                // view.
                apply();
            }
        }
        // With no frame attached, the view is built but placed nowhere until attach runs.
        if (container != null && container.get() != null) addToContainer(container.get());
        return this;
    }

    private FrameLayout.LayoutParams defaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        params.setMargins(0, 0, 0, (int) (120 * MyApplication.getInstance().getResources().getDisplayMetrics().density));
        return params;
    }

    @Override
    public FloatingView attach(Activity activity) {
        // android.R.id.content is the FrameLayout that holds the activity's own layout.
        return attach((FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    @Override
    public FloatingView attach(FrameLayout frameLayout) {
        if (frameLayout == null) return this;
        container = new WeakReference<>(frameLayout);
        // Before add has run, only the frame is remembered; add places the view in it later.
        if (view != null) addToContainer(frameLayout);
        return this;
    }

    private void addToContainer(FrameLayout frameLayout) {
        // A view in this frame already is left alone. A view in another parent must leave it
        // first, because adding a view that has a parent throws IllegalStateException.
        if (view.getParent() == frameLayout) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        frameLayout.addView(view);
    }

    @Override
    public FloatingView detach(Activity activity) {
        return detach((FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    @Override
    public FloatingView detach(FrameLayout frameLayout) {
        // The view is removed only when it sits in this very frame, so a screen going away does
        // not pull the view from a screen that has just attached it.
        if (view != null && frameLayout != null && ViewCompat.isAttachedToWindow(view) && view.getParent() == frameLayout) {
            frameLayout.removeView(view);
        }
        // The remembered frame is forgotten only when it is this frame.
        if (container != null && container.get() == frameLayout) container = null;
        return this;
    }

    @Override
    public FloatingView remove() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        // The stored icon, params and state are kept for the next add.
        view = null;
        return this;
    }

    @Override
    public EnFloatingView getView() {
        return view;
    }

    public void setVisiable(boolean isVisible) {
        visible = isVisible;
        // This stores the visibility and pushes it, along with the stored next-button and playing
        // state, to the view if one exists.
        apply();
    }

    /**
     * Shows or hides the bar, and its next button.
     */
    public void setVisiable(boolean isVisible, boolean hasNext) {
        this.visible = isVisible;
        this.hasNext = hasNext;
        apply();
    }

    /** The bar shows that audio plays. */
    public void startAnim() {
        playing = true;
        if (view != null) view.startAnim();
    }

    /** The bar shows that audio is paused. */
    public void stopAnim() {
        playing = false;
        if (view != null) view.stopAnim();
    }

    /** There is nothing after the current piece: the next button greys out. */
    public void setNoNext() {
        hasNext = false;
        if (view != null) view.showNextBut(false);
    }

    public boolean isVisible() {
        return visible;
    }

    private void apply() {
        if (view == null) return;
        view.setVisiable(visible);
        view.showNextBut(hasNext);
        // The playing state is pushed every time, so a newly built view matches it too.
        if (playing) view.startAnim();
        else view.stopAnim();
    }
}
