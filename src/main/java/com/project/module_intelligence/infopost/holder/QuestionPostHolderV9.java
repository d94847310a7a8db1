/*
 * Binds one question post, or an advertisement carried in the same feed, into a RecyclerView row
 * and wires the row's taps. The constructor looks up the child views once; fillData (or
 * fillSearchData, which calls it and then hides the delete button) runs on each bind and chooses
 * which sections show: the accepted reply or linked article, counts, author badge, media area, ad
 * layout and local upload state. Taps route through ARouter or Intents, post numbered messages to
 * the caller's Handler, or drive a MediaPlayer. The bound post, the audio flags, the player and
 * one shared click timestamp live in fields across binds.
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
import com.project.common.view.dialog.IPushCommentsDialog;
import com.project.common.view.dialog.TipDialog;
import com.project.common.view.emoji.MoonUtils;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.InfoVideoPlayActivity;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are recycled, so any view state that a given fillData path does not set again keeps
 * whatever the previous post left there.
 */
public class QuestionPostHolderV9 extends RecyclerView.ViewHolder{

    /**
     * Together with isPlaying, decides what an audio tap does: not playing starts playback,
     * playing and paused resumes, playing and not paused pauses. Both are reset to false on each
     * bind and by stopPlay.
     */
    private boolean isPause;
    //问答
    RelativeLayout information_layout;
    LinearLayout container_layout;
    TextView content;
    TextView tm;
    TextView viewCount;
    TextView distan;
    TextView status;
    ImageView del;
    ImageView mark;
    int width;
    /**
     * The post bound by the latest fillData call; the container, grid, status, del and btnDelete
     * listeners read the post through this field, while the other listeners use the captured
     * parameter.
     */
    IntellObj intelligenceObj;
    Context context;
    /**
     * Time in milliseconds of the last accepted status, del or btnDelete tap. One value is shared
     * by all three, so a tap on any of them within 2000 ms of another accepted tap is ignored.
     */
    long lastClickTime;
    LinearLayout imformation_ad_lay;
    private CircleImageView info_ad_usr_img;
    /**
     * Shown instead of viewCount when the post's flowStatus is 0.
     */
    TextView tv_wait_review; //待审核

    private TextView info_ad_user_name; //广告用户名
    private TextView info_ad_content;
    private ImageView info_ad_image;

    //音频播放
    private boolean isPlaying;
    RelativeLayout info_audio_lay;
    TextView info_audio_duration;
    ImageView info_audio_voice;
    /**
     * May be null. playUrl creates a new player on each call, and stopPlay and releaseFailedPlayer
     * release it and set the field back to null.
     */
    public MediaPlayer mediaPlayer;
    RelativeLayout info_post_bot_lay;

    //问答
    // 图片九宫格布局
    NewNineImageView gridView;
    CircleImageView userImg;
    TextView userName;
    JCVideoPlayerStandard4Information videoPlayer;
    private RelativeLayout info_video_lay;
    private ImageView info_video_cover;
    public LinearLayout llUserInfo;
    TextView btnDelete;
    TextView shareNote;
    TextView journal_tag_text;

    //问题--回答
    TextView accept_answer_content;
    RelativeLayout accept_answer_conten_rl;
    LinearLayout question_news_content_lay;
    ImageView question_news_content_img;
    TextView question_news_content_text;

    /**
     * Rebuilt on each accepted grid tap from the post's image URLs and handed to PhotoActivity;
     * the list object is cleared and reused between taps.
     */
    ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * Set by speak to the comment dialog it builds and shows.
     */
    IPushCommentsDialog iPushCommentsDialog;

    /**
     * The row's Context cast to Activity; used to start the video player with a custom transition
     * and to show the missing-permission dialog.
     */
    private Activity mActivity;

