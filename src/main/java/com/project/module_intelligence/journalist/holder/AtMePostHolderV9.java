/*
 * Binds one intelligence-feed item (an IntellObj) to a RecyclerView row and handles the clicks on
 * that row. The constructor looks up the child views once. On each bind, fillData chooses between
 * the ad layout and the normal post layout, among video, voice and image media, and among upload
 * states, and it sets the row's click listeners again so their closures see the item just bound.
 * Upload retry and deletion are not done here; they are sent as messages 1, 2 and 3 to the Handler
 * passed into fillData, behind one shared 2-second debounce timestamp. Voice clips play through a
 * MediaPlayer owned by the holder, while network helpers record ad clicks and views and post
 * comments.
 */
package com.project.module_intelligence.journalist.holder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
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
 * Between binds, each instance keeps one row's views, the item last passed to fillData, its own
 * audio player and its debounce time.
 */
public class AtMePostHolderV9 extends RecyclerView.ViewHolder {

    /**
     * Context of the item view, taken once in the constructor; fillData and the helpers use it for
     * resources, Glide, dialogs, starting activities and ARouter navigation.
     */
    Context context;

    /**
     * Time in milliseconds of the last accepted retry or delete tap. status, del and btnDelete
     * share it, so a tap on any one of them blocks all three for 2000 ms.
     */
    long lastClickTime;

    /**
     * 加载查看大图的图片的集合
     */
    ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();

    /**
     * Player for the item's voice clip. playUrl creates it, stopPlay and releaseAfterError release
     * it and set it to null, and pauseAudio and resumeAudio touch it only when it is non-null.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Becomes true only in onPrepared, so taps that arrive while a clip is still preparing go to
     * playUrl again instead of pausing.
     */
    private boolean isPlaying = false;
    /**
     * Has meaning only while isPlaying is true: true after a tap paused the clip, false after it
     * resumed or after playback stopped.
     */
    private boolean isPause = false;


    RelativeLayout information_layout;

    LinearLayout container_layout;

    /**
     * 用户标签，用户名
     */
    public LinearLayout llUserInfo;

    /**
     * 用户描述
     */
    TextView userDes;

    /**
     * 内容文本
     */
    TextView content;

    /**
     * Shows the answer attached to the item as the replier's name in bold followed by the reply
     * text; it is hidden when the item has no reply info.
     */
    private final TextView rightAnswerTv;

    /**
     * Image grid. fillData gives it the image list and listens for taps, and the tap handler reads
     * its image list back to check that the tapped image has loaded.
     */
    NewNineImageView gridView;

    /**
     * 音频播放
     */
    RelativeLayout info_audio_lay;
    TextView info_audio_duration;
    ImageView info_audio_voice;

    /**
     * fillData keeps this player hidden. A video item only passes its URL in through setUp;
     * playback opens in InfoVideoPlayActivity from info_video_lay.
     */
    JCVideoPlayerStandard4Information videoPlayer;
    /**
     * 视频播放
     */
    private RelativeLayout info_video_lay;
    private ImageView info_video_cover;

    /**
     * 相关新闻内容
     */
    private LinearLayout at_news_content_lay;
    private ImageView at_news_content_image;
    private TextView at_news_content_text;

    /**
     * 屏幕宽度
     */
    int width;

    /**
     * 用户信息
     */
    CircleImageView userImg;
    /**
     * 名称
     */
    TextView userName;
    /**
     * 用户标签
     */
    ImageView mark;

    /**
     * 用户性别
     */
    ImageView userSex;

    /**
     * 定位显示位置
     */
    TextView local;
    /**
     * 阅读数量显示
     */
    TextView info_post_view_count;
    /**
     * 提问关注数和回答数
     */
    TextView info_quesion_view_count;
    /**
     * Visible only for published items (local status 1); hidden while an upload runs or after it
     * fails.
     */
    TextView distan;
    /**
     * 发表状态
     */
    TextView status;
    /**
     * 删除
     */
    ImageView del;

    /**
     * 点赞按钮，评论按钮，分享按钮
     */
    public TextView btnPraise;
    TextView btnComment;
    ImageView btnShare;
    TextView btnDelete;
    TextView shareNote;

    /**
     * 情报站广告
     */
    LinearLayout imformation_ad_lay;
    /**
     * 头像
     */
    private CircleImageView info_ad_usr_img;
    /**
     * 用户名
     */
    private TextView info_ad_user_name;
    /*
     * 文字
     */
    private TextView info_ad_content;
    /**
     * 图片
     */
    private ImageView info_ad_image;



    /**
     * Item from the latest fillData call. The tap handlers for the row, the grid, status, del and
     * btnDelete read this field, while the other listeners use the obj captured in their closure,
     * which is the same object at bind time.
     */
    IntellObj intelligenceObj;

    /**
     * fillData hides this view on every bind; its click listener opens the center page of the
     * first referenced reporter.
     */
    TextView journal_tag_text;
    /**
     * Bottom bar of the post; fillData sets its margins by media type and makes it visible.
     */
    RelativeLayout info_post_bot_lay;

