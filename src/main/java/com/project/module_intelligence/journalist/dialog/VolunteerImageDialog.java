/*
 * Shows a full-width bottom dialog with a volunteer's profile card and an invite QR code, and
 * shares a snapshot of that card to WeChat chats or Moments through the Umeng share SDK. The
 * caller builds it with an Activity, passes the profile with setVolunteerObject, then calls show,
 * which fills the views and builds the QR bitmap. A share button renders share_news_layout into a
 * second bitmap and hands it to ShareAction. dismissSuper recycles both bitmaps when the dialog
 * closes, and a successful share closes it through umShareListener.
 */
package com.project.module_intelligence.journalist.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.base.MyApplication;
import com.project.common.config.Constants;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.QRScanTools.QrcodeUtils;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.BitmapUtils;
import com.project.intelligence.R;
import com.project.module_intelligence.journalist.obj.JournalistCenterObj;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class VolunteerImageDialog extends Dialog {
    private TextView btn_share_circle;
    private TextView btn_share_weixin;
    private Context mContext;
    private Activity mParentActivity;
    private ImageView share_news_image;
    private LinearLayout share_news_layout;
    private TextView newsImageTitle;
    private ImageView qrcode_image;
    private LinearLayout volunteer_image_lay;
    private TextView news_image_content_text;
    private TextView volunteer_name_text;
    private TextView volunteer_number_text;
    private TextView volunteer_sign_text;
    private TextView tv_activity_duration;
    private TextView tv_activity_times;
    private TextView tv_activity_rank;
    private ImageView volunteer_head_img;

    private int screenHeight;
    private JournalistCenterObj volunteerObject;
    /**
     * QR code bitmap built in show, kept here so dismissSuper can recycle it.
     */
    private Bitmap bitmap;
    /**
     * Snapshot of the card made for sharing, also recycled in dismissSuper.
     */
    private Bitmap mBitmap;

    public VolunteerImageDialog(Context context) {
        super(context, R.style.main_dialog_pop_style);
        mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.volunteer_image_dialog);
        // The cast requires the context to be an Activity, or it throws ClassCastException. The
        // activity is used for lifecycle checks and as the share host.
        mParentActivity = (Activity) context;

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window spans the screen width and the activity's height, so the outer layout covers
        // the page and taps outside the card reach volunteer_image_lay's dismiss listener.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getActivityHeight(mParentActivity);

        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(lp);
        screenHeight = ScreenUtils.getScreenHeight();
        Log.i("getScreenHeight", screenHeight + "");
        initView();
    }

    private void initView() {
        volunteer_image_lay = findViewById(R.id.volunteer_image_lay);
        newsImageTitle = findViewById(R.id.news_image_title);
        qrcode_image = findViewById(R.id.qrcode_image);
        share_news_layout = findViewById(R.id.share_news_layout);
        news_image_content_text = findViewById(R.id.news_image_content_text);

        volunteer_head_img = findViewById(R.id.volunteer_head_img);
        volunteer_name_text = findViewById(R.id.volunteer_name_text);
        volunteer_number_text = findViewById(R.id.volunteer_number_text);
        volunteer_sign_text = findViewById(R.id.volunteer_sign_text);
        tv_activity_duration = findViewById(R.id.tv_activity_duration);
        tv_activity_times = findViewById(R.id.tv_activity_times);
        tv_activity_rank = findViewById(R.id.tv_activity_rank);

        btn_share_circle = findViewById(R.id.btn_share_circle);
        btn_share_weixin = findViewById(R.id.btn_share_weixin);

        btn_share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLocalImage(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        btn_share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLocalImage(SHARE_MEDIA.WEIXIN);
            }
        });
        // Tapping the backdrop layout closes the dialog through the overridden dismiss.
        volunteer_image_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // An empty click listener still makes the card clickable, so taps on it are consumed here
        // and never reach the outer layout's dismiss handler.
        share_news_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Call this before show: show fills the card only when the object is non-null, and otherwise
     * the views keep their layout defaults.
     */
    public void setVolunteerObject(JournalistCenterObj obj) {
        volunteerObject = obj;
    }

    @Override
    public void show() {
        // Showing a dialog over a finishing activity can fail with a window token error, so the
        // call is dropped in that case.
        if (mParentActivity == null || mParentActivity.isFinishing()) {
            return;
        }
        super.show();

        if (volunteerObject != null) {
            // The head image loads asynchronously with a placeholder. The SimpleTarget sets the
            // drawable when Glide delivers it, possibly after show has returned.
            Glide.with(mContext)
                    .load(volunteerObject.getHeadImg())
                    .placeholder(R.mipmap.un_login)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            volunteer_head_img.setImageDrawable(resource);
                        }
                    });
            volunteer_name_text.setText(volunteerObject.getName());
            volunteer_number_text.setText(volunteerObject.getVolCode());
            // The signature is wrapped in CJK quotation marks with a trailing full stop, so a
            // signature X becomes “X。”.
            volunteer_sign_text.setText("“"+volunteerObject.getSignature()+"。”");

            tv_activity_duration.setText(volunteerObject.getActivityTime());
            tv_activity_times.setText(volunteerObject.getAmount());
            tv_activity_rank.setText(volunteerObject.getRankNo());

            // The invite link is the configured share URL with the current user token appended. It
            // is encoded into a QR bitmap with size argument 500.
            String invite_url = Constants.INVITE_SHARE_URL + MyApplication.getUserToken();
            bitmap = QrcodeUtils.createQRCode(invite_url, 500);
            qrcode_image.setImageBitmap(bitmap);
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss path, including backdrop taps and share success, goes through dismissSuper
        // so the bitmaps are released.
        dismissSuper();
    }

    public void dismissSuper() {
        // If the activity is already destroyed, the dialog is not dismissed and neither bitmap is
        // recycled.
        if (mParentActivity == null || mParentActivity.isDestroyed()) {
            return;
        }
        super.dismiss();
        // Recycling comes after super.dismiss, so the QR bitmap is no longer on screen when it is
        // freed.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }

        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    private void shareLocalImage(final SHARE_MEDIA media) {
        if (mParentActivity == null || mParentActivity.isFinishing()) {
            return;
        }
        if (share_news_layout == null) {
            ToastTool.showToast("分享失败，请稍后再试");
            return;
        }
        // The card is rendered at share time, so it holds whatever show loaded, including the head
        // image only if Glide has finished.
        mBitmap = BitmapUtils.createViewBitmap(share_news_layout);
        if (mBitmap == null || mBitmap.isRecycled()) {
            ToastTool.showToast("分享失败，请稍后再试");
            return;
        }
        // The same bitmap serves as both the shared image and its thumbnail.
        UMImage thumb = new UMImage(mParentActivity, mBitmap);
        UMImage image = new UMImage(mParentActivity, mBitmap);
        image.setThumb(thumb);

        // The outcome arrives through umShareListener. On success it dismisses the dialog, which
        // recycles mBitmap.
        new ShareAction(mParentActivity)
                .setPlatform(media)
                .setCallback(umShareListener)
                .withMedia(image)
                .share();
    }

    /**
     * 友盟回调
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        // The dialog closes before the toast; getContext still returns the dialog's context after
        // dismiss.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismiss();
            CommonAppUtil.makeText(getContext(), "分享成功!", Toast.LENGTH_LONG);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancelling leaves the dialog open, so the user can pick another target.
            CommonAppUtil.makeText(getContext(), "分享取消", Toast.LENGTH_LONG);
        }
    };
}
