/*
 * Binds one feed item of user-submitted posts into a RecyclerView row: author badge and review
 * state, counters, an attached news card, one media block chosen among video, voice and images,
 * and a swap to an ad layout when the item is an ad. The constructor looks up every view once, and
 * fillData is the entry point for each bind; it writes all visible state and replaces every click
 * listener so that they act on the newly bound item. Upload retry, local removal and delete are
 * not done here but sent as messages with codes 1, 2 and 3 to the Handler the caller passes in.
 * Voice playback is owned by the holder through one MediaPlayer field and the isPlaying and
 * isPause flags, which playUrl, pauseAudio, resumeAudio, stopPlay and releasePlayer keep in step.
 * The remaining private helpers post JSON bodies through HttpManagerUtil to add a comment and to
 * count ad clicks and ad views.
 */
package com.project.module_intelligence.infopost.holder;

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
import com.project.common.view.dialog.TipDialog;
import com.project.common.view.emoji.MoonUtils;
import com.project.common.view.newsCard.NewsImageDialogNew;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.BaoliaoDetailActivity;
import com.project.module_intelligence.infopost.activity.InfoVideoPlayActivity;
import com.project.module_intelligence.infopost.activity.MapInfoActivity;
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

public class BaoliaoPostHolderV9 extends RecyclerView.ViewHolder {


    RelativeLayout information_layout;
    LinearLayout container_layout;
    TextView content;
    /**
     * Screen width in pixels, taken from the first element of Screens.getScreenSize when the
     * holder is built.
     */
    int width;
    TextView local;
    TextView viewCount;
    TextView distan;
    TextView status;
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
     * Item of the latest fillData call; the listeners for the row, images, status, delete and
     * remove read this field at click time. fillData assigns it before the word-content check, so
     * after that early return the field holds the new item while the listeners from the earlier
     * bind stay in place.
     */
    IntellObj intelligenceObj;
    RelativeLayout info_post_bot_lay;
    private TextView tv_wait_review;
    private LinearLayout baoliao_news_content_lay;
    private ImageView baoliao_news_content_img;
    private TextView baoliao_news_content_text;

    Context context;
    private Activity mActivity;

    /**
     * One timestamp shared by the status, del and btnDelete listeners, so a tap on any of them
     * blocks the other two for the same 2000 ms window.
     */
    long lastClickTime;
    /**
     * Reused for every image tap: it is cleared and refilled before PhotoActivity is opened, so it
     * only ever holds entries for the item tapped last.
     */
    ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * Set each time speak builds and shows a new comment dialog; any earlier dialog instance is
     * replaced.
     */
    IPushCommentsDialog iPushCommentsDialog;


    /**
     * The item view's context is cast to Activity, so the holder must be inflated with an Activity
     * context or this throws ClassCastException.
     */
    public BaoliaoPostHolderV9(View itemView) {
        super(itemView);
        context = itemView.getContext();
        mActivity = (Activity) context;

        information_layout = itemView.findViewById(R.id.information_layout);
        container_layout = itemView.findViewById(R.id.container_layout);
        content = (TextView) itemView.findViewById(R.id.info_post_content);
        width = Screens.getScreenSize(context)[0];
        local = (TextView) itemView.findViewById(R.id.info_post_local);
        viewCount = (TextView) itemView.findViewById(R.id.info_post_view_count);
        distan = (TextView) itemView.findViewById(R.id.info_post_distan);
        status = (TextView) itemView.findViewById(R.id.info_post_status);
        del = (ImageView) itemView.findViewById(R.id.info_post_del);
        mark = (ImageView) itemView.findViewById(R.id.info_post_mark);

        info_audio_lay = itemView.findViewById(R.id.info_audio_lay);
        info_audio_duration = itemView.findViewById(R.id.info_audio_duration);
        info_audio_voice = itemView.findViewById(R.id.info_audio_voice);

        gridView = itemView.findViewById(R.id.nine_imageview_v9);
        gridView.setFocusable(false);
        info_post_avatar_lay = itemView.findViewById(R.id.info_post_avatar_lay);
        userImg = (CircleImageView) itemView.findViewById(R.id.info_post_usr_img);
        userName = (TextView) itemView.findViewById(R.id.info_post_user_name);
        userDes = (TextView) itemView.findViewById(R.id.tv_user_des);
        videoPlayer = (JCVideoPlayerStandard4Information) itemView.findViewById(R.id.info_video_player);
        info_video_lay = itemView.findViewById(R.id.info_video_lay);
        info_video_cover = (ImageView) itemView.findViewById(R.id.info_video_cover);
        llUserInfo = (LinearLayout) itemView.findViewById(R.id.ll_user_info);
        btnPraise = (TextView) itemView.findViewById(R.id.btn_praise);
        btnComment = (TextView) itemView.findViewById(R.id.btn_comment);
        btnShare = itemView.findViewById(R.id.btn_share_info);
        btnDelete = itemView.findViewById(R.id.info_post_delete);
        shareNote = (TextView) itemView.findViewById(R.id.share_note);
        imformation_ad_lay = itemView.findViewById(R.id.imformation_ad_lay);
        info_ad_usr_img = (CircleImageView) itemView.findViewById(R.id.info_ad_usr_img);
        info_ad_user_name = itemView.findViewById(R.id.info_ad_user_name);
        info_ad_content = itemView.findViewById(R.id.info_ad_content);
        info_ad_image = itemView.findViewById(R.id.info_ad_image);
        journal_tag_text = itemView.findViewById(R.id.journal_tag_text);
        info_post_bot_lay = itemView.findViewById(R.id.info_post_bot_lay);
        tv_wait_review = itemView.findViewById(R.id.tv_wait_review);
        baoliao_news_content_lay = itemView.findViewById(R.id.baoliao_news_content_lay);
        baoliao_news_content_img = itemView.findViewById(R.id.baoliao_news_content_img);
        baoliao_news_content_text = itemView.findViewById(R.id.baoliao_news_content_text);
    }


