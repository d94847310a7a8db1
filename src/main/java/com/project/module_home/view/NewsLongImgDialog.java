/*
 * Shows a subject as one tall, shareable poster in a dialog pinned to the bottom of the screen,
 * then shares a snapshot of it through Umeng. The constructor sizes the window, and initView binds
 * the views and builds the news list once through setSubjectNewsView. show() fills in the title, a
 * shortened summary, the cover image, the view count and a QR code for the share URL. A share
 * button captures subject_scroll_lay as a bitmap and hands it to ShareAction. dismiss recycles the
 * QR bitmap. setSubjectNewsObject only changes what a later show() fills in, because the list was
 * already built in the constructor.
 */
package com.project.module_home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.view.recyclerview.MeasureReycleView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.QRScanTools.QrcodeUtils;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.BitmapUtils;
import com.project.module_home.R;
import com.project.module_home.adapter.LongImgSubjectAdapter;
import com.project.module_home.adapter.TagLongImgAdapter;
import com.project.module_home.bean.SubjectNewsObject;
import com.project.module_home.bean.SubjectNewsV8Item;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two bitmaps: bitmap is the QR code it creates and frees, and mBitmap is the latest share
 * snapshot.
 */
public class NewsLongImgDialog extends Dialog {

    private List<String> mTagList;

    private Context mContext;
    private Activity mParentActivity;

    private List<News> mDataList;

    private MyObservableScrollView subject_scroll_lay;

    private MeasureReycleView subject_recycler;
    private RecyclerView subject_tag_recycler;
    private TagLongImgAdapter tagAdapter;
    private LinearLayout news_image_lay;

    private TextView newsImageTitle, news_image_content_text,tv_subject_count;
    private ImageView  bottom_mask_img;

    private ImageView qrcode_image;

    private SubjectNewsObject subjectNewsObject;
    private Bitmap bitmap;
    private Bitmap mBitmap;

    private LinearLayout share_news_layout;

    private TextView  btn_share_circle, btn_share_weixin;
    private ImageView share_news_image;

    /**
     * The context must be an Activity, or the cast below throws. The window is given the full
     * screen width and the activity's height.
     */
    public NewsLongImgDialog(@NonNull Context context, SubjectNewsObject subjectNewsObject) {
        super(context, R.style.main_dialog_pop_style);
        this.mContext = context;
        this.subjectNewsObject = subjectNewsObject;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.news_long_img_dialog);
        mParentActivity = (Activity) context;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getActivityHeight(mParentActivity);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(lp);
        screenHeight = ScreenUtils.getScreenHeight();
        Log.i("getScreenHeight", "" + screenHeight);
        mDataList = new ArrayList<>();

