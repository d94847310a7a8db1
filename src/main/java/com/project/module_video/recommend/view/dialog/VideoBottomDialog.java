/*
 * Shows a full-width dialog pinned to the bottom of the screen with a video author's avatar, name,
 * total, view and praise counts, and introduction. The caller passes the data with
 * setNewsVideoObject and then calls show(). show() fills the views right after super.show(), so
 * the data is read again each time the dialog opens. Opening and closing only go ahead while the
 * parent Activity is not finishing. The close button, back press and outside touch all close
 * through the same guarded dismiss().
 */
package com.project.module_video.recommend.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.utils.ScreenUtils;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_video.R;
import com.project.module_video.recommend.bean.NewsStatisticInfoObject;

/**
 * 视频底部弹出框
 */
public class VideoBottomDialog extends Dialog {
    private Activity mParentActivity;//Dialog需要得到父Activity
    private Context mContext;

    //视频通用bean
    private NewsStatisticInfoObject newsVideoObject;

    //视频信息
    private RoundedImageView video_user_avatar;//作者头像
    private TextView video_user_name;//作者名字
    private ImageView btn_close;//关闭
    private TextView total_count_text;//总数
    private TextView views_count_text;//浏览
    private TextView praise_count_text;//点赞
    private TextView introduction_text;//简介

    public VideoBottomDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dlg_video_bottom);
        // The cast means the constructor needs an Activity context, and any other Context throws
        // ClassCastException here.
        mParentActivity = (Activity) context;
        mContext = context;
        initView();
    }

    /**
     * This runs after setContentView in the constructor, so findViewById can find the views of
     * dlg_video_bottom.
     */
    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Setting the width to the screen width makes the dialog span edge to edge, and it only
        // takes effect once setAttributes applies lp below.
        lp.width = ScreenUtils.getScreenWidth();
        win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);       //此处可以设置dialog显示的位置
        win.setAttributes(lp);
        win.setWindowAnimations(R.style.pop_window_bottom_anim);
        video_user_avatar = (RoundedImageView) findViewById(R.id.video_user_avatar);
        video_user_name = (TextView) findViewById(R.id.video_user_name);
        total_count_text = (TextView) findViewById(R.id.total_count_text);
        views_count_text = (TextView) findViewById(R.id.views_count_text);
        praise_count_text = (TextView) findViewById(R.id.praise_count_text);
        introduction_text = (TextView) findViewById(R.id.introduction_text);
        btn_close = (ImageView) findViewById(R.id.btn_close);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The value is only stored, so calling this while the dialog is open changes nothing until the
     * next show().
     */
    public void setNewsVideoObject(NewsStatisticInfoObject newsVideoObject) {
        this.newsVideoObject = newsVideoObject;
    }

    @Override
    public void show() {
        // When the Activity is finishing, the dialog neither opens nor fills its views, so this
        // call does nothing.
        if (mParentActivity != null && !mParentActivity.isFinishing()) {
            super.show();
            //UI显示
            if (newsVideoObject != null) {
                DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.default_small, 300);
                ImageLoader.getInstance().displayImage(newsVideoObject.getLogo(), video_user_avatar, options);
                video_user_name.setText(newsVideoObject.getChannelName());
                // Appending "" turns each count into its text form, so a count of 1024 shows as
                // "1024".
                total_count_text.setText(newsVideoObject.getTotalCount() + "");
                views_count_text.setText(newsVideoObject.getViewCount() + "");
                praise_count_text.setText(newsVideoObject.getPraiseCount() + "");
                // A null or empty introduction clears the text on purpose, so text from an earlier
                // object shown in the same dialog does not linger.
                if (!TextUtils.isEmpty(newsVideoObject.getIntroduction())) {
                    introduction_text.setText(newsVideoObject.getIntroduction() + "");
                } else {
                    introduction_text.setText("");
                }
            }
        }
    }

    @Override
    public void dismiss() {
        // Close-button taps and cancels reach this override, so every close path goes through the
        // same finishing check.
        dismissSuper();
    }

    public void dismissSuper() {
        // While the Activity is finishing, this skips the dismiss and the dialog stays marked as
        // showing.
        if (mParentActivity != null && !mParentActivity.isFinishing()) {
            super.dismiss();
        }
    }
}