    /**
     * The itemView's context must be an Activity, otherwise the cast below throws
     * ClassCastException. Only view lookups and the screen width are done here; no post data is
     * bound until fillData.
     */
    public QuestionPostHolderV9(View itemView) {
        super(itemView);
        context = itemView.getContext();
        mActivity = (Activity) context;

        //问答 Question
        information_layout = itemView.findViewById(R.id.information_layout);
        container_layout = itemView.findViewById(R.id.container_layout);
        content = itemView.findViewById(R.id.info_post_content);
        // Screen width in pixels, read once per holder.
        width = Screens.getScreenSize(context)[0];
        tm = itemView.findViewById(R.id.info_post_tm);
        viewCount = itemView.findViewById(R.id.info_post_view_count);
        distan = itemView.findViewById(R.id.info_post_distan);
        status = itemView.findViewById(R.id.info_post_status);
        del = itemView.findViewById(R.id.info_post_del);
        mark = itemView.findViewById(R.id.info_post_mark);

        info_audio_lay = itemView.findViewById(R.id.info_audio_lay);
        info_audio_duration = itemView.findViewById(R.id.info_audio_duration);
        info_audio_voice = itemView.findViewById(R.id.info_audio_voice);

        gridView = (NewNineImageView) itemView.findViewById(R.id.nine_imageview);
        gridView.setFocusable(false);
        userImg = itemView.findViewById(R.id.info_post_usr_img);
        userName = itemView.findViewById(R.id.info_post_user_name);

        //视频
        videoPlayer = itemView.findViewById(R.id.info_video_player);
        info_video_lay = itemView.findViewById(R.id.info_video_lay);
        info_video_cover = itemView.findViewById(R.id.info_video_cover);
        llUserInfo = (LinearLayout) itemView.findViewById(R.id.ll_user_info);
        btnDelete = (TextView) itemView.findViewById(R.id.info_post_delete);

        shareNote = (TextView) itemView.findViewById(R.id.share_note);

        //广告
        imformation_ad_lay = (LinearLayout) itemView.findViewById(R.id.imformation_ad_lay);
        info_ad_usr_img = (CircleImageView) itemView.findViewById(R.id.info_ad_usr_img);
        info_ad_user_name = (TextView) itemView.findViewById(R.id.info_ad_user_name);
        info_ad_content = (TextView) itemView.findViewById(R.id.info_ad_content);
        info_ad_image = (ImageView) itemView.findViewById(R.id.info_ad_image);

        journal_tag_text = (TextView) itemView.findViewById(R.id.journal_tag_text);
        info_post_bot_lay = (RelativeLayout) itemView.findViewById(R.id.info_post_bot_lay);
        tv_wait_review = (TextView) itemView.findViewById(R.id.tv_wait_review);

        //回答信息
        accept_answer_content = (TextView) itemView.findViewById(R.id.accept_answer_content);
        accept_answer_conten_rl = (RelativeLayout) itemView.findViewById(R.id.accept_answer_conten_rl);

        question_news_content_lay = (LinearLayout) itemView.findViewById(R.id.question_news_content_lay);
        question_news_content_img = (ImageView) itemView.findViewById(R.id.question_news_content_img);
        question_news_content_text = (TextView) itemView.findViewById(R.id.question_news_content_text);
    }

    /**
     * Binds exactly as fillData does, then hides btnDelete, overriding the owner check fillData
     * applies when local status is 1. The order matters: hiding the button before fillData would
     * be undone when fillData shows it for the owner.
     */
    public void fillSearchData(final IntellObj intellObj, final Handler handler, int pos){
        fillData(intellObj,handler, pos);
        btnDelete.setVisibility(View.GONE);
    }

    /**
     * Sets visibility for each section and replaces the click listeners, so a recycled row shows
     * this post. The handler receives the retry, remove and delete messages; position is not read
     * in this method.
     */
    public void fillData(final IntellObj obj, final Handler handler, int position){
        // A null post leaves the row as the previous bind left it, listeners included.
        if(obj==null){
            return;
        }
        // The audio flags are reset first so the row starts in the not-playing state; the existing
        // mediaPlayer itself is not touched here.
        isPlaying = false;
        isPause = false;
        this.intelligenceObj = obj;
        // A post without word content is stored and its audio flags cleared, but the rest of the
        // binding, including all listeners, is skipped.
        if(obj.getWordContent()==null){
            return;
        }

        // An accepted reply takes precedence over a linked article: when reply info exists the
        // article card is hidden even if news content is present.
        if(obj.getQuestionReplyInfo()!=null){
            question_news_content_lay.setVisibility(View.GONE);  //问题文章
            accept_answer_conten_rl.setVisibility(View.VISIBLE); //回答内容
            accept_answer_content.setVisibility(View.VISIBLE);
            String replyTor = obj.getQuestionReplyInfo().getReplyTor()+"：";
            // The reply author plus a full-width colon are wrapped in a blue font tag and the
            // reply text is appended as is, so Html.fromHtml also interprets any markup inside the
            // reply content. Example: author X and content hello render X： in blue followed by
            // hello.
            String content = "<font color= '#007BE6'>"+replyTor+"</font>"+obj.getQuestionReplyInfo().getContent();
            accept_answer_content.setText(Html.fromHtml(content));
        }else{
            accept_answer_conten_rl.setVisibility(View.GONE);
            accept_answer_content.setVisibility(View.GONE);
            // Only the first news item is shown: its title as text and its head image through
            // Universal Image Loader with the default_small placeholder options.
            if(obj.getNewsContent()!=null&&obj.getNewsContent().size()>0){
                question_news_content_lay.setVisibility(View.VISIBLE);
                question_news_content_text.setText(obj.getNewsContent().get(0).getTitle());
                DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.default_small, 300);
                ImageLoader.getInstance().displayImage(obj.getNewsContent().get(0).getHeadImg(), question_news_content_img, options);
            }else{
                question_news_content_lay.setVisibility(View.GONE);
            }
        }

