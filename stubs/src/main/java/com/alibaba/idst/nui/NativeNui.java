// Stand-in for the Alibaba Cloud NUI speech SDK (com.alibaba.idst.nui.NativeNui, not served): without the speech
// engine, initialisation and every start answer NUI_ENGINE_UNAVAILABLE; a recognition or synthesis that is started
// anyway reports its error event to the callback.
package com.alibaba.idst.nui;

public class NativeNui {
    private INativeNuiCallback nuiCallback;
    private INativeTtsCallback ttsCallback;

    public NativeNui() {
    }

    public NativeNui(Constants.ModeType mode) {
    }

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        nuiCallback = callback;
        return Constants.NUI_ENGINE_UNAVAILABLE;
    }

    public int setParams(String parameters) {
        return Constants.NUI_ENGINE_UNAVAILABLE;
    }

    public int startDialog(Constants.VadMode mode, String parameters) {
        if (nuiCallback != null) {
            nuiCallback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, Constants.NUI_ENGINE_UNAVAILABLE, 0, null, null);
        }
        return Constants.NUI_ENGINE_UNAVAILABLE;
    }

    public int stopDialog() {
        return Constants.NUI_ENGINE_UNAVAILABLE;
    }

    public int release() {
        nuiCallback = null;
        ttsCallback = null;
        return 0;
    }

    public int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        ttsCallback = callback;
        return Constants.NUI_ENGINE_UNAVAILABLE;
    }

    public int setparamTts(String name, String value) {
        return Constants.NUI_ENGINE_UNAVAILABLE;
    }

    public int startTts(String priority, String taskId, String text) {
        if (ttsCallback != null) {
            ttsCallback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, taskId, Constants.NUI_ENGINE_UNAVAILABLE);
        }
        return Constants.NUI_ENGINE_UNAVAILABLE;
    }
}
