/*
 * Shows a full-width bottom dialog that draws a share card for a news video: title, user name,
 * cover image, a clipped text excerpt and a QR code of the share URL. Call setNewsObject before
 * show(), because show() reads it to fill the card. Tapping a share button snapshots the card
 * layout into a bitmap and sends it through ShareAction to the chosen platform. umShareListener
 * closes the dialog when the share succeeds. Every dismiss goes through dismissSuper, which
 * recycles the QR bitmap and the latest snapshot bitmap after the window is removed.
 */
package com.project.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.common.R;
import com.project.common.obj.NewsTextObject;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.QRScanTools.QrcodeUtils;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.BitmapUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 视频分享框
 */
public class NewsVideoDialog extends Dialog {

    private Context mContext;
    private Activity mParentActivity;
    private TextView newsImageTitle;
    private ImageView share_news_image;
    private ImageView share_video_cover;
    private TextView news_image_content_text;
    private TextView btn_share_weixin;
    private TextView btn_share_circle;
    private LinearLayout news_image_lay;
    private LinearLayout image_card_bot_lay, video_share_content_lay;
    private ImageView icon_comma_line4, qrcode_image;
    private RelativeLayout share_news_layout;
    private RelativeLayout share_no_image_title_lay;
    private String contentStr = "";
    private int screenHeight;
    private NewsTextObject newsObject;
    /**
     * bitmap holds the QR code from show(). mBitmap holds the card snapshot from the last share
     * tap. Both are recycled and cleared in dismissSuper.
     */
    private Bitmap bitmap;
    private Bitmap mBitmap;
    private TextView video_share_user_text;