        // Attached on each bind even when the card is hidden. Only the first news item is used:
        // status "3" shows a toast that the article is under review and stops, and types 1, 2 and
        // 3 open the normal, image or video detail route with its news id. Any other type does
        // nothing.
        question_news_content_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(obj.getNewsContent() == null){
                    return;
                }
                if(context == null){
                    return;
                }
                if(obj.getNewsContent().size()>0){
                    IntellObj.NewsContent newsContent = obj.getNewsContent().get(0);
                    if("3".equals(newsContent.getStatus())){
                        ToastTool.showToast("文章正在审核中");
                        return;
                    }
                    int type = newsContent.getType();
                    if (type == 1) { //tab_lable
                        ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                                .withString("newsid", obj.getNewsContent().get(0).getNewsId())
                                .withInt("newstype", type)
                                .navigation(context);
                    }
                    else if (type == 2) { //tab_img
                        ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                                .withString("newsid", obj.getNewsContent().get(0).getNewsId())
                                .navigation(context);
                    }else if (type == 3) { //tab_video
                        ARouter.getInstance().build("/module_video/VideoDetailActivity")
                                .withString("newsid", obj.getNewsContent().get(0).getNewsId())
                                .withInt("newstype", type)
                                .navigation(context);
                    }
                }
            }
        });

        // Sizes the video box before the media section decides whether it is visible.
        setScreenSize(obj);

        final List<IntellObj.AtReporter> reporters = obj.getReporters();
        String mcontent="";
        String at = "";
        // Only the first reporter is used. The prefix becomes @Name： and is also kept in at, so
        // both the full text and the prefix reach MoonUtils. Example: reporter X and text Hi give
        // mcontent @X：Hi and at @X：.
        if (reporters != null && reporters.size() > 0) {
            at += "@" + reporters.get(0).getReporterName()+ "：";
            mcontent = at;
        }

        // The journalist tag is hidden on each bind.
        journal_tag_text.setVisibility(View.GONE);

        mcontent = mcontent + obj.getWordContent();

        // flowStatus 0 shows the pending-review label and hides the counts; any other value hides
        // the label and builds the count line below.
        if(obj.getFlowStatus() == 0){ //等待审核
            tv_wait_review.setVisibility(View.VISIBLE);
            viewCount.setVisibility(View.GONE);
        }else{
            tv_wait_review.setVisibility(View.GONE);
            int commentCount = obj.getCommentCount();
            // focusedCount is a string, and empty or "0" counts as no followers. Examples: "12"
            // with 3 comments shows 12关注·3回答, "12" with 0 comments shows 12关注, "0" with 5 comments
            // shows 5回答, and "0" with 0 hides the view.
            if(!CommonAppUtil.isEmpty(obj.getFocusedCount())&&!"0".equals(obj.getFocusedCount())){
                viewCount.setVisibility(View.VISIBLE);
                if(commentCount>0){
                    viewCount.setText(obj.getFocusedCount()+"关注·"+commentCount+"回答");
                }else{
                    viewCount.setText(obj.getFocusedCount()+"关注");
                }
            }else if (commentCount>0){
                viewCount.setVisibility(View.VISIBLE);
                viewCount.setText(commentCount+"回答");
            }else{
                viewCount.setVisibility(View.GONE);
            }
        }
        // userType picks the badge: 2 uses info_g_v_red_v9, 4 and 32 use info_q_v_v9, 1, 8 and 16
        // use j_center_flag_yellow_v9, and anything else hides the badge. The name color is
        // light_black in every branch. With no publishInfo neither the badge nor the color is set,
        // so both keep the previous bind's state.
        if(obj.getPublishInfo()!=null){
            int authflag = obj.getPublishInfo().getUserType();
            if(authflag == 2){
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.info_g_v_red_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            }
            else if(authflag == 4){
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.info_q_v_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            }else if(authflag == 1){
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            }
            else if(authflag == 8){
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            }else if(authflag == 16){
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            }else if(authflag == 32){
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.info_q_v_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            }
            else {
                mark.setVisibility(View.GONE);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            }
        }

        String headImg = "";
        // headImg falls back to an empty string when there is no publisher or no head image; the
        // placeholder and error images below cover what Glide cannot load.
        if(obj.getPublishInfo() != null && obj.getPublishInfo().getHeadImg() != null){
            headImg = obj.getPublishInfo().getHeadImg();
        }else {
            headImg = "";
        }
        // With a non-empty description the line reads description · time, with the description
        // trimmed; otherwise only the publish time is shown.
        if(obj.getPublishInfo() != null && !CommonAppUtil.isEmpty(obj.getPublishInfo().getUserDes())){
            String userDes = obj.getPublishInfo().getUserDes().trim();
            String publishTime = obj.getPublishTime();
            tm.setText(userDes + " · " + publishTime);
        }else{
            String publishTime = obj.getPublishTime();
            tm.setText(publishTime);
        }

        // Attached on each bind, but the layout is made visible below only when video content with
        // a non-empty URL exists. The tap passes URL, cover and the size strings to
        // InfoVideoPlayActivity.
        info_video_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if(mActivity != null) {
                    Intent intent = new Intent(mActivity, InfoVideoPlayActivity.class);
                    intent.putExtra("video_path", obj.getVideoContent().getUrl());
                    intent.putExtra("video_cover", obj.getVideoContent().getCover());
                    intent.putExtra("video_width", obj.getVideoContent().getWidth());
                    intent.putExtra("video_height", obj.getVideoContent().getHeight());
                    mActivity.startActivity(intent);
                    // zoom_enter animates the incoming activity; 0 requests no exit animation.
                    mActivity.overridePendingTransition(R.anim.zoom_enter, 0);
                }
            }
        });

        // The duration text is set for every post; it is only seen when the audio layout is shown.
        info_audio_duration.setText(obj.getVoiceTime()+ "”");

        // Media precedence: a non-empty video URL wins, then a non-empty voice URL, then images.
        // Afterwards at most one of the video cover, audio bar and image grid is visible, and the
        // inline videoPlayer stays GONE in every branch.
        if (obj.getVideoContent() != null && !CommonAppUtil.isEmpty(obj.getVideoContent().getUrl())) {

            videoPlayer.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            info_audio_lay.setVisibility(View.GONE);
            info_video_lay.setVisibility(View.VISIBLE);

            // The player gets the URL although it stays hidden; a tap on the cover layout opens
            // InfoVideoPlayActivity instead.
            videoPlayer.setUp(obj.getVideoContent().getUrl(), 0, "");
            Glide.with(context).load(obj.getVideoContent().getCover())
                    .placeholder(R.mipmap.kangkai_default_z)
                    .error(R.mipmap.kangkai_default_z)
                    .transition(GlideUtil.getCrossFadeFactory()).into(info_video_cover);
        } else {
            if(obj.getVoiceUrl() != null && !CommonAppUtil.isEmpty(obj.getVoiceUrl())){
                videoPlayer.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                info_video_lay.setVisibility(View.GONE);
                info_audio_lay.setVisibility(View.VISIBLE);
            }else{
                videoPlayer.setVisibility(View.GONE);
                info_audio_lay.setVisibility(View.GONE);
                info_video_lay.setVisibility(View.GONE);

                ArrayList<IntelligenceListImageUrls> mUrlsList = new ArrayList<>();
                // Server images take priority. When imgContent exists but is empty, local file
                // paths fill the list; when imgContent is null the list stays empty and the grid
                // is hidden.
                if (obj.getImgContent() != null) {
                    if(obj.getImgContent().size() == 0){
                        if(obj.getLocalImageList().size() > 0){
                            List<String> localImageList = obj.getLocalImageList();
                            for (String path : localImageList) {
                                IntelligenceListImageUrls imageUrls = new IntelligenceListImageUrls(path);
                                mUrlsList.add(imageUrls);
                            }
                        }
                    }else{
                        // Each server image copies its URL, height and width into the grid's item
                        // type; each URL is also logged.
                        for (int i = 0; i < obj.getImgContent().size(); i++) {
                            IntelligenceListImageUrls imageUrls = new IntelligenceListImageUrls();
                            imageUrls.setImgurl(obj.getImgContent().get(i).getUrl());
                            imageUrls.setHeight(obj.getImgContent().get(i).getHeight());
                            imageUrls.setWidth(obj.getImgContent().get(i).getWidth());
                            mUrlsList.add(imageUrls);
                            Logger.e(obj.getImgContent().get(i).getUrl());
                        }
                    }
                }
                //设置显示规则
                if (mUrlsList.size()>0) {
                    gridView.setVisibility(View.VISIBLE);
                } else {
                    gridView.setVisibility(View.GONE);
                }
                // setImageList is called even with an empty list.
                gridView.setImageList(mUrlsList);
            }
        }

        // isAd 1 swaps the normal layout for the ad layout; every other value shows the normal
        // layout. Both branches load the same headImg into their own avatar view.
        if(obj.getIsAd() == 1){ //广告
            information_layout.setVisibility(View.GONE);
            imformation_ad_lay.setVisibility(View.VISIBLE);
            if(obj.getPublishInfo()!=null){
                info_ad_user_name.setText(obj.getPublishInfo().getNickName());
            }else{
                info_ad_user_name.setText("");
            }
            // The custom target calls the default handling and then sets the drawable on the
            // avatar again; the normal branch below uses the same pattern.
            Glide.with(context).load(headImg)
                    .placeholder(R.mipmap.user_mine_default)
                    .error(R.mipmap.user_mine_default)
                    .transition(GlideUtil.getCrossFadeFactory()).into(new DrawableImageViewTarget(info_ad_usr_img){
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    info_ad_usr_img.setImageDrawable(resource);
                }
            });
            // Ad text goes through the same @-prefix handling as a normal post, into
            // info_ad_content instead of content.
            MoonUtils.identifyAtFaceExpression(LQREmotionKit.getContext(), info_ad_content, mcontent, at, 0, obj);
            String imageUrl = "";
            // Only the first image of an ad is shown, through Universal Image Loader; with no
            // images an empty URL is passed and the kangkai_default_z options decide what appears.
            if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                imageUrl = obj.getImgContent().get(0).getUrl();
            } else {
                imageUrl = "";
            }
            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
            ImageLoader.getInstance().displayImage(imageUrl, info_ad_image, options);
        }else{
            imformation_ad_lay.setVisibility(View.GONE);
            information_layout.setVisibility(View.VISIBLE);
            Glide.with(context).load(headImg)
                    .placeholder(R.mipmap.user_mine_default)
                    .error(R.mipmap.user_mine_default)
                    .transition(GlideUtil.getCrossFadeFactory()).into(new DrawableImageViewTarget(userImg){
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    userImg.setImageDrawable(resource);
                }
            });
            MoonUtils.identifyAtFaceExpression(LQREmotionKit.getContext(), content, mcontent, at, 0, obj);
            if(userName!=null && obj.getPublishInfo()!=null) {
                // The "" + concatenation turns a null nickname into the text null instead of
                // throwing.
                userName.setText("" + obj.getPublishInfo().getNickName());
            }
        }

        // Local status drives the footer: 1 shows time and distance and may show the owner's
        // delete button; 2 shows an uploading message; 3 shows a failure message that can be
        // tapped to retry plus the del icon. Any other value hides status, del and the bottom bar
        // but leaves tm, distan, btnDelete and shareNote as the previous bind left them.
        if(obj.getLocalStatus()==1){
            tm.setVisibility(View.VISIBLE);
            status.setVisibility(View.GONE);
            info_post_bot_lay.setVisibility(View.GONE);
            del.setVisibility(View.GONE);
            distan.setVisibility(View.VISIBLE);

            String userId = "";
            if (obj.getPublishInfo() != null) {
                // innerId is turned into a string so it can be compared with
                // CommonAppUtil.getUserId(); btnDelete appears only for a logged-in user whose id
                // matches.
                userId = obj.getPublishInfo().getInnerId() + "";
            }

            if (CommonAppUtil.isLogin() && obj.getPublishInfo() != null && userId != null && userId.equals(CommonAppUtil.getUserId())) {
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnDelete.setVisibility(View.GONE);
            }
            // The share note shows for 3000 ms; the runnable then clears the flag on the post, so
            // a later bind of the same post does not show it again.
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
        }else if(obj.getLocalStatus()==2){
            tm.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            info_post_bot_lay.setVisibility(View.VISIBLE);
            // While uploading neither retry nor delete is offered, so del and btnDelete are
            // hidden.
            status.setText("上传中.......");
            del.setVisibility(View.GONE);
            distan.setVisibility(View.GONE);

            btnDelete.setVisibility(View.GONE);
        }else if(obj.getLocalStatus()==3){
            tm.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            info_post_bot_lay.setVisibility(View.VISIBLE);
            // The status listener below only reacts while the post is in this failed state.
            status.setText("上传失败， 点击重试!");
            del.setVisibility(View.VISIBLE);
            distan.setVisibility(View.GONE);

            btnDelete.setVisibility(View.GONE);
        }else{
            status.setVisibility(View.GONE);
            del.setVisibility(View.GONE);
            info_post_bot_lay.setVisibility(View.GONE);
        }

        // Only posts in local status 1 react; taps in states 2 and 3 are ignored.
        container_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(intelligenceObj.getLocalStatus() == 1){
                    //如果正在审核中
                    if(intelligenceObj.getFlowStatus() == 0){
                        String content =  "您发布的内容正在审核中\n"
                                +"请耐心等待~ ";
                        TipDialog dialog = new TipDialog.Builder(context)
                                .setTitle("")
                                .setMessage(content)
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
                        dialog.setConfirmContent("知道了");
                        dialog.setConfirmColor("#b20602");
                        dialog.setCancelBtnGone();
                        dialog.show();
                        return;
                    }
                    // Otherwise the detail screen opens with the inner id as a string extra named
                    // contentid.
                    Intent bundle = new Intent(context, QuestionDetailActivity.class);
                    bundle.putExtra("contentid", "" + intelligenceObj.getInnerId());
                    context.startActivity(bundle);
                }
            }
        });

        // Reports the ad view with the post's inner id first, then routes on adType, and finally
        // reports a click with adId whatever the type, including types that match no branch.
        imformation_ad_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String adUrl = obj.getAdUrl();
                String type = obj.getAdType();
                String newsid = obj.getAdId();
                String img = "";
                if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                    img = obj.getImgContent().get(0).getUrl();
                } else {
                    img = "";
                }
                // intelKind is only read for type "18", where "1", "2" and "3" pick the detail
                // screens named in the inline comment; other values of it navigate nowhere.
                String jumpType = obj.getIntelKind(); //跳转 1.普通 2.问答 3.爆料
                Log.i("InformationType", type + "");
                informationFlowAdViewCount(obj.getInnerId() + "");
                // Unlike the article card above, newstype is passed here as a string.
                if ("1".equals(type)) { //tab_lable
                    ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                            .withString("newsid", String.valueOf(newsid))
                            .withString("newstype", type)
                            .navigation(context);
                }
                else if ("2".equals(type)) { //tab_img
                    ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(newsid))
                            .navigation(context);
                } else if ("3".equals(type)) { //tab_video
                    ARouter.getInstance().build("/module_video/VideoDetailActivity")
                            .withString("newsid", String.valueOf(newsid))
                            .withString("newstype", type)
                            .withString("img", img)
                            .navigation(context);
                } else if ("4".equals(type)) {
                    ARouter.getInstance().build("/module_home/SubjectActivity")
                            .withString("newsid", String.valueOf(newsid))
                            .navigation(context);
                } else if ("6".equals(type)) {
                    // Types "6" and "10" delegate to CommonAppUtil; type "10" passes adId as both
                    // arguments.
                    CommonAppUtil.reqActivityDetail(context, String.valueOf(newsid));
                } else if ("7".equals(type)) {
                    ARouter.getInstance().build("/module_intelligence/TopicDetailActivity")
                            .withString("topicId", String.valueOf(newsid))
                            .navigation(context);
                }
                else if ("9".equals(type)) {
                    ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(newsid))
                            .navigation(context);
                } else if ("10".equals(type)) {
                    CommonAppUtil.confirmLiveStatus(context, String.valueOf(newsid), String.valueOf(newsid));
                } else if ("12".equals(type)) {
                    // Type "12" opens AdActivity with adUrl and the post text as its title, with
                    // backtomain false.
                    ARouter.getInstance().build("/module_home/AdActivity")
                            .withString("url", obj.getAdUrl())
                            .withString("title", obj.getWordContent())
                            .withBoolean("backtomain", false)
                            .navigation(context);
                } else if ("18".equals(type)) {  //跳转内容详情 1.普通 2.问答 3.爆料
                    if("1".equals(jumpType)) {
                        ARouter.getInstance().build("/module_intelligence/InformationDetailActivity")
                                .withString("contentid", String.valueOf(newsid))
                                .navigation(context);
                    }else if("2".equals(jumpType)) {
                        ARouter.getInstance().build("/module_intelligence/QuestionDetailActivity")
                                .withString("contentid", String.valueOf(newsid))
                                .navigation(context);
                    }else if("3".equals(jumpType)){
                        ARouter.getInstance().build("/module_intelligence/BaoliaoDetailActivity")
                                .withString("contentid", String.valueOf(newsid))
                                .navigation(context);
                    }
                } else if ("24".equals(type)) {
                    // A non-empty small_id selects the mini program, otherwise a fixed id is used.
                    // adUrl becomes the page path only when non-empty, and the release build of
                    // the mini program is requested.
                    String small_id = obj.getSmall_id();
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    if (small_id != null && !small_id.equals("")) {
                        req.userName = small_id; // 小程序原始id
                    } else {
                        // default
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                    }
                    if (!CommonAppUtil.isEmpty(adUrl)) {
                        req.path = adUrl;
                    }
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
                submitAdImageClikeNumble(obj.getAdId());
            }
        });

        // Only posts in local status 1 react. With more than three server images a tap on index 2
        // opens the detail screen instead of the viewer. The grid index is then mapped onto the
        // image list: with 5 or 8 images an index of 3 or more drops by 1, and with 7 images
        // indexes 3 to 5 drop by 1 and 6 or more by 2; for example, 7 images and index 6 give 4.
        gridView.setOnItemImageClickListener(new NewNineImageView.OnItemImageClickListener() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index) {

                if(intelligenceObj.getLocalStatus() == 1) {
                    if (intelligenceObj.getImgContent().size() > 3 && index == 2) {
                        Intent bundle = new Intent(context, QuestionDetailActivity.class);
                        bundle.putExtra("contentid", "" + intelligenceObj.getInnerId());
                        context.startActivity(bundle);
                        return;
                    }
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
                        // The viewer opens only when the grid item at the mapped index reports
                        // isLoaded. Each ThumbViewInfo gets the bounds of the tapped view, since
                        // getGlobalVisibleRect is called on the same imageView in each pass.
                        if (gridView.getImgelist().get(index).isLoaded()) {
                            mThumbViewInfoList.clear();
                            for (int j = 0; j < intelligenceObj.getImgContent().size(); j++) {
                                Rect bounds = new Rect();
                                imageView.getGlobalVisibleRect(bounds);
                                ThumbViewInfo info = new ThumbViewInfo(intelligenceObj.getImgContent().get(j).getUrl(), bounds);
                                mThumbViewInfoList.add(info);
                            }
                            // With exactly 4 images, index 3 becomes 2 only after the loaded
                            // check, so the check used item 3 while the viewer starts at position
                            // 2.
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
        });

        // Retry works only in local status 3 and outside the shared 2000 ms window. It marks the
        // post as uploading, updates the text directly and sends message 1 with the post to the
        // caller's Handler; the other footer views are not refreshed until the next bind. Example:
        // taps at 0 ms and 1500 ms send one message.
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(intelligenceObj.getLocalStatus() == 3){
                    if(System.currentTimeMillis()-lastClickTime>2000){
                        intelligenceObj.setLocalStatus(2);
                        status.setText("上传中...");
                        handler.obtainMessage(1,intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });

        // Same guard as retry, but sends message 2 with the post and leaves its local status
        // unchanged.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(intelligenceObj.getLocalStatus() == 3){
                    if(System.currentTimeMillis()-lastClickTime>2000){
                        handler.obtainMessage(2,intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });

        // Works only for local status 1 and outside the shared window; sends message 3 with the
        // post.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(intelligenceObj.getLocalStatus() == 1) {
                    if (System.currentTimeMillis() - lastClickTime > 2000) {
                        handler.obtainMessage(3, intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });

        // isPlaying becomes true only in onPrepared, so a second tap before preparation finishes
        // calls playUrl again, which releases the player still being prepared and starts over.
        info_audio_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isPlaying){
                    playUrl(obj.getVoiceUrl());
                }else{
                    if(isPause){
                        resumeAudio();
                        isPause = false;
                    }else{
                        pauseAudio();
                        isPause = true;
                    }
                }
            }
        });

        // Opens the journalist center for the first reporter's inner id, with isVolunteer true
        // only when its volunteer flag is "1"; without reporters the tap does nothing.
        journal_tag_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reporterId = obj.getReporterId();
                if(reporters!=null && reporters.size()>0){
                    if("1".equals(reporters.get(0).getVolunteer_flag())){
                        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                .withString("clientUserId", reporters.get(0).getInnerId())
                                .withBoolean("isVolunteer", true)
                                .navigation();
                    }else{
                        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                .withString("clientUserId", reporters.get(0).getInnerId())
                                .withBoolean("isVolunteer", false)
                                .navigation();
                    }

                }
            }
        });
    }

    /**
     * Sizes the video box from the screen width alone; the video's own numbers only choose which
     * of the two shapes is used.
     */
    private void setScreenSize(IntellObj obj){
        int screenWidth = Screens.getScreenSize(context)[0];
        int screenHeight = Screens.getScreenSize(context)[1];
        int mPadding = 15;
        int padding = CommonAppUtil.dip2px(context, mPadding);
        int mWidth = ScreenUtils.dip2px(360);
        int imageHeight = ScreenUtils.dip2px(224);
        IntellObj.VideoContentBean videoContent = obj.getVideoContent();
        // Both strings are parsed only when neither is empty.
        if (videoContent != null && !TextUtils.isEmpty(videoContent.getWidth()) && !TextUtils.isEmpty(videoContent.getHeight())) {
            // A non-numeric string makes Integer.parseInt throw NumberFormatException, which is
            // not caught here.
            mWidth = Integer.parseInt(obj.getVideoContent().getHeight());
            imageHeight = Integer.parseInt(obj.getVideoContent().getWidth());
        }
        ViewGroup.LayoutParams layoutParams = info_video_lay.getLayoutParams();
        // When mWidth is at least imageHeight the box is half the screen wide and 1.4 times as
        // tall; otherwise it is two thirds wide and 0.7 times as tall. On a 1080-pixel screen,
        // height "1920" and width "1080" give 1920 ≥ 1080, so 540 × 756; height "720" and width
        // "1280" give 720 < 1280, so 720 wide and about 504 tall. Without size strings the 360dp
        // and 224dp defaults pick the first case.
        if (mWidth >= imageHeight) { //宽高适配
            int w = screenWidth / 2;
            int h = (int) (w * 1.4);      //设置宽高比为10:14
            layoutParams.width = w;
            layoutParams.height = h;
            info_video_lay.setLayoutParams(layoutParams);
        } else {
            int w = screenWidth * 2 / 3;
            int h = (int) (w * 0.70);   //设置宽高比为10:7 长方形
            layoutParams.width = w;
            layoutParams.height = h;
            info_video_lay.setLayoutParams(layoutParams);
        }
    }

    /**
     * Agree requests fine location; on grant it opens MapInfoActivity with the post's coordinates
     * and stores agree_enter_map as true. A denial without rationale shows the missing-permission
     * dialog. Disagree stores agree_enter_map as false.
     */
    private void showAgreeDialog(final IntellObj content) {
        CommonAppUtil.showSystemInfoDialog(context, "是否同意您的位置信息显示地图上?", "", "同意", "不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION, new CheckRequestPermissionListener() {
                            @Override
                            public void onPermissionOk(Permission permission) {
                                Intent bundle = new Intent(context, MapInfoActivity.class);
                                bundle.putExtra("longitude", content.getLongitude());
                                bundle.putExtra("latitude", content.getLatitude());
                                context.startActivity(bundle);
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

    /**
     * Builds and shows the comment dialog; on submit a logged-in user's text goes to publishChat
     * for contentid, otherwise the login dialog opens.
     */
    private void speak(boolean show, final String contentid) {

        iPushCommentsDialog = new IPushCommentsDialog.Builder(context)
                .setTempInfoCacheId("")
                .setEmojiKeyBord(show)
                .setIsInformationComment(true)
                .setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setSubmitListener(new IPushCommentsDialog.SubmitListener() {
                    @Override
                    public void onSubmit(String commenttext) {
                        if (CommonAppUtil.isLogin()) {
                            publishChat(commenttext, contentid);
                        } else {
                            CommonAppUtil.showLoginDialog(context);
                        }
                    }
                }).create();
        iPushCommentsDialog.show();
    }

    private void submitAdImageClikeNumble(String adId) {
        // The body carries the user token, adId as sourceId, an empty channelId and fixed source
        // type codes; a JSONException while filling it is printed and the request is still sent
        // with the fields added so far.
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("sourceId", adId);
            object.put("channelId", "");
            object.put("sourceType", "4");
            object.put("subSourceType", "04");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response is only logged and errors are ignored, so the caller's navigation does not
        // depend on this request.
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String resultCode) {
                Logger.d("情报站信息流广告点击---------------" + response.toString());
            }

            @Override
            public void onError(Exception e, String msg) {

            }
        };

        HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(context)
                .setOnNextListener(httpOnNextListener)
                .create();

        CommonService service = HttpManagerUtil.createService(CommonService.class);

        httpManagerUtil.excute(service.clickCountCommon(HttpUtil.getRequestBody(object)));
    }

    private void publishChat(String commenttext, final String contentid) {

        // The comment body holds token, contentid as sourceid and the text; a JSONException is
        // printed and the request still goes out.
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("sourceid", contentid);
            object.put("content", commenttext);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String resultCode) {
                try {
                    // rc 0 means success: a toast, then the credits are parsed and shown and the
                    // detail screen opens with fromOuterComment true. A null parse result stops
                    // after the toast. A missing rc or des key throws JSONException, which the
                    // catch below prints, with no toast.
                    int rc = response.getInt("rc");
                    String des = response.getString("des");
                    if (rc == 0) {
                        ToastTool.showToast("评论成功");
                        Credits responseObj = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(response), Credits.class);
                        if (responseObj == null) return;
                        CommonAppUtil.creditShowInfo(context, responseObj.getCredits(), "");
                        context.startActivity(new Intent(context, QuestionDetailActivity.class)
                                .putExtra("contentid", contentid)
                                .putExtra("fromOuterComment", true));
                    } else {
                        ToastTool.showToast("评论失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String msg) {

            }
        };

        HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(context)
                .setOnNextListener(httpOnNextListener)
                .create();

        InfomationService infomationService = HttpManagerUtil.createService(InfomationService.class);

        httpManagerUtil.excute(infomationService.addComment(HttpUtil.getRequestBody(object)));
    }

    // 广告曝光
    private void informationFlowAdViewCount(String inner_id) {
        // Sends only inner_id. The response rc is read and discarded and errors are ignored, so
        // the result does not affect the caller.
        JSONObject object = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            object.put("inner_id", inner_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String resultCode) {
                try {

                    String rc = response.getString("rc");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String msg) {
            }
        };

        HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(context)
                .setOnNextListener(httpOnNextListener)
                .create();
        CommonService service = HttpManagerUtil.createService(CommonService.class);
        httpManagerUtil.excute(service.informationFlowAdViewCount(HttpUtil.getRequestBody(object)));
    }

    /**
     * Starts the voice animation at once, before the audio is prepared, so the icon reacts
     * immediately. The player is built fresh on each call.
     */
    private void playUrl(String url) {
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) info_audio_voice.getDrawable();
        mAnimationDrawable.start();
        try {
            // An earlier player, whether playing or still preparing, is released first, so the
            // holder keeps one player at a time.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 设置音频流类型
            mediaPlayer.reset();// 重置多媒体
            mediaPlayer.setDataSource(url);// 为多媒体对象设置播放路径
            // prepareAsync() returns at once. Playback starts in the prepared callback.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPlaying = true;
                    mp.start();
                }
            });
            // Returning true tells MediaPlayer the error was handled, so the completion listener
            // is not called as well; releaseFailedPlayer already resets the icon and flags.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    releaseFailedPlayer();
                    return true;
                }
            });
            mediaPlayer.prepareAsync();// 准备播放
            // Playback end goes through stopPlay, which releases the player and resets the flags,
            // so the next tap starts a fresh playUrl.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Log.i("ListenRecordPlayer", "stop");
                    stopPlay();
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Each failure while setting up releases the player and restores the idle icon, so the
            // row is not left animating with no audio.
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
     * Sets mediaPlayer to null before calling stopPlay, so stopPlay skips pause and stop on a
     * player already released and only resets the icon and flags.
     */
    private void releaseFailedPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopPlay();
    }

    private void stopPlay() {
        // The animation drawable is set and stopped before the static voice_play_img4 replaces it,
        // so the icon ends on a still image.
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) info_audio_voice.getDrawable();
        mAnimationDrawable.stop();
        info_audio_voice.setImageResource(R.drawable.voice_play_img4);
        Log.i("ListenRecordPlayer", "stopPlay");
        if (mediaPlayer != null) {
            // The player is paused, stopped and released, then dropped, so a later tap must build
            // a new one through playUrl.
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        isPause = false;
    }

    /**
     * Stops the animation and shows the still icon; the caller sets isPause afterwards. With a
     * null player only the icon changes.
     */
    private void pauseAudio() {
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) info_audio_voice.getDrawable();
        mAnimationDrawable.stop();
        info_audio_voice.setImageResource(R.drawable.voice_play_img4);

        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Restarts the animation and resumes the existing player; the caller clears isPause
     * afterwards. With a null player only the icon changes.
     */
    private void resumeAudio() {
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) info_audio_voice.getDrawable();
        mAnimationDrawable.start();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
