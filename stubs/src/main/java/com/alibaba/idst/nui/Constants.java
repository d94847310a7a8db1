// Stand-in for the Alibaba Cloud NUI speech SDK (com.alibaba.idst.nui, not served): its events, states and modes.
package com.alibaba.idst.nui;

public class Constants {
    /** What NativeNui answers when the speech engine is not there. */
    public static final int NUI_ENGINE_UNAVAILABLE = 240001;

    public enum NuiEvent { EVENT_ASR_PARTIAL_RESULT, EVENT_ASR_RESULT, EVENT_ASR_ERROR }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum LogLevel { LOG_LEVEL_VERBOSE, LOG_LEVEL_DEBUG, LOG_LEVEL_INFO, LOG_LEVEL_WARNING, LOG_LEVEL_ERROR }

    public enum VadMode { TYPE_P2T, TYPE_VAD, TYPE_KWS }

    public enum ModeType { MODE_DIALOG, MODE_TTS }

    public enum NuiVprEvent { VPR_REGISTER, VPR_UPDATE, VPR_DELETE }
}
