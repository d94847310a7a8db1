/*
 * Topic detail data with public string fields and a list of images, which it can turn into a list
 * of photo models.
 */
package com.project.module_intelligence.infotopic.obj;

import com.project.common.obj.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class TopicDetail {
    public String content;
    public String commentcount;
    public String praisecount;
    public String channelid;
    public String icon;
    public String name;
    public String publish_time;
    public String topic_title;
    public String topic_id;
    public String share_url;

    public List<TopicDetailImage> topicimagelist;

    /**
     * Wraps each image URL in a PhotoModel, in list order; topicimagelist must be non-null, and an
     * empty list gives an empty result.
     */
    public ArrayList<PhotoModel> getAllImagePathList() {
        ArrayList<PhotoModel> list = new ArrayList<>();
        for (int i = 0; i < topicimagelist.size(); i++) {
            list.add(new PhotoModel(topicimagelist.get(i).imgurl));
        }
        return list;
    }
}
