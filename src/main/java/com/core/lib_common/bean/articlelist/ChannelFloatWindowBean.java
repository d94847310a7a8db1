/*
 * Carries one channel's floating window: the channel it belongs to (channel_id), the picture to
 * draw (pic_url) and the link behind it (url). All three are plain strings with no checks, so any
 * of them may be null or empty.
 */
package com.core.lib_common.bean.articlelist;

import java.io.Serializable;

/**
 * The floating window of a channel.
 */
public class ChannelFloatWindowBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String channel_id;
    public String pic_url;
    public String url;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
