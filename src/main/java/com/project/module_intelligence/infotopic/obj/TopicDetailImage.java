/*
 * Wraps a single image URL, set through the constructor or directly.
 */
package com.project.module_intelligence.infotopic.obj;

public class TopicDetailImage {
    public TopicDetailImage(String imgurl){
        this.imgurl = imgurl;
    }

    public String imgurl;
}
