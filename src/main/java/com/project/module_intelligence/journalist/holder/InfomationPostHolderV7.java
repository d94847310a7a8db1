/*
 * Binds one information-feed item (IntellObj) into a RecyclerView row and wires the row's clicks.
 * fillData is the entry point: it sizes the video box through setScreenSize, fills the header,
 * counters and text, shows exactly one media area (video cover, voice clip or image grid),
 * switches between the ad layout and the normal layout, and sets the footer from getLocalStatus().
 * Clicks either navigate (detail screens, ARouter routes, the photo viewer, a mini program
 * launch), post messages to the Handler the caller passed in, or send HTTP counter requests whose
 * replies are ignored. Voice playback is a small state machine over mediaPlayer, isPlaying and
 * isPause, driven by playUrl, pauseAudio, resumeAudio and stopPlay. intelligenceObj holds the last
 * bound item, so listeners that read it act on the item currently shown after the row is recycled.
 */
package com.project.module_intelligence.journalist.holder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.MyApplication;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.glide.GlideUtil;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.intelligence.obj.IntelligenceListImageUrls;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.obj.Credits;
import com.project.common.obj.IntellObj;
import com.project.common.obj.NewsTextObject;
import com.project.common.obj.ThumbViewInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.Screens;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.dialog.IPushCommentsDialog;
import com.project.common.view.emoji.MoonUtils;
import com.project.common.view.newsCard.NewsImageDialogNew;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.InfoVideoPlayActivity;
import com.project.module_intelligence.infopost.activity.InformationDetailActivity;
import com.project.module_intelligence.infopost.activity.MapInfoActivity;
import com.project.module_intelligence.view.NineImageView;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard4Information;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds every child view of the row, looked up once in the constructor. fillData has to run on
 * each bind because it both sets the content and replaces the click listeners, most of which
 * capture that bind's item.
 */
public class InfomationPostHolderV7 extends RecyclerView.ViewHolder {
    //普通文章
    RelativeLayout information_layout;
    //视频
    private RelativeLayout info_video_lay;
    /**
     * Target of the Glide cover load. A tap on its parent info_video_lay opens the full-screen
     * player, not an inline one.
     */
    private ImageView info_video_cover;
    LinearLayout container_layout;
    TextView content;
    int width;
    TextView tm;
    TextView local;
    TextView viewCount;
    TextView distan;
    ImageView icon;
    /**
     * Visible only for local statuses 2 and 3. Its click handler retries the upload only in status
     * 3.
     */
    TextView status;
    /**
     * Discard button for a failed upload. It is visible only in local status 3.
     */
    ImageView del;
    /**
     * Publisher badge. Its image depends on user type or volunteer flag, and it is hidden for
     * other users.
     */
    ImageView mark;

    //录音
    RelativeLayout info_audio_lay;
    TextView info_audio_duration;
    /**
     * Shows the running voice animation while audio plays and the static frame voice_play_img4
     * when paused or stopped.
     */
    ImageView info_audio_voice;

    /**
     * Image grid for posts without video or voice. The cell index it reports does not always equal
     * the image position; see the remap in its item click listener.
     */
    NineImageView gridView;
    CircleImageView userImg;
    TextView userName;
    TextView userDes;
    ImageView userSex;
    /**
     * fillData hides this view in every media branch. Video plays in InfoVideoPlayActivity
     * instead.
     */
    JCVideoPlayerStandard4Information videoPlayer;
    Context context;
    /**
     * One timestamp shared by the retry, discard and delete buttons. A click on any of them blocks
     * all three for 2000 ms.
     */
    long lastClickTime;
    /**
     * The same object as context, cast once. It starts the video screen with a custom transition
     * and is handed to the missing-permission dialog.
     */
    private Activity mActivity;
    /**
     * The last dialog built by speak. Each call replaces it.
     */
    IPushCommentsDialog iPushCommentsDialog;
    public LinearLayout llUserInfo;
    /**
     * Shows the like count and a red or plain thumb icon, depending on like state.
     */
    public TextView btnPraise;
    TextView btnComment;
    ImageView btnShare;
    TextView btnDelete;
    TextView shareNote;
    /**
     * Ad row. It is shown instead of information_layout when the item is an ad.
     */
    LinearLayout imformation_ad_lay;//广告
    private CircleImageView info_ad_usr_img;
    private TextView info_ad_user_name;
    private TextView info_ad_content;
    private ImageView info_ad_image;

    TextView journal_tag_text;
    RelativeLayout info_post_bot_lay;

    /**
     * Reused across taps. It is cleared and refilled before each launch of the photo viewer, then
     * passed as the parcelable image list.
     */
    ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<ThumbViewInfo>();
    /**
     * At most one player per row. Every stop or failure path releases it and sets it to null, so
     * null means nothing is loaded.
     */
    public MediaPlayer mediaPlayer;

    /**
     * The item from the latest fillData call, stored before the wordContent check. Listeners that
     * read this field rather than the captured obj see the item currently bound.
     */
    IntellObj intelligenceObj;
    //判断是否正在播放
    private boolean isPlaying = false;
    //判断是否暂停播放
    private boolean isPause = false;
    /**
     * Shown whenever the item's status is not "2".
     */
    private TextView tv_wait_review;


