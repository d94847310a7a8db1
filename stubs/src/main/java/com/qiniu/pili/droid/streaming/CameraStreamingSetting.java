// Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming, not served): camera options, and the
// device's cameras as Android reports them.
package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

public class CameraStreamingSetting {
    private int cameraId;
    private boolean continuousFocus;
    private PREVIEW_SIZE_LEVEL sizeLevel = PREVIEW_SIZE_LEVEL.MEDIUM;
    private PREVIEW_SIZE_RATIO sizeRatio = PREVIEW_SIZE_RATIO.RATIO_16_9;
    private boolean frontMirror;
    private boolean faceBeauty;
    private FaceBeautySetting faceBeautySetting;

    public enum CAMERA_FACING_ID { CAMERA_FACING_BACK, CAMERA_FACING_FRONT, CAMERA_FACING_3RD }

    public enum PREVIEW_SIZE_LEVEL { SMALL, MEDIUM, LARGE }

    public enum PREVIEW_SIZE_RATIO { RATIO_4_3, RATIO_16_9 }

    public enum VIDEO_FILTER_TYPE { VIDEO_FILTER_NONE, VIDEO_FILTER_BEAUTY }

    public static class FaceBeautySetting {
        public final float beautyLevel;
        public final float whiten;
        public final float redden;

        public FaceBeautySetting(float beautyLevel, float whiten, float redden) {
            this.beautyLevel = beautyLevel;
            this.whiten = whiten;
            this.redden = redden;
        }
    }

    public static int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    /**
     * Checks the count only (back 0, front 1, third 2): one front-only camera gives true for back;
     * no camera's facing is read.
     */
    public static boolean hasCameraFacing(CAMERA_FACING_ID id) {
        return id.ordinal() < getNumberOfCameras();
    }

    /**
     * Setters only store; nothing reads them, so unlike Qiniu's these configure no camera.
     */
    public CameraStreamingSetting setCameraId(int cameraId) { this.cameraId = cameraId; return this; }
    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) { continuousFocus = enabled; return this; }
    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) { sizeLevel = level; return this; }
    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) { sizeRatio = ratio; return this; }
    public CameraStreamingSetting setFrontCameraMirror(boolean mirror) { frontMirror = mirror; return this; }
    public CameraStreamingSetting setBuiltInFaceBeautyEnabled(boolean enabled) { faceBeauty = enabled; return this; }
    public CameraStreamingSetting setFaceBeautySetting(FaceBeautySetting setting) { faceBeautySetting = setting; return this; }
}
