/*
 * A dialog that cannot be cancelled, pinned to the bottom of the screen at full screen width, with
 * one button that runs the caller's listener and then closes the dialog. The context is cast to
 * Activity, so callers must pass an Activity. show and dismiss both check that Activity and do
 * nothing while it is finishing.
 */
package com.project.module_login.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.project.common.utils.ScreenUtils;
import com.project.module_login.R;

public class BottomPermissionDialog extends Dialog {

    private TextView sure_permission_btn;
    private Activity mParentActivity;
    private Context mContext;


    public BottomPermissionDialog(@NonNull Context context, View.OnClickListener listener) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dlg_permission_bottom);
        // Throws ClassCastException here if the context is not an Activity.
        mParentActivity = (Activity) context;
        mContext = context;

        // The back key and outside taps do not close the dialog, so the button is the only way to
        // close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.pop_window_bottom_anim);

        sure_permission_btn = findViewById(R.id.sure_permission_btn);

        // The caller's listener is wrapped so that every click on the button also closes the
        // dialog.
        sure_permission_btn.setOnClickListener(new DismissListener(this, listener));
    }

    @Override
    public void show() {
        if (mParentActivity!=null && !mParentActivity.isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // All dismissals, including the one from DismissListener, pass through the finishing
        // check.
        dismissSuper();
    }

    public void dismissSuper() {
        if (mParentActivity!=null && !mParentActivity.isFinishing()) {
            super.dismiss();
        }
    }


    private static class DismissListener implements View.OnClickListener {
        Dialog dialog;
        View.OnClickListener listener;

        DismissListener(Dialog dialog, View.OnClickListener listener) {
            this.dialog = dialog;
            this.listener = listener;
        }

        /**
         * The caller's listener runs first, while the dialog is still showing; a null listener
         * only closes the dialog.
         */
        @Override
        public void onClick(View v) {
            if (this.listener != null) {
                this.listener.onClick(v);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
