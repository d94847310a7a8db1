package com.project.module_home.bean;

import java.util.ArrayList;

/**
 * A channel's circle (topic or interest group) shown in the channel header: its name, picture,
 * the channel it belongs to and the latest posts in it.
 */
public class CircleBean {

    private String innerId;
    /**
     * "1" is a topic, anything else a circle; the header opens the matching page.
     */
    private String type;
    private String topicName;
    private String topicImg;
    private String channelName;
    private ArrayList<IntelligenceInfoListBean> intelligenceInfoList;

    public String getInnerId() {
        return innerId;
    }

    public String getType() {
        return type;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicImg() {
        return topicImg;
    }

    public String getChannelName() {
        return channelName;
    }

    public ArrayList<IntelligenceInfoListBean> getIntelligenceInfoList() {
        return intelligenceInfoList;
    }

    /**
     * One post in the circle: who wrote it, its text and an optional picture or video.
     */
    public static class IntelligenceInfoListBean {
        private String nickName;
        private String content;
        private String imageUrl;
        private String videoUrl;
        private String videoImg;

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoImg() {
            return videoImg;
        }
    }
}
