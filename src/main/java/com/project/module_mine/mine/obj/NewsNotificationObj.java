package com.project.module_mine.mine.obj;

import java.util.Date;

/**
 * A push message the user was sent (getPushedMessageList): its title, when it was sent, and the
 * content it opens (type, id, page; the activity id for activities).
 */
public class NewsNotificationObj {

    private String push_title;
    private Date creat_time;
    private String content_type;
    private String content_id;
    private String activityId;
    private String detailUrl;

    public String getPush_title() {
        return push_title;
    }

    public Date getCreat_time() {
        return creat_time;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
