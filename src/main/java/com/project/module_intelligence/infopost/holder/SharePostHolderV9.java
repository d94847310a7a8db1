/*
 * Binds one feed item (an IntellObj) into a RecyclerView row, showing either the regular post
 * layout or the ad layout and at most one media form: a video cover, a voice clip, or an image
 * grid. fillData writes the row's views and installs all click listeners on every bind; the
 * listeners read either the captured obj or the intelligenceObj field, which holds the latest
 * binding. Upload retry and deletion are not done here but sent as Message codes 1, 2 and 3 to the
 * Handler given to fillData, behind a 2000 ms click guard they share. Voice playback goes through
 * one MediaPlayer owned by the holder; playUrl, pauseAudio, resumeAudio, stopPlay and
 * releasePlayer keep it in step with the isPlaying and isPause flags. Ad clicks and comments post
 * JSON bodies through HttpManagerUtil, and navigation goes through ARouter paths or explicit
 * Intents.
 */
package com.project.module_intelligence.infopost.holder;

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
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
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
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.BaoliaoDetailActivity;
import com.project.module_intelligence.infopost.activity.InfoVideoPlayActivity;
import com.project.module_intelligence.infopost.activity.InformationDetailActivity;
import com.project.module_intelligence.infopost.activity.MapInfoActivity;
import com.project.module_intelligence.infopost.activity.QuestionDetailActivity;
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
 * A recycled RecyclerView reuses one instance for many items, so any view state fillData changes
 * on one path has to be set again on the other paths, or the row keeps the previous item's state.
 */
public class SharePostHolderV9 extends RecyclerView.ViewHolder {
    /**
     * Assigned only inside speak, where a fresh comment dialog replaces any earlier one each time.
     */
    IPushCommentsDialog iPushCommentsDialog;
    /**
     * Reused across image taps: cleared and refilled on each tap before being handed to
     * PhotoActivity, so it always matches the item bound when the tap happens.
     */
    ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * The most recent item passed to fillData. It is assigned before the word-content check, so it
     * can point to an item whose views were never filled in.
     */
    IntellObj intelligenceObj;
    /**
     * Null while no clip is loaded; playUrl creates it, and stopPlay and releasePlayer release it
     * and set it back to null.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Becomes true only in onPrepared, not when playUrl is called, so taps during preparation
     * still take the playUrl path. Reset by stopPlay and by every fillData call.
     */
    private boolean isPlaying = false;
    /**
     * Only meaningful while isPlaying is true; toggled by the audio click listener, cleared by
     * stopPlay.
     */
    private boolean isPause = false;

    RelativeLayout information_layout;
    LinearLayout container_layout;
    TextView content;
    TextView viewCount;
    TextView status;
    ImageView del;
    ImageView mark;
    RelativeLayout info_audio_lay;
    TextView info_audio_duration;
    TextView local;
    TextView distan;
    TextView userName;
    TextView userDes;
    TextView tv_ad_pb_time;
    CircleImageView userImg;
    ImageView info_audio_voice;
    private RelativeLayout info_video_lay;
    public LinearLayout llUserInfo;
    private ImageView info_video_cover;
    public RelativeLayout info_post_avatar_lay;
    NewNineImageView gridView;
    JCVideoPlayerStandard4Information videoPlayer;
    public TextView btnPraise;
    TextView btnComment;
    TextView btnDelete;
    TextView shareNote;
    /**
     * One timestamp shared by the status, del and btnDelete listeners, so a tap on any of them
     * blocks all three for the next 2000 ms.
     */
    long lastClickTime;
    LinearLayout imformation_ad_lay;
    private TextView info_ad_user_name;
    private TextView info_ad_content;
    private ImageView info_ad_image;
    private CircleImageView info_ad_usr_img;
    int width;
    ImageView btnShare;

    private Context context;
    private Activity mActivity;
    TextView journal_tag_text;
    RelativeLayout info_post_bot_lay;

    private TextView tv_wait_review;

    private LinearLayout share_news_content_lay;
    private ImageView share_news_content_img;
    private TextView share_news_content_text;

    private ImageView info_post_icon;//头条标志

