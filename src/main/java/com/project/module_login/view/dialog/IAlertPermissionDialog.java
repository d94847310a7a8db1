/*
 * Builds and controls a centered privacy-agreement dialog for PrivacyActivity; callers create it
 * through the nested Builder, whose create passes the builder itself to the constructor. One click
 * handler serves all four text views. Two of them open agreement pages through a router path with
 * a url extra. Cancel closes the dialog, finishes the activity and posts a delayed message to the
 * application's UI handler. Confirm stores the agreement flag in shared preferences, then calls
 * the builder's confirm callback. The back key is consumed and outside taps are ignored, so cancel
 * and confirm are the only ways to close it.
 */
package com.project.module_login.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.MyApplication;
import com.project.common.utils.Screens;
import com.project.common.utils.SharePrefUtil;
import com.project.module_login.R;
import com.project.module_login.activity.PrivacyActivity;

public class IAlertPermissionDialog implements View.OnClickListener {


    public interface PrivacyClickListener {
        void onCancelClick();

        void onConfirmClick();
    }

    private TextView btnCancel, btnConfirm, tv_user_agree, tv_user_agree1;

    private View mDialogView;
    private Dialog mDialog;
    private PrivacyActivity mContext;
    private Builder mBuilder;

    public IAlertPermissionDialog(PrivacyActivity context, Builder builder, boolean isSubScribe) {
        this.mBuilder = builder;
        this.mContext = context;

        mDialog = new Dialog(mContext, R.style.alertDialog);
        mDialogView = View.inflate(context, R.layout.view_permission_dialog, null);

        mDialog.setContentView(mDialogView);
        mDialog.setCanceledOnTouchOutside(false);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The first element of the screen size array sets the width, so the dialog spans the
        // screen while its height follows its content.
        lp.width = Screens.getScreenSize(context)[0];
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so it cannot close the dialog; other keys
                // return false and get the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });

        btnCancel = mDialogView.findViewById(R.id.tv_cancel);
        btnConfirm = mDialogView.findViewById(R.id.tv_confirm);
        tv_user_agree = mDialogView.findViewById(R.id.tv_user_agree);
        tv_user_agree1 = mDialogView.findViewById(R.id.tv_user_agree1);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tv_user_agree.setOnClickListener(this);
        tv_user_agree1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if (viewId == R.id.tv_user_agree) {
            ARouter.getInstance().build("/module_mine/UserPrivacyWebBrowser")
                    .withString("url", "http://docs.example/protocol/protocolkk.html")
                    .navigation();

        } else if (viewId == R.id.tv_user_agree1) {
            ARouter.getInstance().build("/module_mine/UserPrivacyWebBrowser")
                    .withString("url", "http://docs.example/protocol/privacykk.html")
                    .navigation();
        } else if (viewId == R.id.tv_cancel) {
            // The dialog is closed before the activity is finished, so its window does not outlive
            // the activity. The handler then gets message 1 after 500 ms.
            dismiss();
            if (mContext != null) {
                mContext.finish();
            }
            MyApplication.getInstance().mUiHandler.sendEmptyMessageDelayed(1,500);


        } else if (viewId == R.id.tv_confirm) {
            dismiss();
            // The flag is written before the callback runs, so code reached from onConfirmClick
            // already sees the key "agree_protocol" as true.
            SharePrefUtil.saveBoolean(mContext,"agree_protocol",true);
            // The builder and its listener are both optional; without them confirm only closes the
            // dialog and saves the flag.
            if (mBuilder!=null&&mBuilder.privacyClickListener!=null) {
                mBuilder.privacyClickListener.onConfirmClick();
            }
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Collects the host activity and callbacks; isSubscribe defaults to false unless the
     * two-argument constructor sets it.
     */
    public static class Builder {
        boolean isSubscribe = false;
        PrivacyActivity context;
        IAlertDialogListener iAlertDialogListener;

        /**
         * Set through setPrivacyClickListener and read by the outer class when confirm is clicked.
         */
        private PrivacyClickListener privacyClickListener;

        public Builder(PrivacyActivity context) {
            this.context = context;
            this.iAlertDialogListener = null;
        }

        public Builder(PrivacyActivity context, boolean isSubscribe) {
            this.context = context;
            this.iAlertDialogListener = null;
            this.isSubscribe = isSubscribe;
        }

        public Builder setIAlertDialogListener(IAlertDialogListener iAlertDialogListener) {
            this.iAlertDialogListener = iAlertDialogListener;
            return this;
        }

        public IAlertDialogListener getiAlertDialogListener() {
            return iAlertDialogListener;
        }

        public Builder setPrivacyClickListener(PrivacyClickListener privacyClickListener) {
            this.privacyClickListener = privacyClickListener;

            return this;
        }

        /**
         * Each call builds a new dialog with its own Dialog window, configured from this builder's
         * values at that moment.
         */
        public IAlertPermissionDialog create() {
            return new IAlertPermissionDialog(context, this, isSubscribe);
        }
    }


    public interface IAlertDialogListener {
        void onConfirm();
    }

}
