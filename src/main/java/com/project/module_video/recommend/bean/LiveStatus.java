package com.project.module_video.recommend.bean;

/**
 * EventBus (sticky) news of a live stream's status; the live list refreshes itself on status 4
 * (the stream was broken off).
 */
public class LiveStatus {
    private final int status;

    public LiveStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
