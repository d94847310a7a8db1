package com.project.common.obj;

/**
 * One reply line of a comment list: who wrote it, to whom, and the text.
 */
public class CommentItem {

    private User user;
    private User toReplyUser;
    private String content;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getToReplyUser() {
        return toReplyUser;
    }

    public void setToReplyUser(User toReplyUser) {
        this.toReplyUser = toReplyUser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
