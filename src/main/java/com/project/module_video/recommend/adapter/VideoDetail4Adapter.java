/*
 * Binds each video item to a row and wires that row's controls: the publisher area, the summary
 * dialog, likes by double tap or button, share, comments, bullet comments, play and fullscreen. A
 * like goes over HTTP to one of two endpoints, chosen by the item's detail type. The response
 * updates the shown count and plays the heart animation at most once per bind, and a "-1"
 * praiseDec result sets a flag, shared by every row, that stops further like requests. Comment,
 * bullet and fullscreen actions go to a VideoCallback set by the host, and bulletOn and
 * forbidNewsZan are set from outside and read at bind or click time. The constructor needs a
 * Context that is an Activity whose Application is MyApplication.
 */
package com.project.module_video.recommend.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.drawable.ScalingUtils;
import com.project.common.base.MyApplication;
import com.project.common.datacache.DbFunction;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listvideo.VideoUtils;
import com.project.common.obj.NewsTextObject;
import com.project.common.obj.NewsVideoV8Object;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.BitmapProviderFactory;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.dialog.NewsVideoDialog;
import com.project.module_video.R;
import com.project.module_video.recommend.bean.NewsStatisticInfoObject;
import com.project.module_video.recommend.holder.VideoViewHolder;
import com.project.module_video.recommend.view.dialog.VideoBottomDialog;
import com.project.module_video.recommend.view.dialog.VideoContentDialog;
import com.project.module_video.recommend.view.love.Love;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频详情页列表适配器
 */
public class VideoDetail4Adapter extends RecyclerView.Adapter<VideoViewHolder> {

    /**
     * Same object as mActivity; the constructor casts it, so inflating and dialogs use the
     * Activity.
     */
    private Context mContext;
    private Activity mActivity;
    /**
     * Held as given, not copied; this adapter writes each item's showHeart and fullScreen flags
     * back into these objects.
     */
    private List<NewsVideoV8Object> mItemList;
    /**
     * Kept so that a tap while the summary dialog is still showing does not stack a second dialog.
     */
    private VideoContentDialog videoContentDialog;
    /**
     * Kept for the same reason as videoContentDialog; it is checked only after the publisher
     * request returns.
     */
    private VideoBottomDialog videoBotDialog;
    /**
     * May be null; every forward checks it first, so rows still work with no host callback set.
     */
    private VideoCallback videoCallback;
    /**
     * Its current width and height serve as the viewport in fitVideoScaleType, so the cover fit
     * depends on its size at bind time.
     */
    private RecyclerView recyclerView;
    /**
     * Any value other than 1 shows the "on" icon; it is read only in onBindViewHolder.
     */
    private int bulletOn;//1-关闭弹幕
    /**
     * Passed to holder.setData on each bind; the publisher tap handler acts only when this is 0.
     */
    private int isStarVideo;

    /**
     * Screen size is captured once in the constructor, and both fullscreen paths size the texture
     * view from these values.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Shared by all rows: once true, like taps skip the request, but a logged-in double tap still
     * draws the floating heart.
     */
    private boolean forbidNewsZan = false;//禁止点赞

    private String isAd = "";
    /**
     * Used only by doClickelike, to record a like the server accepted.
     */
    DbFunction dbFunction;

