/*
 * Describes one media item, built from an image URL, a resource id, or an image URL with a video
 * URL and type. setNetId returns this so it can be chained, as in new
 * YglzImgBean(url).setNetId(id).
 */
package com.cyvirex.module_sunny_manager.zlbb.bean;

public class YglzImgBean {

    /**
     * The single-argument constructors keep type at 1. Only the three-argument constructor or
     * setType changes it.
     */
    int type = 1;

    String imgUrl;

    int resId;

    String videoUrl;

    /**
     * It defaults to 0 and changes only through setPosition.
     */
    int position;

    String netId;

    public YglzImgBean setNetId(String netId) {
        this.netId = netId;
        return this;
    }

    public YglzImgBean(String imgUrl){
        this.imgUrl = imgUrl;
    }


    /**
     * This constructor leaves imgUrl null, so a consumer has to check whether imgUrl or resId
     * holds the image.
     */
    public YglzImgBean(int resId){
        this.resId = resId;
    }

    public YglzImgBean(String imgUrl,String videoUrl,int type){
        this.type = type;
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNetId() {
        return netId;
    }

    public int getPosition() {
        return position;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
