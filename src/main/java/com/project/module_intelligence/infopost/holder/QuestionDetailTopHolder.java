/*
 * Binds the top section of a post detail screen: the poster's avatar, name, badge and time, the
 * text with any @reporter prefix, a follow count, a call button and one media block (a video
 * cover, a voice clip or an image grid), plus a related-news list loaded over HTTP. The
 * constructor only finds and sizes views, and fillData is the one entry point; it fills the views
 * and sets click handlers that capture the bound IntellObj. The voice clip works through the
 * isPlaying, isPause and isPrepared flags, which playUrl, pauseAudio, resumeAudio and stopPlay all
 * read and reset around the single mediaPlayer field. The call listener must be set before
 * fillData, because fillData notifies it while binding.
 */
package com.project.module_intelligence.infopost.holder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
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
 * Holds the views for one post, and after fillData also the click handlers and the voice player
 * state for that post.
 */
public class QuestionDetailTopHolder extends RecyclerView.ViewHolder {

    public final static int REQUESET_CODE_TRNASMIT_INFORMATION = 1;
    public TextView content;
    CircleImageView avtar;
    TextView userName;
    TextView time;
    Context context;
    /**
     * Reused by each image tap: it is cleared and refilled with one entry per image before the
     * photo viewer opens.
     */
    ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
    ImageView userMark;
    ImageView btnCall;
    ImageView info_detail_audio_voice;//语音
    public ImageView info_detail_video_cover;
    TextView info_audio_duration;//语音时长

    /**
     * Set when playback is requested, not when sound starts, so a second tap during buffering is
     * taken as pause.
     */
    private boolean isPlaying = false;  //是否正在播放
    /**
     * Checked by onPrepared, so a pause tapped while buffering stops the clip from starting once
     * buffering ends.
     */
    private boolean isPause = false;  //是否暂停播放
    /**
     * Only true between onPrepared and stopPlay or an error; pauseAudio, resumeAudio and stopPlay
     * touch the player only while it is set.
     */
    private boolean isPrepared = false;  //播放器是否已准备好
    public MediaPlayer mediaPlayer;
    private Activity activity;//资讯详情

    JCVideoPlayerStandard4Information videoPlayer;

    private InfoDetailNineImageView info_detail_grid;
    private RelativeLayout info_detail_audio_lay;
    public RelativeLayout info_detail_video_lay;
    private TextView journal_tag_text;

    private TextView info_post_detail_read_count;

    LinearLayout info_news_lay;
    NonScrollListView info_news_list_view;

    /**
     * Only notified while it is non-null; fillData and the call button check it before each
     * onCall.
     */
    private IReplyCommentToCallListener listener;


    /**
     * Call this before fillData so the binding-time onCall for the post's isWorkable state is not
     * lost.
     */
    public void setIReplyCommentToCallListener(IReplyCommentToCallListener listener) {
        this.listener = listener;
    }


    /**
     * The activity is used to start the video and map screens and to host the dialogs, while
     * context comes from the item view.
     */
    public QuestionDetailTopHolder(View view, Activity activity) {
        super(view);
        this.activity = activity;
        context = view.getContext();
        avtar = view.findViewById(R.id.info_post_detail_usratvtar);
        userName = view.findViewById(R.id.info_post_detail_user_name);
        time = view.findViewById(R.id.info_post_detail_user_time);
        content = view.findViewById(R.id.info_post_detail_story);
        info_post_detail_read_count = view.findViewById(R.id.info_post_detail_read_count);
        info_audio_duration = view.findViewById(R.id.info_audio_duration);
        info_detail_audio_voice = view.findViewById(R.id.info_detail_audio_voice);//语音图标
        info_detail_video_cover = view.findViewById(R.id.info_detail_video_cover);
        videoPlayer = view.findViewById(R.id.info_detail_video_player);
        info_detail_video_lay = view.findViewById(R.id.info_detail_video_lay);

        int mScreenWidth = Screens.getScreenSize(context)[0];
        int gap = CommonAppUtil.dip2px(context, 4);
        int gapTotal = CommonAppUtil.dip2px(context, 16);
        // The inline player gets a fixed 224x300 dp box here, but fillData hides it. The visible
        // video area is info_detail_video_lay, which setScreenSize sizes.
        ViewGroup.LayoutParams videoViewParams = videoPlayer.getLayoutParams();
        videoViewParams.width = ScreenUtils.dip2px(224);
        videoViewParams.height = ScreenUtils.dip2px(300);
        videoPlayer.setLayoutParams(videoViewParams);
        videoPlayer.setFullScreenButtonVisible();
        userMark = view.findViewById(R.id.info_post_mark);
        btnCall = (ImageView) view.findViewById(R.id.btn_call_phone);
        info_detail_grid = (InfoDetailNineImageView) view.findViewById(R.id.info_detail_grid);
        // The image grid cannot take focus, so it does not take focus inside the list item.
        info_detail_grid.setFocusable(false);
        info_detail_audio_lay = (RelativeLayout) view.findViewById(R.id.info_detail_audio_lay);
        journal_tag_text = (TextView) view.findViewById(R.id.journal_tag_text);

        info_news_lay = (LinearLayout) view.findViewById(R.id.info_news_lay);
        info_news_list_view = (NonScrollListView) view.findViewById(R.id.info_news_list_view);


    }