        initView();
    }

    private int screenHeight;

    /**
     * Binds every view, sets up both lists and their sizes, and adds the listeners. It builds the
     * content last, so all the views exist before setSubjectNewsView uses them.
     */
    private void initView() {

        subject_scroll_lay = findViewById(R.id.subject_scroll_lay);

        this.subject_recycler = this.findViewById(R.id.subject_recycler);

        this.subject_recycler.setHasFixedSize(true);
        // The shared pool keeps up to 10 spare views of view type 0 for reuse.
        this.subject_recycler.getRecycledViewPool().setMaxRecycledViews(0, 10);
        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(this.mParentActivity);
        localLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.subject_recycler.setLayoutManager(localLinearLayoutManager);

        this.subject_tag_recycler = this.findViewById(R.id.subject_tag_recycler);

        // Tags wrap into rows, and vertical scrolling is turned off, so the tag list grows to its
        // full height inside the outer scroll view. The snapshot therefore holds every tag and not
        // just a visible window of them.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        subject_tag_recycler.setLayoutManager(layoutManager);
        news_image_lay = findViewById(R.id.news_image_lay);

        newsImageTitle = findViewById(R.id.news_image_title);

        qrcode_image = findViewById(R.id.qrcode_image);
        share_news_layout = findViewById(R.id.share_news_layout);

        news_image_content_text = findViewById(R.id.news_image_content_text);

        tv_subject_count=findViewById(R.id.tv_subject_count);

        btn_share_circle = findViewById(R.id.btn_share_circle);
        btn_share_weixin = findViewById(R.id.btn_share_weixin);

        share_news_image = findViewById(R.id.share_news_image);

        bottom_mask_img=findViewById(R.id.bottom_mask_img);

        // The cover takes the screen width minus 30dp, at a 5:4 ratio. For example, if the screen
        // is 1080px wide and dip2px gives 90px, the width is 990 and the height is 990*4/5 = 792.
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30);
        int height = width * 4 / 5;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        share_news_image.setLayoutParams(params);


        btn_share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //分享图片
                shareLocalImage(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        btn_share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                shareLocalImage(SHARE_MEDIA.WEIXIN);
            }
        });

        // A tap on news_image_lay closes the dialog.
        news_image_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }

        });

        // Returning true consumes every touch that lands on the share panel itself.
        share_news_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });

        setSubjectNewsView();
        // The first scroll event hides the bottom mask. Nothing here shows it again.
        subject_scroll_lay.setScrollViewListener(new MyObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyObservableScrollView myObservableScrollView, int x, int y, int oldx, int oldy) {
                if(bottom_mask_img.getVisibility()==View.VISIBLE){
                    bottom_mask_img.setVisibility(View.GONE);
                }
            }

            @Override
            public void isAtBottom(boolean atBottom) {

            }
        });
    }

    /**
     * Does nothing when subjectNewsObject is null. Tags are bound only when a tag list is present.
     */
    private void setSubjectNewsView() {
        if (subjectNewsObject != null) {
            if (subjectNewsObject.getTagsList() != null) {
                mTagList = subjectNewsObject.getTagsList();
                tagAdapter = new TagLongImgAdapter(mContext, mTagList);
                subject_tag_recycler.setAdapter(tagAdapter);

            }


            // Two passes set the order. First come the news from items whose label is empty, then
            // the news from labelled items, and each group keeps its source order. Every news is
            // stamped with its item's label. For example, items A(empty), B("x"), C(empty) give
            // A's news, then C's, then B's.
            List<SubjectNewsV8Item> subjectNewsList = subjectNewsObject.getSubjectNewsList();
            List<News> properNews = new ArrayList<>();
            for (SubjectNewsV8Item item : subjectNewsList) {
                String label = item.getLabel();
                if (CommonAppUtil.isEmpty(label)) {
                    for (News news : item.getSubjectNewsList()) {
                        news.setLabel(label);
                        properNews.add(news);
                    }
                }
            }
            for (SubjectNewsV8Item item : subjectNewsList) {
                String label = item.getLabel();
                if (!CommonAppUtil.isEmpty(label)) {
                    for (News news : item.getSubjectNewsList()) {
                        news.setLabel(label);
                        properNews.add(news);
                    }
                }
            }



            // The list is capped at 30 rows. With 45 news, only the first 30 in the order above
            // are copied into mDataList.
            if(properNews.size()<=30){
                mDataList.addAll(properNews);
            }else {
                mDataList.addAll(properNews.subList(0,30));
            }
            LongImgSubjectAdapter adapter = new LongImgSubjectAdapter(mParentActivity, mDataList);
            this.subject_recycler.setAdapter(adapter);
            // The subscribe state is passed to the adapter after it has been attached.
            adapter.setSubscribe(subjectNewsObject.isSubscribe());


        }
    }


    public void setSubjectNewsObject(SubjectNewsObject subjectNewsObject) {
        this.subjectNewsObject = subjectNewsObject;
    }


    /**
     * The dialog is shown and filled only while the parent activity is not finishing, so a closing
     * screen gets no window.
     */
    @Override
    public void show() {
        if (mParentActivity != null && !mParentActivity.isFinishing()) {
            super.show();
            if (subjectNewsObject != null) {

                newsImageTitle.setText(subjectNewsObject.getTitle());
                String txtContent = subjectNewsObject.getTxtcontent();

                if (txtContent != null) {
                    // Line breaks are removed first, and then the text is cut to its first 50
                    // characters and trimmed. An 80-character summary shows characters 0 to 49. A
                    // 20-character summary shows whole.
                    txtContent = txtContent.replaceAll("\n", "");
                    if (txtContent.length() > 50) {
                        news_image_content_text.setText(txtContent.substring(0, 50).trim());
                    } else {
                        news_image_content_text.setText(txtContent.trim());
                    }
                } else {
                    news_image_content_text.setText("");
                }

                String getListImage = subjectNewsObject.getListimg();
                Log.i("getListImage", "" + getListImage);
                // An empty list image hides the cover view, so the poster has no blank gap.
                // Otherwise Glide loads it centre-cropped and shows the default image until it
                // arrives.
                if (!CommonAppUtil.isEmpty(getListImage)) {
                    share_news_image.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(getListImage).placeholder(R.mipmap.kangkai_default_c).centerCrop().into(share_news_image);
                } else {
                    share_news_image.setVisibility(View.GONE);
                }


                tv_subject_count.setText("专题阅读量 "+subjectNewsObject.getViewCount());

                // The QR code encodes the share URL at size 500. It is kept in a field so that
                // dismissSuper can recycle it.
                bitmap = QrcodeUtils.createQRCode(subjectNewsObject.getShare_url(), 500);
                qrcode_image.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void dismiss() {
        dismissSuper();
    }

    /**
     * It dismisses and frees the QR bitmap only while the parent activity is not finishing.
     * Otherwise the dialog and the bitmap are left as they are.
     */
    public void dismissSuper() {
        if (this.mParentActivity != null && !this.mParentActivity.isFinishing()) {
            super.dismiss();
            if (this.bitmap != null) {
                this.bitmap.recycle();
                this.bitmap = null;
            }
        }
    }

    /**
     * Shares nothing when the parent activity is finishing.
     */
    private void shareLocalImage(SHARE_MEDIA platform) {

        if (this.mParentActivity != null && !this.mParentActivity.isFinishing()) {
            // The snapshot is taken from subject_scroll_lay, the whole scrollable poster.
            // share_news_layout is only checked for null here.
            if (share_news_layout != null) {
                mBitmap = BitmapUtils.getBitmapByView(subject_scroll_lay);

                // A missing or recycled snapshot ends the share and shows a failure toast instead
                // of passing a bad bitmap on.
                if (mBitmap == null || mBitmap.isRecycled()) {
                    ToastTool.showToast("分享失败，请稍后再试");
                    return;
                }

                // The same snapshot is used for both the full image and its thumbnail, and the
                // thumbnail wrapper is the media that gets sent.
                UMImage image = new UMImage(mParentActivity, mBitmap);
                UMImage thumb = new UMImage(mParentActivity, mBitmap);
                thumb.setThumb(image);
                new ShareAction(mParentActivity)
                        .setPlatform(platform)
                        .setCallback(umShareListener)
                        .withMedia(thumb)
                        .share();
            } else {
                ToastTool.showToast("分享失败，请稍后再试");
            }
        }
    }

    /**
     * On success the dialog is closed, which also recycles the QR bitmap. Errors show a failure
     * message.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            NewsLongImgDialog.this.dismiss();
            CommonAppUtil.makeText(getContext(), "分享成功!", Toast.LENGTH_LONG);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastTool.showToast("分享失败，请稍后再试");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            CommonAppUtil.makeText(getContext(), "分享取消", Toast.LENGTH_LONG);
        }
    };


}
