/*
 * A horizontal progress dialog with a maximum of 100 that cancels on back but not on an outside
 * touch, and resets progress to zero after closing.
 */
package com.project.common.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog extends ProgressDialog {


    public CustomProgressDialog(Context context) {
        super(context);
        setMessage("处理中...");
        setMax(100);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }


    @Override
    public void dismiss() {
        // An IllegalArgumentException from dismissing is printed and skips the reset.
        try {
            super.dismiss();
            setProgress(0);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        setProgress(0);
    }

}