    /**
     * Looks up every child view once; fillData then only changes their content, visibility and
     * listeners.
     */
    public SharePostHolderV9(View view) {
        super(view);
        context = view.getContext();
        // The item view must be inflated with an Activity context; any other Context type makes
        // this cast throw ClassCastException.
        mActivity = (Activity) context;

        information_layout = (RelativeLayout) view.findViewById(R.id.information_layout);
        container_layout = (LinearLayout) view.findViewById(R.id.container_layout);
        content = (TextView) view.findViewById(R.id.info_post_content);
        width = Screens.getScreenSize(context)[0];
        local = (TextView) view.findViewById(R.id.info_post_local);
        viewCount = (TextView) view.findViewById(R.id.info_post_view_count);
        distan = (TextView) view.findViewById(R.id.info_post_distan);
        status = (TextView) view.findViewById(R.id.info_post_status);
        del = (ImageView) view.findViewById(R.id.info_post_del);
        mark = (ImageView) view.findViewById(R.id.info_post_mark);
        info_audio_lay = (RelativeLayout) view.findViewById(R.id.info_audio_lay);
        info_audio_duration = (TextView) view.findViewById(R.id.info_audio_duration);
        info_audio_voice = (ImageView) view.findViewById(R.id.info_audio_voice);
        gridView = (NewNineImageView) view.findViewById(R.id.nine_imageview_v9);
        gridView.setFocusable(false);
        info_post_avatar_lay = (RelativeLayout) view.findViewById(R.id.info_post_avatar_lay);
        userImg = (CircleImageView) view.findViewById(R.id.info_post_usr_img);
        userName = (TextView) view.findViewById(R.id.info_post_user_name);
        userDes = (TextView) view.findViewById(R.id.tv_user_des);
        tv_ad_pb_time = (TextView) view.findViewById(R.id.tv_ad_pb_time);

        videoPlayer = (JCVideoPlayerStandard4Information) view.findViewById(R.id.info_video_player);
        info_video_lay = (RelativeLayout) view.findViewById(R.id.info_video_lay);
        info_video_cover = (ImageView) view.findViewById(R.id.info_video_cover);

        llUserInfo = (LinearLayout) view.findViewById(R.id.ll_user_info);
        btnPraise = (TextView) view.findViewById(R.id.btn_praise);

        btnComment = (TextView) view.findViewById(R.id.btn_comment);

        btnShare = (ImageView) view.findViewById(R.id.btn_share_info);

        btnDelete = (TextView) view.findViewById(R.id.info_post_delete);
        shareNote = (TextView) view.findViewById(R.id.share_note);

        //广告布局
        imformation_ad_lay = (LinearLayout) view.findViewById(R.id.imformation_ad_lay);
        info_ad_usr_img = view.findViewById(R.id.info_ad_usr_img);
        info_ad_user_name = view.findViewById(R.id.info_ad_user_name);
        info_ad_content = view.findViewById(R.id.info_ad_content);
        info_ad_image = view.findViewById(R.id.info_ad_image);
        journal_tag_text = view.findViewById(R.id.journal_tag_text);
        info_post_bot_lay = view.findViewById(R.id.info_post_bot_lay);
        tv_wait_review = view.findViewById(R.id.tv_wait_review);


        share_news_content_lay = view.findViewById(R.id.share_news_content_lay);
        share_news_content_img = view.findViewById(R.id.share_news_content_img);
        share_news_content_text = view.findViewById(R.id.share_news_content_text);

        info_post_icon = view.findViewById(R.id.info_post_icon);//头条标志
    }

    /**
     * Same binding as fillData, but the delete button is hidden afterwards, overriding the author
     * check that fillData applies to published items.
     */
    public void fillSearchData(IntellObj obj, final Handler handler, int position) {
        fillData(obj, handler, position);
        btnDelete.setVisibility(View.GONE);
    }

