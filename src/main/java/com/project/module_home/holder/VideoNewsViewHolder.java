/*
 * Binds one news item to a list row that shows an inline video card, and wires that row's taps,
 * playback events and share actions. Each bind through setData styles the title and tag, builds a
 * two-quality URL map for the player, loads the cover image, and replaces every player and click
 * listener so they act on the newly bound item. Playing past three seconds reports a view once per
 * News object, a play-button callback can award credits, and the share paths hand off to the share
 * dialog or to ShareAction. The fields map, objects, URL_480 and isUp are reused and overwritten
 * on each bind, and goPlay relies on the isUp result left by the most recent setData.
 */
package com.project.module_home.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.project.common.base.MyApplication;
import com.project.common.constant.WCSParams;
import com.project.common.datacache.DbFunction;
import com.project.common.glide.GlideUtil;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.utils.Logger;
import com.project.common.utils.Screens;
import com.project.common.utils.ToastTool;
import com.project.common.view.MyTextView;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandardShowTitleAfterFullscreen3;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One video row: views are looked up once in the constructor and then refilled on every bind;
 * mTitle and context come from the base holder and are used throughout.
 */
public class VideoNewsViewHolder extends BaseAshItemHolder {
    public TextView tvTagSub;
    public TextView tvTagNewsNormal;
    public TextView tvCommentNewsNormal;
    private TextView tvViewCountNewsNormal;
    private TextView tv_timestr_news_normal;
    private JCVideoPlayerStandardShowTitleAfterFullscreen3 videoPlayer;
    private LinearLayout share_layout;
    public View line;
    public ImageView interestIv;
    private final CardView cardView;
    /**
     * Result of the last videoPlayer.setUp call; it is false when the bound news has no video URL,
     * and goPlay starts playback only when it is true.
     */
    boolean isUp = false;
    /**
     * Quality label to URL, kept in insertion order so the original URL comes first and the
     * derived 480p URL second; the same instance is overwritten on each bind.
     */
    LinkedHashMap map = new LinkedHashMap();
    /**
     * Single-element wrapper around map in the form setUp takes.
     */
    Object[] objects = new Object[1];
    /**
     * Lower-resolution URL derived from the video URL; reset to "" at the start of each bind that
     * has a URL.
     */
    String URL_480 = "";
    private boolean isRecom = false;
    private int timer;
    /**
     * The Activity is what ShareAction and the share dialog are built with, while the inherited
     * context serves views, strings and toasts.
     */
    private Activity ctx;//用于分享

    public VideoNewsViewHolder(View itemView, DbFunction dbFunction, Activity ctx) {
        super(itemView, dbFunction);
        this.ctx = ctx;
        mTitle = (MyTextView) itemView.findViewById(R.id.tv_title_news_normal);
        tvTagSub = itemView.findViewById(R.id.tv_tag_subscribe_news_video);
        tvTagNewsNormal = (TextView) itemView.findViewById(R.id.tv_tag_news_normal);
        tvCommentNewsNormal = (TextView) itemView.findViewById(R.id.tv_comment_news_normal);
        tvViewCountNewsNormal = (TextView) itemView.findViewById(R.id.tv_viewcount_news_normal);
        tv_timestr_news_normal = itemView.findViewById(R.id.tv_timestr_news_normal);
        cardView = itemView.findViewById(R.id.cardView);
        share_layout = itemView.findViewById(R.id.share_layout);
        line = itemView.findViewById(R.id.normal_line);
        interestIv = itemView.findViewById(R.id.interestIv);
        videoPlayer = itemView.findViewById(R.id.video_channel_player_detail);
        // Element 0 is the screen width in pixels.
        int[] screenSize = Screens.getScreenSize(context);
        // The card is 50dp narrower than the screen; for example, on a 1080px-wide screen where
        // 50dp comes to 150px, the width is 930.
        int screenWidth = screenSize[0] - CommonAppUtil.dip2px(context, 50);
        // The cast requires the card's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams cardLP = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        cardLP.width = screenWidth;
        // Multiplying before dividing keeps a 16:9 height in integer math: 930 * 9 = 8370, and
        // 8370 / 16 = 523.
        cardLP.height = screenWidth * 9 / 16;
        cardView.setLayoutParams(cardLP);
        // The player gets the same size as the card so the video fills it exactly.
        ViewGroup.LayoutParams playerLP = videoPlayer.getLayoutParams();
        playerLP.width = screenWidth;
        playerLP.height = screenWidth * 9 / 16;
        videoPlayer.setLayoutParams(playerLP);
    }

