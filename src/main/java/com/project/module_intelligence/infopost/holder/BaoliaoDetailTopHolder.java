/*
 * Binds the header of a post's detail screen: author info and badges, text with an @reporter
 * prefix, a call button, a read count, one media block, and a follow-up progress list. fillData
 * does all the binding and wires every click listener; the listener must be set first to receive
 * its onCall callbacks. The video cover opens a separate player activity, voice posts play inline
 * through one MediaPlayer, and image posts open a photo viewer. The playback methods share
 * mediaPlayer and the isPlaying, isPause and isPrepared flags. isFollowExpanded survives rebinds,
 * so an expanded progress list stays expanded.
 */
package com.project.module_intelligence.infopost.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.base.MyApplication;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.intelligence.obj.IntelligenceListImageUrls;
import com.project.common.obj.IntellObj;
import com.project.common.obj.ThumbViewInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.Screens;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.common.view.NonScrollListView;
import com.project.common.view.emoji.MoonUtils;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.InfoVideoPlayActivity;
import com.project.module_intelligence.infopost.activity.MapInfoActivity;
import com.project.module_intelligence.infopost.adapter.InfoNewsAdapter;
import com.project.module_intelligence.infopost.adapter.PostProgressAdapter;
import com.project.module_intelligence.infopost.obj.FollowListObj;
import com.project.module_intelligence.infopost.obj.InfoNewsObj;
import com.project.module_intelligence.view.InfoDetailNineImageView;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard4Information;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯详情的 头部 view
 */
public class BaoliaoDetailTopHolder extends RecyclerView.ViewHolder {

    /**
     * Passed to ARouter's navigation(activity, requestCode), so the forward screen is opened for a
     * result and the host activity receives this code back.
     */
    public static final int REQUESET_CODE_TRNASMIT_INFORMATION = 1;

    CircleImageView avtar;
    TextView userName;
    TextView userDes;
    TextView time;
    public TextView content;
    TextView local;
    TextView distan;
    private TextView info_post_detail_read_count;
    ImageView info_detail_audio_voice;
    private TextView tv_send2other;
    public RelativeLayout info_detail_video_lay;
    public ImageView info_detail_video_cover;
    public TextView btnDelete;
    private InfoDetailNineImageView info_detail_grid;
    private RelativeLayout info_detail_audio_lay;
    private TextView journal_tag_text;
    TextView info_audio_duration;
    LinearLayout info_news_lay;
    NonScrollListView info_news_list_view;
    private LinearLayout post_progress_lay; // 跟帖进度
    private NonScrollListView post_progress_list;// 跟帖进度列表
    private PostProgressAdapter progressAdapter;
    private ImageView icon_thread_finish;
    private RelativeLayout check_more_progress_lay;
    /**
     * Set to true only by the expand click and reset only in the constructor, so a later fillData
     * with more than three entries binds the full list at once.
     */
    private boolean isFollowExpanded = false;
    /**
     * The last non-empty follow list given to fillData; the expand click hands this whole list to
     * the current adapter.
     */
    private List<FollowListObj> mFollowDataList;

    /**
     * Looks up every child view once; activity is used for launches and dialogs, and context comes
     * from the item view.
     */
    public BaoliaoDetailTopHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        isFollowExpanded = false;
        context = itemView.getContext();
        avtar = itemView.findViewById(R.id.info_post_detail_usratvtar);
        userName = itemView.findViewById(R.id.info_post_detail_user_name);
        userDes = itemView.findViewById(R.id.info_post_detail_user_des);
        time = itemView.findViewById(R.id.info_post_detail_user_time);
        content = itemView.findViewById(R.id.info_post_detail_story);
        local = itemView.findViewById(R.id.info_post_detail_location_tv);
        distan = itemView.findViewById(R.id.info_post_detail_location_distan);
        info_post_detail_read_count = itemView.findViewById(R.id.info_post_detail_read_count);
        info_audio_duration = itemView.findViewById(R.id.info_audio_duration);

