package com.project.module_home.subscribeview.obj;

import java.util.List;

/**
 * Header of a topic or account page: its id (the share's news id), title, picture, introduction,
 * tag labels and read count ("1.2万" or a plain number as the server sends it).
 */
public class SubjectHeaderData {
    private String newsid;
    private String title;
    private String imgUrl;
    private String content;
    private List<String> mLabels;
    private String view_count;

    public SubjectHeaderData() {
    }

    public SubjectHeaderData(String imgUrl, String content, List<String> mLabels, String view_count) {
        this.imgUrl = imgUrl;
        this.content = content;
        this.mLabels = mLabels;
        this.view_count = view_count;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getmLabels() {
        return mLabels;
    }

    public void setmLabels(List<String> mLabels) {
        this.mLabels = mLabels;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }
}
