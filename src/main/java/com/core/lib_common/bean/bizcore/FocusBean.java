/*
 * Serializable holder for one focus item: display text, image and link fields, colour and sort
 * values, and an ad flag with its tag. equals and hashCode compare only id, title, description,
 * image_url, tag, url, isAd and adTag. Two items that differ just in pic_url, mlf_id, sort_number,
 * channel_article_id or the colour fields therefore count as the same.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

public class FocusBean implements Serializable {
    /**
     * Starts at 1 unless assigned; like the other public colour and ad fields it has no accessor.
     */
    public int font_color = 1;
    public String color_code;
    public int nav_font_color = 1;
    private String tag;
    private int mlf_id;
    private String pic_url;
    private String image_url;
    private String description;
    private String title;
    private String url;
    private long id;
    /** 排序值 */
    private long sort_number;
    private int channel_article_id;
    public boolean isAd;
    public String adTag;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so an instance of a subclass is never equal to a plain
        // FocusBean.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FocusBean focusBean = (FocusBean) o;

        if (id != focusBean.id) {
            return false;
        }
        if (isAd != focusBean.isAd) {
            return false;
        }
        // Each nullable field check treats two nulls as equal and a null against a non-null as
        // different.
        if (title != null ? !title.equals(focusBean.title) : focusBean.title != null) {
            return false;
        }
        if (description != null ? !description.equals(focusBean.description) : focusBean.description != null) {
            return false;
        }
        if (image_url != null ? !image_url.equals(focusBean.image_url) : focusBean.image_url != null) {
            return false;
        }
        if (tag != null ? !tag.equals(focusBean.tag) : focusBean.tag != null) {
            return false;
        }
        if (url != null ? !url.equals(focusBean.url) : focusBean.url != null) {
            return false;
        }
        return adTag != null ? adTag.equals(focusBean.adTag) : focusBean.adTag == null;

    }

    @Override
    public int hashCode() {
        // Folds the long id into an int by xoring its high and low halves: id 4294967301 (2^32 +
        // 5) gives 4294967301 ^ 1, whose low 32 bits are 4.
        int result = (int) (id ^ (id >>> 32));
        // Uses the same fields as equals, so equal objects always hash alike; null fields add 0
        // and isAd adds 1 or 0.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (image_url != null ? image_url.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (isAd ? 1 : 0);
        result = 31 * result + (adTag != null ? adTag.hashCode() : 0);
        return result;
    }

    public int getChannel_article_id() {
        return channel_article_id;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getMlf_id() {
        return mlf_id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public long getSort_number() {
        return sort_number;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setChannel_article_id(int channel_article_id) {
        this.channel_article_id = channel_article_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setMlf_id(int mlf_id) {
        this.mlf_id = mlf_id;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
