/*
 * Describes one group in the message centre: an id, an int type, a content string, a created_at
 * value and the articles the message points to.
 */
package com.core.lib_common.bean.usercenter;

import com.core.lib_common.bean.bizcore.ArticleBean;
import java.io.Serializable;
import java.util.List;

/**
 * A message group of the message centre (type 3: a notice).
 */
public class PushMessageBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public long id;
    /**
     * No other values are defined here, and nothing checks the range.
     */
    public int type;
    public String content;
    /**
     * A long whose unit is set by whoever fills it.
     */
    public long created_at;
    /**
     * Separate from content; a group can have either one filled, or both.
     */
    public List<ArticleBean> article_messages;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public List<ArticleBean> getArticle_messages() {
        return article_messages;
    }

    public void setArticle_messages(List<ArticleBean> article_messages) {
        this.article_messages = article_messages;
    }
}