    /**
     * Looks up all child views once. The item view's context must be an Activity: the cast below
     * fails with ClassCastException for any other context.
     */
    public InfomationPostHolderV7(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        mActivity = (Activity) context;
        information_layout = (RelativeLayout) itemView.findViewById(R.id.information_layout);
        container_layout = (LinearLayout) itemView.findViewById(R.id.container_layout);
        content = (TextView) itemView.findViewById(R.id.info_post_content);
        width = Screens.getScreenSize(context)[0];
        tm = (TextView) itemView.findViewById(R.id.info_post_tm);
        local = (TextView) itemView.findViewById(R.id.info_post_local);
        viewCount = (TextView) itemView.findViewById(R.id.info_post_view_count);
        distan = (TextView) itemView.findViewById(R.id.info_post_distan);
        icon = (ImageView) itemView.findViewById(R.id.info_post_icon);
        status = (TextView) itemView.findViewById(R.id.info_post_status);
        del = (ImageView) itemView.findViewById(R.id.info_post_del);
        mark = (ImageView) itemView.findViewById(R.id.info_post_mark);

        info_audio_lay = (RelativeLayout) itemView.findViewById(R.id.info_audio_lay);
        info_audio_duration = (TextView) itemView.findViewById(R.id.info_audio_duration);
        info_audio_voice = (ImageView) itemView.findViewById(R.id.info_audio_voice);

        gridView = (NineImageView) itemView.findViewById(R.id.nine_imageview);
        gridView.setFocusable(false);
        userImg = (CircleImageView) itemView.findViewById(R.id.info_post_usr_img);
        userName = (TextView) itemView.findViewById(R.id.info_post_user_name);
        userDes = (TextView) itemView.findViewById(R.id.tv_user_des);
        userSex = (ImageView) itemView.findViewById(R.id.iv_user_sex);
        videoPlayer = (JCVideoPlayerStandard4Information) itemView.findViewById(R.id.info_video_player);
        info_video_lay = (RelativeLayout) itemView.findViewById(R.id.info_video_lay);
        info_video_cover = (ImageView) itemView.findViewById(R.id.info_video_cover);


        llUserInfo = itemView.findViewById(R.id.ll_user_info);
        btnPraise = itemView.findViewById(R.id.btn_praise);
        btnComment = itemView.findViewById(R.id.btn_comment);
        btnShare = itemView.findViewById(R.id.btn_share_info);
        btnDelete = itemView.findViewById(R.id.info_post_delete);
        shareNote = itemView.findViewById(R.id.share_note);
        imformation_ad_lay = itemView.findViewById(R.id.imformation_ad_lay);
        info_ad_usr_img = itemView.findViewById(R.id.info_ad_usr_img);
        info_ad_user_name = itemView.findViewById(R.id.info_ad_user_name);
        info_ad_content = itemView.findViewById(R.id.info_ad_content);
        info_ad_image = itemView.findViewById(R.id.info_ad_image);
        journal_tag_text = (TextView) itemView.findViewById(R.id.journal_tag_text);
        info_post_bot_lay = (RelativeLayout) itemView.findViewById(R.id.info_post_bot_lay);
        tv_wait_review = (TextView) itemView.findViewById(R.id.tv_wait_review);

    }