    /**
     * The item view's context must be an Activity, because the constructor casts it. All child
     * views are looked up once here and reused on every bind.
     */
    public AtMePostHolderV9(View view) {
        super(view);

        context = view.getContext();
        // Throws ClassCastException if the view was inflated with a context that is not an
        // Activity. mActivity starts the video player and shows the missing-permission dialog.
        mActivity = (Activity) context;

        information_layout = view.findViewById(R.id.information_layout);
        container_layout = view.findViewById(R.id.container_layout);

        content = view.findViewById(R.id.info_post_content);
        rightAnswerTv = view.findViewById(R.id.rightAnswerTv);
        at_news_content_lay = view.findViewById(R.id.at_news_content_lay);
        at_news_content_image = view.findViewById(R.id.at_news_content_image);
        at_news_content_text = view.findViewById(R.id.at_news_content_text);
        // Index 0 of the screen size array is taken as the width; setScreenSize reads the screen
        // size again itself and declares its own local width.
        width = Screens.getScreenSize(context)[0];
        local = view.findViewById(R.id.info_post_local);
        info_post_view_count = view.findViewById(R.id.info_post_view_count);
        info_quesion_view_count = view.findViewById(R.id.info_quesion_view_count);
        distan = view.findViewById(R.id.info_post_distan);
        status = view.findViewById(R.id.info_post_status);
        del = view.findViewById(R.id.info_post_del);
        mark = view.findViewById(R.id.info_post_mark);

        info_audio_lay = view.findViewById(R.id.info_audio_lay);
        info_audio_duration = view.findViewById(R.id.info_audio_duration);
        info_audio_voice = view.findViewById(R.id.info_audio_voice);
        gridView = view.findViewById(R.id.nine_imageview_v9);
        gridView.setFocusable(false);
        userImg = view.findViewById(R.id.info_post_usr_img);
        userName = view.findViewById(R.id.info_post_user_name);
        userDes = view.findViewById(R.id.tv_user_des);
        userSex = view.findViewById(R.id.iv_user_sex);
        videoPlayer = view.findViewById(R.id.info_video_player);
        info_video_lay = view.findViewById(R.id.info_video_lay);
        info_video_cover = view.findViewById(R.id.info_video_cover);
        llUserInfo = view.findViewById(R.id.ll_user_info);
        btnPraise = view.findViewById(R.id.btn_praise);
        btnComment = view.findViewById(R.id.btn_comment);
        btnShare = view.findViewById(R.id.btn_share_info);
        btnDelete = view.findViewById(R.id.info_post_delete);
        shareNote = view.findViewById(R.id.share_note);
        imformation_ad_lay = view.findViewById(R.id.imformation_ad_lay);
        info_ad_usr_img = view.findViewById(R.id.info_ad_usr_img);
        info_ad_user_name = view.findViewById(R.id.info_ad_user_name);
        info_ad_content = view.findViewById(R.id.info_ad_content);
        info_ad_image = view.findViewById(R.id.info_ad_image);
        journal_tag_text = view.findViewById(R.id.journal_tag_text);
        info_post_bot_lay = view.findViewById(R.id.info_post_bot_lay);
        tv_wait_review = view.findViewById(R.id.tv_wait_review);
        info_post_icon = view.findViewById(R.id.info_post_icon);
    }

    /**
     * Same object as context, cast once so that activity-only calls such as
     * overridePendingTransition can be made.
     */
    private Activity mActivity;
    /**
     * Review label, used only for tip-off items (kind "3"); it shows the pending-review text or
     * the flow status description.
     */
    private TextView tv_wait_review;
    /**
     * Headline marker, visible only for kind "1" items whose headline flag is nonzero.
     */
    private ImageView info_post_icon;

    /**
     * Binds obj to the row, resets each view that a previous item may have changed, then sets the
     * click listeners again. The handler receives retry, delete-failed and delete-published
     * requests as what codes 1, 2 and 3, with the item as obj. position is not read in this
     * method.
     */
    public void fillData(IntellObj obj, final Handler handler, final int position) {
        // A null item leaves the row as the previous bind set it, including its listeners.
        if (obj == null) {
            return;
        }
        // Only the flags are reset on rebind; a player started for an earlier item is not touched
        // here.
        isPlaying = false;
        isPause = false;
        // Stored before the listeners are set, because several of them read this field instead of
        // the closure's obj.
        intelligenceObj = obj;
        // Only the first related news entry is shown, as its title and head image; a null or empty
        // list hides the block.
        if (obj != null && obj.getNewsContent() != null && obj.getNewsContent().size() > 0) {
            /*
             * 显示相关新闻内容
             */
            at_news_content_lay.setVisibility(View.VISIBLE);
            at_news_content_text.setText(obj.getNewsContent().get(0).getTitle());
            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.default_small, 300);
            ImageLoader.getInstance().displayImage(obj.getNewsContent().get(0).getHeadImg(), at_news_content_image, options);
        } else {
            at_news_content_lay.setVisibility(View.GONE);
        }
        // Shown whenever reply info exists, whatever the item kind.
        if (obj.getQuestionReplyInfo() != null) {
            rightAnswerTv.setVisibility(View.VISIBLE);
            rightAnswerTv.setVisibility(View.VISIBLE);
            // The name, with a full-width colon appended, is wrapped in <b> so that Html.fromHtml
            // bolds only the name; tags inside the name or the reply text are parsed as HTML too.
            String replyName = obj.getQuestionReplyInfo().getReplyTor() + "：";

            String text = "<b>" + replyName + "</b>" + obj.getQuestionReplyInfo().getContent();
            rightAnswerTv.setText(Html.fromHtml(text));
        } else {
            rightAnswerTv.setVisibility(View.GONE);
        }

        /**
         * 设置视频区域尺寸
         */
        setScreenSize(obj);

        /**
         * 是否存在引用的记者
         */
        List<IntellObj.AtReporter> forwardReporter = obj.getReporters();  //引用记者
        // Stays empty when no reporter is referenced, so contentTemp is then just the plain word
        // content.
        String mReporterName = "";
        String contentTemp = "";
        if (forwardReporter != null && forwardReporter.size() > 0) {
            // Only the first referenced reporter is used. For a reporter named X the prefix is
            // "@X：", and it is put in front of the text.
            mReporterName = "@" + forwardReporter.get(0).getReporterName() + "：";
        }

        /**
         * 标签内容
         */
        journal_tag_text.setVisibility(View.GONE);
        // Kept apart so that MoonUtils receives both the combined text and the exact prefix it
        // starts with.
        String yinyongString = mReporterName;
        // A null word content becomes an empty string, so an item with a reporter but no text
        // shows only the prefix.
        contentTemp = obj.getWordContent() == null ? "" : obj.getWordContent();
        contentTemp = mReporterName + contentTemp;

