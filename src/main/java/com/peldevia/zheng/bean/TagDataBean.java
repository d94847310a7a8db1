/*
 * Serializable holder for one navigation group of tags: an id and name plus a list of TagBean
 * entries, each a numeric id and a name. getTagList in API returns a list of these groups. Java
 * serialization of a group also writes its tag list, which works because TagBean is Serializable
 * as well.
 */
package com.peldevia.zheng.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class TagDataBean implements Serializable {

    private String NavID;
    private String NavName;
    private List<TagBean> Tag;

    public String getNavID() {
        return NavID;
    }

    public void setNavID(String NavID) {
        this.NavID = NavID;
    }

    public String getNavName() {
        return NavName;
    }

    public void setNavName(String NavName) {
        this.NavName = NavName;
    }

    public List<TagBean> getTag() {
        return Tag;
    }

    public void setTag(List<TagBean> Tag) {
        this.Tag = Tag;
    }

    public static class TagBean implements Serializable {

        private int TagID;
        private String TagName;


        @Override
        public boolean equals(@Nullable Object obj) {
            // Two tags are equal when their TagID values match, whatever their names, so list
            // contains or remove calls match by id alone; any other object, including null, gives
            // false.
            if (obj instanceof TagBean) {
                TagBean tag = (TagBean) obj;
                return this.TagID == tag.TagID;
            }
            return super.equals(obj);
        }

        public int getTagID() {
            return TagID;
        }

        public void setTagID(int TagID) {
            this.TagID = TagID;
        }

        public String getTagName() {
            return TagName;
        }

        public void setTagName(String TagName) {
            this.TagName = TagName;
        }
    }
}
