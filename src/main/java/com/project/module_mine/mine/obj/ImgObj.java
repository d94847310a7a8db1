package com.project.module_mine.mine.obj;

/**
 * A picture of a notification (MessageNotification.img_list).
 */
public class ImgObj {

    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