    public VideoNewsViewHolder(View itemView, Activity ctx) {
        // Chains to the main constructor with a null DbFunction, which goes straight to the base
        // holder.
        this(itemView, null, ctx);
    }

    @Override
    public void fillData(News news) {
        setData(news);
    }

    /**
     * Runs setData first, then, when data is 1 and the time view exists, swaps the source tag for
     * a relative time built from news.getTime(), overriding what setData chose for those two
     * views.
     */
    public void fillData(News news, int data) {
        setData(news);
        if (data == 1 && tv_timestr_news_normal != null) {
            tvTagNewsNormal.setVisibility(View.GONE);
            tv_timestr_news_normal.setVisibility(View.VISIBLE);
            tv_timestr_news_normal.setText(DateUtils.fromToday(news.getTime()));
        }
    }

    /**
     * After the full bind, this either hides the subscribe tag or re-applies tag styling; in each
     * of the column, subscription and other branches, tvTagSub ends up hidden with the default
     * background and zero padding.
     */
    public void fillData(News news, boolean isSignRead) {
        setData(news);
        if (!isSignRead) {
            tvTagSub.setVisibility(View.GONE);
        } else {
            String type = news.getChannel_type();
            String name = news.getChannel_name();
            String columnId = news.getColumnId();
            if (!CommonAppUtil.isEmpty(columnId)) {//专栏
                tvTagSub.setVisibility(View.GONE);
                tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
                tvTagNewsNormal.setPadding(0, 0, 0, 0);
            } else if (!TextUtils.isEmpty(type) && "3".equals(type) && !CommonAppUtil.isEmpty(name)) {//订阅
                tvTagSub.setVisibility(View.GONE);
                tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
                tvTagNewsNormal.setPadding(0, 0, 0, 0);
            } else {
                tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
                tvTagNewsNormal.setPadding(0, 0, 0, 0);
                tvTagSub.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Full bind of one News item; listeners created here capture data, so every later tap or
     * player event acts on the item bound most recently.
     */
    public void setData(final News data) {
        Logger.i(data.getTitle() + " - " + data.getConentimg1() + WCSParams.getInstance().NEWS_LIST_BIG_NEW);
        changeTitleStyle(data);
        // When the content title is empty this method does not set mTitle's text itself.
        if (!TextUtils.isEmpty(data.getConenttitle())) {
            mTitle.setText(data.getConenttitle().trim());
        }
        String channelId = data.getChannel_id();
        String channelType = data.getChannel_type();
        final String channelName = data.getChannel_name();
        //特殊字段栏目
        final String columnId = data.getColumnId();
        // A column id takes precedence over subscription, and subscription requires channel type
        // "3" together with a non-empty channel name.
        if (!CommonAppUtil.isEmpty(columnId)) {//专栏
            tvTagSub.setVisibility(View.GONE);
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0, 0, 0, 0);
        } else if (!TextUtils.isEmpty(channelType) && "3".equals(channelType) && !CommonAppUtil.isEmpty(channelName)) {//订阅
            tvTagSub.setVisibility(View.GONE);
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0, 0, 0, 0);
        } else {
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0, 0, 0, 0);
            tvTagSub.setVisibility(View.GONE);
        }
        // Tag taps follow the same precedence: a column opens the column detail with an empty
        // channelId, a subscription opens the subscribe detail with the channel id as subId, and
        // any other item does nothing.
        tvTagNewsNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonAppUtil.isEmpty(columnId)) {//专栏
                    ARouter.getInstance().build("/module_home/ColumnDetailActivity")
                            .withString("columnId", columnId)
                            .withString("channelId", "")
                            .navigation();
                } else if (!TextUtils.isEmpty(channelType) && "3".equals(channelType) && !CommonAppUtil.isEmpty(channelName)) {//订阅
                    ARouter.getInstance().build("/module_home/SubscribeDetailActivity")
                            .withString("subId", channelId).navigation();
                }
            }
        });
        String newsImage = data.getConentimg1();
        // Clears any replay overlay left by the item this row showed before.
        videoPlayer.setReplayGone();
        //***************************************获取视频播放地址，设置播放视频*****************************
        if (data.getVideoUrl() != null) {
            map.put("高清", data.getVideoUrl());
            URL_480 = "";
            if (!CommonAppUtil.isEmpty(data.getVideoUrl())) {
                String[] split = data.getVideoUrl().split("[.]");
                StringBuilder uRL_480 = new StringBuilder();
                for (int i = 0; i < split.length - 1; i++) {
                    uRL_480.append(split[i]);
                    if (i == split.length - 2) {
                        uRL_480.append("-480p");
                    }
                    uRL_480.append(".");
                }
                URL_480 = uRL_480 + split[split.length - 1];
            }
            //标清
            map.put("标清", URL_480);
            objects[0] = map;
            // The title text passed to setUp is whatever mTitle shows after the steps above.
            isUp = videoPlayer.setUp(objects, 0, 0,
                    mTitle.getText());
        } else {
            isUp = false;
        }
        // The cover loads into the player's own thumbnail view, with a 20% thumbnail request
        // first, a placeholder while loading and a fixed image on error.
        RequestBuilder glideRequest = Glide.with(context)
                .load(newsImage) //加载本地url或网络url
                .thumbnail(0.2f)
                .centerCrop()
                .placeholder(R.mipmap.kangkai_default_c)
                .transition(GlideUtil.getCrossFadeFactory())
                .error(R.mipmap.news_img_error);
        glideRequest.into(new DrawableImageViewTarget(videoPlayer.thumbImageView));
        ((JCVideoPlayer) videoPlayer).startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToDetail(data);
            }
        });
        videoPlayer.thumbImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToDetail(data);
            }
        });
        videoPlayer.setmCallback(new JCVideoPlayerStandardShowTitleAfterFullscreen3.VideoPlayTouchListener() {
            @Override
            public void videoPlayTouch() {
                //触屏跳详情
                goToDetail(data);
            }
        });
        // Each play-button callback hides the replay overlay, and when the player reports false it
        // also requests credits for this news item.
        videoPlayer.setStartPlayListener(new JCVideoPlayer.ClickStartPlayListener() {
            @Override
            public void palyButtonClick(boolean isPlay) {
                videoPlayer.setReplayGone();
                if (!isPlay) {
                    addCredits(data);//添加积分
                }
            }
        });
        videoPlayer.setProgressListener(new JCVideoPlayer.VideoProgressListener() {
            @Override
            public void onProgressListener(int currentTime) {
                // The flag lives on the News object, so the view report is sent once per play even
                // across rebinding the same object; currentTime reaching 3 * 1000 = 3000 triggers
                // it.
                if (!data.isHasSendHttp() && currentTime >= 3 * 1000) {
                    updateVideoViewCount(data.getConentid());
                    Log.i("videoSendHttp", "currentTime: " + currentTime + ", newsId: " + data.getConentid());
                    data.setHasSendHttp(true);
                }
            }
        });
        videoPlayer.setVideoCompletionListner(new JCVideoPlayer.VideoonCompletionListener() {
            @Override
            public void onVideoCompletion() {
                // Clearing the flag on completion lets the next playback of the same item count
                // another view.
                data.setHasSendHttp(false);
                Log.i("videoSendHttp", "video completion");
            }
        });
        videoPlayer.setVideoAutoCompletionListener(new JCVideoPlayer.VideoAutoCompletionListener() {
            @Override
            public void onVideoAutoCompletion() {
                //播放完成视频
                videoPlayer.setReplayVisible();
            }
        });
        videoPlayer.setVideoReplayClickListener(new JCVideoPlayerStandardShowTitleAfterFullscreen3.VideoReplayClickListener() {
            @Override
            public void videoReplyClick() {
                if (videoPlayer == null) return;
                // Replay is acted on only when currentState is 0 or 7; it restarts muted playback
                // and hides the completion layout, and any other state leaves the tap ignored.
                if (videoPlayer.currentState == 0 || videoPlayer.currentState == 7) {
                    videoPlayer.startPlayVideoNoVoice();
                    videoPlayer.video_complete_lay.setVisibility(View.GONE);
                }
            }

            @Override
            public void videoWechatClick() {
                shareWechat(data, SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void videoCircleClick() {
                shareWeCircle(data, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        // With no time string, the comment and view counts each show unless empty or "0". With a
        // time string, the time shows alone only when both counts are empty or zero; otherwise the
        // time is hidden and each non-zero count shows, e.g. comments "0" and views "12" show only
        // the view count.
        String timestr = data.getTimestr();
        if (CommonAppUtil.isEmpty(timestr)) {
            if (tv_timestr_news_normal != null) {
                tv_timestr_news_normal.setVisibility(View.GONE);
            }
            if (!CommonAppUtil.isEmpty(data.getCommentcount())) {
                if ("0".equals(data.getCommentcount())) {
                    tvCommentNewsNormal.setVisibility(View.GONE);
                } else {
                    tvCommentNewsNormal.setVisibility(View.VISIBLE);
                    tvCommentNewsNormal.setText(context.getString(R.string.news_comments,
                            data.getCommentcount()));
                }
            } else {
                tvCommentNewsNormal.setVisibility(View.GONE);
            }
            if (!CommonAppUtil.isEmpty(data.getViewcountNum())) {
                if ("0".equals(data.getViewcountNum())) {
                    tvViewCountNewsNormal.setVisibility(View.GONE);
                } else {
                    tvViewCountNewsNormal.setVisibility(View.VISIBLE);
                    tvViewCountNewsNormal.setText(context.getString(R.string.news_looks,
                            data.getViewcountNum()));
                }
            } else {
                tvViewCountNewsNormal.setVisibility(View.GONE);
            }
        } else {
            boolean commentZero = false;
            if (CommonAppUtil.isEmpty(data.getCommentcount()) || "0".equals(data.getCommentcount())) {
                commentZero = true;
            }
            boolean viewcountZero = false;
            if (CommonAppUtil.isEmpty(data.getViewcountNum()) || "0".equals(data.getViewcountNum())) {
                viewcountZero = true;
            }
            // If the time view is missing, the else branch runs even when both counts are zero,
            // hiding both counts and leaving nothing shown.
            if (commentZero && viewcountZero && tv_timestr_news_normal != null) {
                tvCommentNewsNormal.setVisibility(View.GONE);
                tvViewCountNewsNormal.setVisibility(View.GONE);
                tv_timestr_news_normal.setVisibility(View.VISIBLE);
                tv_timestr_news_normal.setText(timestr);
            } else {
                if (tv_timestr_news_normal != null) {
                    tv_timestr_news_normal.setVisibility(View.GONE);
                }
                if (commentZero) {
                    tvCommentNewsNormal.setVisibility(View.GONE);
                } else {
                    tvCommentNewsNormal.setVisibility(View.VISIBLE);
                    tvCommentNewsNormal.setText(context.getString(R.string.news_comments, data.getCommentcount()));
                }
                if (viewcountZero) {
                    tvViewCountNewsNormal.setVisibility(View.GONE);
                } else {
                    tvViewCountNewsNormal.setVisibility(View.VISIBLE);
                    tvViewCountNewsNormal.setText(context.getString(R.string.news_looks, data.getViewcountNum()));
                }
            }
        }
        // The tag's text and visibility are settled here, after its styling: column name wins over
        // source, and with neither the tag is hidden.
        if (!TextUtils.isEmpty(data.getColumnName())) {//专栏
            tvTagNewsNormal.setVisibility(View.VISIBLE);
            tvTagNewsNormal.setText(data.getColumnName());
        } else if (!TextUtils.isEmpty(data.getSource())) {//来源
            tvTagNewsNormal.setVisibility(View.VISIBLE);
            tvTagNewsNormal.setText(data.getSource());
        } else {
            tvTagNewsNormal.setVisibility(View.GONE);
        }
        share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is refused with a toast when there is no network connection.
                if (CommonAppUtil.isNetworkConnected(context)) {
                    shareNews(data);
                } else {
                    ToastTool.showToast(context.getString(R.string.network_fail_info));
                }
            }
        });
    }

    /**
     * Reports one view of the news id through NewsService; the response is only logged and errors
     * are dropped, so a failed report is not retried.
     */
    private void updateVideoViewCount(String newsid) {
        JSONObject json = new JSONObject();
        try {
            json.put("newsid", newsid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String errCode) {
                Log.i("videoSendHttp", "response: " + json);
            }

            @Override
            public void onError(Exception e, String errCode) {

            }
        };
        HttpManagerUtil httpClient = new HttpManagerUtil.Builder(context)
                .setOnNextListener(onNextListener)
                .create();
        httpClient.excute(HttpManagerUtil.createService(NewsService.class).updateVideoViewCount(HttpUtil.getRequestBody(json)));
    }

    /**
     * Starts muted playback for the current bind, doing nothing when setUp failed or there was no
     * URL.
     */
    public void goPlay() {
        if (isUp) {
            videoPlayer.startPlayVideoNoVoice();
        }
    }


    /**
     * Always passes the news id, news type 3, item 0 and the cover image; detail and video URLs
     * are added only when non-empty. The video URL here comes from getVideo_url, not from the
     * getVideoUrl getter used for the player.
     */
    private void goToDetail(News data) {
        Postcard detailPC = ARouter.getInstance()
                .build("/module_video/VideoDetailActivity")
                .withString("newsid", String.valueOf(data.getConentid()))
                .withInt("newstype", 3)
                .withInt("currentItem", 0)
                .withString("img", data.getConentimg1());
        if (!CommonAppUtil.isEmpty(data.getDetailurl())) {
            detailPC.withString("detailUrl", data.getDetailurl());
        }
        if (!CommonAppUtil.isEmpty(data.getVideo_url())) {
            detailPC.withString("videoUrl", data.getVideo_url());
        }
        if (detailPC != null) {
            detailPC.navigation();
        }
    }

    /**
     * 新闻阅读数加积分
     */
    public void addCredits(final News news) {
        // Guests are skipped silently, so no request is made without a login.
        if (!CommonAppUtil.isLogin()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("userId", MyApplication.getUserId_2());
            json.put("inner_id", news.getConentid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String errCode) {
                String code = null;
                try {
                    code = json.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Any code other than "200", including a missing code that leaves it null, shows
                // the server's message as a toast; if the message is missing too, only a stack
                // trace is printed.
                if (!TextUtils.equals(code, "200")) {
                    try {
                        ToastTool.showToast(json.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception e, String errCode) {

            }
        };
        // The path is set on the client and the call goes through the MS service variant, unlike
        // the view-count report.
        HttpManagerUtil httpClient = new HttpManagerUtil.Builder(context)
                .setUrl("gateway/user/v1/scoreDetail")
                .setOnNextListener(onNextListener)
                .create();
        httpClient.excute(HttpManagerUtil.createMSService(News2Service.class).addCredits(HttpUtil.getRequestBody(json)));
    }

    /**
     * An empty keyword shows the trimmed title as is; any other keyword is highlighted in
     * live_red. The tag, view count and comment count are then hidden for search results.
     */
    public void fillSearchDate(SearchNewsObj news, String keyword) {
        if ("".equals(keyword)) {
            mTitle.setText(news.getNewstitle().trim());
        } else {
            mTitle.setTextKeyword(news.getNewstitle(), keyword, context.getResources().getColor(R.color.live_red));
        }
        String newImage = news.getConentimg1();
        String url = WCSParams.getInstance().NEWS_LIST_NORMAL_NEW;
        // The cast requires the holder's context to be an Activity.
        int widthPixels = CommonAppUtil.getWidthPixels((Activity) context);
        int height = 30;
        height = CommonAppUtil.dip2px(context, height);
        tvTagNewsNormal.setVisibility(View.GONE);
        tvViewCountNewsNormal.setVisibility(View.GONE);
        tvCommentNewsNormal.setVisibility(View.GONE);
    }

    public void setIsRecom(boolean isRecom) {
        this.isRecom = isRecom;
    }

    //分享
    private void shareNews(News news) {
        // The share dialog opens only when the news has a share URL; the title is used as both
        // heading and description, with relay type "3" and the menu hidden.
        if (news != null && !CommonAppUtil.isEmpty(news.getShare_url())) {
            new IAlertShareDialog.Builder(ctx)
                   .setRelayType("3")
                   .setNewsId(news.getConentid())
                   .setShare(news.getConenttitle(), news.getShare_url(), news.getConenttitle())
                   .setIsHideMenu(true)
                   .create().show();
        }
    }

    private void shareWechat(News news, SHARE_MEDIA data) {
        if (news == null) {
            return;
        }
        UMImage image = null;
        // The app-wide share image is used as the thumbnail when set; otherwise the launcher share
        // icon is used.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getShareImageUrl())) {
            image = new UMImage(context, MyApplication.getInstance().getShareImageUrl());//网络图片
        } else {
            image = new UMImage(context, R.mipmap.ic_launcher_share);//本地图片
        }
        //链接
        UMWeb web = new UMWeb(news.getShare_url());
        //标题
        web.setTitle(news.getConenttitle());
        //缩略图
        web.setThumb(image);
        //描述
        web.setDescription("来自示例应用");
        // Results come back to umShareListener, which reports and toasts them.
        new ShareAction(ctx).setPlatform(data).setCallback(umShareListener).withMedia(web).share();
    }

    /**
     * Shares to the chosen platform as video media with the news cover as thumbnail and a blank
     * description; news must be non-null because it is read directly.
     */
    private void shareWeCircle(News news, SHARE_MEDIA data) {
        UMVideo video = new UMVideo(news.getShare_url());
        video.setTitle(news.getConenttitle());  //视频的标题
        video.setThumb(new UMImage(context, news.getConentimg1()));  //视频的缩略图
        video.setDescription(" ");   //视频的描述
        new ShareAction(ctx)
                .setPlatform(data)
                .withMedia(video)
                .setCallback(umShareListener)
                .share();
    }

    //用于统计分享成功的具体类型
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Maps the platform to a label for statistics, e.g. WEIXIN gives "微信"; platforms not
            // listed report an empty label.
            String channel = "";
            if (platform == SHARE_MEDIA.QQ) {
                channel = "QQ";
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                channel = "微信朋友圈";
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                channel = "微信";
            } else if (platform == SHARE_MEDIA.QZONE) {
                channel = "QQ空间";
            } else if (platform == SHARE_MEDIA.SINA) {
                channel = "微博";
            }
            //统计分享的平台
            CommonAppUtil.burialStatistics(context, "", "11", "", "4", channel);
            CommonAppUtil.makeText(context, "分享成功!", Toast.LENGTH_LONG);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancelling shows a toast, whereas share errors are left silent.
            CommonAppUtil.makeText(context, "分享取消", Toast.LENGTH_LONG);
        }
    };

}
