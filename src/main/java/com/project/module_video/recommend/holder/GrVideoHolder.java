/*
 * Binds one recommended-video item to a RecyclerView row: the constructor sizes the player and its
 * card containers to a 16:9 box, and fillData fills in the title, duration, ad markers, the two
 * quality URLs, the thumbnail and the player callbacks. fillData must run before goPlay, because
 * goPlay only starts playback when the player's setUp call from the latest bind returned true. The
 * callbacks act on the bound VideoChannelObj. Starting playback may award credits, and state
 * changes pause or resume the app-wide news report. After enough progress, a one-time view-count
 * request is sent, and that flag is reset when the video completes. The title colour shows read
 * state, taken from the item's click flag or from the DbFunction lookup.
 */
package com.project.module_video.recommend.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.base.MyApplication;
import com.project.common.datacache.DbFunction;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.module_video.R;
import com.project.module_video.recommend.bean.VideoChannelObj;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandardShowTitleAfterFullscreen4;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐视频新闻播放界面
 */
public class GrVideoHolder extends RecyclerView.ViewHolder {

    /**
     * Public so the adapter can reach the player; it gets its size in the constructor and its data
     * source in fillData.
     */
    public JCVideoPlayerStandardShowTitleAfterFullscreen4 video_player;
    public TextView video_tittle, video_pb_time_text;
    public ImageView video_more_btn, video_bottom_img, video_ad_icon;
    public RelativeLayout video_bottom_lay;

    private RelativeLayout video_card_lay;
    private CardView cardView;

    /**
     * Taken from the item view; used for colour resources and as the context of the HTTP builders.
     */
    Context context;
    /**
     * Result of the last setUp in fillData; goPlay checks it before starting playback.
     */
    boolean isUp = false;
    DbFunction dbFunction;
    /**
     * Reused on every bind: the same two keys are overwritten each time, so the map always holds
     * exactly the original URL under "高清" and the derived URL under "标清", in that insertion order.
     */
    LinkedHashMap map = new LinkedHashMap();
    /**
     * One-element array that wraps the quality map, in the form setUp accepts.
     */
    Object[] objects = new Object[1];
    /**
     * Recomputed on every bind; empty when the item has no video URL.
     */
    String URL_480 = "";

    VideoPlayerListenner videoPlayerListenner;


    /**
     * The casts below assume the player sits in a FrameLayout, video_card_lay in a LinearLayout
     * and cardView in a RelativeLayout.
     */
    public GrVideoHolder(View v, DbFunction dbFunction) {
        super(v);
        video_tittle = v.findViewById(R.id.video_channel_tittle);
        video_player = (JCVideoPlayerStandardShowTitleAfterFullscreen4) v.findViewById(R.id.video_channel_player);
        context = v.getContext();

        video_bottom_lay = (RelativeLayout) v.findViewById(R.id.video_bottom_lay);

        video_bottom_img = (ImageView) v.findViewById(R.id.video_bottom_img);
        video_ad_icon = (ImageView) v.findViewById(R.id.video_ad_icon);
        video_more_btn = (ImageView) v.findViewById(R.id.video_more_btn);

        video_pb_time_text = (TextView) v.findViewById(R.id.video_pb_time_text);

        cardView = v.findViewById(R.id.cardView);
        video_card_lay = v.findViewById(R.id.video_card_lay);

        //调整高度
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(4 * 8);
        FrameLayout.LayoutParams playerLPs = (FrameLayout.LayoutParams) video_player.getLayoutParams();
        playerLPs.width = width;
        playerLPs.height = width * 9 / 16;
        video_player.setLayoutParams(playerLPs);

        // These two containers may be absent from the inflated layout, so each is resized only
        // when found.
        if (video_card_lay != null) {
            LinearLayout.LayoutParams cardLP = (LinearLayout.LayoutParams) video_card_lay.getLayoutParams();
            cardLP.width = width;
            cardLP.height = width * 9 / 16;
            video_card_lay.setLayoutParams(cardLP);
        }

        if (cardView != null) {
            RelativeLayout.LayoutParams cardLP = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            cardLP.width = width;
            cardLP.height = width * 9 / 16;
            cardView.setLayoutParams(cardLP);
        }

        this.dbFunction = dbFunction;
    }

