/*
 * Runs a live-streaming camera screen that captures video and microphone audio through the
 * streaming SDK's MediaStreamingManager and pushes them to a publish URL passed in the Intent.
 * onCreate builds the profile and manager, and the manager's READY state is what starts streaming,
 * either on a reused URL or on a newly supplied one. The main-thread mHandler serializes UI work,
 * timer starts, reconnect retries, zoom and the close sequence. Closing asks the server to end the
 * stream, then finishes after a 3 s delay. Elapsed air time is stored in shared preferences keyed
 * by stream id so a later session with the same id continues the chronometer.
 */
package com.project.module_recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_recorder.R;
import com.project.module_recorder.view.ButtonDialogWithLive;
import com.project.module_recorder.view.CameraPreviewFrameView;
import com.project.module_recorder.view.FocusIndicatorRotateLayout;
import com.project.module_recorder.view.NetSeepView;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;

import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the SDK's state, status and session listener, the preview view's gesture listener and
 * the network-speed listener all at once, so each callback below may arrive from the SDK or from
 * views and updates shared fields.
 */
public class NewSWCameraStreamingActivity extends Activity implements StreamingStateChangedListener,
        StreamStatusCallback, View.OnClickListener, StreamingSessionListener, CameraPreviewFrameView.Listener, NetSeepView.OnSpeedListener {

    private static final String TAG = "SWCameraStreamingActivity";
    protected MediaStreamingManager mMediaStreamingManager;
    protected MicrophoneStreamingSetting mMicrophoneStreamingSetting;
    private CameraStreamingSetting mCameraStreamingSetting;
    private StreamingProfile mProfile;
    private FocusIndicatorRotateLayout mRotateLayout;
    private TextView mStreamStatus, mStreamStatus2, mStreamStatus3;
    private ImageView liveSwitchIv;
    private ImageButton change;
    private LinearLayout close, ll_time, ll_ml, ll_zl, lvjing, ll_speed;
    private Chronometer timer;
    private Sensor gravitySensor;
    private SensorManager sensorMag;
    private TextView tipTv;

    /**
     * Index into the camera cycle used by Switcher; seeded from the ordinal of the preferred
     * facing chosen at start-up.
     */
    private int mCurrentCamFacingIndex;
    /**
     * Whether the beauty filter is on; flipped only by MSG_LJ and mirrored in the switch icon by
     * updateFBButton.
     */
    private boolean mIsNeedFB = false;
    private boolean isEncOrientationPort = true;
    private boolean mOrientationChanged = false;
    private EncodingOrientationSwitcher mEncodingOrientationSwitcher = new EncodingOrientationSwitcher();
    /**
     * Set once the SDK reports STREAMING and cleared when the user confirms exit; while true, back
     * asks for confirmation and onPause treats leaving as an interruption.
     */
    private boolean liveFlag = false;
    private LoadingDialog loadingDialog;
    /**
     * rePulishUrl is a URL to resume pushing to, newPulishUrl a fresh one; READY uses the first
     * when present, otherwise the second. streamId keys both the server calls and the saved timer.
     */
    private String rePulishUrl, newPulishUrl, streamId, title;
    /**
     * Message codes for mHandler; each case is handled on the main looper in handleMessage.
     */
    private static final int MSG_LJ = 0;
    private static final int MSG_HIDEBUILD_VIEW = 1;
    private static final int MSG_STARTTIMEER = 2;
    private static final int MSG_CLOSEDELAY = 3;
    protected static final int MSG_STOP_STREAMING = 4;
    protected static final int MSG_START_STREAMING = 5;
    protected static final int MSG_LIVE_BREAK = 6;
    protected static final int MSG_RELOADING = 7;
    protected static final int MSG_SET_ZOOM = 8;
    private Switcher mSwitcher = new Switcher();
    private String saveResult;
    /**
     * True between the READY state and the next onPause; gestures are ignored while false.
     */
    protected boolean mIsReady = false;
    /**
     * Zoom level last requested by a pinch, always clamped to 0..mMaxZoom before MSG_SET_ZOOM
     * applies it.
     */
    private int mCurrentZoom = 0;
    private int mMaxZoom = 0;
    /**
     * True after a tap-to-focus, until a zoom or a clear device movement puts the camera back on
     * continuous focus at the screen centre.
     */
    private boolean isSDMode = false;
    private NetSeepView netSeepView;
    /**
     * Minimum gap in milliseconds between accelerometer samples that are evaluated.
     */
    private final static int UPTATE_INTERVAL_TIME = 200;
    /**
     * Movement score at or above which manual focus is dropped; see the speed formula in
     * onSensorChanged.
     */
    private final static int SPEED_SHRESHOLD = 30;

    /**
     * Bound to the main looper so that messages posted from the SDK callbacks and from the
     * streaming thread can safely touch views and the dialog.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LJ:
                    // Each message toggles the filter, so onClick only posts one when none is
                    // pending, preventing two quick taps from cancelling out inside one loop pass.
                    mIsNeedFB = !mIsNeedFB;
                    mMediaStreamingManager.setVideoFilterType(mIsNeedFB ? CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
                    updateFBButton();
                    break;
                case MSG_HIDEBUILD_VIEW:
                    // Makes the timer, status, close, switch, filter and speed controls visible
                    // once a publish URL has been obtained.
                    ll_time.setVisibility(View.VISIBLE);
                    ll_zl.setVisibility(View.VISIBLE);
                    ll_ml.setVisibility(View.VISIBLE);
                    close.setVisibility(View.VISIBLE);
                    change.setVisibility(View.VISIBLE);
                    lvjing.setVisibility(View.VISIBLE);
                    ll_speed.setVisibility(View.VISIBLE);
                    break;
                case MSG_STARTTIMEER:
                    if (!TextUtils.isEmpty(streamId)) {
                        // Only when the saved id matches this stream is the saved duration
                        // restored; a different or empty id restarts the count from zero.
                        String st_stream_id = SharePrefUtil.getString(NewSWCameraStreamingActivity.this, "stream_id", "");
                        if (streamId.equals(st_stream_id)) {
                            // Moving the base back by the saved milliseconds makes the chronometer
                            // continue; for example a saved 754000 ms shows 12:34 right after
                            // start.
                            timer.setBase(SystemClock.elapsedRealtime() - SharePrefUtil.getLong(NewSWCameraStreamingActivity.this, "live_timer", 0L));
                        } else {
                            timer.setBase(SystemClock.elapsedRealtime());
                        }
                    } else {
                        timer.setBase(SystemClock.elapsedRealtime());
                    }
                    timer.start();
                    break;
                case MSG_CLOSEDELAY:
                    // Runs 3 s after the close request answered, so the toast text in saveResult
                    // has already been chosen by closeLiveInfo.
                    loadingDialog.dismiss();
                    ToastTool.showToast(saveResult);
                    finish();
                    break;
                case MSG_STOP_STREAMING:
                    mMediaStreamingManager.stopStreaming();
                    break;
                case MSG_START_STREAMING:
                    mMediaStreamingManager.startStreaming();
                    break;
                case MSG_LIVE_BREAK:
                    loadingDialog.dismiss();
                    // Retry after a reconnect pause; startStreaming returning false ends the
                    // session, saving the elapsed time first so a later session with the same id
                    // resumes it.
                    if (!mMediaStreamingManager.startStreaming()) {
                        ToastTool.showToast("连接失败，请检查网络后重连");
                        saveTimer();
                        timer.stop();
                        finish();
                    }
                    break;
                case MSG_RELOADING:
                    // Each IOERROR report schedules its own retry 3 s later; the loading dialog
                    // also keeps onPause from finishing the screen during the wait.
                    if (!loadingDialog.isShowing()) loadingDialog.show();
                    ToastTool.showToast("正在重连...");
                    mHandler.sendEmptyMessageDelayed(MSG_LIVE_BREAK, 3000);
                    break;
                case MSG_SET_ZOOM:
                    // Applies the most recent mCurrentZoom, not the value at posting time, because
                    // pinch events keep updating the field while this message waits.
                    mMediaStreamingManager.setZoomValue(mCurrentZoom);
                    if (isSDMode) {
                        mRotateLayout.setMode(false);
                        // Focusing at half the screen width and height resets the focus point to
                        // the centre before continuous focus is re-enabled.
                        mMediaStreamingManager.doSingleTapUp(CommonAppUtil.getWidthPixels(NewSWCameraStreamingActivity.this) / 2, CommonAppUtil.getHeightPixels(NewSWCameraStreamingActivity.this) / 2);
                        mCameraStreamingSetting.setContinuousFocusModeEnabled(true);
                        isSDMode = false;
                    }
                    break;
            }
        }
    };

    /**
     * The loading dialog is created before anything that may show it, and the Intent extras are
     * read before initView and the profile so the READY handler later knows which URL to use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_new_swcamera_streaming);
        loadingDialog = new LoadingDialog(this);
        rePulishUrl = getIntent().getStringExtra("pulish_url");
        newPulishUrl = getIntent().getStringExtra("new_pulish_url");
        streamId = getIntent().getStringExtra("streamid");
        title = getIntent().getStringExtra("title");
        netSeepView = new NetSeepView();
        netSeepView.setSpeedListener(this);
        initView(rePulishUrl);
        /**
         * STEP 2: 获得视频数据回调的 CameraPreviewFrameView 对象 GLSurfaceView mPreviewView,
         * 并调用 cameraPreviewFrameView.setListener(this) 作为预览画面和视频数据回调
         */
        final CameraPreviewFrameView cameraPreviewFrameView = (CameraPreviewFrameView) findViewById(R.id.cameraPreview_surfaceView);
        // The preview view reports taps and pinches back to this activity through onSingleTapUp
        // and onZoomValueChanged.
        cameraPreviewFrameView.setListener(this);
        /**
         * Step 3: 创建 StreamingProfile 视频录制的质量、格式、档次等配置,
         * 音频录制的采样率、码率、声道数等配置；编码的帧率、分辨率等配置
         */
        mProfile = new StreamingProfile();
        // Setting the resume URL before prepare lets the READY state start pushing immediately; a
        // malformed URL is only logged, leaving the profile without one.
        if (!CommonAppUtil.isEmpty(rePulishUrl)) {
            try {
                mProfile.setPublishUrl(rePulishUrl);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        // The manager is created and prepared here, so every later lifecycle method relies on
        // mMediaStreamingManager being non-null.
        initSwcamera(cameraPreviewFrameView);
    }

    /**
     * Builds the audio and video profiles, camera and microphone settings, then creates and
     * prepares the manager and registers this activity as its listener. Audio uses 44100 Hz at 96
     * * 1024 = 98304 bits per second.
     */
    private void initSwcamera(CameraPreviewFrameView cameraPreviewFrameView) {
        //音频质量设置
        StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 96 * 1024);
        //视频质量设置
        StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(25,// 视频编码帧率
                1638400,// 视频编码码率
                96);// 视频最大关键帧间隔
        //音视频质量设置
        StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
        mProfile.setAVProfile(avProfile);

        // The quality presets override parts of the explicit AV profile; encoding starts in
        // landscape orientation.
        mProfile.setVideoQuality(22)
                .setAudioQuality(21)
                .setEncodingSizeLevel(3)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.LAND);
        /**
         * 根据 StreamingProfile 创建实现 MediaStreamingManager 对象
         */
        mCameraStreamingSetting = new CameraStreamingSetting();
        // Camera id 0 is only the initial setting; the facing actually used later is driven by
        // mCurrentCamFacingIndex and Switcher.
        mCameraStreamingSetting.setCameraId(0)
                .setContinuousFocusModeEnabled(true)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setFrontCameraMirror(true)
                .setBuiltInFaceBeautyEnabled(true)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.7f, 0.7f, 0.8f));
        // Exact model match selects a 4:3 preview ratio for that one device; every other model
        // gets 16:9.
        if("MI 5".equals(Build.MODEL)) {
            mCameraStreamingSetting.setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_4_3);
        } else {
            mCameraStreamingSetting.setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
        }
        // Prefers a third camera, then the front one, then the back one.
        mCurrentCamFacingIndex = chooseCameraFacingId().ordinal();
        mMicrophoneStreamingSetting = new MicrophoneStreamingSetting();
        // Allows audio capture through a Bluetooth SCO headset.
        mMicrophoneStreamingSetting.setBluetoothSCOEnabled(true);
        // Both video and audio are encoded in software; onRecordAudioFailedHandled switches back
        // to this same codec type.
        mMediaStreamingManager = new MediaStreamingManager(this, cameraPreviewFrameView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        // prepare receives the profile that may already carry the resume URL; listeners are
        // attached right after so READY and later states reach onStateChanged.
        mMediaStreamingManager.prepare(mCameraStreamingSetting, mMicrophoneStreamingSetting, mProfile);
        mMediaStreamingManager.setStreamingStateListener(this);
        mMediaStreamingManager.setStreamStatusCallback(this);
        mMediaStreamingManager.setStreamingSessionListener(this);
        // Starts the network speed sampler, whose readings arrive in onSpeed.
        netSeepView.start();
    }

    //初始化视图
    private void initView(String rePulishUrl) {
        // Looks up every control used later; views toggled by MSG_HIDEBUILD_VIEW must be found
        // here or that message would touch null fields.
        mStreamStatus = (TextView) findViewById(R.id.stream_status);
        mStreamStatus2 = (TextView) findViewById(R.id.stream_status2);
        mStreamStatus3 = (TextView) findViewById(R.id.stream_status3);
        close = (LinearLayout) findViewById(R.id.living_close);
        timer = (Chronometer) findViewById(R.id.chronometer);
        lvjing = (LinearLayout) findViewById(R.id.btn_lj);
        liveSwitchIv = (ImageView) findViewById(R.id.liveSwitchIv);
        change = (ImageButton) findViewById(R.id.camera_change);
        ll_time = (LinearLayout) findViewById(R.id.ll_time);
        ll_zl = (LinearLayout) findViewById(R.id.ll_zl);
        ll_ml = (LinearLayout) findViewById(R.id.ll_ml);
        ll_speed = (LinearLayout) findViewById(R.id.ll_speed);
        tipTv = (TextView) findViewById(R.id.tipTv);
        close.setOnClickListener(this);
        change.setOnClickListener(this);
        lvjing.setOnClickListener(this);
    }

    /**
     * Resumes the camera and encoder, then registers the accelerometer again since onPause
     * unregistered it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMediaStreamingManager.resume();
        initGravitySensor();
    }

    /**
     * Pausing ends readiness for gestures and suspends capture.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mIsReady = false;
        mMediaStreamingManager.pause();
        sensorMag.unregisterListener(sensorLis);
        // Leaving the screen while live ends the session, unless the loading dialog is up, which
        // means a reconnect wait or a close request is in progress and will finish the screen
        // itself.
        if (liveFlag && !loadingDialog.isShowing()) {
            ToastTool.showToast("直播中断");
            saveTimer();
            finish();
        }
    }

    /**
     * 保存已播时长
     */
    private void saveTimer() {
        timer.stop();
        // The id is stored next to the duration so MSG_STARTTIMEER can tell whether the saved time
        // belongs to the stream being resumed.
        SharePrefUtil.saveString(NewSWCameraStreamingActivity.this, "stream_id", streamId);
        SharePrefUtil.saveLong(NewSWCameraStreamingActivity.this, "live_timer", convertStringToMilliseconds(timer.getText().toString()));
    }

    /**
     * 时间字符串转换为毫秒，如：00:11 转为11000，01:01:01 转为3661000
     */
    private long convertStringToMilliseconds(String timeStr) {
        // Parses the chronometer text, which has two fields below an hour and three from one hour
        // on; anything other than two fields is read as hours, minutes and seconds.
        int hour = 0;
        int minute = 0;
        int second = 0;
        String[] time = timeStr.split(":");
        // For example 12:34 splits into two parts and gives 12 * 60000 + 34 * 1000 = 754000 ms.
        if (time.length == 2) {
            second = Integer.parseInt(time[1]);
            minute = Integer.parseInt(time[0]);
        } else {
            second = Integer.parseInt(time[2]);
            minute = Integer.parseInt(time[1]);
            hour = Integer.parseInt(time[0]);
        }
        // Evaluated in int arithmetic and widened to long only on return.
        return hour * 60 * 60 * 1000 + minute * 60 * 1000 + second * 1000;
    }

    /**
     * Clearing all handler messages stops delayed close, retry and zoom messages from running
     * against the destroyed manager; the sensor is unregistered again in case onPause did not run
     * after the last onResume.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (netSeepView != null) {
            netSeepView.stop();
        }
        mHandler.removeCallbacksAndMessages(null);
        mMediaStreamingManager.destroy();
        sensorMag.unregisterListener(sensorLis);
    }

    /**
     * While live, back goes through the same exit confirmation as the close button; before going
     * live it leaves at once.
     */
    @Override
    public void onBackPressed() {
        if (liveFlag) {
            closeDialog();
        } else {
            finish();
        }
    }

    /**
     * SDK status reports are moved onto the UI thread before the text views are updated.
     */
    @Override
    public void notifyStreamStatusChanged(final StreamingProfile.StreamStatus streamStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStreamStatus.setText(streamStatus.videoFps + " fps");
                // Integer division by 1024, so 1677721 bits per second shows as 1638 kbps.
                mStreamStatus2.setText(streamStatus.totalAVBitrate / 1024 + " kbps");
            }
        });

    }

    /**
     * Central state handler from the SDK; it decides when streaming starts, marks the session
     * live, and routes I/O errors into the reconnect loop.
     */
    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        switch (streamingState) {
            case READY:
                mIsReady = true;
                // The maximum zoom is read only once the camera is ready; onZoomValueChanged
                // scales pinch factors against it.
                mMaxZoom = mMediaStreamingManager.getMaxZoom();
                // A resume URL already sits in the profile from onCreate, so streaming just starts
                // on a pool thread and the timer continues from the saved duration.
                if (!TextUtils.isEmpty(rePulishUrl)) {
                    GlobalThreadManager.runInThreadPool(new Runnable() {
                        @Override
                        public void run() {
                            if (mMediaStreamingManager != null) {
                                mMediaStreamingManager.startStreaming();
                            }
                        }
                    });
                    mHandler.sendEmptyMessage(MSG_STARTTIMEER);
                } else if(!TextUtils.isEmpty(newPulishUrl)) {
                    startStreaming(newPulishUrl);
                }
                break;
            // Only here does the session count as live for back handling and onPause.
            case STREAMING:
                liveFlag = true;
                break;
            // Network or encoder I/O failure starts the reconnect sequence: MSG_RELOADING shows
            // the dialog, and MSG_LIVE_BREAK retries 3 s later.
            case IOERROR:
                mHandler.sendEmptyMessage(MSG_RELOADING);
                break;
            case OPEN_CAMERA_FAIL:
                ToastTool.showToast("打开相机失败");
                break;
            case CAMERA_SWITCHED:
                // The extra carries the new camera id as an Integer; the icon is updated on the UI
                // thread.
                final int currentCamId = (Integer) extra;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateCameraSwitcherButton(currentCamId);
                    }
                });
                break;
        }
    }

    /**
     * Routes the three clickable controls; the camera and filter actions are deferred through
     * mHandler rather than run inline.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.living_close) {
            closeDialog();
        } else if (id == R.id.camera_change) {
            // Removing the pending switch before posting collapses rapid taps within 100 ms into
            // one camera change.
            mHandler.removeCallbacks(mSwitcher);
            mHandler.postDelayed(mSwitcher, 100);
        } else if (id == R.id.btn_lj) {
            if (!mHandler.hasMessages(MSG_LJ)) mHandler.sendEmptyMessage(MSG_LJ);
        }
    }

    /**
     * Builds the exit confirmation; only the right button ends the session.
     */
    private void closeDialog() {
        final ButtonDialogWithLive dialog = new ButtonDialogWithLive(this);
        dialog.setTitle("退出直播");
        dialog.setText("退出后将结束当前直播，确定退出吗？");
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        dialog.setButtonListener(new ButtonDialogWithLive.OnButtonListener() {
            @Override
            public void onLeftButtonClick(ButtonDialogWithLive buttonDialog) {
                buttonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick(ButtonDialogWithLive buttonDialog) {
                // Clearing liveFlag first keeps the coming onPause and back presses from treating
                // the exit as an interruption; the manager is released in onDestroy once
                // MSG_CLOSEDELAY finishes the screen.
                liveFlag = false;
                buttonDialog.dismiss();
                stopStreaming();
                timer.stop();
            }
        });
        dialog.show();
    }

    private void stopStreaming() {
        // The loading dialog stays up until MSG_CLOSEDELAY dismisses it, which also blocks onPause
        // from finishing early.
        if (!loadingDialog.isShowing()) loadingDialog.show();
        ToastTool.showToast("正在保存...");
        closeLiveInfo();
    }

    //关闭直播
    public void closeLiveInfo() {
        // Sends the user token and stream key to the server's close-live call; a JSON error while
        // building is only logged, and the request is still sent.
        JSONObject params = new JSONObject();
        try {
            params.put("token", MyApplication.getUserToken());
            params.put("streamKey", streamId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Transport failures arrive through the separate error listener, which sets a failure text
        // and uses the same 3 s close delay.
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String id) {
                        try {
                            // An rc of "0", a server error and a malformed reply all close the
                            // screen 3 s after the toast text is set.
                            if (TextUtils.equals(jsonObject.getString("rc"), "0")) {
                                saveResult = "保存成功";
                                mHandler.sendEmptyMessageDelayed(MSG_CLOSEDELAY, 3000);
                            } else {
                                saveResult = jsonObject.getString("des");
                                mHandler.sendEmptyMessageDelayed(MSG_CLOSEDELAY, 3000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            saveResult = "保存失败，请检查网络状况！";
                            mHandler.sendEmptyMessageDelayed(MSG_CLOSEDELAY, 3000);
                        }
                    }

                    @Override
                    public void onError(Exception e, String id) {
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String id) {
                        saveResult = "保存失败，请检查网络状况！";
                        mHandler.sendEmptyMessageDelayed(MSG_CLOSEDELAY, 3000);
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).closeQNLive(HttpUtil.getRequestBody(params)));
    }

    /**
     * Asks the server to create a live session with the given title and type; on success it stores
     * the returned stream key in streamId and chains into getPublishUrl, otherwise it dismisses
     * the loading dialog with a failure toast.
     */
    private void createQNLive(String title, String liveType) {
        JSONObject params = new JSONObject();
        try {
            params.put("token", MyApplication.getUserToken());
            params.put("title", title);
            params.put("liveType", liveType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String id) {
                        try {
                            if (TextUtils.equals(jsonObject.getString("rc"), "0")) {
                                // The stream key is read from the reply with
                                // GsonTools.removeServerInfo; an empty result stops the chain.
                                streamId = GsonTools.removeServerInfo(jsonObject, "streamKey");
                                if (!CommonAppUtil.isEmpty(streamId)) {
                                    getPublishUrl();
                                } else {
                                    loadingDialog.dismiss();
                                    ToastTool.showToast("创建直播失败！");
                                }
                            } else {
                                ToastTool.showToast(jsonObject.getString("des"));
                                loadingDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastTool.showToast("创建直播失败！");
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception e, String id) {
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String id) {
                        loadingDialog.dismiss();
                        ToastTool.showToast("创建直播失败！");
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).createQNLive(HttpUtil.getRequestBody(params)));
    }

    //根据streamKey获取推流地址
    public void getPublishUrl() {
        // Requests the push URL for the current streamId; on success it shows the live controls
        // and starts streaming, and every failure path dismisses the loading dialog and shows a
        // toast.
        JSONObject params = new JSONObject();
        try {
            params.put("token", MyApplication.getUserToken());
            params.put("streamKey", streamId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String id) {
                        try {
                            if (TextUtils.equals(jsonObject.getString("rc"), "0")) {
                                String publishUrl = GsonTools.removeServerInfo(jsonObject, "pulishurl");
                                if (!CommonAppUtil.isEmpty(publishUrl)) {
                                    //显示直播界面控件
                                    if (!mHandler.hasMessages(MSG_HIDEBUILD_VIEW)) {
                                        // Posted only if not already pending, so a repeated reply
                                        // does not queue the visibility change twice.
                                        mHandler.sendEmptyMessage(MSG_HIDEBUILD_VIEW);
                                    }
                                    // Restarts the speed sampler before streaming begins so the
                                    // speed readout is live from the start.
                                    netSeepView.start();
                                    startStreaming(publishUrl);
                                    loadingDialog.dismiss();
                                } else {
                                    loadingDialog.dismiss();
                                    ToastTool.showToast("获取推流地址失败！");
                                }

                            } else {
                                ToastTool.showToast(jsonObject.getString("des"));
                                loadingDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastTool.showToast("获取推流地址失败！");
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception e, String id) {
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String id) {
                        loadingDialog.dismiss();
                        ToastTool.showToast("获取推流地址失败！");
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).getQNPushUrl(HttpUtil.getRequestBody(params)));
    }

    /**
     * Writes the URL into the profile and hands the profile back to the manager before starting,
     * because the manager pushes to whatever URL its profile holds. A URISyntaxException is logged
     * and streaming is not started.
     */
    private void startStreaming(String pulishUrl) {
        try {
            mProfile.setPublishUrl(pulishUrl);
            mMediaStreamingManager.setStreamingProfile(mProfile);
            // startStreaming runs on a new thread; the timer message goes back through mHandler
            // because the chronometer must be touched on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (mMediaStreamingManager != null) {
                        mMediaStreamingManager.startStreaming();
                        // Sent after startStreaming returns whatever its result, so the
                        // chronometer starts even if the start call reported failure.
                        mHandler.sendEmptyMessage(MSG_STARTTIMEER);
                    }
                }
            }).start();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks facings in priority order and returns the first the device has; the back camera is
     * the fallback when neither of the others exists.
     */
    private CameraStreamingSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
    }

    /**
     * When audio recording fails, the codec type is set again and streaming restarted; returning
     * true tells the SDK the failure was handled here.
     */
    @Override
    public boolean onRecordAudioFailedHandled(int err) {
        mMediaStreamingManager.updateEncodingType(AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        mMediaStreamingManager.startStreaming();
        return true;
    }

    /**
     * The SDK's restart request is answered with the result of a fresh start attempt.
     */
    @Override
    public boolean onRestartStreamingHandled(int err) {
        return mMediaStreamingManager.startStreaming();
    }

    /**
     * Picks the first preview size in list order whose height is at least 480; with heights 240,
     * 720, 480 in that order it returns the 720 entry. A null or unmatched list yields null.
     */
    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        if (list != null) {
            for (Camera.Size size : list) {
                if (size.height >= 480) {
                    return size;
                }
            }
        }
        return null;
    }

    /**
     * Shows the formatted speed text; the numeric value is not used.
     */
    @Override
    public void onSpeed(String speed, int speedint) {
        mStreamStatus3.setText(speed);
    }

    /**
     * 更新美颜按钮状态
     */
    private void updateFBButton() {
        // Guarded because MSG_LJ may run before or after the view lookup.
        if (liveSwitchIv != null) {
            liveSwitchIv.setImageResource(mIsNeedFB ? R.mipmap.live_on : R.mipmap.live_off);
        }
    }

    /**
     * 更新切换摄像头按钮
     */
    private void updateCameraSwitcherButton(int id) {
        // Called with the camera id carried by CAMERA_SWITCHED, on the UI thread.
        if (change == null) {
            return;
        }
        if (id == 1) {
            change.setImageResource(R.mipmap.camera_f);
        } else {
            change.setImageResource(R.mipmap.camera_f);

        }
    }

    /**
     * Flips between portrait and landscape encoding. The stop is posted 50 ms later, while the
     * profile and activity orientation change at once; nothing here restarts streaming.
     */
    private class EncodingOrientationSwitcher implements Runnable {
        @Override
        public void run() {
            stopStreaming2();
            mOrientationChanged = !mOrientationChanged;
            // Starting from true, the first run sets landscape, matching the LAND orientation set
            // in initSwcamera.
            isEncOrientationPort = !isEncOrientationPort;
            mProfile.setEncodingOrientation(isEncOrientationPort ?
                    StreamingProfile.ENCODING_ORIENTATION.PORT :
                    StreamingProfile.ENCODING_ORIENTATION.LAND);
            mMediaStreamingManager.setStreamingProfile(mProfile);
            // The activity orientation follows the encoding orientation, and the manager is told
            // afterwards so it can adjust to the rotated screen.
            setRequestedOrientation(isEncOrientationPort ?
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mMediaStreamingManager.notifyActivityOrientationChanged();
            updateOrientationBtnText();
        }
    }

    /**
     * Posts MSG_STOP_STREAMING with a 50 ms delay so the stop runs on the main looper after the
     * current work.
     */
    protected void stopStreaming2() {
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_STOP_STREAMING), 50);
    }

    /**
     * Posts MSG_START_STREAMING with a 300 ms delay.
     */
    protected void startStreaming2() {
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_START_STREAMING), 300);
    }

    /**
     * Advances to the next camera in a cycle sized by the device's camera count; with two cameras
     * the index alternates 0, 1, 0, selecting front, back, front.
     */
    private class Switcher implements Runnable {
        @Override
        public void run() {
            // The modulo keeps the index below the number of cameras, so index 2 and above, mapped
            // to the third facing, only occurs on devices with three or more cameras.
            mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();
            CameraStreamingSetting.CAMERA_FACING_ID facingId;
            if (mCurrentCamFacingIndex == 0) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            } else if (mCurrentCamFacingIndex == 1) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            } else {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
            }
            mMediaStreamingManager.switchCamera(facingId);
        }
    }

    /**
     * Tap-to-focus is only honoured once the camera is READY; returning false otherwise lets the
     * view treat the tap as unhandled.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (mIsReady) {
            setFocusAreaIndicator();
            mRotateLayout.setMode(true);
            // Continuous focus is switched off so the tapped focus point holds until a zoom or
            // device movement restores it.
            mCameraStreamingSetting.setContinuousFocusModeEnabled(false);
            mMediaStreamingManager.doSingleTapUp((int) e.getX(), (int) e.getY());
            isSDMode = true;
            return true;
        }
        return false;
    }

    /**
     * Converts a pinch factor into a zoom step: with mMaxZoom 30, factor 0.5 gives 15 and factor
     * 1.2 gives 36, clamped to 30. Only one MSG_SET_ZOOM is pending at a time, sent after 33 ms;
     * later pinches within that window update mCurrentZoom but return false.
     */
    @Override
    public boolean onZoomValueChanged(float factor) {
        if (mIsReady && mMediaStreamingManager.isZoomSupported()) {
            mCurrentZoom = (int) (mMaxZoom * factor);
            mCurrentZoom = Math.min(mCurrentZoom, mMaxZoom);
            mCurrentZoom = Math.max(0, mCurrentZoom);
            if (!mHandler.hasMessages(MSG_SET_ZOOM)) {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ZOOM), 33);
                return true;
            }
        }
        return false;
    }

    /**
     * Binds the focus indicator lazily on the first tap; mRotateLayout stays null until then,
     * which is why zoom and sensor paths touching it depend on isSDMode having been set by a tap
     * first.
     */
    protected void setFocusAreaIndicator() {
        if (mRotateLayout == null) {
            mRotateLayout = (FocusIndicatorRotateLayout) findViewById(R.id.focus_indicator_rotate_layout);
            mMediaStreamingManager.setFocusAreaIndicator(mRotateLayout,
                    mRotateLayout.findViewById(R.id.focus_indicator));
        }
    }

    /**
     * Re-fetches the sensor manager and accelerometer each time the screen resumes.
     */
    private void initGravitySensor() {
        // 获得加速度传感器
        sensorMag = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        gravitySensor = sensorMag.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The last argument is the sampling period in microseconds, which is only a hint to the
        // system. onPause unregisters it, and onResume registers it again.
        sensorMag.registerListener(sensorLis, gravitySensor,
                200);
    }

    /**
     * State for the movement detector: the time and the three accelerometer values of the last
     * evaluated sample.
     */
    private long lastUpdateTime;
    float lastX = 0;
    float lastY = 0;
    float lastZ = 0;
    /**
     * Watches for device movement so a manual focus point is dropped once the phone is moved
     * noticeably.
     */
    private SensorEventListener sensorLis = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int arg1) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
            long now = System.currentTimeMillis();
            long deltaTime = now - lastUpdateTime;
            // Samples closer than 200 ms to the last evaluated one are skipped and do not update
            // the stored values.
            if (deltaTime < UPTATE_INTERVAL_TIME) return;
            lastUpdateTime = now;
            float x = event.values[0], y = event.values[1], z = event.values[2];
            float deltaX = x - lastX, deltaY = y - lastY, deltaZ = z - lastZ;
            lastX = x;
            lastY = y;
            lastZ = z;
            // Change in acceleration divided by elapsed milliseconds, scaled by 10000: a change of
            // 0.6 over 200 ms scores 30 and reaches the threshold, 0.1 over 200 ms scores 5. On
            // the first sample lastUpdateTime is 0, so the huge elapsed time keeps the score near
            // zero.
            double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / deltaTime * 10000;
            // 手动对焦后设备明显移动时恢复连续对焦
            if (isSDMode && speed >= SPEED_SHRESHOLD) {
                mRotateLayout.setMode(false);
                mMediaStreamingManager.doSingleTapUp(CommonAppUtil.getWidthPixels(NewSWCameraStreamingActivity.this) / 2, CommonAppUtil.getHeightPixels(NewSWCameraStreamingActivity.this) / 2);
                mCameraStreamingSetting.setContinuousFocusModeEnabled(true);
                isSDMode = false;
            }
        }
    };

    /**
     * Back is passed to the default handling, which reaches onBackPressed; volume up switches the
     * camera with the same 100 ms debounce as the button; every other key is consumed so the
     * system does not act on it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_FOCUS:
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                mHandler.removeCallbacks(mSwitcher);
                mHandler.postDelayed(mSwitcher, 100);
                return true;
            case KeyEvent.KEYCODE_HEADSETHOOK:
                event.getRepeatCount();
                return true;
            default:
                return true;
        }
    }

    /**
     * Treats any gap between the decor view height and the bottom of the visible frame as
     * something covering the bottom of the window, such as a soft keyboard.
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();

        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        return screenHeight - rect.bottom != 0;
    }

    /**
     * 判断点击位置是否在输入框之外
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only EditText views are tested; null or any other view gives false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Returns true when the touch lies outside the view's window rectangle; a touch
            // exactly on an edge also counts as outside.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    private void updateOrientationBtnText() {
    }

    /**
     * Ignores the offered list and returns the same constant on every call.
     */
    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        return 24000;
    }
}
