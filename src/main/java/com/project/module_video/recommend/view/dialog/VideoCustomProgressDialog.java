/*
 * Horizontal progress dialog running from 0 to 100. It can be cancelled with back but not by
 * touching outside, and it resets its progress to 0 when closed so it can be reused.
 */
package com.project.module_video.recommend.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class VideoCustomProgressDialog extends ProgressDialog {
    public VideoCustomProgressDialog(Context context) {
        super(context);
        setMessage("处理中...");
        setMax(100);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void dismiss() {
        // A dismiss whose window is no longer attached throws IllegalArgumentException, which is
        // caught here, and then the progress reset is skipped.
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
        setProgress(0);// 重置进度
    }
}
