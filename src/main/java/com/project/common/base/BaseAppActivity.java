/*
 * Gives every screen its set-up order and transitions. onCreate applies the enter animation, runs
 * the platform's own onCreate, then lets the subclass build its views in initView. finish plays
 * the exit animation. Subclasses choose the animation by overriding
 * getOverridePendingTransitionMode.
 */
package com.project.common.base;

import android.os.Bundle;

import com.project.common.R;
import com.project.common.utils.ToastTool;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * The root of the app's screens: a lifecycle-aware activity (requests bind to it) that builds
 * itself in initView and comes in and goes out as getOverridePendingTransitionMode says.
 */
public abstract class BaseAppActivity extends RxAppCompatActivity implements _IBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the animation applies to this screen's opening.
        overrideTransition(true);
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish to replace the closing animation.
        overrideTransition(false);
    }

    /**
     * The system's default unless a screen says otherwise.
     */
    @Override
    public TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.NONE;
    }

    @Override
    public void showToast(String text) {
        ToastTool.showToast(text);
    }

    private void overrideTransition(boolean enter) {
        TransitionMode mode = getOverridePendingTransitionMode();
        // A null mode, like NONE, leaves the system default.
        if (mode == null) return;
        switch (mode) {
            case RIGHT:
                // On entering, this screen slides in while the one below stays still; on leaving,
                // the one below stays still while this one slides out.
                if (enter) overridePendingTransition(R.anim.right_in, R.anim.no_move);
                else overridePendingTransition(R.anim.no_move, R.anim.right_out);
                break;
            case BOTTOM:
                if (enter) overridePendingTransition(R.anim.activity_bottom_in, R.anim.bottom_silent);
                else overridePendingTransition(R.anim.bottom_silent, R.anim.activity_bottom_out);
                break;
            case SLOWBOTTOM:
                if (enter) overridePendingTransition(R.anim.activity_bottom_in_slow, R.anim.bottom_silent);
                else overridePendingTransition(R.anim.bottom_silent, R.anim.activity_bottom_out_slow);
                break;
            case FADE:
                // FADE uses the same pair both ways.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                break;
        }
    }
}
