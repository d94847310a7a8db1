package com.project.common.eventObj;

import com.project.common.obj.Channel;

import java.util.ArrayList;

/**
 * Asks the main screen to update: 10 the channel bar (channelList, the channel to select, whether
 * the list changed), 100/101 switch tab, 103 the unread count badge (count), and others.
 */
public class UpdateMainObj {

    private int type;
    private ArrayList<Channel> channelList;
    private String channelid;
    private boolean changed;
    private String count;

    public int getType() {
        return type;
    }

    public UpdateMainObj setType(int type) {
        this.type = type;
        return this;
    }

    public ArrayList<Channel> getChannelList() {
        return channelList;
    }

    public UpdateMainObj setChannelList(ArrayList<Channel> channelList) {
        this.channelList = channelList;
        return this;
    }

    public String getChannelid() {
        return channelid;
    }

    public UpdateMainObj setChannelid(String channelid) {
        this.channelid = channelid;
        return this;
    }

    public boolean isChanged() {
        return changed;
    }

    public UpdateMainObj setChanged(boolean changed) {
        this.changed = changed;
        return this;
    }

    public String getCount() {
        return count;
    }

    public UpdateMainObj setCount(String count) {
        this.count = count;
        return this;
    }
}
