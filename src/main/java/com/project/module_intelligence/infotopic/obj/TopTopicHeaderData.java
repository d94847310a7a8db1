/*
 * Holds the list of topics shown in a top-topic header, through an empty constructor, a filling
 * constructor and a getter and setter pair.
 */
package com.project.module_intelligence.infotopic.obj;

import java.util.List;

public class TopTopicHeaderData {
    private List<TopicObj> topTopicList;

    public TopTopicHeaderData() {
    }

    public TopTopicHeaderData(List<TopicObj> topTopicList) {
        this.topTopicList = topTopicList;
    }

    public List<TopicObj> getTopTopicList() {
        return topTopicList;
    }

    public void setTopTopicList(List<TopicObj> topTopicList) {
        this.topTopicList = topTopicList;
    }
}
