/*
 * Shows a centered two-button message dialog whose texts and handlers come from a Builder. The
 * layout is inflated in the constructor, so setBuilder can fill it before show. onCreate then
 * attaches the layout and sizes the window. Tapping either button dismisses the dialog, then runs
 * that button's listener if one was given.
 */
package com.core.lib_common.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.core.lib_common.R;
import com.selrovel.core.utils.AppContextUtils;

public class RankTipDialog extends AlertDialog implements View.OnClickListener {

    View view;
    TextView tvTitle;
    TextView tvMsg;
    Button btnLeft;
    Button btnRight;

    public RankTipDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        initView();
    }
    private void configDialog() {
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Same sizing as NotiTipDialog: five sixths of the screen width, with the height wrapping
        // the content.
        lp.width = AppContextUtils.getScreenWidth() * 5 / 6;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.biz_core_layout_dialog_rank_tip, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvMsg = view.findViewById(R.id.tv_message);
        btnLeft = view.findViewById(R.id.btn_left);
        btnRight = view.findViewById(R.id.btn_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    /**
     * A null builder leaves the dialog unchanged. An empty title or message hides its TextView.
     * Empty button text keeps the layout's default label.
     */
    public void setBuilder(RankTipDialog.Builder builder) {
        if(builder==null){
            return;
        }
        if(!TextUtils.isEmpty(builder.title)){
            tvTitle.setText(builder.title);
        }else{
            tvTitle.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(builder.message)){
            tvMsg.setText(builder.message);
        }else{
            tvMsg.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(builder.leftText)){
            btnLeft.setText(builder.leftText);
        }

        if(!TextUtils.isEmpty(builder.rightText)){
            btnRight.setText(builder.rightText);
        }

        // Listeners are copied as given, including null. A null listener makes its button only
        // dismiss the dialog.
        this.mOnLeftClickListener=builder.onLeftClickListener;
        this.mOnRightClickListener=builder.onRightClickListener;
    }

    private View.OnClickListener mOnLeftClickListener;
    private View.OnClickListener mOnRightClickListener;

    @Override
    public void onClick(View v) {
        // Dismiss runs before either listener, so every button tap closes the dialog, even when no
        // listener is set.
        dismiss();
        // Buttons are matched by view identity through equals, not by id.
        if(mOnLeftClickListener!=null&&v.equals(btnLeft)){
            mOnLeftClickListener.onClick(v);
        }else if(mOnRightClickListener!=null&&v.equals(btnRight)){
            mOnRightClickListener.onClick(v);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView relies on the view that initView already created in the constructor.
        setContentView(view);
        configDialog();
    }

    /**
     * Holds the texts and listeners. Nothing is checked until setBuilder reads them, and each
     * setter returns the builder for chaining.
     */
    public static class Builder {
        /**
         * The text fields are package-private, so setBuilder reads them directly.
         */
        String title;
        String message;
        String leftText;
        String rightText;
        private View.OnClickListener onLeftClickListener;
        private View.OnClickListener onRightClickListener;

        public RankTipDialog.Builder setTitle(String  title) {
            this.title = title;
            return this;
        }

        public RankTipDialog.Builder setMessage(String  message) {
            this.message = message;
            return this;
        }

        public RankTipDialog.Builder setLeftText(String  leftText) {
            this.leftText = leftText;
            return this;
        }
        public RankTipDialog.Builder setRightText(String  rightText) {
            this.rightText = rightText;
            return this;
        }

        public RankTipDialog.Builder setOnLeftClickListener(View.OnClickListener onLeftClickListener) {
            this.onLeftClickListener = onLeftClickListener;
            return this;
        }

        public RankTipDialog.Builder setOnRightClickListener(View.OnClickListener onRightClickListener) {
            this.onRightClickListener = onRightClickListener;
            return this;
        }

    }
}
