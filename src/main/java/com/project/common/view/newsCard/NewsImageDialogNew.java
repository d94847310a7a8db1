/*
 * Shows a full-screen, bottom-anchored dialog that draws a news item as a card that can be shared.
 * The card uses separate panels for items with and without an image, a calendar block, and a QR
 * code built with the launcher icon passed to the generator. setNewsObject stores the item and
 * fills the calendar from its timestamp right away. show() then fills the titles, body text, panel
 * choice, background and QR code. The share buttons take a snapshot of the card into mBitmap and
 * send it through Umeng's ShareAction, whose success callback dismisses the dialog. Dismissing
 * recycles the QR bitmap and the last snapshot.
 */
package com.project.common.view.newsCard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.project.common.R;
import com.project.common.obj.NewsTextObject;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.utils.QRScanTools.QrcodeUtils;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.BitmapUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Date;

public class NewsImageDialogNew extends Dialog {
    private Context mContext;
    private Activity mParentActivity;
    private LinearLayout news_image_lay;
    private ImageView share_news_image, qrcode_image, qrcode_image2;
    private TextView newsImageTitle;
    private RelativeLayout share_news_layout;
    // 微信分享相关
    private TextView btn_share_circle, btn_share_weixin;
    private String subTitleStr = "";
    private String contentStr = "";
    private RelativeLayout image_card_bot_lay;
    private LinearLayout no_image_bot_lay;
    private NewsTextObject newsObject;
    private int screenHeight = 0;
    /**
     * bitmap holds the QR code from show(); mBitmap holds the latest card snapshot from
     * shareLocalImage(). dismissSuper() recycles and clears both.
     */
    private Bitmap bitmap, mBitmap;
    /**
     * After show() with an item, exactly one of these is visible: the first when the item has a
     * list image, the second otherwise.
     */
    private LinearLayout share_have_img_lay, share_no_have_img_lay;
    /**
     * news_txt_title and news_txt_content fill the text-only panel; the cal_ fields show the date
     * set in initData().
     */
    private TextView news_txt_title, news_txt_content, cal_date, cal_year, cal_week;


