package com.project.common.obj;

/**
 * A video file on the device: its path and length in milliseconds.
 */
public class MediaBean {

    private String path;
    private String duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