        info_detail_audio_voice = itemView.findViewById(R.id.info_detail_audio_voice);
        tv_send2other = itemView.findViewById(R.id.tv_send2other);
        info_detail_video_lay = itemView.findViewById(R.id.info_detail_video_lay);
        info_detail_video_cover = itemView.findViewById(R.id.info_detail_video_cover);
        videoPlayer = itemView.findViewById(R.id.info_detail_video_player);
        int width = Screens.getScreenSize(context)[0];
        CommonAppUtil.dip2px(context, 4f);
        CommonAppUtil.dip2px(context, 16F);
        // The inline player gets a fixed 224x300 dp size here; setScreenSize sizes the surrounding
        // video container, not this player.
        ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
        params.width = ScreenUtils.dip2px(224F);
        params.height = ScreenUtils.dip2px(300F);
        videoPlayer.setLayoutParams(params);
        videoPlayer.setFullScreenButtonVisible();
        userSex = itemView.findViewById(R.id.iv_user_sex);
        userMark = itemView.findViewById(R.id.info_post_mark);
        btnCall = itemView.findViewById(R.id.btn_call_phone);
        btnDelete = itemView.findViewById(R.id.btn_delete);
        info_detail_grid = itemView.findViewById(R.id.info_detail_grid);
        info_detail_grid.setFocusable(false);
        info_detail_audio_lay = itemView.findViewById(R.id.info_detail_audio_lay);
        journal_tag_text = itemView.findViewById(R.id.journal_tag_text);
        info_news_lay = itemView.findViewById(R.id.info_news_lay);
        info_news_list_view = itemView.findViewById(R.id.info_news_list_view);
        post_progress_lay = itemView.findViewById(R.id.post_progress_lay);
        post_progress_list = itemView.findViewById(R.id.post_progress_list);
        icon_thread_finish = itemView.findViewById(R.id.icon_thread_finish);
        check_more_progress_lay = itemView.findViewById(R.id.check_more_progress_lay);
    }

    ImageView userSex;
    ImageView userMark;
    public MediaPlayer mediaPlayer;
    ImageView btnCall;
    Context context;

    private InfoNewsObj newsObj;
    JCVideoPlayerStandard4Information videoPlayer;
    private Activity activity;
    /**
     * True from playUrl until stopPlay; while true, an audio tap toggles pause and resume instead
     * of starting a new player.
     */
    private boolean isPlaying = false;
    /**
     * Toggled by the audio click; onPrepared checks it so a pause tapped during async preparation
     * keeps playback from starting.
     */
    private boolean isPause = false;
    /**
     * Set in onPrepared. pauseAudio and resumeAudio touch the player only when it is true, because
     * MediaPlayer pause or start before preparation is an illegal state.
     */
    private boolean isPrepared = false;
    /**
     * Cleared and refilled on every image click before it is passed to the photo viewer.
     */
    ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<ThumbViewInfo>();

    /**
     * Receives onCall from fillData, depending on isWorkable, and again when a call is actually
     * placed.
     */
    private IReplyCommentToCallListener listener;


    /**
     * 按屏幕宽度和视频方向设置视频区域的宽高
     */
    private void setScreenSize(IntellObj data) {
        // 屏幕宽度
        int mScreenWidth = Screens.getScreenSize(context)[0];
        // Example on a 1080 px wide screen: portrait video gives 540 x 756 (540 * 1.4), landscape
        // gives 720 x 504 (720 * 0.7).
        int mScreenHeight = Screens.getScreenSize(context)[1];
        int padd_tb = CommonAppUtil.dip2px(context, 15);
        int default_video_width = ScreenUtils.dip2px(224);
        int default_video_height = ScreenUtils.dip2px(360);
        // Without both sizes the defaults of 224x360 dp apply, and since height exceeds width, the
        // portrait branch is taken.
        int video_height = default_video_height;
        int video_width = default_video_width;
        // Both sizes are parsed only when neither is empty. A non-empty size must be a numeric
        // string, because parseInt throws NumberFormatException on anything else.
        if (data.getVideoContent() != null && !TextUtils.isEmpty(data.getVideoContent().getWidth())
                && !TextUtils.isEmpty(data.getVideoContent().getHeight())) {
            video_height = Integer.parseInt(data.getVideoContent().getHeight());
            video_width = Integer.parseInt(data.getVideoContent().getWidth());
        }
        ViewGroup.LayoutParams params = info_detail_video_lay.getLayoutParams();
        int param_width;
        int param_height;
        // Equal width and height count as portrait, so a square video gets the taller half-width
        // box.
        if (video_height >= video_width) {
            // 竖屏
            param_width = mScreenWidth / 2;
            param_height = (int) (param_width * 1.4);
        } else {
            // 横屏
            param_width = mScreenWidth * 2 / 3;
            param_height = (int) (param_width * 0.7);
        }
        params.width = param_width;
        params.height = param_height;
        info_detail_video_lay.setLayoutParams(params);
    }

    @SuppressLint("SetTextI18n")
    public void fillData(final IntellObj data, List<FollowListObj> followDataList) {
        // A null item returns before any listener is attached, so the views keep whatever an
        // earlier bind set.
        if (data == null) {
            return;
        }
        // Sizing runs before the publisher check below, so the video box is sized even when the
        // rest of the binding is skipped.
        setScreenSize(data);
        // Only a flow status of 9 shows the finish icon; every other value hides it.
        if (data.getFlowStatus() == 9) {
            icon_thread_finish.setVisibility(View.VISIBLE);
        } else {
            icon_thread_finish.setVisibility(View.GONE);
        }
        // The adapter gets the full list in place. If no progress list has been bound yet, the
        // click only hides the button and sets the flag, and the next fillData binds the full
        // list.
        check_more_progress_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (progressAdapter != null) {
                    progressAdapter.setmItemList(mFollowDataList);
                }
                check_more_progress_lay.setVisibility(View.GONE);
                isFollowExpanded = true;
            }
        });

        // The video content is read when the cover is tapped, not at bind time; its URL, cover,
        // width and height go to the player activity as extras.
        info_detail_video_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    Intent intent = new Intent(activity, InfoVideoPlayActivity.class);
                    intent.putExtra("video_path", data.getVideoContent().getUrl());
                    intent.putExtra("video_cover", data.getVideoContent().getCover());
                    intent.putExtra("video_width", data.getVideoContent().getWidth());
                    intent.putExtra("video_height", data.getVideoContent().getHeight());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.zoom_enter, 0);
                }
            }
        });
        // With no publisher info, everything below is skipped: text, call button, media, audio and
        // follow list all keep their previous state.
        if (data.getPublishInfo() == null) {
            return;
        }
        // The voice length gets a closing mark appended, so a value of 12 shows as 12”.
        info_audio_duration.setText(data.getVoiceTime() + "”");
        String fromPersonName = "";
        // Only the first reporter is used. Its name becomes an "@name：" prefix that is joined to
        // the content and also passed separately to MoonUtils.
        final List<IntellObj.AtReporter> atReporter = data.getReporters();
        if (atReporter != null && atReporter.size() > 0) {
            String text = atReporter.get(0).getReporterName();
            fromPersonName = "@" + text + "：";
        }
        journal_tag_text.setVisibility(View.GONE);
        userName.setText(data.getPublishInfo().getNickName());
        time.setText(data.getPublishTime());
        String newsContent = fromPersonName + data.getWordContent();
        MoonUtils.identifyAtFaceExpression(LQREmotionKit.getContext(), content, newsContent, fromPersonName, 0, data);
        // isWorkable "1" reports canCall true, while "0" and "2" report false; any other value
        // sends no callback at bind time.
        if ("0".equals(data.getIsWorkable())) {
            if (listener != null) {
                listener.onCall(false, data.getInnerId(), data.getPublishInfo().getHeadImg(), data.getPublishInfo().getNickName());
            }
        } else if ("1".equals(data.getIsWorkable())) {
            if (listener != null) {
                listener.onCall(true, data.getInnerId(), data.getPublishInfo().getHeadImg(), data.getPublishInfo().getNickName());

            }
        } else if ("2".equals(data.getIsWorkable())) {
            if (listener != null) {
                listener.onCall(false, data.getInnerId(), data.getPublishInfo().getHeadImg(), data.getPublishInfo().getNickName());

            }
        }
        // The phone button is wired only when isReporter is "1". For other values btnCall keeps
        // the image and click listener from any earlier bind.
        if ("0".equals(data.getIsReporter())) {
            data.getCanSeeMobile();
        } else if ("1".equals(data.getIsReporter())) {
            int canSeeMobileFlag = data.getCanSeeMobile();
            // canSeeMobile 1 turns on the active icon and dialing; any other value makes a tap
            // show a dialog asking the user to reply first.
            if (canSeeMobileFlag == 1) {
                // 设置可拨打状态
                btnCall.setImageResource(R.mipmap.user_phone_num_active);
                btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty mobile number makes the tap do nothing. Otherwise it dials,
                        // reports the call through callToUser, and for isWorkable "0" or "1" tells
                        // the listener the user can now call.
                        if (!CommonAppUtil.isEmpty(data.getPublishInfo().getMobile())) {
                            // The cast requires the item view's context to be an Activity.
                            CommonAppUtil.tel((Activity) context, data.getPublishInfo().getMobile());
                            callToUser(data.getInnerId());
                            if ("0".equals(data.getIsWorkable()) || "1".equals(data.getIsWorkable())) {
                                if (listener != null) {
                                    listener.onCall(true, data.getInnerId(), data.getPublishInfo().getHeadImg(), data.getPublishInfo().getNickName());
                                }
                            }
                        }
                    }
                });
            } else {
                btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonAppUtil.showSystemInfoDialog(activity, "回帖后才可拨打用户电话，请先回复", "", "知道了", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    }
                });
            }
        }

        // An empty or "0" count hides the label. A non-numeric count fails to parse and falls back
        // to 0, so "abc" shows convertNumFormat1(0) followed by 曝光.
        if (CommonAppUtil.isEmpty(data.getViewCount()) || "0".equals(data.getViewCount())) {
            info_post_detail_read_count.setVisibility(View.GONE);
        } else {
            info_post_detail_read_count.setVisibility(View.VISIBLE);
            int read_count = 0;
            try {
                read_count = Integer.parseInt(data.getViewCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            info_post_detail_read_count.setText(CommonAppUtil.convertNumFormat1(read_count) + "曝光");
        }
        // Forwarding opens the reporter selection screen for a result using
        // REQUESET_CODE_TRNASMIT_INFORMATION, with the post id passed as a string.
        tv_send2other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_home/SelectPostJournalistActivity")
                        .withString("from", "transmit").
                        withString("innerId", data.getInnerId() + "").navigation(activity, REQUESET_CODE_TRNASMIT_INFORMATION);
            }
        });
        // 显示定位信息
        if (!TextUtils.isEmpty(data.getPublishPosition())) {
            local.setVisibility(View.VISIBLE);
            local.setText(data.getPublishPosition());
        } else {
            local.setVisibility(View.GONE);
        }

        if (data.getPublishInfo() != null) {
            // User types map to badges: 2 shows the red badge, 1, 8 and 16 show the yellow flag,
            // and 4 shows the q badge. Types 8 and 16 also use the lighter name color, and any
            // other type hides the badge.
            if (data.getPublishInfo().getUserType() == 2) {
                userMark.setVisibility(View.VISIBLE);
                userMark.setImageResource(R.mipmap.info_g_v_red_v9);
                userName.setTextColor(context.getResources().getColor(R.color.black));
            } else if (data.getPublishInfo().getUserType() == 1) {
                userMark.setVisibility(View.VISIBLE);
                userMark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.black));
            } else if (data.getPublishInfo().getUserType() == 4) {
                userMark.setVisibility(View.VISIBLE);
                userMark.setImageResource(R.mipmap.info_q_v_v9);
                userName.setTextColor(context.getResources().getColor(R.color.black));
            } else if (data.getPublishInfo().getUserType() == 8) {
                userMark.setVisibility(View.VISIBLE);
                userMark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else if (data.getPublishInfo().getUserType() == 16) {
                userMark.setVisibility(View.VISIBLE);
                userMark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else {
                userMark.setVisibility(View.GONE);
                userName.setTextColor(context.getResources().getColor(R.color.black));
            }
        } else {
            userMark.setVisibility(View.GONE);
        }
        // Only sex 1 shows the male icon; every other value, 0 included, shows the female icon.
        if (data.getPublishInfo().getSex() == 1) {
            userSex.setImageResource(R.mipmap.sex_man);
        } else {
            userSex.setImageResource(R.mipmap.sex_woman);
        }
        // The description line is shown in both branches, as "description·time" when a description
        // exists and as the time alone otherwise.
        if (!CommonAppUtil.isEmpty(data.getPublishInfo().getUserDes())) {
            userDes.setVisibility(View.VISIBLE);
            userDes.setText(data.getPublishInfo().getUserDes() + "·" + data.getPublishTime());
        } else {
            userDes.setVisibility(View.VISIBLE);
            userDes.setText(data.getPublishTime());
        }
        // The publisher id is turned into a string to compare it with the stored user id; delete
        // is shown only to the logged-in author, and its click is left to the code that holds
        // btnDelete.
        String yourUserInnerId = data.getPublishInfo().getInnerId() + "";
        if (CommonAppUtil.isLogin() && yourUserInnerId.equals(CommonAppUtil.getUserId())) {
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }
        // The bitmap is set by hand in onResourceReady; onLoadCleared leaves the ImageView
        // untouched, so the last avatar stays visible.
        Glide.with(context).asBitmap()
                .load(data.getPublishInfo().getHeadImg())
                .placeholder(R.mipmap.user_mine_default)
                .error(R.mipmap.user_mine_default)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        avtar.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        // Opens the publisher's user center with type, id, name, avatar and volunteer flag, all
        // read when the avatar is tapped.
        avtar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntellObj.PublishInfoBean innerBean = data.getPublishInfo();
                if (innerBean != null) {
                    if (!TextUtils.isEmpty(innerBean.getInnerId() + "")) {
                        CommonAppUtil.enterUserCenter(context, innerBean.getUserType() + "", innerBean.getInnerId() + "", innerBean.getNickName(), innerBean.getHeadImg(), innerBean.getVolunteer_flag());
                    }
                }
            }
        });

        // 判断是视频还是音频 还是图片或者只有文字
        if (data.getVideoContent() != null && !CommonAppUtil.isEmpty(data.getVideoContent().getUrl())) {
            videoPlayer.setVisibility(View.GONE);
            info_detail_audio_lay.setVisibility(View.GONE);
            info_detail_grid.setVisibility(View.GONE);
            info_detail_video_lay.setVisibility(View.VISIBLE);
            videoPlayer.setUp(data.getVideoContent().getUrl(), 0, "");
            Glide.with(context).load(data.getVideoContent().getCover()).placeholder(R.mipmap.kangkai_default_z).into(info_detail_video_cover);
        } else if (data.getVoiceUrl() != null && !CommonAppUtil.isEmpty(data.getVoiceUrl())) {
            info_detail_audio_lay.setVisibility(View.VISIBLE);
            info_detail_grid.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            info_detail_video_lay.setVisibility(View.GONE);
        } else {
            info_detail_audio_lay.setVisibility(View.GONE);
            info_detail_grid.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            info_detail_video_lay.setVisibility(View.GONE);
            // A null image list returns here, so for this data the audio and tag click listeners
            // and the follow list below are not bound.
            if (data.getImgContent() == null) {
                return;
            }
            ArrayList<IntelligenceListImageUrls> shuju = new ArrayList<IntelligenceListImageUrls>();
            if (data.getImgContent().size() > 0) {
                for (int i = 0; i < data.getImgContent().size(); i++) {
                    shuju.add(new IntelligenceListImageUrls(data.getImgContent().get(i).getUrl()));
                }
            }
            info_detail_grid.setImageList(shuju);
            info_detail_grid.setOnItemImageClickListener(new InfoDetailNineImageView.OnItemImageClickListener() {
                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index) {
                    // Taps do anything only when localStatus is 1.
                    if (data.getLocalStatus() != 1) {
                        return;
                    }
                    // 如果是 插入的话 点击事件处理
                    if (data.getImgContent().size() > 0) {
                        if (data.getImgContent().size() == 5) {
                            if (index >= 3) {
                                index--;
                            }
                        }
                        if (data.getImgContent().size() == 7) {
                            if (index >= 3) {
                                if (index >= 6) {
                                    index -= 2;
                                } else {
                                    index--;
                                }
                            }
                        }
                        if (data.getImgContent().size() == 8) {
                            if (index >= 3) {
                                index--;
                            }
                        }
                        // The mapped index is checked against the grid's own list; the viewer
                        // opens only after that image has finished loading.
                        if (info_detail_grid.getImgelist().get(index).isLoaded()) {
                            mThumbViewInfoList.clear();
                            for (int ii = 0; ii < data.getImgContent().size(); ii++) {
                                Rect bounds = new Rect();
                                // Every entry gets the tapped view's on-screen rect, so the viewer
                                // starts every image from that one rectangle.
                                imageView.getGlobalVisibleRect(bounds);
                                ThumbViewInfo info = new ThumbViewInfo(data.getImgContent().get(ii).getUrl(), bounds);
                                mThumbViewInfoList.add(info);
                            }
                            int pos = index;
                            // With exactly 4 images, mapped index 3 opens the viewer at position
                            // 2; every other case uses the mapped index as is.
                            if (data.getImgContent().size() == 4) {
                                if (index == 3) {
                                    pos = 2;
                                }
                            }
                            ARouter.getInstance().build("/module_intelligence/PhotoActivity")
                                    .withParcelableArrayList("imagePaths", mThumbViewInfoList).withInt("position", pos).navigation();
                        }
                    }
                }
            });
        }

        // The first tap starts playback through playUrl. Later taps alternate between pause and
        // resume until stopPlay clears isPlaying.
        info_detail_audio_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPlaying) {
                    playUrl(data.getVoiceUrl());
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

        // The tag view was hidden earlier in this method. Its click opens the first reporter's
        // center, with isVolunteer true only when that reporter's flag is "1".
        journal_tag_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.getReporterId();
                if (atReporter != null && atReporter.size() > 0) {
                    if ("1".equals(atReporter.get(0).getVolunteer_flag())) {
                        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity").withString("clientUserId", atReporter.get(0).getInnerId()).withBoolean("isVolunteer", true).navigation();
                    } else {
                        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity").withString("clientUserId", atReporter.get(0).getInnerId()).withBoolean("isVolunteer", false).navigation();
                    }
                }
            }
        });
        // A new adapter is created on every bind. Example: with 5 entries and the list not
        // expanded, entries 0 to 2 show with the expand button, and a tap on it shows all 5.
        if (followDataList != null && followDataList.size() > 0) {
            post_progress_lay.setVisibility(View.VISIBLE);
            mFollowDataList = followDataList;
            // 判断列表的高度
            if (followDataList.size() <= 3) {
                // 不需要展开更多按钮
                check_more_progress_lay.setVisibility(View.GONE);
                progressAdapter = new PostProgressAdapter(context, mFollowDataList);
                post_progress_list.setAdapter(progressAdapter);
            } else {
                if (!isFollowExpanded) {
                    // 显示前3条 需要展开按钮
                    List<FollowListObj> mSubFollowList = mFollowDataList.subList(0,3);
                    progressAdapter = new PostProgressAdapter(context, mSubFollowList);
                    post_progress_list.setAdapter(progressAdapter);
                    check_more_progress_lay.setVisibility(View.VISIBLE);
                } else {
                    // 展开了所有 不需要展开按钮
                    check_more_progress_lay.setVisibility(View.GONE);
                    progressAdapter = new PostProgressAdapter(context, mFollowDataList);
                    post_progress_list.setAdapter(progressAdapter);
                }
            }
        } else {
            // A null or empty list hides the section; mFollowDataList keeps the list from an
            // earlier bind.
            post_progress_lay.setVisibility(View.GONE);
            check_more_progress_lay.setVisibility(View.GONE);
        }
    }

    /**
     * Agreeing asks for fine location. Only when permission is granted does it open the map at the
     * post's coordinates and store agree_enter_map as true. Declining stores false.
     */
    private void showAgreeDialog(IntellObj obj) {
        CommonAppUtil.showSystemInfoDialog(context, "是否同意您的位置信息显示地图上?", "", "同意", "不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SoulPermission.getInstance().checkAndRequestPermission("android.permission.ACCESS_FINE_LOCATION", new CheckRequestPermissionListener() {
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
                        // The missing-permission dialog appears only when the denial needs no
                        // rationale, as when the user has blocked the request.
                        if (!permission.shouldRationale()) {
                            CommonAppUtil.showMissingPermissionDialog(activity);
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
     * Must be called before fillData, since the binding-time onCall callbacks go to whatever
     * listener is set at that moment.
     */
    public void setIReplyCommentToCallListener(IReplyCommentToCallListener listener) {
        this.listener = listener;
    }

    /**
     * canCall says whether calling is allowed, and intelId is the post's innerId; the avatar and
     * nickname come from the publisher.
     */
    public interface IReplyCommentToCallListener {
        void onCall(boolean canCall, int intelId, String headImage, String nickName);
    }

    /**
     * Posts the post id, an empty reporter_id and the user token to the call-reporting endpoint;
     * it runs after the dial intent is started.
     */
    private void callToUser(int innerId) {
        JSONObject jb = new JSONObject();
        try {
            jb.put("intelligence_id", innerId);
            jb.put("reporter_id", "");
            jb.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String des) {
                // When the response has no rc field, getString throws and the des field is shown
                // as a toast; a response that has rc shows nothing.
                try {
                    TextUtils.equals(jsonObject.getString("rc"), "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        ToastTool.showToast(jsonObject.getString("des"));
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception e, String des) {
                // Any request failure shows one fixed error toast.
                ToastTool.showToast("请求异常");
            }
        }).create().excute(HttpManagerUtil.createService(InfomationService.class).callToUser(HttpUtil.getRequestBody(jb)));
    }

    /**
     * Creates a new player on each start. Preparation is asynchronous, and playback starts once
     * the URL's stream is ready unless paused meanwhile. The animation starts before preparation.
     */
    private void playUrl(String videoUrl) {
        // isPlaying is set before preparation, so a tap while the stream is still loading takes
        // the pause path instead of creating a second player.
        isPlaying = true;
        info_detail_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) info_detail_audio_voice.getDrawable();
        animationDrawable.start();
        try {
            // A new player is made on every start. The old reference is replaced only here or
            // nulled by stopPlay and releaseFailedPlayer.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoUrl);// 设置数据源
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepared = true;
                    // The identity check ignores callbacks from a player that has since been
                    // replaced or released; a pending pause leaves the prepared player idle until
                    // resumeAudio starts it.
                    if (mp == mediaPlayer && !isPause) {
                        mp.start();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call onCompletion for it.
                    if (mp == mediaPlayer) {
                        releaseFailedPlayer();
                    }
                    return true;
                }
            });
            // Normal completion resets the icon, releases the player and clears all flags through
            // stopPlay.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.i("ListenRecordPlayer", "stop");
                    stopPlay();
                }
            });
            // Returns at once; the listeners above decide what happens once the stream is ready or
            // fails.
            mediaPlayer.prepareAsync();// prepare是使其达到就绪状态
        } catch (IllegalArgumentException e) {
            // Any failure during setup releases the half-built player and resets the icon and
            // flags, so the next tap starts afresh.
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
     * Releases without calling pause or stop, which can be illegal on a player in its error state.
     * stopPlay then finds a null player and only resets the icon and flags.
     */
    private void releaseFailedPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopPlay();
    }


    /**
     * 播放完成或者终止播放
     */
    private void stopPlay() {
        // Ends on the static voice icon; the player is paused, stopped and released, and all three
        // flags are cleared so the next tap calls playUrl.
        info_detail_audio_voice.setImageResource(R.drawable.voice_play_animation);
        ((AnimationDrawable) info_detail_audio_voice.getDrawable()).stop();
        info_detail_audio_voice.setImageResource(R.drawable.voice_play_img4);
        Log.i("ListenRecordPlayer", "stopPlay");
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        isPause = false;
        isPrepared = false;
    }

    /**
     * Only the icon changes while the player is still preparing; the isPause flag set by the
     * caller then stops onPrepared from starting it.
     */
    private void pauseAudio() {
        info_detail_audio_voice.setImageResource(R.drawable.voice_play_animation);
        ((AnimationDrawable) info_detail_audio_voice.getDrawable()).stop();
        info_detail_audio_voice.setImageResource(R.drawable.voice_play_img4);
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.pause();
        }
    }

    /**
     * Before preparation only the animation restarts; the caller clears isPause, so onPrepared
     * starts playback once the stream is ready.
     */
    private void resumeAudio() {
        info_detail_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) info_detail_audio_voice.getDrawable();
        animationDrawable.start();
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.start();
        }
    }


    /**
     * Posts innerId and reads the data field as a list of InfoNewsObj. A non-empty list shows the
     * related news section with a new adapter; an empty one hides it, and request errors leave the
     * section as it was.
     */
    private void getRelativeNews(String innerId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("innerId", innerId);
            new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject jb, String des) {
                    Log.i("getRelativeNews", "" + jb.toString());
                    try {
                        String data = jb.getString("data");
                        List<InfoNewsObj> newsList = GsonTools.changeGsonToList(data, InfoNewsObj.class);
                        if (newsList != null && newsList.size() > 0) {
                            info_news_lay.setVisibility(View.VISIBLE);
                            InfoNewsAdapter adapter = new InfoNewsAdapter(context, newsList);
                            info_news_list_view.setAdapter(adapter);
                        } else {
                            info_news_lay.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e, String des) {

                }
            }).create().excute(HttpManagerUtil.createService(CommonService.class).getRelativeNews(HttpUtil.getRequestBody(jsonObject)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



}
