/*
 * Shows a full-width dialog at the bottom of the screen with a paper preview, a QR code of newsUrl
 * and the issue number and date texts, then captures that layout as a bitmap and shares it through
 * the Umeng ShareAction. The preview is a remote image loaded with Glide, or a non-interactive web
 * page of newsUrl when no image URL is set. Callers fill the fields through the setters before
 * show(), which reads them. The isCanShare flag links loading to sharing: show clears it, and only
 * a finished image or page load sets it. Dismissal recycles both bitmaps and destroys the WebView.
 */
package com.project.module_mine.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.QRScanTools.QrcodeUtils;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.BitmapUtils;
import com.project.common.view.ExtendedWebView;
import com.project.module_mine.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享图片对话框
 */
public class NewsPaperImgDialog extends Dialog {
    private LinearLayout news_paper_root;
    private LinearLayout share_news_layout;
    private RelativeLayout share_paper_img_lay;

    private ImageView share_paper_image;
    private ImageView qrcode_image;
    private TextView share_paper_num_text;
    private TextView share_paper_date_text;

    private TextView btn_share_circle;
    private TextView btn_share_weixin;
    private ExtendedWebView mWebView;

    /**
     * Captured anew on every share tap that passes the checks, and recycled by dismissSuper,
     * including the dismissal that a successful share triggers.
     */
    private Bitmap mBitmap;//分享内容的截图
    /**
     * Regenerated from newsUrl on every show() and recycled on dismissal.
     */
    private Bitmap bitmap;//二维码的bitmap
    private Context mContext;
    private Activity mParentActivity;

    private String paperImageUrl = "";
    private String newsUrl = "";
    private String paperNum = "";
    private String paperDate = "";

    /**
     * Gate checked by shareLocalImage: false means the preview is still loading or failed, and the
     * tap only shows a loading toast.
     */
    private boolean isCanShare = false;

    public NewsPaperImgDialog(@NonNull Context context) {
        super(context, com.project.common.R.style.main_dialog_pop_style);
        mContext = context;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.news_paper_img_dialog);
        // The context must be an Activity, because this cast throws ClassCastException otherwise;
        // the Activity is also used for sizing, the finishing checks and the share actions.
        mParentActivity = (Activity) mContext;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Both sizes must be set on lp before setAttributes, which applies them together with the
        // gravity set below.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getActivityHeight(mParentActivity);

        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setAttributes(lp);