    /**
     * 填充数据
     */
    public void fillData(final VideoChannelObj obj, final Context context, int position) {

        // Runs first so the title colour matches the read state before the text appears.
        changeTitleStyle(obj);

        video_tittle.setText(obj.getConenttitle());
        //时长
        video_pb_time_text.setText("" + obj.getTimestr());
        //是否广告
        if (obj.getIsAd() != null&&obj.getIsAd().equals("1")) {
            video_bottom_img.setVisibility(View.VISIBLE);
            video_ad_icon.setVisibility(View.VISIBLE);
            video_bottom_lay.setVisibility(View.GONE);

        } else {
            video_bottom_img.setVisibility(View.GONE);
            video_ad_icon.setVisibility(View.GONE);
            video_bottom_lay.setVisibility(View.VISIBLE);
        }
        //赋值清晰度
        Logger.d("duration == " + obj.getDuration());
        map.put("高清", obj.getVideo_url());
        // Reset so that an item without a URL does not inherit the previous item's derived URL.
        URL_480 = "";
        if (!CommonAppUtil.isEmpty(obj.getVideo_url())) {
            String[] url_arr = obj.getVideo_url().split("[.]");
            StringBuilder tempUrl = new StringBuilder();
            for (int i = 0; i < url_arr.length - 1; i++) {
                tempUrl.append(url_arr[i]);
                if (i == url_arr.length - 2) {
                    tempUrl.append("-480p");
                }
                tempUrl.append(".");

            }
            tempUrl.append(url_arr[url_arr.length - 1]);
            URL_480 = tempUrl.toString();
        }
        map.put("标清", URL_480);

        objects[0] = map;
        // Index 0 selects the first map entry, the original URL.
        isUp = video_player.setUp(objects, 0, 0, obj.getConenttitle(), obj.getDuration());

        // Any exception from starting the Glide load is caught and printed, so the rest of the
        // bind still runs.
        try {
            //新闻图片 缩略图
            Glide.with(context).load(obj.getConentimg1()).thumbnail(0.2f).placeholder(R.mipmap.kangkai_default_c).into(new DrawableImageViewTarget(video_player.thumbImageView) {

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    // Sets the drawable again, directly on the player's thumbnail view, after the
                    // base target has applied it.
                    video_player.thumbImageView.setImageDrawable(resource);
                }

            });
        } catch (Exception e) {

            e.printStackTrace();
        }

        //点击播放监听
        video_player.setStartPlayListener(new JCVideoPlayer.ClickStartPlayListener() {
            @Override
            public void palyButtonClick(boolean isPlay) {
                if (!isPlay) {
                    addCredits(obj);
                    Log.i("VideoStartPlayListener", "addCredits");
                }
            }
        });

