/*
 * Binds one IntellObj entry into a RecyclerView row. fillData chooses between an ad layout and a
 * normal post layout, picks one media area (video, voice or image grid), formats counts and
 * labels, and installs click listeners. Those listeners route through ARouter, open dialogs, or
 * post messages to the caller's Handler. Several listeners read the item through the
 * intelligenceObj field, which each non-null bind replaces, while others use the object captured
 * at bind time. One MediaPlayer plus the isPlaying and isPause flags drive voice playback through
 * playUrl, pauseAudio, resumeAudio and stopPlay, while the private request helpers send JSON
 * bodies through HttpManagerUtil.
 */
package com.project.module_home.lifecicleview.holder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.R;
import com.project.common.api.AdStatisticApi;
import com.project.common.base.MyApplication;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.glide.GlideUtil;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.intelligence.obj.IntelligenceListImageUrls;
import com.project.common.intelligence.view.NewNineImageView;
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
import com.project.common.view.dialog.TipDialog;
import com.project.common.view.emoji.MoonUtils;
import com.project.common.view.newsCard.NewsImageDialogNew;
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
 * Holds view references found once in the constructor, so each rebind only changes content,
 * visibility and listeners on the same views. Each fillData call that gets past its two early
 * returns replaces every listener it sets, so a recycled row does not keep the previous item's
 * handlers.
 */
public class LifeCircleHolder extends RecyclerView.ViewHolder {
    private Context context;
    /**
     * Same object as context, cast in the constructor. It is used as a non-null guard before
     * opening the video player and as the host for the missing-permission dialog.
     */
    private Activity mActivity;
    RelativeLayout information_layout;
    LinearLayout container_layout;
    TextView content;//文字内容
    /**
     * Screen width in pixels, taken from element 0 of Screens.getScreenSize. setScreenSize
     * declares its own local width and does not read this field.
     */
    int width;
    TextView local;//位置
    TextView viewCount;
    TextView distan;//距离
    TextView status;//上传状态
    ImageView del;
    ImageView mark;
    RelativeLayout info_audio_lay;
    TextView info_audio_duration;
    ImageView info_audio_voice;
    NewNineImageView gridView;
    public RelativeLayout info_post_avatar_lay;
    CircleImageView userImg;
    TextView userName;
    TextView userDes;
    TextView tv_ad_pb_time;

    JCVideoPlayerStandard4Information videoPlayer;
    private RelativeLayout info_video_lay;
    private ImageView info_video_cover;
    public LinearLayout llUserInfo;
    public TextView btnPraise;
    TextView btnComment;
    ImageView btnShare;
    TextView btnDelete;
    TextView shareNote;
    LinearLayout imformation_ad_lay;

    private CircleImageView info_ad_usr_img;

    private TextView info_ad_user_name;

    private TextView info_ad_content;

    private ImageView info_ad_image;
    TextView journal_tag_text;

    /**
     * Time of the last accepted tap on status, del or btnDelete. The three listeners share it, so
     * a tap on any one blocks all three for 2000 ms. For example, a retry at t=0 makes a delete
     * tap at t=1500 do nothing.
     */
    long lastClickTime;
    RelativeLayout info_post_bot_lay;
    private TextView tv_wait_review;
    private LinearLayout share_news_content_lay;
    private ImageView share_news_content_img;
    private TextView share_news_content_text;
    /**
     * Item from the latest fillData call with a non-null argument. The container, grid, status,
     * del and btnDelete listeners read it rather than the captured obj, and the retry tap changes
     * its local status to 2.
     */
    IntellObj intelligenceObj;
    /**
     * Player for the voice clip. It is created in playUrl and set back to null by stopPlay or by
     * the next playUrl, so null means nothing is loaded.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Assigned by speak each time it builds and shows the comment dialog.
     */
    IPushCommentsDialog iPushCommentsDialog;
    private ImageView info_post_icon;

