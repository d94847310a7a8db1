/*
 * Shows a full-width dialog pinned to the bottom of the screen with a single block of video
 * description text. The caller sets the text with setVideoContent and then calls show(), which
 * writes the text after super.show(). Both opening and closing happen only while the parent
 * Activity is not finishing.
 */
package com.project.module_video.recommend.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.project.common.utils.ScreenUtils;
import com.project.module_video.R;

public class VideoContentDialog extends Dialog {
    private Context mContext;
    private Activity mParentActivity;//Dialog需要得到父Activity

    private String videoContent;
    //视频信息
    private TextView video_content_detail;//视频内容
    private ImageView btn_close;

    public VideoContentDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dlg_video_content);
        // The constructor needs an Activity context, because any other Context makes this cast
        // throw ClassCastException.
        mParentActivity = (Activity) context;
        mContext = context;
        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);       //此处可以设置dialog显示的位置
        win.setAttributes(lp);
        win.setWindowAnimations(R.style.pop_window_bottom_anim);

        video_content_detail = (TextView) findViewById(R.id.video_content_detail);
        btn_close = (ImageView) findViewById(R.id.btn_close);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        if (mParentActivity != null && !mParentActivity.isFinishing()) {
            super.show();
            // A null value leaves whatever text was shown before, while an empty string clears it.
            if (videoContent != null) {
                video_content_detail.setText(videoContent);
            }
        }
    }

    @Override
    public void dismiss() {
        // Tapping close, pressing back or touching outside all end up here, so they share the
        // finishing check.
        dismissSuper();
    }

    public void dismissSuper() {
        if (mParentActivity != null && !mParentActivity.isFinishing()) {
            super.dismiss();
        }
    }

    /**
     * The new text appears only at the next show(), not on a dialog that is already open.
     */
    public void setVideoContent(String videoContent) {
        this.videoContent = videoContent;
    }
}