        //播放状态变化监听，暂停或恢复新闻播报
        video_player.setStatePlayListener(new JCVideoPlayer.StatePlayListener() {
            @Override
            public void onStateListener(int currentState) {
                switch (currentState) {
                    case 2:
                        GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (MyApplication.getInstance().getMediaPlayer() != null && MyApplication.getInstance().getMediaPlayer().isPlay()) {
                                    MyApplication.getInstance().getMediaPlayer().pauseReportNews();
                                }
                            }
                        }, 300);
                        break;

                    case 5:
                        GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (MyApplication.getInstance().getMediaPlayer() != null && MyApplication.getInstance().getMediaPlayer().isPlay() && MyApplication.getInstance().getMediaPlayer().isPause()) {
                                    MyApplication.getInstance().getMediaPlayer().resumeReportNews();
                                }
                            }
                        }, 300);
                        break;
                }
            }
        });

        //播放进度监控
        video_player.setProgressListener(new JCVideoPlayer.VideoProgressListener() {
            @Override
            public void onProgressListener(int progress) {
                if (!obj.isHasSendHttp()) {
                    if (progress >= 3000) {
                        updateVideoViewCount(obj.getConentid() + "");
                        Log.i("videoSendHttp", "currentTime: " + progress + ", newsId: " + obj.getConentid());
                        obj.setHasSendHttp(true);
                    }
                }

            }
        });

        //视频player completion
        video_player.setVideoCompletionListner(new JCVideoPlayer.VideoonCompletionListener() {
            @Override
            public void onVideoCompletion() {
                // Clearing the flag lets a replay of the same item count as another view.
                obj.setHasSendHttp(false);
                Log.i("videoSendHttp", "video completion");
            }
        });

    }

    /**
     * 新闻浏览数+1
     */
    private void updateVideoViewCount(String newsId) {
        JSONObject param = new JSONObject();
        try {
            param.put("newsid", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String action) {
                Log.i("videoSendHttp", "response: " + object);
            }

            @Override
            public void onError(Exception e, String action) {
            }
        };
        HttpManagerUtil.Builder registerBld = new HttpManagerUtil.Builder(context).setOnNextListener(httpOnNextListener);
        HttpManagerUtil registerHttp = registerBld.create();
        NewsService service = HttpManagerUtil.createService(NewsService.class);
        registerHttp.excute(service.updateVideoViewCount(HttpUtil.getRequestBody(param)));
    }


    /**
     * 视频加积分   启动播放后接口
     */

    public void addCredits(VideoChannelObj mVideoChannelModel) {
        if (CommonAppUtil.isLogin()) {

            JSONObject param = new JSONObject();
            try {
                param.put("userId", MyApplication.getUserId_2());
                param.put("inner_id", mVideoChannelModel.getConentid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpOnNextListener listener = new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject js, String action) {
                    // Stays null when the response has no "code" field, so the check below then
                    // fails.
                    String result = null;
                    try {
                        result = js.getString("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if ((TextUtils.equals(result, "200"))) {

                    }

                }

                @Override
                public void onError(Exception e, String action) {


                }
            };
            HttpManagerUtil.Builder registerBld = new HttpManagerUtil.Builder(context).setUrl("gateway/user/v1/scoreDetail").setOnNextListener(listener);
            HttpManagerUtil registerHttp = registerBld.create();
            News2Service service = HttpManagerUtil.createMSService(News2Service.class);
            registerHttp.excute(service.addCredits(HttpUtil.getRequestBody(param)));
        }


    }

    /**
     * 自动播放
     */
    public void goPlay() {

        if (isUp) {
            video_player.startPlayVideoWithVoice();
        }
    }

    /**
     * 播放位置回调
     */
    public void setVideoPlayerListenner(VideoPlayerListenner listenner) {
        this.videoPlayerListenner = listenner;
    }

    /**
     * Passes the text straight to the player, overriding the duration given in setUp.
     */
    public void setDuration(String duration) {
        video_player.setVideoDuration(duration);
    }

    public interface VideoPlayerListenner {
        //播放位置
        void onVideoPlayingposition();

    }

    /**
     * A clicked item is greyed at once, without a database lookup; otherwise the read list
     * decides.
     */
    public void changeTitleStyle(VideoChannelObj obj) {
        if (obj == null) {
            return;
        }

        if (obj.isClick()) {
            video_tittle.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
        } else {
            searchNewsFromDb(obj);
        }
    }

    //查找该新闻是否在已读列表里
    private void searchNewsFromDb(VideoChannelObj obj) {
        if (dbFunction == null) {
            return;
        }
        boolean isRead = dbFunction.newsIsExist(obj.getConentid(), obj.getConenttype());
        if (isRead) {
            video_tittle.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
        } else {
            if (video_tittle != null) {
                video_tittle.setTextColor(context.getResources().getColor(R.color.lgt_black));
            }
        }
    }

}
