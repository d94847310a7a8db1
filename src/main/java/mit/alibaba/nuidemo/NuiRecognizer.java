/*
 * Connects the device microphone to the NativeNui speech engine. initialize prepares the model
 * files, an AudioRecord and the engine, with this object registered as the engine callback. start,
 * stop and release are queued on one HandlerThread, so engine calls run in order off the caller's
 * thread. The engine drives the recorder through onNuiNeedAudioData and onNuiAudioStateChanged,
 * and partial and final texts are parsed from the result JSON and passed to the listener.
 */
package mit.alibaba.nuidemo;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;

/**
 * 一句话识别：start 开始录音识别，stop 结束；识别中的文字与最终结果交给 ResultListener（在识别线程回调）。
 * 先 setToken，再 initialize（需要录音权限），之后可多次 start/stop，用完 release。
 */
public class NuiRecognizer implements INativeNuiCallback {
    private static final String TAG = "NuiRecognizer";
    private static final int SAMPLE_RATE = 16000;

    private final Context context;
    private final NativeNui nui = new NativeNui();
    private final Handler worker;
    private final HandlerThread workerThread = new HandlerThread("nui_recognizer");
    private AudioRecord recorder;
    private ResultListener resultListener;
    private String appKey;
    private String token;
    /**
     * Written by initialize on the caller's thread and by release on the worker thread, and read
     * by start and stop on the caller's thread.
     */
    private boolean initialized;

    public NuiRecognizer(Context context) {
        // Only the application context is kept, so this object does not hold on to an Activity.
        this.context = context.getApplicationContext();
        // Each instance owns one worker thread, started here and ended only by release.
        workerThread.start();
        worker = new Handler(workerThread.getLooper());
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public void setToken(String appKey, String token) {
        this.appKey = appKey;
        this.token = token;
    }

    /**
     * 拷贝模型并初始化识别引擎；没有 appkey/令牌或已初始化时不做事
     */
    public void initialize() {
        // Calls after a success do nothing; a failed attempt leaves initialized false so it can be
        // retried.
        if (initialized || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(token)) {
            return;
        }
        // The model files must be on disk before the engine starts, because workspace is set to
        // their path.
        if (!CommonUtils.copyAssetsData(context)) {
            Log.e(TAG, "copy assets failed");
            return;
        }
        // The 2560-byte record buffer holds 80 ms at 16 kHz 16-bit mono, which is 32000 bytes per
        // second.
        recorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, 2560);
        // sample_rate is sent as a string and must match the recorder's 16000.
        JSONObject init = new JSONObject().fluentPut("app_key", appKey).fluentPut("token", token)
                .fluentPut("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1")
                .fluentPut("device_id", Utils.getDeviceId()).fluentPut("workspace", CommonUtils.getModelPath(context))
                .fluentPut("sample_rate", String.valueOf(SAMPLE_RATE)).fluentPut("format", "opus").fluentPut("service_mode", "4");
        // The engine signals success with 0; any other return code counts as failure.
        initialized = nui.initialize(this, init.toString(), Constants.LogLevel.LOG_LEVEL_ERROR, false) == 0;
        if (initialized) {
            // Asks the engine for intermediate results as well as the final one.
            JSONObject config = new JSONObject().fluentPut("enable_intermediate_result", true);
            nui.setParams(new JSONObject().fluentPut("nls_config", config).fluentPut("service_type", 0).toString());
        } else {
            // The recorder is released on failure so a retry can build a fresh one.
            recorder.release();
            Log.e(TAG, "initialize failed");
        }
    }

    public void start() {
        // Before a successful initialize, start and stop return silently.
        if (!initialized) {
            return;
        }
        worker.post(new Runnable() {
            @Override
            public void run() {
                // Opens a dialog with an empty JSON parameter set.
                nui.startDialog(Constants.VadMode.TYPE_P2T, "{}");
            }
        });
    }

    public void stop() {
        if (!initialized) {
            return;
        }
        worker.post(new Runnable() {
            @Override
            public void run() {
                nui.stopDialog();
            }
        });
    }

    public void release() {
        // Queued behind any pending start or stop, so those run first; quitSafely then lets tasks
        // already queued finish before the thread ends.
        worker.post(new Runnable() {
            @Override
            public void run() {
                if (initialized) {
                    initialized = false;
                    nui.release();
                }
                workerThread.quitSafely();
            }
        });
    }

    @Override
    public void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult) {
        // EVENT_ASR_RESULT carries the final text of an utterance, while partial results arrive
        // with isLast false.
        boolean last = event == Constants.NuiEvent.EVENT_ASR_RESULT;
        // Results are dropped when no listener is set or the event carries no AsrResult.
        if ((last || event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) && resultListener != null && asrResult != null) {
            resultListener.onResult(textOf(asrResult.asrResult), last);
        } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
            // Errors are only logged; the listener is not told.
            Log.e(TAG, "asr error " + resultCode);
        }
    }

    /**
     * 识别结果 JSON 里 payload.result 的文字
     */
    private static String textOf(String result) {
        // Example: {"payload":{"result":"hello"}} yields hello, and empty input, a missing payload
        // or a missing result all yield empty text.
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        JSONObject payload = JSON.parseObject(result).getJSONObject("payload");
        return payload == null || payload.getString("result") == null ? "" : payload.getString("result");
    }

    @Override
    public int onNuiNeedAudioData(byte[] buffer, int len) {
        // Returns the number of bytes actually read, or -1 once the recorder is not initialized,
        // for example after it has been released.
        return recorder.getState() == AudioRecord.STATE_INITIALIZED ? recorder.read(buffer, 0, len) : -1;
    }

    @Override
    public void onNuiAudioStateChanged(Constants.AudioState state) {
        // Maps engine audio states onto the recorder: open starts capture, pause stops it and
        // close releases it.
        if (state == Constants.AudioState.STATE_OPEN) {
            recorder.startRecording();
        } else if (state == Constants.AudioState.STATE_PAUSE) {
            recorder.stop();
        } else if (state == Constants.AudioState.STATE_CLOSE) {
            recorder.release();
        }
    }

    /**
     * The RMS level and Vpr events are ignored.
     */
    @Override
    public void onNuiAudioRMSChanged(float val) {
    }

    @Override
    public void onNuiVprEventCallback(Constants.NuiVprEvent event) {
    }

    public interface ResultListener {
        /**
         * @param text   识别出的文字
         * @param isLast 是否为这句话的最终结果
         */
        void onResult(String text, boolean isLast);
    }
}
