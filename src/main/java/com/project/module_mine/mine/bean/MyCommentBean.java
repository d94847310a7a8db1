package com.project.module_mine.mine.bean;

/**
 * One of the user's comments in the "list" of getMyCommentList: what was said, on which news, when.
 */
public class MyCommentBean {

    private int commentId;
    private String content;
    private String newsId;
    private String newsTitle;
    private String createTime;

    public int getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getCreateTime() {
        return createTime;
    }
}
