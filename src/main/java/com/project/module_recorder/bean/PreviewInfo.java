package com.project.module_recorder.bean;

/**
 * The answer of qiniupreview: whether the camera stream is being pushed and the address to play
 * it from.
 */
public class PreviewInfo {
    private String rc;
    private String des;
    private Data data;

    public String getRc() {
        return rc;
    }

    public String getDes() {
        return des;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private boolean liveFlag;
        private String playUrl;

        public boolean isLiveFlag() {
            return liveFlag;
        }

        public String getPlayUrl() {
            return playUrl;
        }
    }
}