        initView();
    }

    private void initView() {
        news_paper_root = findViewById(R.id.news_paper_root);
        share_news_layout = findViewById(R.id.share_news_layout);
        share_paper_img_lay = findViewById(R.id.share_paper_img_lay);
        share_paper_image = findViewById(R.id.share_paper_image);
        qrcode_image = findViewById(R.id.qrcode_image);
        share_paper_num_text = findViewById(R.id.share_paper_num_text);
        share_paper_date_text = findViewById(R.id.share_paper_date_text);

        btn_share_circle = findViewById(R.id.btn_share_circle);
        btn_share_weixin = findViewById(R.id.btn_share_weixin);
        //设置内容宽高
        int showWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(110);
        // Keeps the preview at a 267:380 width-to-height ratio using integer math; for example, a
        // 1080 px screen with dip2px(110) = 330 gives showWidth 750 and showHeight 380*750/267 =
        // 1067.
        int showHeight = 380 * showWidth / 267;

        LinearLayout.LayoutParams layoutParams_paper = (LinearLayout.LayoutParams) share_paper_img_lay.getLayoutParams();
        layoutParams_paper.width = showWidth;
        // The container is dip2px(60) shorter than the image it holds, which gets the full
        // showHeight; with dip2px(60) = 180 the container is 887 px tall and the image is 1067 px.
        layoutParams_paper.height = showHeight - ScreenUtils.dip2px(60);
        share_paper_img_lay.setLayoutParams(layoutParams_paper);

        RelativeLayout.LayoutParams layoutParams_num = (RelativeLayout.LayoutParams) share_paper_image.getLayoutParams();
        layoutParams_num.width = showWidth;
        layoutParams_num.height = showHeight;
        share_paper_image.setLayoutParams(layoutParams_num);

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

        mWebView = findViewById(R.id.share_paper_web);
        // Consumes every touch, so the loaded page cannot be scrolled or tapped and works only as
        // a static preview.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截网页内的链接跳转
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("PaperOnPageFinished", "" + url);
                // The web preview counts as ready once the page finishes loading, which enables
                // sharing.
                isCanShare = true;
            }
        });
        // Any touch that reaches the root, starting with ACTION_DOWN, dismisses the dialog at
        // once.
        news_paper_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });

        // Consumes touches on the share card so they are not passed up to news_paper_root, which
        // would dismiss the dialog.
        share_news_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void show() {
        // For a missing or finishing activity the dialog is not shown and nothing is loaded.
        if (mParentActivity == null || mParentActivity.isFinishing()) {
            return;
        }
        super.show();
        // Cleared on every show so that a true value from an earlier load cannot allow sharing
        // before the new content is ready.
        isCanShare = false;

        // An empty image URL, such as the default "", selects the web path, which loads newsUrl;
        // otherwise the image is loaded and the WebView is hidden.
        if (CommonAppUtil.isEmpty(paperImageUrl)) {
            share_paper_image.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(newsUrl);
        } else {
            mWebView.setVisibility(View.GONE);
            share_paper_image.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .asBitmap()
                    .load(paperImageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            share_paper_image.setImageBitmap(resource);
                            Log.i("glideLoadResult", "success");
                            // Sharing unlocks only once the bitmap is actually in the ImageView,
                            // so the captured layout includes it.
                            isCanShare = true;
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed load leaves sharing blocked, so every share tap shows the
                            // loading toast until the next show().
                            isCanShare = false;
                        }
                    });
        }
        // The "期" suffix is always appended, so an unset date shows only the suffix.
        share_paper_date_text.setText(paperDate + "期");
        share_paper_num_text.setText(paperNum);
        //生成二维码
        bitmap = QrcodeUtils.generateBitmap(newsUrl, 500, 500, true);
        qrcode_image.setImageBitmap(bitmap);
    }

    @Override
    public void dismiss() {
        // Every dismissal, including a touch outside the card and a successful share, goes through
        // dismissSuper.
        dismissSuper();
    }

    public void dismissSuper() {
        // When the activity is null or finishing this returns before super.dismiss(), so nothing
        // is dismissed or released.
        if (mParentActivity == null || mParentActivity.isFinishing()) {
            return;
        }
        // The window is dismissed before the bitmaps are recycled, so no view still on screen
        // draws a recycled bitmap; the next show() puts a fresh QR bitmap into qrcode_image.
        super.dismiss();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        // mWebView is destroyed and then set to null here, so later code has to test it for null
        // before use.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * Read only in show(), so it must be set before show() is called.
     */
    public void setPaperImageUrl(String paperImageUrl) {
        this.paperImageUrl = paperImageUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    /**
     * Checks run in order: live activity, network, loaded preview, then capture; each failure
     * returns after an optional toast and shares nothing.
     */
    private void shareLocalImage(SHARE_MEDIA shareMedia) {
        if (mParentActivity == null || mParentActivity.isFinishing()) {
            return;
        }
        if (!CommonAppUtil.isNetAvailable(mContext)) {
            ToastTool.showLongToast(mContext.getResources().getString(R.string.network_fail_info));
            return;
        }

        if (!isCanShare) {
            ToastTool.showToast("加载中");
            return;
        }
        if (share_news_layout != null) {
            // Captures the whole share_news_layout tree, so the preview, QR code and texts all go
            // into one image; a null or recycled result counts as a failed share.
            mBitmap = BitmapUtils.createViewBitmap(share_news_layout);
            if (mBitmap == null||mBitmap.isRecycled()) {
                ToastTool.showToast("分享失败，请稍后再试");
                return;
            }
        } else {
            ToastTool.showToast("分享失败，请稍后再试");
            return;
        }
        //预览图
        UMImage thumb = new UMImage(mParentActivity, mBitmap);
        // The same captured bitmap serves as the shared image and as its thumbnail.
        UMImage image = new UMImage(mParentActivity, mBitmap);
        image.setThumb(thumb);
        // The share result is reported to umShareListener.
        new ShareAction(mParentActivity).setPlatform(shareMedia).setCallback(umShareListener)
                .withMedia(image)
                .share();
    }

    /**
     * onResult dismisses the dialog, which also recycles mBitmap; onCancel only shows a toast and
     * leaves the dialog open; onStart and onError only log.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.i("UMShareListener", "start");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismiss();
            CommonAppUtil.makeText(getContext(), "分享成功!", Toast.LENGTH_LONG);
            Log.i("UMShareListener", "result");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.i("UMShareListener", "error");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CommonAppUtil.makeText(getContext(), "分享取消", Toast.LENGTH_LONG);
            Log.i("UMShareListener", "cancel");
        }
    };

    /**
     * Shown as the issue number text; read only in show().
     */
    public void setPaperNum(String paperNum) {
        this.paperNum = paperNum;
    }

    /**
     * Shown before the "期" suffix in the date text; read only in show().
     */
    public void setPaperDate(String paperDate) {
        this.paperDate = paperDate;
    }
}
