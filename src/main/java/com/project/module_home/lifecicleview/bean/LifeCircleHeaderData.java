/*
 * Carries the topic list that LifeCircleHeaderHolder.fillData reads. A null or empty list there
 * hides the topic section, and the no-argument constructor leaves the list null until
 * setInfoTopicList is called.
 */
package com.project.module_home.lifecicleview.bean;

import com.project.common.obj.InfoTopicObj;

import java.util.List;

public class LifeCircleHeaderData {

    private List<InfoTopicObj> infoTopicList;

    public LifeCircleHeaderData() {
    }

    public LifeCircleHeaderData(List<InfoTopicObj> infoTopicList) {
        this.infoTopicList = infoTopicList;
    }

    public List<InfoTopicObj> getInfoTopicList() {
        return infoTopicList;
    }

    public void setInfoTopicList(List<InfoTopicObj> infoTopicList) {
        this.infoTopicList = infoTopicList;
    }
}
