/*
 * Shows a modal dialog with a 32-frame image animation while work is in progress, and can close
 * itself after a timeout. Only the Activity constructor inflates the layout and sets up the frame
 * container, and show and dismiss act only when that Activity is present. show starts the
 * animation and, for a positive timeOut, posts the timeout runnable on loadHandler. dismiss
 * removes that runnable, stops the animation and closes the dialog. The runnable notifies the
 * listener and then calls dismiss.
 */
package com.project.common.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.widget.ImageView;

import com.project.common.R;
import com.project.common.utils.FasterAnimationsContainer;

public class LoadingDialog extends Dialog {
    private FasterAnimationsContainer mFasterAnimationsContainer;

    /**
     * Frames are played in array order by the frame container that init sets up.
     */
    private static final int[] IMAGE_RESOURCES = new int[] { R.drawable.red_loading_01, R.drawable.red_loading_02,
            R.drawable.red_loading_03, R.drawable.red_loading_04, R.drawable.red_loading_05,
            R.drawable.red_loading_06, R.drawable.red_loading_07, R.drawable.red_loading_08, R.drawable.red_loading_09,
            R.drawable.red_loading_10, R.drawable.red_loading_11, R.drawable.red_loading_12, R.drawable.red_loading_13,
            R.drawable.red_loading_14, R.drawable.red_loading_15, R.drawable.red_loading_16, R.drawable.red_loading_17,
            R.drawable.red_loading_18, R.drawable.red_loading_19, R.drawable.red_loading_20, R.drawable.red_loading_21,
            R.drawable.red_loading_22, R.drawable.red_loading_23, R.drawable.red_loading_24, R.drawable.red_loading_25,
            R.drawable.red_loading_26, R.drawable.red_loading_27, R.drawable.red_loading_28, R.drawable.red_loading_29,
            R.drawable.red_loading_30, R.drawable.red_loading_31, R.drawable.red_loading_32 };

    /**
     * Per-frame duration passed to addAllFrames along with every frame.
     */
    private static final int ANIMATION_INTERVAL = 60;

    private AnimationDrawable animationDrawable;

    private Activity mActivity;
    private int timeOut = 0;
    /**
     * Created on the constructing thread, so the timeout runnable runs on that thread's looper.
     */
    private Handler loadHandler = new Handler(); // 加载的超时handler
    private LoadingDialogDismiss onLoadingDismiss;

    public static interface LoadingDialogDismiss {
        public void onDismiss();
    }

    /**
     * Fires timeOut milliseconds after show. The listener is told before the dialog closes, and
     * the dismiss is skipped when the Activity is already finishing.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (onLoadingDismiss != null) {
                onLoadingDismiss.onDismiss();
            }
            if (mActivity != null) {
                if (!mActivity.isFinishing()) {
                    LoadingDialog.this.dismiss();
                }
            }
        }
    };

    public LoadingDialog(Activity activity) {
        super(activity, R.style.customDialog);
        mActivity = activity;
        init();
    }

    /**
     * This constructor leaves mActivity null and skips init, so show and dismiss do nothing on a
     * dialog built this way.
     */
    public LoadingDialog(Context context, int timeOut) {
        super(context, R.style.customDialog);
        this.timeOut = timeOut;
    }

    private void init() {
        setContentView(R.layout.loading_dialog);
        ImageView imageView = (ImageView) findViewById(R.id.iv_route);
        setCanceledOnTouchOutside(false);
        mFasterAnimationsContainer = FasterAnimationsContainer.getInstance(imageView);
        mFasterAnimationsContainer.addAllFrames(IMAGE_RESOURCES, ANIMATION_INTERVAL);
    }

    /**
     * The dialog shows only when the Activity is alive, no owner Activity is set and it is not
     * already up, so repeated calls do not stack timeouts. timeOut is in milliseconds, e.g. 5000
     * closes the dialog five seconds after show.
     */
    @Override
    public void show() {
        Activity activity = getOwnerActivity();
        if (mActivity != null) {
            if (!mActivity.isFinishing()) {
                if (activity == null && !isShowing()) {
                    mFasterAnimationsContainer.start();
                    if (timeOut > 0) {
                        loadHandler.postDelayed(runnable, timeOut);
                    }
                    super.show();
                }
            }
        }
    }

    /**
     * The pending timeout is removed first so it cannot fire after a manual close. An
     * IllegalArgumentException from the base dismiss is printed instead of thrown.
     */
    @Override
    public void dismiss() {
        if (mActivity != null) {
            if (isShowing()) {
                if (timeOut > 0) {
                    loadHandler.removeCallbacks(runnable);
                }
                mFasterAnimationsContainer.stop();
                try {
                    super.dismiss();
                } catch (IllegalArgumentException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    public void setOnLoadingDismiss(LoadingDialogDismiss onLoadingDismiss) {
        this.onLoadingDismiss = onLoadingDismiss;
    }

    /**
     * show and dismiss read this value, so a new value applies from the next show.
     */
    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

}