    /**
     * The context must be an Activity. It is cast for the finishing checks, the window height and
     * the share action, so another Context throws ClassCastException.
     */
    public NewsImageDialogNew(@NonNull Context context) {
        super(context, R.style.main_dialog_pop_style);
        this.mContext = context;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.news_image_dialog_new);
        mParentActivity = (Activity) context;
        // The window covers the full screen width and the activity's height and is pinned to the
        // bottom.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getActivityHeight(mParentActivity);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setAttributes(layoutParams);
        screenHeight = ScreenUtils.getScreenHeight();
        Log.i("getScreenHeight", screenHeight + "");
        initView();
    }

    private void initView() {
        news_image_lay = (LinearLayout) findViewById(R.id.news_image_lay);
        newsImageTitle = (TextView) findViewById(R.id.news_image_title);
        qrcode_image = (ImageView) findViewById(R.id.qrcode_image);
        share_news_layout = (RelativeLayout) findViewById(R.id.share_news_layout);
        btn_share_circle = (TextView) findViewById(R.id.btn_share_circle);
        btn_share_weixin = (TextView) findViewById(R.id.btn_share_weixin);
        share_news_image = (ImageView) findViewById(R.id.share_news_image);
        image_card_bot_lay = (RelativeLayout) findViewById(R.id.image_card_bot_lay);
        no_image_bot_lay = (LinearLayout) findViewById(R.id.no_image_bot_lay);
        qrcode_image2 = (ImageView) findViewById(R.id.qrcode_image2);
        share_have_img_lay = (LinearLayout) findViewById(R.id.share_have_img_lay);
        share_no_have_img_lay = (LinearLayout) findViewById(R.id.share_no_have_img_lay);
        news_txt_title = (TextView) findViewById(R.id.news_txt_title);
        news_txt_content = (TextView) findViewById(R.id.news_txt_content);
        cal_date = (TextView) findViewById(R.id.cal_date);
        cal_year = (TextView) findViewById(R.id.cal_year);
        cal_week = (TextView) findViewById(R.id.cal_week);

        // Both share buttons use the same snapshot-and-share path and differ only in the target
        // platform.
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
        // Tapping the outer layout closes the dialog, which also releases the bitmaps.
        news_image_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // An empty handler makes the card clickable, so taps on it stop there instead of reaching
        // a clickable parent.
        share_news_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initData() {
        // Runs from setNewsObject, so the calendar is filled before show(). With no item the
        // calendar views keep their layout text.
        if (null == newsObject) return;
        Date date = null;
        try {
            // The timestamp string is read as milliseconds since the epoch. An empty value, or one
            // Long.parseLong rejects such as "abc", leaves date null, and the date then falls back
            // to now.
            if(!TextUtils.isEmpty(newsObject.getTimeStamp())) date = new Date(Long.parseLong(newsObject.getTimeStamp()));
        } catch (Exception e) {
        }
        if (date == null) date = new Date();
        // All three views format the one Date with different patterns, so the day, year and
        // weekday always match.
        cal_date.setText(DateUtils.formateDate(date, "MM/dd"));
        cal_year.setText(DateUtils.formateDate(date, "yyyy"));
        cal_week.setText(DateUtils.formateDate(date, "EEEE"));
    }

    /**
     * Call this before show(). It fills the calendar at once, but the other views are only filled
     * on the next show().
     */
    public void setNewsObject(NewsTextObject newsObject) {
        this.newsObject = newsObject;
        initData();
    }

    @Override
    public void show() {
        // Nothing is shown or filled while the activity is finishing; the content is written after
        // super.show().
        if (null != mParentActivity && !mParentActivity.isFinishing()) {
            super.show();
            if (null != newsObject) {
                // The title is set on both title views, so it appears whichever panel is visible.
                newsImageTitle.setText(newsObject.getTitle());
                news_txt_title.setText(newsObject.getTitle());

                String source = newsObject.getSource();
                String time = newsObject.getPublishtime();
                if (!TextUtils.isEmpty(source) || !TextUtils.isEmpty(time)) {
                    if (!TextUtils.isEmpty(source) && TextUtils.isEmpty(time)) {
                        subTitleStr = source;
                    } else if (TextUtils.isEmpty(source) && !TextUtils.isEmpty(time)) {
                        subTitleStr = time;
                    } else {
                        subTitleStr = source + " · " + time;
                    }
                }
                // getTxtcontent() must not be null here, because replaceAll is called on it. Line
                // breaks are removed so the text reads as one block.
                contentStr = newsObject.getTxtcontent();
                contentStr = contentStr.replaceAll("\n", "");
                news_txt_content.setText(contentStr);
                String listImage = newsObject.getListimg();
                Log.i("getListImage", listImage + "");
                // With an image, the card gets a white background and the image panel. Glide shows
                // a placeholder and then the image without a crossfade.
                if (!CommonAppUtil.isEmpty(listImage)) {
                    // 有图片
                    share_news_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    share_have_img_lay.setVisibility(View.VISIBLE);
                    share_no_have_img_lay.setVisibility(View.GONE);
                    no_image_bot_lay.setVisibility(View.GONE);
                    Glide.with(mContext)
                            .load(listImage)
                            .placeholder(R.mipmap.kangkai_default_c)
                            .dontAnimate()
                            .into(share_news_image);
                } else {
                    // Without an image, the card takes the bottom_border colour and the text-only
                    // panel. no_image_bot_lay is hidden in both branches.
                    share_news_layout.setBackgroundColor(mContext.getResources().getColor(R.color.bottom_border));
                    // 没有图片
                    share_have_img_lay.setVisibility(View.GONE);
                    share_no_have_img_lay.setVisibility(View.VISIBLE);
                    no_image_bot_lay.setVisibility(View.GONE);
                }
                // The decoded launcher icon goes to generateBitmap along with the share URL. It is
                // a local variable, separate from the mBitmap field, so dismissSuper() does not
                // recycle it.
                Bitmap mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher_round);
                bitmap = QrcodeUtils.generateBitmap(newsObject.getShare_url(), 500, 500, true, mBitmap);
                qrcode_image.setImageBitmap(bitmap);
                // The same 500×500 QR bitmap is set on both QR views.
                qrcode_image2.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Every close path, including cancel, goes through dismissSuper() and so releases the bitmaps.
     */
    @Override
    public void dismiss() {
        dismissSuper();
    }

    public void dismissSuper() {
        // The window is closed before the QR bitmap and the share snapshot are recycled, also while
        // the activity is finishing.
        if (null != mParentActivity) {
            super.dismiss();
            if (null != bitmap) {
                bitmap.recycle();
                bitmap = null;
            }
            if (null != mBitmap) {
                mBitmap.recycle();
                mBitmap = null;
            }
        }
    }

    /**
     * onStart and onError do nothing. Success closes the dialog and shows a toast, while cancel
     * only shows a toast and keeps the dialog open.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        /**
         * @param platform 平台类型
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Dismissing here recycles the snapshot that was just handed to the share action.
            dismiss();
            CommonAppUtil.makeText(getContext(), "分享成功!", Toast.LENGTH_LONG);
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CommonAppUtil.makeText(getContext(), "分享取消", Toast.LENGTH_LONG);
        }
    };

    // 微信分享接口
    // 将可见的View转为Bitmap
    private void shareLocalImage(SHARE_MEDIA shareType) {
        // Does nothing while the activity is finishing. The snapshot is kept in the mBitmap field
        // so dismissSuper() can recycle it, and a null or already recycled result stops with a
        // failure toast.
        if (null != mParentActivity && !mParentActivity.isFinishing()) {
            if (null != share_news_layout) {
                mBitmap = BitmapUtils.createViewBitmap(share_news_layout);
                if (mBitmap == null || mBitmap.isRecycled()) {
                    ToastTool.showToast("分享失败，请稍后再试");
                    return;
                }
                // One snapshot serves as both the shared image and its thumbnail.
                UMImage thumb = new UMImage(mParentActivity, mBitmap);
                UMImage image = new UMImage(mParentActivity, mBitmap);
                image.setThumb(thumb);
                new ShareAction(mParentActivity)
                        .setPlatform(shareType)
                        .setCallback(umShareListener)//回调监听器
                        .withMedia(image)
                        .share();
            } else {
                ToastTool.showToast("分享失败，请稍后再试");
            }
        }
    }

    // 获取文本内容高度（含内边距）
    private int getTextViewHeight(TextView textView) {
        Layout layout = textView.getLayout();
        int desired = layout.getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return desired + padding;
    }

}