    /**
     * Picks a portrait or landscape box for the video area from the video's own height and width.
     * With no size data it falls back to 360 dp high and 224 dp wide, which counts as portrait.
     */
    private void setScreenSize(IntellObj td) {
        int mScreenWidth = Screens.getScreenSize(context)[0];
        int mScreenHeight = Screens.getScreenSize(context)[1];
        int gap = CommonAppUtil.dip2px(context, 15);
        int gapTotal = ScreenUtils.dip2px(360);
        int width = ScreenUtils.dip2px(224);
        // Width and height are parsed only when both are non-empty. A non-numeric value throws
        // NumberFormatException.
        if (td.getVideoContent() != null && !TextUtils.isEmpty(td.getVideoContent().getWidth())
                && !TextUtils.isEmpty(td.getVideoContent().getHeight())) {
            gapTotal = Integer.parseInt(td.getVideoContent().getHeight());
            width = Integer.parseInt(td.getVideoContent().getWidth());
        }
        int displayHeight = 0;
        int displayWidth = 0;
        ViewGroup.LayoutParams videoViewParams_staggere = info_detail_video_lay.getLayoutParams();
        // A square or taller video gets half the screen width at 1.4 times that height. On a 1080
        // px screen that is 540 by 756. A wider video gets two thirds of the width at 0.7 times
        // that: 720 by 504.
        if (gapTotal >= width) {
            displayWidth = mScreenWidth / 2;
            displayHeight = (int) ((mScreenWidth / 2) * 1.4);
        } else {
            displayWidth = mScreenWidth * 2 / 3;
            displayHeight = (int) ((mScreenWidth * 2 / 3) * 0.7);
        }
        videoViewParams_staggere.width = displayWidth;
        videoViewParams_staggere.height = displayHeight;
        info_detail_video_lay.setLayoutParams(videoViewParams_staggere);
    }