    /**
     * Binds obj to the row. handler receives what=1 to retry a failed upload, what=2 to discard
     * one and what=3 to delete a published item, each with the item as the message obj.
     */
    public void fillData(IntellObj obj, Handler handler, int isShowUserInfo) {
        // A null item returns before anything is reset, so the row keeps the previous bind's
        // content, flags and listeners.
        if (obj == null) {
            return;
        }
        // The flags are reset before the wordContent check, so even the early return below leaves
        // them cleared for the new item.
        isPlaying = false;
        isPause = false;
        intelligenceObj = obj;
        // With no word content the method stops after storing the item. The views and listeners
        // still show the previous bind.
        if (obj.getWordContent() == null) {
            return;
        }
        // Runs before the media branch so info_video_lay already has its size when it becomes
        // visible.
        setScreenSize(obj);
        String wordContent = obj.getWordContent();
        final List<IntellObj.AtReporter> atReporter = obj.getReporters();
        String userId = "";
        // Only the first tagged reporter is shown, prefixed with @. The text is cleared when there
        // is none, so a recycled row shows no stale name.
        if (atReporter != null && atReporter.size() > 0) {
            journal_tag_text.setVisibility(View.VISIBLE);
            journal_tag_text.setText("@" + atReporter.get(0).getReporterName());
        } else {
            journal_tag_text.setVisibility(View.GONE);
            journal_tag_text.setText("");
        }
        // Any status other than "2", null included, shows the waiting-review label. The share
        // button checks the same condition.
        if (!"2".equals(obj.getStatus())) {
            tv_wait_review.setVisibility(View.VISIBLE);
        } else {
            tv_wait_review.setVisibility(View.GONE);
        }
        // User types 2, 4 and 1 are checked in that order, and each sets its own badge. Type 1 and
        // a volunteer flag of "1" share the yellow badge; any other case hides the badge. With no
        // publishInfo, mark and userSex keep whatever a previous bind set.
        if (obj.getPublishInfo() != null) {
            if (obj.getPublishInfo().getUserType() == 2) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.info_g_v_red_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else if (obj.getPublishInfo().getUserType() == 4) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.info_q_v_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else if (obj.getPublishInfo().getUserType() == 1) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else if ("1".equals(obj.getPublishInfo().getVolunteer_flag())) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else {
                mark.setVisibility(View.GONE);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            }
            // Any sex value other than 1, 0 included, shows the female icon.
            if (obj.getPublishInfo().getSex() == 1) {
                userSex.setImageResource(R.mipmap.sex_man);
            } else {
                userSex.setImageResource(R.mipmap.sex_woman);
            }
        }
        // Stays empty when there is no publisher or head image. The same URL feeds both the ad
        // avatar and the normal avatar below.
        String headUrl = "";
        if (obj.getPublishInfo() != null) {
            if (obj.getPublishInfo().getHeadImg() != null) {
                headUrl = obj.getPublishInfo().getHeadImg();
            }
        }

        tm.setText(obj.getPublishTime());
        // The headline icon shows for any non-zero flag.
        if (obj.getHeadlineFlag() == 0) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
        }
        local.setText(obj.getPublishPosition());
        //分享
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is refused with a toast until status is "2". The first server image, or
                // an empty string when there is none, becomes the share picture, and the word
                // content and share URL feed setShare.
                if (!"2".equals(obj.getStatus())) {
                    ToastTool.showLongToast("该情报正在审核中");
                    return;
                }
                String shareImgUrl = obj.getImgContent() != null && obj.getImgContent().size() > 0 ? obj.getImgContent().get(0).getUrl() : "";
                // The creator id is empty when there is no publisher. The create-image menu entry
                // stays enabled and runs the listener below; the Qzone, font-size, report and sub
                // entries are hidden.
                new IAlertShareDialog.Builder((Activity) context).setRelayType("2").setCreatedId(obj.getPublishInfo() == null ? "" : "" + obj.getPublishInfo().getInnerId()).setContentId("" + obj.getInnerId()).setIsHideMenu(false).setIsHideQzone(true).setIsHideCreateImg(false).setIsHideFontSize(true).setIsHideReport(true).setIsHideSub(true).setShareImg(shareImgUrl).setShare("" + obj.getWordContent(), obj.getShareUrl(), "" + obj.getWordContent()).
                        setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
                            @Override
                            public void createImage() {
                                // Builds a NewsTextObject from the item: the publisher nickname as
                                // title when present, the word content, the first image when
                                // present, the share URL, a fixed source label and the publish
                                // time. It then shows that object in NewsImageDialogNew.
                                Log.i("createImageListener", "click");
                                NewsTextObject newsObject = new NewsTextObject();
                                if (obj.getPublishInfo() != null) {
                                    newsObject.setTitle(obj.getPublishInfo().getNickName());
                                }
                                newsObject.setTxtcontent(obj.getWordContent());
                                if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                                    newsObject.setListimg(obj.getImgContent().get(0).getUrl());
                                }
                                newsObject.setShare_url(obj.getShareUrl());
                                newsObject.setSource("情报站");
                                newsObject.setPublishtime(obj.getPublishTime());
                                NewsImageDialogNew dialog = new NewsImageDialogNew(context);
                                dialog.setNewsObject(newsObject);
                                dialog.show();
                            }
                        }).create().show();
            }
        });
        //点击视频播放
        info_video_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivity != null) {
                    // Passes the video URL, the cover, and the width and height strings as they
                    // came from the server. zoom_enter replaces the default enter animation, and 0
                    // means no exit animation.
                    Intent intent = new Intent(mActivity, InfoVideoPlayActivity.class);
                    intent.putExtra("video_path", obj.getVideoContent().getUrl());
                    intent.putExtra("video_cover", obj.getVideoContent().getCover());
                    intent.putExtra("video_width", obj.getVideoContent().getWidth());
                    intent.putExtra("video_height", obj.getVideoContent().getHeight());
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.zoom_enter, 0);
                }
            }
        });
        //评论数
        if (obj.getCommentCount() > 0) {
            // Counts from 1 to 9998 print as they are. From 9999 up, the count is divided by 10000
            // and formatted with one decimal plus the 万 suffix: 12345 gives 1.2万, and 9999 rounds
            // to 1.0万. Zero or a negative count shows an empty label.
            if (obj.getCommentCount() < 9999) {
                btnComment.setText("" + obj.getCommentCount());
            } else {
                DecimalFormat fnum = new DecimalFormat("#.0");
                btnComment.setText(fnum.format(obj.getCommentCount() / 10000f) + "万");
            }
        } else {
            btnComment.setText("");
        }
