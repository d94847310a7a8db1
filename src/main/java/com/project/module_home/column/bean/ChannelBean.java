package com.project.module_home.column.bean;

/**
 * A channel on the "all columns" screen's left list; its columns are listed on the right.
 */
public class ChannelBean {
    private int channelId;
    private String channelName;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
