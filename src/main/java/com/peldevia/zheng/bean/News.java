/*
 * Plain data holder for a news item: a document id, title and image string. getNewsList in API
 * returns these in a list.
 */
package com.peldevia.zheng.bean;

public class News {

    private String docid;
    private String title;
    private String img;

    /**
     * Returns an empty string whatever the object holds; no field backs it.
     */
    public String getColor() {
        return "";
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
