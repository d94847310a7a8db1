/*
 * Builds and shows a modal message box with an optional title, a message and confirm/cancel
 * buttons. The layout holds two button rows, and each row has its own confirm and cancel buttons.
 * Every button is wrapped in a DismissListener, so the caller's click listener runs first and then
 * the dialog closes. Callers use either the short constructors (no title, no cancel option) or the
 * Builder, which passes everything to the private constructor. Settings such as row orientation
 * are stored first and applied in show(). show() does nothing if the owning Activity is null or
 * finishing.
 */
package com.project.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.common.R;

/**
 * 提示消息为弹出框
 */

public class MessageDialog extends Dialog {
    /**
     * Only one row is visible at a time. show() picks it from isButtonVertical, so both rows must
     * carry the same texts and listeners.
     */
    private LinearLayout alertBtnLay1;
    private LinearLayout alertBtnLay2;
    private TextView tvTitle, tvMessage, btnConfirm, btnConfirm2, btnCancel, btnCancel2;
    private View dividerLine;
    private Activity mParentActivity;
    private boolean isButtonVertical = false;

    /**
     * The context must be an Activity because it is cast below. The dialog starts non-cancelable,
     * so back presses and outside taps do nothing until setCanBeCanceled() is called. A null title
     * hides the title view. If isEnabelCancel is false, btnCancel and the divider are hidden.
     */
    private MessageDialog(Context context, String title, String message, boolean isEnabelCancel,
                          View.OnClickListener confirmListener, View.OnClickListener cancelListener, String confirmButtext, String cancelButtext) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dlg_alert);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A non-Activity context, such as the application context, throws ClassCastException here.
        // show() depends on this reference to check whether the Activity is finishing.
        mParentActivity = (Activity) context;
        alertBtnLay1 = (LinearLayout) findViewById(R.id.alert_btn_lay1);
        alertBtnLay2 = (LinearLayout) findViewById(R.id.alert_btn_lay2);
        tvTitle = (TextView) findViewById(R.id.dlg_alert_title);
        tvMessage = (TextView) findViewById(R.id.dlg_alert_message);
        btnCancel = (TextView) findViewById(R.id.dlg_alert_cancel);
        btnConfirm = (TextView) findViewById(R.id.dlg_alert_ok);
        btnConfirm2 = (TextView) findViewById(R.id.dlg_alert_ok_2);
        btnCancel2 = (TextView) findViewById(R.id.dlg_alert_cancel_2);
        // TextUtils.isEmpty treats null and "" alike. So both the short constructors' "" and a
        // Builder that never set a button text keep the text defined in the layout.
        if (!TextUtils.isEmpty(confirmButtext)) {
            btnConfirm.setText(confirmButtext);
            btnConfirm2.setText(confirmButtext);
        }
        if (!TextUtils.isEmpty(cancelButtext)) {
            btnCancel.setText(cancelButtext);
            btnCancel2.setText(cancelButtext);
        }
        dividerLine = findViewById(R.id.dlg_alert_btn_divider);
        tvMessage.setText(message);

        // A null listener is allowed. The wrapper then only dismisses, so a confirm button with no
        // listener simply closes the dialog.
        btnConfirm.setOnClickListener(new DismissListener(this, confirmListener));
        btnConfirm2.setOnClickListener(new DismissListener(this, confirmListener));
        // btnCancel2 gets its handler whatever the value of isEnabelCancel. Only btnCancel and the
        // divider depend on the flag below.
        btnCancel2.setOnClickListener(new DismissListener(this, cancelListener));
        // Only null hides the title. An empty string leaves a visible but blank title view.
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        if (isEnabelCancel) {
            btnCancel.setOnClickListener(new DismissListener(this, cancelListener));
        } else {
            // 如果没有可取消的选项.则把取消按钮隐藏.
            btnCancel.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
    }

    /**
     * These convenience constructors give no title and no cancel option, and keep the layout's
     * default button texts. The int variants resolve the message with getString, which throws
     * Resources.NotFoundException for an unknown id.
     */
    public MessageDialog(Context context, String message) {
        this(context, null, message, false, null, null, "", "");
    }

    public MessageDialog(Context context, int strMessage) {
        this(context, null, context.getString(strMessage), false, null, null, "", "");
    }

    public MessageDialog(Context context, String message, View.OnClickListener confirmListener) {
        this(context, null, message, false, confirmListener, null, "", "");
    }

    public MessageDialog(Context context, int strMessage, View.OnClickListener confirmListener) {
        this(context, null, context.getString(strMessage), false, confirmListener, null, "", "");

    }

    /**
     * Both confirm buttons are updated, so the text matches whichever row show() makes visible.
     * Calling this after show() updates the dialog on screen.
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
     * Color.parseColor accepts forms like "#RRGGBB", "#AARRGGBB" or a known color name, and throws
     * IllegalArgumentException otherwise. Only btnConfirm is recolored; btnConfirm2 keeps its
     * layout color.
     */
    public void setConfirmColor(String content) {
        if (btnConfirm != null) {
            btnConfirm.setTextColor(Color.parseColor(content));
        }
    }

    /**
     * As with setConfirmColor, only btnCancel changes color and btnCancel2 is left as it is. An
     * unparseable string throws IllegalArgumentException.
     */
    public void setCancelColor(String content) {
        if (btnCancel != null) {
            btnCancel.setTextColor(Color.parseColor(content));
        }
    }

    /**
     * Skips showing when the Activity is finishing, because adding a dialog window to a finishing
     * Activity can fail. Row visibility is set here on every call, so setButtonVertical must be
     * called before show() to take effect.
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
     * After this call, back presses and outside taps close the dialog without running any button
     * listener.
     */
    public void setCanBeCanceled() {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Hides btnCancel and the divider only. btnCancel2 in the other row stays visible and active.
     */
    public void setCancelBtnGone() {
        if (btnCancel != null) {
            btnCancel.setVisibility(View.GONE);
        }
        dividerLine.setVisibility(View.GONE);
    }

    /**
     * Static nested class, so it holds the dialog only through its field. The caller's listener
     * runs before dismiss(), which means it still sees the dialog's views while the dialog is
     * open.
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
            if (null != dialog) {
                dialog.dismiss();
            }
        }
    }

    /**
     * The cancel button is enabled only through setCancelListener, and passing null there still
     * enables it; the button then just dismisses. Each create() call builds a new dialog from the
     * current field values.
     */
    public static class Builder {

        private Context mContext;
        private String mTitle;
        private String mMessage;
        private View.OnClickListener mConfirmListener;
        private View.OnClickListener mCancelListener;
        private boolean mIsEnableCancel = false; // 默认没有取消的选择项
        private String cancelButText;
        private String confirmButText;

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

        public Builder setConfirmButText(String text) {
            confirmButText = text;
            return this;
        }

        public Builder setCancelButText(String text) {
            cancelButText = text;
            return this;
        }

        /**
         * Any field never set is passed as null. A null title hides the title view, and null
         * button texts keep the layout defaults.
         */
        public MessageDialog create() {
            return new MessageDialog(mContext, mTitle, mMessage, mIsEnableCancel,
                    mConfirmListener, mCancelListener, confirmButText, cancelButText);
        }
    }
}
