/*
 * Shows a hold-to-talk voice search dialog. While the mic button is held, 16 kHz mono PCM is
 * recorded and fed to the NativeNui recognizer, and partial and final transcripts appear live. A
 * non-empty final transcript goes to the AudioDialogDismiss listener and then the dialog closes.
 * Engine start and stop calls run on a private HandlerThread, and view updates are pushed to the
 * UI thread through GlobalThreadManager. The first press copies model assets and initializes the
 * engine with the key and token from setParam before starting a session, so setParam must come
 * first; release() frees the engine and ends the worker thread.
 */
package com.project.module_home.homesearch.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.project.common.utils.GlobalThreadManager;
import com.project.module_home.R;

import mit.alibaba.nuidemo.Utils;

/**
 * 搜索界面点击语音按钮触发的对话框
 */
public class SearchAudioDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    /**
     * Posts engine calls onto the worker thread created in init, so start and stop always run in
     * the order they were posted.
     */
    private Handler mHandler;
    private HandlerThread mHanderThread;
    private static final String TAG = "AudioShowDialog";
    public static final int SAMPLE_RATE = 16000;
    /**
     * Bytes in one 20 ms frame: 20 × 2 bytes per sample × 1 channel × 16000 / 1000 = 640; the
     * recorder buffer is four frames, 2560 bytes or 80 ms.
     */
    static final int WAVE_FRAM_SIZE = 20 * 2 * 1 * SAMPLE_RATE / 1000; 
    private AudioRecord mAudioRecorder;
    private String token;
    private String appKey;
    /**
     * mInit turns true only after the engine's initialize returns 0; isRecording is written on the
     * worker thread and read on the UI thread.
     */
    private boolean mInit;
    private boolean isRecording;
    NativeNui nui_instance = new NativeNui();
    private int timeOut = 2000;
    private TextView audio_dialog_txt;
    private TextView audio_dialog_no_text_tip;
    private TextView audio_dialog_no_text_tip_info;
    private boolean isCancel;
    private Activity mActivity;
    /**
     * Last text handed to the listener, used to skip delivering the same transcript twice; it is
     * cleared on every new press.
     */
    private String finishResultStr = "";
    View audio_dialog_cancel_lay;
    ImageView iv_route,search_record_bg_rn,search_record_close;
    Animation runAnimation;
    /**
     * Receives the final recognized text just before the dialog closes itself.
     */
    public interface AudioDialogDismiss {
        void onDismiss(String str);
    }

    private AudioDialogDismiss onLoadingDismiss;

    public SearchAudioDialog(Activity activity) {
        super(activity, R.style.customDialog);
        mActivity = activity;
        init();
    }
    public SearchAudioDialog(Activity activity,int timeOut) {
        super(activity, R.style.customDialog);
        mActivity = activity;
        this.timeOut=timeOut;
        init();
    }

    /**
     * Inflates the layout, wires the listeners and starts the "process_thread" worker whose looper
     * backs mHandler; that thread lives until release() is called.
     */
    private void init() {
        setContentView(R.layout.view_search_audio_dialog);
        audio_dialog_txt = findViewById(R.id.audio_dialog_txt);
        iv_route = findViewById(R.id.iv_route);
        audio_dialog_cancel_lay = findViewById(R.id.audio_dialog_cancel_lay);
        search_record_bg_rn = findViewById(R.id.search_record_bg_rn);
        search_record_close = findViewById(R.id.search_record_close);
        audio_dialog_no_text_tip = findViewById(R.id.audio_dialog_no_text_tip);
        audio_dialog_no_text_tip_info = findViewById(R.id.audio_dialog_no_text_tip_info);
        findViewById(R.id.audio_dialog_lay).setOnClickListener(this);
        findViewById(R.id.audio_dialog_bottom_lay).setOnClickListener(this);
        // Tapping outside the window dismisses the dialog through the base class, not through
        // dismiss(boolean).
        setCanceledOnTouchOutside(true);
        Window lp = getWindow();
        lp.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mHanderThread = new HandlerThread("process_thread");
        mHanderThread.start();
        mHandler = new Handler(mHanderThread.getLooper());
        iv_route.setOnTouchListener(this);
        search_record_close.setOnClickListener(this);
        // The animation is loaded once and restarted on every press; the linear interpolator keeps
        // its rate constant.
        runAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.search_record_bg);
        //使用LinearInterpolator
        LinearInterpolator lin = new LinearInterpolator();
        runAnimation.setInterpolator(lin);
    }

    @Override
    public void show() {
        Activity ownerActivity = getOwnerActivity();
        // Shows only while the activity is alive and getOwnerActivity() is null, resetting the
        // texts and isCancel so a previous cancelled press cannot hide new results.
        if (mActivity != null && !mActivity.isFinishing() && ownerActivity == null) {
            audio_dialog_txt.setText("");
            audio_dialog_no_text_tip.setText(mActivity.getResources().getString(R.string.search_audio_tip));
            audio_dialog_no_text_tip_info.setText("");
            isCancel = false;
            if (!isShowing()) {
                super.show();
            }
        }
    }

    /**
     * Removes any pending auto-submit runnable so it cannot fire after closing; nothing happens at
     * all once the activity is finishing.
     */
    public void dismiss(boolean isSearch) {

        if (mActivity != null && !mActivity.isFinishing()) {
            loadHandler.removeCallbacks(runnable);
            if (isShowing()){
                try {
                    super.dismiss();
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                }
            }
        }

    }
    @SuppressLint("SetTextI18n")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // y is relative to the button's top edge, so it goes negative once the finger slides above
        // it; below -300 means more than 300 px above.
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                finishResultStr = "";
                startRecordAudio();
                iv_route.setImageDrawable(getContext().getDrawable(R.mipmap.search_record_btn_press));
                search_record_bg_rn.setVisibility(View.VISIBLE);
                search_record_bg_rn.startAnimation(runAnimation);
                audio_dialog_no_text_tip.setText("");
                audio_dialog_no_text_tip_info.setText(mActivity.getString(R.string.search_audio_recording_tip));
                isCancel = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (y < -300) {
                    if (audio_dialog_cancel_lay.getVisibility() == View.GONE) {
                        audio_dialog_cancel_lay.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (audio_dialog_cancel_lay.getVisibility() == View.VISIBLE) {
                        audio_dialog_cancel_lay.setVisibility(View.GONE);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                audio_dialog_cancel_lay.setVisibility(View.GONE);
                // If the worker thread never set isRecording, the no-text tip is shown at once
                // instead of waiting for a recognizer result.
                if (!isRecording) {
                    updateUI("", true);
                }
                stopRecordAudio();
                iv_route.setImageDrawable(getContext().getDrawable(R.mipmap.search_record_btn_normal));
                search_record_bg_rn.clearAnimation();
                search_record_bg_rn.setVisibility(View.INVISIBLE);
                // Releasing while dragged above the threshold marks the press cancelled; the
                // final-result callback and updateUI read this flag to clear the text and skip
                // submission.
                if (y < -300) {
                    isCancel = true;
                }
                break;
        }
        return true;
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The backdrop and close button both close without delivering text;
        // audio_dialog_bottom_lay has this listener but no branch, so its clicks are consumed with
        // no effect.
        if (id == R.id.audio_dialog_lay) {
            dismiss(false);
        } else if (id == R.id.search_record_close) {
            dismiss(false);
        }
    }

    private void startRecordAudio() {
        if (nui_instance != null) {
            // A press while a session is already running is ignored.
            if (isRecording) {
                return;
            }
        }

        // The first use initializes on the calling thread and then starts a session; later presses
        // go straight to startDialog.
        if (mInit == false) {
            doInit();
        } else {
            startDialog();
        }
    }

    private void stopRecordAudio() {
        if (mInit) {
            try {
                // Posted to the same looper as startDialog, so a quick tap still stops after its
                // start has run.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isRecording = false;
                        nui_instance.stopDialog();
                    }
                });
            } catch (Exception e) {
                Log.i(TAG, e.getLocalizedMessage());
            }
        }
    }

    private void startDialog() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The engine returns 0 on success, and isRecording mirrors that; on failure a
                // toast is shown on the UI thread.
                int ret = nui_instance.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams());
                isRecording = ret == 0;
                if (ret != 0) {
                    GlobalThreadManager.runInUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), "初始化失败，请重试~", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });

    }

    private void doInit() {
        // workpath is the engine's model directory; debugPath is made unique per initialization by
        // the timestamp suffix.
        String workpath = CommonUtils.getModelPath(getContext());
        Log.i(TAG, "use workspace " + workpath);
        String debugPath = getContext().getExternalCacheDir().getAbsolutePath() + "/debug_"
                + System.currentTimeMillis();
        Utils.createDir(debugPath);
        // Any recorder from an earlier initialization is released before a new one replaces it.
        if (mAudioRecorder != null) {
            mAudioRecorder.release();
        }
        // The recorder format matches the sample_rate passed in the init parameters.
        mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, WAVE_FRAM_SIZE * 4);
        if (CommonUtils.copyAssetsData(getContext())) {
            Log.i(TAG, "copy assets data done");
        } else {
            Log.i(TAG, "copy assets failed");
            // Returning here leaves mInit false, so the next press retries the whole
            // initialization.
            return;
        }
        int ret = nui_instance.initialize(iNativeNuiCallback, genInitParams(workpath, debugPath),
                Constants.LogLevel.LOG_LEVEL_VERBOSE, false);

        if (ret == 0) {
            mInit = true;
            // Session parameters are applied before the first startDialog so partial results are
            // enabled from the first press.
            nui_instance.setParams(genParams());
            startDialog();
        } else {
            GlobalThreadManager.runInUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), "语音初始化失败，请重试~", Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    /**
     * Bridges the engine to the recorder and the views: the engine pulls audio through it and
     * pushes results and state changes back.
     */
    INativeNuiCallback iNativeNuiCallback = new INativeNuiCallback() {
        @Override
        public void onNuiEventCallback(Constants.NuiEvent nuiEvent, final int i, final int i1,
                                       KwsResult kwsResult, AsrResult asrResult) {
            if (nuiEvent == Constants.NuiEvent.EVENT_ASR_RESULT) {

                try {
                    String result = parseResult(asrResult.asrResult);
                    // The final result is always shown, even when empty, so the no-text tip
                    // appears on silence.
                    updateUI(result, true);
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    if (isCancel) {
                        return;
                    }
                    // Only a non-empty, non-cancelled final result schedules auto-submission;
                    // removing first keeps at most one pending run, which fires 50 ms later on
                    // loadHandler's thread.
                    loadHandler.removeCallbacks(runnable);
                    loadHandler.postDelayed(runnable, 50);
                } catch (Exception e) {
                }
            } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
                String result = parseResult(asrResult.asrResult);
                // Partial results arrive because genParams enables intermediate results; they
                // update the text without the finish tip.
                updateUI(result, false);
            } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_ERROR) {
                GlobalThreadManager.runInUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), "语音控件初始化失败，请重新打开界面", Toast.LENGTH_LONG).show();
                    }
                });
            }

        }

        @Override
        public int onNuiNeedAudioData(byte[] bytes, int len) {
            if (mAudioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "audio recorder not init");
                return -1;
            }

            return mAudioRecorder.read(bytes, 0, len);
        }

        @Override
        public void onNuiAudioStateChanged(Constants.AudioState audioState) {
            // The engine drives the recorder lifecycle: open starts capture, pause stops it, close
            // releases it.
            if (audioState == Constants.AudioState.STATE_OPEN) {
                mAudioRecorder.startRecording();
            } else if (audioState == Constants.AudioState.STATE_CLOSE) {
                mAudioRecorder.release();
            } else if (audioState == Constants.AudioState.STATE_PAUSE) {
                mAudioRecorder.stop();
            }
        }

        // Volume and voiceprint events are ignored.
        @Override
        public void onNuiAudioRMSChanged(float v) {
        }

        @Override
        public void onNuiVprEventCallback(Constants.NuiVprEvent nuiVprEvent) {
        }
    };

    /**
     * Runs on the UI thread. Cancelled shows the idle prompt; an empty finished result shows the
     * no-text tips; an empty partial result keeps the recording tip; any other text is shown as
     * the transcript, e.g. ("hello", false) sets audio_dialog_txt to "hello".
     */
    private void updateUI(String result, boolean finish) {
        GlobalThreadManager.runInUiThread(new Runnable() {
            @Override
            public void run() {
                if (isCancel) {
                    showText(audio_dialog_txt, "");
                    showText(audio_dialog_no_text_tip, mActivity.getResources().getString(R.string.search_audio_tip));
                    showText(audio_dialog_no_text_tip_info, "");
                } else {
                    if (TextUtils.isEmpty(result)) {
                        if (finish) {
                            showText(audio_dialog_no_text_tip, mActivity.getString(R.string.search_audio_no_text));
                            showText(audio_dialog_no_text_tip_info, mActivity.getString(R.string.search_audio_no_text_info));
                        } else {
                            showText(audio_dialog_no_text_tip, "");
                            showText(audio_dialog_no_text_tip_info, mActivity.getString(R.string.search_audio_recording_tip));
                        }
                        showText(audio_dialog_txt, "");
                    } else {
                        showText(audio_dialog_txt, result);
                        showText(audio_dialog_no_text_tip_info, mActivity.getString(R.string.search_audio_recording_tip));
                    }
                }
            }
        });
    }

    /**
     * Pulls payload.result out of the engine's JSON, e.g. {"payload":{"result":"hello"}} gives
     * "hello"; empty input or a missing payload gives "".
     */
    private String parseResult(String result) {
        String asrResult = "";
        if (!TextUtils.isEmpty(result)) {
            JSONObject jsonObject = JSON.parseObject(result);
            if (jsonObject.containsKey("payload")) {
                jsonObject = jsonObject.getJSONObject("payload");
                asrResult = jsonObject.getString("result");
            }
        }
        return asrResult;
    }

    private void showText(TextView txt, String text) {
        // Writes "" for both null and empty text.
        txt.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * Always produces an empty JSON object, so each session uses the engine defaults.
     */
    private String genDialogParams() {
        String params = "";
        try {
            JSONObject parameters = new JSONObject();
            params = parameters.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "dialog params: " + params);
        return params;
    }

    /**
     * Builds the initialization config from the key and token stored by setParam, the model and
     * debug paths, and a sample rate matching SAMPLE_RATE.
     */
    private String genInitParams(String workpath, String debugPath) {
        String str = "";
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("app_key", appKey);
            parameters.put("token", token);
            parameters.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            parameters.put("device_id", Utils.getDeviceId());
            parameters.put("workspace", workpath);
            parameters.put("debug_path", debugPath);
            parameters.put("sample_rate", "16000");
            parameters.put("format", "opus");
            parameters.put("service_mode", "4");
            str = parameters.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "InsideUserContext: workspace " + workpath + ", debug_path " + debugPath);
        return str;
    }


    /**
     * Nests enable_intermediate_result=true under nls_config together with service_type 0; the
     * intermediate flag is what produces partial-result events.
     */
    private String genParams() {
        String params = "";
        try {
            JSONObject tmp = new JSONObject();
            // 是否返回中间结果
            tmp.put("enable_intermediate_result", true);
            JSONObject asr = new JSONObject();
            asr.put("nls_config", tmp);
            asr.put("service_type", 0);
            params = asr.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Must be called before the first press, because doInit reads these values only once.
     */
    public void setParam(String appKey, String token) {
        this.appKey = appKey;
        this.token = token;
    }


    /**
     * Bound to the looper of the thread that constructs the dialog, so the runnable runs there and
     * can touch the views.
     */
    private Handler loadHandler = new Handler();
    /**
     * Delivers the displayed transcript to the listener once, then closes the dialog.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(audio_dialog_txt==null){
                return;
            }
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            // Example: the first final "weather" differs from "" so it is delivered and stored; a
            // second "weather" in the same press is not delivered again.
            if (onLoadingDismiss != null && !finishResultStr.equals(audio_dialog_txt.getText().toString())) {
                finishResultStr = audio_dialog_txt.getText().toString();
                onLoadingDismiss.onDismiss(audio_dialog_txt.getText().toString());
            }
            dismiss(false);
        }
    };

    public void setOnLoadingDismiss(AudioDialogDismiss onLoadingDismiss) {
        this.onLoadingDismiss = onLoadingDismiss;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }


    /**
     * Engine release errors are ignored; quitSafely lets tasks that are already due finish, and
     * any later posts to mHandler are dropped.
     */
    public void release() {
        try {
            if (nui_instance != null) {
                nui_instance.release();
            }
        } catch (Exception e) {

        }
        mHanderThread.quitSafely();
    }
}
