/*
 * Holds one image for the full-size image viewer: its address, the PhotoView that shows it, and
 * the isDown flag, which starts false. parse turns a list of address strings into these objects,
 * keeping their order.
 */
package com.project.module_home.bean;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * Description  : IDEA.  查看大图页面，图片对象，用来缓存使用的。
 */

public class BigImageObject {
    public BigImageObject() {
        isDown = false;
    }

    private PhotoView imageView;
    private String url;
    private boolean isDown;

    /**
     * Always returns a new list, which is empty when the input is null or empty. Each entry gets
     * only its url, so its view stays null and isDown stays false until the caller sets them.
     */
    public static ArrayList<BigImageObject> parse(ArrayList<String> as) {
        ArrayList<BigImageObject> tmplist = new ArrayList<BigImageObject>();
        if (as != null && as.size() > 0) {
            for (int i = 0; i < as.size(); i++) {
                BigImageObject image = new BigImageObject();
                image.setUrl(as.get(i));
                tmplist.add(image);
            }
        }
        return tmplist;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PhotoView getImageView() {
        return imageView;
    }

    public void setImageView(PhotoView imageView) {
        this.imageView = imageView;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setIsDown(boolean isDown) {
        this.isDown = isDown;
    }
}
