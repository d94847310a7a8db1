/*
 * Shows a centred, full-width message dialog with a title, a content text and one OK button, built
 * through its Builder. The Builder collects the title, the content and an optional confirm
 * listener, and create passes them to the constructor, which wraps a plain Dialog rather than
 * extending one. The texts are copied into the views once at construction, so changing the Builder
 * afterwards has no effect. The back key and touches outside do not close the dialog; only OK
 * does.
 */
package com.project.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.project.common.R;
import com.project.common.utils.Screens;

public class CommonTextDialog implements View.OnClickListener {

    private Dialog mDialog;
    private View mDialogView;
    private Context mContext;
    private Builder mBuilder;
    TextView btnOk ;

    TextView tvTitle;
    TextView tvContent;

    public CommonTextDialog(Context context, Builder builder) {
        mBuilder = builder;
        mContext= context;
        mDialog = new Dialog(mContext, R.style.alertDialog);
        mDialogView = View.inflate(mContext, R.layout.view_comm_text_dialog, null);
        btnOk = (TextView) mDialogView.findViewById(R.id.btn_ok);
        tvTitle =(TextView)mDialogView.findViewById(R.id.tv_title);
        tvContent=(TextView)mDialogView.findViewById(R.id.tv_content);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so that it cannot close the dialog; other
                // keys get the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else
                    return false;
            }
        });
        mDialog.setContentView(mDialogView);
        mDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the first entry of the screen size array, used here as the screen width,
        // and the height wraps the content.
        lp.width = Screens.getScreenSize(context)[0];
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        init();
    }

    private void init() {
        btnOk.setOnClickListener(this);
        tvTitle.setText(mBuilder.getTitle());
        tvContent.setText(mBuilder.getContent());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            if (mBuilder.getiAlertDialogListener() != null) {
                // The dialog is closed before onConfirm runs, so the listener sees it already
                // dismissed; without a listener, OK only closes it.
                dismiss();
                mBuilder.getiAlertDialogListener().onConfirm();
            } else {
                dismiss();
            }
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {

        Context context;

        /**
         * Title and content default to empty strings, so a Builder with neither set shows blank
         * texts instead of failing.
         */
        String title = "";
        String content = "";

        IAlertDialogListener iAlertDialogListener;

        public Builder(Context context) {
            this.context = context;
            this.iAlertDialogListener = null;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getTitle() {
            return this.title;
        }
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public String getContent() {
            return this.content;
        }


        public Builder setIAlertDialogListener(IAlertDialogListener iAlertDialogListener) {
            this.iAlertDialogListener = iAlertDialogListener;
            return this;
        }

        public IAlertDialogListener getiAlertDialogListener() {
            return iAlertDialogListener;
        }

        public CommonTextDialog create() {
            return new CommonTextDialog(context, this);
        }
    }

    public interface IAlertDialogListener {
        void onConfirm();
    }
}
