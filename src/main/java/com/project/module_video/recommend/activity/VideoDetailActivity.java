/*
 * Runs a full-screen, vertically paged video feed with a slide-up comment panel and a timed
 * bullet-comment overlay. ViewPagerLayoutManager reports page changes through onInitComplete,
 * onPageSelected and onPageRelease. playVideo then binds the visible VideoViewHolder's player,
 * seek bar and overlay views into activity fields, which the progress, seek and orientation code
 * all share. The list grows page by page from one of three request paths that requestData picks
 * from the intent extras, and each load callback appends into dataList, which the adapter also
 * holds. Comment, praise, reply, delete and bullet actions first refresh detailType from the item
 * at videoPos and go to the album endpoints when it is "1", else to the news endpoints.
 */
package com.project.module_video.recommend.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.behavioranalysis.AnalysisUtils;
import com.project.common.datacache.DbFunction;
import com.project.common.eventObj.EventCenter;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listvideo.ListVideoView;
import com.project.common.obj.CommentObjV7;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.Credits;
import com.project.common.obj.NewsVideoV8Object;
import com.project.common.obj.UserInfo;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.TimeUtils;
import com.project.common.utils.ToastTool;
import com.project.common.utils.ViewTurnHelp;
import com.project.common.view.dialog.IPushCommentsDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_video.R;
import com.project.module_video.recommend.adapter.CommentAdapter;
import com.project.module_video.recommend.adapter.VideoDetail4Adapter;
import com.project.module_video.recommend.adapter.VideoDetailCommentAdapter;
import com.project.module_video.recommend.bean.AlbumDetailListBean;
import com.project.module_video.recommend.holder.VideoViewHolder;
import com.project.module_video.recommend.view.ChildRecyclerView;
import com.project.module_video.recommend.view.manager.OnViewPagerListener;
import com.project.module_video.recommend.view.manager.ViewPagerLayoutManager;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JZVideoPlayerStandard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as its own click, pager, seek-bar, playback-progress and refresh delegate, so every
 * callback below reads and writes the same set of fields rather than going through a separate
 * controller object.
 */
