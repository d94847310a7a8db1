/*
 * Serializable data holder for a topic's id, name, picture address and two counts. All five fields
 * are Strings, so the counts must be parsed before any arithmetic. IntellObj.TopicInfo extends it
 * with amount and creater.
 */
package com.project.common.obj;

import java.io.Serializable;

/**
 * A topic of the information square as the life-circle header lists it.
 */
public class InfoTopicObj implements Serializable {

    private String innerId;
    private String topicName;
    private String topicImg;
    /**
     * Both counts are null until set, so a caller that parses them must handle null.
     */
    private String viewCount;
    private String followUpCount;

    public String getInnerId() {
        return innerId;
    }

    public void setInnerId(String innerId) {
        this.innerId = innerId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicImg() {
        return topicImg;
    }

    public void setTopicImg(String topicImg) {
        this.topicImg = topicImg;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getFollowUpCount() {
        return followUpCount;
    }

    public void setFollowUpCount(String followUpCount) {
        this.followUpCount = followUpCount;
    }
}