        /**
         * 阅读数
         */
        if (obj.getIntelKind() != null) {
            // Kind "3" is a tip-off and "2" a question (per the inline comments); any other kind
            // is counted in reads. A null kind hides all three counters and the review label.
            if (obj.getIntelKind().equals("3")) {  //爆料
                //爆料不显示提问
                info_quesion_view_count.setVisibility(View.GONE);
                //爆料显示为“yyy曝光”，yyy为爆料的阅读数
                if (CommonAppUtil.isEmpty(obj.getViewCount()) || "0".equals(obj.getViewCount())) {
                    // An empty or "0" view count hides the label; 250 views show "250曝光".
                    info_post_view_count.setVisibility(View.GONE);
                } else {
                    info_post_view_count.setVisibility(View.VISIBLE);
                    info_post_view_count.setText(obj.getViewCount() + "曝光");
                }
                // Any status other than "2" is shown as pending review, and this wins over the
                // flow status description. Only an item with status "2" or a null status falls
                // through to the description.
                if (obj.getStatus() !=null && !"2".equals(obj.getStatus())) {

                    tv_wait_review.setVisibility(View.VISIBLE);
                    tv_wait_review.setTextColor(Color.parseColor("#DE3535"));
                    tv_wait_review.setText("待审核");

                }else if (obj.getFlowStatusDesc()!=null){

                    // The description is shown as it is. Only the exact text "待审核" gets the same
                    // color as the pending label above; any other text gets the second color.
                    if (obj.getFlowStatusDesc().equals("待审核")){
                        tv_wait_review.setTextColor(Color.parseColor("#DE3535"));
                    }else {
                        tv_wait_review.setTextColor(Color.parseColor("#B7B7B7"));
                    }
                    tv_wait_review.setVisibility(View.VISIBLE);
                    tv_wait_review.setText(obj.getFlowStatusDesc());
                }else {
                    tv_wait_review.setVisibility(View.GONE);
                }
            } else if (obj.getIntelKind().equals("2")) { //提问
                //提问不显示阅读数
                info_post_view_count.setVisibility(View.GONE);
                tv_wait_review.setVisibility(View.GONE);
                //提问没有回答不显示数字，提问有回答则显示“zzz关注·xxx回答”，
                //zzz为对应提问的关注数，关注数为0不显示，关注数为0且有回答显示“xxx回答”，xxx为对应提问的回答数
                int questionsAnswerCount = obj.getCommentCount();
                // The focused count is a string and the answer count an int. Focused "12" with 3
                // answers reads "12关注·3回答"; focused "0" or empty with 3 answers reads "3回答"; with
                // no answers the label reads "12关注" or is hidden.
                if (CommonAppUtil.isEmpty(obj.getFocusedCount()) || "0".equals(obj.getFocusedCount())) {
                    if (questionsAnswerCount > 0) {
                        info_quesion_view_count.setVisibility(View.VISIBLE);
                        info_quesion_view_count.setText(questionsAnswerCount + "回答");
                    } else {
                        info_quesion_view_count.setVisibility(View.GONE);
                    }
                } else {   //有关注
                    info_quesion_view_count.setVisibility(View.VISIBLE);
                    if (questionsAnswerCount > 0) {
                        info_quesion_view_count.setText(obj.getFocusedCount() + "关注" + "·" + questionsAnswerCount + "回答");
                    } else {
                        info_quesion_view_count.setText(obj.getFocusedCount() + "关注");
                    }
                }
            } else {
                // Ordinary posts show "N阅读" for a nonzero view count and never show the question
                // counter or the review label.
                info_quesion_view_count.setVisibility(View.GONE);
                tv_wait_review.setVisibility(View.GONE);
                if (CommonAppUtil.isEmpty(obj.getViewCount()) || "0".equals(obj.getViewCount())) {
                    info_post_view_count.setVisibility(View.GONE);
                } else {
                    info_post_view_count.setVisibility(View.VISIBLE);
                    info_post_view_count.setText(obj.getViewCount() + "阅读");
                }
            }
        } else {
            tv_wait_review.setVisibility(View.GONE);
            info_post_view_count.setVisibility(View.GONE);
            info_quesion_view_count.setVisibility(View.GONE);
        }
        /**
         * 用户标签
         */
        if (obj.getPublishInfo() != null) {
            // User types 2, 4, 1 and 8 each show a badge, and 1 and 8 share one icon; any other
            // type hides the badge. Every branch sets the same name color. Without publishInfo,
            // neither the badge nor the sex icon is touched here.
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
            }else if(obj.getPublishInfo().getUserType()==8){
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));

            }
            else {
                mark.setVisibility(View.GONE);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            }
            // Only sex 1 gets the male icon; 0 and every other value get the female icon.
            if (obj.getPublishInfo().getSex() == 1) {
                userSex.setImageResource(R.mipmap.sex_man);
            } else {
                userSex.setImageResource(R.mipmap.sex_woman);
            }
        }
        IntellObj.PublishInfoBean  bean = obj.getPublishInfo();
        String userDesTemp = "";
        if (bean != null) {
            userDesTemp = bean.getUserDes();  //用户描述
        }

        final String publishTime = obj.getPublishTime();
        // A non-empty description is joined to the publish time with a middle dot; otherwise only
        // the time is shown.
        if (bean != null && !CommonAppUtil.isEmpty(bean.getUserDes())) {
            userDes.setText(userDesTemp + "·" + publishTime);
        } else {
            userDes.setText(publishTime);
        }
        // Stays empty when there is no publisher or head image, and in that case the empty string
        // goes to Glide for both the ad avatar and the post avatar.
        String url="";
        if (obj.getPublishInfo() != null && obj.getPublishInfo().getHeadImg() != null) {
           url = obj.getPublishInfo().getHeadImg();

        }

        /**
         * 显示发布位置
         */
        local.setText(obj.getPublishPosition());

        /**
         * 分享 按钮
         */
        btnShare.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Only items with status "2" can be shared; for any
                                            // other item a toast says it is under review and no
                                            // dialog opens.
                                            if (!"2".equals(obj.getStatus())) {
                                                ToastTool.showLongToast("该情报正在审核中");
                                                return;
                                            }
                                            // The first image, if there is one, becomes the share
                                            // thumbnail and the poster image.
                                            String imgUrl = "";
                                            if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                                                imgUrl = obj.getImgContent().get(0).getUrl();
                                            }

                                            // A new dialog is built on every tap. Its create-image
                                            // action fills a NewsTextObject from the item, using
                                            // the publisher's nickname as title and a fixed source
                                            // label, and shows it in NewsImageDialogNew.
                                            new IAlertShareDialog.Builder((Activity) context)
                                                    .setRelayType("2")
                                                    .setCreatedId(obj.getPublishInfo() == null ? "" : "" + obj.getPublishInfo().getInnerId())
                                                    .setContentId("" + obj.getInnerId())
                                                    .setIsHideMenu(false).setIsHideQzone(true).setIsHideCreateImg(false).setIsHideFontSize(true).setIsHideReport(true).setIsHideSub(true)
                                                    .setShareImg(imgUrl).setShare("" + obj.getWordContent(), obj.getShareUrl(), "" + obj.getWordContent())
                                                    .setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
                                                        @Override
                                                        public void createImage() {
                                                            Log.i("createImageListener", "click");

                                                            NewsTextObject newsTextObject = new NewsTextObject();
                                                            if (obj.getPublishInfo() != null) {
                                                                newsTextObject.setTitle(obj.getPublishInfo().getNickName());
                                                            }
                                                            newsTextObject.setTxtcontent(obj.getWordContent());
                                                            if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                                                                newsTextObject.setListimg(obj.getImgContent().get(0).getUrl());
                                                            }

                                                            newsTextObject.setShare_url(obj.getShareUrl());
                                                            newsTextObject.setSource("情报站");
                                                            newsTextObject.setPublishtime(obj.getPublishTime());

                                                            NewsImageDialogNew nidn = new NewsImageDialogNew(context);
                                                            nidn.setNewsObject(newsTextObject);
                                                            nidn.show();
                                                        }
                                                    })
                                                    .create().show();
                                        }
                                    }
        );

        /**
         * 相关新闻跳转详情
         */
        at_news_content_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first related news entry picks the target. Type 1 opens the normal news page
                // with newsid and newstype, type 2 the image news page, and type 3 the video page;
                // any other type does nothing.
                if (obj.getNewsContent() == null) {
                    return;
                }
                if (context == null) {
                    return;
                }
                if (obj != null && obj.getNewsContent() != null && obj.getNewsContent().size() > 0) {
                    int newsType = obj.getNewsContent().get(0).getType();
                    if (newsType == 1) {
                        ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                                .withString("newsid", obj.getNewsContent().get(0).getNewsId())
                                .withInt("newstype", newsType)
                                .navigation(context);
                    } else if (newsType == 2) {
                        ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                                .withString("newsid", obj.getNewsContent().get(0).getNewsId())
                                .navigation(context);
                    } else if (newsType == 3) {
                        ARouter.getInstance().build("/module_video/VideoDetailActivity")
                                .withString("newsid", obj.getNewsContent().get(0).getNewsId())
                                .withInt("newstype", newsType)
                                .navigation(context);
                    }
                }
            }
        });

        // getVideoContent is read without a null check. fillData shows this layout only in the
        // branch where the video content and its URL are non-empty.
        info_video_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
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

        //填充点赞评论信息
        {
            // Counts below 9999 are shown as they are; larger ones in units of ten thousand with
            // one decimal. For 12345, 12345/10000f = 1.2345 formats as "1.2万". Exactly 9999 takes
            // the second branch, and 0.9999 formats as "1.0万". Zero shows nothing.
            int commentCount = obj.getCommentCount();
            if (commentCount > 0) {
                if (commentCount < 9999) {
                    btnComment.setText(commentCount + "");
                } else {
                    DecimalFormat df = new DecimalFormat("#.0");
                    String dfs = df.format(commentCount / 10000f);
                    btnComment.setText(dfs + "万");
                }
            } else {
                btnComment.setText("");
            }
            // The like count follows the same rule; for example, 25000 shows "2.5万".
            int likeCount = obj.getLikeCount();
            if (likeCount > 0) {
                if (likeCount < 9999) {
                    btnPraise.setText(likeCount + "");
                } else {
                    DecimalFormat df = new DecimalFormat("#.0");
                    String dfs = df.format(likeCount / 10000f);
                    btnPraise.setText(dfs + "万");
                }
            } else {
                btnPraise.setText("");
            }
            // A like limit of 1 shows the red icon whatever hasLiked says. Otherwise hasLiked 1
            // picks the red icon and any other value the plain one. setBounds is needed because
            // setCompoundDrawables draws with the bounds the drawable already has.
            if (obj.getCurrentLikeLimit() == 1) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnPraise.setCompoundDrawables(drawable, null, null, null);
            } else {
                if (obj.getHasLiked() == 1) {  //已点赞
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnPraise.setCompoundDrawables(drawable, null, null, null);
                } else {  //没有点赞
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_praise_video_list);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnPraise.setCompoundDrawables(drawable, null, null, null);
                }
            }
        }
        /**
         * 设置语音播放时间
         */
        info_audio_duration.setText(obj.getVoiceTime() + "”");
        //是视频
        if (obj.getVideoContent() != null && !CommonAppUtil.isEmpty(obj.getVideoContent().getUrl())) {
            // A non-empty video URL wins over a voice URL, which wins over images. Each branch
            // hides the other media views and shows its own.
            videoPlayer.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            info_audio_lay.setVisibility(View.GONE);
            info_video_lay.setVisibility(View.VISIBLE);
            // The inline player stays hidden but still receives the URL with an empty title; the
            // row shows only the cover image.
            videoPlayer.setUp(obj.getVideoContent().getUrl()
                    , 0, "");
            Glide.with(context)
                    .load(obj.getVideoContent().getCover())
                    .placeholder(R.mipmap.kangkai_default_z)
                    .error(R.mipmap.kangkai_default_z)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(info_video_cover);

            /**
             * 底部区域布局
             */
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) info_post_bot_lay.getLayoutParams();
            mLayoutParams.setMargins(ScreenUtils.dip2px(16), ScreenUtils.dip2px(10)
                    , ScreenUtils.dip2px(16), ScreenUtils.dip2px(10));
            info_post_bot_lay.setLayoutParams(mLayoutParams);

        } else if (obj.getVoiceUrl() != null && !CommonAppUtil.isEmpty(obj.getVoiceUrl())) {  //语音
            videoPlayer.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            info_video_lay.setVisibility(View.GONE);
            info_audio_lay.setVisibility(View.VISIBLE);

            /**
             * 底部区域布局
             */
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) info_post_bot_lay.getLayoutParams();
            mLayoutParams.setMargins(ScreenUtils.dip2px(16), ScreenUtils.dip2px(10)
                    , ScreenUtils.dip2px(16), ScreenUtils.dip2px(10));
            info_post_bot_lay.setLayoutParams(mLayoutParams);
        } else {        //图片

            videoPlayer.setVisibility(View.GONE);
            info_audio_lay.setVisibility(View.GONE);
            info_video_lay.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);

            // Server images come first and carry width and height. When the server list exists but
            // is empty, local image paths are used instead, with only the path set. A null server
            // list leaves the grid empty.
            ArrayList<IntelligenceListImageUrls> reportList = new ArrayList<IntelligenceListImageUrls>();
            if (obj.getImgContent() != null) {
                if (obj.getImgContent().size() == 0) {
                    // getLocalImageList is dereferenced here, so it must be non-null whenever
                    // getImgContent returns an empty list.
                    if (obj.getLocalImageList().size() > 0) {
                        for (String item : obj.getLocalImageList()) {
                            reportList.add(new IntelligenceListImageUrls(item));
                        }
                    }
                } else {
                    for (int i = 0; i < obj.getImgContent().size(); i++) {
                        IntelligenceListImageUrls listImageUrls = new IntelligenceListImageUrls();
                        listImageUrls.setImgurl(obj.getImgContent().get(i).getUrl());
                        listImageUrls.setHeight(obj.getImgContent().get(i).getHeight());
                        listImageUrls.setWidth(obj.getImgContent().get(i).getWidth());
                        reportList.add(listImageUrls);
                        Logger.e(obj.getImgContent().get(i).getUrl());
                    }
                }
            }

            /**
             * 底部区域布局
             */
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) info_post_bot_lay.getLayoutParams();
            // An image item with no images gets a 15dp bottom margin; every other case, video and
            // voice included, gets 10dp.
            if (reportList.size() == 0) {
                mLayoutParams.setMargins(ScreenUtils.dip2px(16), ScreenUtils.dip2px(10)
                        , ScreenUtils.dip2px(16), ScreenUtils.dip2px(15));
            } else {
                mLayoutParams.setMargins(ScreenUtils.dip2px(16), ScreenUtils.dip2px(10)
                        , ScreenUtils.dip2px(16), ScreenUtils.dip2px(10));
            }
            info_post_bot_lay.setLayoutParams(mLayoutParams);

            gridView.setImageList(reportList);
        }

        /**
         * 广告处理
         * isAd 为 1 时是广告
         */
        int  isAd =  obj.getIsAd();
        // Only isAd 1 selects the ad layout; any other value shows the normal post. One of the two
        // layouts is always hidden.
        if(isAd == 1){ //广告
            information_layout.setVisibility(View.GONE);
            imformation_ad_lay.setVisibility(View.VISIBLE);

            // Set to an empty string when there is no publisher, so a recycled row does not keep
            // the previous ad's nickname.
            if (obj.getPublishInfo() != null) {
                info_ad_user_name.setText(obj.getPublishInfo().getNickName());
            }else{
                info_ad_user_name.setText("");
            }
            // The target sets the drawable itself after the default handling; the placeholder and
            // the error image are both the default user image.
            Glide.with(context)
                    .load(url)
                    .placeholder(R.mipmap.user_mine_default)
                    .error(R.mipmap.user_mine_default)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(new DrawableImageViewTarget(info_ad_usr_img) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            info_ad_usr_img.setImageDrawable(resource);
                        }
                    });

            /**
             * 广告，再设置帖子图片
             */
            MoonUtils.identifyAtFaceExpression(LQREmotionKit.getContext(), info_ad_content, contentTemp, yinyongString, 0,  obj);
            // The ad image is the first image, or an empty string when the item has none.
            String AdImg = "";
            if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                AdImg = obj.getImgContent().get(0).getUrl();
            }
            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
            ImageLoader.getInstance().displayImage(AdImg, info_ad_image, options);

        }else{
            imformation_ad_lay.setVisibility(View.GONE);
            information_layout.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(url)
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

            // Same combined text and prefix as in the ad branch, written into the post's content
            // view.
            MoonUtils.identifyAtFaceExpression(LQREmotionKit.getContext(), content, contentTemp, yinyongString, 0, obj);
            // Unlike the ad name, the nickname is not cleared when publishInfo is null.
            if (userName != null && obj.getPublishInfo() != null) {
                userName.setText(obj.getPublishInfo().getNickName());
            }
        }

        // Questions hide the publish position; every other kind, a null kind included, shows it.
        if (obj.getIntelKind() != null && obj.getIntelKind().equals("2")) {
            local.setVisibility(View.GONE);
        } else {
            local.setVisibility(View.VISIBLE);
        }
        info_post_bot_lay.setVisibility(View.VISIBLE);

        /**
         * 情报站头条
         */
        // getLocalStatus//1：added;2:upload;3:failed
        if (obj.getIntelKind() != null) {
            if (obj.getIntelKind().equals("1")) {
                if( obj.getHeadlineFlag() == 0){
                    info_post_icon.setVisibility(View.GONE);
                }else {
                    info_post_icon.setVisibility(View.VISIBLE);
                }
            }else{
                info_post_icon.setVisibility(View.GONE);
            }
        }else {
            info_post_icon.setVisibility(View.GONE);
        }

        // Local status 1 is a published item (per the note above: 1 added, 2 uploading, 3 failed).
        // For any value other than 1, 2 or 3, none of these views is changed.
        if (obj.getLocalStatus()== 1) { //added;
            status.setVisibility(View.GONE);
            del.setVisibility(View.GONE);
            distan.setVisibility(View.VISIBLE);

            String createdId ="";
            if (obj.getPublishInfo() != null) {
                createdId = obj.getPublishInfo().getInnerId() + "";
            }
            // The delete button is shown only to the logged-in publisher: the publisher's innerId,
            // turned into a string, must equal CommonAppUtil.getUserId().
            if (CommonAppUtil.isLogin() && obj.getPublishInfo() != null && createdId != null && createdId.equals(CommonAppUtil.getUserId())) {
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnDelete.setVisibility(View.GONE);
            }
            // The share hint is shown once. After 3000 ms the runnable clears the item's flag and
            // hides the view, so later binds of the same item skip it. The runnable hides this
            // holder's shareNote, which by then may belong to another item.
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
            // While uploading, only the status text is visible and no retry or delete is offered.
            status.setVisibility(View.VISIBLE);
            status.setText("上传中.......");
            del.setVisibility(View.GONE);
            distan.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        } else if (obj.getLocalStatus() == 3) {
            // A failed upload shows a tappable retry status and the del icon; the status and del
            // handlers below act only in this state.
            status.setVisibility(View.VISIBLE);
            status.setText("上传失败， 点击重试!");
            del.setVisibility(View.VISIBLE);
            distan.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }

        /**
         * 进入详情
         * getLocalStatus() == 1
         */
        container_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only published items open a detail page, chosen by kind; the innerId is sent as
                // a string under contentid.
                if (intelligenceObj.getLocalStatus()== 1 && intelligenceObj.getIntelKind() != null) {
                    if (intelligenceObj.getIntelKind().equals("3")) {
                        Intent intent = new Intent(context, BaoliaoDetailActivity.class);
                        intent.putExtra("contentid", intelligenceObj.getInnerId() + "");
                        context.startActivity(intent);
                    } else if (intelligenceObj.getIntelKind().equals("2")) {
                        Intent intent = new Intent(context, QuestionDetailActivity.class);
                        intent.putExtra("contentid", intelligenceObj.getInnerId() + "");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, InformationDetailActivity.class);
                        intent.putExtra("contentid", intelligenceObj.getInnerId() + "");
                        context.startActivity(intent);
                    }
                }
            }
        });


        /**
         * 广告点击
         */
        imformation_ad_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adUrl is the item's share URL; it is used only as the mini-program page path for
                // type 24.
                String adUrl = obj.getShareUrl();
                final String type = obj.getType();
                int id = obj.getInnerId();
                String path = "";
                if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                    path = obj.getImgContent().get(0).getUrl();       //图片地址
                } else {
                    path = "";
                }
                String kind = obj.getIntelKind();

                Log.i("InformationType", "" + type);
                // The view count is sent before navigation and the click count after it, for every
                // type, including those that go nowhere.
                informationFlowAdViewCount(obj.getInnerId() + "");
                // type picks the target: 1 normal news, 2 and 9 image news, 3 video with the first
                // image as img, 4 subject, 6 activity detail, 7 topic, 10 live room check, 12 web
                // page, 18 post detail by kind, 24 mini program. The item's innerId is the target
                // id.
                if ("1".equals(type)) {
                    ARouter.getInstance()
                            .build("/module_home/NewsNormalDetailActivity")
                            .withString("newsid", String.valueOf(id))
                            .withString("newstype", type)
                            .navigation(context);
                } else if ("2".equals(type)) {  //图片新闻
                    ARouter.getInstance()
                            .build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(id))
                            .navigation(context);
                } else if ("3".equals(type)) {      //视频
                    ARouter.getInstance()
                            .build("/module_video/VideoDetailActivity")
                            .withString("newsid", String.valueOf(id))
                            .withString("newstype", type)
                            .withString("img", path)
                            .navigation(context);
                } else if ("4".equals(type)) {  //专题
                    ARouter.getInstance().build("/module_home/SubjectActivity")
                            .withString("newsid", String.valueOf(id))
                            .navigation(context);
                } else if ("6".equals(type)) {    //活动
                    CommonAppUtil.reqActivityDetail(context, String.valueOf(id));
                } else if ("7".equals(type)) { //话题
                    ARouter.getInstance().build("/module_intelligence/TopicDetailActivity")
                            .withString("topicId", String.valueOf(id))
                            .navigation(context);
                } else if ("9".equals(type)) { //多图
                    ARouter.getInstance()
                            .build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(id))
                            .navigation(context);

                } else if ("10".equals(type)) { //直播间
                    // The same id is passed as both arguments of the live status check.
                    CommonAppUtil.confirmLiveStatus(context, String.valueOf(id), String.valueOf(id));

                } else if ("12".equals(type)) { // type 12:h5
                    // The web page loads getAdUrl rather than the share URL, and uses the word
                    // content as its title.
                    ARouter.getInstance().build("/module_home/AdActivity")
                            .withString("url", obj.getAdUrl())   //H5链接
                            .withString("title", obj.getWordContent()) //广告文本

                            .withBoolean("backtomain", false)
                            .navigation(context);
                } else if ("18".equals(type)) {  //跳转帖子详情页
                    // Type 18 routes by intel kind; a kind other than 1, 2 or 3 goes nowhere but
                    // is still counted.
                    if ("1".equals(kind)) {//情报
                        ARouter.getInstance().build("/module_intelligence/InformationDetailActivity")
                                .withString("contentid", String.valueOf(id))
                                .navigation(context);
                    } else if ("2".equals(kind)) {//提问
                        ARouter.getInstance().build("/module_intelligence/QuestionDetailActivity")
                                .withString("contentid", String.valueOf(id))
                                .navigation(context);
                    } else if ("3".equals(kind)) {//爆料
                        ARouter.getInstance().build("/module_intelligence/BaoliaoDetailActivity")
                                .withString("contentid", String.valueOf(id))
                                .navigation(context);
                    }
                } else if ("24".equals(type)) {  // 跳小程序
                    String minpATH = obj.getSmall_id();
                    // Launches a mini program through the WeChat SDK. The item's small_id is the
                    // program's user name when present, else a fixed default; miniprogramType 0 is
                    // the release build, per the inline note.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                    if (minpATH != null && !minpATH.equals("")) {
                        req.userName = minpATH; // 填小程序原始id
                    } else {
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    }
                    // The path is set only when the share URL is non-empty; otherwise the program
                    // opens at its home page, as the inline note says.
                    if (!CommonAppUtil.isEmpty(adUrl)) {
                        req.path = adUrl;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    }
                    req.miniprogramType = 0;// 0:正式版
                    api.sendReq(req);
                }

                //广告点击次数
                submitAdImageClikeNumble(obj.getAdId());
            }
        });


        /**
         * 通过设置集合，进行大图的查看
         */
        gridView.setOnItemImageClickListener(new NewNineImageView.OnItemImageClickListener() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index) {
                // Taps act only on published items, and they index into the server image list.
                if (intelligenceObj.getLocalStatus() == 1) {
                    // With more than three images, a tap on the third cell (index 2) opens the
                    // tip-off detail page instead of the viewer.
                    if (intelligenceObj.getImgContent().size() > 3 && index == 2) {
                        Intent intent = new Intent(context, BaoliaoDetailActivity.class);
                        intent.putExtra("contentid", intelligenceObj.getInnerId() + "");
                        context.startActivity(intent);
                    } else {
                        if (intelligenceObj.getImgContent().size() > 0) {


                            // The cell index is mapped to an image index. With 5 images, cell 4
                            // becomes image 3. With 7, cells 3 to 5 drop by one and cells from 6
                            // on drop by two, so cell 6 becomes 4. With 8, cells from 3 on drop by
                            // one.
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
                            // The viewer opens only when the mapped image reports isLoaded; until
                            // then the tap is ignored.
                            if(gridView.getImgelist().get(index).isLoaded()){
                                // The list is rebuilt on every tap with one entry per server
                                // image, and every entry records the bounds of the tapped view,
                                // not of its own cell.
                                mThumbViewInfoList.clear();
                                for (int i = 0; i < intelligenceObj.getImgContent().size(); i++) {
                                    // bounds 记录了图片View的坐标
                                    Rect bounds = new Rect();
                                    imageView.getGlobalVisibleRect(bounds);
                                    ThumbViewInfo info = new ThumbViewInfo(intelligenceObj.getImgContent().get(i).getUrl(), bounds);
                                    mThumbViewInfoList.add(info);
                                }
                                // With exactly 4 images, cell 3 opens image 2; this mapping runs
                                // after the loaded check, which used index 3.
                                if (intelligenceObj.getImgContent().size() == 4 && index == 3) {
                                    index = 2;
                                }

                                ARouter.getInstance().build("/module_intelligence/PhotoActivity")
                                        .withParcelableArrayList("imagePaths", mThumbViewInfoList)
                                        .withInt("position", index)
                                        .navigation(context);
                            }

                        }
                    }
                }
            }
        });

        /**
         * 发表状态，上传失败时点击重试
         */
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry works only for failed uploads and at most once per 2000 ms. The item is
                // marked as uploading and the status text changed before what 1 is sent, so the
                // row already shows the new state.
                if (intelligenceObj.getLocalStatus() == 3) {
                    long current = System.currentTimeMillis();
                    if (current - lastClickTime > 2000) {
                        intelligenceObj.setLocalStatus(2);
                        status.setText("上传中...");
                        handler.obtainMessage(1, intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });

        /**
         * 删除上传失败的情报
         */
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends what 2 with the failed item under the same debounce; the row itself is not
                // changed here.
                if (intelligenceObj.getLocalStatus() == 3) {
                    long current = System.currentTimeMillis();
                    if (current - lastClickTime > 2000) {
                        handler.obtainMessage(2, intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });
        //删除按钮
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For published items, sends what 3 with the item, also under the shared 2000 ms
                // debounce.
                if (intelligenceObj.getLocalStatus() == 1) {
                    long current = System.currentTimeMillis();
                    if (current - lastClickTime > 2000) {
                        handler.obtainMessage(3, intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });

        //评论点击
        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always opens the tip-off detail page with fromOuterComment set, whatever the
                // item's kind.
                context.startActivity(new Intent(context, BaoliaoDetailActivity.class)
                        .putExtra("contentid", String.valueOf(obj.getInnerId()))
                        .putExtra("fromOuterComment", true));
            }
        });


        /**
         * 语音播放
         */
        info_audio_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap, or any tap before preparation finishes, goes to playUrl; later
                // taps switch between pause and resume until completion clears both flags.
                if (!isPlaying) {   //如果没有播放
                    playUrl(obj.getVoiceUrl());
                } else {  //点了语音条
                    if (isPause) {   //在暂停中
                        resumeAudio(); //那就继续吧
                        isPause = false;
                    } else {      //暂停前
                        pauseAudio(); //那就暂停吧
                        isPause = true;
                    }
                }
            }
        });

        /**
         * 记者或者情报君跳转
         */
        journal_tag_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obj.getReporterId();
                // Only the first referenced reporter is used. A volunteer flag of "1" opens the
                // center with isVolunteer true, any other value with false; navigation() is called
                // without a context.
                if (forwardReporter != null && forwardReporter.size() > 0) {   //有引用记者
                    if ("1".equals(forwardReporter.get(0).getVolunteer_flag())) { //是情报君
                        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                .withString("clientUserId", forwardReporter.get(0).getInnerId())
                                .withBoolean("isVolunteer", true)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                .withString("clientUserId", forwardReporter.get(0).getInnerId())
                                .withBoolean("isVolunteer", false)
                                .navigation();
                    }
                }
            }
        });
    }


    /**
     * 评论输入框
     */
    IPushCommentsDialog iPushCommentsDialog;

    /**
     * 根据视频宽高设置视频区域大小
     */
    private void setScreenSize(IntellObj obj) {
        // Index 0 is the screen width that sets the video area size below.
        int mScreenWidth = Screens.getScreenSize(context)[0];
        int mScreenHeight = Screens.getScreenSize(context)[1];
        int mDesireWidth = CommonAppUtil.dip2px(context, 15);
        // Default sides of 360dp high and 224dp wide make an item without video dimensions lay out
        // as portrait.
        int height = ScreenUtils.dip2px(360);
        int width = ScreenUtils.dip2px(224);
        IntellObj.VideoContentBean bean = obj.getVideoContent();
        // Both strings are parsed only when neither is empty. Then both width and height must
        // parse as integers, or Integer.parseInt throws NumberFormatException and the whole bind
        // stops.
        if (bean != null && !TextUtils.isEmpty(bean.getWidth()) && !TextUtils.isEmpty(bean.getHeight())) {
            // The raw video dimensions are only compared with each other, so just their ratio
            // matters.
            height = Integer.parseInt(obj.getVideoContent().getHeight());
            width = Integer.parseInt(obj.getVideoContent().getWidth());
        }
        ViewGroup.LayoutParams params = info_video_lay.getLayoutParams();
        int mWidth = 0;
        int mHeight = 0;
        // Equal sides count as portrait. Portrait takes half the screen width, with 1.4 times that
        // as height: a 1000 px screen gives about 500 by 700. Landscape takes two thirds of the
        // width, with 0.7 times that as height: 900 px gives 600 by about 420.
        if( height >= width ){ //竖排
            mWidth = mScreenWidth/2;
            mHeight = (int) (mWidth * 1.4);
        }else{
            mWidth = mScreenWidth*2/3;
            mHeight = (int) (mWidth * 0.7);
        }

        // Only info_video_lay is resized, and the params are set back on the view so that the new
        // size takes effect.
        params.width = mWidth;
        params.height = mHeight;

        info_video_lay.setLayoutParams(params);
    }

    /**
     * 评论
     *
     * @param emoki
     */
    private void speak(boolean emoki, final String id) {
        // Builds a new comment dialog on each call and keeps it in iPushCommentsDialog. emoki is
        // passed to setEmojiKeyBord, and id is the content the comment is attached to.
        iPushCommentsDialog = new IPushCommentsDialog.Builder(context)
                .setTempInfoCacheId("")
                .setEmojiKeyBord(emoki)
                .setIsInformationComment(true)
                .setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .setSubmitListener(new IPushCommentsDialog.SubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        // Submitting while logged out shows the login dialog and sends nothing.
                        if (!CommonAppUtil.isLogin()) {
                            CommonAppUtil.showLoginDialog(context);
                            return;
                        }
                        publishChat(content, id);
                    }
                }).create();
        iPushCommentsDialog.show();
    }


    /**
     * 填写广告点击的次数
     *
     * @param adId
     */
    private void submitAdImageClikeNumble(String adId) {
        // Body for the generic click counter: the user token, the ad id as sourceId, an empty
        // channel and fixed source type codes. A JSONException is only logged, and the request is
        // still sent with whatever fields were set.
        JSONObject params = new JSONObject();
        try {
            params.put("token", MyApplication.getUserToken());
            params.put("sourceId", adId);
            params.put("channelId", "");
            params.put("sourceType", "4");
            params.put("subSourceType", "04");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response is only logged and errors are ignored, so a failed count is not sent again.
        HttpManagerUtil hmanager = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject json, String mothead) {
                        Logger.d("情报站信息流广告点击---------------" + json.toString());
                    }

                    @Override
                    public void onError(Exception e, String mothead) {
                    }
                }).create();
        hmanager.excute(HttpManagerUtil.createService(CommonService.class)
                .clickCountCommon(HttpUtil.getRequestBody(params)));
    }

    /**
     * 发表评论
     *
     * @param content
     * @param id
     */
    private void publishChat(String content, final String id) {
        // sourceid is the post id; after success the same id is passed to the detail page.
        JSONObject params = new JSONObject();
        try {
            params.put("token", MyApplication.getUserToken());
            params.put("sourceid", id);
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {

                    @Override
                    public void onNext(JSONObject json, String mothead) {
                        try {
                            // rc 0 means success. des is read but not kept; if it is missing,
                            // getString throws, the catch logs it and no toast appears.
                            int arr = json.getInt("rc");
                            json.getString("des");
                            if (arr == 0) {
                                ToastTool.showToast("评论成功");
                                // The credits are parsed from the response with its wrapper
                                // removed. A null result returns after the success toast, without
                                // opening the detail page.
                                Credits changeGsonToBean = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(json), Credits.class);
                                if (changeGsonToBean == null) {
                                    return;
                                }
                                // Shows the credit info, then opens the tip-off detail page with
                                // fromOuterComment set.
                                CommonAppUtil.creditShowInfo(context, changeGsonToBean.getCredits(), "");
                                context.startActivity(new Intent(context, BaoliaoDetailActivity.class)
                                        .putExtra("contentid", id)
                                        .putExtra("fromOuterComment", true));
                            } else {
                                ToastTool.showToast("评论失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String mothead) {

                    }
                }).create().excute(HttpManagerUtil.createService(InfomationService.class)
                .addComment(HttpUtil.getRequestBody(params)));
    }

    /**
     * 情报站资讯流广告点击
     */
    private void informationFlowAdViewCount(String innerId) {

        // The request body carries only inner_id.
        JSONObject obj = new JSONObject();
        MyApplication.getUserToken();

        try {
            obj.put("inner_id", innerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil manager2 = new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String mothead) {
                try {
                    // rc is read and not kept; if it is missing, the catch logs the exception.
                    json.getString("rc");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String mothead) {

            }
        }).create();
        manager2.excute(HttpManagerUtil.createService(CommonService.class).informationFlowAdViewCount(HttpUtil.getRequestBody(obj)));

    }

    //==========================================语音播放功能============================================

    /**
     * 播放语音
     */
    private void playUrl(String url) {
        // The animated icon starts at once, before the clip is prepared, and keeps running until
        // pauseAudio or stopPlay switches to the static frame.
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable animation = (AnimationDrawable) info_audio_voice.getDrawable();
        animation.start();
        try {
            // A new player is created on every start, and an earlier one is released first. The
            // field is non-null only until stopPlay releases it, which happens when the clip
            // completes.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();// 创建mediaPlayer对象

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // On a new player, reset leaves it in the idle state, where setDataSource is allowed.
            mediaPlayer.reset(); // 重置mp，这样它可以再次使用
            mediaPlayer.setDataSource(url); // 为多媒体对象设置数据源
            // prepareAsync does not block the thread that handled the click; playback starts once
            // the clip's data source is ready.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPlaying = true;
                    // isPlaying is set only here, so taps switch to pause and resume only once the
                    // clip is ready.
                    mp.start();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true tells MediaPlayer the error was handled, so the completion
                    // listener is not called after it.
                    releaseAfterError();
                    return true;
                }
            });
            mediaPlayer.prepareAsync(); // 准备（异步的）

            // The listener is attached after preparation starts. If setup throws, the player is
            // released and the playing state is cleared.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.i("ListenRecordPlayer", "stop");
                    stopPlay();
                }
            });

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            releaseAfterError();
        } catch (SecurityException e) {
            e.printStackTrace();
            releaseAfterError();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            releaseAfterError();
        } catch (IOException e) {
            e.printStackTrace();
            releaseAfterError();
        }
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        // The animation drawable is set only so that it can be stopped; then the static icon
        // replaces it.
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable animation = (AnimationDrawable) info_audio_voice.getDrawable();
        animation.stop();
        info_audio_voice.setImageResource(R.drawable.voice_play_img4);
        Log.i("ListenRecordPlayer", "stopPlay");
        if (mediaPlayer != null) {
            // pause, stop and release are called in that order on the live player, and the field
            // is then set to null so the next tap creates a new player.
            mediaPlayer.pause();// 暂停音频的播放
            mediaPlayer.stop();
            mediaPlayer.release();// 释放
            mediaPlayer = null;
        }
        isPlaying = false;//表示未播放
        isPause = false;
    }

    /**
     * Releases the player and sets the field to null first, so the stopPlay call only resets the
     * icon and both flags.
     */
    private void releaseAfterError() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopPlay();
    }

    /**
     * 暂停语音播放，可以继续播放
     */
    private void pauseAudio() {
        // Keeps the player and its position, so resumeAudio continues from the same point.
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable animation = (AnimationDrawable) info_audio_voice.getDrawable();
        animation.stop();
        info_audio_voice.setImageResource(R.drawable.voice_play_img4);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * 继续语音播放
     */
    private void resumeAudio() {
        // Restarts the icon animation and the player; when the player has already been released,
        // only the icon changes.
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable animation = (AnimationDrawable) info_audio_voice.getDrawable();
        animation.start();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }


    /**
     * 用于情报站提醒用户，是否同意将数据展示到地图上
     *
     * @param info_bean
     */
    private void showAgreeDialog(final IntellObj info_bean) {
        // Agreeing asks for fine location. Only when permission is granted does the map open with
        // the item's longitude and latitude and agree_enter_map get stored as true; declining
        // stores false.
        CommonAppUtil.showSystemInfoDialog(context, "是否同意您的位置信息显示地图上?", "",
                "同意", "不同意",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                                new CheckRequestPermissionListener() {
                                    @Override
                                    public void onPermissionOk(Permission permission) {
                                        Intent intent = new Intent(context, MapInfoActivity.class);
                                        intent.putExtra("longitude", info_bean.getLongitude());
                                        intent.putExtra("latitude", info_bean.getLatitude());
                                        context.startActivity(intent);
                                        SharePrefUtil.saveBoolean(context, "agree_enter_map", true);
                                    }

                                    @Override
                                    public void onPermissionDenied(Permission permission) {
                                        // The missing-permission dialog appears only when the
                                        // system would no longer show a rationale, and it is shown
                                        // on mActivity.
                                        if (!permission.shouldRationale()) {
                                            CommonAppUtil.showMissingPermissionDialog(mActivity);
                                        }
                                    }
                                });
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharePrefUtil.saveBoolean(context, "agree_enter_map", false);
                    }
                });
    }
}
