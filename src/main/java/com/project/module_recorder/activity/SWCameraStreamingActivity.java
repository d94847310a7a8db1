/*
 * Runs a live camera broadcast screen that either creates a new broadcast from a typed title or,
 * when opened with a publish URL, resumes pushing to that URL as soon as the camera is ready.
 * onCreate builds the streaming profile and the camera and microphone settings, then hands them to
 * MediaStreamingManager, whose state callbacks start pushing, trigger reconnects and update the
 * camera icon. Server calls chain create, then get publish URL, then start streaming; closing
 * chains a save call into a 3-second delayed finish. A main-looper Handler carries UI changes, the
 * timer, zoom, filter toggles and delayed start and stop. Tap focus, zoom and an accelerometer
 * listener share isSDMode to move between tap focus and continuous focus, and an interrupted
 * broadcast's elapsed time is kept in shared preferences under its stream id so a resumed one
 * continues its timer.
 */
package com.project.module_recorder.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_recorder.R;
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
import com.qiniu.pili.droid.streaming.WatermarkSetting;

import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the streaming manager's state, status and session callbacks, the
 * preview view's tap and zoom gestures, and the network speed meter.
 */
public class SWCameraStreamingActivity extends Activity implements StreamingStateChangedListener, StreamStatusCallback, View.OnClickListener, StreamingSessionListener,
        CameraPreviewFrameView.Listener, NetSeepView.OnSpeedListener {
    /**
     * Message codes handled by mHandler; MSG_LJ, declared further down as 0, goes through the same
     * handler, so every code must stay distinct.
     */
    private static final int MSG_HIDEBUILD_VIEW = 1;
    private static final int MSG_STARTTIMEER = 2;
    private static final int MSG_CLOSEDELAY = 3;
    protected static final int MSG_STOP_STREAMING = 4;
    protected static final int MSG_START_STREAMING = 5;
    protected static final int MSG_LIVE_BREAK = 6;
    protected static final int MSG_RELOADING = 7;
    protected static final int MSG_SET_ZOOM = 8;
    /**
     * Minimum number of milliseconds between two handled accelerometer events; onSensorChanged
     * drops any event that arrives sooner.
     */
    private static final int UPTATE_INTERVAL_TIME = 200;

    private static final String TAG = "SWCameraStreamingActivity";
    /**
     * Flipped by EncodingOrientationSwitcher, which uses it to pick both the encoding orientation
     * and the requested screen orientation.
     */
    private boolean isEncOrientationPort = true;
    private boolean mOrientationChanged = false;
    private EncodingOrientationSwitcher mEncodingOrientationSwitcher = new EncodingOrientationSwitcher();
    private RelativeLayout rl_build_live;
    private ImageButton btn_back;
    private Button build;
    private EditText title;
    private TextView mStreamStatus, mStreamStatus2, mStreamStatus3;
    private RelativeLayout title_layout;
    private TextView tipTv;
    private ImageButton close;                      // 关闭按钮
    private ImageButton lvjing;                     // 滤镜开关
    private ImageButton change;                     // 前后置开关
    private LinearLayout ll_time, ll_zl, ll_ml, ll_speed;
    private NetSeepView netSeepView;
    /**
     * True after a tap has turned continuous focus off; a shake or a zoom change clears it and
     * refocuses at the screen centre with continuous focus back on.
     */
    private boolean isSDMode = false;
    private FocusIndicatorRotateLayout mRotateLayout;
    private static final int MSG_LJ = 0;
    private StreamingProfile mProfile;
    private boolean mIsNeedFB = false;//滤镜开关
    /**
     * Clamped to the range 0..mMaxZoom by onZoomValueChanged and applied by MSG_SET_ZOOM; mMaxZoom
     * is read from the manager on READY.
     */
    private int mCurrentZoom = 0;
    private int mMaxZoom = 0;
    private Chronometer timer;                      // 计时器
    /**
     * Comes from the intent when resuming or from the create response; it keys the saved timer and
     * is sent in the close request.
     */
    private String streamId;
    private String sjson;
    private String saveResult;                      // 保存结果
    /**
     * A non-empty value means resume mode: the creation panel is hidden and pushing starts on
     * READY without any server call.
     */
    private String rePulishUrl;                     // 续推地址
    /**
     * Starts at the ordinal of the facing chosen by chooseCameraFacingId; Switcher advances it
     * modulo the camera count.
     */
    private int mCurrentCamFacingIndex;
    private long lastUpdateTime;                    // 手机摇动
    /**
     * Set on the STREAMING state and cleared by the close confirmation; while true, back asks for
     * confirmation and onPause ends the broadcast.
     */
    private boolean liveFlag = false;               // 直播标识
    protected MicrophoneStreamingSetting mMicrophoneStreamingSetting;
    protected MediaStreamingManager mMediaStreamingManager;
    private LoadingDialog loadingDialog;
    private CameraStreamingSetting mCameraStreamingSetting;
    private Switcher mSwitcher = new Switcher();
    /**
     * True from the READY state until onPause; tap focus and zoom are ignored while it is false.
     */
    protected boolean mIsReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_swcamera_streaming);
        loadingDialog = new LoadingDialog(this);
        // Both extras are null for a new broadcast, which is what sends initView and the READY
        // handler down the creation path.
        rePulishUrl = getIntent().getStringExtra("pulish_url");
        streamId = getIntent().getStringExtra("streamid");
        // Must be created before initView, which starts it in resume mode.
        netSeepView = new NetSeepView();
        netSeepView.setSpeedListener(this);
        initView(rePulishUrl);
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();

        CameraPreviewFrameView cameraPreviewFrameView = (CameraPreviewFrameView) findViewById(R.id.cameraPreview_surfaceView);
        cameraPreviewFrameView.setListener(this);
        mProfile = new StreamingProfile();

        // The publish URL is set only when resuming; a malformed URL is printed and ignored,
        // leaving the profile without one.
        if (!CommonAppUtil.isEmpty(rePulishUrl)) {
            try {
                mProfile.setPublishUrl(rePulishUrl);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        // The bitrates are written as multiples of 1024, so 96 * 1024 is 98,304 and 1600 * 1024 is
        // 1,638,400.
        StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 96 * 1024);
        StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(25, 1600 * 1024, 96);
        StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
        mProfile.setAVProfile(avProfile);
        // Encoding starts landscape regardless of isEncOrientationPort; only
        // EncodingOrientationSwitcher changes it afterwards.
        mProfile.setVideoQuality(22)
                .setAudioQuality(21)
                .setEncodingSizeLevel(3)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.LAND);


        mCameraStreamingSetting = new CameraStreamingSetting();
        mCameraStreamingSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
                .setContinuousFocusModeEnabled(true)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setFrontCameraMirror(true)
                .setBuiltInFaceBeautyEnabled(true)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.7f, 0.7f, 0.8f));
        // One device model gets a 4:3 preview ratio; every other model gets 16:9.
        if ("MI 5".equals(Build.MODEL)) {
            mCameraStreamingSetting.setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_4_3);
        } else {
            mCameraStreamingSetting.setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
        }
        mCurrentCamFacingIndex = chooseCameraFacingId().ordinal();

        mMicrophoneStreamingSetting = new MicrophoneStreamingSetting();
        mMicrophoneStreamingSetting.setBluetoothSCOEnabled(true);

        // The manager is prepared with all three settings before the listeners are attached; READY
        // is what later marks it usable.
        mMediaStreamingManager = new MediaStreamingManager(this, cameraPreviewFrameView,
                AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        mMediaStreamingManager.prepare(mCameraStreamingSetting, mMicrophoneStreamingSetting, mProfile);
        mMediaStreamingManager.setStreamingStateListener(this);
        mMediaStreamingManager.setStreamStatusCallback(this);
        mMediaStreamingManager.setStreamingSessionListener(this);

        // The logo watermark is set once here and applies to the encoded stream for the rest of
        // the session.
        WatermarkSetting watermarkSetting = new WatermarkSetting(this);
        watermarkSetting.setResourceId(R.drawable.logo3);//设置 logo 图片的资源 ID
        watermarkSetting.setCustomPosition(0.85f, 0.1f);//设置水印在屏幕中的位置
        watermarkSetting.setInJustDecodeBoundsEnabled(false);//设置是否只解码图片的边界而不加载图片内容
        watermarkSetting.setCustomSize(160, 80);
        mMediaStreamingManager.updateWatermarkSetting(watermarkSetting);

    }

    /**
     * Without a URL only the creation panel shows and the live controls are hidden until
     * MSG_HIDEBUILD_VIEW reverses this; with a URL the panel is hidden and the speed meter starts.
     */
    private void initView(String liveUrl) {
        rl_build_live = (RelativeLayout) findViewById(R.id.liveRl);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        build = (Button) findViewById(R.id.bt_build);
        title = (EditText) findViewById(R.id.et_build_title);
        title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        mStreamStatus = (TextView) findViewById(R.id.stream_status);
        mStreamStatus2 = (TextView) findViewById(R.id.stream_status2);
        mStreamStatus3 = (TextView) findViewById(R.id.stream_status3);
        close = (ImageButton) findViewById(R.id.living_close);
        timer = (Chronometer) findViewById(R.id.chronometer);
        lvjing = (ImageButton) findViewById(R.id.btn_lj);
        change = (ImageButton) findViewById(R.id.camera_change);
        ll_time = (LinearLayout) findViewById(R.id.ll_time);
        ll_zl = (LinearLayout) findViewById(R.id.ll_zl);
        ll_ml = (LinearLayout) findViewById(R.id.ll_ml);
        ll_speed = (LinearLayout) findViewById(R.id.ll_speed);
        tipTv = (TextView) findViewById(R.id.tipTv);
        close.setOnClickListener(this);
        change.setOnClickListener(this);
        lvjing.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        build.setOnClickListener(this);

        if (TextUtils.isEmpty(liveUrl)) {
            ll_time.setVisibility(View.GONE);
            ll_zl.setVisibility(View.GONE);
            ll_ml.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
            change.setVisibility(View.GONE);
            lvjing.setVisibility(View.GONE);
            ll_speed.setVisibility(View.GONE);
        } else {
            rl_build_live.setVisibility(View.GONE);
            netSeepView.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMediaStreamingManager.resume();
        initGravitySensor();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsReady = false;
        mMediaStreamingManager.pause();
        sensorMag.unregisterListener(sensorLis);
        if (liveFlag && !loadingDialog.isShowing()) {
            ToastTool.showToast("直播中断");
            saveTimer();
            finish();
        }
    }

    /**
     * Stores the stream id together with the chronometer's elapsed milliseconds so MSG_STARTTIMEER
     * can continue from them when the same stream is resumed.
     */
    private void saveTimer() {
        timer.stop();
        SharePrefUtil.saveString(this, "stream_id", streamId);
        SharePrefUtil.saveLong(this, "live_timer", convertStringToMilliseconds(timer.getText().toString()));
    }

    /**
     * Parses the chronometer text in the mm:ss or h:mm:ss form, e.g. "05:30" gives 330,000 and
     * "1:02:03" gives 3,723,000; text without a colon falls into the three-part branch.
     */
    private long convertStringToMilliseconds(String timeString) {
        String[] parts = timeString.split(":");
        int seconds, minutes, hours;
        if (parts.length == 2) { // 分秒的格式
            seconds = Integer.parseInt(parts[1]);
            minutes = Integer.parseInt(parts[0]);
            hours = 0;
        } else { // 时分秒的格式
            seconds = Integer.parseInt(parts[2]);
            minutes = Integer.parseInt(parts[1]);
            hours = Integer.parseInt(parts[0]);
        }
        int milliseconds = hours * 60 * 60 * 1000 + minutes * 60 * 1000 + seconds * 1000;
        return milliseconds;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (netSeepView != null)
            netSeepView.stop();
        mHandler.removeCallbacksAndMessages(null);
        mMediaStreamingManager.destroy();
        sensorMag.unregisterListener(sensorLis);
    }

    @Override
    public void onBackPressed() {
        if (liveFlag) {
            closeDialog();
        } else {
            finish();
        }
    }

    @Override
    public void notifyStreamStatusChanged(final StreamingProfile.StreamStatus streamStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStreamStatus.setText(streamStatus.videoFps + " fps");
                mStreamStatus2.setText(streamStatus.totalAVBitrate / 1024 + " kbps");
            }
        });
    }

    @Override
    public void onStateChanged(StreamingState state, Object extra) {
        switch (state) {
            case READY:
                mIsReady = true;
                mMaxZoom = mMediaStreamingManager.getMaxZoom();
                // Only in resume mode does READY start pushing by itself; a new broadcast starts
                // from getPublishUrl instead.
                if (!TextUtils.isEmpty(rePulishUrl)) {
                    // 开始推流
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (mMediaStreamingManager != null) {
                                mMediaStreamingManager.startStreaming();
                            }
                        }
                    }).start();
                    mHandler.sendEmptyMessage(MSG_STARTTIMEER);
                }
                break;
            case OPEN_CAMERA_FAIL:
                ToastTool.showToast("打开相机失败");
                break;
            case IOERROR:
                mHandler.sendEmptyMessage(MSG_RELOADING);
                break;
            case STREAMING:
                liveFlag = true;
                break;
            case CAMERA_SWITCHED:
                // For CAMERA_SWITCHED, extra carries the new camera id, which picks the switch
                // icon on the UI thread.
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

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {                          // 返回
            finish();
        } else if (id == R.id.bt_build) {                   // 开始直播
            buildLive();
        } else if (id == R.id.living_close) {               // 关闭直播
            closeDialog();
        } else if (id == R.id.camera_change) {              // 前后置摄像头切换
            mHandler.removeCallbacks(mSwitcher);
            mHandler.postDelayed(mSwitcher, 100);
        } else if (id == R.id.btn_lj) {                     // 滤镜
            if (!mHandler.hasMessages(MSG_LJ)) {
                mHandler.sendEmptyMessage(MSG_LJ);
            }
        }
    }

    /**
     * TODO 关闭直播弹窗
     */
    private void closeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SWCameraStreamingActivity.this);
        builder.setMessage("确认关闭直播吗？").setTitle("提示").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                liveFlag = false;
                dialog.dismiss();
                stopStreaming();
                timer.stop();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * TODO 停止推流
     */
    private void stopStreaming() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        ToastTool.showToast("正在保存...");
        closeLiveInfo();
    }

    /**
     * TODO 关闭直播 调接口保存直播视频
     */
    public void closeLiveInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("streamKey", streamId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String url) {
                try {
                    // rc "0" means saved; any other rc shows the server's des text instead.
                    if (TextUtils.equals(jsonObject.getString("rc"), "0")) {
                        saveResult = "保存成功";
                        mHandler.sendEmptyMessageDelayed(MSG_CLOSEDELAY, 3000);
                    } else {
                        saveResult = jsonObject.getString("des");
                        mHandler.sendEmptyMessageDelayed(MSG_CLOSEDELAY, 3000);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    saveResult = "保存失败";
                    mHandler.sendEmptyMessageDelayed(MSG_CLOSEDELAY, 3000);
                }
            }

            @Override
            public void onError(Exception e, String url) {
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String url) {
                saveResult = "保存失败，请检查网络状况！";
                mHandler.sendEmptyMessageDelayed(MSG_CLOSEDELAY, 3000);
            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).closeQNLive(HttpUtil.getRequestBody(object)));

    }

    /**
     * TODO 开启直播
     **/
    private void buildLive() {
        String titleStr = title.getText().toString().trim();
        if (titleStr == null || titleStr.isEmpty()) {
            Toast.makeText(getApplicationContext(), "请输入节目标题！", Toast.LENGTH_SHORT).show();
        } else {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            createQNLive(titleStr, "1");
        }
    }

    /**
     * TODO 创建七牛云直播
     */
    private void createQNLive(String title, String liveType) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("title", title);
            object.put("liveType", liveType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String url) {
                try {
                    if (TextUtils.equals(jsonObject.getString("rc"), "0")) {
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
            public void onError(Exception e, String url) {
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String url) {
                loadingDialog.dismiss();
                ToastTool.showToast("创建直播失败！");
            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).createQNLive(HttpUtil.getRequestBody(object)));

    }

    /**
     * TODO  获取推流地址
     **/
    public void getPublishUrl() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("streamKey", streamId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String url) {
                try {
                    if (TextUtils.equals(jsonObject.getString("rc"), "0")) {
                        String pulish = GsonTools.removeServerInfo(jsonObject, "pulishurl");
                        if (!CommonAppUtil.isEmpty(pulish)) {
                            if (!mHandler.hasMessages(MSG_HIDEBUILD_VIEW)) {
                                mHandler.sendEmptyMessage(MSG_HIDEBUILD_VIEW);
                            }
                            netSeepView.start();
                            startStreaming(pulish);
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
            public void onError(Exception e, String url) {
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String url) {
                loadingDialog.dismiss();
                ToastTool.showToast("获取推流地址失败！");
            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).getQNPushUrl(HttpUtil.getRequestBody(object)));
    }

    /**
     * TODO 开始推流
     **/
    private void startStreaming(String rtmpUrl) {
        try {
            mProfile.setPublishUrl(rtmpUrl);
            mMediaStreamingManager.setStreamingProfile(mProfile);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (mMediaStreamingManager != null) {
                        // The timer message is sent after startStreaming returns, whatever its
                        // result; mHandler runs it on the main thread.
                        mMediaStreamingManager.startStreaming();
                        mHandler.sendEmptyMessage(MSG_STARTTIMEER);
                    }
                }
            }).start();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        mMediaStreamingManager.updateEncodingType(AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        mMediaStreamingManager.startStreaming();
        return true;
    }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        return mMediaStreamingManager.startStreaming();
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        if (list != null) {
            for (Camera.Size s : list) {
                if (s.height >= 480) {
                    return s;
                }
            }
        }
        return null;
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        return 24000;
    }

    @Override
    public void onSpeed(String text, int level) {
        mStreamStatus3.setText(text);
        tipTv.setVisibility(level < 50 ? View.VISIBLE : View.GONE);
    }


    /**
     * Queues a stop 50 ms out, flips both orientation flags, applies the new encoding orientation
     * to the profile and the screen, then notifies the manager; nothing here restarts pushing.
     */
    private class EncodingOrientationSwitcher implements Runnable {
        @Override
        public void run() {
            stopStreaming2();
            mOrientationChanged = !mOrientationChanged;
            isEncOrientationPort = !isEncOrientationPort;
            mProfile.setEncodingOrientation(isEncOrientationPort ? StreamingProfile.ENCODING_ORIENTATION.PORT : StreamingProfile.ENCODING_ORIENTATION.LAND);
            mMediaStreamingManager.setStreamingProfile(mProfile);
            setRequestedOrientation(isEncOrientationPort ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mMediaStreamingManager.notifyActivityOrientationChanged();
            updateOrientationBtnText();
        }
    }

    private void updateOrientationBtnText() {
    }

    /**
     * Both go through mHandler, so the manager calls run later on the main looper: the stop after
     * 50 ms, the start after 300 ms.
     */
    protected void stopStreaming2() {
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_STOP_STREAMING), 50);
    }

    protected void startStreaming2() {
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_START_STREAMING), 300);
    }

    /**
     * TODO 前后置摄像头切换
     */
    private void updateCameraSwitcherButton(final int camId) {
        if (change == null) {
            return;
        }
        if (camId == 1) {
            change.setImageResource(R.mipmap.camera_b);
        } else {
            change.setImageResource(R.mipmap.camera_f);
        }
    }

    /**
     * Prefers the third facing, then the front facing, and falls back to the back facing when
     * neither exists.
     */
    private CameraStreamingSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        }
        return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        if (mIsReady) {
            setFocusAreaIndicator();
            mRotateLayout.setMode(true);
            mCameraStreamingSetting.setContinuousFocusModeEnabled(false);
            mMediaStreamingManager.doSingleTapUp((int) motionEvent.getX(), (int) motionEvent.getY());
            isSDMode = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean onZoomValueChanged(float factor) {
        if (mIsReady && mMediaStreamingManager.isZoomSupported()) {
            mCurrentZoom = (int) (mMaxZoom * factor);
            mCurrentZoom = Math.min(mCurrentZoom, mMaxZoom);
            mCurrentZoom = Math.max(0, mCurrentZoom);
            if (!mHandler.hasMessages(MSG_SET_ZOOM)) {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ZOOM), 33);
                // True is returned only when a new message was queued; calls that only update
                // mCurrentZoom return false.
                return true;
            }
        }
        return false;
    }

    /**
     * Binds the indicator once; because onSingleTapUp calls this before setting isSDMode,
     * mRotateLayout is non-null whenever isSDMode is true, which the shake and zoom paths rely on.
     */
    protected void setFocusAreaIndicator() {
        if (mRotateLayout == null) {
            mRotateLayout = (FocusIndicatorRotateLayout) findViewById(R.id.focus_indicator_rotate_layout);
            mMediaStreamingManager.setFocusAreaIndicator(mRotateLayout, mRotateLayout.findViewById(R.id.focus_indicator));
        }
    }

    /**
     * Any difference between the decor view height and the bottom of the visible frame counts as
     * the keyboard showing, e.g. 1920 against 1200 gives true.
     */
    private boolean isSoftShowing() {
        // 获取当前根视图在屏幕上显示的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom;
        // 根视图显示高度大于可见高度，说明 software input method 可见
        if (screenHeight - visibleHeight != 0) return true;
        return false;
    }

    /**
     * Assigned on every onResume by initGravitySensor; onPause and onDestroy use it to unregister.
     */
    private SensorManager sensorMag;
    private Sensor gravitySensor;
    //x y z 轴向的加速度
    float lastX = 0, lastY = 0, lastZ = 0;
    private static final int SPEED_SHRESHOLD = 30;    // 手机摇动速度的阈值

    /**
     * TODO 手机摇动重置聚集
     **/
    private void initGravitySensor() {
        sensorMag = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        gravitySensor = sensorMag.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // registerListener reads the last argument as a sampling period in microseconds. The 200
        // ms spacing between handled events is enforced in onSensorChanged instead. onPause and
        // onDestroy unregister this listener.
        sensorMag.registerListener(sensorLis, gravitySensor, UPTATE_INTERVAL_TIME);
    }

    private SensorEventListener sensorLis = new SensorEventListener() {
        // The first event passes the interval check because lastUpdateTime starts at 0, and that
        // huge interval makes its speed near zero.
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
                return;
            }
            long currentUpdateTime = System.currentTimeMillis();
            long timeInterval = currentUpdateTime - lastUpdateTime;
            if (timeInterval < UPTATE_INTERVAL_TIME)
                return;
            lastUpdateTime = currentUpdateTime;
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;

            lastX = x;
            lastY = y;
            lastZ = z;

            // The change in the acceleration vector is divided by the elapsed milliseconds and
            // scaled by 10000, e.g. a change of 0.9 over 300 ms gives 0.9 / 300 * 10000 = 30,
            // which just meets the threshold.
            double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;

            // A shake acts only in tap-focus mode: it refocuses at the screen centre and turns
            // continuous focus back on, the same steps as MSG_SET_ZOOM.
            if (isSDMode && speed >= SPEED_SHRESHOLD) {
                mRotateLayout.setMode(false);
                mMediaStreamingManager.doSingleTapUp(CommonAppUtil.getWidthPixels(SWCameraStreamingActivity.this) / 2, CommonAppUtil.getHeightPixels(SWCameraStreamingActivity.this) / 2);
                mCameraStreamingSetting.setContinuousFocusModeEnabled(true);
                isSDMode = false;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key except back, which goes to Activity.onKeyDown so that
        // onBackPressed runs. Volume up switches the camera with the same 100 ms collapse as the
        // button.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_VOLUME_UP:
                mHandler.removeCallbacks(mSwitcher);
                mHandler.postDelayed(mSwitcher, 100);
                break;
            case KeyEvent.KEYCODE_HEADSETHOOK:
                event.getRepeatCount();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Returns true when v is an EditText and the event lies outside its window bounds, e.g. for a
     * field at (100,200) sized 300x80 a touch at (150,250) gives false and one at (50,250) gives
     * true; the test is strict, so a touch exactly on an edge counts as outside, and a null or
     * non-EditText view gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Cycles the index modulo the camera count, so with two cameras it alternates 0 and 1; index 0
     * maps to front, 1 to back, anything higher to the third facing, and the resulting
     * CAMERA_SWITCHED state updates the icon.
     */
    private class Switcher implements Runnable {
        @Override
        public void run() {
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
     * TODO 更新滤镜按钮状态
     **/
    private void updateFBButton() {
        if (lvjing != null) {
            lvjing.setImageResource(mIsNeedFB ? R.mipmap.lj_open : R.mipmap.lj_close);
        }
    }

    /**
     * Bound to the main looper, so every message, including those sent from the worker thread in
     * startStreaming, runs on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Undoes the hiding done by initView for a new broadcast once a publish URL has
                // arrived.
                case MSG_HIDEBUILD_VIEW:
                    rl_build_live.setVisibility(View.GONE);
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
                        // When the saved id matches this stream, the base is moved back by the
                        // saved milliseconds, e.g. 330,000 makes the chronometer show 05:30 and
                        // count on; otherwise it starts at zero.
                        if (streamId.equals(SharePrefUtil.getString(SWCameraStreamingActivity.this, "stream_id", ""))) {
                            timer.setBase(SystemClock.elapsedRealtime() - SharePrefUtil.getLong(SWCameraStreamingActivity.this, "live_timer", 0));
                        } else {
                            timer.setBase(SystemClock.elapsedRealtime());
                        }
                    } else {
                        timer.setBase(SystemClock.elapsedRealtime());
                    }
                    timer.start();
                    break;
                case MSG_CLOSEDELAY:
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
                // Makes one reconnect attempt; if it fails, the elapsed time is saved under the
                // stream id and the activity finishes, so a later resume continues the timer.
                case MSG_LIVE_BREAK:
                    loadingDialog.dismiss();
                    if (!mMediaStreamingManager.startStreaming()) {
                        ToastTool.showToast("连接失败，请检查网络后重连");
                        saveTimer();
                        timer.stop();
                        finish();
                    }
                    break;
                // Sent on IOERROR: shows the dialog, which also stops onPause from finishing
                // mid-reconnect, then tries again after 3000 ms.
                case MSG_RELOADING:
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    ToastTool.showToast("正在重连...");
                    mHandler.sendEmptyMessageDelayed(MSG_LIVE_BREAK, 3000);
                    break;
                // Applies the latest clamped zoom; a zoom change also leaves tap-focus mode and
                // refocuses at the centre.
                case MSG_SET_ZOOM:
                    mMediaStreamingManager.setZoomValue(mCurrentZoom);
                    if (isSDMode) {
                        mRotateLayout.setMode(false);
                        mMediaStreamingManager.doSingleTapUp(CommonAppUtil.getWidthPixels(SWCameraStreamingActivity.this) / 2, CommonAppUtil.getHeightPixels(SWCameraStreamingActivity.this) / 2);
                        mCameraStreamingSetting.setContinuousFocusModeEnabled(true);
                        isSDMode = false;
                    }
                    break;
                // Toggles between the beauty filter and no filter, then updates the button icon to
                // match.
                case MSG_LJ:
                    mIsNeedFB = !mIsNeedFB;
                    mMediaStreamingManager.setVideoFilterType(mIsNeedFB ? CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
                    updateFBButton();
                    break;
            }
        }
    };
}
