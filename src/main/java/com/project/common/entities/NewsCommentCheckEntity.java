package com.project.common.entities;

/**
 * A news comment the user has liked, under the news item's id.
 */
public class NewsCommentCheckEntity extends LikeCheckEntity {

    private String commentId;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
