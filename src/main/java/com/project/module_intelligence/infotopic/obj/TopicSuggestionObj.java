/*
 * Plain bean for one suggested topic; TopicSuggestionViewHolder shows topicImg as the image,
 * topicName between '#' signs and viewCount as the read line.
 */
package com.project.module_intelligence.infotopic.obj;

/**
 * A topic offered when a post picks its topic.
 */
public class TopicSuggestionObj {
    private String topicId;
    private String topicName;
    private String topicImg;
    /**
     * Text, not a number: the holder hides the line for an empty value or exactly "0".
     */
    private String viewCount;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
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
}