    /**
     * Binds one post. A null post is ignored, and a post without publish info stops after the
     * related-news request and the two click handlers, so later code can use getPublishInfo()
     * without a null check.
     */
    @SuppressLint("SetTextI18n")
    public void fillData(IntellObj td) {
        if (td == null) return;
        setScreenSize(td);
        // Starts the related-news request on each bind. Its result shows or hides info_news_lay
        // when the response arrives.
        getRelativeNews(td.getInnerId() + "");
        info_news_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // newsObj is the holder field declared further down. Until it is set, a tap on the
                // news section does nothing. Type 1 opens the normal news screen with the type;
                // any other type opens the image news screen.
                if (newsObj == null) return;
                if (newsObj.getType() == 1) {
                    ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                            .withString("newsid", String.valueOf(newsObj.getNewsId()))
                            .withInt("newstype", newsObj.getType())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(newsObj.getNewsId()))
                            .navigation();
                }
            }
        });
        info_detail_video_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity != null) {
                    // Hands the video's URL, cover, width and height to the full player and zooms
                    // it in. The handler reads getVideoContent() when tapped, and this area is
                    // only shown when that content has a URL.
                    Intent intent1 = new Intent(activity, InfoVideoPlayActivity.class);
                    intent1.putExtra("video_path", td.getVideoContent().getUrl());
                    intent1.putExtra("video_cover", td.getVideoContent().getCover());
                    intent1.putExtra("video_width", td.getVideoContent().getWidth());
                    intent1.putExtra("video_height", td.getVideoContent().getHeight());
                    activity.startActivity(intent1);
                    activity.overridePendingTransition(R.anim.zoom_enter, 0);
                }
            }
        });
        if (td.getPublishInfo() == null) return;
        // Appends a closing quote mark to the voice length as its unit.
        info_audio_duration.setText(td.getVoiceTime() + "”");

        List<IntellObj.AtReporter> atReporter = td.getReporters();
        String nickname = "";
        // Only the first tagged reporter is used. The text becomes "@name：" followed by the body,
        // and the same prefix is passed to MoonUtils on its own so it can be told apart from the
        // body.
        if (atReporter != null && atReporter.size() > 0) {
            nickname = "@" + atReporter.get(0).getReporterName() + "：";
        }
        journal_tag_text.setVisibility(View.GONE);
        userName.setText(td.getPublishInfo().getNickName());
        String currentDate = "";
        // With a poster description the line reads "description · publish time"; otherwise it
        // shows the publish time alone.
        if (td.getPublishInfo() != null && !CommonAppUtil.isEmpty(td.getPublishInfo().getUserDes())) {
            String userDes = td.getPublishInfo().getUserDes();
            currentDate = td.getPublishTime();
            time.setText(userDes + " · " + currentDate);
        } else {
            currentDate = td.getPublishTime();
            time.setText(currentDate);
        }

        String info = nickname + td.getWordContent();
        MoonUtils.identifyAtFaceExpression(LQREmotionKit.getContext(), content, info, nickname, 0, td);

        // States "0" and "2" report false (text) to the listener and "1" reports true (phone). Any
        // other value sends no callback.
        if ("0".equals(td.getIsWorkable())) {
            //false 文字 true 电话
            if (listener != null) listener.onCall(false, td.getInnerId(), td.getPublishInfo().getHeadImg(), td.getPublishInfo().getNickName());
        } else if ("1".equals(td.getIsWorkable())) {
            if (listener != null)
                listener.onCall(true, td.getInnerId(), td.getPublishInfo().getHeadImg(), td.getPublishInfo().getNickName());
        } else if ("2".equals(td.getIsWorkable())) {
            if (listener != null) listener.onCall(false, td.getInnerId(), td.getPublishInfo().getHeadImg(), td.getPublishInfo().getNickName());
        }

        // For a non-reporter, the button is hidden only when the mobile number may not be seen.
        // Otherwise its visibility stays as the layout or an earlier bind left it, and no click
        // handler is set in this branch.
        if ("0".equals(td.getIsReporter())) {
            if (td.getCanSeeMobile() == 0) {
                btnCall.setVisibility(View.GONE);
            }
        } else if ("1".equals(td.getIsReporter())) {
            // For a reporter who may see the number, a tap dials the poster, records the call on
            // the server, and for states "0" and "1" reports a phone call to the listener. An
            // empty mobile makes the tap do nothing.
            if (td.getCanSeeMobile() == 1) {
                btnCall.setVisibility(View.VISIBLE);
                btnCall.setImageResource(R.mipmap.user_phone_num_active);
                btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!CommonAppUtil.isEmpty(td.getPublishInfo().getMobile())) {
                            CommonAppUtil.tel((Activity) context, td.getPublishInfo().getMobile());
                            callToUser(td.getInnerId());
                            if ("0".equals(td.getIsWorkable()) || "1".equals(td.getIsWorkable())) {
                                if (listener != null) listener.onCall(true, td.getInnerId(), td.getPublishInfo().getHeadImg(), td.getPublishInfo().getNickName());
                            }
                        }
                    }
                });
            } else {
                // For a reporter who may not see the number, the button still shows, but a tap
                // only explains that a reply is needed before calling. Both dialog buttons just
                // close it.
                btnCall.setVisibility(View.VISIBLE);
                btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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


        int commentCount = td.getCommentCount();

        // The follow count shows only when it is non-empty and not "0", with the "关注" suffix after
        // the number.
        if (!CommonAppUtil.isEmpty(td.getFocusedCount()) && !"0".equals(td.getFocusedCount())) {
            info_post_detail_read_count.setVisibility(View.VISIBLE);
            info_post_detail_read_count.setText(td.getFocusedCount() + "关注");
        } else {
            info_post_detail_read_count.setVisibility(View.GONE);
        }

        if (td.getPublishInfo() != null) {
            // Maps the poster's user type to a badge. Types 2, 1 and 4 keep a black name, types 8
            // and 16 use light_black, and any other type hides the badge.
            if (td.getPublishInfo().getUserType() == 2) {
                //政务
                userMark.setVisibility(View.VISIBLE);
                userMark.setImageResource(R.mipmap.info_g_v_red_v9);
                userName.setTextColor(context.getResources().getColor(R.color.black));
            } else if (td.getPublishInfo().getUserType() == 1) {
                //媒体
                userMark.setVisibility(View.VISIBLE);
                userMark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.black));
            } else if (td.getPublishInfo().getUserType() == 4) {
                //企业
                userMark.setVisibility(View.VISIBLE);
                userMark.setImageResource(R.mipmap.info_q_v_v9);
                userName.setTextColor(context.getResources().getColor(R.color.black));
            } else if (td.getPublishInfo().getUserType() == 8) {
                //记者
                userMark.setVisibility(View.VISIBLE);
                userMark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                userName.setTextColor(context.getResources().getColor(R.color.light_black));
            } else if (td.getPublishInfo().getUserType() == 16) {
                //自媒体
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

        // Loads the avatar, with the default avatar both while loading and on failure.
        Glide.with(context)
                .load(td.getPublishInfo().getHeadImg())
                .placeholder(R.mipmap.user_mine_default)
                .error(R.mipmap.user_mine_default)
                .into(new DrawableImageViewTarget(avtar) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        avtar.setImageDrawable(resource);
                    }
                });

        avtar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntellObj.PublishInfoBean posterInfo = td.getPublishInfo();
                // Opens the poster's user center with their type, id, nickname, avatar and
                // volunteer flag.
                if (posterInfo != null && !TextUtils.isEmpty(posterInfo.getInnerId() + "")) {
                    CommonAppUtil.enterUserCenter(context, td.getPublishInfo().getUserType() + "", posterInfo.getInnerId() + "", td.getPublishInfo().getNickName(), td.getPublishInfo().getHeadImg(), td.getPublishInfo().getVolunteer_flag());
                }
            }
        });

        // Only one media block shows, in this order: video if its URL is non-empty, else voice if
        // its URL is non-empty, else the image grid.
        if (td.getVideoContent() != null && !CommonAppUtil.isEmpty(td.getVideoContent().getUrl())) {
            videoPlayer.setVisibility(View.GONE);
            info_detail_audio_lay.setVisibility(View.GONE);
            info_detail_grid.setVisibility(View.GONE);
            info_detail_video_lay.setVisibility(View.VISIBLE);
            // The inline player gets the URL even though it stays hidden; taps on the cover go to
            // the full-screen activity set up above.
            videoPlayer.setUp(td.getVideoContent().getUrl(), 0, "");
            Glide.with(context)
                    .load(td.getVideoContent().getCover())
                    .placeholder(R.mipmap.kangkai_default_z)
                    .into(info_detail_video_cover);
        } else if (td.getVoiceUrl() != null && !CommonAppUtil.isEmpty(td.getVoiceUrl())) {
            info_detail_audio_lay.setVisibility(View.VISIBLE);
            info_detail_grid.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            info_detail_video_lay.setVisibility(View.GONE);
        } else {
            info_detail_audio_lay.setVisibility(View.GONE);
            info_detail_grid.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            info_detail_video_lay.setVisibility(View.GONE);
            // A post with no image list returns here, so the voice and reporter-tag handlers below
            // are not set for it.
            if (td.getImgContent() == null) return;
            ArrayList<IntelligenceListImageUrls> imageList = new ArrayList<>();
            if (td.getImgContent().size() > 0) {
                for (int j = 0; j < td.getImgContent().size(); j++) {
                    imageList.add(new IntelligenceListImageUrls(td.getImgContent().get(j).getUrl()));
                }
            }

            info_detail_grid.setImageList(imageList);
            info_detail_grid.setOnItemImageClickListener(new InfoDetailNineImageView.OnItemImageClickListener() {
                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index) {

                    // Taps open the viewer only when getLocalStatus() is 1; any other status
                    // ignores them.
                    if (td.getLocalStatus() != 1) {
                        return;
                    }

                    if (td.getImgContent().size() > 0) {
                        // Turns the grid cell index into an image index for 5, 7 and 8 images,
                        // where cells from index 3 on are shifted. With 5 images, cell 4 becomes
                        // image 3. With 7, cells 3 to 5 drop by one and cells 6 and up drop by
                        // two, so cell 6 becomes image 4. With 8, cells from 3 on drop by one.
                        if (td.getImgContent().size() == 5 && index >= 3) {
                            index--;
                        }
                        if (td.getImgContent().size() == 7 && index >= 3) {
                            if (index >= 6) {
                                index = index - 2;
                            } else {
                                index--;
                            }
                        }
                        if (td.getImgContent().size() == 8 && index >= 3) {
                            index--;
                        }

                        IntelligenceListImageUrls s = info_detail_grid.getImgelist().get(index);
                        // The viewer only opens once that image has finished loading. Every entry
                        // gets the on-screen bounds of the tapped view, captured again for each
                        // image.
                        if (s.isLoaded()) {
                            mThumbViewInfoList.clear();
                            for (int xx = 0; xx < td.getImgContent().size(); xx++) {
                                Rect bounds = new Rect();
                                imageView.getGlobalVisibleRect(bounds);
                                ThumbViewInfo thumbViewInfo = new ThumbViewInfo(td.getImgContent().get(xx).getUrl(), bounds);
                                mThumbViewInfoList.add(thumbViewInfo);
                            }

                            int startPosition = index;
                            // With 4 images the viewer starts at position 2 for cell 3. The grid
                            // lookup above still used index 3 for that tap.
                            if (td.getImgContent().size() == 4 && index == 3) {
                                startPosition = 2;
                            }
                            ARouter.getInstance().build("/module_intelligence/PhotoActivity")
                                    .withParcelableArrayList("imagePaths", mThumbViewInfoList)
                                    .withInt("position", startPosition)
                                    .navigation();

                        }

                    }
                }
            });
        }

        info_detail_audio_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap starts the clip when nothing is playing, and otherwise switches between
                // pause and resume. isPause is changed after the call, so pauseAudio and
                // resumeAudio see the old value.
                if (!isPlaying) {
                    playUrl(td.getVoiceUrl());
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

        journal_tag_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // reporterId is read but not used. The target is the first tagged reporter, and a
                // volunteer_flag of "1" sets isVolunteer to true.
                String reporterId = td.getReporterId();
                if (atReporter != null && atReporter.size() > 0) {

                    if ("1".equals(atReporter.get(0).getVolunteer_flag())) {
                        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity").withString("clientUserId", atReporter.get(0).getInnerId()).withBoolean("isVolunteer", true).navigation();
                    } else {
                        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity").withString("clientUserId", atReporter.get(0).getInnerId()).withBoolean("isVolunteer", false).navigation();
                    }
                }
            }
        });

    }

    /**
     * Asks before showing the user's location on a map. Agreeing requests fine location, and on
     * grant opens the map at the post's coordinates and saves agree_enter_map as true. Refusing
     * saves false.
     */
    private void showAgreeDialog(IntellObj td) {
        CommonAppUtil.showSystemInfoDialog(context, "是否同意您的位置信息显示地图上?", "", "同意", "不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION, new CheckRequestPermissionListener() {
                    @Override
                    public void onPermissionOk(Permission permission) {
                        Intent intent = new Intent(context, MapInfoActivity.class);
                        intent.putExtra("longitude", td.getLongitude());
                        intent.putExtra("latitude", td.getLatitude());
                        context.startActivity(intent);
                        SharePrefUtil.saveBoolean(context, "agree_enter_map", true);
                    }

                    @Override
                    public void onPermissionDenied(Permission permission) {
                        // shouldRationale() is false after the user picked "don't ask again", so
                        // only then is the missing-permission dialog shown to send them to
                        // settings.
                        if (!permission.shouldRationale()) {//点击不再询问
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
     * Tells the server that the poster was phoned about this post, with an empty reporter id and
     * the current user token.
     */
    private void callToUser(int adviceInnerId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("intelligence_id", adviceInnerId);
            obj.put("reporter_id", "");
            obj.put("token", com.project.common.base.MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil hu = new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject res, String message) {
                try {
                    // A success code of "0" needs no action. If reading "rc" itself fails, the
                    // "des" message is shown instead when present.
                    if (TextUtils.equals(res.getString("rc"), "0")) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        ToastTool.showToast(res.getString("des"));
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception e, String message) {
                ToastTool.showToast("请求异常");
            }
        }).create();
        hu.excute(HttpManagerUtil.createService(InfomationService.class).callToUser(HttpUtil.getRequestBody(obj)));
    }

    /**
     * Builds a new player for each start, even when the argument is a voice URL. The flags and the
     * animated icon are set first, so the UI shows playing while buffering. Any exception thrown
     * during setup is passed to stopPlay, which resets the flags.
     */
    private void playUrl(String videoUrl) {
        isPlaying = true;
        isPrepared = false;
        info_detail_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) info_detail_audio_voice.getDrawable();
        animationDrawable.start();
        try {
            mediaPlayer = new MediaPlayer();
            // 设置播放的流格式
            mediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
            // reset() on a new player leaves it idle, which setDataSource needs.
            mediaPlayer.reset();// 把各项参数恢复到初始状态
            mediaPlayer.setDataSource(videoUrl);
            // prepareAsync() buffers in the background and playback starts once it is prepared,
            // unless paused meanwhile. Any failure tears the player down through stopPlay.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepared = true;
                    if (!isPause) {
                        mp.start(); // 开始播放
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    isPrepared = false;
                    stopPlay();
                    return true;
                }
            });
            mediaPlayer.prepareAsync(); // 进行缓冲
            // The completion listener is set after prepareAsync, but before any playback can
            // finish, because preparing is asynchronous.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer arg0) {
                    Log.i("ListenRecordPlayer", "stop");
                    stopPlay();
                }
            });

        } catch (IllegalArgumentException e) {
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
     * Returns the icon to its still frame, releases the player and clears all three flags, so the
     * next tap calls playUrl again.
     */
    private void stopPlay() {
        info_detail_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable drawable = (AnimationDrawable) info_detail_audio_voice.getDrawable();
        drawable.stop();
        info_detail_audio_voice.setImageResource(R.drawable.voice_play_img4);
        Log.i("ListenRecordPlayer", "stopPlay");
        // 停止播放
        if (mediaPlayer != null) {
            // pause() and stop() are only called after preparation. A player still buffering or in
            // error is just released.
            if (isPrepared) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        isPause = false;
        isPrepared = false;
    }

    /**
     * 暂停播放
     */
    private void pauseAudio() {
        // The animation is stopped, then replaced by the still frame. The player is paused only if
        // prepared; before that, isPause set by the caller keeps onPrepared from starting it.
        info_detail_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable drawable = (AnimationDrawable) info_detail_audio_voice.getDrawable();
        drawable.stop();
        info_detail_audio_voice.setImageResource(R.drawable.voice_play_img4);
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.pause();
        }
    }

    /**
     * Restarts the animation. start() is only called on a prepared player, and an unprepared one
     * waits for onPrepared, which starts it once isPause has been cleared.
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
     * Posts the post id and, on a response, parses "data" into news items. A non-empty list fills
     * the adapter and shows the section; an empty or unparsable list hides it.
     */
    private void getRelativeNews(String innerId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("innerId", innerId);
            HttpManagerUtil hu = new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject res, String message) {
                    Log.i("getRelativeNews", res.toString() + "");
                    try {
                        List<InfoNewsObj> newsList = GsonTools.changeGsonToList(res.getString("data"), InfoNewsObj.class);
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

                // Errors are ignored, so the section keeps its previous visibility.
                @Override
                public void onError(Exception e, String message) {

                }
            }).create();
            hu.excute(HttpManagerUtil.createService(CommonService.class).getRelativeNews(HttpUtil.getRequestBody(obj)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read by the news section click handler in fillData, which does nothing while it is null.
     */
    private InfoNewsObj newsObj;

    /**
     * fillData calls it while binding with the post's isWorkable state, and the call button calls
     * it after dialing, always with the post id and the poster's avatar and nickname.
     */
    public interface IReplyCommentToCallListener {
        void onCall(boolean isCall, int intelligenceId, String headImg, String nickName);
    }
}