    /**
     * Writes every view for obj and installs all listeners. It returns without touching any view
     * when obj or its word content is null, so the row then keeps whatever the previous bind left
     * in it.
     */
    public void fillData(IntellObj obj, final Handler h, final int position) {
        if (obj == null) {
            return;
        }
        // A new bind clears the playing flag, so the first voice tap on this item goes to playUrl,
        // which first releases any player still held from an earlier item.
        isPlaying = false;
        this.intelligenceObj = obj;
        if(intelligenceObj.getWordContent() == null){
            return;
        }
        // Runs before any text is set; a non-numeric video width or height throws out of fillData
        // at this point and leaves the row half-bound.
        setScreenSize(obj);
        String name = "";
        // Only the first reporter is used. A reporter name R gives the prefix "@R：" with a
        // full-width colon; with no reporters the prefix is empty.
        List<IntellObj.AtReporter> atReporters = obj.getReporters();
        if (atReporters != null && atReporters.size() > 0) {
            name = "@" + atReporters.get(0).getReporterName() + "：";
        }
        journal_tag_text.setVisibility(View.GONE);
        // This local String shadows the content TextView field, which is why the normal layout
        // branch below writes to this.content.
        final String content = name + obj.getWordContent();
        // Flow status 0 shows the red pending-review label; any other status shows the server's
        // description in grey, or hides the label when there is none.
        if (obj.getFlowStatus() == 0) {//待审核
            tv_wait_review.setVisibility(View.VISIBLE);
            tv_wait_review.setTextColor(Color.parseColor("#DE3535"));
            tv_wait_review.setText("待审核");
        } else {
            if (obj.getFlowStatusDesc() != null) {
                tv_wait_review.setTextColor(Color.parseColor("#B7B7B7"));
                tv_wait_review.setVisibility(View.VISIBLE);
                tv_wait_review.setText(obj.getFlowStatusDesc());

            } else {
                tv_wait_review.setVisibility(View.GONE);

            }
        }


        // Maps user type to a badge: 2 gets the red V, 4 and 32 the same q_v image, 1, 8 and 16
        // the yellow flag, and every other value hides the badge. Every branch sets the same
        // light_black name colour. Without publish info, the badge and colour stay as the previous
        // bind left them.
        if (obj.getPublishInfo() != null) {
            int usertype = obj.getPublishInfo().getUserType();
            if (usertype == 2) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.info_g_v_red_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));

            } else if (usertype == 4) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.info_q_v_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));

            } else if (usertype == 1) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));

            } else if (usertype == 8) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));

            } else if (usertype == 16) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));

            } else if (usertype == 32) {
                mark.setVisibility(View.VISIBLE);
                mark.setImageResource(R.mipmap.info_q_v_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));

            } else {
                mark.setVisibility(View.GONE);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            }

        }
        // Gives "description · time" when the publisher has a non-empty description, otherwise the
        // publish time alone.
        if (obj.getPublishInfo() != null && !CommonAppUtil.isEmpty(obj.getPublishInfo().getUserDes())) {
            final String userDescription = obj.getPublishInfo().getUserDes();
            String time = obj.getPublishTime();
            userDes.setText(userDescription + " · " + time);
        } else {
            String time = obj.getPublishTime();
            userDes.setText(time);
        }
        // Stays empty when there is no publisher or head image; Glide then shows the
        // user_mine_default error drawable.
        String img = "";
        if (obj.getPublishInfo() != null && obj.getPublishInfo().getHeadImg() != null) {
            img = obj.getPublishInfo().getHeadImg();
        }
        local.setText(obj.getPublishPosition());
        // Hidden for an empty count or the exact string "0". A value that fails to parse leaves
        // cont at 0 and is still shown as the formatted zero followed by the exposure suffix.
        if (!CommonAppUtil.isEmpty(obj.getViewCount()) && !"0".equals(obj.getViewCount())) {
            viewCount.setVisibility(View.VISIBLE);
            int cont = 0;
            try {
                cont = Integer.parseInt(obj.getViewCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewCount.setText(CommonAppUtil.convertNumFormat1(cont) + "曝光");
        } else {
            viewCount.setVisibility(View.GONE);
        }
        // Only the first linked news entry is shown: its title as text and its head image loaded
        // through Universal Image Loader with a default_small placeholder.
        if (obj.getNewsContent() != null && obj.getNewsContent().size() > 0) {
            baoliao_news_content_lay.setVisibility(View.VISIBLE);
            baoliao_news_content_text.setText(obj.getNewsContent().get(0).getTitle());

            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.default_small, 300);
            String imgurl = obj.getNewsContent().get(0).getHeadImg();
            ImageLoader.getInstance().displayImage(imgurl, baoliao_news_content_img, options);
        } else {
            baoliao_news_content_lay.setVisibility(View.GONE);
        }

        // Set even when the card is hidden; the handler checks the news list again, because a
        // hidden card cannot be tapped anyway but the list could have changed.
        baoliao_news_content_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (obj.getNewsContent() == null) {
                    return;
                }

                if (context == null) {
                    return;
                }

                if (obj.getNewsContent().size() > 0) {
                    IntellObj.NewsContent newsContent = obj.getNewsContent().get(0);
                    int type = newsContent.getType();
                    String status = newsContent.getStatus();
                    // Status "3" only shows a toast that the article is under review; otherwise
                    // type 1, 2 or 3 picks the text, image or video detail route, and any other
                    // type does nothing.
                    if ("3".equals(status)) {
                        ToastTool.showToast("文章正在审核中");

                    } else {
                        if (type == 1) {//文章（纯文字）
                            ARouter.getInstance()
                                    .build("/module_home/NewsNormalDetailActivity")
                                    .withString("newsid", obj.getNewsContent().get(0).getNewsId())
                                    .withInt("newstype", type).navigation(context);

                        } else if (type == 2) {// 文章（纯图片）
                            ARouter.getInstance()
                                    .build("/module_home/NewsImageDetailActivity")
                                    .withString("newsid", obj.getNewsContent().get(0).getNewsId()).navigation(context);
                        } else if (type == 3) {// 文章（视频）
                            ARouter.getInstance()
                                    .build("/module_video/VideoDetailActivity")
                                    .withString("newsid", obj.getNewsContent().get(0).getNewsId())
                                    .withInt("newstype", type)
                                    .navigation(context);
                        }


                    }
                }
            }
        });


        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs status "2"; every other status, including null, shows the
                // under-review toast and stops.
                if (!"2".equals(obj.getStatus())) {
                    ToastTool.showLongToast("该情报正在审核中");
                    return;
                }
                String shareImgUrl = "";
                // The first image, if any, becomes the share picture; without images an empty URL
                // is passed.
                if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                    shareImgUrl = obj.getImgContent().get(0).getUrl();
                }
                // The creator id is empty without publish info, and the post text is passed as
                // both title and description. QZone, font size, report and subscribe entries are
                // hidden, while the menu and the create-image entry stay visible.
                new IAlertShareDialog.Builder((Activity) context).
                        setRelayType("2").
                        setCreatedId(obj.getPublishInfo() == null ? "" : obj.getPublishInfo().getInnerId() + "").
                        setContentId(obj.getInnerId() + "").
                        setIsHideMenu(false).setIsHideQzone(true).setIsHideCreateImg(false).
                        setIsHideFontSize(true).setIsHideReport(true).setIsHideSub(true).
                        setShareImg(shareImgUrl).
                        setShare(obj.getWordContent() + "", obj.getShareUrl(), obj.getWordContent() + "").setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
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
                        NewsImageDialogNew dialog = new NewsImageDialogNew(context);
                        dialog.setNewsObject(newsTextObject);
                        dialog.show();
                    }
                }).create().show();
            }
        });

        // Dereferences the video content without a null check. The layout it is attached to is
        // made visible only when the item has video content with a URL, which is what keeps this
        // safe to tap.
        info_video_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    Intent intent = new Intent(mActivity, InfoVideoPlayActivity.class);

                    // URL, cover and the raw width and height strings go to the full-screen
                    // player, which then opens with the zoom_enter animation.
                    intent.putExtra("video_path", obj.getVideoContent().getUrl());
                    intent.putExtra("video_cover", obj.getVideoContent().getCover());
                    intent.putExtra("video_width", obj.getVideoContent().getWidth());
                    intent.putExtra("video_height", obj.getVideoContent().getHeight());
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.zoom_enter, 0);

                }

            }
        });

        // Counts below 9999 are shown as they are. From 9999 up, the count is divided by 10000 and
        // formatted with "#.0" plus 万: 12345 gives "1.2万" and 9999 gives "1.0万". Zero or a
        // negative count shows empty text.
        final int commentNumber = obj.getCommentCount();
        if (commentNumber > 0) {
            if (commentNumber < 9999) {
                btnComment.setText(commentNumber + "");
            } else {

                DecimalFormat df = new DecimalFormat("#.0");
                btnComment.setText(df.format(commentNumber / 10000f) + "万");
            }
        } else {
            btnComment.setText("");
        }

        // Same rule as the comment count: 8000 shows "8000" and 25600 shows "2.6万".
        final int likeNumber = obj.getLikeCount();
        if (likeNumber > 0) {
            if (likeNumber < 9999) {
                btnPraise.setText(likeNumber + "");
            } else {
                DecimalFormat df = new DecimalFormat("#.0");
                btnPraise.setText(df.format(likeNumber / 10000f) + "万");

            }
        } else {
            btnPraise.setText("");
        }
        // The red icon shows when the like limit flag is 1, whatever hasLiked says; otherwise
        // hasLiked 1 is red and every other value gets the plain list icon. Bounds are set by hand
        // because setCompoundDrawables draws with the drawable's own bounds.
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


        // The duration text is set on every bind, even when the audio layout is about to be
        // hidden.
        info_audio_duration.setText(obj.getVoiceTime() + "”");
        // Only one media block shows, in this order: video with a non-empty URL, then a voice URL,
        // then images. The inline player is always hidden; a tap on the cover opens the
        // full-screen player instead.
        if (obj.getVideoContent() != null && !CommonAppUtil.isEmpty(obj.getVideoContent().getUrl())) {
            videoPlayer.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            info_audio_lay.setVisibility(View.GONE);
            info_video_lay.setVisibility(View.VISIBLE);
            // The URL is still given to the hidden inline player, and the cover image goes into
            // info_video_cover with a crossfade.
            videoPlayer.setUp(obj.getVideoContent().getUrl(), 0, "");
            Glide.with(context)
                    .load(obj.getVideoContent().getCover())
                    .placeholder(R.mipmap.kangkai_default_z).error(R.mipmap.kangkai_default_z)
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

            // Server images take precedence. When the server list exists but is empty, the local
            // image paths are used instead; when the server list is null, no images are shown.
            ArrayList<IntelligenceListImageUrls> imgelist = new ArrayList<>();
            if (obj.getImgContent() != null) {

                // getLocalImageList is read without a null check, so on this path it must return a
                // list.
                if (obj.getImgContent().size() == 0) {
                    if (obj.getLocalImageList().size() > 0) {

                        for (String u : obj.getLocalImageList()) {
                            IntelligenceListImageUrls u1 = new IntelligenceListImageUrls(u);
                            imgelist.add(u1);
                        }
                    }
                } else {
                    // Each server image keeps its URL, width and height, which the nine-image view
                    // can use to lay itself out.
                    for (int i = 0; i < obj.getImgContent().size(); i++) {

                        IntelligenceListImageUrls u1 = new IntelligenceListImageUrls();
                        u1.setImgurl(obj.getImgContent().get(i).getUrl());
                        u1.setHeight(obj.getImgContent().get(i).getHeight());
                        u1.setWidth(obj.getImgContent().get(i).getWidth());
                        imgelist.add(u1);
                        Logger.e(obj.getImgContent().get(i).getUrl());
                    }
                }
            }
            if (imgelist.size() > 0) {
                gridView.setVisibility(View.VISIBLE);

            } else {
                gridView.setVisibility(View.GONE);
            }
            // Runs even for an empty list, so the grid is cleared of the images from the previous
            // bind and does not show them again.
            gridView.setImageList(imgelist);
        }

        // An ad hides the normal post layout and fills the ad layout with the publisher's
        // nickname, avatar, formatted text and first image. Normal items do the reverse and fill
        // the normal author views.
        if (obj.getIsAd() == 1) {
            information_layout.setVisibility(View.GONE);
            imformation_ad_lay.setVisibility(View.VISIBLE);
            if (obj.getPublishInfo() != null) {
                info_ad_user_name.setText(obj.getPublishInfo().getNickName());
            } else {
                info_ad_user_name.setText("");
            }

            // The target's onResourceReady calls super first and then sets the same drawable on
            // the view again.
            Glide.with(context)
                    .load(img)
                    .placeholder(R.mipmap.user_mine_default).error(R.mipmap.user_mine_default)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(new DrawableImageViewTarget(info_ad_usr_img) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            info_ad_usr_img.setImageDrawable(resource);

                        }
                    });
            // The @-reporter prefix is passed together with the full text, so MoonUtils can handle
            // the prefix part separately while it renders emoji.
            MoonUtils.identifyAtFaceExpression(LQREmotionKit.getContext(), info_ad_content, content, name, 0, obj);
            String imageUrl = "";
            if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                imageUrl = obj.getImgContent().get(0).getUrl();
            }
            // Ad images use the kangkai_default_z placeholder and 600 as the second argument to
            // createOptions, where the news card uses 300.
            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);

            ImageLoader.getInstance().displayImage(imageUrl, info_ad_image, options);

        } else {

            imformation_ad_lay.setVisibility(View.GONE);
            information_layout.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(img)
                    .placeholder(R.mipmap.user_mine_default).error(R.mipmap.user_mine_default)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(new DrawableImageViewTarget(userImg) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            userImg.setImageDrawable(resource);
                        }
                    });
            // this.content is the TextView field; the bare name content here refers to the local
            // String with the prefix already added.
            MoonUtils.identifyAtFaceExpression(LQREmotionKit.getContext(), this.content, content, name, 0, obj);
            if (userName != null) {
                // Without publish info the name is left as the previous bind set it.
                if (obj.getPublishInfo() != null) {
                    userName.setText(obj.getPublishInfo().getNickName());
                }

            }

        }

        // Local status 1 means published: the location and distance show, and the status text and
        // remove icon are hidden. Any value other than 1, 2 or 3 leaves these views as the
        // previous bind set them.
        if (obj.getLocalStatus() == 1) {
            local.setVisibility(View.VISIBLE);
            status.setVisibility(View.GONE);
            del.setVisibility(View.GONE);
            distan.setVisibility(View.VISIBLE);
            String uid = "";

            if (obj.getPublishInfo() != null) {
                uid = obj.getPublishInfo().getInnerId() + "";
            }
            // Delete shows only for a logged-in user whose id string equals the publisher's inner
            // id turned into a string.
            if (CommonAppUtil.isLogin() && obj.getPublishInfo() != null && uid != null && uid.equals(CommonAppUtil.getUserId())) {
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnDelete.setVisibility(View.GONE);
            }

            // The note shows while the flag is set. The delayed task clears the flag and hides it
            // after 3000 ms.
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
            // Status 2 is uploading: only the status text shows, and the delete and remove
            // controls are hidden.
            local.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            status.setText("上传中.......");
            del.setVisibility(View.GONE);
            distan.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);

        } else if (obj.getLocalStatus() == 3) {
            // Status 3 is a failed upload: the status text becomes the retry prompt and the remove
            // icon shows, and both of these are handled by the listeners below.
            local.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            status.setText("上传失败， 点击重试!");
            del.setVisibility(View.VISIBLE);
            distan.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }

        // A tap opens the detail only for published items; a pending-review item instead gets a
        // tip dialog with one confirm button and no action, and items still uploading or failed do
        // nothing.
        container_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intelligenceObj.getLocalStatus() == 1) {
                    if (intelligenceObj.getFlowStatus() == 0) {//待审核
                        TipDialog mDialog = new TipDialog.Builder(context).setTitle("").setMessage("您发布的内容正在审核中\n请耐心等待~ ").setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).create();
                        mDialog.setConfirmContent("知道了");
                        mDialog.setConfirmColor("#b20602");
                        mDialog.setCancelBtnGone();
                        mDialog.show();

                    } else {
                        Intent intent = new Intent(context, BaoliaoDetailActivity.class);
                        intent.putExtra("contentid", intelligenceObj.getInnerId() + "");
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Reports an ad view, opens the target that adType selects, and then always reports a
        // click, including for types that match no branch.
        imformation_ad_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obj.getAdUrl();
                String adType = obj.getAdType();
                String adId = obj.getAdId();
                String imgUrl = "";
                if (obj.getImgContent() != null && obj.getImgContent().size() > 0) {
                    imgUrl = obj.getImgContent().get(0).getUrl();
                }
                String intellType = obj.getIntelKind();
                Log.i("InformationType", adType + "");
                informationFlowAdViewCount(obj.getInnerId() + "");
                // adType is a string code. The newsid extra always takes adId through
                // String.valueOf, so a null id arrives as the text "null".
                if ("1".equals(adType)) {//文章（纯文字）
                    ARouter.getInstance()
                            .build("/module_home/NewsNormalDetailActivity")
                            .withString("newsid", String.valueOf(adId))
                            .withString("newstype", adType).navigation(context);

                } else if ("2".equals(adType)) {// 文章（纯图片）
                    ARouter.getInstance()
                            .build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(adId)).navigation(context);
                } else if ("3".equals(adType)) {// 文章（视频）
                    ARouter.getInstance()
                            .build("/module_video/VideoDetailActivity")
                            .withString("newsid", String.valueOf(adId))
                            .withString("newstype", adType)
                            .withString("img", imgUrl).navigation(context);
                } else if ("4".equals(adType)) {// 专题
                    ARouter.getInstance()
                            .build("/module_home/SubjectActivity")
                            .withString("newsid", String.valueOf(adId))
                            .navigation(context);
                } else if ("6".equals(adType)) {//活动
                    CommonAppUtil.reqActivityDetail(context, String.valueOf(adId));
                } else if ("7".equals(adType)) {//微话题


                    ARouter.getInstance()
                            .build("/module_intelligence/TopicDetailActivity")
                            .withString("topicId", String.valueOf(adId))
                            .navigation(context);
                } else if ("9".equals(adType)) {//图片新闻


                    ARouter.getInstance()
                            .build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(adId)).navigation(context);
                } else if ("10".equals(adType)) { //直播回顾

                    // The same ad id is passed as both id arguments.
                    CommonAppUtil.confirmLiveStatus(context, String.valueOf(adId), String.valueOf(adId));

                } else if ("12".equals(adType)) {
                    ARouter.getInstance()
                            .build("/module_home/AdActivity")
                            .withString("url", obj.getAdUrl()).withString("title", obj.getWordContent()).withBoolean("backtomain", false)
                            .navigation(context);
                } else if ("18".equals(adType)) {//圈子

                    // Type 18 picks the detail screen by the item's kind: "1" information, "2"
                    // question, "3" baoliao; any other kind opens nothing.
                    if ("1".equals(intellType)) {
                        ARouter.getInstance()
                                .build("/module_intelligence/InformationDetailActivity")
                                .withString("contentid", String.valueOf(adId)).navigation(context);
                    } else if ("2".equals(intellType)) {
                        ARouter.getInstance()
                                .build("/module_intelligence/QuestionDetailActivity")
                                .withString("contentid", String.valueOf(adId)).navigation(context);
                    } else if ("3".equals(intellType)) {
                        ARouter.getInstance()
                                .build("/module_intelligence/BaoliaoDetailActivity")
                                .withString("contentid", String.valueOf(adId)).navigation(context);
                    }
                } else if ("24".equals(adType)) {

                    // A non-empty small_id is used as the mini program's userName, otherwise the
                    // fixed default; the ad URL, when non-empty, becomes the page path, and the
                    // release build is always requested.
                    String small_id = obj.getSmall_id();
                    IWXAPI api;

                    api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                    if (small_id != null && !small_id.equals("")) {
                        req.userName = small_id; //原始id 必传
                    } else {
                        req.userName = "YOUR_MINI_PROGRAM_ID"; //原始id
                    }
                    if (!CommonAppUtil.isEmpty(obj.getAdUrl())) {
                        req.path = obj.getAdUrl(); //路径 选填
                    }
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版,体验版和正式版 发布

                    api.sendReq(req);
                }
                submitAdImageClikeNumble(obj.getAdId());

            }
        });

        // Acts only on published items. The tapped cell index is turned into an image index before
        // the viewer opens at that position.
        gridView.setOnItemImageClickListener(new NewNineImageView.OnItemImageClickListener() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index) {

                if (intelligenceObj.getLocalStatus() == 1) {
                    // With more than three images, cell 2 opens the detail screen and returns, so
                    // that cell never reaches the viewer.
                    if (intelligenceObj.getImgContent().size() > 3) {
                        if (index == 2) {
                            Intent intent = new Intent(context, BaoliaoDetailActivity.class);
                            intent.putExtra("contentid", intelligenceObj.getInnerId() + "");
                            context.startActivity(intent);
                            return;
                        }
                    }
                    // Cell index is mapped to list index for the grid's layouts. With 5 or 8
                    // images, cells from 3 up move back one, so cell 4 becomes image 3. With 7
                    // images, cells 3 to 5 move back one and cells from 6 up move back two, so
                    // cell 6 becomes image 4. getImgContent is dereferenced directly, so a
                    // published item must carry a non-null list.
                    if (intelligenceObj.getImgContent().size() > 0) {
                        if (intelligenceObj.getImgContent().size() == 5) {
                            if (index >= 3) {
                                index = index - 1;
                            }
                        }
                        if (intelligenceObj.getImgContent().size() == 7) {
                            if (index >= 3) {
                                if (index >= 6) {
                                    index = index - 2;
                                } else {
                                    index = index - 1;
                                }
                            }
                        }
                        if (intelligenceObj.getImgContent().size() == 8) {
                            if (index >= 3) {
                                index = index - 1;

                            }
                        }

                        // The viewer opens only after the grid reports the tapped image as loaded;
                        // until then the tap does nothing.
                        if (gridView.getImgelist().get(index).isLoaded()) {
                            mThumbViewInfoList.clear();


                            // Every entry gets the tapped view's on-screen rectangle, not the
                            // rectangle of its own cell.
                            for (int j = 0; j < intelligenceObj.getImgContent().size(); j++) {
                                Rect bounds = new Rect();
                                imageView.getGlobalVisibleRect(bounds);
                                ThumbViewInfo t = new ThumbViewInfo(intelligenceObj.getImgContent().get(j).getUrl(), bounds);
                                mThumbViewInfoList.add(t);
                            }
                            // With four images, cell 3 maps to position 2; this is applied after
                            // the loaded check above, which used index 3.
                            if (intelligenceObj.getImgContent().size() == 4) {
                                if (index == 3) {
                                    index = 2;
                                }
                            }

                            ARouter.getInstance()
                                    .build("/module_intelligence/PhotoActivity")
                                    .withParcelableArrayList("imagePaths", mThumbViewInfoList)
                                    .withInt("position", index)
                                    .navigation(context);
                        }
                    }
                }
            }
        });
        // Retry works only for failed uploads (status 3). It sets status 2 first, so a second tap
        // fails the status check, then sends message 1 with the item to h. Throttle example: a tap
        // at 10000 ms is accepted, one at 11500 ms is dropped, and one at 12001 ms passes.
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intelligenceObj.getLocalStatus() == 3) {
                    long current = System.currentTimeMillis();
                    if (current - lastClickTime > 2000) {
                        intelligenceObj.setLocalStatus(2);
                        status.setText("上传中...");
                        h.obtainMessage(1, intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });
        // Removing a failed upload sends message 2 with the item to h, under the same status-3
        // check and the same shared 2000 ms throttle.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intelligenceObj.getLocalStatus() == 3) {
                    long current = System.currentTimeMillis();
                    if (current - lastClickTime > 2000) {
                        h.obtainMessage(2, intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });

        // Delete of a published item sends message 3 to h, throttled together with retry and
        // remove.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intelligenceObj.getLocalStatus() == 1) {
                    long current = System.currentTimeMillis();
                    if (current - lastClickTime > 2000) {
                        h.obtainMessage(3, intelligenceObj).sendToTarget();
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });
        // Opens the detail screen with fromOuterComment set to true, taking the id from the obj
        // captured by this bind.
        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BaoliaoDetailActivity.class).putExtra("contentid", String.valueOf(obj.getInnerId())).putExtra("fromOuterComment", true));
            }
        });


        // The first tap, or any tap made while the player is still preparing, calls playUrl, which
        // releases and recreates the player. Once onPrepared has set isPlaying, taps switch
        // between pause and resume by flipping isPause.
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

        // The tag is hidden on each bind, but its listener still opens the first reporter's center
        // page, with isVolunteer set when volunteer_flag is "1".
        journal_tag_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                obj.getReporterId();
                if (atReporters != null && atReporters.size() > 0) {

                    if ("1".equals(atReporters.get(0).getVolunteer_flag())) {
                        ARouter.getInstance()
                                .build("/module_intelligence/JournalistCenterActivity")
                                .withString("clientUserId", atReporters.get(0).getInnerId())
                                .withBoolean("isVolunteer", true).navigation();
                    } else {
                        ARouter.getInstance()
                                .build("/module_intelligence/JournalistCenterActivity")
                                .withString("clientUserId", atReporters.get(0).getInnerId())
                                .withBoolean("isVolunteer", false).navigation();
                    }
                }
            }
        });
    }

    /**
     * The three fields are shared by the playback helpers. isPlaying becomes true only in
     * onPrepared, and every release or stop path clears both flags.
     */
    public MediaPlayer mediaPlayer;
    private boolean isPlaying = false;
    private boolean isPause = false;


    /**
     * The delete button is hidden after fillData because fillData may have made it visible for the
     * item's own publisher.
     */
    public void fillSearchData(IntellObj obj, final Handler h, final int position) {
        fillData(obj, h, position);
        btnDelete.setVisibility(View.GONE);
    }


    /**
     * Sizes the video box from screen width alone; the video's own dimensions only choose the
     * branch. When they are missing, the defaults of 360dp and 224dp take the first branch.
     */
    private void setScreenSize(IntellObj obj) {
        int screenWidth = Screens.getScreenSize(context)[0];
        int screenHeight = Screens.getScreenSize(context)[1];
        CommonAppUtil.dip2px(context, 15);
        int imgWidth = ScreenUtils.dip2px(360);
        int imgHeight = ScreenUtils.dip2px(224);
        if (obj.getVideoContent() != null) {
            // Both strings are parsed only when neither is empty. A non-numeric value throws
            // NumberFormatException out of fillData.
            if (!TextUtils.isEmpty(obj.getVideoContent().getWidth()) && !TextUtils.isEmpty(obj.getVideoContent().getHeight())) {

                imgWidth = Integer.parseInt(obj.getVideoContent().getHeight());
                imgHeight = Integer.parseInt(obj.getVideoContent().getWidth());
            }


        }

        // Example with a 1080 px screen: the first branch gives width 540 and height 756 (540 ×
        // 1.4); the second gives width 720 and height 504 (720 × 0.7).
        ViewGroup.LayoutParams lp = info_video_lay.getLayoutParams();
        int realWidth = 0;
        int realHeight = 0;
        double scale;
        if (imgWidth >= imgHeight) {
            scale = 1.4;
            realWidth = screenWidth / 2;
        } else {
            scale = 0.7;
            realWidth = screenWidth * 2 / 3;
        }
        realHeight = (int) (realWidth * scale);
        lp.width = realWidth;
        lp.height = realHeight;
        info_video_lay.setLayoutParams(lp);
    }


    /**
     * Shows the comment input dialog; isKeyboard is passed to setEmojiKeyBord. On submit, a
     * logged-out user gets the login dialog, otherwise the text is posted against id.
     */
    private void speak(boolean isKeyboard, final String id) {
        iPushCommentsDialog = new IPushCommentsDialog.Builder(context)
                .setTempInfoCacheId("")
                .setEmojiKeyBord(isKeyboard)
                .setIsInformationComment(true)
                .setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setSubmitListener(new IPushCommentsDialog.SubmitListener() {
                    @Override
                    public void onSubmit(String text) {
                        if (!CommonAppUtil.isLogin()) {
                            CommonAppUtil.showLoginDialog(context);
                        } else {
                            publishChat(text, id);
                        }
                    }
                }).create();
        iPushCommentsDialog.show();
    }

    /**
     * Posts a click count for the ad with fixed source type "4" and subtype "04" and an empty
     * channel. If building the JSON fails, the exception is only printed and the request is still
     * sent with the fields put so far.
     */
    private void submitAdImageClikeNumble(String adId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("token", MyApplication.getUserToken());
            obj.put("sourceId", adId);
            obj.put("channelId", "");
            obj.put("sourceType", "4");
            obj.put("subSourceType", "04");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is only logged, and errors are ignored, so the click count has no effect on
        // the UI.
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String code) {

                        Logger.d("情报站信息流广告点击---------------" + object.toString());
                    }

                    @Override
                    public void onError(final Exception e, String code) {
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class)
                        .clickCountCommon(HttpUtil.getRequestBody(obj)));
    }


    /**
     * Posts the comment text for the given source id, with the user token in the body.
     */
    private void publishChat(final String chatContent, final String id) {


        JSONObject obj = new JSONObject();
        try {

            obj.put("token", MyApplication.getUserToken());
            obj.put("sourceid", id);
            obj.put("content", chatContent);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String code) {

                        // rc 0 means success. The reply is then read as Credits; a null result
                        // returns before the credit notice and before the detail screen opens. Any
                        // parse exception is printed and swallowed.
                        try {
                            int rc = response.getInt("rc");
                            response.getString("des");
                            if (rc == 0) {
                                ToastTool.showToast("评论成功");

                                Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(response), Credits.class);
                                if (credits == null) {
                                    return;
                                }
                                CommonAppUtil.creditShowInfo(context, credits.getCredits(), "");


                                // After a successful post the detail screen opens with
                                // fromOuterComment, as the comment button does.
                                context.startActivity(new Intent(context, BaoliaoDetailActivity.class).putExtra("contentid", id).putExtra("fromOuterComment", true));


                            } else {
                                ToastTool.showToast("评论失败");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(final Exception e, String code) {

                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(InfomationService.class).addComment(HttpUtil.getRequestBody(obj)));
    }

    /**
     * Reports an ad view with inner_id as the only body field; the reply and any error do not
     * change the UI.
     */
    private void informationFlowAdViewCount(String inner_id) {
        JSONObject obj = new JSONObject();
        MyApplication.getUserToken();
        try {
            obj.put("inner_id", inner_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String code) {

                        try {
                            object.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(final Exception e, String code) {

                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class)
                        .informationFlowAdViewCount(HttpUtil.getRequestBody(obj)));
    }

    /**
     * Releases any earlier player, then creates a new one. Preparation runs asynchronously and
     * playback starts once the source is ready; failures release the player and reset the flags.
     */
    private void playUrl(String url) {
        // Releasing first also resets the icon and both flags, so the animation is only started
        // after that reset.
        releasePlayer();

        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable voiceAnimation = (AnimationDrawable) info_audio_voice.getDrawable();
        voiceAnimation.start();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener and the player is released only once here.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    releasePlayer();
                    return true;
                }
            });
            // isPlaying is set here, not when playUrl starts, so taps made during preparation
            // restart playback instead of toggling pause.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPlaying = true;
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();

            // The completion listener is set after prepareAsync(). When playback ends it calls
            // stopPlay, which releases the player.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Log.i("ListenRecordPlayer", "stop");
                    stopPlay();
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            releasePlayer();
        } catch (SecurityException e) {
            e.printStackTrace();
            releasePlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            releasePlayer();
        } catch (IOException e) {
            e.printStackTrace();
            releasePlayer();
        }
    }

    /**
     * Safe to call with no player. It always puts back the static voice icon and clears both
     * flags.
     */
    private void releasePlayer() {
        info_audio_voice.setImageResource(R.drawable.voice_play_img4);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        isPause = false;
    }

    /**
     * The animation drawable is set again only to get an AnimationDrawable to stop, and is then
     * replaced by the static icon. The player is paused, stopped and released, and both flags
     * cleared.
     */
    private void stopPlay() {

        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable voiceAnimation = (AnimationDrawable) info_audio_voice.getDrawable();
        voiceAnimation.stop();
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
     * Stops the animation and shows the static icon even when no player exists; isPause is flipped
     * by the caller.
     */
    private void pauseAudio() {
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable voiceAnimation = (AnimationDrawable) info_audio_voice.getDrawable();
        voiceAnimation.stop();
        info_audio_voice.setImageResource(R.drawable.voice_play_img4);
        if (mediaPlayer != null) {

            mediaPlayer.pause();

        }
    }

    /**
     * Restarts the icon animation and resumes the player when one exists. The caller clears
     * isPause afterwards.
     */
    private void resumeAudio() {
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable voiceAnimation = (AnimationDrawable) info_audio_voice.getDrawable();
        voiceAnimation.start();
        if (mediaPlayer != null) {

            mediaPlayer.start();

        }
    }

    /**
     * Agree asks for fine location. When it is granted, the map opens at the item's coordinates
     * and the agree_enter_map preference is saved as true. A denial without rationale shows the
     * missing-permission dialog. Disagree saves the preference as false.
     */
    private void showAgreeDialog(final IntellObj obj) {
        CommonAppUtil.showSystemInfoDialog(context, "是否同意您的位置信息显示地图上?", "",
                "同意", "不同意", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                                new CheckRequestPermissionListener() {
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
