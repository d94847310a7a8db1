/*
 * Shows a news item's list image in a bottom-anchored dialog sized to the activity, and shares a
 * snapshot of the share layout to WeChat or WeChat Moments through the Umeng share SDK. The
 * constructor sizes the window and wires the click handlers. setNewsObject must be called before
 * show(), because show() reads newsObject at that moment to load the image. A share stores the
 * rendered bitmap in mBitmap, and every dismissal recycles it.
 */
package com.project.common.view.newsCard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.BitmapUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class NewsRightInfoImageDialog extends Dialog{

    private Context mContext;
    private Activity mParentActivity;

    private int screenHeight;
    private LinearLayout news_image_lay;
    private RelativeLayout share_news_layout;
    private ImageView share_news_image;

    private TextView btn_share_weixin;
    private TextView btn_share_circle;
    private NewsTextObject newsObject;
    private Bitmap bitmap;
    private Bitmap mBitmap;


    public NewsRightInfoImageDialog(@NonNull Context context) {
        super(context, R.style.main_dialog_pop_style);
        this.mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.news_right_info_image_dialog);

        // The cast requires the context to be an Activity; any other Context makes the constructor
        // throw ClassCastException.
        mParentActivity = (Activity) context;
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width comes from the screen but height from the activity, so the window covers the
        // activity area rather than the full physical screen.
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getActivityHeight(mParentActivity);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); //从底部向顶部的方向弹出窗口，居中对齐
        window.setAttributes(layoutParams);

        // screenHeight is only logged here and is not read anywhere else in this class.
        screenHeight = ScreenUtils.getScreenHeight();
        Log.i("getScreenHeight",""+ screenHeight);
        initView();
    }

    private void initView() {
        news_image_lay = (LinearLayout) findViewById(R.id.news_image_lay);
        share_news_layout = (RelativeLayout) findViewById(R.id.share_news_layout);
        share_news_image = (ImageView) findViewById(R.id.share_news_image);

        btn_share_circle = (TextView) findViewById(R.id.btn_share_circle);
        btn_share_weixin = (TextView) findViewById(R.id.btn_share_weixin);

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

        news_image_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // An empty listener still makes the share layout clickable, so taps on it are consumed
        // instead of reaching an enclosing view's handler.
        share_news_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initData() {

    }

    /**
     * initData is empty, so this only stores the object; the image is loaded later by show().
     */
    public void setNewsObject(NewsTextObject object){
        newsObject = object;
        initData();
    }

    @Override
    public void show() {
        // The dialog is not shown when the owning activity is missing or finishing, and no image
        // load starts.
        if (mParentActivity == null || mParentActivity.isFinishing()) {
            return;
        }
        // The image is reloaded on every show. An empty URL skips the load and leaves whatever the
        // ImageView already holds.
        super.show();
        if (newsObject != null) {
            String imgUrl = newsObject.getListimg();
            Log.i("getListImage", "" + imgUrl);
            if (!CommonAppUtil.isEmpty(imgUrl)) {
                Glide.with(mContext).load(imgUrl)
                        .error(R.mipmap.kangkai_default_c)
                        .centerInside()
                        .dontAnimate()
                        .into(share_news_image);
            }
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss, including outside-touch and back-key cancels, goes through dismissSuper,
        // so the bitmaps are always released.
        dismissSuper();
    }

    /**
     * The window is dismissed and the bitmaps are recycled even while the activity is finishing.
     */
    public void dismissSuper() {
        if (mParentActivity == null) {
            return;
        }
        super.dismiss();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        // mBitmap is set by shareLocalImage. Nulling it after recycle prevents a second dismiss
        // from recycling it again.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    /**
     * @描述：分享截图图片
     */
    private void shareLocalImage(SHARE_MEDIA platform) {

        if (mParentActivity == null || mParentActivity.isFinishing()) {
            return;
        }
        if (share_news_layout == null) {
            ToastTool.showToast("分享失败，请稍后再试");
            return;
        }
        // The snapshot captures the layout as currently drawn, so it includes the Glide image only
        // once that load has finished.
        mBitmap = BitmapUtils.createViewBitmap(share_news_layout);
        if (mBitmap == null || mBitmap.isRecycled()) {
            ToastTool.showToast("分享失败，请稍后再试");
            return;
        }

        // One bitmap backs both the shared image and its thumbnail.
        UMImage imageLocal = new UMImage(mParentActivity, mBitmap);
        UMImage imageThumb = new UMImage(mParentActivity, mBitmap);
        imageThumb.setThumb(imageLocal);

        // The outcome is reported asynchronously to umShareListener.
        new ShareAction(mParentActivity)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .withMedia(imageThumb)
                .share();
    }


    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A successful share closes the dialog, which also recycles mBitmap.
            NewsRightInfoImageDialog.this.dismiss();
            CommonAppUtil.makeText(getContext(), "分享成功!", Toast.LENGTH_LONG);

        }

        // Errors are ignored, so the dialog stays open with no message.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CommonAppUtil.makeText(getContext(), "分享取消", Toast.LENGTH_LONG);
        }
    };

    //获取Textview高度
    private int getTextViewHeight(TextView view) {
        // getLineTop(lineCount) gives the bottom of the last line. For example, 3 lines of 40px
        // give 120, and 8px top and bottom compound padding make 136. getLayout() is null until
        // the view has been laid out.
        int height = view.getLayout().getLineTop(view.getLineCount())
                + view.getCompoundPaddingTop()
                + view.getCompoundPaddingBottom();
        return height;
    }
}
