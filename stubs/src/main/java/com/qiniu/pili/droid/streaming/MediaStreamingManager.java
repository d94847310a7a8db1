// Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming.MediaStreamingManager, not served): the
// session takes its settings and reports its states on the main thread, as the SDK does; without the streaming SDK
// and its server, resuming makes it ready but every start ends in IOERROR after connecting, no camera can be
// switched or zoomed, and no stream figures come.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class MediaStreamingManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AVCodecType codecType;
    private CameraStreamingSetting cameraSetting;
    private MicrophoneStreamingSetting microphoneSetting;
    private StreamingProfile profile;
    private WatermarkSetting watermark;
    private CameraStreamingSetting.VIDEO_FILTER_TYPE filter = CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE;
    private StreamingStateChangedListener stateListener;
    private StreamStatusCallback statusCallback;
    private StreamingSessionListener sessionListener;
    private boolean prepared;
    private boolean destroyed;

    /**
     * The context and preview are ignored here, so nothing is drawn, while the SDK shows the
     * camera preview in the given GLSurfaceView.
     */
    public MediaStreamingManager(Context context, GLSurfaceView preview, AVCodecType codecType) {
        this.codecType = codecType;
    }

    public boolean prepare(CameraStreamingSetting camera, MicrophoneStreamingSetting microphone, StreamingProfile profile) {
        cameraSetting = camera;
        microphoneSetting = microphone;
        this.profile = profile;
        prepared = true;
        return true;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) { stateListener = listener; }
    public void setStreamStatusCallback(StreamStatusCallback callback) { statusCallback = callback; }
    public void setStreamingSessionListener(StreamingSessionListener listener) { sessionListener = listener; }
    public void setStreamingProfile(StreamingProfile profile) { this.profile = profile; }
    public void updateWatermarkSetting(WatermarkSetting setting) { watermark = setting; }
    public void updateEncodingType(AVCodecType type) { codecType = type; }
    /**
     * The filter is only stored here, while the SDK applies it to the outgoing video.
     */
    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) { filter = type; }

    private void report(final StreamingState state) {
        main.post(() -> {
            if (!destroyed && stateListener != null) stateListener.onStateChanged(state, null);
        });
    }

    public boolean resume() {
        if (!prepared) return false;
        report(StreamingState.PREPARING);
        report(StreamingState.READY);
        return true;
    }

    /**
     * Does nothing here, while the SDK's pause stops the camera.
     */
    public void pause() {
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean startStreaming() {
        if (!prepared || profile == null || profile.getPublishUrl() == null) return false;
        report(StreamingState.CONNECTING);
        report(StreamingState.IOERROR);
        return true;
    }

    public boolean stopStreaming() {
        report(StreamingState.SHUTDOWN);
        return true;
    }

    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID id) {
        return false;
    }

    public boolean isZoomSupported() {
        return false;
    }

    public int getMaxZoom() {
        return 0;
    }

    public void setZoomValue(int zoom) {
    }

    /**
     * Does nothing here, while the SDK focuses the camera at the tapped point.
     */
    public void doSingleTapUp(int x, int y) {
    }

    public void setFocusAreaIndicator(ViewGroup focusIndicatorContainer, View focusIndicator) {
    }

    public void notifyActivityOrientationChanged() {
    }
}