@Route(path = "/module_video/VideoDetailActivity")
public class VideoDetailActivity extends BaseActivity implements View.OnClickListener, OnViewPagerListener, SeekBar.OnSeekBarChangeListener, ListVideoView.OnVideoProgressListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView rv_video_list;
    private RecyclerView video_comment_list;

    private RelativeLayout rlEmpty;
    private VideoViewHolder mVideoHolder;
    private ListVideoView mVideoView;
    private RelativeLayout root_view;
    private ImageView close_video_detail_btn;
    private BGARefreshLayout bgaRefreshLayout;
    private ImageView mVideoPlayBtn;
    private ImageView mBulletOnOffBtn;
    /**
     * Rebuilt in playVideo for each newly bound page. The item touch listener feeds it events only
     * while the pager reports that it cannot scroll vertically.
     */
    VideoTouchUtils mVideoTouchUtils;
    /**
     * Only the value "fromLive" is tested: it sends the first and the follow-up list loads to the
     * live-highlights service, unless from_lomo is set.
     */
    private String enterType;
    private ViewPagerLayoutManager pagerLayoutManager;
    private boolean isWifiAutoPlay = false;
    /**
     * Starts as the intent id, then playVideo overwrites it with the id of the item being played.
     * Comment, bullet, praise, reply and view-count requests therefore target the page on screen.
     */
    private String newsId = "";
    /**
     * When non-empty, list requests send it joined to a news id as "liveId,newsId", and onDestroy
     * falls back to it for the final statistics call.
     */
    private String liveId = "";
    private String infoId = "";
    private String videoUrl = "";
    private String albumId;
    private String detailType;
    boolean is_youliao = false;
    private boolean isEnterComment = false;
    /**
     * Sent with the first default-feed request; getExtra forces it to "0" when the extra is
     * missing or empty.
     */
    private String isAd = "0";
    /**
     * One-based page counter for the video list. onPageSelected increments it before each
     * follow-up load, and the load callbacks compare it with 1 to decide whether the empty view
     * may show and whether deduplication applies.
     */
    private int PAGE_NO = 1;
    /**
     * A response with fewer items than this marks the end of the list: 9 items sets hasMore false,
     * while 15 keeps it true.
     */
    private int PAGE_SIZE = 15;
    /**
     * Checked together with isLoadingMore in onPageSelected before another page is requested.
     */
    private boolean hasMore = true;
    private boolean from_lomo = false;          // 标识 从专辑短视频跳转详情

    private List<NewsVideoV8Object> dataList = new ArrayList<>();  //视频集合
    private VideoDetail4Adapter videoAdapter;
    /**
     * The item last passed to playVideo; onDestroy and uploadVideoProgress report watch progress
     * against its id.
     */
    private NewsVideoV8Object videoEntity;

    private int videoPos = 0;           //当前播放位置
    private ImageView close_video_comment_btn;
    private CommentAdapter commentAdapter;
    /**
     * Shared slot for the comment being acted on. The adapter callbacks set it before praising,
     * copying, deleting or replying, and the bullet submit callbacks overwrite it with the newly
     * posted bullet.
     */
    private CommentObjV7 commentObject;
    /**
     * Created in initCommentView. It holds the local record of praised comment ids, which the
     * praise methods write and the comment-list loads read back.
     */
    private DbFunction dbFunction;
    private ClipboardManager clipboardManager;
    private TranslateAnimation bottomOutAni;
    public LinearLayout video_comment_view;
    IPushCommentsDialog iPushBulletDialog;          // 视频弹幕评论框
    private IPushCommentsDialog iPushCommentDialog;         //评论框
    private TextView pb_comment_text;
    private ImageView pb_comment_emotion;
    private ChildRecyclerView mRcyBullet;
    private LoadingControl loadingControl;// 加载数据时动画组件，用于列表无数据时动画提示
    private RelativeLayout bottom_comment_lay;
    private LoadingControl commentLoading;

    private float mDuration;             // 当前播放内容的时长，单位毫秒
    private TextView mVideoDuration;
    private TextView mVideoCurrentTextView;
    private SeekBar mVideoSeekbar;

    private int bulletOn = 0;   //0 弹幕开，1 弹幕关

    /**
     * Full bullet list fetched for the current video. addOneBullet walks it with addPosition and
     * copies the entries one at a time into addBulletList.
     */
    private List<CommentObjV7> bulletScreenList = new ArrayList<>();

    /**
     * Backing list of the overlay adapter built in playVideo. Only entries moved here are visible,
     * so clearing it and notifying empties the overlay.
     */
    List<CommentObjV7> addBulletList = new ArrayList<>();

    /**
     * Drives the bullet timer. It is created with the activity on the main thread, so addOneBullet
     * runs on the UI thread.
     */
    private UiHandler handler = new UiHandler();

    /**
     * Set in onPause and cleared in onResume. The player info listener checks it so that a video
     * whose first frame arrives while the activity is in the background is paused at once.
     */
    private boolean isActivityPause = false;
    /**
     * Latest playback position in milliseconds from onProgress; VideoTouchUtils reads it through
     * getVideoCurrentPosition as the start point for gesture seeks.
     */
    private long videoCurrentTime;
    private String mDurationStr = "";
    private String mCurrentStr = "";
    /**
     * Replaced in initView with the real screen size. The landscape layout uses screenWidth as the
     * new height, so the sizing treats these values as the portrait measurements.
     */
    private float screenHeight = 1920;
    private float screenWidth = 1080;
    private boolean isLockLanPortrait;                      //  为 true 时不随传感器切到横屏
    private boolean isLockLanScape;                         //  为 true 时不随传感器切到竖屏
    private OrientationEventListener mOrientationListener;
    private ArrayList<CommentObjV7> commentList = new ArrayList<>();
    /**
     * Comment page number. Pull-to-refresh and clearCommentList reset it to 1, and load-more
     * increases it.
     */
    private int currentPage = 1;
    /**
     * Total comment count, taken from the amount field of a comment response and incremented when
     * a comment is posted.
     */
    private int count = 0;
    /**
     * Becomes false once a comment page returns fewer than 15 entries; load-more then does nothing
     * and reports false.
     */
    private boolean isCanload = true;
    /**
     * Cleared while bottomOutAni runs and set again in its end callback, so repeated taps start
     * the close animation only once.
     */
    private boolean canCloseCommentClick = true;
    /**
     * Set once a follow-up list request is queued, so that reaching the last page again does not
     * send the same request twice.
     */
    private boolean isLoadingMore = false;
    private Context mContext;
    private TranslateAnimation bottomInAni;
    /**
     * Length in milliseconds of both comment-panel slide animations.
     */
    private static final int DURATION = 250;
    /**
     * Arms one view-count report. It is set when a video is bound, when a page is released, or
     * when progress returns to 0 after a loop, and it is cleared once the report is sent.
     */
    private boolean hasComplete = false;
    /**
     * True from the start of a seek-bar drag until the delayed seek in updateVideoToNewPosition
     * runs. onProgress skips its UI updates meanwhile, so the thumb is not pulled back under the
     * finger.
     */
    private boolean isStartDrag = false;
    /**
     * Raw screen coordinates of the last ACTION_DOWN on the video list, used to tell horizontal
     * drags from vertical ones.
     */
    private int lastX;
    private int lastY;

    /**
     * Index into bulletScreenList of the next bullet to reveal; it equals the number of bullets
     * already moved into addBulletList.
     */
    private int addPosition = 0;

    /**
     * Message code of the self-repeating bullet tick handled by UiHandler.
     */
    private static final int HANDLER_CODE_UPDATE_BULLET = 5401;

    /**
     * Set while a bullet post is in flight. addOneBullet then skips without advancing, and the
     * timer keeps ticking until the response or error clears the flag.
     */
    private boolean isBulletPause = false;

    /**
     * Each bullet tick reveals one bullet and schedules the next tick 2000 ms later. The loop runs
     * until the message is removed, which closeVideoBullet, clearBulletList, addVideoBullet and
     * onDestroy do.
     */
    private class UiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_CODE_UPDATE_BULLET:
                    addOneBullet();
                    handler.sendEmptyMessageDelayed(HANDLER_CODE_UPDATE_BULLET, 2000);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Order matters here: getExtra must run before initMyView, because initMyView immediately
     * calls requestData, which branches on from_lomo, enterType and the ids read from the intent.
     * The orientation listener is only created here; the player info callback in playVideo decides
     * when it is enabled.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_detail);


        screenHeight = ScreenUtils.getScreenHeight();
        screenWidth = ScreenUtils.getScreenWidth();
        mContext = this;

        checkStatusBeforeJoin();
        activeStopFloatVideo();
        if (null != MyApplication.getInstance().getMediaPlayer() && MyApplication.getInstance().getMediaPlayer().isPlay())
            MyApplication.getInstance().getMediaPlayer().pauseReportNews();
        hideTitleBar();
        // A translucent status bar lets the full-screen video layout extend underneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        hideSupportActionBar();
        JZVideoPlayerStandard.videoActivityIsMute = false;
        isWifiAutoPlay = SharePrefUtil.getBoolean(this, "wifi_auto_play", false);
        getExtra();

        initMyView();
        initBulletScreenView();
        initCommentView();
        // Sensor-driven rotation. The branches accept only readings within 10 degrees of 0, 90,
        // 180 and 270, so a reading of 45 changes nothing. Portrait is requested near 0 or 180 and
        // landscape near 90 or 270, each only when that orientation is not already requested.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {

                // Respects the system auto-rotate setting: with it off, this listener never
                // changes the orientation.
                if (!CommonAppUtil.isScreenAutoRotate(VideoDetailActivity.this)) {
                    return;
                }

                // No rotation happens while the bound video is paused or stopped.
                if (null != mVideoHolder && null != mVideoHolder.videoView && !mVideoHolder.videoView.isPlaying()) {
                    return;
                }
                if (rotation > 350 || rotation < 10) {
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                        // isLockLanScape is set when the full-screen button forced landscape from
                        // portrait. It stops this branch from snapping straight back to portrait
                        // while the phone is still upright; the landscape branches clear it once
                        // the device actually reaches landscape.
                        if (!isLockLanScape) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

                        }
                    }
                    // Reaching upright releases any lock that the exit-full-screen button placed
                    // while leaving landscape.
                    isLockLanPortrait = false;
                } else if (rotation > 80 && rotation < 100) {
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                        // Mirror of the portrait case: after the button forced portrait from
                        // landscape, landscape is not requested again until the device has been
                        // upright once.
                        if (!isLockLanPortrait) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

                        }
                    }
                    isLockLanScape = false;
                } else if (rotation > 170 && rotation < 190) {
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                        if (!isLockLanScape) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

                        }
                    }
                    isLockLanPortrait = false;
                } else if (rotation > 260 && rotation < 280) {
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                        if (!isLockLanPortrait) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

                        }
                    }
                    isLockLanScape = false;
                }

            }
        };
    }

    /**
     * Restarts the bound player with its play button hidden. mVideoView is the player last bound
     * by playVideo, so nothing happens before the first page is bound.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isActivityPause = false;
        //从后台切换回来以后需要接续播放视频
        if (mVideoView != null && !mVideoView.isPlaying()) {
            if (mVideoPlayBtn != null) {
                mVideoPlayBtn.setVisibility(View.GONE);
            }
            mVideoView.start();
        }
        //视屏浮层控制
        if (floatingView != null)
            floatingView.setVisiable(false);

        //恢复 弹框控制
        if (MyApplication.getInstance() != null)
            MyApplication.getInstance().setOperateFloat(false);

    }


    /**
     * Pauses the bound player and shows its play button so that onResume can restart it.
     * isActivityPause also covers a first frame that arrives after this point.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isActivityPause = true;
        //切到后台时暂停视频
        if (mVideoView != null && mVideoView.isPlaying()) {
            if (mVideoPlayBtn != null) {
                mVideoPlayBtn.setVisibility(View.VISIBLE);
            }
            mVideoView.pause();
        }
    }

    /**
     * Resizes the bound video's TextureView for the new orientation and toggles the overlays and
     * the paging. It returns early until playVideo has bound a player, because the sizes come from
     * that player's video dimensions.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mVideoView == null) {
            return;
        }

        if (mVideoView.getMediaPlayer() == null) {
            return;
        }

        // videoHW is height over width: 0.5625 for a 1280x720 video and about 1.78 for a 720x1280
        // one.
        int videoWidth = mVideoView.getMediaPlayer().getVideoWidth();
        int videoHeight = mVideoView.getMediaPlayer().getVideoHeight();
        float videoHW = (float) videoHeight / (float) videoWidth;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mVideoHolder.video_fullscreen_btn.setImageResource(R.mipmap.video_small_screen_btn);
            mVideoHolder.video_user_top_lay.setVisibility(View.GONE);
            mVideoHolder.video_detail_title.setVisibility(View.GONE);
            mVideoHolder.video_bottom_lay.setVisibility(View.GONE);
            mVideoHolder.video_button_menu_lay.setVisibility(View.GONE);

            // In landscape, the portrait screen width becomes the available height and the width
            // keeps the video's aspect. A 1280x720 video on a 1080-wide screen gets 1280*1080/720
            // = 1920 by 1080.
            int width = (int) (videoWidth * screenWidth / videoHeight);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                    mVideoHolder.videoView.mTextureView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = (int) screenWidth;
            mVideoHolder.videoView.mTextureView.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    mVideoHolder.seekbar_lay.getLayoutParams();
            //相对父布局的属性
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The seek bar sits 15dp from the bottom in landscape, against 70dp in portrait, where
            // the bottom menu is shown.
            params.setMargins(0, 0, 0, ScreenUtils.dip2px(15));
            mVideoHolder.seekbar_lay.setLayoutParams(params);

            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams)
                    mVideoHolder.video_view_lay.getLayoutParams();
            //相对父布局的属性
            params2.setMargins(0, 0, 0, 0);
            mVideoHolder.video_view_lay.setLayoutParams(params2);
            // Paging is off in landscape, so vertical drags cannot flip to another video; portrait
            // turns it back on below.
            pagerLayoutManager.setmCanVerticalScroll(false);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mVideoHolder.video_fullscreen_btn.setImageResource(R.mipmap.video_fullscreen_btn);
            mVideoHolder.video_user_top_lay.setVisibility(View.VISIBLE);
            mVideoHolder.video_detail_title.setVisibility(View.VISIBLE);
            mVideoHolder.video_bottom_lay.setVisibility(View.VISIBLE);
            mVideoHolder.video_button_menu_lay.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                    mVideoHolder.videoView.mTextureView.getLayoutParams();

            // Portrait fit rule: fill the height only when the screen ratio is at least videoHW
            // and less than 1.6 times it; otherwise fill the width. On a 1080x1920 screen (1.78),
            // a 720x1280 video gives 1.0 and fills the height, while a 1280x720 video gives 3.16
            // and fills the width at 1080 by 607.
            if (!((screenHeight / screenWidth) >= videoHW && (screenHeight / screenWidth) / videoHW < 1.6f)) {
                //宽铺满
                layoutParams.width = (int) screenWidth;
                layoutParams.height = (int) (screenWidth * videoHW);
            } else {
                //高铺满
                int height = (int) screenHeight;

                layoutParams.width = (int) (height / videoHW);
                layoutParams.height = (int) (screenHeight);
            }
            mVideoHolder.videoView.mTextureView.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    mVideoHolder.seekbar_lay.getLayoutParams();
            //相对父布局的属性
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.setMargins(0, 0, 0, ScreenUtils.dip2px(70));
            mVideoHolder.seekbar_lay.setLayoutParams(params);

            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams)
                    mVideoHolder.video_view_lay.getLayoutParams();
            //相对父布局的属性
            params2.setMargins(0, 0, 0, ScreenUtils.dip2px(63));
            mVideoHolder.video_view_lay.setLayoutParams(params2);
            pagerLayoutManager.setmCanVerticalScroll(true);
        }
    }

    /**
     * Reads every launch parameter from the intent; string extras that are absent stay null,
     * except isAd, which falls back to "0".
     */
    public void getExtra() {
        newsId = getIntent().getStringExtra("newsid");
        liveId = getIntent().getStringExtra("liveid");
        enterType = getIntent().getStringExtra("enterType");
        infoId = getIntent().getStringExtra("infoId");
        is_youliao = getIntent().getBooleanExtra("is_youliao", false);
        from_lomo = getIntent().getBooleanExtra("from_lomo", false);
        videoUrl = getIntent().getStringExtra("videoUrl");
        albumId = getIntent().getStringExtra("albumId");
        isEnterComment = getIntent().getBooleanExtra("isEnterComment", false);
        isAd = getIntent().getStringExtra("isAd");
        if (CommonAppUtil.isEmpty(isAd))
            isAd = "0";
    }

    /**
     * 初始化主布局
     */
    private void initMyView() {
        // Besides wiring the views, this starts the first list load, so it must run after
        // getExtra. The adapter receives dataList itself, and later load callbacks append to that
        // same list.
        root_view = (RelativeLayout) findViewById(R.id.root_view);
        rlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);
        rv_video_list = (RecyclerView) findViewById(R.id.rv_video_list);
        video_comment_view=(LinearLayout)findViewById(R.id.video_comment_view);
        bottom_comment_lay = (RelativeLayout) findViewById(R.id.bottom_comment_lay);
        // Loader for the comment panel; its reload retries the comment request for the current
        // item.
        commentLoading = new LoadingControl(bottom_comment_lay, new LoadingReloadListener() {
            @Override
            public void onReload() {
                requestPulicComment();
            }
        }, false);

        video_comment_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (video_comment_view.getVisibility() == View.VISIBLE) {
                    if (canCloseCommentClick) {
                        canCloseCommentClick = false;
                        video_comment_view.startAnimation(bottomOutAni);
                    }
                }
                return true;
            }
        });
        // Decides who owns a drag. The list first forbids its parent from intercepting, then on
        // each move hands the gesture back to the parent when the horizontal distance is larger. A
        // move of 40 px across and 10 px down lets the parent intercept, while 10 across and 40
        // down keeps it in the list. Returning false lets the RecyclerView handle the event as
        // usual.
        rv_video_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                rv_video_list.getParent().requestDisallowInterceptTouchEvent(true);
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = currentX;
                        lastY = currentY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dealtY = currentY - lastY;
                        int offsetX = currentX - lastX;
                        if (Math.abs(offsetX) > Math.abs(dealtY)) {
                            rv_video_list.getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            rv_video_list.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (rv_video_list.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                            // On release during a drag at the first page, with its top edge
                            // exactly at 0 and more content below, the scroll is stopped.
                            if (pagerLayoutManager.findSnapPosition() == 0 && rv_video_list.getChildAt(0).getY() == 0 && rv_video_list.canScrollVertically(1)) {
                                rv_video_list.stopScroll();
                            }
                        }
                        break;
                }
                return false;
            }
        });
        // Never intercepts. It forwards events to the gesture seeker only while
        // pagerLayoutManager.canScrollVertically() is false, and otherwise only logs them.
        rv_video_list.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                Logger.i("rv_video_list list onInterceptTouchEvent:" + e.getAction());
                if (null != mVideoTouchUtils && !pagerLayoutManager.canScrollVertically())
                    mVideoTouchUtils.onTouch(rv, e);
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                Logger.i("rv_video_list list onTouchEvent:" + e.getAction());

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                Logger.i("rv_video_list list onRequestDisallowInterceptTouchEvent");
            }
        });
        pagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        pagerLayoutManager.setOnViewPagerListener(this);
        // The adapter holds dataList itself, so the load callbacks only need to append and notify.
        videoAdapter = new VideoDetail4Adapter(this, dataList, rv_video_list, 0);
        videoAdapter.setVideoCallback(new VideoDetail4Adapter.VideoCallback() {
            @Override
            public void onCommentClick() {
                // Shows the loader, requests the current comment page for the playing item and
                // slides the panel in from the bottom.
                commentLoading.show();
                requestPulicComment();
                video_comment_view.setVisibility(View.VISIBLE);
                video_comment_view.startAnimation(bottomInAni);
            }

            @Override
            public void onVideoClick() {

            }

            @Override
            public void onBulletOnOffClick() {
                // bulletOn 0 means bullets are on and 1 means off. The toggle flips the icon, then
                // either stops the timer and hides the overlay, or restarts the overlay from the
                // first bullet.
                if (bulletOn == 0) {
                    bulletOn = 1;
                    mBulletOnOffBtn.setImageResource(R.mipmap.bullet_screen_off);
                    closeVideoBullet();
                } else if (bulletOn == 1) {
                    bulletOn = 0;
                    mBulletOnOffBtn.setImageResource(R.mipmap.bullet_screen_on);
                    openVideoBullet();
                }
            }

            @Override
            public void onSubmitBullet() {
                addSubmitBullet(false);
            }

            @Override
            public void onFullScreenClick(boolean isFullScreen) {
                // Full screen turns paging off. If landscape is not already requested, landscape
                // is requested, and when leaving real portrait isLockLanScape keeps the sensor
                // listener from rotating back until the device is turned. Otherwise portrait is
                // requested, with the mirror lock.
                pagerLayoutManager.setmCanVerticalScroll(!isFullScreen);
                int currOrientation = getResources().getConfiguration().orientation;
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    if (Configuration.ORIENTATION_PORTRAIT == currOrientation) {
                        isLockLanScape = true;
                    }
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                    if (Configuration.ORIENTATION_LANDSCAPE == currOrientation) {
                        isLockLanPortrait = true;
                    }
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            }
        });
        rv_video_list.setLayoutManager(pagerLayoutManager);
        rv_video_list.setAdapter(videoAdapter);

        // 无数据或网络中断时提示动画组件。 加载数据完毕后隐藏
        //默认加载动画
        loadingControl = new LoadingControl(root_view, new LoadingReloadListener() {
            // Page-level loader. Its reload fails at once when there is no network; otherwise it
            // repeats requestData.
            @Override
            public void onReload() {
                if (!CommonAppUtil.isNetworkConnected(VideoDetailActivity.this))
                    loadingControl.fail();
                else {
                    requestData();
                }
            }
        }, true, true);
        loadingControl.show();

        // The first load is attempted only when online; otherwise the failure view is shown and
        // its reload retries.
        if (CommonAppUtil.isNetworkConnected(VideoDetailActivity.this)) {
            requestData();
        } else
            loadingControl.fail();

        close_video_detail_btn = (ImageView) findViewById(R.id.close_video_detail_btn);
        close_video_detail_btn.setOnClickListener(this);
    }

    /**
     * Refreshes detailType from the playing item, so that an album entry's comments come from the
     * album endpoint; currentPage selects the page that is fetched.
     */
    private void requestPulicComment() {
        updateDetailType();
        if ("1".equals(detailType)) {
            requestAblumCommentList();
        } else {
            requestCommentList();
        }
    }

    /**
     * Hides and empties the overlay and cancels the pending tick. bulletScreenList is kept, so
     * reopening can replay it.
     */
    private void closeVideoBullet() {
        addBulletList.clear();
        addPosition = 0;
        if (mRcyBullet != null)
            mRcyBullet.setVisibility(View.INVISIBLE);
        if (mRcyBullet != null && mRcyBullet.getAdapter() != null)
            mRcyBullet.getAdapter().notifyDataSetChanged();
        handler.removeMessages(HANDLER_CODE_UPDATE_BULLET);
    }

    /**
     * Restarts from the first bullet: the displayed list and addPosition are reset, and the first
     * tick is scheduled 2000 ms later. With nothing fetched, the emptied overlay is only redrawn.
     */
    private void openVideoBullet() {
        if (mRcyBullet != null)
            mRcyBullet.setVisibility(View.VISIBLE);

        addBulletList.clear();
        addPosition = 0;
        if (bulletScreenList.size() > 0) {
            handler.sendEmptyMessageDelayed(HANDLER_CODE_UPDATE_BULLET, 2000);
        } else {
            if (mRcyBullet != null && mRcyBullet.getAdapter() != null)
                mRcyBullet.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Refreshes detailType from the item at videoPos when that index exists. With an empty list or
     * an out-of-range videoPos it returns the value stored last, which is null before any item has
     * been read.
     */
    public String getDetailType() {
        int dataSize = dataList.size();
        if (videoPos < dataSize) {
            if (dataSize > 0)
                detailType = dataList.get(videoPos).getDetailType();
        }
        return detailType;
    }

    /**
     * 按当前播放位置更新 detailType
     */
    private void updateDetailType() {
        // Same bounds rule as getDetailType: an out-of-range videoPos leaves the previous value in
        // place.
        int dataSize = dataList.size();
        if (videoPos < dataSize) {
            if (dataSize > 0)
                detailType = dataList.get(videoPos).getDetailType();
        }
    }

    /**
     * Fetches page currentPage, 15 per page, of album comments for newsId and merges it into
     * commentList. Page 1 replaces the list and later pages append. A full page of 15 keeps
     * load-more enabled, 14 or fewer shows the end footer and sets isCanload false, and an empty
     * page shows the empty footer. Every path, including errors and exceptions, ends the refresh
     * state through onLoad.
     */
    public void requestAblumCommentList() {
        JSONObject jsonObject = new JSONObject();
        String userToken = MyApplication.getUserToken();
        try {
            jsonObject.put("newsid", newsId);
            jsonObject.put("pageno", String.valueOf(currentPage));
            jsonObject.put("pagesize", String.valueOf(15));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                        Logger.d("------------CommentView-----------------" + object.toString());
                        commentLoading.success();
                        try {
                            if (object.getJSONObject("data").has("amount")) {
                                count = Integer.parseInt(object.getJSONObject("data").getString("amount"));

                            }
                            String commentJson = GsonTools.removeServerInfoForMS(object, "commentlist");
                            if (!CommonAppUtil.isEmpty(commentJson) && !commentJson.equals("[]")) {
                                List<CommentObjV7> lists = GsonTools.changeGsonToList(commentJson, CommentObjV7.class);
                                for (CommentObjV7 comment : lists) {
                                    // Marks the comments this device has praised before, looked up
                                    // by numeric inner_id in the local store that the praise
                                    // methods write. A missing id is looked up as 0, and a
                                    // non-numeric id throws into the catch below, which only ends
                                    // the refresh.
                                    if (dbFunction.newsCommentIsExist(Integer.valueOf(comment.getInner_id() == null || comment.getInner_id().equals("") ? "0" : comment.getInner_id()
                                    ))) {
                                        comment.setIsZan(true);
                                    }
                                }

                                if (currentPage == 1) {
                                    commentList.clear();
                                }
                                commentList.addAll(lists);
                                // 15 matches the pagesize sent above, so a full page means another
                                // may follow.
                                if (lists.size() < 15) { //分页加载完毕
                                    commentAdapter.setFooter(new CommonFooterData());
                                    isCanload = false;
                                    onLoad();
                                } else {
                                    isCanload = true;
                                    commentAdapter.setFooter(null);
                                    onLoad();

                                }
                                commentAdapter.setTop(null);
                                commentAdapter.setItems(commentList);
                            } else {
                                if (currentPage == 1) {//第一页没查到数据
                                    commentList.clear();
                                }
                                // The true-flag footer is used for empty results, and the plain
                                // one after a short page.
                                commentAdapter.setFooter(new CommonFooterData(true));
                                commentAdapter.notifyDataSetChanged();
                                onLoad();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onLoad();
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        commentLoading.success();

                        onLoad();
                        ToastTool.showToast(getResources().getString(R.string.network_fail_info));
                    }
                })
                .create().excute(HttpManagerUtil.createMSService(News2Service.class).getAlbumCommentList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 按入口类型加载专辑短视频、直播集锦或普通视频列表
     */
    private void requestData() {
        // Checked first, so an album entry takes this path even when enterType is also "fromLive".
        if (from_lomo) {
            loadAlbumListData(newsId);
        } else if ("fromLive".equals(enterType)) {
            loadHighlightsListData();
        } else {
            loadVideoListData();
        }
    }

    /**
     * 专辑短视频进入详情页的接口
     */
    private void loadAlbumListData(String innerId) {

        // Album pages are anchored by innerId instead of a page number: the first call passes the
        // intent's newsId, and onPageSelected passes the id of the last loaded item. Items are
        // converted by albumToObject, deduplicated against dataList after the first page, appended
        // and shown. Fewer than PAGE_SIZE items ends paging, and a code other than 200 shows the
        // failure view.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("albumId", albumId);
            jsonObject.put("pagesize", PAGE_SIZE);
            jsonObject.put("innerId", innerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                        loadingControl.success();
                        // Cleared on each response, so arriving at the last page again may request
                        // more.
                        isLoadingMore = false;

                        try {
                            int rc = object.getInt("code");
                            if (rc == 200) {
                                String newsListJson = GsonTools.removeBeanInfo(object);
                                if (!CommonAppUtil.isEmpty(newsListJson) && !newsListJson.equals("[]")) {
                                    rlEmpty.setVisibility(View.GONE);
                                    List<NewsVideoV8Object> tempList = albumToObject(newsListJson, PAGE_NO == 1);

                                    if (tempList != null && tempList.size() > 0) {
                                        dataList.addAll(tempList);
                                        videoAdapter.notifyDataSetChanged();
                                    }
                                    if (tempList.size() < PAGE_SIZE) {
                                        hasMore = false;
                                    } else {
                                        hasMore = true;
                                    }
                                } else {
                                    if (PAGE_NO == 1) {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                    } else {
                                        rlEmpty.setVisibility(View.GONE);
                                    }
                                    hasMore = false;
                                }
                            } else {
                                loadingControl.fail();
                                ToastTool.showToast("加载失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        isLoadingMore = false;
                        loadingControl.fail();
                        ToastTool.showToast(getString(R.string.network_fail_info));
                    }
                }).
                setOnErrorListener(new HttpOnErrorListener() {

                    @Override
                    public void onError(Exception e, String message) {
                        isLoadingMore = false;
                        loadingControl.fail();
                        ToastTool.showToast(getString(R.string.network_fail_info));
                    }
                }).create().excute(HttpManagerUtil.createMSService(News2Service.class).albumInfoDetails(HttpUtil.getRequestBody(jsonObject)));


    }

    /**
     * Builds the comment panel: the list, the refresh layout with this activity as delegate, the
     * praise store, the slide animations and the adapter callbacks. bottomInAni moves the panel up
     * from one full own height below into place; bottomOutAni does the reverse.
     */
    private void initCommentView() {
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        close_video_comment_btn = (ImageView) findViewById(R.id.close_video_comment_btn);
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.video_comment_bgarefresh);
        video_comment_list = (RecyclerView) findViewById(R.id.video_comment_list);
        //上拉加载,下拉刷新
        DbUtils xUtils = ((MyApplication) getApplication()).getDbUtils();
        dbFunction = new DbFunction(xUtils);
        commentAdapter = new CommentAdapter(this, dbFunction);
        video_comment_list.setAdapter(commentAdapter);
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        bgaRefreshLayout.setDelegate(this);
        // Keeps up to 10 recycled views of view type 0.
        video_comment_list.getRecycledViewPool().setMaxRecycledViews(0, 10);
        video_comment_list.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        video_comment_list.setLayoutManager(linearLayoutManager);

        //点击关闭评论
        close_video_comment_btn.setOnClickListener(this);
        bottomInAni = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
        bottomInAni.setDuration(DURATION);
        bottomOutAni = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);
        bottomOutAni.setDuration(DURATION);

        // The panel is hidden and its comments cleared only after the slide-out finishes, and
        // canCloseCommentClick allows closing again at the same moment.
        bottomOutAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                canCloseCommentClick = true;
                video_comment_view.setVisibility(View.GONE);
                clearCommentList();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        video_comment_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        pb_comment_text = (TextView) findViewById(R.id.pb_comment_text);
        pb_comment_emotion = (ImageView) findViewById(R.id.pb_comment_emotion);
        pb_comment_text.setOnClickListener(this);
        pb_comment_emotion.setOnClickListener(this);

        //回复、点赞、复制、删除
        commentAdapter.setOnPushCommentBtnListener(new CommentAdapter.OnPushCommentBtnListener() {
            // Routes the adapter's action code for the comment at postion. 171 praises after a
            // login check, 187 copies the text to the clipboard, 188 opens the delete dialog and
            // 170 opens a reply to that comment. A position outside commentList throws
            // IndexOutOfBoundsException, which is caught and printed.
            @Override
            public void onPushCommentBtnClick(int postion, int comtype) {
                if (commentList == null) {
                    return;
                }
                try {
                    commentObject = commentList.get(postion);
                    switch (comtype) {
                        case 171:
                            if (!CommonAppUtil.isLogin()) {
                                CommonAppUtil.showLoginDialog(VideoDetailActivity.this);
                                return;
                            }
                            zanPulic();
                            break;
                        case 187:
                            ClipData clipData = ClipData.newPlainText("clip", commentObject.getContent());
                            clipboardManager.setPrimaryClip(clipData);
                            showToast("已复制到剪贴板");
                            break;
                        case 188:
                            showDeleteDialog();
                            break;
                        case 170:
                            addComment(0, commentObject, 0);
                            break;
                        default:
                            break;
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens a reply to the child at position2 under comment postion. It reads detailType as
        // last refreshed, for instance when the panel was opened, without refreshing it here.
        commentAdapter.setOnClickComment2ListViewItemListener(new CommentAdapter.OnClickComment2ListViewItemListener() {
            @Override
            public void onClickComment2ListViewItem(int postion, int position2) {
                if ("1".equals(detailType)) {/* 专辑视频没有二级回复 */
                    return;
                }
                if (commentList == null) {
                    return;
                }
                commentObject = commentList.get(postion);
                addComment(1, commentObject, position2);
            }
        });
    }

    /**
     * Praises commentObject, choosing the album or news endpoint from the playing item's
     * detailType.
     */
    private void zanPulic() {
        updateDetailType();
        if ("1".equals(detailType)) {
            zanAlbumComment(commentObject.getInner_id());
        } else {
            zanComment(commentObject.getInner_id());
        }
    }

    /**
     * 专辑评论列表点赞
     */
    private void zanAlbumComment(String innerId) {
        // Praise is applied locally first. A comment already flagged is refused with a toast.
        // Otherwise the id is saved in the local store, the comment is flagged and gets the user's
        // avatar at the front of its praise list, and the list redraws; only then is the request
        // sent. Its callbacks are empty, so the local praise stays whatever the response.
        if (commentObject.getIsZan()) {
            CommonAppUtil.showCustomToast(mContext, getString(R.string.zan_already));
            return;
        } else {
            dbFunction.saveCommentData(innerId, "1");
            UserInfo userInfo = CommonAppUtil.getUserInfo();
            commentObject.setIsZan(true);
            CommentObjV7.PraiseListBean bean = new CommentObjV7.PraiseListBean();
            if (userInfo != null)
                bean.setHead_img(userInfo.getHeadpic());
            if (commentObject.getPraise_list() != null) {
                commentObject.getPraise_list().add(0, bean);
            } else {
                List<CommentObjV7.PraiseListBean> favList = new ArrayList<>();
                favList.clear();
                favList.add(bean);
                commentObject.setPraise_list(favList);
            }
            commentAdapter.notifyDataSetChanged();
            JSONObject params = new JSONObject();
            try {
                params.put("newscommentid", innerId);
                new HttpManagerUtil.Builder(VideoDetailActivity.this).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                    }

                    @Override
                    public void onError(Exception e, String message) {
                    }
                }).create().excute(HttpManagerUtil.createMSService(News2Service.class).albumPraise(HttpUtil.getRequestBody(params)));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }

    }

    /**
     * Sends the final watch-progress statistic before the base teardown, using the playing item's
     * id, else newsId, else liveId. It then unmutes app audio, stops the bound player, disables
     * the sensor listener and cancels the bullet timer, so no tick runs after destruction.
     */
    @Override
    protected void onDestroy() {
        if (videoEntity != null)
            CommonAppUtil.burialStatistics(this, videoEntity.getNewsId(), "3", "", "11", CommonAppUtil.NumberFormat(progress, 2));
        else if (!TextUtils.isEmpty(newsId))
            CommonAppUtil.burialStatistics(this, newsId, "3", "", "11", CommonAppUtil.NumberFormat(progress, 2));
        else if (!TextUtils.isEmpty(liveId))
            CommonAppUtil.burialStatistics(this, liveId, "3", "", "11", CommonAppUtil.NumberFormat(progress, 2));

        MyApplication.getInstance().muteAudio(false);
        super.onDestroy();
        releaseVideo(videoPos); //释放掉视频
        if (mOrientationListener != null)
            mOrientationListener.disable();
        handler.removeMessages(HANDLER_CODE_UPDATE_BULLET);

    }

    /**
     * Sets the app's float flag back to true, undoing the false set in onResume. Unless the
     * inherited voiceType is "0", it posts an EventBus EventCenter built with code 2020 and
     * carrying voiceType, then runs the base back handling before finishing.
     */
    @Override
    public void finish() {
        if (MyApplication.getInstance() != null)
            MyApplication.getInstance().setOperateFloat(true);
        if (!"0".equals(voiceType)) {
            EventCenter center = new EventCenter<String>(2020);
            center.setVoiceType(voiceType);
            EventBus.getDefault().post(center);
        }
        super.backEvent();
        super.finish();
    }

    @Override
    public void onBackPressed() { //这是物理返回键的处理
        backEvent();
        super.onBackPressed();
    }

    /**
     * Pager callback for the first laid-out page: it plays item 0 and records it as the current
     * position.
     */
    @Override
    public void onInitComplete() {
        playVideo(0);
        videoPos = 0;
    }

    /**
     * Reports progress for the video being left, then acts on the selected page. Selecting page 0
     * again while it is current comes from a pull at the top, and a pull with beginY of -30 or
     * less closes the screen. A different page is played and becomes videoPos.
     */
    @Override
    public void onPageSelected(int position, boolean isBottom, int beginY) {
        uploadVideoProgress();
        if (position == 0 && videoPos == position) { //防止刷出两个0的情况
            if (beginY <= -30) {
                finish();
            }
        } else if (videoPos != position) {
            playVideo(position);
            videoPos = position;
            if (position < dataList.size()) {
                // isFullScreen lives on the data item, so it is cleared when the page is shown
                // again. If the holder is still laid out, it also gets back its full-screen icon,
                // header, title, menu and bullet button.
                if (dataList.get(position).isFullScreen()) {
                    //重置强制横屏的
                    dataList.get(position).setFullScreen(false);
                    // The holder may not be laid out, in which case only the data flag is reset.
                    VideoViewHolder viewHolder = (VideoViewHolder) rv_video_list.findViewHolderForLayoutPosition(position);
                    if (viewHolder != null) {
                        viewHolder.video_fullscreen_btn.setImageResource(R.mipmap.video_fullscreen_btn);
                        viewHolder.video_user_top_lay.setVisibility(View.VISIBLE);
                        viewHolder.video_detail_title.setVisibility(View.VISIBLE);
                        viewHolder.video_button_menu_lay.setVisibility(View.VISIBLE);
                        viewHolder.bullet_screen_btn.setVisibility(View.VISIBLE);
                    }

                }
            }

            //如果是最后一位刷新数据
            if (position != 0 && position == dataList.size() - 1) {
                // Reaching the last item loads the next page: position 14 of 15 items raises
                // PAGE_NO from 1 to 2 and requests more. Position 0 is excluded, so a one-item
                // list never pages. isLoadingMore is set once the request is queued and blocks
                // repeat requests while it stays set.
                if (hasMore && !isLoadingMore) {
                    PAGE_NO++;
                    Log.i("video_page_no", PAGE_NO + "");
                    if (from_lomo) {  // 专辑短视频跳转详情时，用最后一条的 id 继续加载
                        if (PAGE_NO != 1) {
                            NewsVideoV8Object newsVideoV8Object = dataList.get(dataList.size() - 1);
                            String detailType = newsVideoV8Object.getDetailType();
                            String curLastInnerId = newsVideoV8Object.getNewsId();
                            loadAlbumListData(curLastInnerId);
                        }
                    } else if ("fromLive".equals(enterType)) {
                        loadHighlightsListNextData();
                    } else {
                        loadVideoListNextData();
                    }
                    isLoadingMore = true;
                }
            }
        }
    }

    /**
     * Only the page that was playing is torn down. Its player stops and shows the cover, the
     * bullets are cleared, the view-count report is re-armed, and the seek bar and time labels
     * return to 0.
     */
    @Override
    public void onPageRelease(boolean isNext, int position) {
        Log.i("onPageRelease", "position: " + position + ", videoPos: " + videoPos);
        if (position == videoPos) {
            releaseVideo(position);
            clearBulletList();
            hasComplete = true;

            if (mVideoSeekbar != null)
                mVideoSeekbar.setProgress(0);
            if (mVideoDuration != null)
                mVideoDuration.setText("00:00");
            if (mVideoCurrentTextView != null)
                mVideoCurrentTextView.setText("00:00");

            mDurationStr = "";
            mCurrentStr = "";

            if (null != mVideoPlayBtn) {
                mVideoPlayBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the playing item's last progress fraction as a statistic; nothing is sent before the
     * first item is bound.
     */
    private void uploadVideoProgress() {
        if (videoEntity != null)
            CommonAppUtil.burialStatistics(VideoDetailActivity.this, videoEntity.getNewsId(), "3", "", "11", CommonAppUtil.NumberFormat(progress, 2));

    }

    /**
     * Makes the item at position the current one. videoEntity, newsId and mVideoHolder change on
     * each call, but the player, seek bar, labels and bullet overlay are rebound only when the
     * item's holder is laid out and not already playing. dataList.get runs first, so position must
     * be inside the list.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void playVideo(int position) {
        // Paired with muteAudio(false) in onDestroy.
        MyApplication.getInstance().muteAudio(true);
        //videoView就是我们自定义的视频控件
        VideoViewHolder viewHolder = (VideoViewHolder) rv_video_list.findViewHolderForLayoutPosition(position);
        mVideoHolder = viewHolder;
        videoEntity = dataList.get(position);
        newsId = videoEntity.getNewsId();

        if (null != viewHolder && !viewHolder.videoView.isPlaying()) {
            mVideoView = viewHolder.videoView;
            mVideoView.setOnTouchListener(null);
            // Gesture seeking: the seeker's target time in ms is turned into a percentage of
            // mDuration and sent through the same delayed seek as the seek bar. With mDuration
            // 60000, a target of 15000 gives 25, which later seeks back to 15000.
            mVideoTouchUtils = new VideoTouchUtils(this, viewHolder.video_view_lay) {
                @Override
                public float getVideoDuration() {
                    return mDuration;
                }

                @Override
                public float getVideoCurrentPosition() {
                    return videoCurrentTime;
                }

                @Override
                public void updateVideoPosition(int postion) {
                    int progressPosition = (int) (postion * 100 / mDuration);
                    updateVideoToNewPosition(progressPosition);
                }
            };
            mVideoSeekbar = viewHolder.video_progress_bar;
            mVideoSeekbar.setOnSeekBarChangeListener(this);
            mVideoSeekbar.setProgress(0);

            mVideoDuration = viewHolder.video_duration_text;
            mVideoCurrentTextView = viewHolder.video_current_text;

            mVideoDuration.setText("00:00");
            mVideoCurrentTextView.setText("00:00");

            mDurationStr = "";
            mCurrentStr = "";

            // Arms the view-count report for this video's first round of play.
            hasComplete = true;
            mVideoPlayBtn = viewHolder.video_play_btn;
            mVideoPlayBtn.setVisibility(View.GONE);

            mRcyBullet = viewHolder.rv_bullet_screen;
            // 弹幕
            VideoDetailCommentAdapter bulletAdapter = new VideoDetailCommentAdapter(mContext, addBulletList);
            if (mRcyBullet != null)
                mRcyBullet.setAdapter(bulletAdapter);

            mBulletOnOffBtn = viewHolder.bullet_screen_btn;
            videoAdapter.setBulletOn(bulletOn);
            videoAdapter.setForbidNewsZan(false);

            if (bulletOn == 1) {
                mBulletOnOffBtn.setImageResource(R.mipmap.bullet_screen_off);
            } else {
                mBulletOnOffBtn.setImageResource(R.mipmap.bullet_screen_on);
            }
            // A newly bound item starts with the comment panel closed and the overlay hidden;
            // addVideoBullet decides visibility once the bullet request returns.
            video_comment_view.setVisibility(View.GONE);
            if (mRcyBullet != null)
                mRcyBullet.setVisibility(View.INVISIBLE);
            //广告视频不加载弹幕，只上报曝光
            if ((videoEntity.getIsAd() == null) || (!videoEntity.getIsAd().equals("1"))) {
                requirePublicBulletList();

            }

            if ((videoEntity.getIsAd() != null) && (videoEntity.getIsAd().equals("1"))) {
                setVideoAdExposure();
            }
            String videoPath = "";
            if (videoEntity != null) {
                videoPath = videoEntity.getVideourl();
            }
            // A null URL is passed on as an empty path.
            if (null != videoPath) {  //直接设置播放路径
                viewHolder.videoView.setVideoPath(videoPath);
            } else {
                viewHolder.videoView.setVideoPath("");
            }
            //播放信息回调
            viewHolder.videoView.getMediaPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int type, int arg2) {
                    if (!isFinishing()) {
                        Log.i("videoDetailInfo", "what: " + type + ", extra: " + arg2);

                        // On the first rendered frame, playback is paused at once if the activity
                        // has gone to the background meanwhile. The duration is then read from the
                        // player, the cover is hidden and the total-time label is filled.
                        if (type == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            Log.i("videoDetailInfo", "on info");
                            if (isActivityPause) {
                                if (viewHolder.videoView.isPlaying()) {
                                    viewHolder.videoView.pause();
                                }
                            }
                            if (null != mVideoView && null != mVideoView.getMediaPlayer()) {
                                mDuration = mVideoView.getMediaPlayer().getDuration();
                                viewHolder.sdvCover.setVisibility(View.INVISIBLE);
                                mDurationStr = TimeUtils.millToTime((long) mDuration);
                                Log.i("videoDetailInfo", "duration mills: " + mDuration + ", min: " + mDurationStr);
                                if (null != mVideoDuration) {
                                    mVideoDuration.setText(mDurationStr);
                                }

                                if (null != mVideoCurrentTextView) {
                                    mVideoCurrentTextView.setText("00:00");
                                }
                            }

                        }

                        // The rotation in arg2 is applied to the TextureView, and only odd
                        // multiples of 90 are scaled. For 90, 90/90 = 1 is odd, so both axes scale
                        // by screenHeight/screenWidth, about 1.78 on a 1920x1080 screen; 180 gives
                        // 2 and 0 gives 0, so neither is scaled.
                        if (type == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED) {
                            viewHolder.videoView.mTextureView.setRotation((float) arg2);
                            Log.i("videoDetailInfoRotation", arg2 + "");
                            // 旋转 90 或 270 度时，需要对图像进行缩放
                            if (arg2 / 90 != 0 && isOdd(arg2 / 90)) {
                                float scale = (screenHeight / screenWidth);
                                if (scale == 0) {
                                    scale = 1;
                                }
                                mVideoView.mTextureView.setScaleX(scale);
                                mVideoView.mTextureView.setScaleY(scale);
                            }

                        }

                        // Re-evaluated on every info event: the sensor listener runs only when the
                        // screen's height-to-width ratio is at least 1.6 times the video's. A
                        // 1280x720 video on a 1920x1080 screen gives 1.78/0.5625 = 3.16 and
                        // enables it; a 720x1280 video gives 1.0 and disables it. It is also
                        // disabled when the device cannot detect orientation.
                        if (viewHolder != null && viewHolder.videoView != null && viewHolder.videoView.getMediaPlayer() != null) {
                            int mVideoWidth = viewHolder.videoView.getMediaPlayer().getVideoWidth();
                            int mVideoHeight = viewHolder.videoView.getMediaPlayer().getVideoHeight();
                            if ((screenHeight / screenWidth) / ((float) mVideoHeight / (float) mVideoWidth) >= 1.6f) {
                                if (mOrientationListener.canDetectOrientation()) {
                                    mOrientationListener.enable();
                                } else {
                                    mOrientationListener.disable();
                                }
                            } else {
                                mOrientationListener.disable();
                            }
                        }
                    }
                    return false;
                }
            });
            viewHolder.videoView.setOnVideoProgressUpdateListener(this);
            viewHolder.videoView.getMediaPlayer().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    // 播放完成
                }
            });
            // Looping restarts the video. Each restart reported as progress 0 re-arms the
            // view-count report in onProgress.
            viewHolder.videoView.setLooping(true);
            try {
                // The OutOfMemoryError is only printed, which leaves this item unprepared.
                viewHolder.videoView.prepareAsync();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            statistics(videoEntity);  // 视频详情列表页面统计
        }

    }

    /**
     * 根据detailType 请求 专辑还是普通视频的弹幕
     */
    private void requirePublicBulletList() {
        // Either request ends in addVideoBullet, whether it succeeds or fails.
        updateDetailType();
        if ("1".equals(detailType)) {
            requireAblumBulletList();
        } else {
            requireBulletList();
        }
    }

    /**
     * Shows the cover of the holder at index, but stops mVideoView, the player last bound by
     * playVideo, whatever index is passed.
     */
    private void releaseVideo(int index) {
        VideoViewHolder viewHolder = (VideoViewHolder) rv_video_list.findViewHolderForLayoutPosition(index);
        if (viewHolder != null) {
            viewHolder.sdvCover.setVisibility(View.VISIBLE);
        }
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    /**
     * First-page request for the default feed. newsid is the intent id, prefixed with liveId and a
     * comma when liveId is set, sent with PAGE_NO, PAGE_SIZE and isAd. Success needs code "200".
     * Items go through diffData and are appended, fewer than PAGE_SIZE ends paging, and an empty
     * first page shows the empty view.
     */
    private void loadVideoListData() {
        String curLastInnerId = "";
        if (PAGE_NO != 1) {
            NewsVideoV8Object newsVideoV8Object = dataList.get(dataList.size() - 1);
            curLastInnerId = newsVideoV8Object.getNewsId();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            if (!TextUtils.isEmpty(liveId)) {
                jsonObject.put("newsid", liveId + "," + newsId);
                jsonObject.put("pageNo", PAGE_NO);
                jsonObject.put("pageSize", PAGE_SIZE);
            } else {
                jsonObject.put("newsid", newsId);
                jsonObject.put("pageNo", PAGE_NO);
                jsonObject.put("pageSize", PAGE_SIZE);
            }
            jsonObject.put("isAd", isAd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                        loadingControl.success();
                        try {
                            String result = object.getString("code");
                            if (TextUtils.equals(result, "200")) {
                                String newsListJson = GsonTools.removeBeanInfo(object);
                                if (!CommonAppUtil.isEmpty(newsListJson) && !newsListJson.equals("[]")) {
                                    rlEmpty.setVisibility(View.GONE);
                                    List<NewsVideoV8Object> tempList = diffData(newsListJson, PAGE_NO == 1);
                                    if (tempList != null && tempList.size() > 0) {
                                        dataList.addAll(tempList);
                                        videoAdapter.notifyDataSetChanged();
                                    }
                                    if (tempList.size() < PAGE_SIZE) {
                                        hasMore = false;
                                    } else {
                                        hasMore = true;
                                    }
                                } else {
                                    if (PAGE_NO == 1) {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                    } else {
                                        rlEmpty.setVisibility(View.GONE);
                                    }
                                    hasMore = false;
                                }
                            } else {
                                loadingControl.fail();
                                ToastTool.showToast("加载失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        loadingControl.fail();
                        ToastTool.showToast(getString(R.string.network_fail_info));
                    }
                }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getVideoDetailV8(HttpUtil.getRequestBody(jsonObject)));

    }

    /**
     * Same request shape as loadVideoListData without isAd, sent to the live-highlights service;
     * success there is rc equal to 0 instead of code 200.
     */
    private void loadHighlightsListData() {
        String curLastInnerId = "";
        if (PAGE_NO != 1) {
            NewsVideoV8Object newsVideoV8Object = dataList.get(dataList.size() - 1);
            curLastInnerId = newsVideoV8Object.getNewsId();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            if (!TextUtils.isEmpty(liveId)) {
                jsonObject.put("newsid", liveId + "," + newsId);
                jsonObject.put("pageNo", PAGE_NO);
                jsonObject.put("pageSize", PAGE_SIZE);
            } else {
                jsonObject.put("newsid", newsId);
                jsonObject.put("pageNo", PAGE_NO);
                jsonObject.put("pageSize", PAGE_SIZE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                        loadingControl.success();
                        try {
                            int rcode = object.getInt("rc");
                            if (rcode == 0) {
                                String newsListJson = GsonTools.removeBeanInfo(object);
                                if (!CommonAppUtil.isEmpty(newsListJson) && !newsListJson.equals("[]")) {
                                    rlEmpty.setVisibility(View.GONE);
                                    List<NewsVideoV8Object> tempList = diffData(newsListJson, PAGE_NO == 1);
                                    if (tempList != null && tempList.size() > 0) {
                                        dataList.addAll(tempList);
                                        videoAdapter.notifyDataSetChanged();
                                    }
                                    if (tempList.size() < PAGE_SIZE) {
                                        hasMore = false;
                                    } else {
                                        hasMore = true;
                                    }
                                } else {
                                    if (PAGE_NO == 1) {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                    } else {
                                        rlEmpty.setVisibility(View.GONE);
                                    }
                                    hasMore = false;
                                }
                            } else {
                                loadingControl.fail();
                                ToastTool.showToast("加载失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        loadingControl.fail();
                        ToastTool.showToast(getString(R.string.network_fail_info));
                    }
                }).create().excute(HttpManagerUtil.createService(NewsService.class).getLiveHighlights(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Follow-up page for the default feed, anchored on the id of the last loaded item. With liveId
     * "7" and last id "42" the newsid sent is "7,42"; without liveId it is just "42". PAGE_NO is
     * sent as well, and isLoadingMore is reset on both response and error.
     */
    private void loadVideoListNextData() {
        String curLastInnerId = "";
        if (PAGE_NO != 1) {
            NewsVideoV8Object newsVideoV8Object = dataList.get(dataList.size() - 1);
            curLastInnerId = newsVideoV8Object.getNewsId();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            if (!TextUtils.isEmpty(liveId)) {
                jsonObject.put("newsid", liveId + "," + curLastInnerId);
                jsonObject.put("pageNo", PAGE_NO);
                jsonObject.put("pageSize", PAGE_SIZE);
            } else {
                jsonObject.put("newsid", curLastInnerId);
                jsonObject.put("pageNo", PAGE_NO);
                jsonObject.put("pageSize", PAGE_SIZE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                        loadingControl.success();
                        isLoadingMore = false;
                        try {
                            int rc = object.getInt("code");
                            if (rc == 200) {
                                String newsListJson = GsonTools.removeBeanInfo(object);
                                if (!CommonAppUtil.isEmpty(newsListJson) && !newsListJson.equals("[]")) {
                                    rlEmpty.setVisibility(View.GONE);
                                    List<NewsVideoV8Object> tempList = diffData(newsListJson, PAGE_NO == 1);
                                    if (tempList != null && tempList.size() > 0) {
                                        dataList.addAll(tempList);
                                        videoAdapter.notifyDataSetChanged();
                                    }
                                    if (tempList.size() < PAGE_SIZE) {
                                        hasMore = false;
                                    } else {
                                        hasMore = true;
                                    }
                                } else {
                                    if (PAGE_NO == 1) {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                    } else {
                                        rlEmpty.setVisibility(View.GONE);
                                    }
                                    hasMore = false;
                                }
                            } else {
                                loadingControl.fail();
                                ToastTool.showToast("加载失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        isLoadingMore = false;
                        loadingControl.fail();
                        ToastTool.showToast(getString(R.string.network_fail_info));
                    }
                }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getVideoDetailV8(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Follow-up page for the highlights feed, anchored on the last item's id in the same way as
     * loadVideoListNextData and judged by rc equal to 0.
     */
    private void loadHighlightsListNextData() {
        String curLastInnerId = "";
        if (PAGE_NO != 1) {
            NewsVideoV8Object newsVideoV8Object = dataList.get(dataList.size() - 1);
            curLastInnerId = newsVideoV8Object.getNewsId();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            if (!TextUtils.isEmpty(liveId)) {
                jsonObject.put("newsid", liveId + "," + curLastInnerId);
                jsonObject.put("pageNo", PAGE_NO);
                jsonObject.put("pageSize", PAGE_SIZE);
            } else {
                jsonObject.put("newsid", curLastInnerId);
                jsonObject.put("pageNo", PAGE_NO);
                jsonObject.put("pageSize", PAGE_SIZE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                        loadingControl.success();
                        try {
                            int rc = object.getInt("rc");
                            if (rc == 0) {
                                String newsListJson = GsonTools.removeBeanInfo(object);
                                if (!CommonAppUtil.isEmpty(newsListJson) && !newsListJson.equals("[]")) {
                                    rlEmpty.setVisibility(View.GONE);
                                    List<NewsVideoV8Object> tempList = diffData(newsListJson, PAGE_NO == 1);
                                    if (tempList != null && tempList.size() > 0) {
                                        dataList.addAll(tempList);
                                        videoAdapter.notifyDataSetChanged();
                                    }
                                    if (tempList.size() < PAGE_SIZE) {
                                        hasMore = false;
                                    } else {
                                        hasMore = true;
                                    }
                                } else {
                                    if (PAGE_NO == 1) {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                    } else {
                                        rlEmpty.setVisibility(View.GONE);
                                    }
                                    hasMore = false;
                                }
                            } else {
                                loadingControl.fail();
                                ToastTool.showToast("加载失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        loadingControl.fail();
                        ToastTool.showToast(getString(R.string.network_fail_info));
                    }
                }).create().excute(HttpManagerUtil.createService(NewsService.class).getLiveHighlights(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 专辑短视频详情数据解析处理，非首页时去掉与已有列表重复的条目
     */
    private List<NewsVideoV8Object> albumToObject(String json, boolean isFirstPage) {

        // Returns null when the JSON yields no beans. The first page, or any page while dataList
        // is still empty, is converted whole; later pages are converted and then passed through
        // wipeOffRepeat.
        List<AlbumDetailListBean> tempList = GsonTools.changeGsonToList(json, AlbumDetailListBean.class);
        if (tempList != null && tempList.size() != 0) {
            if (dataList != null && dataList.size() != 0) //再请求一次数据
            {
                //去掉相同的
                if (isFirstPage) {
                    return tranceList(tempList);
                }
                return wipeOffRepeat(dataList, tranceList(tempList));
            } else {
                return tranceList(tempList);
            }
        } else {
            return null;
        }
    }

    /**
     * 专辑短视频数据转换为视频对象
     */
    private List<NewsVideoV8Object> tranceList(List<AlbumDetailListBean> tempList) {
        // Copies each album bean into a NewsVideoV8Object field by field. innerId becomes the
        // string newsId that later serves as paging anchor and dedupe key, and the cover doubles
        // as the share image. A null input gives an empty list.
        List<NewsVideoV8Object> list = new ArrayList<>();

        if (null != tempList) {
            for (int i = 0; i < tempList.size(); i++) {
                AlbumDetailListBean albumDetailListBean = tempList.get(i);
                NewsVideoV8Object newsVideoV8Object = new NewsVideoV8Object();
                newsVideoV8Object.setVideourl(albumDetailListBean.getVideoUrl());  //视频地址
                newsVideoV8Object.setTitle(albumDetailListBean.getContent());
                newsVideoV8Object.setNewsId(albumDetailListBean.getInnerId() + "");
                newsVideoV8Object.setHeadimg(albumDetailListBean.getVideoCover());     //视频封面
                newsVideoV8Object.setShareImg(albumDetailListBean.getVideoCover());
                newsVideoV8Object.setPublishtime(albumDetailListBean.getCreateTime());//发布时间
                newsVideoV8Object.setUserName(albumDetailListBean.getCreator());         //发布人
                newsVideoV8Object.setUserImg(albumDetailListBean.getCreateHead());         //头像

                newsVideoV8Object.setDetailType(albumDetailListBean.getDetailType()); //详情类型
                newsVideoV8Object.setViewCount(albumDetailListBean.getViewCount());  //浏览(播放)次数
                newsVideoV8Object.setPraisecount(albumDetailListBean.getPraiseCount()); //点赞次数
                newsVideoV8Object.setCommentcount(albumDetailListBean.getCommentSum());//评论数量


                //分享
                newsVideoV8Object.setShare_url(albumDetailListBean.getShare_url());

                newsVideoV8Object.setUserId(albumDetailListBean.getCreateId());         //用户userId

                list.add(newsVideoV8Object);
            }

        }
        return list;
    }


    /**
     * 默认视频列表数据解析，非首页时去掉与已有列表重复的条目
     */
    private List<NewsVideoV8Object> diffData(String json, boolean isFirstPage) {
        // Parses feed items and returns null when nothing is parsed. The first page, or a
        // still-empty dataList, gets the parsed list as is; later pages get only the items that
        // wipeOffRepeat leaves.
        List<NewsVideoV8Object> tempList = GsonTools.changeGsonToList(json, NewsVideoV8Object.class);
        if (tempList != null && tempList.size() != 0) {
            if (dataList != null && dataList.size() != 0) //再请求一次数据
            {
                //去掉相同的
                if (isFirstPage) {
                    return tempList;
                }
                return wipeOffRepeat(dataList, tempList);
            } else {
                return tempList;
            }
        } else {
            return null;
        }
    }

    /**
     * Mutates both lists. Each new item whose newsId matches one of the old items, checked over
     * the old size at entry, replaces that old item in place and leaves the new list; the
     * remaining new items are copied into the returned list. With old [A, B] and new [B2, C],
     * where B2 has B's id, old becomes [A, B2] and [C] is returned. Two null ids count as equal.
     */
    public static ArrayList<NewsVideoV8Object> wipeOffRepeat(List<NewsVideoV8Object> oldLists, List<NewsVideoV8Object> newLists) {

        int oldLength = oldLists.size();
        Iterator it = newLists.iterator();

        while (it.hasNext()) {
            NewsVideoV8Object newsV2 = (NewsVideoV8Object) it.next();
            for (int i = 0; i < oldLength; i++) {
                NewsVideoV8Object oldNewsV2 = oldLists.get(i);
                if (TextUtils.equals(newsV2.getNewsId(), oldNewsV2.getNewsId())) {
                    // Inserting at i and then removing i + 1 swaps the entry without changing the
                    // old list's size or order.
                    oldLists.add(i, newsV2);
                    oldLists.remove(i + 1);
                    it.remove();
                    break;
                }
            }
        }

        ArrayList<NewsVideoV8Object> returnNewsList = new ArrayList<>();
        returnNewsList.addAll(newLists);
        return returnNewsList;
    }


    /**
     * Routes the screen's clickable views. The close button finishes, the comment close button
     * starts the slide-out once, and both the comment text bar and the emoji icon open the comment
     * dialog with the emoji flag false.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_video_detail_btn) {
            finish();
        } else if (id == R.id.video_play_btn) {
            // 播放按钮点击不做处理
        } else if (id == R.id.close_video_comment_btn) {
            if (canCloseCommentClick) {
                canCloseCommentClick = false;
                video_comment_view.startAnimation(bottomOutAni);
            }
        } else if (id == R.id.pb_comment_text) {
            //发布评论
            addSubmitComment(false);
        } else if (id == R.id.pb_comment_emotion) {
            addSubmitComment(false);
        }
    }


    /**
     * Playback fraction from onProgress, 0.25 at a quarter of the video; it is sent in the
     * progress statistics.
     */
    private float progress;
    /**
     * The same position as a whole percentage; updateVideoToNewPosition compares a seek target
     * with it to tell a forward seek from a backward one.
     */
    private int progressValue;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isStartDrag = true;
        Log.i("getSeekProgress", "start seekbar: " + seekBar.getProgress() + ", isStartDrag: " + isStartDrag);
    }

    /**
     * Seeks once the drag ends; isStartDrag stays true until the delayed seek runs.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        updateVideoToNewPosition(seekBar.getProgress());
    }

    /**
     * Seeks to a percentage of mDuration after a 1000 ms delay on the UI thread. For mProgress 40
     * and mDuration 90000 the target is 36000 ms: the labels update, the player seeks, and a
     * statistic records 1 when the target is ahead of the last reported percentage, 0 otherwise.
     * isStartDrag is cleared inside the delayed task, and any exception there is discarded.
     */
    public void updateVideoToNewPosition(final int mProgress) {
        GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    isStartDrag = false;
                    float seekTime = (mProgress * mDuration) / 100f;
                    Log.i("getSeekProgress", "stop seekbar: " + mProgress + ", isStartDrag: " + isStartDrag + ", time: " + seekTime);

                    mCurrentStr = TimeUtils.millToTime((long) seekTime);
                    if (!TextUtils.isEmpty(mDurationStr)) {
                        mVideoDuration.setText(mDurationStr);
                    }
                    mVideoCurrentTextView.setText(mCurrentStr);
                    mVideoView.seekToProgress(Math.round(seekTime));  //滑动完毕然后 调转到当前时间

                    if (mProgress > progressValue) {
                        CommonAppUtil.burialStatistics(VideoDetailActivity.this, newsId, "3", "", "12", "1");
                    } else {
                        CommonAppUtil.burialStatistics(VideoDetailActivity.this, newsId, "3", "", "12", "0");
                    }
                } catch (Exception e) {
                }

            }
        }, 1000);
    }

    /**
     * Per-tick callback from the bound player. progress is a fraction, so 0.374 becomes
     * progressValue 37. Unless a drag is in progress, the labels and seek bar follow the player. A
     * reported progress of exactly 0 re-arms hasComplete, and the first armed tick at 10 ms or
     * later sends one view-count report and disarms it, giving one report per round of play.
     */
    @Override
    public void onProgress(float progress, long currentTime) {
        int progressValue = Math.round(progress * 100);

        videoCurrentTime = currentTime;
        this.progress = progress;
        this.progressValue = progressValue;
        Log.i("videoProgress", "progresss---->" + progress + "\tcurrentTime---->" + currentTime);
        if (!isStartDrag) {
            mCurrentStr = TimeUtils.millToTime(currentTime);
            if (!TextUtils.isEmpty(mDurationStr)) {
                mVideoDuration.setText(mDurationStr);
            }
            mVideoCurrentTextView.setText(mCurrentStr);

            mVideoSeekbar.setProgress(progressValue);

            Log.i("getSeekProgress", "progressValue: " + progressValue);

            if (progress == 0.0f) {
                hasComplete = true;
            }
            if (hasComplete && currentTime >= 10L) //每轮播放开始后上报一次播放数
            {
                Log.i("videoSendHttp", "send count http at " + currentTime);
                updateVideoViewCount(newsId);
                hasComplete = false;
            }
        }

    }

    /**
     * 上报视频播放次数
     */
    private void updateVideoViewCount(String newsId) {
        // The request's response is only logged, and errors are ignored.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("newsid", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(mContext).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String message) {
                Log.i("videoSendHttp", "response: " + object);
            }

            @Override
            public void onError(Exception e, String message) {
            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).updateVideoViewCount(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Opens the shared comment dialog for a bullet, keyed by the current newsId; the submitted
     * text goes to submitBulletPublic.
     */
    private void addSubmitBullet(boolean isEmojiKeyboard) {
        iPushBulletDialog = new IPushCommentsDialog.Builder(this)
                .setTempInfoCacheId(newsId)
                .setEditText("")
                .setEmojiKeyBord(isEmojiKeyboard)
                .setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                })
                .setSubmitListener(new IPushCommentsDialog.SubmitListener() {
                    @Override
                    public void onSubmit(String comment) {
                        submitBulletPublic(comment);

                    }
                })
                .create();
        iPushBulletDialog.show();

    }

    /**
     * Album items post bullets to the album comment endpoint, and the others to the news one.
     */
    private void submitBulletPublic(String text) {
        updateDetailType();
        if ("1".equals(detailType)) {
            submitAblumBullet(text);
        } else {
            submitBullet(text);
        }
    }

    /**
     * Empty text only shows a toast. Otherwise isBulletPause holds the overlay timer while the
     * post is in flight and is released on any response or error. On code 200 a comment is built
     * from the cached user_info preference, given "-9999" as inner_id when the server returns
     * none, stored in commentObject and shown through addBulletSuccess.
     */
    private void submitAblumBullet(final String content) {
        // 发布评论按钮
        if (content.isEmpty()) {
            showToast(getString(R.string.comment_not_empty));
        } else {
            JSONObject params = new JSONObject();
            try {
                params.put("procamaraInfoid", newsId);
                params.put("content", content);

            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            isBulletPause = true;
            new HttpManagerUtil.Builder(VideoDetailActivity.this).setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject object, String message) {
                    int rc = 0;
                    try {
                        rc = object.getInt("code");
                        if (rc == 200) {
                            String inner_id = GsonTools.removeServerInfoForMS(object, "inner_id");
                            String userInfoStr = SharePrefUtil.getString(VideoDetailActivity.this, "user_info", "");
                            UserInfo userInfo = GsonTools.changeGsonToBean(userInfoStr, UserInfo.class);
                            commentObject = new CommentObjV7();
                            commentObject.setContent(content);
                            commentObject.setUser_name(userInfo.getNickname());
                            commentObject.setUser_img(userInfo.getHeadpic());
                            commentObject.setUser_id(userInfo.getUserid());
                            commentObject.setInner_id(CommonAppUtil.isEmpty(inner_id) ? "-9999" : inner_id);
                            addBulletSuccess(commentObject);
                            Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(object), Credits.class);
                            showToast("发布成功");
                        } else if (rc == 404) {
                            showToast(getString(R.string.wrong_404));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    isBulletPause = false;
                }

                @Override
                public void onError(Exception e, String message) {
                    ToastTool.showToast(getString(R.string.network_fail_info));
                    isBulletPause = false;
                }
            }).create().excute(HttpManagerUtil.createMSService(News2Service.class).albumAddcommentlev1(HttpUtil.getRequestBody(params)));

        }
    }

    /**
     * Same flow as submitAblumBullet against the news endpoint, sending the stored token,
     * reply_type "0" and an empty to_userid.
     */
    private void submitBullet(final String content) {
        // 发布评论按钮
        if (content.isEmpty()) {
            showToast(getString(R.string.comment_not_empty));
        } else {
            final JSONObject params = new JSONObject();
            try {
                params.put("newsid", newsId);
                params.put("token", SharePrefUtil.getString(this, "TOKEN", ""));
                params.put("content", content);
                params.put("reply_type", "0");
                params.put("to_userid", "");

            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            isBulletPause = true;
            new HttpManagerUtil.Builder(VideoDetailActivity.this).setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject object, String message) {
                    int rc = 0;
                    try {
                        rc = object.getInt("code");
                        if (rc == 200) {
                            String inner_id = GsonTools.removeServerInfoForMS(object, "inner_id");
                            String userInfoStr = SharePrefUtil.getString(VideoDetailActivity.this, "user_info", "");
                            UserInfo userInfo = GsonTools.changeGsonToBean(userInfoStr, UserInfo.class);
                            commentObject = new CommentObjV7();
                            commentObject.setContent(content);
                            commentObject.setUser_name(userInfo.getNickname());
                            commentObject.setUser_img(userInfo.getHeadpic());
                            commentObject.setUser_id(userInfo.getUserid());
                            commentObject.setInner_id(CommonAppUtil.isEmpty(inner_id) ? "-9999" : inner_id);
                            addBulletSuccess(commentObject);
                            Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(object), Credits.class);
                            showToast("发布成功");
                        } else if (rc == 404) {
                            showToast(getString(R.string.wrong_404));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    isBulletPause = false;
                }

                @Override
                public void onError(Exception e, String message) {
                    ToastTool.showToast(getString(R.string.network_fail_info));
                    isBulletPause = false;
                }
            }).create().excute(HttpManagerUtil.createMSService(News2Service.class).addNewsCommentLV1(HttpUtil.getRequestBody(params)));

        }
    }

    /**
     * 发布弹幕成功后插入弹幕列表并刷新
     */
    public void addBulletSuccess(CommentObjV7 commentObj) {
        // The new bullet is inserted at addPosition in the full list. When an overlay adapter is
        // attached, it is also moved straight into the displayed list, so it appears without
        // waiting for the timer. With addPosition 3 it lands at index 3, is shown, and addPosition
        // becomes 4, so the bullet that was at index 3 comes next. Without an adapter it waits in
        // bulletScreenList for its turn.
        commentObj.setSub_time("刚刚");
        commentObj.setSource("");
        bulletScreenList.add(addPosition, commentObj);
        if (mRcyBullet != null && mRcyBullet.getAdapter() != null) {
            if (addPosition < bulletScreenList.size()) {
                CommentObjV7 commentObject = bulletScreenList.get(addPosition);
                addBulletList.add(commentObject);
                addPosition++;
                mRcyBullet.getAdapter().notifyDataSetChanged();
                mRcyBullet.smoothScrollToPosition(addPosition);
            }
        }
    }

    //添加评论，回复楼主
    private void addSubmitComment(boolean isEmojiKeyboard) {
        // Top-level comment dialog keyed by newsId; the submitted text goes to submitCommentPulic.
        iPushCommentDialog = new IPushCommentsDialog.Builder(this)
                .setTempInfoCacheId(newsId)
                .setEditText("")
                .setEmojiKeyBord(isEmojiKeyboard)
                .setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                })
                .setSubmitListener(new IPushCommentsDialog.SubmitListener() {
                    @Override
                    public void onSubmit(String comment) {
                        submitCommentPulic(comment);

                    }
                })
                .create();
        iPushCommentDialog.show();

    }

    /**
     * Refreshes detailType at submit time, so the endpoint follows the item that is playing when
     * the comment is sent.
     */
    private void submitCommentPulic(String text) {
        updateDetailType();
        if ("1".equals(detailType)) {
            submitAblumComment(text);
        } else {
            submitComment(text);
        }
    }

    /**
     * Posts a top-level album comment. On code 200, a local copy built from the cached user_info
     * preference, with "-9999" as inner_id when none comes back, goes to the top of the panel
     * through addCommentSuccess. A 404 and a network failure each show their own toast.
     */
    private void submitAblumComment(final String content) {
        // 发布评论按钮
        if (content.isEmpty()) {
            showToast(getString(R.string.comment_not_empty));
        } else {
            JSONObject params = new JSONObject();
            try {
                params.put("procamaraInfoid", newsId);
                params.put("content", content);

            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            new HttpManagerUtil.Builder(VideoDetailActivity.this).setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject object, String message) {
                    int rc = 0;
                    try {
                        rc = object.getInt("code");
                        if (rc == 200) {
                            String inner_id = GsonTools.removeServerInfoForMS(object, "inner_id");
                            String userInfoStr = SharePrefUtil.getString(VideoDetailActivity.this, "user_info", "");
                            UserInfo userInfo = GsonTools.changeGsonToBean(userInfoStr, UserInfo.class);
                            CommentObjV7 commentObject = new CommentObjV7();
                            commentObject.setContent(content);
                            commentObject.setUser_name(userInfo.getNickname());
                            commentObject.setUser_img(userInfo.getHeadpic());
                            commentObject.setUser_id(userInfo.getUserid());
                            commentObject.setInner_id(CommonAppUtil.isEmpty(inner_id) ? "-9999" : inner_id);
                            addCommentSuccess(commentObject);
                            Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(object), Credits.class);
                            showToast("发布成功");
                        } else if (rc == 404) {
                            showToast(getString(R.string.wrong_404));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e, String message) {
                    ToastTool.showToast(getString(R.string.network_fail_info));
                }
            }).create().excute(HttpManagerUtil.createMSService(News2Service.class).albumAddcommentlev1(HttpUtil.getRequestBody(params)));

        }
    }

    /**
     * News-endpoint version of submitAblumComment, sending the stored token, reply_type "0" and an
     * empty to_userid.
     */
    private void submitComment(final String content) {
        // 发布评论按钮
        if (content.isEmpty()) {
            showToast(getString(R.string.comment_not_empty));
        } else {
            final JSONObject params = new JSONObject();
            try {
                params.put("newsid", newsId);
                params.put("token", SharePrefUtil.getString(this, "TOKEN", ""));
                params.put("content", content);
                params.put("reply_type", "0");
                params.put("to_userid", "");

            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            new HttpManagerUtil.Builder(VideoDetailActivity.this).setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject object, String message) {
                    int rc = 0;
                    try {
                        rc = object.getInt("code");
                        if (rc == 200) {
                            String inner_id = GsonTools.removeServerInfoForMS(object, "inner_id");
                            String userInfoStr = SharePrefUtil.getString(VideoDetailActivity.this, "user_info", "");
                            UserInfo userInfo = GsonTools.changeGsonToBean(userInfoStr, UserInfo.class);
                            CommentObjV7 commentObject = new CommentObjV7();
                            commentObject.setContent(content);
                            commentObject.setUser_name(userInfo.getNickname());
                            commentObject.setUser_img(userInfo.getHeadpic());
                            commentObject.setUser_id(userInfo.getUserid());
                            commentObject.setInner_id(CommonAppUtil.isEmpty(inner_id) ? "-9999" : inner_id);
                            addCommentSuccess(commentObject);
                            Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(object), Credits.class);
                            showToast("发布成功");
                        } else if (rc == 404) {
                            showToast(getString(R.string.wrong_404));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e, String message) {
                    ToastTool.showToast(getString(R.string.network_fail_info));
                }
            }).create().excute(HttpManagerUtil.createMSService(News2Service.class).addNewsCommentLV1(HttpUtil.getRequestBody(params)));

        }
    }

    /**
     * 发布评论成功进行局部刷新添加评论
     */
    public void addCommentSuccess(CommentObjV7 commentObj) {
        // Prepends the comment, increments count, removes the footer and scrolls to the top so the
        // new comment is in view.
        commentObj.setSub_time("刚刚");
        commentObj.setSource("");
        commentList.add(0, commentObj);
        count++;
        if (commentAdapter != null) {
            commentAdapter.setTop(null);
            commentAdapter.setItems(commentList);
            commentAdapter.setFooter(null);
            commentAdapter.notifyDataSetChanged();
            video_comment_list.smoothScrollToPosition(0);

        }
    }

    /**
     * Loads the first 15 news comments of the current item as bullets, replacing bulletScreenList.
     * Success, empty result, parse failure and network error all end in addVideoBullet, the
     * failures with an empty list, so the overlay is reset after each request.
     */
    public void requireBulletList() {
        JSONObject jsonObject = new JSONObject();
        String userToken = MyApplication.getUserToken();
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("newsid", newsId);
            jsonObject.put("pageno", String.valueOf(1));
            jsonObject.put("pagesize", String.valueOf(15));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                        Logger.d("------------CommentView-----------------" + object.toString());
                        try {
                            String commentJson = GsonTools.removeServerInfoForMS(object, "commentlist");
                            if (!CommonAppUtil.isEmpty(commentJson) && !commentJson.equals("[]")) {
                                List<CommentObjV7> lists = GsonTools.changeGsonToList(commentJson, CommentObjV7.class);
                                bulletScreenList.clear();
                                bulletScreenList.addAll(lists);
                            } else {
                                bulletScreenList.clear();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            bulletScreenList.clear();
                        }

                        addVideoBullet();

                    }

                    @Override
                    public void onError(Exception e, String message) {
                        bulletScreenList.clear();
                        addVideoBullet();

                    }
                }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getNewsCommentListOnline(HttpUtil.getRequestBody(jsonObject)));

    }


    /**
     * Album version of requireBulletList, keyed by procamaraId with pageNo and pageSize.
     */
    public void requireAblumBulletList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("procamaraId", newsId);
            jsonObject.put("pageNo", String.valueOf(1));
            jsonObject.put("pageSize", String.valueOf(15));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                        Logger.d("------------CommentView-----------------" + object.toString());
                        try {
                            String commentJson = GsonTools.removeServerInfoForMS(object, "commentlist");
                            if (!CommonAppUtil.isEmpty(commentJson) && !commentJson.equals("[]")) {
                                List<CommentObjV7> lists = GsonTools.changeGsonToList(commentJson, CommentObjV7.class);
                                bulletScreenList.clear();
                                bulletScreenList.addAll(lists);
                            } else {
                                bulletScreenList.clear();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            bulletScreenList.clear();
                        }
                        addVideoBullet();
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        bulletScreenList.clear();
                        addVideoBullet();
                    }
                }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getAlblumCommentListOnline(HttpUtil.getRequestBody(jsonObject)));

    }

    /**
     * 添加弹幕信息
     */
    private void addVideoBullet() {
        //是否打开弹幕
        int bullet = bulletOn;
        // Syncs the on/off icon and overlay visibility with bulletOn, cancels any pending tick and
        // restarts from the first bullet, scheduling the first reveal 2000 ms later when there is
        // anything to show. It uses mBulletOnOffBtn, which playVideo sets.
        if (bullet == 1) {
            mBulletOnOffBtn.setImageResource(R.mipmap.bullet_screen_off);
            if (mRcyBullet != null)
                mRcyBullet.setVisibility(View.INVISIBLE);
        } else if (bullet == 0) {
            mBulletOnOffBtn.setImageResource(R.mipmap.bullet_screen_on);
            if (mRcyBullet != null)
                mRcyBullet.setVisibility(View.VISIBLE);
        }

        handler.removeMessages(HANDLER_CODE_UPDATE_BULLET);
        addBulletList.clear();
        addPosition = 0;
        if (bulletScreenList.size() > 0) {
            handler.sendEmptyMessageDelayed(HANDLER_CODE_UPDATE_BULLET, 2000);
        } else {
            if (mRcyBullet != null && mRcyBullet.getAdapter() != null)
                mRcyBullet.getAdapter().notifyDataSetChanged();

        }
    }

    /**
     * One timer tick. While bullets remain and no post is pending, the next bullet moves into the
     * displayed list and the overlay scrolls to it. Once all are shown, each tick hides the
     * overlay 500 ms later while the timer keeps running. With three bullets and the first tick
     * 2000 ms after the start, they appear at 2, 4 and 6 s, and the overlay hides at 8.5 s.
     */
    private void addOneBullet() {
        if (addPosition < bulletScreenList.size()) {
            if (!isBulletPause) {
                CommentObjV7 commentObject = bulletScreenList.get(addPosition);
                addBulletList.add(commentObject);
                addPosition++;
                // Returns before drawing when no overlay is bound; the bullet still counts as
                // shown.
                if (mRcyBullet == null)
                    return;
                if (mRcyBullet.getAdapter() != null)
                    mRcyBullet.getAdapter().notifyDataSetChanged();
                mRcyBullet.smoothScrollToPosition(addPosition);
            }
        } else {
            Log.i("addOneBullet", "all bullet has been added");

            GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                @Override
                public void run() {

                    if (mRcyBullet != null)
                        mRcyBullet.setVisibility(View.INVISIBLE);
                }
            }, 500);
        }
    }

    /**
     * Full reset used when the playing page is released: both lists, the index, the overlay and
     * the pending tick.
     */
    private void clearBulletList() {
        bulletScreenList.clear();
        addBulletList.clear();
        addPosition = 0;
        if (mRcyBullet != null)
            mRcyBullet.setVisibility(View.INVISIBLE);
        if (mRcyBullet != null && mRcyBullet.getAdapter() != null)
            mRcyBullet.getAdapter().notifyDataSetChanged();
        handler.removeMessages(HANDLER_CODE_UPDATE_BULLET);
    }


    private void initBulletScreenView() {

    }

    /**
     * 评论列表下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1; the response then replaces commentList.
        currentPage = 1;
        requestPulicComment();
    }

    /**
     * Advances the page and loads only while isCanload is true; the returned flag tells the layout
     * whether a load started.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isCanload) {
            currentPage = currentPage + 1;
            requestPulicComment();
        }
        return isCanload;
    }

    /**
     * News-endpoint version of requestAblumCommentList that also sends the user token. Paging,
     * praise marking, footers and onLoad work the same way.
     */
    public void requestCommentList() {
        JSONObject jsonObject = new JSONObject();
        String userToken = MyApplication.getUserToken();
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("newsid", newsId);
            jsonObject.put("pageno", String.valueOf(currentPage));
            jsonObject.put("pagesize", String.valueOf(15));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                        Logger.d("------------CommentView-----------------" + object.toString());
                        commentLoading.success();
                        try {
                            if (object.getJSONObject("data").has("amount")) {
                                count = Integer.parseInt(object.getJSONObject("data").getString("amount"));

                            }
                            String commentJson = GsonTools.removeServerInfoForMS(object, "commentlist");
                            if (!CommonAppUtil.isEmpty(commentJson) && !commentJson.equals("[]")) {
                                List<CommentObjV7> lists = GsonTools.changeGsonToList(commentJson, CommentObjV7.class);
                                for (CommentObjV7 comment : lists) {
                                    if (dbFunction.newsCommentIsExist(Integer.valueOf(comment.getInner_id() == null || comment.getInner_id().equals("") ? "0" : comment.getInner_id()
                                    ))) {
                                        comment.setIsZan(true);
                                    }
                                }

                                if (currentPage == 1) {
                                    commentList.clear();
                                }
                                commentList.addAll(lists);
                                if (lists.size() < 15) { //分页加载完毕
                                    commentAdapter.setFooter(new CommonFooterData());
                                    isCanload = false;
                                    onLoad();
                                } else {
                                    isCanload = true;
                                    commentAdapter.setFooter(null);
                                    onLoad();

                                }
                                commentAdapter.setTop(null);
                                commentAdapter.setItems(commentList);
                            } else {
                                if (currentPage == 1) {//第一页没查到数据
                                    commentList.clear();
                                }
                                commentAdapter.setFooter(new CommonFooterData(true));
                                commentAdapter.notifyDataSetChanged();
                                onLoad();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onLoad();
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        commentLoading.success();

                        onLoad();
                        ToastTool.showToast(getResources().getString(R.string.network_fail_info));
                    }
                }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getNewsCommentList(HttpUtil.getRequestBody(jsonObject)));

    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators; each comment response path calls
     * it, so neither spinner is left running.
     */
    public void onLoad() {
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
    }

    /**
     * 关闭评论时清空评论数据
     */
    private void clearCommentList() {
        // Resets paging, so the next time the panel opens it starts from page 1 and can load more.
        currentPage = 1;
        isCanload = true;
        commentList.clear();
        commentAdapter.notifyDataSetChanged();
    }


    /**
     * 评论点赞
     */
    private void zanComment(String newsCommentId) {
        // News-endpoint version of zanAlbumComment, with the same local update before the request
        // and the user token sent in it.
        if (commentObject.getIsZan()) {
            CommonAppUtil.showCustomToast(mContext, getString(R.string.zan_already));
            return;
        } else {
            dbFunction.saveCommentData(newsCommentId, "1");
            UserInfo userInfo = CommonAppUtil.getUserInfo();
            commentObject.setIsZan(true);
            CommentObjV7.PraiseListBean bean = new CommentObjV7.PraiseListBean();
            if (userInfo != null)
                bean.setHead_img(userInfo.getHeadpic());
            if (commentObject.getPraise_list() != null) {
                commentObject.getPraise_list().add(0, bean);
            } else {
                List<CommentObjV7.PraiseListBean> favList = new ArrayList<>();
                favList.clear();
                favList.add(bean);
                commentObject.setPraise_list(favList);
            }
            commentAdapter.notifyDataSetChanged();
            JSONObject params = new JSONObject();
            try {
                params.put("token", MyApplication.getUserToken());
                params.put("newscommentid", newsCommentId);
                new HttpManagerUtil.Builder(VideoDetailActivity.this).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                    }

                    @Override
                    public void onError(Exception e, String message) {
                    }
                }).create().excute(HttpManagerUtil.createMSService(News2Service.class).doPraiseComment(HttpUtil.getRequestBody(params)));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Opens the comment dialog for a reply. Type 0 replies to commentSubject and pre-fills the
     * text with the reply prefix and its user name; type 1 replies to its child at position and
     * starts empty. root_view gets ViewTurnHelp.turnZoom while the dialog is open and turnDeploy
     * on dismiss.
     */
    public void addComment(int type, CommentObjV7 commentSubject, int position) {
        String title = "";
        //回复
        if (type == 0 && commentSubject != null && commentSubject.getUser_name() != null && !commentSubject.getUser_name().equals("")) {
            title = "回复：" + commentSubject.getUser_name();
        }
        ViewTurnHelp.turnZoom(root_view);
        iPushCommentDialog = new IPushCommentsDialog.Builder(VideoDetailActivity.this)
                .setTempInfoCacheId(newsId)
                .setEditText(title)
                .setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        ViewTurnHelp.turnDeploy(root_view);
                    }
                })
                .setSubmitListener(new IPushCommentsDialog.SubmitListener() {
                    @Override
                    public void onSubmit(String comment) {
                        replyPublic(comment, type, commentSubject, position);
                    }
                })
                .create();
        iPushCommentDialog.show();
    }

    /**
     * 根据detailType 回复 专辑评论还是普通视频评论
     */
    private void replyPublic(String comment, int type, CommentObjV7 commentSubject, int position) {
        // Refreshes detailType at submit time rather than when the dialog opened.
        updateDetailType();
        if ("1".equals(detailType)) {
            replyAlbumComment(type, comment, commentSubject, position);
        } else {
            replyComment(type, comment, commentSubject, position);
        }
    }

    /**
     * Posts a second-level album reply. The target id is the parent's inner_id for type 0, or that
     * of the child at position for type 1. On code 200, a local child entry is built with inner_id
     * "-9999" and lev1 "-88", the current user as author and, for type 1, the replied child's name
     * and id as recipient; it is then appended to the parent. Any other code shows the failure
     * toast.
     */
    private void replyAlbumComment(final int type, final String content, final CommentObjV7 chatCommentObject, final int position) {
        String commentId = "";
        if (type == 0) {//评论主评论
            commentId = chatCommentObject.getInner_id();
        } else {//评论二级评论
            commentId = chatCommentObject.getChildren().get(position).getInner_id();
        }

        // 发布评论按钮
        if (content.isEmpty()) {
            showToast(getString(R.string.comment_not_empty));
        } else {


            JSONObject params = new JSONObject();
            try {
                params.put("procamaraInfoid", newsId);
                params.put("content", content);
                params.put("commentId", commentId);
                Observable<String> observable = HttpManagerUtil.createMSService(News2Service.class).addAlbumCommentLV2(HttpUtil.getRequestBody(params));

                new HttpManagerUtil.Builder(VideoDetailActivity.this).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                        Logger.d("添加评论-----：" + object.toString());
                        try {
                            int rc = object.getInt("code");
                            if (rc == 200) {
                                UserInfo userInfo = CommonAppUtil.getUserInfo();
                                CommentObjV7.ChildrenBean comChildrenBean = new CommentObjV7.ChildrenBean();
                                comChildrenBean.setContent(content);
                                comChildrenBean.setInner_id("-9999");
                                comChildrenBean.setLev1("-88");
                                comChildrenBean.setUser_name(userInfo.getNickname());
                                comChildrenBean.setUser_id(userInfo.getUserid());
                                comChildrenBean.setParent_id(chatCommentObject.getInner_id());
                                if (type == 1) {
                                    comChildrenBean.setTo_username(chatCommentObject.getChildren().get(position).getUser_name());
                                    comChildrenBean.setTo_userid(chatCommentObject.getChildren().get(position).getUser_id());
                                }
                                Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(object), Credits.class);
                                // The success toast appears only when the response carries no
                                // credits data.
                                if (credits == null) {
                                    showToast("评论成功");

                                }
                                addCommentL2Success(chatCommentObject, comChildrenBean);
                            } else {
                                showToast(getString(R.string.favor_error));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        showToast(getString(R.string.volley_error));
                    }
                }).create().excute(observable);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * News-endpoint version of replyAlbumComment, sending the stored token and comment_id.
     */
    private void replyComment(final int type, final String content, final CommentObjV7 chatCommentObject, final int position) {
        String commentId = "";
        if (type == 0) {//评论主评论
            commentId = chatCommentObject.getInner_id();
        } else {//评论二级评论
            commentId = chatCommentObject.getChildren().get(position).getInner_id();
        }

        // 发布评论按钮
        if (content.isEmpty()) {
            showToast(getString(R.string.comment_not_empty));
        } else {


            JSONObject params = new JSONObject();
            try {
                params.put("newsid", newsId);
                params.put("token", SharePrefUtil.getString(this, "TOKEN", ""));
                params.put("content", content);
                params.put("comment_id", commentId);
                Observable<String> observable = HttpManagerUtil.createMSService(News2Service.class).addNewsCommentLV2(HttpUtil.getRequestBody(params));

                new HttpManagerUtil.Builder(VideoDetailActivity.this).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                        Logger.d("添加评论-----：" + object.toString());
                        try {
                            int rc = object.getInt("code");
                            if (rc == 200) {
                                UserInfo userInfo = CommonAppUtil.getUserInfo();
                                CommentObjV7.ChildrenBean comChildrenBean = new CommentObjV7.ChildrenBean();
                                comChildrenBean.setContent(content);
                                comChildrenBean.setInner_id("-9999");
                                comChildrenBean.setLev1("-88");
                                comChildrenBean.setUser_name(userInfo.getNickname());
                                comChildrenBean.setUser_id(userInfo.getUserid());
                                comChildrenBean.setParent_id(chatCommentObject.getInner_id());
                                if (type == 1) {
                                    comChildrenBean.setTo_username(chatCommentObject.getChildren().get(position).getUser_name());
                                    comChildrenBean.setTo_userid(chatCommentObject.getChildren().get(position).getUser_id());
                                }
                                Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(object), Credits.class);
                                if (credits == null) {
                                    showToast("评论成功");

                                }
                                addCommentL2Success(chatCommentObject, comChildrenBean);
                            } else {
                                showToast(getString(R.string.favor_error));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        showToast(getString(R.string.volley_error));
                    }
                }).create().excute(observable);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 回复评论成功后加入当前评论的子评论
     */
    public void addCommentL2Success(CommentObjV7 parent, CommentObjV7.ChildrenBean commentSubject) {
        // Appends to the children of the replied comment.
        commentSubject.setSub_time("刚刚");
        // Creates the child list on a parent's first reply.
        if (parent.getChildren() == null) {
            parent.setChildren(new ArrayList<>());
        }
        parent.getChildren().add(commentSubject);
        if (commentAdapter != null) {
            commentAdapter.setTop(null);
            commentAdapter.setFooter(null);
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除评论
     */
    public void showDeleteDialog() {
        // On confirm, commentObject is removed from the panel at once. The server delete is sent
        // only when the id is present and not "-9999", so comments still carrying that local id
        // are removed only on this device. Removing the last comment shows the empty footer.
        CommonAppUtil.showSystemInfoDialog(this, "确认删除该评论?", "", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                //id 不为空且不等于-9999，则代表评论是要云端删除的。
                if (commentObject.getInner_id() != null && !commentObject.getInner_id().equals("-9999")) {

                    delPulic(commentObject.getInner_id());
                }
                commentList.remove(commentObject);
                if (commentList.size() == 0) {
                    commentAdapter.setFooter(new CommonFooterData(true));
                }
                commentAdapter.notifyDataSetChanged();

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * Sends the delete to the album or news endpoint, choosing from the playing item's detailType.
     */
    private void delPulic(String commentId) {
        updateDetailType();
        if ("1".equals(detailType)) {
            delAlbum(commentId);
        } else {
            del(commentId);
        }
    }

    /**
     * Sends the delete without waiting on the result; the callbacks are empty, so the local
     * removal stands whatever the response.
     */
    private void del(String commentId) {
        JSONObject params = new JSONObject();

        try {
            params.put("token", MyApplication.getUserToken());

            params.put("comment_id", commentId);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String message) {

            }

            @Override
            public void onError(Exception e, String message) {
            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).doDelComment(HttpUtil.getRequestBody(params)));
    }

    /**
     * Album version of del, keyed by innerId.
     */
    private void delAlbum(String commentId) {
        JSONObject params = new JSONObject();

        try {
            params.put("innerId", commentId);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String message) {

            }

            @Override
            public void onError(Exception e, String message) {
            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).albumDoDelComment(HttpUtil.getRequestBody(params)));
    }


    /**
     * 发送视频广告的播放曝光统计
     */
    private void setVideoAdExposure() {
        // Reads the id from videoEntity, so it must run after playVideo sets it; the local newsId
        // shadows the field. The result is only logged.
        String newsId = videoEntity.getNewsId();
        JSONObject jsonObject = new JSONObject();
        String userToken = MyApplication.getUserToken();
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("sourceId", newsId);
            jsonObject.put("channelId", "");
            jsonObject.put("sourceType", "4");
            jsonObject.put("subSourceType", "09");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("sendExposureCommon", "sourceId: " + newsId);
        new HttpManagerUtil.Builder(mContext)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                        Log.i("sendExposureCommon", "result: " + object.toString());
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        Log.i("sendExposureCommon", "error: " + e.getMessage());
                    }
                }).create().excute(HttpManagerUtil.createService(NewsService.class).countExposureCommon(HttpUtil.getRequestBody(jsonObject)));


    }

    // 判断是否为奇数
    public boolean isOdd(int num) {
        // Negative values also work: num % 2 is -1 for odd negatives, so -90/90 = -1 counts as
        // odd.
        boolean result;
        if (num % 2 == 0) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Registers the page view with AnalysisUtils for an item that has a title. timeStamp is parsed
     * as a long and formatted with DateUtils.PATTERN_TIME. If parsing fails, the raw string is
     * passed on instead, and an empty one is passed on unchanged.
     */
    private void statistics(NewsVideoV8Object v) {
        if (v == null) {
            return;
        }
        if (TextUtils.isEmpty(v.getTitle())) {
            return;
        }
        String published = v.getTimeStamp();
        if (!TextUtils.isEmpty(published))
            try {
                long time = Long.parseLong(published);
                published = DateUtils.formatDate(time, DateUtils.PATTERN_TIME);
            } catch (Exception e) {
            }

        AnalysisUtils.setAppPageName("VideoDetailActivity", "[详情]" + v.getTitle(), "101", v.getNewsId(), "视频", published);
    }
}
