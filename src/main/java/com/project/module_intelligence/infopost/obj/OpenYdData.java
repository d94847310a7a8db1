package com.project.module_intelligence.infopost.obj;

/**
 * The publishing channel that the signed-in user has opened for articles.
 */
public class OpenYdData {
    private String channelId;
    private String channelName;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
