package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * Which columns of the public account are shown.
 */
public class WebBean implements Serializable {

    private boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