    /**
     * Casting the context to Activity and its Application to MyApplication throws
     * ClassCastException if either type does not match.
     */
    public VideoDetail4Adapter(Context context, List<NewsVideoV8Object> itemList, RecyclerView recyclerView, int videoType) {
        this.mContext = context;
        this.mActivity = (Activity) mContext;
        this.mItemList = itemList;
        this.recyclerView = recyclerView;
        this.isStarVideo = videoType;
        DbUtils httpDbUtils = ((MyApplication) mActivity.getApplication()).getDbUtils();
        dbFunction = new DbFunction(httpDbUtils);
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_video4, parent, false);
        return new VideoViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder holder, final int position) {
        // Both position and videoEntity are captured by the listeners below; position is used
        // later to index mItemList from click handlers and network callbacks.
        final NewsVideoV8Object videoEntity = mItemList.get(position);

        if (holder != null) {
            if (holder.superLikeLayout != null) {
                // Gives the super-like layout its bitmap provider before setData fills the row.
                holder.superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
            }
        }
        // setData runs first, then fitVideoScaleType sets only the cover's scale type on top of
        // it.
        holder.setData(videoEntity, mContext, isStarVideo);
        fitVideoScaleType(holder, videoEntity);


        // Resetting showHeart on every bind lets the heart animation play once again for this row
        // after rebinding; the like callbacks set it back to true.
        mItemList.get(position).setShowHeart(false);

        // The texture view scale is reset to 1 so a recycled holder always starts at identity
        // scale.
        holder.videoView.mTextureView.setScaleX(1.0f);
        holder.videoView.mTextureView.setScaleY(1.0f);

        /**
         * 发布者信息
         */
        holder.video_user_top_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User kinds "2", "4", "1" and "0", and volunteer flag "1", all open the same
                // journalist center route with the user id; any other kind falls through to the
                // channel lookup. For example, kind "3", flag "0" and channel id "12" call
                // showVideoUserInfo, and an empty channel id does nothing.
                if(isStarVideo == 0){
                    if (videoEntity != null) {
                        if ("2".equals(videoEntity.getUserKinds())) {
                            ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                    .withString("clientUserId", videoEntity.getUserId()).navigation();
                        } else if ("4".equals(videoEntity.getUserKinds())) {
                            ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                    .withString("clientUserId", videoEntity.getUserId()).navigation();
                        } else if ("1".equals(videoEntity.getVolunteer_flag())) {
                            ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                    .withString("clientUserId", videoEntity.getUserId()).navigation();
                        } else {
                            if ("1".equals(videoEntity.getUserKinds())) {
                                ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                        .withString("clientUserId", videoEntity.getUserId()).navigation();
                            } else if("0".equals(videoEntity.getUserKinds())){

                                ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                        .withString("clientUserId", videoEntity.getUserId()).navigation();
                            } else if(!TextUtils.isEmpty(videoEntity.getVideoChannelId())){
                                // Goes to the network first; the bottom dialog opens only from the
                                // response.
                                showVideoUserInfo(videoEntity);
                            }
                        }
                    }
                }
            }
        });


        /**
         * 展开详情页面
         */
        holder.video_detail_content_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //视图详情显示区
                if (videoContentDialog != null && videoContentDialog.isShowing()) {
                    return;
                }
                videoContentDialog = new VideoContentDialog(mContext);
                videoContentDialog.setVideoContent(videoEntity.getSummary());
                videoContentDialog.show();
            }
        });

        /**
         * 喜欢
         */
        holder.ll_love.setOnDoubleListener(new Love.OnDoubleListener() {
            @Override
            public void onDoubleClick(float x, float y) {
                // Login is checked before the forbid flag, so a logged-out user sees the login
                // dialog and no heart.
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(mContext);
                    return;
                }
                // Detail type "1" uses the album endpoint keyed by innerId; any other value uses
                // the news endpoint with the user token.
                if(!forbidNewsZan){
                    //保存点赞数据
                    if("1".equals(videoEntity.getDetailType())){
                        doClickelikeByLomo(videoEntity, holder, position);
                    } else {
                        doClickelike(videoEntity, holder, position);
                    }
                }
                // The floating heart is drawn at the touch point whether or not a request was
                // sent.
                holder.ll_love.addLoveView(x, y);
            }
        });

        /**
         * 点赞数目按钮
         */
        holder.detail_zan_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same like flow as the double tap, without the floating heart at a touch point.
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(mContext);
                    return;
                }
                if(!forbidNewsZan){
                    //保存点赞数据
                    if("1".equals(videoEntity.getDetailType())){
                        doClickelikeByLomo(videoEntity, holder, position);
                    } else {
                        doClickelike(videoEntity, holder, position);
                    }
                }

                int w = ScreenUtils.getScreenWidth();
                int afterwidth = ScreenUtils.dip2px(50);
                int h = ScreenUtils.getScreenHeight();
                int afterheight = ScreenUtils.dip2px(280);
            }
        });

        /**
         * 分享
         */
        holder.detail_share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs a connection; otherwise only the network-failure toast shows.
                if(CommonAppUtil.isNetworkConnected(mContext)){
                    shareNews(videoEntity);
                } else{
                    ToastTool.showToast(mContext.getString(R.string.network_fail_info));
                }
            }
        });

        /**
         * 评论
         */
        holder.detail_comment_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter does not open comments itself; the host decides through the
                // callback.
                if (videoCallback != null) {
                    videoCallback.onCommentClick();
                }
            }
        });

        // The icon reflects bulletOn at bind time only; after setBulletOn, rows show the new icon
        // once they are bound again.
        if (bulletOn == 1) {
            holder.bullet_screen_btn.setImageResource(R.mipmap.bullet_screen_off);
        } else {
            holder.bullet_screen_btn.setImageResource(R.mipmap.bullet_screen_on);
        }
        /**
         * 开关弹幕
         */
        holder.bullet_screen_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling is left to the host; this click changes neither bulletOn nor the icon.
                if (videoCallback != null) {
                    videoCallback.onBulletOnOffClick();
                }
            }
        });

        /**
         * 发表弹幕
         */
        holder.submit_bullet_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoCallback != null) {
                    videoCallback.onSubmitBullet();
                }
            }
        });

        /**
         * 控制按钮
         */
        // 1、点击播放按钮
        holder.video_play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the video is not already playing: it hides the play button,
                // starts playback and calls muteAudio(true) on the application.
                if (!holder.videoView.isPlaying()) {
                    holder.video_play_btn.setVisibility(View.GONE);
                    holder.videoView.start();
                    MyApplication.getInstance().muteAudio(true);
                }
            }
        });

        // 2、全屏按钮
        holder.video_fullscreen_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when there is no media player, since the video size comes from it.
                if (holder == null
                        || holder.videoView == null
                        || holder.videoView.getMediaPlayer() == null) {
                    return;
                }
                int videoWidth = holder.videoView.getMediaPlayer().getVideoWidth();
                int videoHeight = holder.videoView.getMediaPlayer().getVideoHeight();

                //检测是否可以恢复全屏
                float screenScale = (float) screenHeight / (float) screenWidth;
                float videoSR = (float) videoHeight / (float) videoWidth;
                if (screenScale / videoSR < 1.6F) {
                    // The toggle state is stored on the item rather than the holder, so it follows
                    // the item through rebinding.
                    boolean isFull = mItemList.get(position).isFullScreen();
                    if (!isFull) {
                        mItemList.get(position).setFullScreen(true);
                        holder.video_fullscreen_btn.setImageResource(R.mipmap.video_small_screen_btn);
                        holder.video_detail_title.setVisibility(View.GONE);
                        holder.video_button_menu_lay.setVisibility(View.GONE);
                        holder.bullet_screen_btn.setVisibility(View.INVISIBLE);
                    } else {
                        mItemList.get(position).setFullScreen(false);
                        holder.video_fullscreen_btn.setImageResource(R.mipmap.video_fullscreen_btn);
                        holder.video_detail_title.setVisibility(View.VISIBLE);
                        holder.video_button_menu_lay.setVisibility(View.VISIBLE);
                        holder.bullet_screen_btn.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                // Guards the integer division for the width below and the videoScale division in
                // the restore path.
                if (videoWidth == 0 || videoHeight == 0) {
                    return;
                }
                // The adapter reads the requested orientation but never sets it; it resizes views
                // and reports the change through onFullScreenClick.
                if (mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    //进入全屏
                    holder.video_fullscreen_btn.setImageResource(R.mipmap.video_small_screen_btn);
                    holder.video_detail_title.setVisibility(View.GONE);
                    holder.video_bottom_lay.setVisibility(View.GONE);
                    holder.video_button_menu_lay.setVisibility(View.GONE);

                    // Width is scaled by the video's aspect and height is set to screenWidth,
                    // which becomes the short side once the screen is landscape. On a 1080-wide
                    // screen, a 1920x1080 video gets 1920x1080; the multiply comes before the
                    // divide so integer division loses less.
                    int width = screenWidth * videoWidth / videoHeight;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.videoView.mTextureView.getLayoutParams();
                    params.width = width;
                    params.height = screenWidth;
                    holder.videoView.mTextureView.setLayoutParams(params);
                    // In fullscreen the seek bar sits 15dp from the bottom and the video container
                    // loses its margins; the restore path puts back 70dp and 63dp.
                    RelativeLayout.LayoutParams lay = (RelativeLayout.LayoutParams) holder.seekbar_lay.getLayoutParams();
                    lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lay.setMargins(0, 0, 0, ScreenUtils.dip2px(15));
                    holder.seekbar_lay.setLayoutParams(lay);
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) holder.video_view_lay.getLayoutParams();
                    params2.setMargins(0, 0, 0, 0);
                    holder.video_view_lay.setLayoutParams(params2);
                    if (videoCallback != null) {
                        videoCallback.onFullScreenClick(true);
                    }
                } else if (mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    //全屏 ---> 恢复
                    holder.video_fullscreen_btn.setImageResource(R.mipmap.video_fullscreen_btn);
                    holder.video_detail_title.setVisibility(View.VISIBLE);
                    holder.video_bottom_lay.setVisibility(View.VISIBLE);
                    holder.video_button_menu_lay.setVisibility(View.VISIBLE);
                    int width;
                    int height;
                    float scale = (float) screenHeight / (float) (screenWidth);
                    float videoScale = videoHeight / (float) videoWidth;

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.videoView.mTextureView.getLayoutParams();
                    if (scale >= videoScale && (scale / videoScale) < 1.6F) {
                        height = screenHeight;
                        width = (int) (height / videoScale);
                    } else {
                        // Width fills the screen and height follows the video's aspect: on a
                        // 1080-wide screen, a 1920x1080 video (videoScale 0.5625) gets height 607.
                        width = screenWidth;
                        height = (int) (screenWidth * videoScale);
                    }
                    params.width = width;
                    params.height = height;
                    holder.videoView.mTextureView.setLayoutParams(params);
                    RelativeLayout.LayoutParams lay = (RelativeLayout.LayoutParams) holder.seekbar_lay.getLayoutParams();
                    lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // Lifts the seek bar to 70dp and gives the container a 63dp bottom margin, so
                    // both sit above the bottom layout shown again above.
                    lay.setMargins(0, 0, 0, ScreenUtils.dip2px(70));
                    holder.seekbar_lay.setLayoutParams(lay);
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) holder.video_view_lay.getLayoutParams();
                    params2.setMargins(0, 0, 0, ScreenUtils.dip2px(63));
                    holder.video_view_lay.setLayoutParams(params2);
                    if (videoCallback != null) {
                        videoCallback.onFullScreenClick(false);
                    }
                }
            }
        });
    }

    /**
     * 相册点赞接口
     */
    private void doClickelikeByLomo(final NewsVideoV8Object newsObj, final VideoViewHolder holder, final int position) {
        // A JSONException here is only printed, and the request is still sent with whatever the
        // body holds.
        JSONObject json = new JSONObject();
        try {
            json.put("innerId", newsObj.getNewsId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(mContext)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String tag) {
                        try {
                            String result = GsonTools.removeServerInfoForMS(response, "praiseDec");
                            String praiseCount = GsonTools.removeServerInfoForMS(response, "praiseCount");
                            // A "-1" praiseDec sets the shared forbid flag, so every row stops
                            // sending likes, and plays the heart animation if it has not yet
                            // played since the last bind.
                            if ("-1".equals(result)) {
                                forbidNewsZan = true;
                                if (!mItemList.get(position).isShowHeart()) {
                                    holder.detail_zan_image.start();
                                    mItemList.get(position).setShowHeart(true);
                                }
                            } else {
                                // getInt throws JSONException if "code" is missing or not numeric;
                                // the catch below then leaves the UI unchanged.
                                int resultCode = response.getInt("code");
                                if (resultCode == 200) {
                                    if (newsObj == null) {
                                        return;
                                    }
                                    // The shown count changes only while the item's praisecount is
                                    // under 10000, and the label is capped at "9999". For example,
                                    // "41" becomes "42", "9999" stays "9999", and the placeholder
                                    // label becomes "1".
                                    int newspraisecount = newsObj.getPraisecount();
                                    if (newspraisecount < 10000) {

                                        if ("0".equals(holder.detail_zan_count_text.getText().toString())) {
                                            holder.detail_zan_count_text.setText("1");

                                            if (!mItemList.get(position).isShowHeart()) {
                                                holder.detail_zan_image.start();
                                                mItemList.get(position).setShowHeart(true);
                                            }
                                        } else {

                                            int detail_zan_count;
                                            if (holder.detail_zan_count_text.getText().toString().equals("点赞")) {
                                                detail_zan_count = 1;
                                            } else {
                                                detail_zan_count = Integer
                                                        .parseInt(holder.detail_zan_count_text.getText().toString()) + 1;
                                            }
                                            if (detail_zan_count < 10000) {
                                                holder.detail_zan_count_text
                                                        .setText(detail_zan_count + "");
                                            } else {
                                                holder.detail_zan_count_text.setText("9999");
                                            }
                                            if (!mItemList.get(position).isShowHeart()) {
                                                holder.detail_zan_image.start();
                                                mItemList.get(position).setShowHeart(true);
                                            }
                                        }
                                    }

                                    // Runs even when praisecount is 10000 or more, so an accepted
                                    // like always plays the heart animation once per bind.
                                    if (!mItemList.get(position).isShowHeart()) {
                                        holder.detail_zan_image.start();
                                        mItemList.get(position).setShowHeart(true);
                                    }
                                }
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }

                    // Failures are ignored: no toast, no count change, and the forbid flag is left
                    // as it was.
                    @Override
                    public void onError(Exception ex, String tag) {
                    }
                })
                .create().excute(HttpManagerUtil.createMSService(News2Service.class)
                .albumLike(HttpUtil.getRequestBody(json)));
    }

    /**
     * 获取点击视频的主播信息
     */
    private void showVideoUserInfo(NewsVideoV8Object newsObj) {
        JSONObject json = new JSONObject();
        try {
            // Concatenating with "" turns the channel id into a String before it goes into the
            // request body.
            json.put("channelId", newsObj.getVideoChannelId() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("videoUserInfo", "json: " + json);
        new HttpManagerUtil.Builder(mContext)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String tag) {
                        Log.i("videoUserInfo", "response: " + response);
                        try {
                            String result = response.getString("code");
                            // Compared as text; org.json getString converts a numeric code such as
                            // 200 to "200".
                            if (TextUtils.equals(result, "200")) {
                                NewsStatisticInfoObject obj = GsonTools.changeGsonToBean(response.getString("data"), NewsStatisticInfoObject.class);
                                if (obj != null) {
                                    // The dialog check runs when the response arrives, so two
                                    // quick taps can send two requests, but no second dialog opens
                                    // while one is showing.
                                    if (videoBotDialog != null && videoBotDialog.isShowing()) {
                                        return;
                                    }
                                    // Channel name and logo are overwritten with the video item's
                                    // user name and image, not taken from the response.
                                    obj.setChannelName(newsObj.getUserName());
                                    obj.setLogo(newsObj.getUserImg());
                                    videoBotDialog = new VideoBottomDialog(mContext);
                                    videoBotDialog.setNewsVideoObject(obj);
                                    videoBotDialog.show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception ex, String tag) {
                    }
                })
                .create().excute(HttpManagerUtil.createMSService(News2Service.class)
                .getNewsStatisticsInfo(HttpUtil.getRequestBody(json)));
    }

    /**
     * Chooses how the cover image fills the row by comparing the RecyclerView's size with the
     * cover's stated size through VideoUtils.getImageCropType.
     */
    private void fitVideoScaleType(VideoViewHolder holder, NewsVideoV8Object object) {
        int viewWidth = recyclerView.getWidth();
        int viewHeight = recyclerView.getHeight();
        Pair<Integer, Integer> pairView = new Pair<>(viewWidth, viewHeight);

        // Defaults of 1 apply to any dimension not parsed before the exception. For example, width
        // "720" and height "abc" give the pair (720, 1).
        int pictureWidth = 1;
        int pictureHeight = 1;
        try {
            pictureWidth = Integer.parseInt(object.getHeadimgWidth());
            pictureHeight = Integer.parseInt(object.getHeadimgHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Pair<Integer, Integer> pairPicture = new Pair<>(pictureWidth, pictureHeight);

        VideoUtils.ScaleType scaleType = VideoUtils.getImageCropType(pairView, pairPicture);
        // Only CENTER_CROP and FIT_CENTER are mapped; any other result leaves the cover's scale
        // type as setData or an earlier bind left it.
        if (scaleType == VideoUtils.ScaleType.CENTER_CROP) {
            holder.sdvCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        } else if (scaleType == VideoUtils.ScaleType.FIT_CENTER) {
            holder.sdvCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        }
    }



    /**
     * 点赞接口
     */
    private void doClickelike(final NewsVideoV8Object newsObj, final VideoViewHolder holder, final int position) {
        JSONObject json = new JSONObject();
        try {
            // The news endpoint is keyed by the user token and newsid, unlike the album endpoint,
            // which uses innerId only.
            json.put("token", MyApplication.getUserToken());
            json.put("newsid", newsObj.getNewsId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(mContext)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String tag) {
                        try {
                            String result = GsonTools.removeServerInfoForMS(response, "praiseDec");
                            String praiseCount = GsonTools.removeServerInfoForMS(response, "praiseCount");
                            if ("-1".equals(result)) {
                                forbidNewsZan = true;
                                if (!mItemList.get(position).isShowHeart()) {
                                    holder.detail_zan_image.start();
                                    mItemList.get(position).setShowHeart(true);
                                }
                            } else {
                                int resultCode = response.getInt("code");
                                // Unlike the album variant, success also needs praiseDec to be
                                // "0"; a 200 with any other praiseDec leaves the count and heart
                                // unchanged.
                                if (resultCode == 200 && result.equals("0")) {
                                    if (newsObj == null) {
                                        return;
                                    }
                                    //保存点赞结果到本地数据库
                                    dbFunction.savePraiseData(newsObj.getNewsId(), "1");
                                    int newspraisecount = newsObj.getPraisecount();
                                    // Same count rules as the album variant: updated only under
                                    // 10000 praises, placeholder label to "1", otherwise
                                    // incremented and capped at "9999".
                                    if (newspraisecount < 10000) {

                                        if ("0".equals(holder.detail_zan_count_text.getText().toString())) {
                                            holder.detail_zan_count_text.setText("1");

                                            if (!mItemList.get(position).isShowHeart()) {
                                                holder.detail_zan_image.start();
                                                mItemList.get(position).setShowHeart(true);
                                            }
                                        } else {

                                            int detail_zan_count;
                                            if (holder.detail_zan_count_text.getText().toString().equals("点赞")) {
                                                detail_zan_count = 1;
                                            } else {
                                                detail_zan_count = Integer
                                                        .parseInt(holder.detail_zan_count_text.getText().toString()) + 1;
                                            }
                                            if (detail_zan_count < 10000) {
                                                holder.detail_zan_count_text
                                                        .setText(detail_zan_count + "");
                                            } else {
                                                holder.detail_zan_count_text.setText("9999");
                                            }
                                            if (!mItemList.get(position).isShowHeart()) {
                                                holder.detail_zan_image.start();
                                                mItemList.get(position).setShowHeart(true);
                                            }
                                        }
                                    }

                                    // Plays the heart animation once per bind even when the count
                                    // was not updated.
                                    if (!mItemList.get(position).isShowHeart()) {
                                        holder.detail_zan_image.start();
                                        mItemList.get(position).setShowHeart(true);
                                    }
                                }
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception ex, String tag) {
                    }
                })
                .create().excute(HttpManagerUtil.createMSService(News2Service.class)
                .doPariseNews(HttpUtil.getRequestBody(json)));
    }

    /**
     * 分享
     */
    private void shareNews(final NewsVideoV8Object obj) {
        // An empty share URL stops here with a toast, and no share dialog opens.
        if (TextUtils.isEmpty(obj.getShare_url())) {
            ToastTool.showToast("分享地址为空");
            return;
        }
        // Share dialog setup: relay type "5", QZone, font size, report and subscribe hidden, menu
        // and image creation shown. The title is used as both title and description, and shareImg
        // is the preferred image, with the video cover used when shareImg is empty.
        new IAlertShareDialog.Builder(mActivity)
                .setRelayType("5")
                .setNewsId(obj.getNewsId())
                .setVideoThumb(obj.getHeadimg())
                .setShare("" + obj.getTitle(), obj.getShare_url(), "" + obj.getTitle())
                .setIsHideMenu(false)
                .setIsHideCreateImg(false)
                .setIsHideQzone(true)
                .setIsHideFontSize(true)
                .setIsHideReport(true)
                .setIsHideSub(true)
                .setShareImgUrl((!TextUtils.isEmpty(obj.getShareImg()))?obj.getShareImg():obj.getVideoCover())
                .setCreateImgListener(new IAlertShareDialog.CreateImageListener() {

                    @Override
                    public void createImage() {
                        // Builds the text object for the share-image dialog: the credit line is
                        // the user name plus a fixed suffix, or a fixed default credit when the
                        // user name is empty, and headimg is set only when non-null.
                        NewsTextObject imgObject = new NewsTextObject();
                        imgObject.setTitle(obj.getTitle());
                        if (TextUtils.isEmpty(obj.getUserName())) {
                            imgObject.setUserName("纵览客户端出品");
                        } else {
                            imgObject.setUserName("" + obj.getUserName() + "出品");
                        }
                        imgObject.setTxtcontent(obj.getSummary());
                        if (obj.getHeadimg() != null) {
                            imgObject.setListimg(obj.getHeadimg());
                        }
                        imgObject.setShare_url(obj.getShare_url());
                        NewsVideoDialog imgDialog = new NewsVideoDialog(mContext);
                        imgDialog.setNewsObject(imgObject);
                        imgDialog.show();
                    }
                })
                .create()
                .show();
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return mItemList != null ? mItemList.size() : 0;
    }

    /**
     * Listeners read this field when clicked, so a callback set after rows are bound still
     * receives their events.
     */
    public void setVideoCallback(VideoCallback videoCallback) {
        this.videoCallback = videoCallback;
    }


    /**
     * Host hooks for row controls; onFullScreenClick receives true on entering landscape
     * fullscreen and false on restoring.
     */
    public interface VideoCallback {
        void onVideoClick();

        void onFullScreenClick(boolean isFull);

        void onCommentClick();

        void onBulletOnOffClick();

        void onSubmitBullet();
    }

    /**
     * Takes effect for rows bound after the call, because the icon is chosen only in
     * onBindViewHolder.
     */
    public void setBulletOn(int bulletOn) {
        this.bulletOn = bulletOn;
    }

    /**
     * Takes effect on the next like tap, since the listeners read the field at click time; a "-1"
     * praiseDec response also sets it to true.
     */
    public void setForbidNewsZan(boolean forbidNewsZan) {
        this.forbidNewsZan = forbidNewsZan;
    }

}
