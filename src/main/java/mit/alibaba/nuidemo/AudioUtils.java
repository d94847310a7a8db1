/*
 * Turns text into speech with a native TTS engine and plays the returned audio, splitting long
 * input into pieces of at most 295 characters. The constructor builds the player first, then
 * copies assets and initializes the engine, whose event and data callbacks drive the player.
 * startAudio sends the first piece and keeps the rest in ttsText, and each data callback hands the
 * next piece to startTTr until ttsText is empty. Player callbacks set isFinish and notify the
 * optional finish listener.
 */
package mit.alibaba.nuidemo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;

import java.util.regex.Pattern;

/**
 * 在线语音合成并播放，长文本按295个字符分段依次合成.
 */
public class AudioUtils {
    private String TAG = "AudioUtils";

    private static AudioUtils audioUtils;

    // tts语音合成引擎实例
    NativeNui nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);
    /**
     * Set from the model path in init before the asset copy, so startTTr can retry initialization
     * with it even when the copy failed.
     */
    String asset_path;
    boolean initialized = false;
    private AudioPlayer mAudioTrack;
    private String ttsText = "";
    /**
     * Written only by the player callbacks: false when playback starts, true once playback is
     * over.
     */
    private boolean isFinish = false;
    AudioFinishListener finishListener;

    public AudioUtils(Context context) {
        // The player is built before init because the engine callbacks registered there read
        // mAudioTrack.
        mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
            @Override
            public void playStart() {
                Log.i(TAG, "start play");
                isFinish = false;
            }

            @Override
            public void playOver() {
                Log.i(TAG, "play over");
                isFinish = true;
                if (finishListener != null){
                    finishListener.audioFinish();
                }
            }
        });

        init(context);
    }

    // 拷贝资源文件并初始化tts引擎
    public void init(Context context) {
        String workPath = CommonUtils.getModelPath(context);
        Log.i(TAG, "workpath = " + workPath);
        asset_path = workPath;
        // If copying fails, the engine is not initialized here and initialized stays false.
        if (CommonUtils.copyAssetsData(context)) {
            Log.i(TAG, "copy assets data done");
        } else {
            Log.i(TAG, "copy assets failed");
            return;
        }

        // Initialize returns the engine's result code, where 0 means success.
        if (Initialize(workPath) == 0) {
            initialized = true;
        } else {
            Log.e(TAG, "init failed");
        }
    }

    public void startAudio(String text) {
        // Markup tags become commas, so "a<br>b" is spoken as "a,b". The literal " mp4" and
        // "&nbsp;" are dropped.
        String replace = text
                .replaceAll("<[^>]+>", ",")
                .replace(" mp4", "")
                .replace("&nbsp;", "");

        // 超出部分留待上一段合成数据回调后继续合成
        if (replace.length() > 295) {
            // Example: with 700 characters, the first 295 are synthesized and 405 are kept here.
            // The data callback then takes 295 more, and finally the last 110.
            ttsText = replace.substring(295);
            replace = replace.substring(0, 295);
        } else {
            ttsText = "";
        }
        startTTr(replace);
    }

    public void resume() {
        mAudioTrack.resume();
    }

    public void pause() {
        // Pauses only while playing, so a call when stopped or already paused does nothing.
        if(mAudioTrack.isPlaying()) {
            mAudioTrack.pause();
        }
    }

    public void stop() {
        if (mAudioTrack == null)
            return;
        // Clearing the queue keeps a later data callback from starting the next piece after the
        // stop.
        ttsText = "";
        mAudioTrack.stop();
    }

    public boolean isPlaying() {
        return mAudioTrack.isPlaying();
    }

    public boolean isPause() {
        return mAudioTrack.isPause();
    }

    public boolean isFinish() {
        return isFinish;
    }


    /**
     * 开始语音合成.
     */
    private void startTTr(String text) {
        // Empty text, such as input made only of removed markup, is not sent to the engine.
        if(TextUtils.isEmpty(text)) {
            Log.e(TAG, "tts empty");
            return;
        }

        if (!initialized) {
            Log.i(TAG, "init tts");
            // On failure initialized stays false, so every later call tries to initialize again
            // until init succeeds.
            if (Initialize(asset_path) == 0) {
                initialized = true;
            }
        }

        Log.i(TAG, "start play tts size:" + text.length());
        // The engine answers asynchronously through the callbacks registered in Initialize.
        nui_tts_instance.startTts("1", "", text);
    }

    private int Initialize(String workPath) {
        int ret = nui_tts_instance.tts_initialize(new INativeTtsCallback() {
                    @Override
                    public void onTtsEventCallback(INativeTtsCallback.TtsEvent event, String task_id, int ret_code) {
                        Log.i(TAG, "tts event:" + event + " task id " + task_id + " ret " + ret_code);
                        if (mAudioTrack == null){
                            return;
                        }
                        if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            Log.i(TAG, "start play");
                        } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_END) {
                            mAudioTrack.isFinishSend(true);
                            Log.i(TAG, "play end");
                        } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE) {
                            mAudioTrack.pause();
                            Log.i(TAG, "play pause");
                        } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME) {
                            mAudioTrack.resume();
                        } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR) {
                            // A task that fails before its start event has no playback to end,
                            // so one is started to report playOver.
                            if (!mAudioTrack.isPlaying() && !mAudioTrack.isPause()) {
                                mAudioTrack.play();
                            }
                            mAudioTrack.isFinishSend(true);
                            Log.e(TAG, "tts error " + ret_code);
                        }
                    }

                    @Override
                    public void onTtsDataCallback(String info, int info_len, byte[] data) {
                        if (mAudioTrack == null){
                            return;
                        }
                        if (info.length() > 0) {
                            Log.i(TAG, "info_len: " + info_len);
                        }

                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            Log.i(TAG, "write:" + data.length);
                        }

                        // The next piece starts on a data callback of the current one, not at its
                        // end. While text remains, each callback, with or without audio data,
                        // takes one more piece.
                        if (ttsText.length() > 0) {
                            String temp;
                            if (ttsText.length() > 295) {
                                temp = ttsText.substring(0, 295);
                                ttsText = ttsText.substring(295);
                            } else {
                                temp = ttsText;
                                ttsText = "";
                            }

                            startTTr(temp);
                        }
                    }

                    @Override
                    public void onTtsVolCallback(int volume) {
                        Log.i(TAG, "tts vol " + volume);
                    }
                },
                genTicket(workPath),
                Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

        if (ret != 0) {
            Log.i(TAG, "create failed");
        }

        // These parameters are set even when initialization returned an error.
        nui_tts_instance.setparamTts("sample_rate", "16000");
        nui_tts_instance.setparamTts("font_name", "sijia");
        nui_tts_instance.setparamTts("enable_subtitle", "1"); // 启用字幕

        // init and startTTr treat any value other than 0 as failure and leave initialized false.
        return ret;
    }

    /**
     * Builds the engine's JSON context from the authorization object plus the device id, service
     * endpoint, workspace path and mode. If a JSON error is thrown, it returns the empty string it
     * started with.
     */
    private String genTicket(String workPath){
        String ticket = "";
        JSONObject resultObj = null;
        try {
            // 获取账号授权信息
            resultObj = Auth.getAliYunTicket();
            resultObj.put("device_id", Utils.getDeviceId());
            resultObj.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");

            resultObj.put("workspace", workPath);
            resultObj.put("mode_type", "2");
            ticket = resultObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "UserContext length:" + ticket.length());
        return ticket;
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns the notification off.
     */
    public void setFinishListener(AudioFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface AudioFinishListener {
        void audioFinish();
    }
}
