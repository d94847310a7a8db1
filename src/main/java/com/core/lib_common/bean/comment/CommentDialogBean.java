/*
 * Names what the comment dialog targets: an article id, a title and an optional reply target.
 */
package com.core.lib_common.bean.comment;

import java.io.Serializable;

/**
 * What the comment dialog comments on.
 */
public class CommentDialogBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String articleId;
    public String title;
    public String replyTo;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    /**
     * Leaves all three fields null.
     */
    public CommentDialogBean() {
    }

    /**
     * Sets only the article; title and replyTo stay null until their setters are called, so a
     * top-level comment needs just this constructor.
     */
    public CommentDialogBean(String articleId) {
        this.articleId = articleId;
    }
}