    /**
     * The context must be an Activity; it is cast twice here, and a non-Activity context throws
     * ClassCastException. Unlike a plain alert, this dialog closes on back presses and outside
     * taps from the start.
     */
    public NewsVideoDialog(Context context) {
        super(context, R.style.main_dialog_pop_style);
        mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.news_video_dialog_v9);
        mParentActivity = (Activity) context;
        Window dialogWindow = this.getWindow();
        // The attributes object is edited in place and only takes effect through setAttributes
        // below. Width is the full screen width, height is the Activity's height, and the window
        // is anchored to the bottom.
        WindowManager.LayoutParams layoutParams = dialogWindow
                .getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getActivityHeight((Activity) context);
        dialogWindow.setGravity(Gravity.CENTER | Gravity.BOTTOM);
        dialogWindow.setAttributes(layoutParams);
        screenHeight = ScreenUtils.getScreenHeight();
        Log.i("getScreenHeight", screenHeight + "");
        initView();
    }

    /**
     * Looks up every view once and sizes the image area. It also wires the two share buttons, the
     * tap-to-close backdrop and the click-absorbing card.
     */
    private void initView() {
        news_image_lay = (LinearLayout) findViewById(R.id.news_image_lay);
        newsImageTitle = (TextView) findViewById(R.id.news_image_title);
        qrcode_image = (ImageView) findViewById(R.id.qrcode_image);
        share_news_layout = (RelativeLayout) findViewById(R.id.share_news_layout);
        news_image_content_text = (TextView) findViewById(R.id.news_image_content_text);
        btn_share_circle = (TextView) findViewById(R.id.btn_share_circle);
        btn_share_weixin = (TextView) findViewById(R.id.btn_share_weixin);
        share_no_image_title_lay = (RelativeLayout) findViewById(R.id.share_no_image_title_lay);
        share_news_image = (ImageView) findViewById(R.id.share_news_image);
        share_video_cover = (ImageView) findViewById(R.id.share_video_cover);
        image_card_bot_lay = (LinearLayout) findViewById(R.id.image_card_bot_lay);
        icon_comma_line4 = (ImageView) findViewById(R.id.icon_comma_line4);
        video_share_content_lay = (LinearLayout) findViewById(R.id.video_share_content_lay);
        video_share_user_text = (TextView) findViewById(R.id.video_share_user_text);

        // The card images take the screen width minus 60dp and keep a 230:148 ratio. For example,
        // on a 1080px screen where dip2px(60) is 180, width = 900 and height = 900 * 148 / 230 =
        // 579 after integer division.
        int screenWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(60);
        int width = screenWidth;
        int height = width * 148 / 230;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        share_news_image.setLayoutParams(layoutParams);

        // The layout with no image gets a fresh params object of the same size, so the two views
        // can be resized on their own later.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width, height);
        share_no_image_title_lay.setLayoutParams(layoutParams1);

        // Both share buttons lead to shareLocalImage and differ only in the target platform.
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

        // Taps on the outer container close the dialog through the overridden dismiss(), which
        // also recycles bitmaps.
        news_image_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 拦截卡片区域的点击，避免触发外层关闭
        share_news_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Only stores the reference. Nothing is displayed until show(), and a null object shows an
     * empty card.
     */
    public void setNewsObject(NewsTextObject newsObject) {
        this.newsObject = newsObject;
    }

    /**
     * super.show() runs before the views are filled because the layout listener below needs the
     * text view attached and measured. With no news object, the dialog still appears with whatever
     * the views held before.
     */
    @Override
    public void show() {
        if (mParentActivity == null || mParentActivity.isFinishing())
            return;
        super.show();
        if (newsObject != null) {
            newsImageTitle.setText(newsObject.getTitle());
            if (!TextUtils.isEmpty(newsObject.getTxtcontent())) {
                video_share_content_lay.setVisibility(View.VISIBLE);
                // Newlines are removed so the excerpt flows as one paragraph. This keeps line
                // heights even for the max-lines calculation that follows.
                String strReplace = newsObject.getTxtcontent().replaceAll("\n", "");
                contentStr = strReplace;
                news_image_content_text.setText(strReplace);
                // Runs after the first layout pass, when the view's real height and text layout
                // exist. It then removes itself, so each show() computes the clipping once.
                news_image_content_text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Example: contentHeight 120px and textHeight 200px over 5 lines give
                        // lineHeight 40. maxLine is then (int)(120 / 40) = 3, so the text is cut
                        // to 3 lines ending in an ellipsis. A line count of 0 is treated as 1 to
                        // avoid dividing by zero.
                        int contentHeight = news_image_content_text.getHeight();
                        float textHeight = getTextViewHeight(news_image_content_text);
                        int lineCount = news_image_content_text.getLineCount() == 0 ? 1 : news_image_content_text.getLineCount();
                        float lineHeight = textHeight / lineCount;
                        int maxLine = (int) (contentHeight / lineHeight);
                        Log.i("onGlobalHeight", "lineCount:" + lineCount + ", contentHeight: " + contentHeight + ", lineHeight: " + lineHeight + ", maxLine: " + maxLine + ", textHeight: " + textHeight);
                        // If not even one full line fits, the whole excerpt block is hidden rather
                        // than showing a clipped fragment.
                        if (maxLine < 1) {
                            news_image_content_text.setMaxLines(0);
                            video_share_content_lay.setVisibility(View.GONE);
                        } else {
                            news_image_content_text.setMaxLines(maxLine);
                            video_share_content_lay.setVisibility(View.VISIBLE);
                        }
                        news_image_content_text.setEllipsize(TextUtils.TruncateAt.END);
                        // The decorative image is sized from the text view's height. Example:
                        // contentHeight 150px with dip2px(22) = 66 gives 84px. When the text area
                        // is 22dp or shorter, it takes the full contentHeight instead, so the
                        // height is never negative.
                        if (contentHeight > ScreenUtils.dip2px(22)) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon_comma_line4.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = contentHeight - ScreenUtils.dip2px(22);
                            icon_comma_line4.setLayoutParams(layoutParams);
                        } else {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon_comma_line4.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = contentHeight;
                            icon_comma_line4.setLayoutParams(layoutParams);
                        }
                        news_image_content_text.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else {
                // Empty or null content hides the excerpt block and clears old text left from an
                // earlier show.
                video_share_content_lay.setVisibility(View.GONE);
                news_image_content_text.setText("");
            }

            video_share_user_text.setText(newsObject.getUserName());

            String listImage = newsObject.getListimg();
            Log.i("getListImage", listImage + "");

            // A placeholder shows while Glide loads the cover. centerCrop fills the fixed-size
            // cover view without distorting it.
            Glide.with(mContext).load(listImage).placeholder(R.mipmap.kangkai_default_c).centerCrop().into(share_video_cover);

            // A new 500x500 QR bitmap of the share URL is created on each show. dismissSuper
            // recycles it once the window is gone.
            bitmap = QrcodeUtils.generateBitmap(newsObject.getShare_url(), 500, 500, true);
            qrcode_image.setImageBitmap(bitmap);
        }
    }

    /**
     * Every dismissal, whether from the backdrop, an outside tap, a back press or a successful
     * share, goes through dismissSuper to free the bitmaps.
     */
    @Override
    public void dismiss() {
        dismissSuper();
    }

    /**
     * Bitmaps are recycled only after super.dismiss() removes the window, so no view draws a
     * recycled bitmap. Without a parent Activity this returns early, leaving both the window and
     * the bitmaps untouched.
     */
    public void dismissSuper() {
        if (mParentActivity == null)
            return;
        super.dismiss();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    /**
     * Does nothing if the Activity is finishing. If the card layout or its snapshot is missing, it
     * shows a failure toast and shares nothing.
     */
    private void shareLocalImage(SHARE_MEDIA share_p) {
        if (mParentActivity == null || mParentActivity.isFinishing())
            return;
        if (share_news_layout == null) {
            ToastTool.showToast("分享失败，请稍后再试");
            return;
        }
        // Snapshots the card as it is drawn right now, including the QR code and the clipped text.
        // So sharing reflects the current show's content.
        mBitmap = BitmapUtils.createViewBitmap(share_news_layout);
        if (mBitmap == null || mBitmap.isRecycled()) {
            ToastTool.showToast("分享失败，请稍后再试");
            return;
        }
        // The same snapshot is used as both the shared image and its thumbnail.
        UMImage thumb = new UMImage(mParentActivity, mBitmap);
        UMImage image = new UMImage(mParentActivity, mBitmap);
        image.setThumb(thumb);
        new ShareAction(mParentActivity).setPlatform(share_p)
                .setCallback(umShareListener)
                .withMedia(image)
                .share();
    }

    /**
     * Passed to every ShareAction. onResult dismisses, which recycles the snapshot, and then shows
     * a success toast. onCancel only shows a toast and leaves the dialog open. onError and onStart
     * do nothing, so after an error the dialog stays open with no message.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismiss();
            CommonAppUtil.makeText(getContext(), "分享成功!");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CommonAppUtil.makeText(getContext(), "分享取消");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * getLineTop(lineCount) is the y offset just below the last line, which equals the full text
     * block height. Adding the compound top and bottom padding gives the total. getLayout() is
     * only populated after layout, which is why this is called from the layout callback.
     */
    private int getTextViewHeight(TextView textView) {
        Layout layout = textView.getLayout();
        int desired = layout.getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return desired + padding;
    }
}
