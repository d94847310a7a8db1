/*
 * Describes a native live broadcast with its cover, its reporter and a list of streams, each held
 * in StreamInfoBean. The outer bean derives one value itself: its stream status, which is taken
 * from the first stream. The page marks which stream it plays through that stream's selected flag.
 * Everything else is stored exactly as given.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;
import java.util.List;

/**
 * The streams of a native live broadcast.
 */
public class NativeLiveInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 1: several signals to choose from. */
    public int multi_stream;
    public String cover;
    /**
     * Has no accessor and is read or written directly as a public field.
     */
    public String reporter;
    public List<StreamInfoBean> stream_infos;

    public int getMulti_stream() {
        return multi_stream;
    }

    public void setMulti_stream(int multi_stream) {
        this.multi_stream = multi_stream;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<StreamInfoBean> getStream_infos() {
        return stream_infos;
    }

    public void setStream_infos(List<StreamInfoBean> stream_infos) {
        this.stream_infos = stream_infos;
    }

    /**
     * Returns the status of the first stream only, or 0 when the list is null or empty. For
     * example, streams with statuses [2, 1] give 2, and an empty list gives 0, just as a first
     * stream whose status is 0 would.
     */
    public int getStream_status() {
        return stream_infos != null && !stream_infos.isEmpty() ? stream_infos.get(0).stream_status : 0;
    }

    /**
     * Must be Serializable for the outer bean's stream list to pass through Java serialization.
     */
    public static class StreamInfoBean implements Serializable {
        public String name;
        public String stream_url;
        public String playback_url;
        /** The signal the page plays (kept on the page only). */
        public boolean selected;
        public String stream_pic;
        public int stream_status;

        public String getName() {
            return name;
        }

        public String getPlayback_url() {
            return playback_url;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Only changes this stream. Nothing here clears the flag on the other streams, so keeping
         * a single stream selected is up to the caller.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getStream_url() {
            return stream_url;
        }

        public void setStream_url(String stream_url) {
            this.stream_url = stream_url;
        }

        public String getStream_pic() {
            return stream_pic;
        }

        public void setStream_pic(String stream_pic) {
            this.stream_pic = stream_pic;
        }

        public int getStream_status() {
            return stream_status;
        }

        public void setStream_status(int stream_status) {
            this.stream_status = stream_status;
        }
    }
}
