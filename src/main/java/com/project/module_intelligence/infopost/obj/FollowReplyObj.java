package com.project.module_intelligence.infopost.obj;

/**
 * A reply written while a tip is followed up, with the time it was given.
 */
public class FollowReplyObj {
    private String content;
    private String replyTimeStr;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyTimeStr() {
        return replyTimeStr;
    }

    public void setReplyTimeStr(String replyTimeStr) {
        this.replyTimeStr = replyTimeStr;
    }
}
