/*
 * Shows a full-screen, bottom-anchored dialog that draws a news item as a card that can be shared.
 * The card holds a title, a source and time line, body text cut to fit its box, a cover image or
 * fallback art, and a QR code for the item's share URL. The caller stores the item with
 * setNewsObject and then calls show(), which fills every view from it, so nothing is drawn from
 * the item before show(). Each share button takes a snapshot of the card view and passes it to
 * Umeng's ShareAction, whose listener dismisses the dialog on success. Dismissing recycles both
 * the QR bitmap and the last snapshot.
 */
package com.project.common.view.newsCard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class NewsImageDialog extends Dialog {
    private Context mContext;
    private Activity mParentActivity;
    private LinearLayout news_image_lay;
    private ImageView share_news_image, qrcode_image, qrcode_image2;
    private TextView newsImageTitle;
    private RelativeLayout share_news_layout;
    // 微信分享相关
    private TextView news_image_content_text, share_news_source, btn_share_circle, btn_share_weixin;
    /**
     * Starts empty and is only reassigned in show() when the item has a source or a publish time.
     */
    private String subTitleStr = "";
    private String contentStr = "";
    private RelativeLayout share_no_image_title_lay, image_card_bot_lay;
    private LinearLayout no_image_bot_lay;
    private NewsTextObject newsObject;
    private int screenHeight = 0;
    /**
     * bitmap holds the QR code made in show(); mBitmap holds the latest card snapshot from
     * shareLocalImage(). dismissSuper() recycles and clears both.
     */
    private Bitmap bitmap, mBitmap;

    /**
     * The context must be an Activity. It is cast to one for the finishing checks, the window
     * height and the share action, so any other Context throws ClassCastException here.
     */
    public NewsImageDialog(Context context) {
        super(context, R.style.main_dialog_pop_style);
        this.mContext = context;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.news_image_dialog_v9);
        mParentActivity = (Activity) context;
        // The window spans the full screen width and the activity's height and is pinned to the
        // bottom, so the dialog layout covers the activity area.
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
        news_image_content_text = (TextView) findViewById(R.id.news_image_content_text);
        share_news_source = (TextView) findViewById(R.id.share_news_source);
        btn_share_circle = (TextView) findViewById(R.id.btn_share_circle);
        btn_share_weixin = (TextView) findViewById(R.id.btn_share_weixin);

        share_no_image_title_lay = (RelativeLayout) findViewById(R.id.share_no_image_title_lay);
        share_news_image = (ImageView) findViewById(R.id.share_news_image);
        image_card_bot_lay = (RelativeLayout) findViewById(R.id.image_card_bot_lay);

        no_image_bot_lay = (LinearLayout) findViewById(R.id.no_image_bot_lay);
        qrcode_image2 = (ImageView) findViewById(R.id.qrcode_image2);

        // The image box is the screen width less 60dp, with a 230:148 aspect. For example, 1080px
        // wide at density 3 gives 1080 - 180 = 900 wide and 900 * 148 / 230 = 579 high, since
        // integer division drops the fraction.
        int imageWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(60.0F);
        int imageHeight = imageWidth * 148 / 230;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        share_news_image.setLayoutParams(params);
        // The no-image title block gets its own params of the same size, so it fills exactly the
        // space the cover image would take.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        share_no_image_title_lay.setLayoutParams(params1);

        // Both share buttons go through the same snapshot-and-share path; only the target platform
        // differs.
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
        // Tapping the outer layout closes the dialog, on top of the cancel-on-outside-touch set in
        // the constructor.
        news_image_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // An empty handler still makes the card clickable, so taps on it are consumed there and do
        // not reach a clickable parent.
        share_news_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Only stores the item. The views are filled on the next show(), so call this first.
     */
    public void setNewsObject(NewsTextObject newsObject) {
        this.newsObject = newsObject;
    }

    @Override
    public void show() {
        // Nothing is shown or filled while the activity is finishing. The content is written after
        // super.show(), so the views are already attached.
        if (null != mParentActivity && !mParentActivity.isFinishing()) {
            super.show();
            if (null != newsObject) {
                newsImageTitle.setText(newsObject.getTitle());
                String source = newsObject.getSource();
                String time = newsObject.getPublishtime();
                // Joins the two parts that are present. Source "A" with no time gives "A", time
                // "10:00" alone gives "10:00", and both give "A · 10:00".
                if (!TextUtils.isEmpty(source) || !TextUtils.isEmpty(time)) {
                    if (!TextUtils.isEmpty(source) && TextUtils.isEmpty(time)) {
                        subTitleStr = source;
                    } else if (TextUtils.isEmpty(source) && !TextUtils.isEmpty(time)) {
                        subTitleStr = time;
                    } else {
                        subTitleStr = source + " · " + time;
                    }
                }
                if (TextUtils.isEmpty(subTitleStr)) {
                    share_news_source.setVisibility(View.GONE);
                } else {
                    share_news_source.setVisibility(View.VISIBLE);
                }
                share_news_source.setText(subTitleStr);
                // getTxtcontent() must not be null here, because replaceAll is called on it.
                // Removing line breaks means the line count later reflects wrapping only.
                contentStr = newsObject.getTxtcontent();
                contentStr = contentStr.replaceAll("\n", "");
                news_image_content_text.setText(contentStr);
                // 监听 TextView 高度变化，根据高度和字符高度处理显示行数
                news_image_content_text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int contentHeight = news_image_content_text.getHeight(); // 文本高度
                        // 获得文本总体占的高度
                        float textHeight = getTextViewHeight(news_image_content_text);
                        int lineCount;
                        // A count of 0, with no text laid out, is treated as 1 so the division
                        // below cannot divide by zero.
                        if (news_image_content_text.getLineCount() == 0) {
                            lineCount = 1;
                        } else {
                            lineCount = news_image_content_text.getLineCount();
                        }
                        // Example: 8 lines taking 480px give a lineHeight of 60. In a 300px box,
                        // maxLine = (int)(300 / 60) = 5, so the text is cut to 5 lines with an
                        // ending ellipsis.
                        float lineHeight = textHeight / lineCount;  //每行高度
                        int maxLine = (int) (contentHeight / lineHeight);   // 最多显示行数
                        Log.i("onGlobalHeight", "lineCount:" + lineCount + ", contentHeight: " + contentHeight + ", lineHeight: " + lineHeight + ", maxLine: " + maxLine + ", textHeight: " + textHeight);
                        // A box shorter than one line gives maxLine 0, and the text then shows no
                        // lines at all.
                        if (maxLine < 1) {
                            news_image_content_text.setMaxLines(0);
                        } else {
                            news_image_content_text.setMaxLines(maxLine);
                        }
                        news_image_content_text.setEllipsize(TextUtils.TruncateAt.END);
                        // 移除监听器，避免多次获取计算
                        news_image_content_text.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                String listImage = newsObject.getListimg();
                Log.i("getListImage", listImage + "");
                // With a cover URL, the image and the image-card bottom bar are shown and the
                // no-image title block and bar are hidden. Glide fills the image asynchronously,
                // showing a placeholder until it loads.
                if (!CommonAppUtil.isEmpty(listImage)) {
                    share_news_image.setVisibility(View.VISIBLE);
                    image_card_bot_lay.setVisibility(View.VISIBLE);
                    share_no_image_title_lay.setVisibility(View.GONE);
                    no_image_bot_lay.setVisibility(View.GONE);
                    Glide.with(mContext)
                            .load(listImage)
                            .placeholder(R.mipmap.kangkai_default_c)
                            .centerCrop()
                            .into(share_news_image);
                } else {
                    // Without a URL, the same image view shows local default art, with the
                    // no-image title block and bottom bar laid over it in place of the image-card
                    // bar.
                    share_news_image.setVisibility(View.VISIBLE);
                    share_no_image_title_lay.setVisibility(View.VISIBLE);
                    no_image_bot_lay.setVisibility(View.VISIBLE);
                    image_card_bot_lay.setVisibility(View.GONE);
                    share_news_image.setImageResource(R.mipmap.default_share_news_image);
                }
                // The QR code is built at 500×500 pixels on each show() and set on both QR views,
                // one in each bottom-bar variant, so whichever bar is visible shows it.
                bitmap = QrcodeUtils.generateBitmap(newsObject.getShare_url(), 500, 500, true);
                qrcode_image.setImageBitmap(bitmap);
                qrcode_image2.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Routing dismiss() through dismissSuper() means every close path, including backdrop taps,
     * cancel and share success, releases the bitmaps.
     */
    @Override
    public void dismiss() {
        dismissSuper();
    }

    public void dismissSuper() {
        // The window is closed before the bitmaps are recycled, so no visible view still draws
        // them, also while the activity is finishing.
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
     * only shows a toast and leaves the dialog open for another try.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Dismissing first recycles the snapshot that was just shared; getContext() still
            // returns the dialog's context after that.
            dismiss();
            CommonAppUtil.makeText(getContext(), "分享成功!", Toast.LENGTH_LONG);
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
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
        // rather than a local so that dismissSuper() can recycle it later, and a null or already
        // recycled result stops with a failure toast.
        if (null != mParentActivity && !mParentActivity.isFinishing()) {
            if (null != share_news_layout) {
                mBitmap = BitmapUtils.createViewBitmap(share_news_layout);
                if (mBitmap == null || mBitmap.isRecycled()) {
                    ToastTool.showToast("分享失败，请稍后再试");
                    return;
                }
                // The same snapshot serves as both the shared image and its thumbnail.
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
        // getLineTop(lineCount) is the bottom of the last line, so adding the top and bottom
        // compound padding gives the full height of the laid-out text. getLayout() is null before
        // the first layout, so this is only called from the layout callback above.
        Layout layout = textView.getLayout();
        int desired = layout.getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return desired + padding;
    }

}
