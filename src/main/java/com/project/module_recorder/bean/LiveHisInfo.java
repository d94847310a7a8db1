package com.project.module_recorder.bean;

/**
 * One of the reporter's live streams as qiniuLiveList returns it (in "records"). status: "0" not
 * started, "1" live, "3" ended, "4" broken off; liveType: "1" pushed from the phone, "2" from a
 * camera or third-party encoder.
 */
public class LiveHisInfo {
    private String streamid;
    private String title;
    private String status;
    private String liveType;
    private String create_time;

    public String getStreamid() {
        return streamid;
    }

    public void setStreamid(String streamid) {
        this.streamid = streamid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
