package com.core.lib_common.bean.yglz;

import java.io.Serializable;

/**
 * A picture or video of a message to upload: the file, its compressed copy, the upload state.
 */
public class YglzUploadEntity extends com.core.lib_common.bean.usercenter.Entity implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean isVideo;
    public int state;
    public String tempPath;
    public String url;
    /** The id and address the server gave the uploaded file. */
    public String id;
    public String imageUrl;

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
