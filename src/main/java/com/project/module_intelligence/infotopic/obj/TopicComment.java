package com.project.module_intelligence.infotopic.obj;

import com.project.common.obj.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One reply in a topic's comment list. Like TopicDetail, the fields are public and textual.
 */
public class TopicComment {
    /**
     * Rows show at most this many images; the preview gets them all.
     */
    private static final int SHORT_IMAGE_COUNT = 3;

    public String comment_id;
    public String content;
    public String icon;
    public String name;
    public String publish_time;
    public String praisecount;
    public boolean isPraise;
    public List<TopicDetailImage> imglist;

    public ArrayList<PhotoModel> getAllImagePathList() {
        ArrayList<PhotoModel> list = new ArrayList<>();
        if (imglist != null) {
            for (int i = 0; i < imglist.size(); i++) {
                list.add(new PhotoModel(imglist.get(i).imgurl));
            }
        }
        return list;
    }

    /**
     * The first images of the comment, in the same order as getAllImagePathList.
     */
    public List<TopicDetailImage> getAllImagePathListCommentshort() {
        List<TopicDetailImage> list = new ArrayList<>();
        if (imglist != null) {
            list.addAll(imglist.subList(0, Math.min(SHORT_IMAGE_COUNT, imglist.size())));
        }
        return list;
    }
}
