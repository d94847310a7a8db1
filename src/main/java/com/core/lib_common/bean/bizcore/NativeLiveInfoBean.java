package com.core.lib_common.bean.bizcore;

import java.io.Serializable;
import java.util.List;

/**
 * The streams of a native live broadcast.
 */
public class NativeLiveInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean multi_stream;
    public String cover;
    public List<StreamInfoBean> stream_infos;

    public boolean isMulti_stream() {
        return multi_stream;
    }

    public void setMulti_stream(boolean multi_stream) {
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

    public int getStream_status() {
        return stream_infos != null && !stream_infos.isEmpty() ? stream_infos.get(0).stream_status : 0;
    }

    public static class StreamInfoBean implements Serializable {
        public String stream_name;
        public String stream_url;
        public String stream_pic;
        public int stream_status;

        public String getStream_name() {
            return stream_name;
        }

        public void setStream_name(String stream_name) {
            this.stream_name = stream_name;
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