    /**
     * Looks up every child view once. The cast to Activity throws ClassCastException unless the
     * item view was inflated with an Activity context. The grid is made non-focusable here.
     */
    public LifeCircleHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        mActivity = (Activity) context;
        information_layout = (RelativeLayout) itemView.findViewById(R.id.information_layout);
        container_layout = (LinearLayout) itemView.findViewById(R.id.container_layout);
        content = (TextView) itemView.findViewById(R.id.info_post_content);
        width = Screens.getScreenSize(context)[0];
        local = (TextView) itemView.findViewById(R.id.info_post_local);
        viewCount = (TextView) itemView.findViewById(R.id.info_post_view_count);
        distan = (TextView) itemView.findViewById(R.id.info_post_distan);
        status = (TextView) itemView.findViewById(R.id.info_post_status);
        del = (ImageView) itemView.findViewById(R.id.info_post_del);
        mark = (ImageView) itemView.findViewById(R.id.info_post_mark);
        info_audio_lay = (RelativeLayout) itemView.findViewById(R.id.info_audio_lay);
        info_audio_duration = (TextView) itemView.findViewById(R.id.info_audio_duration);
        info_audio_voice = (ImageView) itemView.findViewById(R.id.info_audio_voice);
        gridView = (NewNineImageView) itemView.findViewById(R.id.nine_imageview_v9);
        gridView.setFocusable(false);
        info_post_avatar_lay = (RelativeLayout) itemView.findViewById(R.id.info_post_avatar_lay);
        userImg = (CircleImageView) itemView.findViewById(R.id.info_post_usr_img);
        userName = (TextView) itemView.findViewById(R.id.info_post_user_name);
        userDes = (TextView) itemView.findViewById(R.id.tv_user_des);
        tv_ad_pb_time = (TextView) itemView.findViewById(R.id.tv_ad_pb_time);
        videoPlayer = (JCVideoPlayerStandard4Information) itemView.findViewById(R.id.info_video_player);
        info_video_lay = (RelativeLayout) itemView.findViewById(R.id.info_video_lay);
        info_video_cover = (ImageView) itemView.findViewById(R.id.info_video_cover);
        llUserInfo = (LinearLayout) itemView.findViewById(R.id.ll_user_info);
        btnPraise = (TextView) itemView.findViewById(R.id.btn_praise);
        btnComment = (TextView) itemView.findViewById(R.id.btn_comment);
        btnShare = (ImageView) itemView.findViewById(R.id.btn_share_info);
        btnDelete = (TextView) itemView.findViewById(R.id.info_post_delete);
        shareNote = (TextView) itemView.findViewById(R.id.share_note);
        imformation_ad_lay = (LinearLayout) itemView.findViewById(R.id.imformation_ad_lay);
        info_ad_usr_img = (CircleImageView) itemView.findViewById(R.id.info_ad_usr_img);
        info_ad_user_name = (TextView) itemView.findViewById(R.id.info_ad_user_name);
        info_ad_content = (TextView) itemView.findViewById(R.id.info_ad_content);
        info_ad_image = (ImageView) itemView.findViewById(R.id.info_ad_image);
        journal_tag_text = (TextView) itemView.findViewById(R.id.journal_tag_text);
        info_post_bot_lay = (RelativeLayout) itemView.findViewById(R.id.info_post_bot_lay);
        tv_wait_review = (TextView) itemView.findViewById(R.id.tv_wait_review);
        share_news_content_lay = (LinearLayout) itemView.findViewById(R.id.share_news_content_lay);
        share_news_content_img = (ImageView) itemView.findViewById(R.id.share_news_content_img);
        share_news_content_text = (TextView) itemView.findViewById(R.id.share_news_content_text);
        info_post_icon = (ImageView) itemView.findViewById(R.id.info_post_icon);
    }

    /*
     * 搜索数据
     * */
    public void fillSearchData(IntellObj cephalonNew, Handler handler, final int position) {
        // Binds the item exactly as the main feed does, then hides the delete button. The hiding
        // runs even when fillData returns early, so search rows never show delete.
        fillData(cephalonNew, handler, position);
        //搜索不显示删除按钮
        btnDelete.setVisibility(View.GONE);
    }

    /**
     * Playback state for the audio tap listener. isPlaying turns true only once the player is
     * prepared, and isPause flips on each later tap. stopPlay clears both; fillData clears
     * isPlaying on each non-null bind without touching the player.
     */
    private boolean isPlaying = false;
    private boolean isPause = false;
    /**
     * Reused list handed to the photo viewer; it is cleared and refilled on each accepted grid
     * tap.
     */
    ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<ThumbViewInfo>();

    /**
     * A null item leaves the row exactly as the previous bind left it. Most branches set
     * visibility both ways so recycled rows are reset, but some views are only set in some
     * branches. mark is left unchanged when there is no publisher info. local, status, del, distan
     * and btnDelete are left unchanged when the local status is not 1, 2 or 3.
     */
    public void fillData(final IntellObj obj, final Handler handler, final int position) {
        if (obj == null) {
            return;
        }
        // Runs before the word-content check. A row whose item has no word content still gets
        // isPlaying cleared and intelligenceObj replaced, but keeps the old item's text, media and
        // listeners.
        isPlaying = false;
        intelligenceObj = obj;
        if (obj.getWordContent() == null) {
            return;
        }
        //是否显示头条标志
        if (obj.getHeadlineFlag() == 0) {
            // Only a flag of exactly 0 hides the headline icon; every other value, negative ones
            // included, shows it.
            info_post_icon.setVisibility(View.GONE);
        } else {
            info_post_icon.setVisibility(View.VISIBLE);
        }
        // The video box is sized on every bind, even for items with no video; its layout params
        // only matter when info_video_lay is shown below.
        setScreenSize(obj);
        // Only the first reporter is used. With reporter name X, atText becomes "@X：" with a
        // full-width colon; with no reporters it stays empty and the text gets no prefix.
        List<IntellObj.AtReporter> mAtReporters = obj.getReporters();
        String atText = "";
        if (mAtReporters != null && mAtReporters.size() > 0) {
            atText = "@" + mAtReporters.get(0).getReporterName() + "：";
        }
        journal_tag_text.setVisibility(View.GONE);
        // Word content is non-null here, so the empty-string fallback is never taken. The pattern
        // has no regex metacharacters, so replaceAll replaces the literal "&nbsp;".
        String str = obj.getWordContent() != null ? obj.getWordContent().replaceAll("&nbsp;", " ") : "";
        // The reporter prefix becomes part of str, which is passed to MoonUtils together with
        // atText in both the ad and post branches.
        str = atText + str;
        // tv_wait_review follows flowStatus, where 0 shows the pending label. The container tap
        // checks the same value to show a pending notice instead of opening details.
        if (obj.getFlowStatus() == 0) {//待审核
            tv_wait_review.setVisibility(View.VISIBLE);
        } else {
            tv_wait_review.setVisibility(View.GONE);
        }

        // Badge by publisher user type: 2 gets the red V icon, 4 and 32 the Q-V icon, and 1, 8 and
        // 16 the yellow flag. Any other value hides the badge. Every branch sets the same name
        // color.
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
            } else if (obj.getPublishInfo().getUserType() == 8) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else if (obj.getPublishInfo().getUserType() == 16) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else if (obj.getPublishInfo().getUserType() == 32) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.info_q_v_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else {
                mark.setVisibility(View.GONE);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            }
        }
        // The subtitle joins description and time with a middle dot, e.g. "Editor · 10:30". With
        // no publisher or an empty description, only the publish time is shown.
        if (obj.getPublishInfo() != null && !CommonAppUtil.isEmpty(obj.getPublishInfo().getUserDes())) {
            String userDesStr = obj.getPublishInfo().getUserDes();
            String timeStr = obj.getPublishTime();
            userDes.setText(userDesStr + " · " + timeStr);
        } else {
            String timeStr = obj.getPublishTime();
            userDes.setText(timeStr);
        }
        //头像
        String imgUrl = "";
        // The avatar URL stays empty without a publisher or head image. It is loaded later into
        // the ad avatar or the post avatar, depending on the ad flag.
        if (obj.getPublishInfo() != null && obj.getPublishInfo().getHeadImg() != null) {
            imgUrl = obj.getPublishInfo().getHeadImg();
        }
        local.setText(obj.getPublishPosition());
        // The count is shown only for non-empty text other than "0". A parse failure leaves count
        // at 0, so text such as "abc" still shows the view, with convertNumFormat1(0) followed by
        // 阅读.
        if (!CommonAppUtil.isEmpty(obj.getViewCount()) && !"0".equals(obj.getViewCount())) {
            viewCount.setVisibility(View.VISIBLE);
            int count = 0;
            try {
                count = Integer.parseInt(obj.getViewCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewCount.setText(CommonAppUtil.convertNumFormat1(count) + "阅读");
        } else {
            viewCount.setVisibility(View.GONE);
        }
        //分享
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the string status "2"; any other value, null included, only shows
                // the under-review toast. This is a different field from the flowStatus used for
                // the pending label.
                if (!"2".equals(obj.getStatus())) {
                    ToastTool.showLongToast("该情报正在审核中");
                    return;
                }
                // The first server image becomes the share image; with no images an empty URL is
                // passed.
                String shareImg = "";
                if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                    shareImg = obj.getImgContent().get(0).getUrl();
                }
                String user_id = "";
                if (obj.getPublishInfo() != null) {
                    user_id = "" + obj.getPublishInfo().getInnerId();
                }
                String content_id = "" + obj.getInnerId();
                // Builds the share dialog with relay type "2", the publisher's inner id and the
                // item's inner id. Among the toggles set here, only the menu and create-image
                // entries stay visible. The word content is used as both title and text.
                IAlertShareDialog shareDialog = new IAlertShareDialog.Builder((Activity) context)
                        .setRelayType("2")
                        .setCreatedId(user_id)
                        .setContentId(content_id)
                        .setIsHideMenu(false)
                        .setIsHideQzone(true)
                        .setIsHideCreateImg(false)
                        .setIsHideFontSize(true)
                        .setIsHideReport(true)
                        .setIsHideSub(true)
                        .setShareImg(shareImg)
                        .setShare(obj.getWordContent() + "", obj.getShareUrl(), obj.getWordContent())
                        .setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
                            @Override
                            public void createImage() {
                                Log.i("createImageListener", "click");
                                // Builds a text card from the nickname, text, first image, share
                                // URL, the fixed source 情报站 and the publish time, and shows it in
                                // NewsImageDialogNew.
                                NewsTextObject object = new NewsTextObject();

                                if (obj.getPublishInfo() != null) {
                                    object.setTitle(obj.getPublishInfo().getNickName());
                                }
                                object.setTxtcontent(obj.getWordContent());
                                if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                                    object.setListimg(obj.getImgContent().get(0).getUrl());
                                }
                                object.setShare_url(obj.getShareUrl());
                                object.setSource("情报站");
                                object.setPublishtime(obj.getPublishTime());
                                NewsImageDialogNew nidn = new NewsImageDialogNew(context);
                                nidn.setNewsObject(object);
                                nidn.show();
                            }
                        })
                        .create();
                shareDialog.show();
            }
        });
        info_video_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This layout is visible only when the video content has a URL, so getVideoContent
                // is non-null whenever this tap can happen. Width and height are forwarded as the
                // strings the model holds, with the zoom_enter transition.
                if (mActivity != null) {
                    ARouter.getInstance()
                            .build("/module_intelligence/InfoVideoPlayActivity")
                            .withString("video_path", obj.getVideoContent().getUrl())
                            .withString("video_cover", obj.getVideoContent().getCover())
                            .withString("video_width", obj.getVideoContent().getWidth())
                            .withString("video_height", obj.getVideoContent().getHeight())
                            .withTransition(R.anim.zoom_enter, 0)
                            .navigation();
                }
            }
        });
        //评论
        int commentCount = obj.getCommentCount();
        // Counts from 1 to 9998 show as plain digits. 9999 and above are divided by 10000 and
        // formatted with "#.0" plus 万, so 12345 gives "1.2万" and 9999 gives "1.0万". Zero or a
        // negative count shows empty text.
        if (commentCount > 0) {
            if (commentCount < 9999) {
                btnComment.setText("" + commentCount);
            } else {
                DecimalFormat df = new DecimalFormat("#.0");
                String number = df.format(commentCount / 10000.0f);
                btnComment.setText(number + "万");
            }
        } else {
            btnComment.setText("");
        }
        // Uses the same thresholds and 万 formatting as the comment count.
        int likeCount = obj.getLikeCount();
        //点赞数
        if (likeCount > 0) {
            if (likeCount < 9999) {
                btnPraise.setText("" + likeCount);
            } else {
                DecimalFormat df = new DecimalFormat("#.0");
                String number = df.format(likeCount / 10000.0f);
                btnPraise.setText(number + "万");
            }
        } else {
            btnPraise.setText("");
        }
        // currentLikeLimit 1 forces the red icon whatever hasLiked holds. Otherwise hasLiked 1
        // gives the red icon and any other value gives ic_praise_video_list.
        if (obj.getCurrentLikeLimit() == 1) {
            Drawable mDrawable = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
            // Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds
            // variant, draws with the drawable's own bounds.
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
            btnPraise.setCompoundDrawables(mDrawable, null, null, null);
        } else {
            if (obj.getHasLiked() == 1) {//点赞
                Drawable mDrawable = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                btnPraise.setCompoundDrawables(mDrawable, null, null, null);
            } else {
                Drawable mDrawable = context.getResources().getDrawable(R.mipmap.ic_praise_video_list);
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                btnPraise.setCompoundDrawables(mDrawable, null, null, null);
            }
        }
        // The duration is set on every bind, even when the voice layout stays hidden; a value of
        // 12 shows as 12”.
        info_audio_duration.setText(obj.getVoiceTime() + "”");
        // Media precedence: a video with a URL beats a voice URL, which beats images, and only one
        // of the three areas is made visible. The inline player stays hidden and only receives the
        // URL through setUp. The cover is loaded with Glide and tapping it opens the full-screen
        // player.
        if (obj.getVideoContent() != null && !CommonAppUtil.isEmpty(obj.getVideoContent().getUrl())) {
            //视频
            videoPlayer.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            info_audio_lay.setVisibility(View.GONE);
            info_video_lay.setVisibility(View.VISIBLE);
            //播放地址视频
            videoPlayer.setUp(obj.getVideoContent().getUrl(), 0, "");
            // 视频封面
            Glide.with(context).load(obj.getVideoContent().getCover()).placeholder(R.mipmap.kangkai_default_z)
                    .error(R.mipmap.kangkai_default_z).transition(GlideUtil.getCrossFadeFactory()).into(info_video_cover);
        } else if (obj.getVoiceUrl() != null && !CommonAppUtil.isEmpty(obj.getVoiceUrl())) {
            // Voice items show only the audio layout; the grid keeps its previous image list
            // because setImageList is not called here.
            videoPlayer.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            info_video_lay.setVisibility(View.GONE);
            info_audio_lay.setVisibility(View.VISIBLE);
        } else {
            videoPlayer.setVisibility(View.GONE);
            info_audio_lay.setVisibility(View.GONE);
            info_video_lay.setVisibility(View.GONE);
            // Server images are used when present. An empty, non-null server list falls back to
            // the local image paths. A null server list yields no images, which hides the grid.
            ArrayList<IntelligenceListImageUrls> images = new ArrayList<IntelligenceListImageUrls>();
            if (obj.getImgContent() != null) {
                if (obj.getImgContent().size() == 0) {
                    if (obj.getLocalImageList().size() > 0) {
                        for (String st : obj.getLocalImageList()) {
                            IntelligenceListImageUrls urls = new IntelligenceListImageUrls(st);
                            images.add(urls);
                        }
                    }
                } else {
                    // Each server image carries its URL, width and height, while local paths go in
                    // through the one-argument constructor only.
                    for (int i = 0; i < obj.getImgContent().size(); i++) {
                        IntelligenceListImageUrls urls = new IntelligenceListImageUrls();
                        urls.setImgurl(obj.getImgContent().get(i).getUrl());
                        urls.setHeight(obj.getImgContent().get(i).getHeight());
                        urls.setWidth(obj.getImgContent().get(i).getWidth());
                        images.add(urls);
                        Logger.e(obj.getImgContent().get(i).getUrl());
                    }
                }
            }
            if (images.size() > 0) {
                gridView.setVisibility(View.VISIBLE);
            } else {
                gridView.setVisibility(View.GONE);
            }
            // Called even with an empty list, so the grid drops the previous item's images.
            gridView.setImageList(images);
        }
        // Ad items hide the whole post layout and show the ad layout. The ad name, avatar, text,
        // image and subtitle are bound only here, and the post avatar, text and nickname only in
        // the else branch.
        if (obj.getIsAd() == 1) {//广告
            information_layout.setVisibility(View.GONE);
            imformation_ad_lay.setVisibility(View.VISIBLE);
            if (obj.getPublishInfo() != null) {
                info_ad_user_name.setText(obj.getPublishInfo().getNickName());
            } else {
                info_ad_user_name.setText("");
            }
            // The custom target calls super and then also sets the drawable itself once the
            // resource is ready.
            Glide.with(context).load(imgUrl).placeholder(R.mipmap.user_mine_default).error(R.mipmap.user_mine_default)
                    .transition(GlideUtil.getCrossFadeFactory()).into(new DrawableImageViewTarget(info_ad_usr_img) {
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
            // str includes the @ prefix, so it is empty only when there are no reporters and the
            // word content is empty.
            if (TextUtils.isEmpty(str)) {
                info_ad_content.setVisibility(View.GONE);
            } else {
                info_ad_content.setVisibility(View.VISIBLE);
                MoonUtils.identifyAtFaceExpression(LQREmotionKit.getContext(), info_ad_content, str, atText, 0, obj);
            }
            // The ad image is the first server image, loaded through Universal Image Loader with
            // options built from the default drawable and 600. With no images the URL is empty.
            String imgurl = "";
            if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                imgurl = obj.getImgContent().get(0).getUrl();
            }
            DisplayImageOptions options1 = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
            ImageLoader.getInstance().displayImage(imgurl, info_ad_image, options1);
            String timeStr = obj.getPublishTime();
            String userDesStr = "";
            if (obj.getPublishInfo() != null && !CommonAppUtil.isEmpty(obj.getPublishInfo().getUserDes())) {
                userDesStr = obj.getPublishInfo().getUserDes();
            }
            // Four cases: both parts give "desc · time", description only gives the description,
            // time only gives the time, and neither gives empty text.
            if (!CommonAppUtil.isEmpty(userDesStr) && !CommonAppUtil.isEmpty(timeStr)) {
                tv_ad_pb_time.setText(userDesStr + " · " + timeStr);
            } else if (!CommonAppUtil.isEmpty(userDesStr) && CommonAppUtil.isEmpty(timeStr)) {
                tv_ad_pb_time.setText(userDesStr);
            } else if (CommonAppUtil.isEmpty(userDesStr) && !CommonAppUtil.isEmpty(timeStr)) {
                tv_ad_pb_time.setText(timeStr);
            } else {
                tv_ad_pb_time.setText("");
            }
        } else {
            // Normal posts hide the ad layout. The nickname is left as it was when there is no
            // publisher.
            imformation_ad_lay.setVisibility(View.GONE);
            information_layout.setVisibility(View.VISIBLE);
            Glide.with(context).load(imgUrl).placeholder(R.mipmap.user_mine_default).error(R.mipmap.user_mine_default)
                    .transition(GlideUtil.getCrossFadeFactory()).into(new DrawableImageViewTarget(userImg) {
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
            //文章内容
            MoonUtils.identifyAtFaceExpression(LQREmotionKit.getContext(), content, str, atText, 0, obj);
            if (userName != null && obj.getPublishInfo() != null) {
                userName.setText(obj.getPublishInfo().getNickName());
            }
        }
        // The local status drives the footer. Status 1 shows location and distance and hides the
        // upload controls. Status 2 shows the uploading label. Status 3 shows the retry label and
        // the del icon.
        if (obj.getLocalStatus() == 1) {
            local.setVisibility(View.VISIBLE);
            status.setVisibility(View.GONE);
            del.setVisibility(View.GONE);
            distan.setVisibility(View.VISIBLE);
            // Delete shows only for a logged-in user whose id equals the publisher's inner id as
            // text, e.g. inner id 42 matches user id "42". Without a publisher, id is "" and
            // cannot match a non-empty user id.
            String id = obj.getPublishInfo() == null ? "" : "" + obj.getPublishInfo().getInnerId();
            if (CommonAppUtil.isLogin() && (obj.getPublishInfo() != null && id != null && id.equals(CommonAppUtil.getUserId()))) {
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnDelete.setVisibility(View.GONE);
            }
            // The note shows while the flag is set. The delayed task clears the item's flag
            // after 3000 ms, so the branch is taken at most once per item. It hides whatever
            // shareNote shows when it fires.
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
            local.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            status.setText("上传中.......");
            del.setVisibility(View.GONE);
            distan.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        } else if (obj.getLocalStatus() == 3) {
            local.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            status.setText("上传失败， 点击重试!");
            del.setVisibility(View.VISIBLE);
            distan.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }
        // Hidden on every bind here. Its listener uses the first news content entry: status "3"
        // only shows a toast, type 1 opens the normal article page, 2 the image page, 3 the video
        // page, and any other type does nothing.
        share_news_content_lay.setVisibility(View.GONE);
        share_news_content_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (obj.getNewsContent() == null) return;
                if (context == null) return;
                if (!(obj.getNewsContent().size() > 0)) return;
                IntellObj.NewsContent mContent = obj.getNewsContent().get(0);
                if ("3".equals(mContent.getStatus())) {
                    ToastTool.showToast("文章正在审核中");
                    return;
                }
                if (mContent.getType() == 1) {//新闻正常显示类型(文章)
                    ARouter.getInstance()
                            .build("/module_home/NewsNormalDetailActivity")
                            .withString("newsid", obj.getNewsContent().get(0).getNewsId())
                            .withInt("newstype", mContent.getType())
                            .navigation(context);
                } else if (mContent.getType() == 2) {//新闻大图页面
                    ARouter.getInstance()
                            .build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", obj.getNewsContent().get(0).getNewsId())
                            .navigation(context);
                } else if (mContent.getType() == 3) {
                    ARouter.getInstance()
                            .build("/module_video/VideoDetailActivity")
                            .withString("newsid", obj.getNewsContent().get(0).getNewsId())
                            .withInt("newstype", mContent.getType())
                            .navigation(context);
                }
            }
        });
        // Taps act only on published items, local status 1. A pending item (flow status 0) shows a
        // one-button notice whose confirm and cancel listeners are empty, and no page opens.
        container_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intelligenceObj.getLocalStatus() == 1) {
                    if (intelligenceObj.getFlowStatus() == 0) {//待审核
                        final TipDialog tipDialog = new TipDialog
                                .Builder(context)
                                .setTitle("")
                                .setMessage("您发布的内容正在审核中\n请耐心等待~ ")
                                .setConfirmListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .create();
                        tipDialog.setConfirmContent("知道了");
                        tipDialog.setConfirmColor("#b20602");
                        tipDialog.setCancelBtnGone();
                        tipDialog.show();
                        return;
                    }
                    // Kind "2" opens the question page and "3" the tip-off page. Any other kind,
                    // or null, opens the general detail page. Each gets the inner id as contentid.
                    String intelKind = intelligenceObj.getIntelKind();
                    String contentId = "" + intelligenceObj.getInnerId();
                    Postcard postcard = null;
                    if (intelKind != null && "2".equals(intelKind)) {//问答
                        postcard = ARouter.getInstance()
                                .build("/module_intelligence/QuestionDetailActivity")
                                .withString("contentid", contentId);
                    } else if (intelKind != null && "3".equals(intelKind)) {//爆料
                        postcard = ARouter.getInstance()
                                .build("/module_intelligence/BaoliaoDetailActivity")
                                .withString("contentid", contentId);
                    } else {//普通详情页
                        postcard = ARouter.getInstance()
                                .build("/module_intelligence/InformationDetailActivity")
                                .withString("contentid", contentId);
                    }
                    if (postcard != null) {
                        postcard.navigation();
                    }
                }
            }
        });
        // Every ad tap first reports the flow view count for the item, then routes by adType, then
        // reports the click count for adId. Types not handled below only send the two reports. The
        // early returns in type 12 skip the click report.
        imformation_ad_lay.setOnClickListener(new View.OnClickListener() {//情报站item广告点击事件
            @Override
            public void onClick(View v) {
                String android_url = obj.getAdUrl();//H5活动链接
                String adType = obj.getAdType();//页面参数
                String adId = obj.getAdId();
                String adImg = "";
                if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                    adImg = obj.getImgContent().get(0).getUrl();
                }
                String intelKind = obj.getIntelKind();//跳转页面内容的类型

                Log.i("InformationType", "" + adType);
                //广告流量接口提交
                informationFlowAdViewCount("" + obj.getInnerId());
                if ("1".equals(adType)) {//新闻正文页面
                    ARouter.getInstance()
                            .build("/module_home/NewsNormalDetailActivity")
                            .withString("newsid", String.valueOf(adId))
                            .withString("newstype", adType)
                            .navigation(context);

                } else if ("2".equals(adType)) {//大图 页面
                    ARouter.getInstance()
                            .build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(adId))
                            .navigation(context);
                } else if ("3".equals(adType)) {//视频播放页面
                    ARouter.getInstance()
                            .build("/module_video/VideoDetailActivity")
                            .withString("newsid", String.valueOf(adId))
                            .withString("newstype", adType)
                            .withString("img", adImg)
                            .navigation(context);
                } else if ("4".equals(adType)) {//图集专题详情页面
                    ARouter.getInstance()
                            .build("/module_home/SubjectActivity")
                            .withString("newsid", String.valueOf(adId))
                            .navigation(context);
                } else if ("6".equals(adType)) {//跳关注话题首页页面----跳转到活动
                    //跳转接口获得活动地址
                    CommonAppUtil.reqActivityDetail(context, String.valueOf(adId));

                } else if ("7".equals(adType)) {//跳关注话题详情页面
                    ARouter.getInstance()
                            .build("/module_intelligence/TopicDetailActivity")
                            .withString("topicId", String.valueOf(adId))
                            .navigation(context);
                } else if ("9".equals(adType)) {//  普通图集详情页面----跳转广告大图页面
                    ARouter.getInstance()
                            .build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(adId))
                            .navigation(context);
                } else if ("10".equals(adType)) {//直播间
                    CommonAppUtil.confirmLiveStatus(context, String.valueOf(adId), String.valueOf(adId));
                } else if ("12".equals(adType)) {//自己应用内部H5页面
                    // Type 12 needs a non-empty URL. For SSP ads with buried-point data, the click
                    // and third-party click URLs are reported first and the deep-link start list
                    // is kept. If skipApp returns true, the in-app page is not opened and the
                    // click report is skipped.
                    if (TextUtils.isEmpty(android_url)) return;
                    boolean isSSP = obj.isSsp();
                    List<String> dp_start = null;
                    if (isSSP) {
                        IntellObj.SspBuriedPointBean sspBuriedPointBean = obj.getSspBuriedPoint();
                        if (sspBuriedPointBean != null) {
                            List<String> click_url = sspBuriedPointBean.getClickUrl();
                            List<String> thrid_click_url = sspBuriedPointBean.getThridClickUrl();
                            dp_start = sspBuriedPointBean.getDpStart();
                            //上报点击链接
                            AdStatisticApi.getInstance().showApi(context, click_url);
                            AdStatisticApi.getInstance().showApi(context, thrid_click_url);
                        }
                    }
                    // dp_start stays null for non-SSP ads and for SSP ads without buried-point
                    // data.
                    if (AdStatisticApi.getInstance().skipApp(context, obj.getDeepLink(), dp_start)) return;
                    //跳转H5页面
                    ARouter.getInstance()
                            .build("/module_home/AdActivity")
                            .withString("url", android_url)
                            .withString("title", obj.getWordContent())
                            .withBoolean("backtomain", false)
                            .withBoolean("ssp", isSSP)
                            .navigation(context);
                } else if ("18".equals(adType)) {//跳转到情报列表广告原生页面
                    // Type 18 routes by intelKind. Unlike the container tap, only "1", "2" and "3"
                    // open pages; any other kind opens nothing but is still counted.
                    if ("1".equals(intelKind)) {//普通
                        ARouter.getInstance()
                                .build("/module_intelligence/InformationDetailActivity")
                                .withString("contentid", String.valueOf(adId))
                                .navigation(context);
                    } else if ("2".equals(intelKind)) {//问答
                        ARouter.getInstance()
                                .build("/module_intelligence/QuestionDetailActivity")
                                .withString("contentid", String.valueOf(adId))
                                .navigation(context);
                    } else if ("3".equals(intelKind)) {//爆料
                        ARouter.getInstance()
                                .build("/module_intelligence/BaoliaoDetailActivity")
                                .withString("contentid", String.valueOf(adId))
                                .navigation(context);

                    }
                } else if ("24".equals(adType)) {
                    // Type 24 launches a mini program through the WeChat open SDK. The item's
                    // small id is used when non-empty, otherwise the fixed fallback id. A
                    // non-empty ad URL becomes the launch path, and miniprogramType is set to 0.
                    String tiao_small_id = obj.getSmall_id();
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    //小程序的原始ID
                    if (tiao_small_id != null && !tiao_small_id.equals("")) {
                        req.userName = tiao_small_id;
                    } else {
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    }
                    if (!CommonAppUtil.isEmpty(android_url)) {
                        req.path = android_url; ///拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    }
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
                submitAdImageClikeNumble(obj.getAdId());
            }
        });
        // Only published items react. With more than 3 server images, tapping cell 2 opens the
        // detail page instead of the viewer.
        gridView.setOnItemImageClickListener(new NewNineImageView.OnItemImageClickListener() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int currentPosition) {
                if (intelligenceObj.getLocalStatus() == 1) {
                    if (intelligenceObj.getImgContent().size() > 3) {
                        if (currentPosition == 2) {
                            ARouter.getInstance()
                                    .build("/module_intelligence/InformationDetailActivity")
                                    .withString("contentid", "" + intelligenceObj.getInnerId())
                                    .navigation();
                            return;
                        }
                    }
                    if (intelligenceObj.getImgContent().size() > 0) {
                        // The tapped cell index is shifted before lookup. With 5 images, cells 3
                        // and 4 become 2 and 3. With 7 images, cells 3 to 5 drop by one and cells
                        // from 6 drop by two. With 8 images, cells from 3 drop by one. Other
                        // counts keep the cell index.
                        int pos = currentPosition;
                        if (intelligenceObj.getImgContent().size() == 5 && pos >= 3) {
                            pos = pos - 1;
                        }
                        if (intelligenceObj.getImgContent().size() == 7 && pos >= 3) {
                            if (pos >= 6) {
                                pos = pos - 2;
                            } else {
                                pos = pos - 1;
                            }
                        }
                        if (intelligenceObj.getImgContent().size() == 8 && pos >= 3) {
                            pos = pos - 1;
                        }
                        // The viewer opens only if the grid reports that image as loaded. Every
                        // entry in the list gets the bounds of the tapped view, since
                        // getGlobalVisibleRect is called on that same view each time.
                        if (gridView.getImgelist().get(pos).isLoaded()) {
                            mThumbViewInfoList.clear();
                            for (int i = 0; i < intelligenceObj.getImgContent().size(); i++) {
                                //获取bounds
                                Rect bounds = new Rect();
                                imageView.getGlobalVisibleRect(bounds);
                                ThumbViewInfo info = new ThumbViewInfo(intelligenceObj.getImgContent().get(i).getUrl(), bounds);
                                mThumbViewInfoList.add(info);
                            }
                            // With exactly 4 images, a resolved index of 3 is sent to the viewer
                            // as position 2; every other case sends the resolved index unchanged.
                            int position = pos;
                            if (intelligenceObj.getImgContent().size() == 4 && pos == 3) {
                                position = 2;
                            }
                            //查看大图
                            ARouter.getInstance()
                                    .build("/module_intelligence/PhotoActivity")
                                    .withParcelableArrayList("imagePaths", mThumbViewInfoList)
                                    .withInt("position", position)
                                    .navigation(context);
                        }
                    }
                }
            }
        });
        // Retry works only in local status 3 and at most once per 2000 ms, a gate shared with del
        // and btnDelete. It sets status 2 and the label before sending what 1 with the item to the
        // caller's handler, so a second tap sees status 2 and does nothing.
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intelligenceObj.getLocalStatus() == 3) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime > 2 * 1000) {
                        intelligenceObj.setLocalStatus(2);
                        status.setText("上传中...");
                        handler.obtainMessage(1, intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });
        // Sends what 2 with the failed item, under the same status-3 check and the shared 2000 ms
        // gate.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intelligenceObj.getLocalStatus() == 3) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime > 2 * 1000) {
                        handler.obtainMessage(2, intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });
        // Sends what 3 with a published item (local status 1), under the shared 2000 ms gate.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intelligenceObj.getLocalStatus() == 1) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime > 2 * 1000) {
                        handler.obtainMessage(3, intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });
        //评论
        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always opens the submit page with fromOuterComment true; no login or status
                // check happens here.
                ARouter.getInstance()
                        .build("/module_intelligence/InformationSubmitActivity")
                        .withString("contentid", String.valueOf(obj.getInnerId()))
                        .withBoolean("fromOuterComment", true)
                        .navigation();
            }
        });
        // When not playing, a tap starts a fresh player; after preparation, taps alternate between
        // pause and resume. Because isPlaying turns true only in onPrepared, a tap during
        // preparation calls playUrl again and releases the player being prepared.
        info_audio_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Opens the first reporter's center. volunteer_flag "1" passes isVolunteer true and any
        // other value passes false. With no reporters the tap does nothing.
        journal_tag_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obj.getReporterId();
                if (mAtReporters != null && mAtReporters.size() > 0) {
                    if ("1".equals(mAtReporters.get(0).getVolunteer_flag())) {
                        //志愿记者
                        ARouter.getInstance()
                                .build("/module_intelligence/JournalistCenterActivity")
                                .withString("clientUserId", mAtReporters.get(0).getInnerId())
                                .withBoolean("isVolunteer", true)
                                .navigation();
                    } else {
                        //网站记者
                        ARouter.getInstance()
                                .build("/module_intelligence/JournalistCenterActivity")
                                .withString("clientUserId", mAtReporters.get(0).getInnerId())
                                .withBoolean("isVolunteer", false)
                                .navigation();
                    }
                }
            }
        });
    }

    /**
     * 计算出该显示的控件的宽高
     */
    private void setScreenSize(IntellObj obj) {
        // The defaults are 360 dp high by 224 dp wide, so missing sizes give the portrait box.
        // Portrait or square videos get half the screen width and 1.4 times that as height; wider
        // videos get two thirds of the width and 0.7 times that. On a 1080 px screen, for example,
        // portrait is 540 by 756 and landscape is 720 by 504.
        int screenWidth = Screens.getScreenSize(context)[0];//手机屏幕的宽度
        int screenHeith = Screens.getScreenSize(context)[1];//手机屏幕的高度
        int offset = CommonAppUtil.dip2px(context, 15);
        int height = ScreenUtils.dip2px(360);
        int width = ScreenUtils.dip2px(224);
        IntellObj.VideoContentBean VideoContent = obj.getVideoContent();
        // Both strings are parsed only when neither is empty. Both must then be integer text, or
        // parseInt throws NumberFormatException.
        if (VideoContent != null && !TextUtils.isEmpty(VideoContent.getWidth()) && !TextUtils.isEmpty(VideoContent.getHeight())) {
            height = Integer.parseInt(obj.getVideoContent().getHeight());
            width = Integer.parseInt(obj.getVideoContent().getWidth());
        }

        // Writes into the view's existing params object and sets it back so the view lays out
        // again.
        ViewGroup.LayoutParams layParams = info_video_lay.getLayoutParams();
        if (height >= width) {//竖向视频
            layParams.width = screenWidth / 2;
            layParams.height = (int) (layParams.width * 1.4);
        } else {
            layParams.width = screenWidth * 2 / 3;
            layParams.height = (int) (layParams.width * 0.7);
        }
        info_video_lay.setLayoutParams(layParams);
    }

    //评论对话框
    private void speak(boolean emojiKeyBoard, final String id) {
        // Opens the comment dialog with an empty cache id. A submit from a logged-out user shows
        // the login dialog instead of posting; otherwise publishChat sends the text for the given
        // id.
        iPushCommentsDialog = new IPushCommentsDialog
                .Builder(context)
                .setTempInfoCacheId("")
                .setEmojiKeyBord(emojiKeyBoard)
                .setIsInformationComment(true)
                .setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setSubmitListener(new IPushCommentsDialog.SubmitListener() {
                    @Override
                    public void onSubmit(String msg) {
                        if (!CommonAppUtil.isLogin()) {
                            CommonAppUtil.showLoginDialog(context);
                            return;
                        }
                        publishChat(msg, id);
                    }
                })
                .create();
        iPushCommentsDialog.show();
    }

    /**
     * Click-count request carrying the token, the ad id as sourceId, an empty channel and fixed
     * source type codes. The response is only logged, and errors are ignored.
     */
    private void submitAdImageClikeNumble(String adImageId) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("sourceId", adImageId);
            object.put("channelId", "");
            object.put("sourceType", "4");
            object.put("subSourceType", "04");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String method) {
                        Logger.d("情报站信息流广告点击---------------" + jsonObject.toString());
                    }

                    @Override
                    public void onError(Exception ex, String method) {
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class).clickCountCommon(HttpUtil.getRequestBody(object)));
    }

    /**
     * Posts the comment with token, source id and text. rc 0 shows a success toast, parses the
     * body into Credits, shows the credits and opens the submit page for the same id. If parsing
     * yields null it stops after the toast. Any other rc shows a failure toast; exceptions are
     * printed and network errors ignored.
     */
    private void publishChat(String content, final String id) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("sourceid", id);
            object.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String method) {
                        try {
                            int rc = jsonObject.getInt("rc");
                            String des = jsonObject.getString("des");
                            if (rc == 0) {
                                ToastTool.showToast("评论成功");
                                String dataJson = GsonTools.removeBeanInfo(jsonObject);
                                Credits data = GsonTools.changeGsonToBean(dataJson, Credits.class);
                                if (data == null) {
                                    return;
                                }
                                CommonAppUtil.creditShowInfo(context, data.getCredits(), "");
                                ARouter.getInstance()
                                        .build("/module_intelligence/InformationSubmitActivity")
                                        .withString("contentid", id)
                                        .withBoolean("fromOuterComment", true)
                                        .navigation();

                            } else {
                                ToastTool.showToast("评论失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception ex, String method) {
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(InfomationService.class)
                        .addComment(HttpUtil.getRequestBody(object)));
    }

    /**
     * The body carries only inner_id. The response's rc is read and dropped, and errors are
     * ignored.
     */
    private void informationFlowAdViewCount(String inner_id) {
        JSONObject object = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            object.put("inner_id", inner_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String method) {
                        try {
                            jsonObject.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception ex, String method) {
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class)
                        .informationFlowAdViewCount(HttpUtil.getRequestBody(object)));
    }

    /**
     * 播放网络音频
     */
    private void playUrl(String url) {
        // Releases any previous player first, so each holder keeps at most one. It then clears
        // isPause and starts the voice animation before loading. prepareAsync returns at once;
        // onPrepared later sets isPlaying and starts playback. Errors and completion both go to
        // stopPlay.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPause = false;
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        // The cast assumes voice_play_animation is an animation-list drawable; any other drawable
        // type would throw ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) info_audio_voice.getDrawable();
        animationDrawable.start();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.reset();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPlaying = true;
                    mp.start();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    stopPlay();
                    return true;
                }
            });
            // The completion listener is attached after prepareAsync. This is enough because
            // completion can only follow playback, and playback starts only in onPrepared.
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.i("ListenRecordPlayer", "stop");
                    stopPlay();
                }
            });
        } catch (IllegalArgumentException e) {
            // Each setup exception resets the icon and releases the player through stopPlay.
            e.printStackTrace();
            stopPlay();
        } catch (SecurityException e) {
            e.printStackTrace();
            stopPlay();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            stopPlay();
        } catch (IOException e) {
            e.printStackTrace();
            stopPlay();
        }
    }

    /**
     * Swaps in the animation drawable only to stop it, then shows the still voice_play_img4 frame.
     * It then stops and releases any player and clears both flags, so the next tap goes through
     * playUrl again.
     */
    private void stopPlay() {
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) info_audio_voice.getDrawable();
        animationDrawable.stop();
        info_audio_voice.setImageResource(R.drawable.voice_play_img4);
        Log.i("ListenRecordPlayer", "stopPlay");
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        isPause = false;
    }

    /**
     * Stops the animation and shows the still frame; the caller flips isPause. With a null player
     * only the icon changes.
     */
    private void pauseAudio() {
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) info_audio_voice.getDrawable();
        animationDrawable.stop();
        info_audio_voice.setImageResource(R.drawable.voice_play_img4);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Restarts the animation and resumes playback from the paused position; with a null player
     * only the icon changes.
     */
    private void resumeAudio() {
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) info_audio_voice.getDrawable();
        animationDrawable.start();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Asks whether the location may be shown on the map. Agree requests fine location; once it is
     * granted, the map opens at the item's coordinates and agree_enter_map is stored as true. A
     * denial with shouldRationale false shows the missing-permission dialog. Disagree stores false
     * without requesting anything.
     */
    private void showAgreeDialog(final IntellObj obj) {
        CommonAppUtil.showSystemInfoDialog(context, "是否同意您的位置信息显示地图上?", "", "同意", "不同意",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SoulPermission.getInstance()
                                .checkAndRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                                        new CheckRequestPermissionListener() {
                                            @Override
                                            public void onPermissionOk(Permission permission) {
                                                ARouter.getInstance().build("/module_intelligence/MapInfoActivity")
                                                        .withDouble("longitude", obj.getLongitude())
                                                        .withDouble("latitude", obj.getLatitude()).navigation();
                                                SharePrefUtil.saveBoolean(context, "agree_enter_map", true);
                                            }

                                            @Override
                                            public void onPermissionDenied(Permission permission) {
                                                if (!permission.shouldRationale()) {
                                                    CommonAppUtil.showMissingPermissionDialog(mActivity);
                                                }
                                            }
                                        });
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharePrefUtil.saveBoolean(context, "agree_enter_map", false);
                    }
                });
    }

}
