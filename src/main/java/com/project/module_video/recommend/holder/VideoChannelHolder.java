/*
 * Binds one recommended video item to a card that shows either an inline video player or a
 * live-stream banner, depending on the item's content type. The constructor finds every view once
 * and sizes the player, its card and its container to a 16:9 box. fillData then sets the text,
 * icons and images, builds a two-entry quality map for the player, and attaches the playback
 * listeners. Those listeners call addCredits when playback starts from the play button, and call
 * updateVideoViewCount once playback reaches 3000; the item's hasSendHttp flag blocks repeats
 * until the video completes. goPlay starts muted playback only after setUp succeeded in the latest
 * fillData.
 */
package com.project.module_video.recommend.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.project.common.constant.WCSParams;
import com.project.common.datacache.DbFunction;
import com.project.common.glide.GlideApp;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.module_video.R;
import com.project.module_video.recommend.bean.VideoChannelObj;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandardShowTitleAfterFullscreen;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoChannelHolder extends RecyclerView.ViewHolder{
    public JCVideoPlayerStandardShowTitleAfterFullscreen video_player;// 视频的播放器
    public TextView video_tittle;// 视频的标题


    /**
     * Holds the result of the last video_player.setUp call; goPlay checks it before starting
     * playback.
     */
    boolean isUp=false;
    /**
     * Maps a quality label to a URL and is handed to the player. It is reused across binds, so
     * each fillData overwrites both keys, and insertion order keeps the high-definition entry
     * first.
     */
    LinkedHashMap map = new LinkedHashMap();
    /**
     * Single-slot array that wraps map in the shape video_player.setUp takes.
     */
    Object[] objects=new Object[1];
    /**
     * Context of the item view, used for HTTP calls and title colors; fillData uses its own
     * context argument for image loading.
     */
    Context context;
    public TextView video_zan_count;//视频的点赞数
    public TextView video_comment;// 视频评论数
    public LinearLayout video_zan_lay;// 视频点赞布局
    public LinearLayout video_comment_lay;// 评论布局
    public TextView btnPraise; // 点赞View

    private TextView video_channel_name; // 视频主播名
    public LinearLayout ll_user; // 用户布局
    public ImageView mark;
    private CircleImageView item_video_user_image;


    public ImageView video_share_btn;


    public ImageView iv_zan_image;



    public LinearLayout video_bottom_lay;
    public  ImageView video_bottom_img;
    public  ImageView video_ad_icon;
    public ImageView video_more_btn;

    private LinearLayout video_list_lay;
    public LinearLayout list_live_lay;
    private TextView tv_advance_tag;
    private RelativeLayout list_live_image_lay;
    private ImageView list_live_image;
    private TextView list_live_title;
    private TextView live_sub_title;
    private CardView cardView;
    private RelativeLayout video_card_lay;
    // 视频缓存查询
    DbFunction dbFunction;


    /**
     * dbFunction may be null, in which case the read-state lookup for the title is skipped.
     */
    public VideoChannelHolder(View itemView, DbFunction dbFunction) {
        super(itemView);
        context=itemView.getContext();
        video_tittle = (TextView) itemView.findViewById(R.id.video_channel_tittle);
        video_player = (JCVideoPlayerStandardShowTitleAfterFullscreen) itemView.findViewById(R.id.video_channel_player);
        video_comment = (TextView) itemView.findViewById(R.id.video_comment_count);
        video_zan_count = (TextView) itemView.findViewById(R.id.video_zan_count);
        video_channel_name = (TextView) itemView.findViewById(R.id.video_channel_name);
        ll_user = (LinearLayout) itemView.findViewById(R.id.ll_user);
        mark = (ImageView) itemView.findViewById(R.id.video_user_mark);
        btnPraise = (TextView) itemView.findViewById(R.id.btn_praise);
        video_comment_lay = (LinearLayout) itemView.findViewById(R.id.video_comment_lay);
        video_zan_lay = (LinearLayout) itemView.findViewById(R.id.video_zan_lay);
        video_share_btn = (ImageView) itemView.findViewById(R.id.video_share_btn);
        item_video_user_image = (CircleImageView) itemView.findViewById(R.id.item_video_user_image);
        iv_zan_image = (ImageView) itemView.findViewById(R.id.iv_zan_image);
        video_bottom_lay = (LinearLayout) itemView.findViewById(R.id.video_bottom_lay);
        video_bottom_img = (ImageView) itemView.findViewById(R.id.video_bottom_img);
        video_ad_icon = (ImageView) itemView.findViewById(R.id.video_ad_icon);
        video_more_btn = (ImageView) itemView.findViewById(R.id.video_more_btn);
        video_list_lay = (LinearLayout) itemView.findViewById(R.id.video_list_lay);
        list_live_lay = (LinearLayout) itemView.findViewById(R.id.list_live_lay);
        tv_advance_tag = (TextView) itemView.findViewById(R.id.tv_advance_tag);
        list_live_image_lay = (RelativeLayout) itemView.findViewById(R.id.list_live_image_lay);
        list_live_image = (ImageView) itemView.findViewById(R.id.list_live_image);
        list_live_title = (TextView) itemView.findViewById(R.id.list_live_title);
        live_sub_title = (TextView) itemView.findViewById(R.id.live_sub_title);
        cardView = (CardView) itemView.findViewById(R.id.cardView);
        video_card_lay = (RelativeLayout) itemView.findViewById(R.id.video_card_lay);
        // Box width is the screen width minus 32 dp, and height is width*9/16 with integer
        // division. For example, a 1080 px screen at 3x density gives 1080-96=984 by 553.
        int screenWidth = ScreenUtils.getScreenWidth()-ScreenUtils.dip2px(32);
        // The casts require the player to sit in a FrameLayout and the two card layers in
        // LinearLayout and RelativeLayout parents; any other parent throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) video_player.getLayoutParams();
        layoutParams.width = screenWidth;
        int height = screenWidth*9/16;
        layoutParams.height = height;
        video_player.setLayoutParams(layoutParams);
        // Both card layers are optional in the layout, so each is resized only if it was found.
        if (video_card_lay != null) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) video_card_lay.getLayoutParams();
            layoutParams1.width = screenWidth;
            layoutParams1.height = height;
            video_card_lay.setLayoutParams(layoutParams1);
        }
        if (cardView != null) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            layoutParams1.width = screenWidth;
            layoutParams1.height = height;
            cardView.setLayoutParams(layoutParams1);
        }
        this.dbFunction = dbFunction;
    }

    /**
     * Binds obj to every view in the holder. Because holders are recycled, each branch sets
     * visibility, text or image in both cases so nothing from the previous item remains. obj must
     * be non-null, as its getters are called directly.
     */
    @SuppressLint("SetTextI18n")
    public void fillData(final VideoChannelObj obj, final Context mContentx, int position)
    {

        //绑定数据
        changeTitleStyle(obj);
        video_tittle.setText(obj.getConenttitle());
        String conenttype = obj.getConenttype();
        // Content type "10" marks a live item, and the live banner replaces the video block; any
        // other value, including null, shows the video block.
        if(conenttype != null && conenttype.equals("10")){
            //直播
            video_list_lay.setVisibility(View.GONE);
            list_live_lay.setVisibility(View.VISIBLE);
        }else{
            list_live_lay.setVisibility(View.GONE);
            video_list_lay.setVisibility(View.VISIBLE);
        }
        // The live banner spans the full screen width but takes its height from the padded width.
        // It is therefore as tall as the video box (553 in the 1080 px example) while being wider.
        int screenWidth = ScreenUtils.getScreenWidth()-ScreenUtils.dip2px(32);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) list_live_image_lay.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = screenWidth*9/16;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        list_live_image_lay.setLayoutParams(layoutParams);

        // With no cover URL, clear cancels any pending Glide load on the recycled view before the
        // default image is set, so a late load from an older item cannot replace it.
        if(!TextUtils.isEmpty(obj.getConentimg1())){
            GlideApp.with(mContentx).load(obj.getConentimg1()).error(R.mipmap.kangkai_default_z).into(list_live_image);
        }else{
            GlideApp.with(mContentx).clear(list_live_image);
            list_live_image.setImageResource(R.mipmap.kangkai_default_z);
        }
        list_live_title.setText(obj.getConenttitle()+"");
        live_sub_title.setText(obj.getViewcount()+"围观");
        String wordFlag = obj.getWordFlag();
        String fgflag = obj.getFgflag();
        // wordFlag "1" takes precedence over fgflag. fgflag "1" picks the 5G label only when
        // wordFlag is not "1"; otherwise the plain live label is used.
        if((wordFlag != null) && wordFlag.equals("1")){
            tv_advance_tag.setText("图文直播");
        }else{
            if((fgflag != null)&& fgflag.equals("1")){
                tv_advance_tag.setText("5G直播中");
            }else{
                tv_advance_tag.setText("直播中");
            }
        }
        // isAd "1" shows the ad image and icon and hides the bottom like/comment bar; any other
        // value reverses all three.
        if(obj.getIsAd() != null && obj.getIsAd().equals("1")){
            video_bottom_img.setVisibility(View.VISIBLE);
            video_ad_icon.setVisibility(View.VISIBLE);
            video_bottom_lay.setVisibility(View.GONE);
        }else{
            video_bottom_img.setVisibility(View.GONE);
            video_ad_icon.setVisibility(View.GONE);
            video_bottom_lay.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the count's space, so the row does not shift when a
        // count is zero.
        if ("0".equals(obj.getCommentcount())) {
            video_comment.setVisibility(View.INVISIBLE);
        } else {
            video_comment.setVisibility(View.VISIBLE);
            video_comment.setText(obj.getCommentcount());
        }
        // The praise count is numeric, so it is turned into a string for the "0" check and for
        // display.
        if ("0".equals(obj.getPraisecount()+"")) {
            video_zan_count.setVisibility(View.INVISIBLE);
        } else {
            video_zan_count.setVisibility(View.VISIBLE);
            video_zan_count.setText(obj.getPraisecount()+"");
        }
        mark.setVisibility(View.GONE);
        if(TextUtils.isEmpty(obj.getUser_name())){
            video_channel_name.setText("示例视频");
        }else {
            video_channel_name.setText(obj.getUser_name());
        }
        // A zero count shows a single space instead of "0". The icon bounds are set by hand
        // because setCompoundDrawables draws with the bounds the drawable already has.
        btnPraise.setText(obj.getPraisecount() == 0 ? " " : obj.getPraisecount()+"");
        if (obj.isPraise()) {
            Drawable drawable= mContentx.getResources().getDrawable(R.mipmap.icon_zan_small_red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnPraise.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable=mContentx.getResources().getDrawable(R.mipmap.ic_praise_video_list);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnPraise.setCompoundDrawables(drawable, null, null, null);
        }
        try {
            // An empty head image URL still goes through Glide, with the share-launcher
            // placeholder; a non-empty URL loads with the default user placeholder.
            if(TextUtils.isEmpty(obj.getHead_img())){
                Glide.with(mContentx)
                        .load(obj.getHead_img())
                        .placeholder(R.mipmap.ic_launcher_share)
                        .into(new DrawableImageViewTarget(item_video_user_image){
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                super.onResourceReady(resource, transition);
                                item_video_user_image.setImageDrawable(resource);

                            }

                        });
            }else{
                Glide.with(mContentx)
                        .load(obj.getHead_img())
                        .placeholder(R.mipmap.user_mine_default)
                        .into(new DrawableImageViewTarget(item_video_user_image){
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                super.onResourceReady(resource, transition);
                                item_video_user_image.setImageDrawable(resource);

                            }

                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.d("duration == "+obj.getDuration());
        // The original URL is the high-definition entry. URL_480 is reset first, so an item
        // without a URL gets an empty standard entry rather than the previous item's.
        map.put("高清",obj.getVideo_url());
        URL_480 = "";
        if(!CommonAppUtil.isEmpty(obj.getVideo_url())){
            String[] split = obj.getVideo_url().split("[.]");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < split.length - 1; i++) {
                sb.append(split[i]);
                if (i == split.length - 2) { // 如果是倒数第二个字符串，添加-480p
                    sb.append("-480p");
                }
                sb.append(".");
            }
            sb.append(split[split.length - 1]); // 添加最后一个字符串
            URL_480 = sb.toString();
        }


        map.put("标清",URL_480);
        objects[0]=map;
        // setUp receives the map through objects, and its boolean result is kept in isUp for
        // goPlay.
        isUp=video_player.setUp(objects, 0, 0,
                obj.getConenttitle(), obj.getDuration()); // 播放时长

        Logger.e("------参数------/"+ WCSParams.getInstance().NEWS_LIST_BIG_NEW);

        try {
            // thumbnail(0.2f) first shows a 20% size version of the cover while the full image
            // loads into the player's thumbnail view.
            Glide.with(mContentx).load(obj.getConentimg1())
                    .thumbnail(0.2f)
                    .placeholder(R.mipmap.kangkai_default_c)
                    .into(new DrawableImageViewTarget(video_player.thumbImageView) {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            video_player.thumbImageView.setImageDrawable(resource);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Credits are requested only when the listener reports cleanOrPlay as false, and each such
        // start sends a new request.
        video_player.setStartPlayListener(new JCVideoPlayer.ClickStartPlayListener() {
            @Override
            public void palyButtonClick(boolean cleanOrPlay) {
                if (!cleanOrPlay) {
                    addCredits(obj);
                    Log.i("VideoStartPlayListener", "addCredits");
                }
            }
        });

        // hasSendHttp lives on obj, not on the holder, so it survives rebinding. The view count is
        // posted at most once per playthrough, the first time the position reaches 3000.
        video_player.setProgressListener(new JCVideoPlayer.VideoProgressListener() {
            @Override
            public void onProgressListener(int currentPosition) {
                if (!obj.isHasSendHttp() && currentPosition >= 3000) {
                    updateVideoViewCount(""+obj.getConentid());
                    Log.i("videoSendHttp", "currentTime: " + currentPosition + ", newsId: " + obj.getConentid());
                    obj.setHasSendHttp(true);
                }
            }
        });

        // Resetting the flag on completion lets a replay of the same item count another view.
        video_player.setVideoCompletionListner(new JCVideoPlayer.VideoonCompletionListener() {
            @Override
            public void onVideoCompletion() {
                obj.setHasSendHttp(false);
                Log.i("videoSendHttp", "video completion");
            }
        });

    }
    /**
     * Standard-definition URL built in fillData; every bind resets it before use.
     */
    String URL_480 ="";

    /**
     * Posts the item id as "newsid" in a JSON body. The response is only logged and errors are
     * ignored, so a failed count is not retried.
     */
    private void updateVideoViewCount(String newsId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("newsid", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil http = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String flag) {
                        Log.i("videoSendHttp", "response: " + response);
                    }
                    @Override
                    public void onError(Exception exception, String flag) {}
                }).create();

        http.excute(HttpManagerUtil.createService(NewsService.class).updateVideoViewCount(HttpUtil.getRequestBody(jsonObject)));

    }


    /**
     * 增加视频积分
     */
    public void addCredits(final VideoChannelObj obj) {
        // Does nothing for a logged-out user; otherwise the body carries the user id and the item
        // id as inner_id.
        if (CommonAppUtil.isLogin()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", MyApplication.getUserId_2());
                jsonObject.put("inner_id", obj.getConentid());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpManagerUtil http = new HttpManagerUtil.Builder(context)
                    .setUrl("gateway/user/v1/scoreDetail")
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject response, String flag) {
                            // If the response has no code, code stays null, which does not equal
                            // "200", so the message toast is still attempted.
                            String code = null;
                            try {
                                code = response.getString("code");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Any code other than "200" shows the server's message as a toast;
                            // success shows nothing.
                            if (!TextUtils.equals(code, "200")) {
                                try {
                                    ToastTool.showToast(response.getString("message"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Exception exception, String flag) {}
                    }).create();

            http.excute(HttpManagerUtil.createMSService(News2Service.class).addCredits(HttpUtil.getRequestBody(jsonObject)));

        }

    }


    private int timer;

    /**
     * Starts muted playback only if the last setUp succeeded; before any fillData, isUp is false
     * and nothing happens.
     */
    public void goPlay(){
     if(isUp){
         video_player.startPlayVideoNoVoice();
     }
  }


    public interface VideoPlayerListenner {
        void onVideoPlayingposition();
    }
  VideoPlayerListenner  videoPlayerListenner;

    public void setVideoPlayerListenner(VideoPlayerListenner videoPlayerListenner) {
        this.videoPlayerListenner = videoPlayerListenner;
    }

    /**
     * Passes the duration string straight to the player, replacing the one given to setUp.
     */
    public void setDuration(String duration) {
        video_player.setVideoDuration(duration);

    }

    /**
     * The clicked flag is checked first and makes the title gray; only unclicked items fall back
     * to the database lookup.
     */
    public void changeTitleStyle(VideoChannelObj newsObj){

        if(newsObj == null)return;
        if(newsObj.isClick()){
            video_tittle.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
        }else{
            searchNewsFromDb(newsObj);
        }
    }

    /**
     * A null dbFunction returns without touching the color, so the title keeps its current color.
     * An item found by id and type gets a gray title, otherwise a dark one.
     */
    private void searchNewsFromDb(VideoChannelObj newsObj){
        if(dbFunction == null)return;
        if (dbFunction.newsIsExist(newsObj.getConentid(),newsObj.getConenttype())) {
            video_tittle.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
        } else {
            if(video_tittle != null) {
                video_tittle.setTextColor(context.getResources().getColor(R.color.lgt_black));
            }
        }
    }

}
