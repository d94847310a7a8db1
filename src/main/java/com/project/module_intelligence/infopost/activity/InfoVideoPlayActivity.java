/*
 * Plays one video full screen from a path passed in the intent, looping until a tap on it closes
 * the screen. initView reads the extras and pauses the app's shared news player, then initUI binds
 * the ListVideoView and prepares it. onResume starts playback and mutes the app's other audio,
 * onPause pauses it and unmutes, and onDestroy stops it. finish re-enables the floating player,
 * posts an EventBus event carrying voiceType when that is not "0", and plays a zoom exit
 * animation.
 */
package com.project.module_intelligence.infopost.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.eventObj.EventCenter;
import com.project.common.listvideo.ListVideoView;
import com.project.common.utils.ScreenUtils;
import com.project.intelligence.R;

import de.greenrobot.event.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@Route(path = "/module_intelligence/InfoVideoPlayActivity")
public class InfoVideoPlayActivity extends BaseActivity implements View.OnClickListener, ListVideoView.OnVideoProgressListener {
    private ListVideoView mVideoView;
    private ProgressBar progressBar;
    private String videoPath = "";
    private String videoCover = "";
    private int videoWidth, videoHeight;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_info_video_play);
        hideTitleBar();
        //修改状态栏为全透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        hideSupportActionBar();

        videoPath = getIntent().getStringExtra("video_path");
        videoCover = getIntent().getStringExtra("video_cover");
        // Width and height fall back to 480 and 800 when the extras are absent.
        videoWidth = getIntent().getIntExtra("video_width", 480);
        videoHeight = getIntent().getIntExtra("video_height", 800);
        checkStatusBeforeJoin();
        //关闭浮窗视频
        activeStopFloatVideo();
        // News already playing in the shared player is paused so it does not sound over this
        // video.
        if (MyApplication.getInstance().getMediaPlayer() != null && MyApplication.getInstance().getMediaPlayer().isPlay()) {
            MyApplication.getInstance().getMediaPlayer().pauseReportNews();
        }
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts on resume only when not already playing, muting other app audio first; onPause
        // reverses both steps.
        if (mVideoView != null && !mVideoView.isPlaying()) {
            MyApplication.getInstance().muteAudio(true);
            mVideoView.start();
        }
        //隐藏悬浮球并禁用
        if (floatingView != null) {
            floatingView.setVisiable(false);
        }
        if (MyApplication.getInstance() != null) {
            MyApplication.getInstance().setOperateFloat(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        MyApplication.getInstance().muteAudio(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseVideo();
    }

    @Override
    public void finish() {
        if (MyApplication.getInstance() != null) {
            MyApplication.getInstance().setOperateFloat(true);
        }
        // The inherited voiceType is forwarded unchanged in an EventCenter with code 2020, except
        // when it is "0".
        if (!"0".equals(voiceType)) {
            EventCenter<String> eventCenter = new EventCenter<String>(2020);
            eventCenter.setVoiceType(voiceType);
            EventBus.getDefault().post(eventCenter);
        }

        super.finish();
        // Called right after super.finish so the zoom exit animation replaces the default closing
        // transition.
        overridePendingTransition(0,R.anim.zoom_exit);
    }

    private void initUI() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        boolean isAliyunVideo = false;
        if (videoPath != null && videoPath.contains("aliyun")) {
            isAliyunVideo = true;
        }

        boolean isWsqlydVideo = false;
        if (videoPath != null && videoPath.contains("wsqlydvideo")) {
            isWsqlydVideo = true;
        }
        mVideoView = (ListVideoView) findViewById(R.id.info_video_view);
        if (mVideoView != null) {
            mVideoView.setVideoPath(videoPath);

            mVideoView.getMediaPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer arg0, int what, int arg2) {
                    // Info callbacks can still arrive while the screen is closing; they are
                    // ignored then so the views are left alone.
                    if (InfoVideoPlayActivity.this.isFinishing()) {
                        return false;
                    }
                    if(what == 3){//开始播放
                        Log.i("videoDetailInfo","on info");
                    }
                    if (what == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED) {
                        mVideoView.mTextureView.setRotation(arg2);
                        Log.i("infoVideoInfo",arg2+"");
                        // A rotation of 90 or 270 degrees gives an odd quarter-turn count, so the
                        // picture is scaled by screen height over width, e.g. 1920/1080 ≈ 1.78; 0
                        // or 180 leaves the scale as is.
                        if (isOdd(arg2/90)) {
                            float f = (float)ScreenUtils.getScreenHeight()/ScreenUtils.getScreenWidth();
                            mVideoView.mTextureView.setScaleX(f);
                            mVideoView.mTextureView.setScaleY(f);
                        }
                    }

                    // The spinner is hidden on the first info event of any kind.
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            });
            //进度更新监听
            mVideoView.setOnVideoProgressUpdateListener(this);
            //播放完成监听
            mVideoView.getMediaPlayer().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                }
            });
            // All listeners are attached before prepareAsync so no early event goes unheard.
            mVideoView.setLooping(true);
            mVideoView.prepareAsync();

            mVideoView.setOnClickListener(this);
        }
    }

    private void releaseVideo() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.info_video_view) { //单击视频关闭页面
            finish();
        }
    }

    public boolean isOdd(int num){
        // Uses the remainder, so negative odd numbers also count as odd because -1 != 0.
        return num % 2 != 0;
    }

    @Override
    public void onProgress(float percent, long currPosition) {

    }
}
