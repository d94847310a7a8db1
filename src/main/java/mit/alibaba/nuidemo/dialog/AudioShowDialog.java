/*
 * Shows a dialog that records microphone audio, streams it to the NUI speech SDK, displays the
 * recognized text as it arrives and hands the final text to a listener. show() initializes the SDK
 * on first use or restarts recognition, then arms a 3-second stop timer that partial results push
 * back by timeOut. SDK start and stop calls are posted to one HandlerThread so they run in order,
 * while the SDK pulls audio from the shared AudioRecord through the callback. Dismissing with
 * isCallBack true makes the next final result reach onDismiss 50 ms later; cancel and taps dismiss
 * without it.
 */
package mit.alibaba.nuidemo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.zl.module_ali_audio.R;

import mit.alibaba.nuidemo.Utils;

/**
 * 全局dialog
 */
public class AudioShowDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "AudioShowDialog";

    private String appKey;
    private String token;
    NativeNui nui_instance = new NativeNui();;
    /**
     * 20 ms × 2 bytes per sample × 1 channel × 16000 / 1000 samples per ms gives 640 bytes per
     * frame.
     */
    static final int WAVE_FRAM_SIZE = 20 * 2 * 1 * 16000 / 1000; // 20ms audio for 16k/16bit/mono
    private HandlerThread mHanderThread;
    private Handler mHandler;
    private TextView audio_dialog_txt;
    ImageView iv_route;
    private AudioRecord mAudioRecorder;
    /**
     * Matches the rate of the AudioRecord built in doInit and the "sample_rate" string sent in
     * genInitParams.
     */
    public static final int SAMPLE_RATE = 16000;
    /**
     * Set only when initialize returns 0; after that show() just restarts recognition and
     * dismiss() sends stopDialog.
     */
    private boolean mInit;
    private AudioDialogDismiss onLoadingDismiss;
    /**
     * Decides whether the next final ASR result is passed to onLoadingDismiss; it becomes true
     * only through dismiss(true), which the stop timer calls.
     */
    private boolean isCallBack;
    /**
     * Silence window in ms after each partial result; zero or less means partial results leave the
     * 3-second timer from show() untouched.
     */
    private int timeOut = 2000;

    public AudioShowDialog(Activity context) {
        super(context, R.style.customDialog);
        this.mActivity=context;
        init();
    }

    public AudioShowDialog(Activity context,int timeOut) {
        super(context, R.style.customDialog);
        this.mActivity=context;
        this.timeOut=timeOut;
        init();
    }

    /**
     * Called by both constructors; the worker thread started here lives until release() quits it.
     */
    private void init(){
        setContentView(R.layout.view_audio_show_dialog);
        audio_dialog_txt = findViewById(R.id.audio_dialog_txt);
        iv_route =  findViewById(R.id.iv_route);
        findViewById(R.id.audio_dialog_lay).setOnClickListener(this);
        findViewById(R.id.audio_dialog_bottom_lay).setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Android native 录音线程
        mHanderThread = new HandlerThread("process_thread");
        mHanderThread.start();
        // 创建录音线程消息队列
        mHandler = new Handler(mHanderThread.getLooper());
    }

    private Activity mActivity;

    @Override
    public void cancel() {
        // Passing false clears isCallBack, so a result arriving after a user cancel is shown but
        // not delivered.
        dismiss(false);
        super.cancel();
    }

    @Override
    public void show() {
        final Activity activity=getOwnerActivity();
        if (mActivity==null||mActivity.isFinishing()||activity!=null) {
            return;
        }
        audio_dialog_txt.setText(mActivity.getResources().getString(R.string.search_audio_tip));
        // Reset so results in this session stay on screen only until the stop timer calls
        // dismiss(true).
        isCallBack=false;
        if (!isShowing()) {
            super.show();
        }
        // 开始录音
        if (!mInit) {
            doInit();
        } else {
            startDialog();
        }
        // Any exception here, such as a drawable that is not an AnimationDrawable, is ignored so
        // recording still goes ahead.
        try{
            AnimationDrawable anim = (AnimationDrawable)iv_route.getDrawable();
            anim.setOneShot(false);
            anim.start();
        }catch (Exception e){

        }
        loadHandler.removeCallbacks(runnableStopAudio);
        // Unless a partial result reschedules it or a final result cancels it, recognition stops
        // and the dialog closes 3000 ms after showing.
        loadHandler.postDelayed(runnableStopAudio,3 * 1000);
    }

    /**
     * Created during construction, so it posts to the looper of the thread that built the dialog;
     * the timers and the result delivery run there.
     */
    private Handler loadHandler = new Handler();

    public void dismiss(boolean isCallBack) {
        if (mActivity==null||mActivity.isFinishing()) {
            return;
        }
        this.isCallBack = isCallBack;
        // Both timers are cleared first so a pending stop or delivery from earlier cannot fire
        // after this dismissal.
        loadHandler.removeCallbacks(runnable);
        loadHandler.removeCallbacks(runnableStopAudio);

        // 主动停止
        if (mInit) {
            try {
                // Posted to the same worker thread as startDialog, so a stop queued after a start
                // runs after it.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //录音线程发出停止录音指令
                        nui_instance.stopDialog();
                    }
                });
            } catch (Exception ex) {
                Log.i(TAG, ex.getLocalizedMessage());
            }
        }

        if (this.isShowing()) {
            try {
                super.dismiss();
                AnimationDrawable anim = (AnimationDrawable) iv_route.getDrawable();
                anim.stop();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Only the main layout dismisses; taps on the bottom layout reach this method but do
        // nothing.
        if (view.getId() == R.id.audio_dialog_lay) {
            dismiss(false);
        }
    }

    //开始录音
    private void startDialog() {
        // Runs off the UI thread; a nonzero return code means the session did not start, and only
        // a toast on the UI thread reports it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int ret = nui_instance.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams());
                if (ret != 0) {
                    GlobalThreadManager.runInUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(),"初始化失败，请重试~",Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and must follow setParam, since genInitParams reads appKey and
     * token here.
     */
    private void doInit() {
        String asset_path = CommonUtils.getModelPath(getContext());
        Log.i(TAG, "use workspace " + asset_path);
        // Each initialization gets a new timestamped debug directory under the external cache.
        String debug_path = getContext().getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        Utils.createDir(debug_path);
        if (mAudioRecorder != null) {
            mAudioRecorder.release();
        }
        // 2560 bytes hold 80 ms of 16 kHz 16-bit mono audio, which is 32000 bytes per second.
        mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 2560);

        if (!CommonUtils.copyAssetsData(getContext())) {
            Log.i(TAG, "copy assets failed");

        } else {
            Log.i(TAG, "copy assets data done");
            int ret = nui_instance.initialize(iNativeNuiCallback, genInitParams(asset_path, debug_path), Constants.LogLevel.LOG_LEVEL_VERBOSE, false);
            // Parameters are applied whatever initialize returned.
            nui_instance.setParams(genParams());
            if(ret == 0) {
                // A failed initialize leaves mInit false, so the next show() runs the whole doInit
                // again.
                mInit = true;
                startDialog();
            } else {
                GlobalThreadManager.runInUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(),"语音初始化失败，请重试~",Toast.LENGTH_LONG).show();
                    }
                });
            }
         }
    }

    INativeNuiCallback iNativeNuiCallback = new INativeNuiCallback() {
        @Override
        public void onNuiEventCallback(final Constants.NuiEvent nuiEvent, final int resultCode, final int arg2, KwsResult kwsResult, AsrResult asrResult) {
            if(nuiEvent == Constants.NuiEvent.EVENT_ASR_RESULT) {
                try {
                    showText(audio_dialog_txt,parseResult(asrResult.asrResult));
                    //检测到最终获取到最终结果
                    if (isCallBack) {
                        loadHandler.removeCallbacks(runnable);
                        loadHandler.postDelayed(runnable, 50);
                    }
                    // A final result ends the session, so the pending auto-stop is cancelled.
                    loadHandler.removeCallbacks(runnableStopAudio);
                }catch (Exception e){

                }
            } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
                // 实时识别结果
                showText(audio_dialog_txt,parseResult(asrResult.asrResult));
                // Each partial result pushes the stop back; with timeOut 2000 and partials at 1.0
                // s and 2.5 s, the stop fires at 4.5 s unless a final result comes first.
                if (timeOut > 0) {
                    // 检测到语音继续识别
                    loadHandler.removeCallbacks(runnableStopAudio);
                    loadHandler.postDelayed(runnableStopAudio, timeOut);
                }
            } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_ERROR) {
                // 出错回调
                GlobalThreadManager.runInUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(),"语音控件初始化失败，请重新打开界面",Toast.LENGTH_LONG).show();
                    }
                });


            }
        }

        @Override
        public int onNuiNeedAudioData(byte[] buffer, int len) {
            // -1 tells the SDK no audio is available; otherwise AudioRecord.read returns the
            // number of bytes read or a negative error code.
            if (mAudioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "audio recorder not init");
                return -1;
            }
            return mAudioRecorder.read(buffer, 0, len);
        }

        @Override
        public void onNuiAudioStateChanged(Constants.AudioState state) {
            // The SDK drives the recorder: open starts capture, pause stops it, close releases it.
            if (state == Constants.AudioState.STATE_OPEN) {
                mAudioRecorder.startRecording();
            } else if (state == Constants.AudioState.STATE_CLOSE) {
                mAudioRecorder.release();
            } else if (state == Constants.AudioState.STATE_PAUSE) {
                mAudioRecorder.stop();
            }
        }

        @Override
        public void onNuiAudioRMSChanged(float val) {

        }

        @Override
        public void onNuiVprEventCallback(Constants.NuiVprEvent event) {

        }
    };



    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(audio_dialog_txt==null){
                return;
            }
            // Nothing is delivered once the activity is gone or finishing.
            if(mActivity==null||mActivity.isFinishing()){
                return;
            }
            if(onLoadingDismiss!=null){
                onLoadingDismiss.onDismiss(audio_dialog_txt.getText().toString());
            }
        }
    };

    private Runnable runnableStopAudio = new Runnable() {
        @Override
        public void run() {
            // true so the final result that follows stopDialog is delivered to the listener.
            dismiss(true);
        }
    };

    // ASR result
    private String parseResult(String result) {
        // {"payload":{"result":"hello"}} yields "hello"; empty input or JSON without a payload key
        // gives "", and malformed JSON makes parseObject throw.
        if(TextUtils.isEmpty(result)) {
            return "";
        }
        JSONObject jsonObj = JSON.parseObject(result);
        if(jsonObj.containsKey("payload")) {
            return jsonObj.getJSONObject("payload").getString("result");
        }
        return "";
    }

    private void showText(final TextView target, final String text) {
        GlobalThreadManager.runInUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "showText text=" + text);
                if(TextUtils.isEmpty(text)){
                    target.setText(text);
                }else{
                    target.setText(text);
                }
            }
        });
    }

    private String genDialogParams() {
        // dialog interface
        String params = "";
        try {
            // An empty object serializes to "{}", which is what startDialog always receives.
            JSONObject dialog_param = new JSONObject();
            params = dialog_param.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "dialog params: " + params);
        return params;
    }

    private String genInitParams(String workpath, String debugpath) {
        String str = "";
        try {
            JSONObject object = new JSONObject();
            object.put("app_key", appKey);
            object.put("token", token);
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("device_id", Utils.getDeviceId());
            object.put("workspace", workpath);
            object.put("debug_path", debugpath);
            // Sent as a string; "16000" matches SAMPLE_RATE and the AudioRecord rate.
            object.put("sample_rate", "16000");
            object.put("format", "opus");
            object.put("service_mode", "4");
            str = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // params carry app_key and token, so they are not logged
        Log.i(TAG, "InsideUserContext built, empty=" + str.isEmpty());
        return str;
    }

    private String genParams() {
        String params = "";
        try {
            JSONObject object = new JSONObject();
            // The result is {"nls_config":{"enable_intermediate_result":true},"service_type":0},
            // passed to setParams after initialize.
            object.put("enable_intermediate_result", true);
            JSONObject nls_config = new JSONObject();

            nls_config.put("nls_config", object);
            nls_config.put("service_type", 0);
            params = nls_config.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Must be called before the first show(); the values are read only when doInit builds the init
     * parameters.
     */
    public void setParam(String app_key, String token){
        this.appKey=app_key;
        this.token=token;
    }

    public interface AudioDialogDismiss{
        void onDismiss(String result);
    }

    /**
     * The listener receives the final text only after a stop-timer dismissal, never after cancel
     * or a tap.
     */
    public void setOnLoadingDismiss(AudioDialogDismiss onLoadingDismiss) {
        this.onLoadingDismiss = onLoadingDismiss;
    }

    /**
     * Takes effect at the next partial result; the first 3-second timer in show() is fixed.
     */
    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * quitSafely lets SDK calls already queued run before the worker thread ends; exceptions from
     * the SDK release are ignored.
     */
    public void release(){
        try{
            if(nui_instance!=null){
                nui_instance.release();
            }
        }catch (Exception e){}
        mHanderThread.quitSafely();
    }
}
