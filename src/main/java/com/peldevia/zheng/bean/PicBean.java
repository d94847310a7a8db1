/*
 * Describes one picture or video of a message: a picture URL, a video URL, two int codes and a
 * visibility flag.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * A picture or video of a message as the grids and viewers show it.
 */
public class PicBean implements Serializable {

    private String pic_url;
    /**
     * Holds a video URL next to the picture URL, so one item can carry both.
     */
    private String vedio_url;
    /**
     * This class gives `flag` and `type` no meaning. Both default to 0 when not set, and `visable`
     * defaults to false.
     */
    private int flag;
    private int type;
    private boolean visable;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getVedio_url() {
        return vedio_url;
    }

    public void setVedio_url(String vedio_url) {
        this.vedio_url = vedio_url;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isVisable() {
        return visable;
    }

    public void setVisable(boolean visable) {
        this.visable = visable;
    }
}
