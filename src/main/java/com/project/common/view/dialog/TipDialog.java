/*
 * Builds and shows a non-cancelable tip dialog with an optional title, a message and
 * confirm/cancel buttons spread over two layout rows. show() makes only one row visible, chosen by
 * isButtonVertical. Each button's click passes through DismissListener, which runs the caller's
 * listener and then closes the dialog. Button texts come from the layout until setConfirmContent
 * or setCancelContent replaces them. Nothing is shown if the owning Activity is null or finishing.
 */
package com.project.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.common.R;

/**
 * 提示消息为弹出框
 */

public class TipDialog extends Dialog {
    /**
     * show() toggles these two rows so only one is visible. Each row holds its own confirm and
     * cancel button, and the two buttons are wired to the same listener.
     */
    private LinearLayout alertBtnLay1;
    private LinearLayout alertBtnLay2;
    private TextView tvTitle, tvMessage, btnConfirm, btnConfirm2, btnCancel, btnCancel2;
    private View dividerLine;
    private Activity mParentActivity;
    private boolean isButtonVertical = false;

    /**
     * The context is cast to Activity, so any other context type throws ClassCastException. A null
     * title hides the title view. The cancel button is shown only when isEnabelCancel is true, and
     * no button text is set here.
     */
    private TipDialog(Context context, String title, String message, boolean isEnabelCancel,
                      View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.submit_tip_alert);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mParentActivity = (Activity) context;
        alertBtnLay1 = (LinearLayout) findViewById(R.id.alert_btn_lay1);
        alertBtnLay2 = (LinearLayout) findViewById(R.id.alert_btn_lay2);
        tvTitle = (TextView) findViewById(R.id.dlg_alert_title);
        tvMessage = (TextView) findViewById(R.id.dlg_alert_message);
        btnCancel = (TextView) findViewById(R.id.dlg_alert_cancel);
        btnConfirm = (TextView) findViewById(R.id.dlg_alert_ok);
        btnConfirm2 = (TextView) findViewById(R.id.dlg_alert_ok_2);
        btnCancel2 = (TextView) findViewById(R.id.dlg_alert_cancel_2);
        dividerLine = findViewById(R.id.dlg_alert_btn_divider);
        tvMessage.setText(message);

        // Each wrapper holds this dialog and the caller's listener, which may be null. Both
        // confirm buttons share the same behavior.
        btnConfirm.setOnClickListener(new DismissListener(this, confirmListener));
        btnConfirm2.setOnClickListener(new DismissListener(this, confirmListener));
        // btnCancel2 is wired whatever the value of isEnabelCancel. The flag below only controls
        // btnCancel and the divider.
        btnCancel2.setOnClickListener(new DismissListener(this, cancelListener));
        // Only null hides the title. The public constructors always pass null, so a title appears
        // only through the Builder.
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        // With cancel disabled, btnCancel is hidden but not wired, so only confirm closes the
        // dialog from that row.
        if (isEnabelCancel) {
            btnCancel.setOnClickListener(new DismissListener(this, cancelListener));
        } else {
            // 如果没有可取消的选项.则把取消按钮隐藏.
            btnCancel.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
    }

    /**
     * These constructors give a message-only dialog with no title and no cancel button. The int
     * forms resolve the message through getString, which throws for an unknown resource id.
     */
    public TipDialog(Context context, String message) {
        this(context, null, message, false, null, null);
    }

    public TipDialog(Context context, int strMessage) {
        this(context, null, context.getString(strMessage), false, null, null);
    }

    public TipDialog(Context context, String message, View.OnClickListener confirmListener) {
        this(context, null, message, false, confirmListener, null);
    }

    public TipDialog(Context context, int strMessage, View.OnClickListener confirmListener) {
        this(context, null, context.getString(strMessage), false, confirmListener, null);
    }

    /**
     * Both confirm buttons are set so the text is right whichever row show() makes visible. This
     * is the only way to change confirm text from the layout default.
     */
    public void setConfirmContent(String content) {
        if (btnConfirm != null) {
            btnConfirm.setText(content);
        }
        if (btnConfirm2 != null) {
            btnConfirm2.setText(content);
        }
    }

    public void setCancelContent(String content) {
        if (btnCancel != null) {
            btnCancel.setText(content);
        }
        if (btnCancel2 != null) {
            btnCancel2.setText(content);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it can't parse. Only btnConfirm
     * is recolored, not btnConfirm2.
     */
    public void setConfirmColor(String content) {
        if (btnConfirm != null) {
            btnConfirm.setTextColor(Color.parseColor(content));
        }
    }

    /**
     * Only btnCancel changes color; btnCancel2 keeps its layout color.
     */
    public void setCancelColor(String content) {
        if (btnCancel != null) {
            btnCancel.setTextColor(Color.parseColor(content));
        }
    }

    /**
     * Returns without showing if the Activity is null or finishing. Row visibility is applied on
     * every call, so a setButtonVertical change shows on the next show().
     */
    @Override
    public void show() {
        if (mParentActivity == null || mParentActivity.isFinishing()) {
            return;
        }
        if (isButtonVertical) {
            alertBtnLay1.setVisibility(View.GONE);
            alertBtnLay2.setVisibility(View.VISIBLE);
        } else {
            alertBtnLay1.setVisibility(View.VISIBLE);
            alertBtnLay2.setVisibility(View.GONE);
        }
        super.show();
    }

    public void setButtonVertical(boolean isButtonVertical) {
        this.isButtonVertical = isButtonVertical;
    }

    /**
     * Lets back presses and outside taps close the dialog. Those paths run no button listener.
     */
    public void setCanBeCanceled() {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Hides btnCancel and the divider. btnCancel2 is left visible.
     */
    public void setCancelBtnGone() {
        if (btnCancel != null) {
            btnCancel.setVisibility(View.GONE);
        }
        dividerLine.setVisibility(View.GONE);
    }

    /**
     * The caller's listener, if any, runs first, and then the dialog is always dismissed. The
     * dialog reference is never null here, because every instance is built with this.
     */
    private static class DismissListener implements View.OnClickListener {
        Dialog dialog;
        View.OnClickListener listener;

        DismissListener(Dialog dialog, View.OnClickListener listener) {
            this.dialog = dialog;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (null != listener) {
                listener.onClick(v);
            }
            dialog.dismiss();
        }

    }

    /**
     * Collects the title, message and listeners for the private constructor. Calling
     * setCancelListener, even with null, is what turns the cancel button on.
     */
    public static class Builder {

        private Context mContext;
        private String mTitle;
        private String mMessage;
        private View.OnClickListener mConfirmListener;
        private View.OnClickListener mCancelListener;
        private boolean mIsEnableCancel = false; // 默认没有取消的选项

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(int resID) {
            mTitle = mContext.getString(resID);
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(int resID) {
            mMessage = mContext.getString(resID);
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setConfirmListener(View.OnClickListener listener) {
            mConfirmListener = listener;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener listener) {
            mCancelListener = listener;
            mIsEnableCancel = true;
            return this;
        }

        /**
         * Each call creates a new TipDialog from the current values. Unset title or message is
         * passed as null.
         */
        public TipDialog create() {
            return new TipDialog(mContext, mTitle, mMessage, mIsEnableCancel,
                    mConfirmListener, mCancelListener);
        }
    }

}