//点赞
        if (obj.getLikeCount() > 0) {
            // The like count uses the same thresholds and formatting as the comment count.
            if (obj.getLikeCount() < 9999) {
                btnPraise.setText("" + obj.getLikeCount());
            } else {
                DecimalFormat fnum = new DecimalFormat("#.0");
                btnPraise.setText(fnum.format(obj.getLikeCount() / 10000f) + "万");
            }
        } else {
            btnPraise.setText("");
        }
        // The red icon shows when the current like limit is 1 or the user has already liked;
        // otherwise the plain icon shows. setBounds is required because setCompoundDrawables draws
        // with the drawable's own bounds, unlike the WithIntrinsicBounds variant.
        if (obj.getCurrentLikeLimit() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnPraise.setCompoundDrawables(drawable, null, null, null);
        } else {
            if (obj.getHasLiked() == 1) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnPraise.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_praise_video_list);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnPraise.setCompoundDrawables(drawable, null, null, null);
            }
        }

        info_audio_duration.setText(obj.getVoiceTime() + "”");

        // Media precedence is a non-empty video URL first, then a non-empty voice URL, then the
        // image grid. Each branch hides the other two areas and the inline videoPlayer, and sets
        // the bottom bar margins in dp.
        if (obj.getVideoContent() != null && !CommonAppUtil.isEmpty(obj.getVideoContent().getUrl())) {
            videoPlayer.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            info_audio_lay.setVisibility(View.GONE);
            info_video_lay.setVisibility(View.VISIBLE);
            // Loads only the cover. The same default image serves as both placeholder and error
            // image.
            Glide.with(context).load(obj.getVideoContent().getCover())
                    .placeholder(R.mipmap.kangkai_default_z)
                    .error(R.mipmap.kangkai_default_z)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(info_video_cover);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) info_post_bot_lay.getLayoutParams();
            layoutParams.setMargins(ScreenUtils.dip2px(16), ScreenUtils.dip2px(10), ScreenUtils.dip2px(16), ScreenUtils.dip2px(10));
            info_post_bot_lay.setLayoutParams(layoutParams);
        } else if (obj.getVoiceUrl() != null && !CommonAppUtil.isEmpty(obj.getVoiceUrl())) {
            videoPlayer.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            info_video_lay.setVisibility(View.GONE);
            info_audio_lay.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) info_post_bot_lay.getLayoutParams();
            layoutParams.setMargins(ScreenUtils.dip2px(16), ScreenUtils.dip2px(10), ScreenUtils.dip2px(16), ScreenUtils.dip2px(10));
            info_post_bot_lay.setLayoutParams(layoutParams);
        } else {
            videoPlayer.setVisibility(View.GONE);
            info_audio_lay.setVisibility(View.GONE);
            info_video_lay.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            // Server images win. Local image paths are used only when getImgContent() is an empty
            // list, and a null getImgContent() leaves the grid empty.
            ArrayList<IntelligenceListImageUrls> mlist = new ArrayList<>();
            if (obj.getImgContent() != null) {
                if (obj.getImgContent().size() == 0) {
                    if (obj.getLocalImageList().size() > 0) {
                        for (String str : obj.getLocalImageList()) {
                            mlist.add(new IntelligenceListImageUrls(str));
                        }
                    }
                } else {
                    // Copies the URL, height and width of each server image so the grid can size
                    // its cells.
                    for (int i = 0; i < obj.getImgContent().size(); i++) {
                        IntelligenceListImageUrls iimg = new IntelligenceListImageUrls();
                        iimg.setImgurl(obj.getImgContent().get(i).getUrl());
                        iimg.setHeight(obj.getImgContent().get(i).getHeight());
                        iimg.setWidth(obj.getImgContent().get(i).getWidth());
                        mlist.add(iimg);
                        Logger.e(obj.getImgContent().get(i).getUrl());
                    }
                }
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) info_post_bot_lay.getLayoutParams();
            // With no images the bottom bar moves up: the top margin is 0 and the bottom margin 15
            // dp, instead of 10 and 10.
            if (mlist.size() == 0) {
                layoutParams.setMargins(ScreenUtils.dip2px(16), ScreenUtils.dip2px(0), ScreenUtils.dip2px(16), ScreenUtils.dip2px(15));
            } else {
                layoutParams.setMargins(ScreenUtils.dip2px(16), ScreenUtils.dip2px(10), ScreenUtils.dip2px(16), ScreenUtils.dip2px(10));
            }
            info_post_bot_lay.setLayoutParams(layoutParams);
            // Runs after the margin change. An empty list is passed too, so a recycled grid drops
            // the previous item's images.
            gridView.setImageList(mlist);
        }

        //是否是广告
        if (obj.getIsAd() == 1) {
            // An ad hides the whole normal layout. The two layouts never show together, and each
            // loads the avatar into its own CircleImageView.
            information_layout.setVisibility(View.GONE);
            imformation_ad_lay.setVisibility(View.VISIBLE);
            if (obj.getPublishInfo() != null) {
                info_ad_user_name.setText(obj.getPublishInfo().getNickName());
            } else {
                info_ad_user_name.setText("");
            }
            Glide.with(context).load(headUrl)
                    .placeholder(R.mipmap.user_mine_default)
                    .error(R.mipmap.user_mine_default)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(new DrawableImageViewTarget(info_ad_usr_img) {
                        // This target only passes through to DrawableImageViewTarget; on success
                        // it sets the drawable on the ad avatar once more.
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            info_ad_usr_img.setImageDrawable(resource);
                        }
                    });
            // Renders the word content, with its emoji codes, into the ad text view. The normal
            // layout uses the same call on content.
            MoonUtils.identifyFaceExpression(LQREmotionKit.getContext(), info_ad_content, wordContent, 0, obj);
            //设置图片
            String strImg = obj.getImgContent() != null && obj.getImgContent().size() > 0 ? obj.getImgContent().get(0).getUrl() : "";
            // An ad shows only its first server image, loaded through Universal Image Loader. An
            // empty string is passed when there is none.
            DisplayImageOptions displayImageOptions = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
            ImageLoader.getInstance().displayImage(strImg, info_ad_image, displayImageOptions);
        } else {//非广告
            imformation_ad_lay.setVisibility(View.GONE);
            information_layout.setVisibility(View.VISIBLE);
            Glide.with(context).load(headUrl)
                    .placeholder(R.mipmap.user_mine_default)
                    .error(R.mipmap.user_mine_default)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(new DrawableImageViewTarget(userImg) {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            userImg.setImageDrawable(resource);
                        }
                    });
            MoonUtils.identifyFaceExpression(LQREmotionKit.getContext(), content, wordContent, 0, obj);
            // Without publishInfo the name view keeps the text of the previous bind.
            if (userName != null && obj.getPublishInfo() != null) {
                userName.setText(obj.getPublishInfo().getNickName());
            }
        }

        //根据不同到状态做处理
        if (obj.getLocalStatus() == 1) {
            // Local status drives the footer. Status 1 is the published state with time, place and
            // distance; 2 shows the uploading text; 3 shows the retry prompt and the discard
            // button. Any other value leaves these views as the previous bind set them.
            tm.setVisibility(View.VISIBLE);
            local.setVisibility(View.VISIBLE);
            status.setVisibility(View.GONE);
            del.setVisibility(View.GONE);
            distan.setVisibility(View.VISIBLE);
            if (obj.getPublishInfo() != null) {
                // The publisher's inner id as a string. It is compared with the logged-in user's
                // id, so the delete button shows only on the user's own items.
                userId = "" + obj.getPublishInfo().getInnerId();
            }
            if (CommonAppUtil.isLogin() && obj.getPublishInfo() != null && userId != null && userId.equals(CommonAppUtil.getUserId())) {
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnDelete.setVisibility(View.GONE);
            }
            // The share note shows while the flag is set. The delayed runnable clears the item's
            // flag and hides it after 3000 ms.
            if (obj.isShow_share_note()) {
                shareNote.setVisibility(View.VISIBLE);
                HandlerUtil.getInstance(context).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        obj.setShow_share_note(false);
                        shareNote.setVisibility(View.GONE);
                    }
                }, 3000);
            } else {
                shareNote.setVisibility(View.GONE);
            }
        } else if (obj.getLocalStatus() == 2) {
            tm.setVisibility(View.GONE);
            local.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            status.setText("上传中.......");
            del.setVisibility(View.GONE);
            distan.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        } else if (obj.getLocalStatus() == 3) {
            tm.setVisibility(View.GONE);
            local.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            status.setText("上传失败， 点击重试!");
            del.setVisibility(View.VISIBLE);
            distan.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }

        // Opens the detail screen only for published items, local status 1. Rows that are
        // uploading or have failed ignore the tap.
        container_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (intelligenceObj.getLocalStatus() == 1) {
                    Intent intent = new Intent(context, InformationDetailActivity.class);
                    intent.putExtra("contentid", "" + intelligenceObj.getInnerId());
                    context.startActivity(intent);
                }
            }
        });
        //广告点击
        imformation_ad_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newsurl = obj.getShareUrl();
                String newstype = obj.getType();
                int newsid = obj.getInnerId();
                String publishImg = obj.getImgContent() != null && obj.getImgContent().size() > 0 ? obj.getImgContent().get(0).getUrl() : "";
                informationFlowAdViewCount("" + obj.getInnerId());
                // Types 2 and 9 both open the image detail screen. Only types 1 and 3 also pass
                // the type, and type 3 passes the first image as well.
                if ("1".equals(newstype)) {//普通新闻
                    ARouter.getInstance().build("/module_home/NewsNormalDetailActivity").withString("newsid", String.valueOf(newsid)).withString("newstype", newstype).navigation(context);
                } else if ("2".equals(newstype)) {//图片新闻
                    ARouter.getInstance().build("/module_home/NewsImageDetailActivity").withString("newsid", String.valueOf(newsid)).navigation(context);
                } else if ("3".equals(newstype)) {//视频
                    ARouter.getInstance().build("/module_video/VideoDetailActivity").withString("newsid", String.valueOf(newsid)).withString("newstype", newstype).withString("img", publishImg).navigation(context);
                } else if ("4".equals(newstype)) {//专题
                    ARouter.getInstance().build("/module_home/SubjectActivity").withString("newsid", String.valueOf(newsid)).navigation(context);
                } else if ("6".equals(newstype)) {//活动
                    CommonAppUtil.reqActivityDetail(context, String.valueOf(newsid));
                } else if ("7".equals(newstype)) {//话题
                    ARouter.getInstance().build("/module_intelligence/TopicDetailActivity").withString("topicId", String.valueOf(newsid)).navigation(context);
                } else if ("9".equals(newstype)) {
                    ARouter.getInstance().build("/module_home/NewsImageDetailActivity").withString("newsid", String.valueOf(newsid)).navigation(context);
                } else if ("10".equals(newstype)) {//zhibo
                    // Both arguments receive the same id.
                    CommonAppUtil.confirmLiveStatus(context, String.valueOf(newsid), String.valueOf(newsid));
                } else if ("12".equals(newstype)) {//外部广告
                    ARouter.getInstance().build("/module_home/AdActivity").withString("url", obj.getAdUrl()).withString("title", obj.getWordContent()).withBoolean("backtomain", false).navigation(context);
                } else if ("18".equals(newstype)) {//情报
                    new SkipToNewsDetailUtils(context).skipInfoByKind(String.valueOf(newsid));
                } else if ("24".equals(newstype)) {
                    // Launches a release-type mini program. A non-empty getSmall_id() picks the
                    // program, otherwise a fixed id is used. The share URL becomes the page path
                    // only when it is non-empty.
                    String small_path = obj.getSmall_id();
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    if (small_path != null && !small_path.equals("")) {
                        req.userName = small_path;  // 填小程序原始id
                    } else {
                        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER";  // 填小程序原始id
                    }
                    if (!CommonAppUtil.isEmpty(newsurl)) {
                        req.path = newsurl;
                    }        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
                submitAdImageClikeNumble(obj.getAdId());
            }
        });
        // Works only for published items with at least one server image. The grid index is mapped
        // back to an image position: for 5 or 8 images, indexes from 3 up drop by 1; for 7 images,
        // indexes 3 to 5 drop by 1 and indexes 6 and up drop by 2. For example, 7 images and a tap
        // at index 6 give position 4.
        gridView.setOnItemImageClickListener(new NineImageView.OnItemImageClickListener() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index) {
                if (intelligenceObj.getLocalStatus() == 1) {
                    if (intelligenceObj.getImgContent().size() > 0) {
                        if (intelligenceObj.getImgContent().size() == 5 && index >= 3) {
                            index = index - 1;
                        }
                        if (intelligenceObj.getImgContent().size() == 7 && index >= 3) {
                            if (index >= 6) {
                                index = index - 2;
                            } else {
                                index = index - 1;
                            }
                        }
                        if (intelligenceObj.getImgContent().size() == 8 && index >= 3) {
                            index = index - 1;
                        }
                        // The viewer opens only after the tapped cell's image has loaded. The
                        // check uses the remapped index into the grid's own list.
                        if (gridView.getImgelist().get(index).isLoaded()) {
                            mThumbViewInfoList.clear();
                            // Each entry gets the global visible rect of the tapped view, not of
                            // its own cell, so all thumbnails share one start rectangle.
                            for (int i = 0; i < intelligenceObj.getImgContent().size(); i++) {
                                Rect bounds = new Rect();
                                imageView.getGlobalVisibleRect(bounds);
                                ThumbViewInfo info = new ThumbViewInfo(intelligenceObj.getImgContent().get(i).getUrl(), bounds);
                                mThumbViewInfoList.add(info);
                            }
                            // With 4 images, index 3 is passed as position 2; every other count
                            // passes the remapped index.
                            int selectedPosition = intelligenceObj.getImgContent().size() == 4 && index == 3 ? 2 : index;
                            ARouter.getInstance().build("/module_intelligence/PhotoActivity").withParcelableArrayList("imagePaths", mThumbViewInfoList).withInt("position", selectedPosition).navigation(context);
                        }
                    }


                }
            }
        });
        // Retries a failed upload. The local status flips to 2 at once, so a second tap is
        // ignored, and the label changes before what=1 goes to the caller's handler.
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (intelligenceObj.getLocalStatus() == 3) {
                    if (System.currentTimeMillis() - lastClickTime > 2000) {
                        intelligenceObj.setLocalStatus(2);
                        status.setText("上传中...");
                        handler.obtainMessage(1, intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });
        // Discards a failed upload by posting what=2 with the item. The local status is not
        // changed here.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (intelligenceObj.getLocalStatus() == 3) {
                    if (System.currentTimeMillis() - lastClickTime > 2000) {
                        handler.obtainMessage(2, intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });
        // Deletes a published item by posting what=3. The button is visible only when the
        // logged-in user published the item.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (intelligenceObj.getLocalStatus() == 1) {
                    if (System.currentTimeMillis() - lastClickTime > 2000) {
                        handler.obtainMessage(3, intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });
        //评论
        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen with fromOuterComment set, without checking status or
                // login.
                context.startActivity(new Intent(context, InformationDetailActivity.class).putExtra("contentid", String.valueOf(obj.getInnerId())).putExtra("fromOuterComment", true));
            }
        });
        //录音播放
        info_audio_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isPlaying turns true only in onPrepared, so taps while the clip is still
                // preparing call playUrl again and restart the load. Once it plays, taps alternate
                // between pause and resume through isPause.
                if (!isPlaying) {
                    playUrl(obj.getVoiceUrl());
                } else {
                    if (isPause) {
                        resumeAudio();
                        isPause = false;
                    } else {
                        pauseAudio();
                        isPause = true;
                    }
                }
            }
        });
        // Opens the centre of the first tagged reporter. isVolunteer is true only when that
        // reporter's volunteer flag is "1".
        journal_tag_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reporterId = obj.getReporterId();
                if (atReporter != null && atReporter.size() > 0) {
                    if ("1".equals(atReporter.get(0).getVolunteer_flag())) {
                        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity").withString("clientUserId", atReporter.get(0).getInnerId()).withBoolean("isVolunteer", true).navigation();
                    } else {
                        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity").withString("clientUserId", atReporter.get(0).getInnerId()).withBoolean("isVolunteer", false).navigation();
                    }
                }
            }
        });
    }

    /**
     * 设置视频区域大小
     */
    private void setScreenSize(IntellObj obj) {
        // Only the comparison of the video's height with its width matters here. When either
        // dimension is missing, the defaults of 360 dp tall and 224 dp wide pick the portrait
        // branch.
        int screenWidth = Screens.getScreenSize(context)[0];
        int screenHeight = Screens.getScreenSize(context)[1];
        final int padding = CommonAppUtil.dip2px(context, 15f);
        int videoHeight = ScreenUtils.dip2px(360);
        int videoWidth = ScreenUtils.dip2px(224);
        // Both strings go through Integer.parseInt only when neither is empty. A non-numeric
        // value throws NumberFormatException out of fillData.
        if (obj.getVideoContent() != null && !TextUtils.isEmpty(obj.getVideoContent().getWidth())
                && !TextUtils.isEmpty(obj.getVideoContent().getHeight())) {
            videoHeight = Integer.parseInt(obj.getVideoContent().getHeight());
            videoWidth = Integer.parseInt(obj.getVideoContent().getWidth());
        }
        ViewGroup.LayoutParams lp = info_video_lay.getLayoutParams();
        int videoH;
        int videoW;
        // A portrait or square video gets half the screen width and 1.4 times that as height: a
        // 1080 px screen gives 540 by 756. A landscape video gets two thirds of the width and 0.7
        // times that as height: 720 by 504. screenWidth * 2 is computed before the division by 3.
        if (videoHeight >= videoWidth) {
            videoW = screenWidth / 2;
            videoH = (int) (videoW * 1.4);
        } else {
            videoW = screenWidth * 2 / 3;
            videoH = (int) (videoW * 0.7);
        }
        // Writes into the existing layout params, then sets them again so the view requests a new
        // layout.
        lp.width = videoW;
        lp.height = videoH;
        info_video_lay.setLayoutParams(lp);
    }

    /**
     * Builds and shows a comment dialog for item id. Submitting requires login; otherwise the
     * login dialog appears and the text is not sent.
     */
    private void speak(boolean emojiKeyBord, final String id) {
        iPushCommentsDialog = new IPushCommentsDialog.Builder(context).setTempInfoCacheId("").setEmojiKeyBord(emojiKeyBord).setIsInformationComment(true).setOndismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        }).setSubmitListener(new IPushCommentsDialog.SubmitListener() {
            @Override
            public void onSubmit(final String content) {
                // The login check runs at submit time, not when the dialog opens.
                if (!CommonAppUtil.isLogin()) {//未登录，去登录
                    CommonAppUtil.showLoginDialog(context);
                } else {
                    publishChat(content, id);
                }

            }
        }).create();
        iPushCommentsDialog.show();
    }

    /**
     * 广告图片点击量统计
     */
    private void submitAdImageClikeNumble(String clickId) {
        // Sends a click count for the ad id with the user token, an empty channel and fixed source
        // type codes. A JSONException while filling the body is only printed, and the request
        // still goes out.
        JSONObject postObj = new JSONObject();
        try {
            postObj.put("token", MyApplication.getUserToken());
            postObj.put("sourceId", clickId);
            postObj.put("channelId", "");
            postObj.put("sourceType", "4");
            postObj.put("subSourceType", "04");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil mHttpManagerUtil = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onError(Exception throwable, String code) {

                    }

                    @Override
                    public void onNext(JSONObject jo, String pag) {

                    }
                })
                .create();
        // A new service and HttpManagerUtil are created per call. Both callbacks are empty, so the
        // result and any error are ignored.
        CommonService commonService = HttpManagerUtil.createService(CommonService.class);
        mHttpManagerUtil.excute(commonService.clickCountCommon(HttpUtil.getRequestBody(postObj)));
    }

    /**
     * 评论情报
     */
    private void publishChat(String content, final String id) {
        // Sends the comment with token, source id and text. On rc 0 it shows a success toast, then
        // the credits and the detail screen; any other rc shows a failure toast. Exceptions while
        // reading the reply are printed and swallowed, and network errors are ignored.
        String userToken = MyApplication.getUserToken();
        JSONObject postObj = new JSONObject();
        try {
            postObj.put("token", userToken);
            postObj.put("sourceid", id);
            postObj.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil mHttpManagerUtil = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jo, String pag) {
                        try {
                            int rc = jo.getInt("rc");
                            String message = jo.getString("des");
                            if (rc == 0) {
                                ToastTool.showToast("评论成功");
                                // The response, with its bean info removed, is parsed into
                                // Credits. A null result returns before the credits dialog and the
                                // detail screen.
                                Credits credit = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(jo), Credits.class);
                                if (credit == null) {
                                    return;
                                }
                                CommonAppUtil.creditShowInfo(context, credit.getCredits(), "");
                                //回复成功后跳转详情页
                                context.startActivity(new Intent(context, InformationDetailActivity.class).putExtra("contentid", id).putExtra("fromOuterComment", true));

                            } else {
                                ToastTool.showToast("评论失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(Exception throwable, String code) {
                    }
                })
                .create();
        InfomationService infomationService = HttpManagerUtil.createService(InfomationService.class);
        mHttpManagerUtil.excute(infomationService.addComment(HttpUtil.getRequestBody(postObj)));
    }

    /**
     * 信息流广告浏览统计
     */
    private void informationFlowAdViewCount(String clickId) {
        // Sends only the item's inner_id as the view count. The reply is read and then dropped,
        // and errors are ignored.
        String userToken = MyApplication.getUserToken();
        JSONObject postObj = new JSONObject();
        try {
            postObj.put("inner_id", clickId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil mHttpManagerUtil = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jo, String pag) {
                        try {
                            String rc = jo.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Exception throwable, String code) {
                    }
                })
                .create();
        CommonService commonService = HttpManagerUtil.createService(CommonService.class);
        mHttpManagerUtil.excute(commonService.informationFlowAdViewCount(HttpUtil.getRequestBody(postObj)));
    }

    /**
     * Each call releases any previous player and creates a new MediaPlayer. prepareAsync() loads
     * the URL without blocking, and playback starts once it is ready. A caught exception or a
     * player error releases the player and resets the row.
     */
    private void playUrl(String videoUrl) {
        // The animation-list is set as the image first so that getDrawable() returns an
        // AnimationDrawable. The animation starts before the clip is prepared.
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        ((AnimationDrawable) info_audio_voice.getDrawable()).start();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Puts the new player in its idle state, which setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoUrl);
            // isPlaying becomes true only here, once the asynchronous prepare has finished.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPlaying = true;
                    mp.start();
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    releaseFailedPlayer();
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
            // This listener is registered after prepareAsync, but before playback can finish,
            // because start only runs in onPrepared.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.i("ListenRecordPlayer", "stop");
                    stopPlay();
                }
            });
        } catch (IllegalArgumentException e) {
            // Each failure from setDataSource or prepareAsync releases the new player and resets
            // the icon and both flags.
            e.printStackTrace();
            releaseFailedPlayer();
        } catch (SecurityException e) {
            e.printStackTrace();
            releaseFailedPlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            releaseFailedPlayer();
        } catch (IOException e) {
            e.printStackTrace();
            releaseFailedPlayer();
        }
    }

    /**
     * Releases the player and sets it to null before calling stopPlay. stopPlay then skips pause
     * and stop, which throw IllegalStateException on a player in the idle or error state. It then
     * resets the icon and both flags.
     */
    private void releaseFailedPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopPlay();
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        // The animation-list is set again only to obtain an AnimationDrawable to stop; the static
        // frame replaces it right after. Runs on normal completion and from releaseFailedPlayer.
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        ((AnimationDrawable) info_audio_voice.getDrawable()).stop();
        info_audio_voice.setImageResource(R.drawable.voice_play_img4);
        Log.i("ListenRecordPlayer", "stopPlay");
        if (mediaPlayer != null) {
            // pause runs before stop; both are valid from the started, paused and completed
            // states, and release then frees the player.
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        isPause = false;
    }

    /**
     * 暂停播放
     */
    private void pauseAudio() {
        // Stops the animation and shows the static frame. The player keeps its position for
        // resumeAudio, and the caller toggles isPause.
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        ((AnimationDrawable) info_audio_voice.getDrawable()).stop();
        info_audio_voice.setImageResource(R.drawable.voice_play_img4);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * 恢复播放
     */
    private void resumeAudio() {
        // Restarts the animation, then continues the player from the paused position. Nothing
        // happens to the player when it is null.
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        ((AnimationDrawable) info_audio_voice.getDrawable()).start();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /*地图跳转*/
    private void showAgreeDialog(IntellObj obj) {
        // Asks for consent before the map opens; agreeing then requests fine location.
        // agree_enter_map is saved as true only after the permission is granted and as false on
        // refusal; a denied permission stores nothing.
        CommonAppUtil.showSystemInfoDialog(context, "是否同意您的位置信息显示地图上?", "", "同意", "不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION, new CheckRequestPermissionListener() {
                    @Override
                    public void onPermissionOk(Permission permission) {
                        Intent intent = new Intent(context, MapInfoActivity.class);
                        intent.putExtra("longitude", obj.getLongitude());
                        intent.putExtra("latitude", obj.getLatitude());
                        context.startActivity(intent);
                        SharePrefUtil.saveBoolean(context, "agree_enter_map", true);
                    }

                    @Override
                    public void onPermissionDenied(Permission permission) {
                        // When the permission library says no rationale should be shown, the
                        // missing-permission dialog appears. Otherwise the denial passes silently.
                        if (!permission.shouldRationale()) {
                            CommonAppUtil.showMissingPermissionDialog(mActivity);
                        }
                    }
                });
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Refusing consent stores false and opens nothing.
                SharePrefUtil.saveBoolean(context, "agree_enter_map", false);
            }
        });
    }

}