    /**
     * Binds obj into the row and sets every click listener; handler receives upload and delete
     * requests as Messages and position is not read. A null obj leaves the row unchanged.
     */
    public void fillData(final IntellObj obj, final Handler handler, int position) {
        if (obj == null) {
            return;
        }
        // Resets the flag so the first audio tap after a rebind goes to playUrl, which releases
        // any player left from an earlier item before starting the new one.
        isPlaying = false;
        intelligenceObj = obj;

        // An item without word content stops here, so the headline icon, texts, media and
        // listeners keep whatever the previous binding set.
        if (obj.getWordContent() == null) {
            return;
        }

        // Any nonzero headline flag shows the icon; only 0 hides it.
        if(obj.getHeadlineFlag()==0){
            info_post_icon.setVisibility(View.GONE);
        }else {
            info_post_icon.setVisibility(View.VISIBLE);
        }

        // Runs for every item, with or without video, so the video box always has a size computed
        // for the current item.
        setScreenSize(obj);
        final List<IntellObj.AtReporter> atReporter = obj.getReporters();

        String atName = "";

        String headImg = "";
        if (atReporter != null && atReporter.size() > 0) {
            // Only the first reporter is used; for a reporter named X the prefix is "@X：", which
            // is put in front of the text and passed separately to the emoji/at formatter below.
            atName = "@" + atReporter.get(0).getReporterName() + "：";
        }

        journal_tag_text.setVisibility(View.GONE);
        // Each literal "&nbsp;" becomes a plain space, e.g. "a&nbsp;b" gives "a b". The result
        // feeds either the ad content or the post content, whichever layout is shown.
        String str = atName + (obj.getWordContent() != null ? obj.getWordContent().replaceAll("&nbsp;", " ") : "");

        // The same flowStatus 0 also makes the container click show the pending-review dialog
        // instead of opening the detail screen.
        if (obj.getFlowStatus() == 0) {//flowStatus  0 -- 待审核
            tv_wait_review.setVisibility(View.VISIBLE);
        } else {
            tv_wait_review.setVisibility(View.GONE);
        }

        // Badge by user type: 2 gets the red badge, 4 and 32 get info_q_v_v9, and 1, 8 and 16 get
        // the yellow flag; any other value hides it. When publishInfo is null, the badge keeps its
        // previous state.
        if (obj.getPublishInfo() != null) {
            int userType = obj.getPublishInfo().getUserType();
            if (userType == 2) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.info_g_v_red_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else if (userType == 4) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.info_q_v_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else if (userType == 1) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else if (userType == 8) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else if (userType == 16) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else if (userType == 32) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.info_q_v_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else {
                mark.setVisibility(View.GONE);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            }
        }

        // Joins description and time as "description · time"; with no description only the publish
        // time is shown.
        if (obj.getPublishInfo() != null && !CommonAppUtil.isEmpty(obj.getPublishInfo().getUserDes())) {
            String userDes = obj.getPublishInfo().getUserDes();
            String publishTime = obj.getPublishTime();
            this.userDes.setText(userDes + " · " + publishTime);
        } else {
            String publishTime = obj.getPublishTime();
            this.userDes.setText(publishTime);
        }

        // The avatar URL falls back to an empty string and is used by whichever avatar view the ad
        // or non-ad branch fills below.
        if (obj.getPublishInfo() != null && obj.getPublishInfo().getHeadImg() != null) {
            headImg = obj.getPublishInfo().getHeadImg();
        } else {
            headImg = "";
        }
        local.setText(obj.getPublishPosition());
        // Hidden when the count is missing or exactly "0". A value that fails to parse is logged
        // and shown as 0, so for example "abc" renders convertNumFormat1(0) followed by the read
        // label.
        if (CommonAppUtil.isEmpty(obj.getViewCount()) || "0".equals(obj.getViewCount())) {
            viewCount.setVisibility(View.GONE);
        } else {
            viewCount.setVisibility(View.VISIBLE);
            int cunt = 0;
            try {
                cunt = Integer.parseInt(obj.getViewCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewCount.setText(CommonAppUtil.convertNumFormat1(cunt) + "阅读");
        }
        // Sharing is allowed only when the status is "2"; any other status, including null, shows
        // the under-review toast and returns.
        btnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!"2".equals(obj.getStatus())) {
                    ToastTool.showLongToast("该情报正在审核中");
                    return ;
                }
                // Share image is the first server image URL, or an empty string when the post has
                // no server images.
                String shareImgUrl = "";
                if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                    shareImgUrl = obj.getImgContent().get(0).getUrl();
                }
                // The creator id is the publisher's innerId, or empty when publishInfo is null.
                // Qzone, font size, report and the sub entry are hidden, while the menu and the
                // create-image entry stay visible.
                new IAlertShareDialog.Builder((Activity) context)
                        .setRelayType("2")
                        .setCreatedId(obj.getPublishInfo() == null ? "" : obj.getPublishInfo().getInnerId() + "")
                        .setContentId(obj.getInnerId() + "")
                        .setIsHideMenu(false)
                        .setIsHideQzone(true)
                        .setIsHideCreateImg(false)
                        .setIsHideFontSize(true)
                        .setIsHideReport(true)
                        .setIsHideSub(true)
                        .setShareImg(shareImgUrl)
                        .setShare(obj.getWordContent() + "", obj.getShareUrl(), obj.getWordContent() + "")
                        .setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
                            @Override
                            public void createImage() {
                                Log.i("createImageListener", "click");
                                NewsTextObject newsObj = new NewsTextObject();

                                if(obj.getPublishInfo() != null) {
                                    newsObj.setTitle(obj.getPublishInfo().getNickName());
                                }

                                newsObj.setTxtcontent(obj.getWordContent());

                                if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                                    newsObj.setListimg(obj.getImgContent().get(0).getUrl());
                                }

                                newsObj.setShare_url(obj.getShareUrl());
                                newsObj.setSource("情报站");
                                newsObj.setPublishtime(obj.getPublishTime());


                                NewsImageDialogNew nidn = new NewsImageDialogNew(context);
                                nidn.setNewsObject(newsObj);
                                nidn.show();


                            }
                        })
                        .create().show();
            }
        });

        // getVideoContent() is read without a null check; the video layout is only made visible in
        // the branch where video content and its URL are present.
        info_video_lay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivity != null) {
                    Intent intent = new Intent(mActivity, InfoVideoPlayActivity.class);

                    intent.putExtra("video_path", obj.getVideoContent().getUrl());
                    intent.putExtra("video_cover", obj.getVideoContent().getCover());
                    intent.putExtra("video_width", obj.getVideoContent().getWidth());
                    intent.putExtra("video_height", obj.getVideoContent().getHeight());

                    mActivity.startActivity(intent);
                    // Called right after startActivity so the zoom_enter animation applies to the
                    // screen being opened.
                    mActivity.overridePendingTransition(R.anim.zoom_enter, 0);
                }
            }
        });
        // Counts below 9999 show as plain numbers, and 0 or less shows nothing. Otherwise the
        // count is divided by 10000 and formatted with "#.0": 12345 gives 1.2345, shown as "1.2万";
        // 9999 gives 0.9999, which rounds to "1.0万".
        int commentCount = obj.getCommentCount();
        if (commentCount > 0) {
            if (commentCount < 9999) {
                btnComment.setText(commentCount + "");
            } else {
                // 显示逻辑  ，如果是1.0 就显示1.0万  否则是1.3万
                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                String str_comment = decimalFormat.format(commentCount / 10000.0f) + "万";
                btnComment.setText(str_comment);
            }
        } else {
            btnComment.setText("");
        }
        //点赞数
        int praiseCount1 = obj.getLikeCount();
        if (praiseCount1 > 0) {
            if (praiseCount1 < 9999) {
                btnPraise.setText(praiseCount1 + "");
            } else {
                // 显示逻辑  ，如果是1.0 就显示1.0万  否则是1.3万
                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                String str_praise = decimalFormat.format(praiseCount1 / 10000.0f) + "万";
                btnPraise.setText(str_praise);
            }
        } else {
            btnPraise.setText("");
        }

        // The red icon shows when currentLikeLimit is 1 or hasLiked is 1. setBounds is needed
        // because setCompoundDrawables draws with the drawable's own bounds and does not set them.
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

        // Voice length is shown as the raw value with a closing-quote mark appended.
        info_audio_duration.setText(obj.getVoiceTime() + "”");

        // Media priority: a video URL wins, then a voice URL, then images. The inline videoPlayer
        // is hidden in all three branches, and only the cover layout opens the video.
        if (obj.getVideoContent() != null && !CommonAppUtil.isEmpty(obj.getVideoContent().getUrl())) {
            videoPlayer.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            info_audio_lay.setVisibility(View.GONE);
            info_video_lay.setVisibility(View.VISIBLE);
            // The player gets the URL even though it stays hidden.
            videoPlayer.setUp(obj.getVideoContent().getUrl(), 0, "");
            Glide.with(context)
                    .load(obj.getVideoContent().getCover())
                    .placeholder(R.mipmap.kangkai_default_z)
                    .error(R.mipmap.kangkai_default_z)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(info_video_cover);
        } else if (obj.getVoiceUrl() != null && !CommonAppUtil.isEmpty(obj.getVoiceUrl())) {
            videoPlayer.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            info_video_lay.setVisibility(View.GONE);
            info_audio_lay.setVisibility(View.VISIBLE);
        } else {
            videoPlayer.setVisibility(View.GONE);
            info_audio_lay.setVisibility(View.GONE);
            info_video_lay.setVisibility(View.GONE);
            ArrayList<IntelligenceListImageUrls> imgelist1 = new ArrayList<IntelligenceListImageUrls>();
            //获取图片
            if (obj.getImgContent() != null) {
                // When the server returns an empty image list, the locally stored paths are shown
                // instead, e.g. during an upload. A null server list leaves the grid empty.
                if (obj.getImgContent().size() == 0) {//没有网络图片时使用本地图片
                    if (obj.getLocalImageList().size() > 0) {
                        for (String url : obj.getLocalImageList()) {
                            IntelligenceListImageUrls urls = new IntelligenceListImageUrls(url);
                            imgelist1.add(urls);
                        }
                    }
                } else {
                    // Each server image is copied with its URL, height and width so the grid can
                    // size cells.
                    for (int i = 0; i < obj.getImgContent().size(); i++) {
                        IntelligenceListImageUrls urls = new IntelligenceListImageUrls();
                        urls.setImgurl(obj.getImgContent().get(i).getUrl());
                        urls.setHeight(obj.getImgContent().get(i).getHeight());
                        urls.setWidth(obj.getImgContent().get(i).getWidth());
                        imgelist1.add(urls);
                        Logger.e(obj.getImgContent().get(i).getUrl());
                    }
                }
            }
            if (imgelist1.size() > 0) {
                gridView.setVisibility(View.VISIBLE);
            } else {
                gridView.setVisibility(View.GONE);
            }

            // Called even with an empty list so the grid drops the previous item's images.
            gridView.setImageList(imgelist1);
        }

        // isAd 1 swaps in the ad layout; the two layouts are shown one at a time.
        if (obj.getIsAd() == 1) {//是广告的情报
            information_layout.setVisibility(View.GONE);
            imformation_ad_lay.setVisibility(View.VISIBLE);
            if (obj.getPublishInfo() != null) {
                info_ad_user_name.setText(obj.getPublishInfo().getNickName());
            } else {
                info_ad_user_name.setText("");
            }
            // The custom target sets the drawable again after the default handling, which puts the
            // loaded avatar into the ad image view.
            Glide.with(context)
                    .load(headImg)
                    .placeholder(R.mipmap.user_mine_default)
                    .error(R.mipmap.user_mine_default)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(new DrawableImageViewTarget(info_ad_usr_img) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            info_ad_usr_img.setImageDrawable(resource);
                        }
                    });

            // Ad content is hidden only when the combined at-prefix and text is empty.
            if (TextUtils.isEmpty(str)) {
                info_ad_content.setVisibility(View.GONE);
            } else {
                info_ad_content.setVisibility(View.VISIBLE);
                MoonUtils.identifyAtFaceExpression(LQREmotionKit.getContext(), info_ad_content, str, atName, 0, obj);
            }

            String imgUrl = "";
            if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                imgUrl = obj.getImgContent().get(0).getUrl();
            }
            int windeWidth = 600;
            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, windeWidth);
            ImageLoader.getInstance().displayImage(imgUrl, info_ad_image, options);
            String publishTime = obj.getPublishTime();
            String userdes = "";
            if (obj.getPublishInfo() != null && !CommonAppUtil.isEmpty(obj.getPublishInfo().getUserDes())) {
                userdes = obj.getPublishInfo().getUserDes();
            }
            // Covers all four cases: both parts give "description · time", one missing shows the
            // other alone, and none clears the line.
            if (!CommonAppUtil.isEmpty(userdes) && !CommonAppUtil.isEmpty(publishTime)) {
                tv_ad_pb_time.setText(userdes + " · " + publishTime);
            } else if (!CommonAppUtil.isEmpty(userdes) && CommonAppUtil.isEmpty(publishTime)) {
                tv_ad_pb_time.setText(userdes);
            } else if (CommonAppUtil.isEmpty(userdes) && !CommonAppUtil.isEmpty(publishTime)) {
                tv_ad_pb_time.setText(publishTime);
            } else {
                tv_ad_pb_time.setText("");
            }
        } else {
            // Regular post: loads the avatar, formats the text with the at-prefix, and sets the
            // nickname when publisher info exists.
            imformation_ad_lay.setVisibility(View.GONE);
            information_layout.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(headImg)
                    .placeholder(R.mipmap.user_mine_default)
                    .error(R.mipmap.user_mine_default)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(new DrawableImageViewTarget(userImg) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            userImg.setImageDrawable(resource);
                        }
                    });
            MoonUtils.identifyAtFaceExpression(LQREmotionKit.getContext(), content, str, atName, 0, obj);
            if (userName != null && obj.getPublishInfo() != null) {
                userName.setText(obj.getPublishInfo().getNickName());
            }

        }

        // localStatus 1 is a published item, 2 is uploading, 3 is a failed upload; any other value
        // leaves these views as the previous binding set them.
        if (obj.getLocalStatus() == 1) {


            local.setVisibility(View.VISIBLE);
            status.setVisibility(View.GONE);
            del.setVisibility(View.GONE);
            distan.setVisibility(View.VISIBLE);

            String uid = "";
            if (obj.getPublishInfo() != null) {
                uid = obj.getPublishInfo().getInnerId() + "";
            }
            // The delete button shows only for a logged-in user whose id equals the publisher's
            // innerId as text; a missing publisher hides it.
            if (CommonAppUtil.isLogin() && obj.getPublishInfo() != null && uid != null && uid.equals(CommonAppUtil.getUserId())) {
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnDelete.setVisibility(View.GONE);
            }

            // The share note shows while the flag is set. The delayed task clears the flag after
            // 3000 ms, and it hides shareNote even if the holder has been rebound by then.
            if (obj.isShow_share_note()) {
                shareNote.setVisibility(View.VISIBLE);
                HandlerUtil.getInstance(context).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        obj.setShow_share_note(false);
                        shareNote.setVisibility(View.GONE);
                    }
                }, 3000L);
            } else {
                shareNote.setVisibility(View.GONE);
            }

        } else if (obj.getLocalStatus() == 2) {

            // While uploading, all actions on the row are hidden and only the status text shows.
            local.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            status.setText("上传中.......");
            del.setVisibility(View.GONE);
            distan.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);

        } else if (obj.getLocalStatus() == 3) {
            // After a failed upload, tapping the status text retries and the del icon removes the
            // item; both go through the handler below.
            local.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            status.setText("上传失败， 点击重试!");
            del.setVisibility(View.VISIBLE);
            distan.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }

        // 显示新闻内容 start
        if (obj.getNewsContent() != null && obj.getNewsContent().size() > 0) {
            share_news_content_lay.setVisibility(View.VISIBLE);
            share_news_content_text.setText(obj.getNewsContent().get(0).getTitle());
            int windeWidth = 300;
            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.default_small, windeWidth);
            ImageLoader.getInstance().displayImage(obj.getNewsContent().get(0).getHeadImg(), share_news_content_img, options);
        } else {
            share_news_content_lay.setVisibility(View.GONE);
        }
        // 显示新闻内容 end

        share_news_content_lay.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (null == obj.getNewsContent()) {
                    return;
                }
                if (null == context) {
                    return;
                }
                if (obj.getNewsContent().size() > 0) {
                    IntellObj.NewsContent newsContent = obj.getNewsContent().get(0);
                    if ("3".equals(newsContent.getStatus())) {
                        ToastTool.showToast("文章正在审核中");
                        return;
                    }
                    int type = newsContent.getType();
                    // 1表示普通新闻，2表示图片新闻，3表示视频新闻
                    if (type == 1) {
                        ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                                .withString("newsid", obj.getNewsContent().get(0).getNewsId())
                                .withInt("newstype", type)
                                .navigation(context);
                    } else if (type == 2) {
                        ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                                .withString("newsid", obj.getNewsContent().get(0).getNewsId())
                                .navigation(context);
                    } else if (type == 3) {
                        ARouter.getInstance().build("/module_video/VideoDetailActivity")
                                .withString("newsid", obj.getNewsContent().get(0).getNewsId())
                                .withInt("newstype", type)
                                .navigation(context);
                    }

                }
            }
        });

        // Reads intelligenceObj, not obj, so it acts on the latest binding. Only published items
        // react; pending-review items show a notice, others open the detail screen chosen by
        // intelKind.
        container_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (intelligenceObj.getLocalStatus() == 1) {
                    if (intelligenceObj.getFlowStatus() == 0) {
                        // Both dialog listeners are empty and the cancel button is hidden, so
                        // confirming only closes the notice.
                        final TipDialog dialog = new TipDialog.Builder(context).setTitle("")
                                .setMessage("您发布的内容正在审核中\n请耐心等待~ ")
                                .setConfirmListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                }).setCancelListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                }).create();
                        // Confirm text and color are set after create(), on the built dialog.
                        dialog.setConfirmContent("知道了");
                        dialog.setConfirmColor("#b20602");
                        dialog.setCancelBtnGone();
                        dialog.show();
                        return;
                    }

                    String type = intelligenceObj.getIntelKind();
                    String objId = intelligenceObj.getInnerId() + "";
                    Intent intent;
                    if (type != null && "2".equals(type)) {
                        intent = new Intent(context, QuestionDetailActivity.class);
                        intent.putExtra("contentid", objId);
                    } else if (type != null && "3".equals(type)) {
                        intent = new Intent(context, BaoliaoDetailActivity.class);
                        intent.putExtra("contentid", objId);
                    } else {
                        intent = new Intent(context, InformationDetailActivity.class);
                        intent.putExtra("contentid", objId);
                    }
                    context.startActivity(intent);
                }
            }
        });

        imformation_ad_lay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                String dataUrl = obj.getAdUrl();

                String informationType = obj.getAdType();
                String dataId = obj.getAdId();

                String videoImg = "";
                if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                    videoImg = obj.getImgContent().get(0).getUrl();
                }
                String intelligenceKind = obj.getIntelKind();

                // The ad's feed view count is posted on every click, before the route is chosen.
                Log.i("InformationType", informationType + "");

                // 点击上传一次点击量
                informationFlowAdViewCount(obj.getInnerId() + "");

                // Routes by ad type: 1 normal news, 2 and 9 image news, 3 video with the first
                // image, 4 subject, 6 activity, 7 topic, 10 live, 12 web, 18 intelligence detail,
                // 24 mini program. An unknown type only records the click.
                if ("1".equals(informationType)) {//根据跳转类型作为传递使用
                    ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                            .withString("newsid", String.valueOf(dataId))
                            .withString("newstype", informationType)
                            .navigation(context);
                } else if ("2".equals(informationType)) {
                    ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(dataId))
                            .navigation(context);
                } else if ("3".equals(informationType)) {
                    ARouter.getInstance().build("/module_video/VideoDetailActivity")
                            .withString("newsid", String.valueOf(dataId))
                            .withString("newstype", informationType)
                            .withString("img", videoImg)
                            .navigation(context);
                } else if ("4".equals(informationType)) {
                    ARouter.getInstance().build("/module_home/SubjectActivity")
                            .withString("newsid", String.valueOf(dataId))
                            .navigation(context);
                } else if ("6".equals(informationType)) {// 进去活动
                    CommonAppUtil.reqActivityDetail(context, String.valueOf(dataId));
                } else if ("7".equals(informationType)) {
                    ARouter.getInstance().build("/module_intelligence/TopicDetailActivity")
                            .withString("topicId", String.valueOf(dataId))
                            .navigation(context);
                } else if ("9".equals(informationType)) {
                    ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(dataId))
                            .navigation(context);
                } else if ("10".equals(informationType)) { // 直播
                    CommonAppUtil.confirmLiveStatus(context, String.valueOf(dataId), String.valueOf(dataId));
                } else if ("12".equals(informationType)) {//网页
                    // An empty URL returns at once, so neither the deep link nor the click count
                    // below runs.
                    if (TextUtils.isEmpty(dataUrl)) {
                        return;
                    }
                    //统计
                    List<String> appDpList = null;
                    // For SSP ads, click and third-party URLs are reported and the deep-link start
                    // list is handed to skipApp.
                    if (obj.isSsp()) {
                        IntellObj.SspBuriedPointBean sspBuriedPointBean = obj.getSspBuriedPoint();
                        if (sspBuriedPointBean != null) {
                            List<String> clickUrlList = sspBuriedPointBean.getClickUrl();//  点击地址
                            List<String> thridClickUrl = sspBuriedPointBean.getThridClickUrl();//第三方连接
                            appDpList = sspBuriedPointBean.getDpStart();
                            AdStatisticApi.getInstance().showApi(context, clickUrlList);
                            AdStatisticApi.getInstance().showApi(context, thridClickUrl);
                        }
                    }
                    //跳转deepLink链接
                    if (AdStatisticApi.getInstance().skipApp(context, obj.getDeepLink(), appDpList)) {
                        // When skipApp returns true the ad stops here, so neither AdActivity nor
                        // the click count below runs.
                        return;
                    }
                    ARouter.getInstance().build("/module_home/AdActivity")
                            .withString("url", dataUrl)
                            .withString("title", obj.getWordContent())
                            .withBoolean("backtomain", false)
                            .withBoolean("ssp", obj.isSsp())
                            .navigation(context);
                } else if ("18".equals(informationType)) {//情报
                    // Intelligence kind 1, 2 or 3 picks the detail screen; any other kind opens
                    // nothing.
                    if ("1".equals(intelligenceKind)) {
                        ARouter.getInstance().build("/module_intelligence/InformationDetailActivity")
                                .withString("contentid", String.valueOf(dataId))
                                .navigation(context);
                    } else if ("2".equals(intelligenceKind)) {
                        ARouter.getInstance().build("/module_intelligence/QuestionDetailActivity")
                                .withString("contentid", String.valueOf(dataId))
                                .navigation(context);
                    } else if ("3".equals(intelligenceKind)) {
                        ARouter.getInstance().build("/module_intelligence/BaoliaoDetailActivity")
                                .withString("contentid", String.valueOf(dataId))
                                .navigation(context);
                    }
                } else if ("24".equals(informationType)) {//小程序
                    String small_id = obj.getSmall_id();
                    // The item's own mini-program id is used when set, otherwise the fixed
                    // default; the ad URL, when present, becomes the page path.
                    final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    if (small_id != null && !small_id.equals("")) {
                        req.userName = small_id; // 填小程序原始id
                    } else {
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    }
                    if (!CommonAppUtil.isEmpty(dataUrl)) {
                        req.path = dataUrl;                  //拉起小程序页面的可带参路径
                    }
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    iwxapi.sendReq(req);
                }

                // Reached by every ad type except the type "12" cases that return early above.
                submitAdImageClikeNumble(obj.getAdId());
            }
        });

        gridView.setOnItemImageClickListener(new NewNineImageView.OnItemImageClickListener() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index) {
                // Only published items respond. With more than three server images, the cell at
                // index 2 opens the detail screen instead of the photo viewer.
                if (intelligenceObj.getLocalStatus() == 1) {
                    // 超过3张图片时，点击第三张图片进入详情
                    if ((intelligenceObj.getImgContent().size() > 3) && (index == 2)) {
                        Intent intent = new Intent(context, InformationDetailActivity.class);
                        intent.putExtra("contentid", intelligenceObj.getInnerId() + "");
                        context.startActivity(intent);
                    } else {
                        if (intelligenceObj.getImgContent().size() > 0) {
                            // Maps the grid cell index to an image index: with 5 or 8 images,
                            // index 3 and above drops by one (e.g. 4 becomes 3); with 7 images, 3
                            // to 5 drop by one and 6 and above by two (e.g. 6 becomes 4).
                            if (intelligenceObj.getImgContent().size() == 5) {
                                if (index >= 3) {
                                    index--;
                                }
                            }
                            if (intelligenceObj.getImgContent().size() == 7) {
                                if (index >= 3) {
                                    if (index >= 6) {
                                        index = index - 2;
                                    } else {
                                        index--;
                                    }
                                }
                            }
                            if (intelligenceObj.getImgContent().size() == 8) {
                                if (index >= 3) {
                                    index--;
                                }
                            }
                            // The viewer opens only once the cell at the mapped index has loaded;
                            // otherwise the tap does nothing.
                            if (gridView.getImgelist().get(index).isLoaded()) {
                                mThumbViewInfoList.clear(); // 每次初始化都清空一次，实现每次刷新
                                for (int i = 0; i < intelligenceObj.getImgContent().size(); i++) {
                                    // Every entry gets the screen bounds of the tapped image view,
                                    // not of its own cell.
                                    Rect bounds = new Rect();
                                    imageView.getGlobalVisibleRect(bounds);
                                    ThumbViewInfo info = new ThumbViewInfo(intelligenceObj.getImgContent().get(i).getUrl(), bounds);
                                    mThumbViewInfoList.add(info);
                                }
                                int indexTmp = index;
                                // With exactly four images, index 3 is shown at viewer position 2;
                                // index 2 never gets here, because it opened the detail screen
                                // above.
                                if (intelligenceObj.getImgContent().size() == 4) {
                                    if (index == 3) {
                                        indexTmp = 2;
                                    }
                                }
                                ARouter.getInstance().build("/module_intelligence/PhotoActivity")
                                        .withParcelableArrayList("imagePaths", mThumbViewInfoList)
                                        .withInt("position", indexTmp)
                                        .navigation(context);
                            }
                        }
                    }
                }
            }
        });

        // Retry: a failed item is marked as uploading at once and sent as message 1 with the item
        // attached, so a second quick tap finds status 2 and does nothing.
        status.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (intelligenceObj.getLocalStatus() == 3) {
                    long time = System.currentTimeMillis();
                    if (time - lastClickTime > 2000) {
                        intelligenceObj.setLocalStatus(2);
                        status.setText("上传中...");
                        // obtainMessage ties the message to the given handler, so sendToTarget
                        // runs it on that handler's thread with the item as obj.
                        Message msg = handler.obtainMessage(1, intelligenceObj);
                        msg.sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });

        // Sends message 2 for a failed upload; what the handler does with it is up to its owner.
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (intelligenceObj.getLocalStatus() == 3) {
                    long time = System.currentTimeMillis();
                    if (time - lastClickTime > 2000) {
                        Message msg = handler.obtainMessage(2, intelligenceObj);
                        msg.sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });

        // Sends message 3 for a published item; the button is only visible for the author's own
        // posts.
        btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (intelligenceObj.getLocalStatus() == 1) {
                    long time = System.currentTimeMillis();
                    if (time - lastClickTime > 2000) {
                        Message msg = handler.obtainMessage(3, intelligenceObj);
                        msg.sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });

        // Opens the detail screen with fromOuterComment set, the same extras publishChat uses
        // after a successful comment.
        btnComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, InformationDetailActivity.class).putExtra("contentid", obj.getInnerId() + "").putExtra("fromOuterComment", true));
            }
        });

        // The first tap calls playUrl; once prepared, taps alternate between pause and resume. A
        // tap before onPrepared calls playUrl again, which releases the pending player.
        info_audio_lay.setOnClickListener(new OnClickListener() {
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

        // 记者签名点击
        journal_tag_text.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                obj.getReporterId();

                // Opens the first reporter's center; a volunteer flag of "1" sets isVolunteer
                // true, any other value false. It navigates without a context, unlike the other
                // routes.
                if (null != atReporter && atReporter.size() > 0) {
                    if ("1".equals(atReporter.get(0).getVolunteer_flag())) {
                        ARouter.getInstance()
                                .build("/module_intelligence/JournalistCenterActivity")
                                .withString("clientUserId", atReporter.get(0).getInnerId())
                                .withBoolean("isVolunteer", true)
                                .navigation();
                    } else {
                        ARouter.getInstance()
                                .build("/module_intelligence/JournalistCenterActivity")
                                .withString("clientUserId", atReporter.get(0).getInnerId())
                                .withBoolean("isVolunteer", false)
                                .navigation();
                    }
                }
            }
        });
    }

    //根据状态设置视频显示宽高
    private void setScreenSize(IntellObj obj) {

        // Screen size is read twice from the same call; only the width is used below.
        int screenWidth = Screens.getScreenSize(context)[0];
        int screenHeight = Screens.getScreenSize(context)[1];
        int padWidth = CommonAppUtil.dip2px(context, 15);
        int videoWidth = ScreenUtils.dip2px(360);
        int videoHeight = ScreenUtils.dip2px(224);

        IntellObj.VideoContentBean videoContentBean = obj.getVideoContent();
        // Only the width field is checked for emptiness; a height or width that does not parse
        // keeps the defaults. The two values are stored swapped: videoWidth gets the height.
        if (videoContentBean != null && !TextUtils.isEmpty(videoContentBean.getWidth())) {
            try {
                int parsedHeight = Integer.parseInt(obj.getVideoContent().getHeight());
                videoHeight = Integer.parseInt(obj.getVideoContent().getWidth());
                videoWidth = parsedHeight;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        int playerWidth;
        int playerHeight;
        // The existing layout params object is changed and set back so the view lays out at the
        // new size.
        ViewGroup.LayoutParams layoutParams = info_video_lay.getLayoutParams();

        // videoWidth 存的是视频高度，videoHeight 存的是视频宽度
        // 视频高不小于宽 ，宽占屏幕的1/2，高为宽的1.4倍
        if (videoWidth >= videoHeight) {
            // On a 1080 px wide screen this gives 540 by 756 px, otherwise 720 by 504. With no
            // usable size data, the defaults 360dp and 224dp fall into this first branch.
            playerWidth = screenWidth / 2;
            playerHeight = (int) (playerWidth * 1.4);

        // 视频宽大于高 ，宽占屏幕的2/3，高为宽的0.7倍
        } else {
            playerWidth = screenWidth * 2 / 3;
            playerHeight = (int) (playerWidth * 0.7);

        }
        layoutParams.width = playerWidth;
        layoutParams.height = playerHeight;
        info_video_lay.setLayoutParams(layoutParams);
    }

    /**
     * Builds a comment input dialog with the emoji keyboard flag; submitting requires login,
     * otherwise the login dialog shows and nothing is sent.
     */
    private void speak(boolean isEmojiKeyBord, final String mInnerId) {

        iPushCommentsDialog = new IPushCommentsDialog.Builder(context)
                .setTempInfoCacheId("")
                .setEmojiKeyBord(isEmojiKeyBord)
                .setIsInformationComment(true)
                .setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                })
                .setSubmitListener(new IPushCommentsDialog.SubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        if (!CommonAppUtil.isLogin()) {
                            CommonAppUtil.showLoginDialog(context);
                            return;
                        }
                        publishChat(content, mInnerId);
                    }
                }).create();
        iPushCommentsDialog.show();
    }

    /**
     * Posts one ad click with the user token, the ad id as sourceId, an empty channel and fixed
     * source type codes. The response is only logged and errors are ignored.
     */
    private void submitAdImageClikeNumble(String linkid) {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("token", MyApplication.getUserToken());
            jsObj.put("sourceId", linkid);
            jsObj.put("channelId", "");
            jsObj.put("sourceType", "4");
            jsObj.put("subSourceType", "04");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String message) {
                        Logger.d("情报站信息流广告点击---------------" + response.toString());
                    }

                    @Override
                    public void onError(Exception e, String s) {

                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class).
                        clickCountCommon(HttpUtil.getRequestBody(jsObj)));
    }

    /**
     * Posts a comment for the given item. On rc 0 it shows success, then any credits, then opens
     * the item's detail screen on the comments entry.
     */
    private void publishChat(String content, final String id) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("token", MyApplication.getUserToken());
            ob.put("sourceid", id);
            ob.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String message) {
                        try {
                            int rc = response.getInt("rc");
                            response.getString("des");
                            if (rc == 0) {
                                ToastTool.showToast("评论成功");
                                // 加积分提示
                                String datas = GsonTools.removeBeanInfo(response);
                                Credits cred = GsonTools.changeGsonToBean(datas, Credits.class);
                                // A response without parsable credits returns here, so the detail
                                // screen is not opened even though the comment succeeded.
                                if (cred == null) {
                                    return;
                                }

                                CommonAppUtil.creditShowInfo(context, cred.getCredits(), "");

                                context.startActivity(new Intent(context, InformationDetailActivity.class).putExtra("contentid", id).putExtra("fromOuterComment", true));

                            } else {
                                ToastTool.showToast("评论失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {

                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(InfomationService.class).
                        addComment(HttpUtil.getRequestBody(ob)));
    }

    /**
     * Posts only the item's inner_id for the feed view count; the reply's rc is read but nothing
     * is done with it.
     */
    private void informationFlowAdViewCount(String dataId) {
        JSONObject object = new JSONObject();
        MyApplication.getUserToken();
        try {
            object.put("inner_id", dataId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String message) {
                        try {
                            response.getString("rc");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {

                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class).
                        informationFlowAdViewCount(HttpUtil.getRequestBody(object)));
    }

    /**
     * Order matters: the old player is released first, the icon animation starts, then the new
     * player is configured and prepared asynchronously with isPlaying still false.
     */
    private void playUrl(String url) {

        // Any earlier player is released first. The flag is set once the new player is prepared.
        releasePlayer();
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        // The cast only works because voice_play_animation is loaded into the view just before it;
        // any other drawable there would throw ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) info_audio_voice.getDrawable();
        drawable.start();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // prepareAsync() returns at once; playback starts when the data source is ready.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPlaying = true;
                    mp.start();
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener for the failed clip.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    releasePlayer();
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
            // Callbacks arrive later through the looper, so registering this after prepareAsync
            // still catches the end of playback.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.i("ListenRecordPlayer", "stop");
                    stopPlay();
                }
            });
        } catch (IllegalArgumentException e) {
            // Any setup failure releases the player and, through releasePlayer, resets the icon
            // and both flags.
            releasePlayer();
            e.printStackTrace();
        } catch (SecurityException e) {
            releasePlayer();
            e.printStackTrace();
        } catch (IllegalStateException e) {
            releasePlayer();
            e.printStackTrace();
        } catch (IOException e) {
            releasePlayer();
            e.printStackTrace();
        }

    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        // The animation drawable is loaded back so its animation can be stopped before the static
        // icon replaces it.
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable drawable = (AnimationDrawable) info_audio_voice.getDrawable();
        drawable.stop();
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
     * The player is released first, so the stopPlay call that follows finds it null and only
     * resets the icon and flags.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopPlay();
    }

    /**
     * Only stops the icon animation and pauses playback; the caller sets isPause.
     */
    private void pauseAudio() {
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable drawable = (AnimationDrawable) info_audio_voice.getDrawable();
        drawable.stop();
        info_audio_voice.setImageResource(R.drawable.voice_play_img4);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Restarts the icon animation and continues from the paused position; the caller clears
     * isPause.
     */
    private void resumeAudio() {
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable drawable = (AnimationDrawable) info_audio_voice.getDrawable();
        drawable.start();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Asks for consent to show the location on a map: agreeing requests fine location and, once
     * granted, opens the map and saves true; declining saves false.
     */
    private void showAgreeDialog(final IntellObj obj) {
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
                        // When the system will not show a rationale again, the missing-permission
                        // dialog is shown on the holder's activity.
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
